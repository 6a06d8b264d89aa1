package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The toast background. It binds nothing; ToastUtils finds the text by id.
 */
public abstract class LayoutToastBgBinding extends ViewDataBinding {
  protected LayoutToastBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
