package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerVM;
import com.rennoren.cleaner.security.booster.boost.views.CannotScrollViewPager;

public abstract class ActivityJunkCleanerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /** The clean button. */
  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final View hold1;

  @NonNull
  public final View hold2;

  @NonNull
  public final View hold3;

  @NonNull
  public final View scanIndicator;

  @NonNull
  public final CannotScrollViewPager iconPager;

  @Bindable
  protected JunkCleanerVM mViewModel;

  protected ActivityJunkCleanerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bodyLayout, RecyclerView recyclerView, TextView textHeader,
      TextView textLabel, TextView textCount, TextView textSubtitle, View hold1, View hold2,
      View hold3, View scanIndicator, CannotScrollViewPager iconPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.recyclerView = recyclerView;
    this.textHeader = textHeader;
    this.textLabel = textLabel;
    this.textCount = textCount;
    this.textSubtitle = textSubtitle;
    this.hold1 = hold1;
    this.hold2 = hold2;
    this.hold3 = hold3;
    this.scanIndicator = scanIndicator;
    this.iconPager = iconPager;
  }
}
