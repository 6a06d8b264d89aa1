package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSettingVM;

public abstract class ActivityAppLockSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout pwdLayout;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final LinearLayout changePwdLayout;

  @NonNull
  public final LinearLayout securityQuestionLayout;

  @NonNull
  public final Switch lockSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected AppLockSettingVM viewModel;

  protected ActivityAppLockSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout pwdLayout, ConstraintLayout optionLayout,
      LinearLayout changePwdLayout, LinearLayout securityQuestionLayout, Switch lockSwitch,
      TextView titleText, TextView subtitleText, TextView descriptionText, TextView footerText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdLayout = pwdLayout;
    this.optionLayout = optionLayout;
    this.changePwdLayout = changePwdLayout;
    this.securityQuestionLayout = securityQuestionLayout;
    this.lockSwitch = lockSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.actionText = actionText;
  }
}
