package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The security-question dropdown. It binds nothing; each question row calls the activity's onClick.
 */
public abstract class LayoutSecurityQuestionDropDownPopupBinding extends ViewDataBinding {
  protected LayoutSecurityQuestionDropDownPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
