/*
 * Binds a layout that has no variables and no observed data. It maps 28 views (the root, the
 * tagged text views k and z, and 25 views found by id) into base-class fields. Its only runtime
 * work is applying a typeface to k and z on the pass that follows invalidateAll, because
 * onFieldChange always returns false and nothing else sets a dirty bit.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;

import dap.phone.junk.clean.booster.R;

public class ActivityPbsBindingImpl extends ActivityPbsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 3 to 27 belong to views found by id. Slots 0 to 2 (root, k, z) come
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tt, 3);
        sViewsWithIds.put(R.id.tl, 4);
        sViewsWithIds.put(R.id.td, 5);
        sViewsWithIds.put(R.id.te, 6);
        sViewsWithIds.put(R.id.tf, 7);
        sViewsWithIds.put(R.id.tg, 8);
        sViewsWithIds.put(R.id.ts, 9);
        sViewsWithIds.put(R.id.tb, 10);
        sViewsWithIds.put(R.id.th, 11);
        sViewsWithIds.put(R.id.ti, 12);
        sViewsWithIds.put(R.id.tj, 13);
        sViewsWithIds.put(R.id.tk, 14);
        sViewsWithIds.put(R.id.tm, 15);
        sViewsWithIds.put(R.id.t2, 16);
        sViewsWithIds.put(R.id.t3, 17);
        sViewsWithIds.put(R.id.t4, 18);
        sViewsWithIds.put(R.id.t5, 19);
        sViewsWithIds.put(R.id.t6, 20);
        sViewsWithIds.put(R.id.t7, 21);
        sViewsWithIds.put(R.id.t8, 22);
        sViewsWithIds.put(R.id.t9, 23);
        sViewsWithIds.put(R.id.t_, 24);
        sViewsWithIds.put(R.id.tc, 25);
        sViewsWithIds.put(R.id.t1, 26);
        sViewsWithIds.put(R.id.tu, 27);
    }

    /**
     * Only bit 0x1, meaning full invalidation, is ever tested. The initial -1 is replaced with 0x1
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPbsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots = 3 tagged views (slots 0 to 2) plus 25 id-mapped views (slots 3 to 27).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityPbsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base-class constructor, not slot order. Slot 26 comes
        // first, slot 1 is the eleventh argument and slot 2 is the last one.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the three tagged views get their tags cleared; the id-mapped views are left as they
        // are.
        this.k.setTag(null);
        this.z.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, returning true regardless of the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observer is ever registered, so this method never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both text views get the regular font once per full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                TextViewBindings.bindTypeFace(this.k, "Product-Sans-Regular-2.ttf");
                TextViewBindings.bindTypeFace(this.z, "Product-Sans-Regular-2.ttf");
        }
    }

}
