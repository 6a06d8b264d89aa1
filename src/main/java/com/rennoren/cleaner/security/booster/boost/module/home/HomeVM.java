/*
 * Holds the home screen's state: two bottom tabs, one LiveMessage card per feature, the ordered
 * card list exposed in items, and the card the user picked. The constructor builds every card,
 * fills items once through buildItems and then calls refreshHint. The update methods later change
 * only a card's liveText, either with setValue on the main thread or with postValue for work done
 * elsewhere. Which optional cards appear depends on the saved remote id list and on
 * BoostStatusManager flags read at construction.
 */
package com.rennoren.cleaner.security.booster.boost.module.home;

import android.app.Application;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.LocalizedStrings;
import com.rennoren.cleaner.security.booster.boost.config.FileItem;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.manager.LockedAppMonitor;
import com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequreDialog;
import com.rennoren.cleaner.security.booster.boost.settings.LiveMessage;
import com.rennoren.cleaner.security.booster.boost.tools.SystemStatusUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;

public class HomeVM extends AndroidViewModel {
  /**
   * Set only by select.
   */
  public final MutableLiveData<LiveMessage> selectedItem = new MutableLiveData<>();
  /**
   * Assigned once in the constructor; nothing here rebuilds it when the flags change later.
   */
  public final MutableLiveData<List<LiveMessage>> items = new MutableLiveData<>();
  /**
   * Tab order is fixed: the main fragment first, then the empty one. Both fragments are created
   * together with the view model.
   */
  public final ArrayList<HomeTabItem> tabItems = new ArrayList<>();
  public final LiveMessage coolItem;
  public final LiveMessage usageItem;
  public final LiveMessage storageItem;
  public final LiveMessage boostItem;
  public final LiveMessage cacheItem;
  public final LiveMessage scanItem;
  public final LiveMessage wifiItem;
  public final LiveMessage batteryItem;
  public final LiveMessage notifyItem;
  public final LiveMessage lastItem;

  public HomeVM(@NonNull Application application) {
    super(application);
    tabItems.add(
        new HomeTabItem(new MainFragment(), R.drawable.hx, R.drawable.hw));
    tabItems.add(
        new HomeTabItem(new EmptyFragment(), R.drawable.hz, R.drawable.hy));

    cacheItem = new LiveMessage(R.drawable.g6, LocalizedStrings.getTextGroupThree(), LocalizedStrings.getTextGroupFourteen(), ExtraKeys.CACHE_ITEM);
    usageItem = new LiveMessage(R.drawable.jw, FileItem.getGroupOne(), "", ExtraKeys.USAGE_ITEM);
    storageItem = new LiveMessage(R.drawable.il, FileItem.getGroupTen(), BoostStatusManager.getInstance().getMessageText(), ExtraKeys.STORAGE_ITEM);
    boostItem = new LiveMessage(R.drawable.la, loadString(R.string.f8), loadString(R.string.f7), ExtraKeys.BOOST_ITEM);
    coolItem = new LiveMessage(R.drawable.jo, loadString(R.string.of), loadString(R.string.lw), ExtraKeys.COOL_ITEM);
    scanItem = new LiveMessage(R.drawable.ic, loadString(R.string.bq), "", ExtraKeys.SCAN_ITEM);
    wifiItem = new LiveMessage(R.drawable.db, loadString(R.string.tb), loadString(R.string.ta), ExtraKeys.WIFI_ITEM);
    batteryItem = new LiveMessage(R.drawable.ms, loadString(R.string.qe), loadString(R.string.qd), ExtraKeys.BATTERY_ITEM);
    notifyItem = new LiveMessage(R.drawable.gf, loadString(R.string.d6), loadString(R.string.d5), ExtraKeys.NOTIFY_ITEM);
    lastItem = new LiveMessage(R.drawable.qa, loadString(R.string.td), loadString(R.string.tc), ExtraKeys.LAST_ITEM);
    // Uses setValue, so the view model must be constructed on the main thread.
    items.setValue(buildItems());
    refreshHint();
  }

