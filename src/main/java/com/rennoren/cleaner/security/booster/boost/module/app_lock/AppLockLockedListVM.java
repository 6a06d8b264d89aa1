package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.settings.ItemInfo;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads installed apps off the UI thread and classifies them for the lock list screen.
 */
public class AppLockLockedListVM extends AndroidViewModel {
    /** True once background loading finished. */
    private final MutableLiveData<Boolean> loadedLiveData = new MutableLiveData<>();

    /** Card models for apps already in the lock set. */
    private final MutableLiveData<ArrayList<ItemInfo>> lockedLiveData =
            new MutableLiveData<>(new ArrayList<>());

    /** Category 3: system apps and apps on the first preset list. */
    private final MutableLiveData<ArrayList<ItemInfo>> thirdPartyLiveData =
            new MutableLiveData<>(new ArrayList<>());

    /** Category 4: apps on the preset whitelist. */
    private final MutableLiveData<ArrayList<ItemInfo>> systemLiveData =
            new MutableLiveData<>(new ArrayList<>());

    /** Category 2: the remaining non-system apps. */
    private final MutableLiveData<ArrayList<ItemInfo>> otherLiveData =
            new MutableLiveData<>(new ArrayList<>());

    /** Preset package names that are sorted with the system apps. */
    private ArrayList<String> lockedPackageNames;

    /** Package names on the preset whitelist. */
    private ArrayList<String> whitelistPackageNames;

    public AppLockLockedListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Determines which list a package belongs to.
     *
     * @param lockedNames  app lock table
     * @param lockedList   preset list sorted with the system apps
     * @param whitelist    whitelist table
     * @param packageName  candidate package
     * @param packageInfo  resolved package info
     * @return routing bucket id
     */
    private int classifyPackage(
            ArrayList<String> lockedNames,
            ArrayList<String> lockedList,
            ArrayList<String> whitelist,
            String packageName,
            PackageInfo packageInfo) {
        // The order of checks settles overlaps. A stored locked package is 5 even if it is
        // whitelisted or a system app, and a whitelisted system app gets 4, not 3.
        if (lockedNames.contains(packageName)) {
            return 5;
        } else if (whitelist.contains(packageName)) {
            return 4;
        } else if (lockedList.contains(packageName)
                || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
            return 3;
        } else {
            return 2;
        }
    }

    /** Loads and categorizes launchable packages. */
    private void loadData() {
        // Each run (also after a recreate) builds fresh lists instead of adding copies.
        ArrayList<ItemInfo> lockedItems = new ArrayList<>();
        ArrayList<ItemInfo> thirdPartyItems = new ArrayList<>();
        ArrayList<ItemInfo> systemItems = new ArrayList<>();
        ArrayList<ItemInfo> otherItems = new ArrayList<>();
        ArrayList<String> lockedNames = AppLockRepository.getAllPackages();
        // Backslashes are stripped from the preset string before Gson parses it as a JSON array of
        // package names.
        this.lockedPackageNames =
                new Gson()
                        .fromJson(
                                ExtraKeys.PRESET_SYSTEM_PACKAGES.replace("\\", ""),
                                ArrayList.class);

        this.whitelistPackageNames =
                new Gson()
                        .fromJson(
                                ExtraKeys.PRESET_WHITELIST_PACKAGES.replace("\\", ""),
                                ArrayList.class);
        // From Android 10 (Q) on, the list that leaves out settings is used.
        List<String> launchablePackages =
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? AppInfoUtils.getLaunchablePackagesExceptSettings()
                        : AppInfoUtils.getLaunchablePackages();
        for (String packageName : launchablePackages) {
            PackageInfo packageInfo = AppInfoUtils.getPackageInfo2(packageName);
            ItemInfo item = new ItemInfo(packageName);
            item.setPriority(2);
            item.setDisplayName(AppInfoUtils.getAppLabel(packageName));
            item.setCount(
                    classifyPackage(
                            lockedNames,
                            this.lockedPackageNames,
                            this.whitelistPackageNames,
                            packageName,
                            packageInfo));
            AppInfoUtils.getAppIcon(packageName);
            // Category 5 has no case here: locked packages land only in the locked list built
            // below.
            switch (item.getCount()) {
                case 2:
                    otherItems.add(item);
                    break;
                case 3:
                    thirdPartyItems.add(item);
                    break;
                case 4:
                    systemItems.add(item);
                    break;
            }
        }
        // The locked list comes from storage, not from the launchable packages. It holds every
        // stored package, each marked enabled.
        for (String lockedName : lockedNames) {
            ItemInfo item = new ItemInfo(lockedName);
            item.setPriority(2);
            item.setDisplayName(AppInfoUtils.getAppLabel(lockedName));
            item.setEnabled(true);
            item.setCount(5);
            lockedItems.add(item);
        }
        // The lists were filled on the background thread. postValue hands the new
        // instances to observers on the main thread. loadedLiveData is posted last.
        lockedLiveData.postValue(lockedItems);
        thirdPartyLiveData.postValue(thirdPartyItems);
        systemLiveData.postValue(systemItems);
        otherLiveData.postValue(otherItems);
        loadedLiveData.postValue(true);
    }

    /** Runs {@link #loadData()} on the background executor. */
    public void loadAppsAsync() {
        ThreadManager.getInstance().execute(this::loadData);
    }

    public MutableLiveData<Boolean> getLoadedLiveData() {
        return loadedLiveData;
    }

    public MutableLiveData<ArrayList<ItemInfo>> getLockedLiveData() {
        return lockedLiveData;
    }

    public MutableLiveData<ArrayList<ItemInfo>> getOtherLiveData() {
        return otherLiveData;
    }

    public MutableLiveData<ArrayList<ItemInfo>> getSystemLiveData() {
        return systemLiveData;
    }

    public MutableLiveData<ArrayList<ItemInfo>> getThirdPartyLiveData() {
        return thirdPartyLiveData;
    }

    /** Adds package to lock storage and returns its category. */
    public int lockApp(ItemInfo item) {
        // The returned category checks only the preset lists, not the system flag, and depends on
        // loadData having set them.
        AppLockRepository.addPackage(item.getRawName());
        int category;
        if (lockedPackageNames.contains(item.getRawName())) {
            category = 3;
        } else if (whitelistPackageNames.contains(item.getRawName())) {
            category = 4;
        } else {
            category = 2;
        }
        return category;
    }

    /** Removes package from lock storage. */
    public void unlockApp(ItemInfo item) {
        AppLockRepository.removeByPackage(item.getRawName());
    }
}
