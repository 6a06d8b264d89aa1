/*
 * Declares the app-manager screen's binding base: nine public final view fields that a subclass
 * supplies from the inflated layout, plus a protected bindable view model. Callers use the fields
 * for direct access to the views, and the viewModel field is there for a subclass to set and read.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerVM;

public abstract class ActivityAppManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected AppManagerVM viewModel;

  /**
   * Arguments are assigned by position, so swapping two views of the same type, such as two of the
   * buttons, would still compile but wire the wrong view to a field.
   */
  protected ActivityAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatButton primaryButton, View dividerView,
      AppCompatButton secondaryButton, ProgressBar progressBar, ConstraintLayout rootLayout,
      AppCompatButton appLockButton, AppCompatImageView iconView, AppCompatTextView shadowView,
      RecyclerView appList, AppCompatButton thirdButton, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.dividerView = dividerView;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.appList = appList;
    this.thirdButton = thirdButton;
    this.bottomDivider = bottomDivider;
  }
}