  private List<LiveMessage> buildItems() {
    // The saved id list decides both which cards appear and in what order.
    String[] stringArray = RemoteConfig.getInstance().getSavedAdIds();
    // Only null falls back to the defaults; an empty array yields an empty card list.
    if (stringArray == null) {
      stringArray =
          new String[]{
              ExtraKeys.BOOST_ITEM,
              ExtraKeys.SCAN_ITEM,
              ExtraKeys.COOL_ITEM,
              ExtraKeys.WIFI_ITEM,
              ExtraKeys.BATTERY_ITEM,
              ExtraKeys.LAST_ITEM,
              ExtraKeys.NOTIFY_ITEM
          };
    }
    List<LiveMessage> items = new ArrayList<>();
    // Unknown ids match no branch and are skipped; a repeated id adds the same card object twice.
    for (String str : stringArray) {
      // Usage, cache and storage cards are not in the default list. They show only when the saved
      // list names them and their BoostStatusManager flag is on. For example, [STORAGE_ITEM,
      // BOOST_ITEM] with RAM boost off gives just the boost card.
      if (ExtraKeys.USAGE_ITEM.equals(str)) {
        if (BoostStatusManager.getInstance().isPbsEnabled()) {
          items.add(usageItem);
        }
      } else if (ExtraKeys.CACHE_ITEM.equals(str)) {
        if (BoostStatusManager.getInstance().isRemindersEnabled()) {
          items.add(cacheItem);
        }
      } else if (ExtraKeys.STORAGE_ITEM.equals(str)) {
        if (BoostStatusManager.getInstance().isRamBoostEnabled()) {
          items.add(storageItem);
        }
      } else if (ExtraKeys.BOOST_ITEM.equals(str)) {
        items.add(boostItem);
      } else if (ExtraKeys.COOL_ITEM.equals(str)) {
        items.add(coolItem);
      } else if (ExtraKeys.SCAN_ITEM.equals(str)) {
        items.add(scanItem);
      } else if (ExtraKeys.WIFI_ITEM.equals(str)) {
        items.add(wifiItem);
      } else if (ExtraKeys.BATTERY_ITEM.equals(str)) {
        items.add(batteryItem);
      } else if (ExtraKeys.NOTIFY_ITEM.equals(str)) {
        items.add(notifyItem);
      } else if (ExtraKeys.LAST_ITEM.equals(str)) {
        items.add(lastItem);
      }
    }
    return items;
  }

  private String loadString(int resId) {
    return getApplication()
        .getString(resId);
  }

  private void updateJunkHint() {
    // Runs on a ThreadManager worker, hence postValue below.
    int size = LockedAppMonitor.getInstance()
        .loadLockedPackages(true)
        .size();
    // With locked packages the hint shows their count; otherwise it shows how many installed
    // packages were found.
    if (size > 0) {
      scanItem.liveText
          .postValue(Html.fromHtml(getApplication()
              .getString(R.string.c6, size)));
    } else {
      scanItem.liveText
          .postValue(Html.fromHtml(getApplication()
              .getString(R.string.nu, LockedAppMonitor.getInstance()
                  .loadInstalledPackages(true, true)
                  .size())));
    }
  }

  public void select(LiveMessage item) {
    selectedItem.setValue(item);
  }

  public void refreshHint() {
    // While the permission dialog should be shown, the card gets a fixed prompt instead of a
    // count. It is set synchronously, so this branch needs the main thread.
    if (PmsRequreDialog.shouldShow()) {
      scanItem.liveText.setValue(getApplication()
          .getString(R.string.qr));
    } else {
      // Package counting is done off the main thread.
      ThreadManager.getInstance()
          .execute(() -> updateJunkHint());
    }
  }

  public void updateUsageHint() {
    // With the flag off the usage card keeps whatever text it has.
    if (BoostStatusManager.getInstance()
        .isPbsEnabled()) {
      String cachedMemoryPercent = String.valueOf(SystemStatusUtils.getCachedMemoryPercent());
      // The color and the cached memory percentage are format arguments of the string resource,
      // and the result is rendered as HTML.
      usageItem.liveText.setValue(Html.fromHtml(getApplication()
          .getString(R.string.qx,
              "#EF4983", cachedMemoryPercent)));
    }
  }

  public void updateCountHint(int count) {
    // Zero restores the same plain text the cool card got in the constructor. postValue lets
    // callers use any thread.
    if (count == 0) {
      coolItem.liveText.postValue(getApplication()
          .getString(R.string.lw));
    } else {
      coolItem.liveText.postValue(Html.fromHtml(getApplication()
          .getString(R.string.oh, count)));
    }
  }
}
