/*
 * Binds a TreeNode child row. The node's tag picks the icon through setImageFromPackage, its level
 * is used directly as the status icon's drawable id, the description fills the title and the path
 * fills the lower text. setItem marks bit 0x1 and asks for a rebind; executeBindings reads the
 * node once and writes all four views. It reapplies the font only under bit 0x2, which comes from
 * invalidateAll.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemJunkCleanerSectionListChildLayoutBindingImpl extends ItemJunkCleanerSectionListChildLayoutBinding  {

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

    public ItemJunkCleanerSectionListChildLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemJunkCleanerSectionListChildLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: iconView is index 1, statusIcon 4, titleText 2 and sizeText 3, matching
        // the base constructor's parameters rather than index order. No local observable slots are
        // used.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 satisfies both the item mask 0x3 and the font mask 0x2, so the first
                // pass fills data and fonts together.
                mDirtyFlags = 0x2L;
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
        // Only variable id 20 is accepted; other ids return false without touching the node.
        if (20 == variableId) {
            setItem((com.rennoren.cleaner.security.booster.boost.settings.TreeNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.settings.TreeNode Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPath = null;
        java.lang.String itemTag = null;
        int statusIconAndroidStatusIcon = 0;
        com.rennoren.cleaner.security.booster.boost.settings.TreeNode item = mItem;
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null node the level stays 0 and all strings stay null, and those defaults are
            // still written to the views.
            if (item != null) {
                // read item.description
                itemDescription = item.getDescription();
                // read item.path
                itemPath = item.getPath();
                // read item.level
                statusIconAndroidStatusIcon = item.getLevel();
                // read item.tag
                itemTag = item.getTag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.ImageBindings.setImageFromPackage(this.iconView, itemTag);
            // The level value is passed straight to setImageResource, so it has to hold a drawable
            // resource id; it is 0 when the node is null.
            this.statusIcon.setImageResource(statusIconAndroidStatusIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDescription);
            // sizeText shows the node's path, not a size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, itemPath);
        }
        // Both texts get the same font asset, only at construction or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.titleText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.sizeText, "Product-Sans-Regular-2.ttf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
