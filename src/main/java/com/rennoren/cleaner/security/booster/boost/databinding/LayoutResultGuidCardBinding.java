package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.module.result.ResultCardAdapter;

/**
 * A guide card on the result pages: icon, title and button text. A click on the card reports its
 * position (the card type) to the click listener.
 */
public abstract class LayoutResultGuidCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView buttonView;

  @Bindable
  protected ResultCardAdapter.OnCardClickListener mClickListener;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected int mIconRes;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected int mPosition;

  protected LayoutResultGuidCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView titleView, TextView buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.buttonView = buttonView;
  }

  public abstract void setClickListener(@Nullable ResultCardAdapter.OnCardClickListener clickListener);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setIconRes(int iconRes);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setPosition(int position);
}
