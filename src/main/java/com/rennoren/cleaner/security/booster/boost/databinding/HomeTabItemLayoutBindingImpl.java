/*
 * Shows a home tab item's icon by reading the item's observable icon resource id and passing it to
 * ImageBindings.bindImageResId for iconView. setTabItem and changes to that observable set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers the observable in slot 0 and applies the value. The constructor's
 * invalidateAll schedules a first pass even when no item has been set.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeTabItemLayoutBindingImpl extends HomeTabItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeTabItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Root is index 0 and the icon is index 1; with no includes and no id map, only tagged
        // views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeTabItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x4; since executeBindings tests the mask 0x7, this
                // bit alone forces a full re-read.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (33 == variableId) {
            setTabItem((com.rennoren.cleaner.security.booster.boost.module.home.HomeTabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabItem(@Nullable com.rennoren.cleaner.security.booster.boost.module.home.HomeTabItem TabItem) {
        this.mTabItem = TabItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Sets bit 0x2 and sends a property-changed notice for variable id 33, then asks for a
        // rebind; the view itself changes only in executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabItemIconResId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabItemIconResId(androidx.databinding.ObservableInt TabItemIconResId, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; any other id leaves the flags unchanged
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change arriving while binding sets
            // fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabItemIconResIdGet = 0;
        androidx.databinding.ObservableInt tabItemIconResId = null;
        com.rennoren.cleaner.security.booster.boost.module.home.HomeTabItem tabItem = mTabItem;

        if ((dirtyFlags & 0x7L) != 0) {
                if (tabItem != null) {
                    // read tabItem.iconResId
                    tabItemIconResId = tabItem.iconResId;
                }
                // Runs even when the item or its icon id is null, so a previously watched
                // observable is swapped out and stops marking this binding dirty.
                updateRegistration(0, tabItemIconResId);


                // With no item or no observable, the value stays 0, and 0 is what bindImageResId
                // receives.
                if (tabItemIconResId != null) {
                    // read tabItem.iconResId.get()
                    tabItemIconResIdGet = tabItemIconResId.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.ImageBindings.bindImageResId(this.iconView, tabItemIconResIdGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabItem.iconResId
        flag 1 (0x2L): tabItem
        flag 2 (0x4L): null
    flag mapping end*/
}
