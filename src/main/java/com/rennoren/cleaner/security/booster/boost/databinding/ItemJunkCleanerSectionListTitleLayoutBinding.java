/*
 * Declares the four views of a junk-cleaner section header row and the TreeNode shown in it; the
 * subclass's setItem stores the node and schedules the binding.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemJunkCleanerSectionListTitleLayoutBinding extends ViewDataBinding {

    /**
     * Node last given to setItem, read back unchanged by getItem; it is null until one is set.
     */
    @Bindable
    protected com.rennoren.cleaner.security.booster.boost.settings.TreeNode mItem;

    @NonNull
    public final android.widget.ImageView iconView;
	@NonNull
    public final android.widget.ImageView statusIcon;
	@NonNull
    public final android.widget.TextView titleText;
	@NonNull
    public final android.widget.TextView sizeText;


    /**
     * Views arrive already located and stay final, so a header row keeps the same views for its
     * lifetime.
     */
    protected ItemJunkCleanerSectionListTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView statusIcon
        , android.widget.TextView titleText
        , android.widget.TextView sizeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.sizeText = sizeText;
    }
    public abstract void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.settings.TreeNode Item);

    @Nullable
    public com.rennoren.cleaner.security.booster.boost.settings.TreeNode getItem() {
        return mItem;
    }
}
