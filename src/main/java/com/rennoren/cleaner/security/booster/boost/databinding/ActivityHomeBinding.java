package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The home screen: a drawer whose menu holds feedback (textMenuFirst), rate us (textMenuSecond),
 * settings (textMenuThird), privacy policy (textMenuFourth) and the version line, over a
 * ViewPager2 with its TabLayout.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View tabTipsGuide;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textMenuFirst;

  @NonNull
  public final TextView textMenuFourth;

  @NonNull
  public final TextView textMenuSecond;

  @NonNull
  public final TextView textMenuThird;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final View tipsDot;

  @NonNull
  public final View tabLine;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, View tabTipsGuide, ImageView drawerIcon, TabLayout tabLayout,
      TextView textMenuFirst, TextView textMenuFourth, TextView textMenuSecond,
      TextView textMenuThird, TextView textVersion, View tipsDot, View tabLine,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.tabTipsGuide = tabTipsGuide;
    this.drawerIcon = drawerIcon;
    this.tabLayout = tabLayout;
    this.textMenuFirst = textMenuFirst;
    this.textMenuFourth = textMenuFourth;
    this.textMenuSecond = textMenuSecond;
    this.textMenuThird = textMenuThird;
    this.textVersion = textVersion;
    this.tipsDot = tipsDot;
    this.tabLine = tabLine;
    this.viewPager = viewPager;
  }
}
