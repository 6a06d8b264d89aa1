/*
 * Concrete binding for the same layout with no variables and no observed data; it only collects
 * the views and hands them to the base fields. invalidateAll sets the single bit 0x1, and
 * executeBindings clears the flags without touching any view, so hasPendingBindings turns false
 * after each pass.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ActivityIntersBindingImpl extends ActivityIntersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four child views are found by id into slots 1 to 4; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.wd, 1);
        sViewsWithIds.put(R.id.h4, 2);
        sViewsWithIds.put(R.id.pp, 3);
        sViewsWithIds.put(R.id.m2, 4);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityIntersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIntersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 becomes layoutContainer and slot 1
        // becomes relativeLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only resets the dirty bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
