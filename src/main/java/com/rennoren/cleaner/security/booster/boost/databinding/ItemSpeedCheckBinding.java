/*
 * Declares the views and the bindable SpeedTestItem that the speed-check row binding works with:
 * the constructor stores the progress bar and the two text views handed in by the subclass, and
 * setItem is left abstract for the subclass, which stores the item, marks it dirty and schedules a
 * rebind.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestItem;

public abstract class ItemSpeedCheckBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SpeedTestItem item;

  protected ItemSpeedCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable SpeedTestItem item);
}
