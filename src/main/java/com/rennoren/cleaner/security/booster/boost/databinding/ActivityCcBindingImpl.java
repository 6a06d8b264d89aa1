/*
 * Builds ActivityCcBinding for its layout by finding eight views by id and the root
 * ConstraintLayout through its tag. No view reads a variable, so executeBindings only clears the
 * dirty flags and no LiveData is observed. The dirty-flag methods still follow the usual pattern,
 * so hasPendingBindings reports true until the first scheduled pass has run.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.cooler.CCVM;
import com.rennoren.cleaner.security.booster.boost.views.SnowflakeAnimView;

import dap.phone.junk.clean.booster.R;

public class ActivityCcBindingImpl extends ActivityCcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and is replaced with 0x2 by invalidateAll in the constructor. Any nonzero value
     * means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are found by these ids. With slot 0 for the root, mapBindings needs the 9
        // slots requested below.
        sViewsWithIds.put(R.id.fw, 1);
        sViewsWithIds.put(R.id.fr, 2);
        sViewsWithIds.put(R.id.fu, 3);
        sViewsWithIds.put(R.id.fv, 4);
        sViewsWithIds.put(R.id.ft, 5);
        sViewsWithIds.put(R.id.fs, 6);
        sViewsWithIds.put(R.id.fk, 7);
        sViewsWithIds.put(R.id.fl, 8);
    }

    public ActivityCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * With 0 observable slots there is nothing to dispatch, so this returns false and requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 is the binding id of the view model variable
        if (29 == variableId) {
            setViewModel((CCVM) variable);
        }
        else {
            // Any id other than 29 returns false, telling the caller the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CCVM ViewModel) {
    }

    /**
     * Only resets the flags, since no view here depends on a variable or observable.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ActivityCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots. The views are cast from the array in the order
        // ActivityCcBinding's constructor declares them.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (View) bindings[2],
                (SnowflakeAnimView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4], (View) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
