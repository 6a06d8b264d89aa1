package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennoren.cleaner.security.booster.boost.ratedialog.RateUsDialog;

/**
 * The rate-us dialog. closeButton is the dimmed root, firstStepLayout the row of stars, and
 * feedbackInputLayout the low-rating feedback field.
 */
public abstract class DialogRateUsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout firstStepLayout;

  @NonNull
  public final TextInputEditText feedbackInput;

  @NonNull
  public final TextInputLayout feedbackInputLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected RateUsDialog mViewModel;

  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ImageView iconView, ImageView star1, ImageView star2,
      ImageView star3, ImageView star4, ImageView star5, LinearLayout closeButton,
      LinearLayout firstStepLayout, TextInputEditText feedbackInput,
      TextInputLayout feedbackInputLayout, TextView cancelButton, TextView submitButton,
      TextView rateButton, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.iconView = iconView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.closeButton = closeButton;
    this.firstStepLayout = firstStepLayout;
    this.feedbackInput = feedbackInput;
    this.feedbackInputLayout = feedbackInputLayout;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.rateButton = rateButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public abstract void setDialog(@Nullable RateUsDialog dialog);
}
