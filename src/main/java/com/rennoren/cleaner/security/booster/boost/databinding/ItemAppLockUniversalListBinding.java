/*
 * Declares the four views of an app-lock list row and the ItemInfo they show; the concrete
 * subclass implements setItem and fills the views.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAppLockUniversalListBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setItem; getItem returns it as is and may return null before
     * any item is set.
     */
    @Bindable
    protected com.rennoren.cleaner.security.booster.boost.settings.ItemInfo mItem;

    @NonNull
    public final android.widget.ImageView appIcon;
	@NonNull
    public final android.widget.ImageView lockIcon;
	@NonNull
    public final android.widget.ImageView statusIcon;
	@NonNull
    public final android.widget.TextView nameText;


    /**
     * Views arrive already found in the inflated row and are kept final, so they cannot be swapped
     * after construction.
     */
    protected ItemAppLockUniversalListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView appIcon
        , android.widget.ImageView lockIcon
        , android.widget.ImageView statusIcon
        , android.widget.TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.lockIcon = lockIcon;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
    }
    public abstract void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.settings.ItemInfo Item);

    @Nullable
    public com.rennoren.cleaner.security.booster.boost.settings.ItemInfo getItem() {
        return mItem;
    }
}
