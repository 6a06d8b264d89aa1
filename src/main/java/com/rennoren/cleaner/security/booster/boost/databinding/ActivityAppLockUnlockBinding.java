/*
 * Gives the unlock screen's binding subclass typed, final references to its lock panel and title
 * text. The subclass supplies both from the inflated layout when it calls this constructor, and
 * they cannot be reassigned afterwards.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.views.AppLockPanelView;

public abstract class ActivityAppLockUnlockBinding extends ViewDataBinding {
  @NonNull
  public final AppLockPanelView lockPanel;

  @NonNull
  public final TextView titleText;

  protected ActivityAppLockUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppLockPanelView lockPanel, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockPanel = lockPanel;
    this.titleText = titleText;
  }
}
