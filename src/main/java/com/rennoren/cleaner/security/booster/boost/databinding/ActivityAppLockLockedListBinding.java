package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockLockedListVM;

public abstract class ActivityAppLockLockedListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout lockedLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout systemLayout;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final RecyclerView rvLocked;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final RecyclerView rvSystem;

  @NonNull
  public final RecyclerView rvThirdParty;

  @Bindable
  protected AppLockLockedListVM mViewModel;

  protected ActivityAppLockLockedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView settingIcon, LinearLayout lockedLayout,
      LinearLayout otherLayout, LinearLayout systemLayout, LinearLayout thirdPartyLayout,
      RecyclerView rvLocked, RecyclerView rvOther, RecyclerView rvSystem,
      RecyclerView rvThirdParty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingIcon = settingIcon;
    this.lockedLayout = lockedLayout;
    this.otherLayout = otherLayout;
    this.systemLayout = systemLayout;
    this.thirdPartyLayout = thirdPartyLayout;
    this.rvLocked = rvLocked;
    this.rvOther = rvOther;
    this.rvSystem = rvSystem;
    this.rvThirdParty = rvThirdParty;
  }
}
