/*
 * Holds the view references of the notify-clean settings screen (two layouts, two lists and the
 * enable switch) and the bindable NotifyCleanSettingVM, all filled by a subclass through the
 * protected constructor.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanSettingVM;

public abstract class ActivityNotifyCleanSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView settingsList;

  // 开关按钮
  @NonNull
  public final Switch enableSwitch;

  @Bindable
  protected NotifyCleanSettingVM viewModel;

  /**
   * Arguments are positional and their order differs from the field order: topLayout,
   * bottomLayout, settingsList, appList, then enableSwitch. Callers must pass views in this
   * sequence, or, for example, the two lists would be swapped.
   */
  protected ActivityNotifyCleanSettingBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount,
                                              LinearLayout topLayout, LinearLayout bottomLayout,
                                              RecyclerView settingsList,
                                              RecyclerView appList,
                                              Switch enableSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.settingsList = settingsList;
    this.appList = appList;
    this.enableSwitch = enableSwitch;
  }
}
