/*
 * Declares the abstract binding for a tab item layout: the bound HomeTabItem and the icon view,
 * with setTabItem left for the concrete binding.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.home.HomeTabItem;

public abstract class HomeTabItemLayoutBinding extends ViewDataBinding {
    @Bindable
    protected HomeTabItem mTabItem;
    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The icon view is set once here and stays the same for the lifetime of the binding.
     */
    protected HomeTabItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setTabItem(@Nullable HomeTabItem homeTabItem);
}
