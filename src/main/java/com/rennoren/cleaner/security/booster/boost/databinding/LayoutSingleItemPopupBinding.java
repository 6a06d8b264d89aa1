package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A popup with one text row.
 */
public abstract class LayoutSingleItemPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  protected LayoutSingleItemPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }
}
