/*
 * Holds the label, value and hint text views for the subclass to style; the constructor also
 * receives a panel view, two image views and a RelativeLayout but stores only the three text
 * views.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.views.AppLockPanelView;

public abstract class LayoutAppLockFloatUnlockBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  protected LayoutAppLockFloatUnlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppLockPanelView appLockPanelView, ImageView appLockWallpaperView,
      ImageView decorationFrame, RelativeLayout errorView, TextView labelView, TextView valueView,
      TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
    this.hintView = hintView;
  }
}
