/*
 * Shows the text of a ClipboardBean's clip item in a single text view. setItem sets dirty bit 0x1,
 * and invalidateAll sets 0x2 for a full rebind. executeBindings applies the font only on a full
 * rebind and sets the text on either bit. Nothing inside the item is observed, so the text changes
 * only when setItem or invalidateAll runs.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.content.ClipData;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardBean;

/**
 * Binding implementation for the clipboard row. Fills the single text view from the item's clip
 * data, and on a full rebind also applies a font.
 */
public class ChlipboardRcyItemLayoutBindingImpl extends ChlipboardRcyItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // Dirty bits: 0x1 item, 0x2 full rebind
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ChlipboardRcyItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 is the root container and 1 is the content text view, both found by binding
    // tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ChlipboardRcyItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means the clip item is read but never observed.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.contentText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is used only by a full rebind, and that bit alone triggers the font step below.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // The id 30 matches the id notified in setItem, and any other variable id is reported as not
    // set.
    if (30 == variableId) {
      setItem((com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ClipboardBean item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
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
    java.lang.CharSequence itemClipItemText = null;
    ClipData.Item itemClipItem = null;
    ClipboardBean item = this.item;

    // Runs on either bit. A null item or clip item leaves the text null, so the view is cleared
    // rather than left showing the previous row.
    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getClipItem()
                    itemClipItem = item.getClipItem();
                }


                if (itemClipItem != null) {
                    // read item.getClipItem().getText()
                    itemClipItemText = itemClipItem.getText();
                }
    }
    // The font is applied only on a full rebind, which happens at construction or on
    // invalidateAll, and not on each setItem. Recycled rows therefore keep the font they already
    // have.
    if ((dirtyFlags & 0x2L) != 0) {
        com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.contentText, "Product-Sans-Regular-2.ttf");
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.contentText, itemClipItemText);
    }
  }
}
