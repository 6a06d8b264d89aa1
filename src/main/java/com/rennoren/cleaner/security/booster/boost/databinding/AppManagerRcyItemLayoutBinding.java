/*
 * Abstract binding for one row of the app manager list. It exposes the row's check box, icon, name
 * and size views, and it holds an AppManagerBean item that the concrete subclass binds into those
 * views whenever setItem is called.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerBean;

public abstract class AppManagerRcyItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView sizeText;

  @Bindable
  protected AppManagerBean item;

  /**
   * The parameter order matches the positional slots that the Impl subclass passes: check box 4,
   * icon 1, name 2, size 3.
   */
  protected AppManagerRcyItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, AppCompatImageView iconImage,
      AppCompatTextView nameText, AppCompatTextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  /**
   * Implementations must store the item, mark it dirty and schedule a rebind, and a null item must
   * be accepted.
   */
  public abstract void setItem(@Nullable AppManagerBean item);
}
