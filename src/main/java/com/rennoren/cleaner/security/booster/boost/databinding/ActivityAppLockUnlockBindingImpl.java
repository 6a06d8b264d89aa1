/*
 * Binds the unlock screen, whose only dynamic work is applying a typeface to the title text. The
 * constructor maps the view tree, hands the image, the lock panel and the title to the parent,
 * clears the title's tag and calls invalidateAll, which sets bit 0x2. executeBindings then applies
 * the font and clears the bits. There are no observed fields, so onFieldChange always returns
 * false.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockUnlockVM;

import dap.phone.junk.clean.booster.R;

public class ActivityAppLockUnlockBindingImpl extends ActivityAppLockUnlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lx, 2);
    // Two views are located by id and land at indexes 2 and 3, where they become the image and
    // lock panel arguments of the parent constructor.
    sViewsWithIds.put(R.id.q2, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // dirty flag
  private  long dirtyFlags = -0x1L;
  
  public ActivityAppLockUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Four slots: the root at 0, the tagged title at 1 and the two id-mapped views at 2 and 3.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAppLockUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observer slots are requested, which matches the empty switch in onFieldChange.
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[2]
          , (com.rennoren.cleaner.security.booster.boost.views.AppLockPanelView) bindings[3]
          , (android.widget.TextView) bindings[1]
          );
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.titleText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // This binding defines only bit 0x2, and that bit means a full rebind.
          dirtyFlags = 0x2L;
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
      // Variable id 7 is routed to setViewModel; any other id returns false.
      if (7 == variableId) {
          setViewModel((com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockUnlockVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable AppLockUnlockVM ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are snapshotted and cleared under the lock, so a later invalidateAll triggers one more
    // font pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Regular-2.ttf");
    }
  }
  /* flag mapping
      flag 1 (0x2L): full rebind
    flag mapping end*/
}
