/*
 * Holds the notify-clean list screen's empty-hint text and list view, plus the bindable
 * NotifyCleanListVM that the subclass binding reads.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanListVM;

public abstract class ActivityNotifyCleanListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyHintText;
  // 列表
  @NonNull
  public final RecyclerView listRecycler;

  @Bindable
  protected NotifyCleanListVM viewModel;

  /**
   * Arguments are positional: the subclass passes slot 2 as emptyHintText, slot 3 as im and slot 4
   * as listRecycler.
   */
  protected ActivityNotifyCleanListBinding(Object _bindingComponent,
                                           View _root,
                                           int _localFieldCount,
                                           TextView emptyHintText,
                                           ImageView im,
                                           RecyclerView listRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHintText = emptyHintText;
    this.listRecycler = listRecycler;
  }
}
