/*
 * Concrete binding for the splash scan layout. It finds views by matching their ids against a
 * static id-to-slot table and hands them by slot to the abstract parent. The layout has no bound
 * variables or observed fields, so the dirty-flag cycle runs as follows: invalidateAll sets a
 * single bit, requestRebind schedules a pass, and executeBindings only clears the bit.
 * hasPendingBindings reports whether that pass is still outstanding.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ActivitySplashScanBindingImpl extends ActivitySplashScanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array, with slots 1 to 30. Slot 0 is the
    // root, which is found through its binding tag rather than by id, so it has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.yo, 1);
    sViewsWithIds.put(R.id.a4q, 2);
    sViewsWithIds.put(R.id.a4p, 3);
    sViewsWithIds.put(R.id.yh, 4);
    sViewsWithIds.put(R.id.yi, 5);
    sViewsWithIds.put(R.id.yg, 6);
    sViewsWithIds.put(R.id.y_, 7);
    sViewsWithIds.put(R.id.ya, 8);
    sViewsWithIds.put(R.id.yb, 9);
    sViewsWithIds.put(R.id.yc, 10);
    sViewsWithIds.put(R.id.yd, 11);
    sViewsWithIds.put(R.id.ye, 12);
    sViewsWithIds.put(R.id.yf, 13);
    sViewsWithIds.put(R.id.yp, 14);
    sViewsWithIds.put(R.id.yj, 15);
    sViewsWithIds.put(R.id.yk, 16);
    sViewsWithIds.put(R.id.yl, 17);
    sViewsWithIds.put(R.id.ym, 18);
    sViewsWithIds.put(R.id.yn, 19);
    sViewsWithIds.put(R.id.x7, 20);
    sViewsWithIds.put(R.id.clean_skip_tv, 21);
    sViewsWithIds.put(R.id.clean_junk_logo_img, 22);
    sViewsWithIds.put(R.id.clean_junk_size_tv, 23);
    sViewsWithIds.put(R.id.clean_junk_unit_tv, 24);
    sViewsWithIds.put(R.id.clean_junk_cont_tv, 25);
    sViewsWithIds.put(R.id.clean_junk_clean_tv, 26);
    sViewsWithIds.put(R.id.clean_junk_star_1_img, 27);
    sViewsWithIds.put(R.id.clean_junk_star_2_img, 28);
    sViewsWithIds.put(R.id.clean_junk_star_3_img, 29);
    sViewsWithIds.put(R.id.h5, 30);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor
   * narrows the flags through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivitySplashScanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 31 must be one more than the highest slot in sViewsWithIds, which is 30. A
    // smaller size would leave no room for the later slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private ActivitySplashScanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads a fixed slot, so a slot whose view type in the layout differs from the
    // parameter's type fails with a ClassCastException when the layout is inflated.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[26], (androidx.appcompat.widget.AppCompatTextView) bindings[25], (androidx.constraintlayout.widget.Group) bindings[30], (androidx.appcompat.widget.AppCompatImageView) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[23], (androidx.appcompat.widget.AppCompatImageView) bindings[27], (androidx.appcompat.widget.AppCompatImageView) bindings[28], (androidx.appcompat.widget.AppCompatImageView) bindings[29], (androidx.appcompat.widget.AppCompatTextView) bindings[24], (androidx.appcompat.widget.AppCompatTextView) bindings[21], (androidx.appcompat.widget.AppCompatTextView) bindings[20], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[15], (androidx.appcompat.widget.AppCompatImageView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (androidx.appcompat.widget.AppCompatImageView) bindings[18], (androidx.appcompat.widget.AppCompatImageView) bindings[19], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that the binding framework used to locate this view during mapping, so the
    // view no longer carries it.
    this.mboundView0.setTag(null);
    // Records this binding on the root view, where DataBindingUtil.getBinding can later find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only dirty bit this binding uses, and it means a full rebind.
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
    // With a local field count of 0 nothing is observed, so no field change can ever call for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
