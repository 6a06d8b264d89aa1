package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.views.SimpleCircleProgress;

/**
 * The clean card on the home page: the memory ring with its percent text, the status line bound
 * to BoostStatusManager.spannedText, and the boost button.
 */
public abstract class LayoutMainCleanItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleCircleProgress progressView;

  @NonNull
  public final TextView boostButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView percentText;

  @Bindable
  protected BoostStatusManager mItemManager;

  protected LayoutMainCleanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleCircleProgress progressView, TextView boostButton, TextView statusText,
      TextView percentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.boostButton = boostButton;
    this.statusText = statusText;
    this.percentText = percentText;
  }

  public abstract void setItemManager(@Nullable BoostStatusManager itemManager);
}
