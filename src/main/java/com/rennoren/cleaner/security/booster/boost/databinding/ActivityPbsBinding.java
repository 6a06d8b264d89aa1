package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The phone-boost screen. b is the spinning boost image and a, c to j the nine lines around it, k
 * and z the two texts, l the bottom layout, m to t the eight circles, u and v the two holders, w
 * the scan icon, x the scan line and y the RAM animation.
 */
public abstract class ActivityPbsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final ConstraintLayout l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  @NonNull
  public final View q;

  @NonNull
  public final View r;

  @NonNull
  public final View s;

  @NonNull
  public final View t;

  @NonNull
  public final View u;

  @NonNull
  public final View v;

  @NonNull
  public final ImageView w;

  @NonNull
  public final View x;

  @NonNull
  public final ImageView y;

  @NonNull
  public final TextView z;

  protected ActivityPbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b, ImageView a, ImageView c, ImageView d, ImageView e, ImageView f,
      ImageView g, ImageView h, ImageView i, ImageView j, TextView k, ImageView boostIcon,
      ConstraintLayout l, View m, View n, View o, View p, View q, View r, View s, View t,
      View u, View v, ImageView w, View x, ImageView y, TextView z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.a = a;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.boostIcon = boostIcon;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
