/*
 * Holds typed references to a header view, a RecyclerView and a title text for one screen layout,
 * each set once in the constructor and never reassigned; the binding component, root and
 * observed-field count pass straight to ViewDataBinding.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityResultGuidBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  protected ActivityResultGuidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
