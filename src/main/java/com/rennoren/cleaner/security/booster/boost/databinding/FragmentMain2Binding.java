/*
 * An abstract data-binding class for the main fragment layout holds typed references to two
 * containers, an included clean-item binding and a content layout, plus bindable HomeVM and
 * BoostStatusManager variables. A concrete subclass implements setHomeVM and performs the binding.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeVM;

public abstract class FragmentMain2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat mainContainer;

  @NonNull
  public final LinearLayoutCompat sideContainer;

  /**
   * This is itself a binding for an included layout, so its views are reached through cleanItem
   * rather than through fields on this class.
   */
  @NonNull
  public final LayoutMainCleanItemBinding cleanItem;

  @NonNull
  public final RelativeLayout contentLayout;

  @Bindable
  protected HomeVM mHomeVM;

  @Bindable
  protected BoostStatusManager mItemManager;

  /**
   * The component, the root and the number of locally observed fields go to ViewDataBinding, and
   * the four container and layout references are stored in final fields.
   */
  protected FragmentMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLockBtn, ImageView menuBtn, ImageView settingBtn,
      LinearLayoutCompat mainContainer, LinearLayoutCompat sideContainer,
      LayoutMainCleanItemBinding cleanItem, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.sideContainer = sideContainer;
    this.cleanItem = cleanItem;
    this.contentLayout = contentLayout;
  }

  /**
   * This is the only setter declared here, and the layout's HomeVM variable is supplied through
   * it.
   */
  public abstract void setHomeVM(@Nullable HomeVM homeVM);
}
