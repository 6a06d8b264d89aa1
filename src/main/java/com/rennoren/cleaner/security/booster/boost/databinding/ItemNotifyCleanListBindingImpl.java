/*
 * Shows a NotifyCleanItem's primary, secondary and tertiary strings in three text views and sets a
 * fixed font on them. setItem marks bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock, reads the three strings once and writes them. The icon view is
 * located by id and never written here.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNotifyCleanListBindingImpl extends ItemNotifyCleanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_icon is looked up by its id and stored at index 4, unlike the tagged views, and its
        // tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dap.phone.junk.clean.booster.R.id.iv_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNotifyCleanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotifyCleanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order: primaryText 2, secondaryText 3, tertiaryText 1, iconView 4; the arguments
        // follow the base constructor's order, and swapping them would put a string in the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both masks in executeBindings, so the first pass sets fonts and
                // texts.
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
        // Only variable id 13 is accepted; other ids return false.
        if (13 == variableId) {
            setItem((com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered; changes inside the item show only after another setItem
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrimary = null;
        java.lang.String itemSecondary = null;
        java.lang.String itemTertiary = null;
        com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all three strings null, and null is still written to each text
            // view.
            if (item != null) {
                // read item.secondary
                itemSecondary = item.getSecondary();
                // read item.primary
                itemPrimary = item.getPrimary();
                // read item.tertiary
                itemTertiary = item.getTertiary();
            }
        }
        // Fonts are set before the texts here, and only on bit 0x2; a plain setItem skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.primaryText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.secondaryText, "Product-Sans-Regular-2.ttf");
            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.tertiaryText, "Product-Sans-Regular-2.ttf");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemSecondary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, itemTertiary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
