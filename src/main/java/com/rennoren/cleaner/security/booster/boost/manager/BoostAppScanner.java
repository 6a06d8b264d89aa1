/*
 * Builds the list of running user apps offered for boosting and keeps the latest result so the
 * count getters can read it. scan reads installed packages through PackageManager and keeps
 * non-system apps whose stopped flag is clear and that have a label and an icon. It then drops
 * expired packages and excluded packages, and either moves protected packages into a second list
 * or drops them. scanAsync runs scan(true) on a ThreadManager worker and then posts the listener
 * to the main thread. The exclusion and protection lists are built on first use and cached in the
 * singleton for the rest of the process.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.module.power_saving.BatterySaveRecords;
import com.rennoren.cleaner.security.booster.boost.settings.ItemLists;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BoostAppScanner {
    /**
     * Marked volatile so that the double-checked locking in getInstance never hands out a partly
     * built object.
     */
    private static volatile BoostAppScanner instance;
    /**
     * Filled once by getExcludedPackages and never cleared, so keyboards or launchers installed
     * after the first scan stay scannable until the process restarts.
     */
    private List<String> ignoredPackages = null;
    /**
     * Latest value returned by scan, read by the count getters. It is null before the first scan
     * and after a scan that threw.
     */
    private ItemLists result = null;
    private List<String> protectedPackages = null;

    private BoostAppScanner() {
    }

    /**
     * Adds nothing when the label is empty or the icon is null. The package name goes into the
     * title, and scan matches that title against its package lists. The label goes into the
     * summary, and every added item starts checked.
     */
    private static void addAppInfo(PackageManager packageManager, ArrayList<SelectableItem> items, ApplicationInfo aInfo) {
        String appName = aInfo.loadLabel(packageManager).toString();
        if (TextUtils.isEmpty(appName)) {
            return;
        }
        Drawable icon = aInfo.loadIcon(packageManager);
        if (icon == null) {
            return;
        }
        SelectableItem boostAppData = new SelectableItem();
        boostAppData.setTitle(aInfo.packageName);
        boostAppData.setSummary(appName);
        boostAppData.setIcon(icon);
        boostAppData.setChecked(true);
        int flags = aInfo.flags;
        items.add(boostAppData);
    }

    /**
     * Collects every package with an activity that answers ACTION_MAIN with CATEGORY_HOME, so
     * home-screen apps are never offered for boosting. remove(Object) drops only the first match
     * and does nothing if the configured package is absent.
     */
    private List<String> getLauncherPackages() {
        ArrayList<String> launcherPackages = new ArrayList<>();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        PackageManager pm = RennoRenApplication.getInstance().getPackageManager();
        List<ResolveInfo> resolveInfo = new ArrayList<>(pm.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY));
        for (ResolveInfo homeInfo : resolveInfo) {
            launcherPackages.add(homeInfo.activityInfo.packageName);
        }
        launcherPackages.remove(TertiaryKeys.EXCLUDED_HOME_PACKAGE);
        return launcherPackages;
    }

    /**
     * Returns the package of every input method the system reports, or an empty list when the
     * input method service is unavailable.
     */
    private List<String> getInputMethodPackages() {
        ArrayList<String> inputMethodPackages = new ArrayList<>();
        InputMethodManager imm = (InputMethodManager) RennoRenApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            List<InputMethodInfo> inputMethodInfos = imm.getInputMethodList();
            for (int j = 0; j < inputMethodInfos.size(); j++) {
                InputMethodInfo inputMethodInfo = inputMethodInfos.get(j);
                inputMethodPackages.add(inputMethodInfo.getPackageName());
            }
        }
        return inputMethodPackages;
    }

    /**
     * Order matters here. The not-ignored list is removed after every other source is added, so it
     * overrides input methods, launchers and all three JSON lists. The last package is added after
     * that removal, so it is always excluded. Backslashes are stripped before Gson parses each
     * JSON string into a raw ArrayList.
     */
    private List<String> getExcludedPackages() {
        if (ignoredPackages == null) {
            ignoredPackages = new ArrayList<>();
            ignoredPackages.addAll(getInputMethodPackages());
            ignoredPackages.addAll(getLauncherPackages());
            List<String> systemAppPackages = new Gson().fromJson(ExtraKeys.IGNORED_PACKAGES_JSON.replace("\\", ""), ArrayList.class);
            ignoredPackages.addAll(systemAppPackages);
            List<String> systemAppPackages2 = new Gson().fromJson(ExtraKeys.MORE_IGNORED_PACKAGES_JSON.replace("\\", ""), ArrayList.class);
            ignoredPackages.addAll(systemAppPackages2);
            List<String> systemAppPackages3 = new Gson().fromJson(ExtraKeys.EXTRA_IGNORED_PACKAGES_JSON.replace("\\", ""), ArrayList.class);
            ignoredPackages.addAll(systemAppPackages3);
            List<String> protectedPackageList = new Gson().fromJson(ExtraKeys.NOT_IGNORED_PACKAGES_JSON.replace("\\", ""), ArrayList.class);
            ignoredPackages.removeAll(protectedPackageList);
            ignoredPackages.addAll(Collections.singletonList("dap.phone.junk.clean.booster"));
        }
        return ignoredPackages;
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static BoostAppScanner getInstance() {
        if (instance == null) {
            synchronized (BoostAppScanner.class) {
                if (instance == null) {
                    instance = new BoostAppScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Parses the protected-package JSON once and caches the list. Later calls return the same list
     * object.
     */
    private List<String> getProtectedPackages() {
        if (protectedPackages == null) {
            protectedPackages = new ArrayList<>();
            List<String> protectedPackageList = new Gson().fromJson(ExtraKeys.PROTECTED_PACKAGES_JSON.replace("\\", ""), ArrayList.class);
            protectedPackages.addAll(protectedPackageList);
        }
        return protectedPackages;
    }

    /**
     * MATCH_UNINSTALLED_PACKAGES also returns packages that were uninstalled with their data kept.
     * A package passes only if both FLAG_SYSTEM and FLAG_STOPPED are clear. For example, an app
     * that was force-stopped and not relaunched has FLAG_STOPPED set and is skipped.
     */
    private void collectUserApps(PackageManager packageManager, ArrayList<SelectableItem> items) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        final List<PackageInfo> apps = packageManager.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES);
        for (PackageInfo packageInfo : apps) {
            final ApplicationInfo appInfo = packageInfo.applicationInfo;
            final int flags = appInfo.flags;
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                addAppInfo(packageManager, items, appInfo);
            }
        }
    }

    /**
     * The listener fires even when scan failed, because scan catches every exception and returns
     * normally.
     */
    private void scanThenFinish(OnFinishListener onFinishListener) {
        scan(true);
        if (onFinishListener != null) {
            ThreadManager.getInstance().runOnMainThread(onFinishListener::onFinish);
        }
    }

    /**
     * Returns immediately. The scan runs on a ThreadManager worker, and the listener, if given, is
     * called later on the main thread.
     */
    public void scanAsync(OnFinishListener onFinishListener) {
        ThreadManager.getInstance().execute(() -> {
            scanThenFinish(onFinishListener);
        });
    }

    /**
     * Returns null if any step throws. In that case it also sets result to null, so both count
     * getters fall back to 0. The filters are checked in this order: expired, then excluded, then
     * protected. An item caught by an earlier filter is never tested against a later one. With
     * includeSubItems false, protected apps are simply dropped and the second list is null.
     */
    public ItemLists scan(boolean includeSubItems) {
        ItemLists result1 = null;
        try {
            final PackageManager packageManager = RennoRenApplication.getInstance().getPackageManager();
            final ArrayList<SelectableItem> filteredItems = new ArrayList<>();
            collectUserApps(packageManager, filteredItems);
            List<String> expiredProtectedAppList = BatterySaveRecords.loadExpiredPackages();
            ArrayList<SelectableItem> subItems=null;
            if(includeSubItems) {
                subItems = new ArrayList<>();
            }
            // Removing items through the iterator avoids a ConcurrentModificationException while
            // the list is walked.
            Iterator<SelectableItem> iterator = filteredItems.iterator();
            while (iterator.hasNext()) {
                SelectableItem item = iterator.next();
                if (expiredProtectedAppList.contains(item.getTitle())) {
                    iterator.remove();
                } else if (getExcludedPackages().contains(item.getTitle())) {
                    iterator.remove();                    //   ignored apps
                } else if (getProtectedPackages().contains(item.getTitle())) {
                   if(includeSubItems){
                       // Protected apps are always shown checked in the second list, whatever
                       // addAppInfo set earlier.
                       item.checked = true;
                       subItems.add(item);
                   }
                    iterator.remove();                    //    protected apps
                }
            }
            result1 = new ItemLists(filteredItems, subItems);
        } catch (Exception ignore) {
        }
        result = result1;
        return result1;
    }


    /**
     * Returns getPrimaryCount of the last scan result, or 0 when no successful scan is stored.
     */
    public int getTotalCount() {
        ItemLists lists = result;
        return lists == null ? 0 : lists.getPrimaryCount();
    }

    /**
     * Returns ItemLists.getTotalCount of the last scan result, or 0 when no successful scan is
     * stored.
     */
    public int getFlaggedCount() {
        ItemLists lists = result;
        return lists == null ? 0 : lists.getTotalCount();
    }

    /**
     * Called once on the main thread after scanAsync finishes, whether or not the scan succeeded.
     */
    public interface OnFinishListener {
        void onFinish();
    }

}
