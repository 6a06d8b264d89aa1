/*
 * Declares the dialog binding for one LargeFileBean: the constructor receives nine views from the
 * subclass but keeps only the four text views that show date, path, size and name, and setItem is
 * left abstract for the subclass to store the bean and schedule a rebind.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileBean;

public abstract class LargeViewFileDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView pathView;

  @NonNull
  public final AppCompatTextView sizeView;

  @NonNull
  public final AppCompatTextView nameView;

  @Bindable
  protected LargeFileBean item;

  /**
   * The two buttons and the three label views are accepted here but not stored as fields.
   */
  protected LargeViewFileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonClose, AppCompatTextView dateLabel, AppCompatTextView dateView,
      AppCompatTextView pathLabel, AppCompatTextView pathView, AppCompatTextView sizeLabel,
      AppCompatTextView sizeView, AppCompatTextView nameView, AppCompatButton okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.pathView = pathView;
    this.sizeView = sizeView;
    this.nameView = nameView;
  }

  public abstract void setItem(@Nullable LargeFileBean item);
}
