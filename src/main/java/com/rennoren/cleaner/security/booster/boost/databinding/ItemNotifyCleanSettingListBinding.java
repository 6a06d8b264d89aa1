/*
 * Declares the icon, status icon and title of a notification-clean settings row and the
 * SelectableEntry shown in it; the subclass implements setItem.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotifyCleanSettingListBinding extends ViewDataBinding {

    /**
     * No getter is declared, so the entry is read back only inside subclasses.
     */
    @Bindable
    protected com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry mItem;

    @NonNull
    public final android.widget.ImageView iconView;
	@NonNull
    public final android.widget.ImageView statusIcon;
	@NonNull
    public final android.widget.TextView titleText;


    /**
     * Views arrive already located and are kept final for the row's lifetime.
     */
    protected ItemNotifyCleanSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView statusIcon
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
    }
    public abstract void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry Item);
}
