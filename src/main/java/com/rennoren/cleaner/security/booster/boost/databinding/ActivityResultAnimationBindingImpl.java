/*
 * Binding for the result-animation layout. It maps the root plus nine id-located views into the
 * base class: the root layout, a circle animation view, a result layout, three text views and four
 * plain views. It accepts an activity under variable id 18. Nothing is observed, and
 * executeBindings only clears the dirty flag.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;

import dap.phone.junk.clean.booster.R;

public class ActivityResultAnimationBindingImpl extends ActivityResultAnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 9; the root at slot 0 is found through its binding tag.
        sViewsWithIds.put(R.id.a4j, 1);
        sViewsWithIds.put(R.id.vu, 2);
        sViewsWithIds.put(R.id.a4k, 3);
        sViewsWithIds.put(R.id.a3f, 4);
        sViewsWithIds.put(R.id.a3g, 5);
        sViewsWithIds.put(R.id.a3h, 6);
        sViewsWithIds.put(R.id.a4l, 7);
        sViewsWithIds.put(R.id.a4m, 8);
        sViewsWithIds.put(R.id.wi, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityResultAnimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityResultAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views come from slots 4 to 6, the plain views from slots 1, 3, 7 and 8, and the
        // RelativeLayout from slot 9.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
        );
        // Only the root had a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // No specific bit is tested anywhere in this class, so any nonzero value just means a
            // bind is pending until executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 is routed to setActivity and returns true; every other id returns false.
        // setActivity keeps no reference and requests no rebind.
        if (18 == variableId) {
            setActivity((com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ResultActivity activity) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
