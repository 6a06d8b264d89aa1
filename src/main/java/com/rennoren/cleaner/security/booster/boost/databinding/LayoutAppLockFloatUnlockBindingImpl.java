/*
 * Applies one font file to the label, value and hint text views and has no variables or observed
 * fields. The constructor clears the bound views' tags and calls invalidateAll, which sets dirty
 * bit 0x1 and requests a rebind; executeBindings then reads and clears the flags under the lock
 * and, when 0x1 was set, passes the font file name to TextViewBindings.bindTypeFace for each of
 * the three views.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class LayoutAppLockFloatUnlockBindingImpl extends LayoutAppLockFloatUnlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lv, 4);
        sViewsWithIds.put(R.id.lu, 5);
        sViewsWithIds.put(R.id.wc, 6);
        sViewsWithIds.put(R.id.d5, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutAppLockFloatUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 the root, 1 to 3 the three text views, 4 to 7 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }

    private LayoutAppLockFloatUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is passed as the AppLockPanelView, 5 and 4 as the image views and 6 as the
        // RelativeLayout; slot 2 is the label, 1 the value and 3 the hint.
        super(bindingComponent, root, 0
                , (com.rennoren.cleaner.security.booster.boost.views.AppLockPanelView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets a bit here, so the fonts are applied on the first pass and again
        // on each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.labelView, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.valueView, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.hintView, "Product-Sans-Regular-2.ttf");
        }
    }
}
