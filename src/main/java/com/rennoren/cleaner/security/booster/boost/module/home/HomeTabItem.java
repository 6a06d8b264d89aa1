package com.rennoren.cleaner.security.booster.boost.module.home;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

/**
 * One home tab: its page and its two icons. The tab's icon view observes iconResId, which holds
 * the selected icon while the tab is selected and the unselected one otherwise.
 */
public class HomeTabItem {
  public final Fragment fragment;
  public final int selectedIconRes;
  public final int unselectedIconRes;
  public final ObservableInt iconResId;

  public HomeTabItem(Fragment fragment, int selectedIconRes, int unselectedIconRes) {
    this.fragment = fragment;
    this.selectedIconRes = selectedIconRes;
    this.unselectedIconRes = unselectedIconRes;
    this.iconResId = new ObservableInt(unselectedIconRes);
  }

  public void setSelected(boolean selected) {
    iconResId.set(selected ? selectedIconRes : unselectedIconRes);
  }
}
