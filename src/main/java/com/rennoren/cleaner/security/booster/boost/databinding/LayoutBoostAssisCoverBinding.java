/*
 * Declares a binding base for a layout with a ConstraintLayout, a GridView, a
 * RoundCornerImageView, an ImageView and a LinearLayout, but only forwards the binding component,
 * root and field count to ViewDataBinding and keeps none of the views.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.views.RoundCornerImageView;

public abstract class LayoutBoostAssisCoverBinding extends ViewDataBinding {
  protected LayoutBoostAssisCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout boostLayout, GridView boostGridView,
      RoundCornerImageView coverView, ImageView isolatedView,
      LinearLayout isolatedLauncher) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
