/*
 * Backs the notification-clean settings screen. loadApps runs on a ThreadManager worker, started
 * by loadAppsAsync. It fills the enabled and disabled app lists in place from the installed,
 * launchable, non-system apps and the stored selection, then posts both lists and sets loaded to
 * true. Selection changes go straight to NotifyCleanHelper, and the master switch is kept in
 * PreferenceStore. readArguments must run before loading, since openedFromList decides whether an
 * empty selection becomes select-all.
 */
package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyRecord;
import com.rennoren.cleaner.security.booster.boost.event.ClearNotificationsEvent;
import com.rennoren.cleaner.security.booster.boost.event.NotifyCleanAppsChangedEvent;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NotifyCleanSettingVM extends AndroidViewModel {

	/**
	 * Set to true once loadApps has filled both lists; holds no value before then.
	 */
	private final MutableLiveData<Boolean> loaded = new MutableLiveData<>();
	private final MutableLiveData<Boolean> enabledSwitch = new MutableLiveData<>();
	/**
	 * These keep the same list instances for their whole life; loadApps appends to them rather
	 * than replacing them.
	 */
	private final MutableLiveData<List<SelectableEntry>> enabledApps = new MutableLiveData<>(new ArrayList<>());
	private final MutableLiveData<List<SelectableEntry>> disabledApps = new MutableLiveData<>(new ArrayList<>());
	private boolean openedFromList = false;

	public NotifyCleanSettingVM(@NonNull Application application) {
		super(application);
		// The switch starts from the stored preference.
		enabledSwitch.setValue(PreferenceStore.getInstance().isNotifyCleanEnabled());
	}

	/**
	 * Builds one record per entry, holding its package name and label, and hands the whole batch
	 * to NotifyCleanHelper.deleteSelectedItems in a single call.
	 */
	private void saveSelection(List<SelectableEntry> selection) {
		List<NotifyRecord> records = new ArrayList<>();
		for (SelectableEntry app : selection) {
			NotifyRecord record = new NotifyRecord();
			record.setPackageName(app.getRawName());
			record.setLabel(app.getName());
			records.add(record);
		}
		NotifyCleanHelper.deleteSelectedItems(records);
	}

	private void loadApps() {
		List<String> enabledList = NotifyCleanHelper.getSelectedPackageNames();
		List<PackageInfo> systemApps = AppInfoUtils.getInstalledPackages(true);
		PackageManager packageManager = getApplication().getPackageManager();
		// With no saved selection, every app starts selected when opened from the list
		boolean saveDefault = openedFromList
				&& RemoteConfig.getInstance().isSelectAllByDefault()
				&& enabledList.isEmpty();
		for (PackageInfo info : systemApps) {
			// An app is listed only if it has a package name, a launcher entry and no FLAG_SYSTEM
			// bit, and is not this app. A preinstalled system app with a launcher icon is
			// therefore left out.
			if (!TextUtils.isEmpty(info.packageName)
					&& packageManager.getLaunchIntentForPackage(info.packageName) != null
					&& (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
					&& !info.packageName.equals(getApplication().getPackageName())) {
				final SelectableEntry app = new SelectableEntry();
				app.setName(info.applicationInfo.loadLabel(packageManager).toString());
				app.setRawName(info.packageName);
				// Every listed app goes into exactly one of the two lists.
				if (saveDefault || enabledList.contains(info.packageName)) {
					app.setSelected(true);
					this.enabledApps.getValue().add(app);
				} else {
					app.setSelected(false);
					this.disabledApps.getValue().add(app);
				}
			}
		}
		// The select-all default is stored, so later loads find a non-empty selection and follow
		// it.
		if (saveDefault) {
			saveSelection(enabledApps.getValue());
		}
		// Uses postValue because this runs off the main thread. loaded is posted last, after both
		// lists have been filled in place.
		enabledApps.postValue(enabledApps.getValue());
		disabledApps.postValue(disabledApps.getValue());
		loaded.postValue(true);
	}

	public void excludePackage(String excludedAppPackage) {
		NotifyCleanHelper.deleteSelectedByPackage(excludedAppPackage);
	}

	public MutableLiveData<Boolean> getEnabledSwitch() {
		return enabledSwitch;
	}

	public MutableLiveData<Boolean> getLoaded() {
		return loaded;
	}

	public MutableLiveData<List<SelectableEntry>> getDisabledApps() {
		return disabledApps;
	}

	public MutableLiveData<List<SelectableEntry>> getEnabledApps() {
		return enabledApps;
	}

	public void readArguments(Bundle savedInstanceState) {
		// True only when the bundle holds the flag; a null bundle gives false.
		openedFromList = savedInstanceState != null && savedInstanceState.getBoolean(ExtraKeys.EXTRA_OPENED_FROM_LIST, false);
	}

	public void saveAppSetting(SelectableEntry app) {
		NotifyRecord record = new NotifyRecord();
		record.setPackageName(app.getRawName());
		record.setLabel(app.getName());
		NotifyCleanHelper.deleteSelectedItem(record);
	}

	public boolean isOpenedFromList() {
		return openedFromList;
	}

	public void loadAppsAsync() {
		ThreadManager.getInstance().execute(this::loadApps);
	}

	/**
	 * Posts and stores the new value. Enabling posts a NotifyCleanAppsChangedEvent; disabling posts
	 * the sticky ClearNotificationsEvent, on which the listener service clears the collected items
	 * and the summary notification.
	 */
	public void setNotificationEnabled(boolean enable) {
		enabledSwitch.postValue(enable);
		PreferenceStore.getInstance().setNotifyCleanEnabled(enable);
		if (enable) {
			EventBus.getDefault().post(new NotifyCleanAppsChangedEvent());
		} else {
			EventBus.getDefault().postSticky(new ClearNotificationsEvent());
		}
	}
}
