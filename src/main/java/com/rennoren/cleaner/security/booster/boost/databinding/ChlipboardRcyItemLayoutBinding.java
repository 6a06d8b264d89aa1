/*
 * Abstract binding for one clipboard list row. It exposes a single content text view and holds a
 * ClipboardBean item, which the concrete subclass turns into the row's text.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardBean;

public abstract class ChlipboardRcyItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentText;

  /**
   * A nullable bindable item. It is replaced only through setItem, which notifies observers.
   */
  @Bindable
  protected ClipboardBean item;

  protected ChlipboardRcyItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setItem(@Nullable ClipboardBean item);
}
