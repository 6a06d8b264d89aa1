/*
 * Declares the three texts and the icon of a notification-clean list row and the NotifyCleanItem
 * they show; the subclass implements setItem.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotifyCleanListBinding extends ViewDataBinding {

    /**
     * No getter is declared for this item, so outside code cannot read it back through this class.
     */
    @Bindable
    protected com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem mItem;

    @NonNull
    public final android.widget.TextView primaryText;
	@NonNull
    public final android.widget.TextView secondaryText;
	@NonNull
    public final android.widget.TextView tertiaryText;
	@NonNull
    public final android.widget.ImageView iconView;


    /**
     * Views arrive already located and stay final; iconView is kept, but the item's binding writes
     * only the three texts.
     */
    protected ItemNotifyCleanListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.TextView tertiaryText
        , android.widget.ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.iconView = iconView;
    }
    public abstract void setItem(@Nullable com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem Item);
}
