package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The charge-monitor popup. It binds nothing; its views are plain.
 */
public abstract class LayoutChargeMonitorPopupBinding extends ViewDataBinding {
  protected LayoutChargeMonitorPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
