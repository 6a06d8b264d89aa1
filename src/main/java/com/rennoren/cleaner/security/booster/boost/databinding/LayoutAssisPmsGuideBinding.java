/*
 * Keeps three of the ten views its constructor receives: titleView is taken from the
 * summaryCardOne argument, subtitleView from summaryGuide and dividerView from the last argument,
 * while the button, image views, layouts and summaryCardTwo are not stored.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAssisPmsGuideBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View dividerView;

  protected LayoutAssisPmsGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button okButton, ImageView imageLeft, ImageView imageRight,
      ImageView imageMiddle, LinearLayout part1, LinearLayout part2, TextView summaryCardOne,
      TextView summaryCardTwo, TextView summaryGuide, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = summaryCardOne;
    this.subtitleView = summaryGuide;
    this.dividerView = dividerView;
  }
}
