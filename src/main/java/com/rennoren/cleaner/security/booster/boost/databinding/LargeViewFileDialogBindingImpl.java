/*
 * Fills the four text views of the large-file dialog from a LargeFileBean. setItem, or setVariable
 * with id 38, stores the bean and sets dirty bit 0x1; invalidateAll sets 0x2; executeBindings
 * takes and clears the flags under the lock and, when either bit is set, copies date, name, file
 * path and size into their views. No observable fields are tracked, so later changes inside the
 * bean reach the views only after another setItem or invalidateAll.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class LargeViewFileDialogBindingImpl extends LargeViewFileDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.oy, 5);
        sViewsWithIds.put(R.id.ou, 6);
        sViewsWithIds.put(R.id.ow, 7);
        sViewsWithIds.put(R.id.ot, 8);
        sViewsWithIds.put(R.id.p1, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public LargeViewFileDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 for the root, 1 to 4 for the bound text views, 5 to 9 for the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }

    private LargeViewFileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the name view, 2 size, 3 date and 4 path, and only these four and the root get
        // their tags cleared below; slots 5 to 9 go to super only.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        );
        this.dateView.setTag(null);
        this.pathView.setTag(null);
        this.sizeView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, replacing the initial -1, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 38 is the item variable's id; any other id returns false.
        if (38 == variableId) {
            setItem((com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileBean Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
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
        java.lang.String itemPath = null;
        java.lang.String itemSize = null;
        java.lang.String itemDate = null;
        java.lang.String itemName = null;
        com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileBean item = this.item;

        // Mask 0x3 covers a new bean and a full rebind; a null bean leaves all four strings null,
        // and null is what the views are then given.
        if ((dirtyFlags & 0x3L) != 0) {

                // The path comes from getFilePath() while date, name and size are read straight
                // from fields.
                if (item != null) {
                    // read item.date
                    itemDate = item.date;
                    // read item.name
                    itemName = item.name;
                    // read item.filePath
                    itemPath = item.getFilePath();
                    // read item.size
                    itemSize = item.size;
                }
        }
        // Both blocks test the same mask, so the views are rewritten whenever the values were
        // read, even if a value is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pathView, itemPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, itemSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
        }
    }
}
