/*
 * Exposes the start screen's title, item list and status views as final fields, plus a bindable
 * viewModel that a subclass sets and reads while it binds.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockStartVM;

public abstract class ActivityAppLockStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected AppLockStartVM viewModel;

  protected ActivityAppLockStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView itemList, LinearLayout rootLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemList = itemList;
    this.statusText = statusText;
  }
}
