/*
 * Declares the speed-test screen's typed handles, each assigned once in the constructor. These are
 * header and footer views, two row layouts, a ResultCircleAnimationView, and status and speed
 * texts. It also holds a protected SpeedTestVM reference that the subclass fills and reads when it
 * binds.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestVM;
import com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView;

public abstract class ActivitySpeedTestBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final ResultCircleAnimationView speedCircleView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final View footerView;

  @Bindable
  protected SpeedTestVM mViewModel;

  protected ActivitySpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
      ResultCircleAnimationView speedCircleView, TextView statusText, TextView speedText,
      View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.speedCircleView = speedCircleView;
    this.statusText = statusText;
    this.speedText = speedText;
    this.footerView = footerView;
  }
}
