/*
 * Binds one SelectableEntry to a row holding an icon, a title and a status image. setItem, or
 * setVariable with id 15, stores the entry, sets dirty bit 0x1 and requests a rebind;
 * executeBindings later reads the entry's raw name, name and selected state and writes them into
 * the three views. mDirtyFlags is shared by these calls under synchronized(this): setters OR bits
 * in, and executeBindings copies and clears it in one step. The constructor ends with
 * invalidateAll so that the first pass also applies the title font, which only a full rebind does.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ItemNotifyCleanSettingListBindingImpl extends ItemNotifyCleanSettingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemNotifyCleanSettingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the 4 bound views under root into an array indexed by binding slot, which the
        // private constructor then casts; with sViewsWithIds null, no views are collected by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ItemNotifyCleanSettingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes iconView, slot 3 statusIcon and slot 2 titleText; the field count 0 means
        // nothing is registered as observable, so onFieldChange has no case that reports a change.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first pass.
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
        if (15 == variableId) {
            setItem((com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The entry is assigned before the bit is set, so the pass this rebind triggers sees it;
        // property 15 is also announced to change listeners.
        notifyPropertyChanged(15);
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
        java.lang.String itemRawName = null;
        java.lang.String itemName = null;
        boolean itemSelected = false;
        int statusIconRes = 0;
        com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry item = this.mItem;

        // Mask 0x3 covers both a new entry and a full rebind; with a null entry the raw name and
        // name stay null and selected stays false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemRawName = item.getRawName();
                // read item.selected
                itemSelected = item.isSelected();
                // read item.name
                itemName = item.getName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: a selected entry gets R.drawable.ib; an unselected or null entry gets
            // R.drawable.kw.
            statusIconRes = ((itemSelected) ? (R.drawable.ib) : (R.drawable.kw));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.rennoren.cleaner.security.booster.boost.font.ImageBindings.setImageFromPackage(this.iconView, itemRawName);
            this.statusIcon.setImageResource(statusIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
        }
        // Only bit 0x2 applies the font, so setItem alone never applies it again.
        if ((dirtyFlags & 0x2L) != 0) {
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Regular-2.ttf");
        }
    }
}
