/*
 * Declares the view references of the notify-clean guide screen and the bindable
 * NotifyCleanGuideActivity. A concrete subclass fills them by passing the inflated views to the
 * protected constructor and drives all updates.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanGuideActivity;

public abstract class ActivityNotifyCleanGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView guideRecycler;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final View separatorView3;

  @NonNull
  public final View separatorView4;

  @NonNull
  public final View separatorView5;

  /**
   * Set through setActivity in the subclass, which also marks bit 0x2 and requests a rebind;
   * assigning the field directly skips both.
   */
  @Bindable
  protected NotifyCleanGuideActivity activity;

  /**
   * Arguments bind by position, not by name: textView2 becomes titleText and textView becomes
   * footerText, so callers must keep this order. _localFieldCount tells the base class how many
   * observable fields the subclass registers.
   */
  protected ActivityNotifyCleanGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView im1, ImageView im2, ImageView im3, ImageView im4,
                                            ImageView im5, TextView messageText,
                                            LinearLayout containerLayout, RecyclerView guideRecycler,
                                            TextView subtitleText, TextView textView2, TextView textView,
                                            ConstraintLayout contentLayout,
                                            View separatorView1, View separatorView2,
                                            View separatorView3, View separatorView4,
                                            View separatorView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.containerLayout = containerLayout;
    this.guideRecycler = guideRecycler;
    this.subtitleText = subtitleText;
    this.titleText = textView2;
    this.footerText = textView;
    this.contentLayout = contentLayout;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.separatorView4 = separatorView4;
    this.separatorView5 = separatorView5;
  }
}
