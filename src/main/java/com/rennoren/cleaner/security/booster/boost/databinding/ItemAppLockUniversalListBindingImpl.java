/*
 * Maps an ItemInfo onto one app-lock row. The raw name drives the app icon through
 * setImageFromPackage and the display name fills the label. The enabled and custom flags pick the
 * lock and status images, and the priority decides which of those two icons is visible. setItem
 * marks bit 0x1 and requests a rebind; executeBindings takes the bits under the lock, reads every
 * item field once and writes all views. The font is applied only when bit 0x2 is present, which
 * invalidateAll sets, so replacing the item never reapplies it.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R;

public class ItemAppLockUniversalListBindingImpl extends ItemAppLockUniversalListBinding  {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemAppLockUniversalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: the root at index 0 and the four row views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAppLockUniversalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order: appIcon is 1, lockIcon
        // 4, statusIcon 3 and nameText 2, so reordering them would cast the wrong view. Zero local
        // observable slots are reserved, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.appIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside both masks tested in executeBindings, 0x3 for item fields
                // and 0x2 for the font, so a full invalidation redoes both.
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
        // Only variable id 1 is accepted; any other id returns false and leaves the item
        // unchanged.
        if (1 == variableId) {
            setItem((com.rennoren.cleaner.security.booster.boost.settings.ItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.settings.ItemInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemEnabled = false;
        java.lang.String itemDisplayName = null;
        java.lang.String itemRawName = null;
        int itemPriority = 0;
        boolean itemCustom = false;
        boolean lockIconShown = false;
        boolean statusIconShown = false;
        int lockIconImage = 0;
        int statusIconImage = 0;
        int lockIconVisibility = 0;
        int statusIconVisibility = 0;
        com.rennoren.cleaner.security.booster.boost.settings.ItemInfo item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item keeps every default: disabled and default images, priority 0 so both
            // icons are GONE, and null names for the label and the app icon lookup.
            if (item != null) {
                // read item.enabled
                itemEnabled = item.isEnabled();
                // read item.displayName
                itemDisplayName = item.getDisplayName();
                // read item.rawName
                itemRawName = item.getRawName();
                // read item.priority
                itemPriority = item.getPriority();
                // read item.custom
                itemCustom = item.isCustom();
            }
            // These branch bits go into the local copy only, mirroring the flag table; mDirtyFlags
            // is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCustom) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read item.enabled ? ic_item_enabled : ic_item_disabled
            lockIconImage = (itemEnabled) ? R.drawable.ic_item_enabled : R.drawable.ic_item_disabled;
            // read item.priority == 2
            lockIconShown = (itemPriority) == (2);
            // read item.priority == 1
            statusIconShown = (itemPriority) == (1);
            // read item.custom ? ic_item_custom : ic_item_default
            statusIconImage = (itemCustom) ? R.drawable.ic_item_custom : R.drawable.ic_item_default;
            if((dirtyFlags & 0x3L) != 0) {
                if(lockIconShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIconShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Priority 2 shows only the lock icon and priority 1 shows only the status icon; any
            // other value, such as 0 or 3, hides both, so at most one of them is VISIBLE.
            lockIconVisibility = (lockIconShown) ? View.VISIBLE : View.GONE;
            statusIconVisibility = (statusIconShown) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.ImageBindings.setImageFromPackage(this.appIcon, itemRawName);
            this.lockIcon.setVisibility(lockIconVisibility);
            // The image is set even for a GONE icon, so a row given a new item never keeps the
            // previous item's image.
            this.lockIcon.setImageResource(lockIconImage);
            this.statusIcon.setVisibility(statusIconVisibility);
            this.statusIcon.setImageResource(statusIconImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDisplayName);
        }
        // Runs at construction and after invalidateAll only, since setItem sets bit 0x1 alone.
        if ((dirtyFlags & 0x2L) != 0) {

            com.rennoren.cleaner.security.booster.boost.font.TextViewBindings.bindTypeFace(this.nameText, "Product-Sans-Regular-2.ttf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !item.enabled
        flag 3 (0x8L): item.enabled
        flag 4 (0x10L): !item.custom
        flag 5 (0x20L): item.custom
        flag 6 (0x40L): item.priority != 1
        flag 7 (0x80L): item.priority == 1
        flag 8 (0x100L): item.priority != 2
        flag 9 (0x200L): item.priority == 2
    flag mapping end*/
}
