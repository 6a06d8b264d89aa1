/*
 * Abstract binding for the boost-assist permission hint dialog. It exposes the title and summary
 * text views. The concrete subclass builds it and styles both views with a font.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.views.PmsHintItemView;

public abstract class DialogBoostAssistPerHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  /**
   * The argument order matches the Impl's positional slots: title 2, image 3, hint item view 4,
   * summary 1.
   */
  protected DialogBoostAssistPerHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView hintImage, PmsHintItemView hintItemView,
      TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.summaryText = summaryText;
  }
}
