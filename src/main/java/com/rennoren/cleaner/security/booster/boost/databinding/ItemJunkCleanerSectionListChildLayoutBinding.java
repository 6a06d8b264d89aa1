/*
 * Declares the four views of a junk-cleaner child row and the TreeNode they show; the subclass's
 * setItem stores the node and schedules the binding.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemJunkCleanerSectionListChildLayoutBinding extends ViewDataBinding {

    /**
     * Holds the node last passed to setItem; getItem returns it unchanged and gives null until one
     * is set.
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
     * Views come in already located and stay final; only their contents change on each bind.
     */
    protected ItemJunkCleanerSectionListChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    /**
     * An implementation has to request a rebind as well, because the views are written only when
     * the bindings execute, not when the field is assigned.
     */
    public abstract void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.settings.TreeNode Item);

    @Nullable
    public com.rennoren.cleaner.security.booster.boost.settings.TreeNode getItem() {
        return mItem;
    }
}
