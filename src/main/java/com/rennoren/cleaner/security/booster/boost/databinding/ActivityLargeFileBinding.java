package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileVM;
import com.rennoren.cleaner.security.booster.boost.views.LevitateHeaderExpandListView;

/**
 * The large-file screen. b is the delete button (it shows the selected size), g the file list, l
 * the scan content background, n the scan line and s the select-all row.
 */
public abstract class ActivityLargeFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton b;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final View contentBg;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LevitateHeaderExpandListView g;

  @NonNull
  public final View scan0Icon;

  @NonNull
  public final View scan1Icon;

  @NonNull
  public final View scan2Icon;

  @NonNull
  public final View scan3Icon;

  @NonNull
  public final View scan4Icon;

  @NonNull
  public final View l;

  @NonNull
  public final Group scanGroup;

  @NonNull
  public final View n;

  @NonNull
  public final AppCompatImageView scanLogo;

  @NonNull
  public final AppCompatTextView currentPath;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView totalSizeUnit;

  @NonNull
  public final AppCompatTextView totalSizeValue;

  @NonNull
  public final View s;

  @NonNull
  public final Group selectGroup;

  @NonNull
  public final View fileTitle;

  @NonNull
  public final View hold1;

  @NonNull
  public final View hold2;

  @NonNull
  public final View hold3;

  @NonNull
  public final View hold4;

  @Bindable
  protected LargeFileVM mViewModel;

  protected ActivityLargeFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton b, AppCompatTextView sizeText, View contentBg, AppCompatTextView unitText,
      AppCompatTextView titleText, LevitateHeaderExpandListView g, View scan0Icon,
      View scan1Icon, View scan2Icon, View scan3Icon, View scan4Icon, View l, Group scanGroup,
      View n, AppCompatImageView scanLogo, AppCompatTextView currentPath,
      AppCompatTextView captionText, AppCompatTextView totalSizeUnit,
      AppCompatTextView totalSizeValue, View s, Group selectGroup, View fileTitle, View hold1,
      View hold2, View hold3, View hold4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.sizeText = sizeText;
    this.contentBg = contentBg;
    this.unitText = unitText;
    this.titleText = titleText;
    this.g = g;
    this.scan0Icon = scan0Icon;
    this.scan1Icon = scan1Icon;
    this.scan2Icon = scan2Icon;
    this.scan3Icon = scan3Icon;
    this.scan4Icon = scan4Icon;
    this.l = l;
    this.scanGroup = scanGroup;
    this.n = n;
    this.scanLogo = scanLogo;
    this.currentPath = currentPath;
    this.captionText = captionText;
    this.totalSizeUnit = totalSizeUnit;
    this.totalSizeValue = totalSizeValue;
    this.s = s;
    this.selectGroup = selectGroup;
    this.fileTitle = fileTitle;
    this.hold1 = hold1;
    this.hold2 = hold2;
    this.hold3 = hold3;
    this.hold4 = hold4;
  }
}
