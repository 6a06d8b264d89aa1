/*
 * Holds typed, final references to the password-setting screen's panel and three text views, which
 * a subclass supplies when it calls the constructor. Callers can then reach these views without
 * looking them up.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.views.AppLockPanelView;

public abstract class ActivityAppLockSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppLockPanelView passwordPanel;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * The arguments are stored by position, so a subclass that passes two TextViews in a different
   * order would compile but wire the wrong views.
   */
  protected ActivityAppLockSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppLockPanelView passwordPanel, TextView hintText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordPanel = passwordPanel;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
