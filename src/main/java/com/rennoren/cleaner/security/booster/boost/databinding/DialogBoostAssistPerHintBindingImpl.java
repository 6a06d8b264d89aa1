/*
 * Binds the permission hint dialog. Two views are found through the static id table and the rest
 * by binding tag. The only dirty bit is the full-rebind bit 0x1, which invalidateAll sets.
 * executeBindings then applies the same bold font to the title and summary text views and clears
 * the flags.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class DialogBoostAssistPerHintBindingImpl extends DialogBoostAssistPerHintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 and 4 are reached by id. Slot 0, the root LinearLayout, and slots 1 and 2, the text
    // views, are reached through binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nh, 3);
    sViewsWithIds.put(R.id.u4, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public DialogBoostAssistPerHintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, 0 to 4, matching the highest index in sViewsWithIds plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogBoostAssistPerHintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The positional slots must agree with the layout: a mismatch fails with a ClassCastException
    // when the dialog is inflated.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3], (com.rennoren.cleaner.security.booster.boost.views.PmsHintItemView) bindings[4], (android.widget.TextView) bindings[1]);
    this.titleText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.summaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only dirty bit, and setVariable and onFieldChange never add another.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The font is set once per full rebind. Calling invalidateAll applies it again to both text
    // views.
    if ((dirtyFlags & 0x1L) != 0) {
        com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Bold-3.ttf");
        com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.summaryText, "Product-Sans-Bold-3.ttf");
    }
  }
}
