/*
 * Declares the settings screen's typed handles: four option text views kept as fields, plus a
 * protected SettingsVM reference that the subclass fills through setViewModel and reads when it
 * binds.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.sidebar.settings.SettingsVM;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final TextView fourthOptionText;

  @Bindable
  protected SettingsVM mViewModel;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, TextView firstOptionText,
      TextView secondOptionText, TextView thirdOptionText, TextView fourthOptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
    this.fourthOptionText = fourthOptionText;
  }
}
