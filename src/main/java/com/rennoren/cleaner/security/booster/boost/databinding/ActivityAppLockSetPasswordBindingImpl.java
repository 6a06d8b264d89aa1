/*
 * Binds the password-setting layout. The constructor maps the inflated view tree into an array,
 * passes the panel and text views up to the parent, then marks a full rebind. There are no bound
 * variables or observed fields, so dirtyFlags is the only state. executeBindings consumes bit 0x1
 * to apply one typeface to three text views, and later passes find the bit clear and do nothing.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ActivityAppLockSetPasswordBindingImpl extends ActivityAppLockSetPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no binding tag are found through this map; R.id.q1 lands at index
    // 4, which is the panel slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.q1, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // dirty flag
  private  long dirtyFlags = -0x1L;
  
  public ActivityAppLockSetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size 5 covers the root at index 0 plus indexes 1 to 4.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAppLockSetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (com.rennoren.cleaner.security.booster.boost.views.AppLockPanelView) bindings[4]
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[1]
          );
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.hintText.setTag(null);
      this.subtitleText.setTag(null);
      this.actionText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, since 0x1 is the only bit this binding defines.
          dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so an invalidation that arrives mid-bind sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.hintText, "Product-Sans-Regular-2.ttf");
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.subtitleText, "Product-Sans-Regular-2.ttf");
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.actionText, "Product-Sans-Regular-2.ttf");
    }
  }
  /* flag mapping
      flag 0 (0x1L): full rebind
    flag mapping end*/
}
