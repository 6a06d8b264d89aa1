package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The row inside PmsHintItemView. It binds nothing; the view finds its children by id.
 */
public abstract class LayoutPerHintItemBinding extends ViewDataBinding {
  protected LayoutPerHintItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
