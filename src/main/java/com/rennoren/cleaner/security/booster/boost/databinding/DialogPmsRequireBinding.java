/*
 * Abstract binding for the permission-required dialog. It exposes its check box, confirm text,
 * description text and hint text views. It holds a PmsRequireViewModel variable that a concrete
 * subclass binds through setViewModel. The constructor receives every view from the subclass's
 * slot mapping and stores those four.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequireViewModel;

public abstract class DialogPmsRequireBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  /**
   * A bindable, nullable view model. Subclasses set it in setViewModel and are expected to notify
   * observers and schedule a rebind.
   */
  @Bindable
  protected PmsRequireViewModel viewModel;

  /**
   * The parameter order is a positional contract with the concrete binding, so adding or
   * reordering views means changing both classes together.
   */
  protected DialogPmsRequireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatCheckBox checkBox, AppCompatTextView confirmText,
      AppCompatButton confirmButton, ScrollView scrollView, TextView descriptionText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.confirmText = confirmText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
  }

  /**
   * Must accept null, which leaves the dialog without a view model to read from.
   */
  public abstract void setViewModel(@Nullable PmsRequireViewModel viewModel);
}
