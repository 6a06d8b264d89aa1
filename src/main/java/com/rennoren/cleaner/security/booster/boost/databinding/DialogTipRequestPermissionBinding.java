package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;

/**
 * The permission tip dialog: a title (permissionTip), one row per permission (android data, all
 * files, notification, overlay, usage), each with an icon, a state arrow, a title and a subtitle,
 * the "don't ask again" option, the enable button (confirmButton) and a close icon. titleText and
 * contentText are the all-files row's title and subtitle.
 */
public abstract class DialogTipRequestPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout androidDataButton;

  @NonNull
  public final ConstraintLayout allFilesButton;

  @NonNull
  public final ConstraintLayout notificationButton;

  @NonNull
  public final ConstraintLayout overlayButton;

  @NonNull
  public final ConstraintLayout usageButton;

  @NonNull
  public final ImageView ivNotificationState1;

  @NonNull
  public final ImageView ivAllFilesIcon;

  @NonNull
  public final ImageView ivNotificationState2;

  @NonNull
  public final ImageView ivStaticIcon;

  @NonNull
  public final ImageView ivNotificationState3;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final ImageView ivOverlayState;

  @NonNull
  public final ImageView ivOverlayIcon;

  @NonNull
  public final ImageView ivUsageState;

  @NonNull
  public final ImageView ivUsageIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatCheckBox optionCheckBox;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvNotificationDesc2;

  @NonNull
  public final TextView tvNotificationTitle2;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tvNotificationDesc3;

  @NonNull
  public final TextView tvNotificationTitle3;

  @NonNull
  public final TextView tvOverlayDesc;

  @NonNull
  public final TextView tvOverlayTitle;

  @NonNull
  public final TextView permissionTip;

  @NonNull
  public final TextView tvUsageDesc;

  @NonNull
  public final TextView tvUsageTitle;

  @Bindable
  protected TipRequestPermissionDialog mAppLockVM;

  protected DialogTipRequestPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout androidDataButton, ConstraintLayout allFilesButton
     , ConstraintLayout notificationButton, ConstraintLayout usageButton
     , ConstraintLayout overlayButton, ImageView ivNotificationState1, ImageView ivAllFilesIcon
     , ImageView ivNotificationState2, ImageView ivStaticIcon, ImageView ivNotificationState3
     , ImageView ivNotificationIcon, ImageView ivOverlayState, ImageView ivOverlayIcon
     , ImageView ivUsageState, ImageView ivUsageIcon, ImageView closeButton
     , AppCompatCheckBox optionCheckBox, ConstraintLayout optionLayout
     , AppCompatTextView optionText, TextView contentText, TextView titleText
     , TextView tvNotificationDesc2, TextView tvNotificationTitle2, TextView confirmButton
     , TextView tvNotificationDesc3, TextView tvNotificationTitle3, TextView tvOverlayDesc
     , TextView tvOverlayTitle, TextView permissionTip, TextView tvUsageDesc
     , TextView tvUsageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidDataButton = androidDataButton;
    this.allFilesButton = allFilesButton;
    this.notificationButton = notificationButton;
    this.overlayButton = overlayButton;
    this.usageButton = usageButton;
    this.ivNotificationState1 = ivNotificationState1;
    this.ivAllFilesIcon = ivAllFilesIcon;
    this.ivNotificationState2 = ivNotificationState2;
    this.ivStaticIcon = ivStaticIcon;
    this.ivNotificationState3 = ivNotificationState3;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivOverlayState = ivOverlayState;
    this.ivOverlayIcon = ivOverlayIcon;
    this.ivUsageState = ivUsageState;
    this.ivUsageIcon = ivUsageIcon;
    this.closeButton = closeButton;
    this.optionCheckBox = optionCheckBox;
    this.optionLayout = optionLayout;
    this.optionText = optionText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.tvNotificationDesc2 = tvNotificationDesc2;
    this.tvNotificationTitle2 = tvNotificationTitle2;
    this.confirmButton = confirmButton;
    this.tvNotificationDesc3 = tvNotificationDesc3;
    this.tvNotificationTitle3 = tvNotificationTitle3;
    this.tvOverlayDesc = tvOverlayDesc;
    this.tvOverlayTitle = tvOverlayTitle;
    this.permissionTip = permissionTip;
    this.tvUsageDesc = tvUsageDesc;
    this.tvUsageTitle = tvUsageTitle;
  }

  public abstract void setDialog(@Nullable TipRequestPermissionDialog dialog);
}
