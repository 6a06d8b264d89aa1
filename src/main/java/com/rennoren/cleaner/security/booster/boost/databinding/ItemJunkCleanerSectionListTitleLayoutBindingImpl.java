/*
 * Binds a TreeNode section header. The title and subtitle fill the two texts, the file count is
 * used as the main icon's drawable id and the level as the status icon's, and the node's rotate
 * animation goes to the status icon. setItem marks bit 0x1 and asks for a rebind. executeBindings
 * snapshots the bits under the lock, reads the node once and writes every view, reapplying fonts
 * only for bit 0x2.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemJunkCleanerSectionListTitleLayoutBindingImpl extends ItemJunkCleanerSectionListTitleLayoutBinding  {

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

    public ItemJunkCleanerSectionListTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemJunkCleanerSectionListTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from the child row: iconView is 2, titleText 1, statusIcon 4 and
        // sizeText 3; the arguments follow the base constructor's order. Zero local observable
        // slots are reserved.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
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
                // Bit 0x2 passes both the data mask 0x3 and the font mask 0x2, so the first bind
                // writes content and fonts.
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
        // Only variable id 20 is taken; any other id returns false.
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
        // No observable is watched, so changes inside the node reach the views only through a new
        // setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        int iconViewAndroidIconView = 0;
        android.view.animation.RotateAnimation itemArrowAnimation = null;
        int statusIconAndroidStatusIcon = 0;
        com.rennoren.cleaner.security.booster.boost.settings.TreeNode item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // For a null node, file count and level stay 0, the animation and both texts stay
            // null, and these defaults are still applied.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.subtitle
                itemSubtitle = item.getSubtitle();
                // read item.fileCount
                iconViewAndroidIconView = item.getFileCount();
                // read item.level
                statusIconAndroidStatusIcon = item.getLevel();
                // read item.arrowAnimation
                itemArrowAnimation = item.getArrowAnimation();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The value from getFileCount goes straight to setImageResource, so it has to be a
            // drawable resource id, not a count to display.
            this.iconView.setImageResource(iconViewAndroidIconView);
            // The animation is bound before the status image is replaced; with a null node, null
            // is passed.
            com.rennoren.cleaner.security.booster.boost.font.ImageBindings.bindAnimation(this.statusIcon, itemArrowAnimation);
            this.statusIcon.setImageResource(statusIconAndroidStatusIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, itemSubtitle);
        }
        // Fonts for both texts are applied only at construction or after invalidateAll; the bit
        // 0x1 that setItem sets skips this block.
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
