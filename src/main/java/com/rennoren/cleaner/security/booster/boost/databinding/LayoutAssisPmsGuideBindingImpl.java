/*
 * Applies fonts to the title and subtitle text views of this guide layout and binds no data. The
 * constructor clears tags and calls invalidateAll, which sets dirty bit 0x1 and requests a rebind;
 * executeBindings reads and clears the flags under the lock and, when 0x1 was set, gives the title
 * one font file and the subtitle another through TextViewBindings.bindTypeFace.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class LayoutAssisPmsGuideBindingImpl extends LayoutAssisPmsGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a49, 3);
        sViewsWithIds.put(R.id.ps, 4);
        sViewsWithIds.put(R.id.a22, 5);
        sViewsWithIds.put(R.id.pq, 6);
        sViewsWithIds.put(R.id.mo, 7);
        sViewsWithIds.put(R.id.np, 8);
        sViewsWithIds.put(R.id.mg, 9);
        sViewsWithIds.put(R.id.fc, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutAssisPmsGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 the root, 1 and 2 the title and subtitle text views, 3 to 10 the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }

    private LayoutAssisPmsGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 reaches the summaryCardOne parameter and becomes titleView, slot 2 reaches
        // summaryGuide and becomes subtitleView, and slot 3 becomes dividerView; only slots 0 to 2
        // get their tags cleared.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
        // Since only invalidateAll sets bit 0x1, the two fonts are set again only on a full
        // rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleView, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.subtitleView, "Product-Sans-Bold-3.ttf");
        }
    }
}
