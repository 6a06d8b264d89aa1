/*
 * Builds ActivityClipboardPreviewBinding by finding the root and the preview text view through
 * their tags, then applying a font to that text view. The typeface call in executeBindings is the
 * only bound work. It runs when invalidateAll has set bit 0x1, which the constructor does once.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;

public class ActivityClipboardPreviewBindingImpl extends ActivityClipboardPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // No views are found by id. Both slots, root at 0 and textPreview at 1, are found by tag,
        // matching the 2 requested below.
        sViewsWithIds = null;
    }

    public ActivityClipboardPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x1, so the font is applied on the first pass and again only
        // after another invalidateAll. The font file name is passed to
        // TextViewBindings.bindTypeFace.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindings.bindTypeFace(this.textPreview, "Product-Sans-Regular-2.ttf");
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
                // Sets the only flag bit, so the next executeBindings applies the font.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ActivityClipboardPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots. Slot 1 is the preview text view.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.textPreview.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
