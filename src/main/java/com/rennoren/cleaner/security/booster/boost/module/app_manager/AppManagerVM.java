/*
 * Lists the device's launchable non-system apps for an app manager screen, sorts them by name or
 * size, and fills in each app's storage size in a background pass. loadApps builds the list on its
 * own thread, sorts it by the current sortMode and posts it to appsLiveData. It then sizes each
 * entry through StorageStatsManager on API 26 and up when usage access is granted, through the
 * reflective getPackageSizeInfo callback below API 26, or from the APK file length otherwise.
 * appList is shared between that thread and the main-thread methods sortByName, sortBySize,
 * countChecked and uninstallSelected. checkUsageAccess needs to run before loadApps, since the
 * sizing branch reads usageAccess.getValue().
 */
package com.rennoren.cleaner.security.booster.boost.module.app_manager;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import android.content.pm.IPackageStatsObserver;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.SizeFormatter;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppManagerVM extends AndroidViewModel {

    /**
     * Each post hands over the same appList instance, so observers see the list object this view
     * model keeps reordering.
     */
    public final MutableLiveData<List<AppManagerBean>> appsLiveData = new MutableLiveData<>();
    /**
     * Number of checked apps; countChecked recomputes it, and loadApps sets it to the full list
     * size.
     */
    public final MutableLiveData<Integer> checkedCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> appCount = new MutableLiveData<>(0);
    /**
     * Starts true and becomes false once loadApps has posted the list, before any sizes are known.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    // 1 = sorted by name, 0 = sorted by size
    public final MutableLiveData<Integer> sortMode = new MutableLiveData<>(1);
    /**
     * Has no value until checkUsageAccess sets it; loadApps unboxes it on API 26 and up.
     */
    public final MutableLiveData<Boolean> usageAccess = new MutableLiveData<>();
    /**
     * Written by the loadApps thread, then read and reordered by the main-thread methods below.
     */
    private final List<AppManagerBean> appList = new ArrayList<>();
    /**
     * Only cancel sets it and nothing clears it, so after a cancel loadApps stops before posting
     * results at either of its two checks.
     */
    private AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Guards loadApps so a call made while a scan runs returns at once; the thread clears it when
     * it reaches the end.
     */
    private AtomicBoolean scanning = new AtomicBoolean(false);

    public AppManagerVM(@NonNull Application application) {
        super(application);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void loadStorageStats(Context context, AppManagerBean app) {
        StorageStatsManager stats;
        List<StorageVolume> storageVolumes;
        try {
            stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            storageVolumes = ((StorageManager) context.getSystemService(Context.STORAGE_SERVICE)).getStorageVolumes();
            for (int i = 0; i < storageVolumes.size(); i++) {
                StorageVolume volume = storageVolumes.get(i);
                String uuid = volume.getUuid();
                UUID storageUUID;
                try {
                    storageUUID = uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid);
                } catch (IllegalArgumentException e) {
                    continue;
                }
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(app.getPackageInfo().packageName, PackageManager.GET_META_DATA);
                StorageStats storageStats = stats.queryStatsForUid(storageUUID, info.uid);
                if (storageStats != null) {
                    // The total is app plus data bytes: 40 MB of app and 12 MB of data give 52 MB,
                    // and the cache figure is passed only as its own string.
                    app.totalSizeBytes = storageStats.getAppBytes() + storageStats.getDataBytes();
                    app.setSize(SizeFormatter.formatBytesTwoDecimals(storageStats.getAppBytes()),
                            SizeFormatter.formatBytesTwoDecimals(storageStats.getDataBytes()),
                            SizeFormatter.formatBytesTwoDecimals(storageStats.getCacheBytes()),
                            SizeFormatter.formatBytesTwoDecimals(app.totalSizeBytes));
                    app.isLoading.postValue(false);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            app.totalSizeBytes = new File(app.getPackageInfo().applicationInfo.publicSourceDir).length();
            app.setSize(SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(app.totalSizeBytes));
            app.isLoading.postValue(false);
        }
    }

    /**
     * Looks up getPackageSizeInfo by name, since this path is used below API 26. The sizes arrive
     * through the callback onGetStatsCompleted, not as a return value.
     */
    private void loadPackageSize(Context context, final AppManagerBean app) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Throws NoSuchMethodException where the method is absent, and loadApps catches that and
        // falls back to the APK length. The size strings are set only inside the callback, which
        // can arrive later on another thread, hence postValue for isLoading.
        Method method = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        method.invoke(context.getPackageManager(), app.getPackageInfo().packageName, new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats packageStats, boolean suc) throws RemoteException {
                if (suc) {
                    // Code plus data bytes: 30 MB of code and 5 MB of data give 35 MB.
                    app.totalSizeBytes = packageStats.codeSize + packageStats.dataSize;
                    app.setSize(SizeFormatter.formatBytesTwoDecimals(packageStats.codeSize),
                            SizeFormatter.formatBytesTwoDecimals(packageStats.dataSize),
                            SizeFormatter.formatBytesTwoDecimals(packageStats.cacheSize),
                            SizeFormatter.formatBytesTwoDecimals(app.totalSizeBytes));
                } else {
                    // A failed query uses the installed APK's file length as the total, so the
                    // size sort still has a number to compare.
                    app.totalSizeBytes = new File(app.getPackageInfo().applicationInfo.publicSourceDir).length();
                    app.setSize(SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(app.totalSizeBytes));
                }
                app.isLoading.postValue(false);
            }
        });
    }

    /**
     * An app counts as launchable only when the package manager returns a launch intent for it,
     * which drops packages that have no launcher entry.
     */
    private boolean isLaunchable(PackageInfo packageInfo) {
        return packageInfo.packageName != null
                && RennoRenApplication.getInstance().getPackageManager().getLaunchIntentForPackage(packageInfo.packageName) != null;
    }

    private boolean isSystemApp(PackageInfo pInfo) {
        // Tests the FLAG_SYSTEM bit and also treats the named package as system, so it is left out
        // of the list; the non-short-circuit | evaluates both sides.
        return (((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) | "dap.phone.junk.clean.booster".equals(pInfo.packageName));
    }

    private void uninstallApp(String pkg) {
        // Starts the system uninstall prompt for the package URI built from the prefix and the
        // package name.
        Intent uninstallIntent = new Intent("android.intent.action.DELETE");
        uninstallIntent.setData(Uri.parse(TertiaryKeys.PACKAGE_PREFIX + pkg));
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context rather than from an Activity.
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedk_Application_startActivity_1baa8fbf075affc453c08de2ba4a507f(RennoRenApplication.getInstance(), uninstallIntent);
    }

    /**
     * Opens one uninstall prompt per checked app, in list order. appList itself is not changed
     * here, so it still holds those apps until loadApps runs again.
     */
    public void uninstallSelected() {
        AnalyticsReporter.logUninstallSelected();
        for (int i = 0; i < appList.size(); i++) {
            AppManagerBean appManagerBean = appList.get(i);
            if (appManagerBean.isCheck.getValue()) uninstallApp(appManagerBean.getPackageInfo().packageName);
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public boolean checkUsageAccess() {
        if (PermissionUtils.isAppOpsAllowed()) {
            usageAccess.setValue(true);
            return true;
        } else {
            usageAccess.setValue(false);
            return false;
        }
    }

    public void cancel() {
        cancelled.set(true);
    }

    public MutableLiveData<Boolean> getUsageAccess() {
        return usageAccess;
    }

    /**
     * Returns early when name order is already active. Since sortMode starts at 1, the first call
     * does nothing and the list keeps the name order loadApps chose.
     */
    public void sortByName() {
        if (sortMode.getValue() == 1) return;

        sortMode.setValue(1);

        Collections.sort(appList, new Comparator<AppManagerBean>() {
            @Override
            public int compare(AppManagerBean o1, AppManagerBean o2) {
                // Compares only the first character by char code, so 'Z' (90) sorts before 'a'
                // (97). Apps that share an initial keep their previous relative order, because
                // Collections.sort is stable.
                int sort = o1.name.charAt(0) - o2.name.charAt(0);
                if (sort > 0) return 1;
                else if (sort < 0) return -1;
                else return 0;
            }
        });

        // Re-sets the same list to notify observers; setValue requires the main thread.
        appsLiveData.setValue(appList);
    }

    public void sortBySize() {
        if (sortMode.getValue() == 0) return;

        sortMode.setValue(0);

        Collections.sort(appList, new Comparator<AppManagerBean>() {
            @Override
            public int compare(AppManagerBean o1, AppManagerBean o2) {
                // The reversed signs put the largest first: 300 against 100 bytes gives 200, so
                // the comparator returns -1 and the 300-byte app comes first.
                long sort = o1.totalSizeBytes - o2.totalSizeBytes;
                if (sort < 0) return 1;
                else if (sort > 0) return -1;
                else return 0;
            }
        });

        appsLiveData.setValue(appList);
    }

    /**
     * Counts entries whose isCheck value is true, publishes the count through setValue on the main
     * thread, and returns it.
     */
    public int countChecked() {
        int count = 0;
        for (int i = 0; i < appList.size(); i++) {
            if (appList.get(i).isCheck.getValue()) count++;
        }
        checkedCount.setValue(count);
        return count;
    }

    public void loadApps() {
        // compareAndSet lets only one scan run at a time; a call made while scanning is true does
        // nothing.
        if (!scanning.compareAndSet(false, true)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts from an empty list so a rescan does not add duplicate entries.
                appList.clear();

                // GET_ACTIVITIES asks for each package's activity info along with the package.
                List<PackageInfo> packageInfos = RennoRenApplication.getInstance().getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
                for (int i = 0; i < packageInfos.size(); i++) {
                    if (isLaunchable(packageInfos.get(i))
                            && !isSystemApp(packageInfos.get(i))) {
                        appList.add(new AppManagerBean(packageInfos.get(i))
                                .initData(RennoRenApplication.getInstance()));
                    }
                }

                // Checked after the slow enumeration so that a cancel during it skips sorting and
                // posting.
                if (cancelled.get()) return;

                // Uses whichever order was chosen last, so a sort picked while the load was still
                // running is applied to the finished list.
                if (sortMode.getValue() == 1) {
                    Collections.sort(appList, new Comparator<AppManagerBean>() {
                        @Override
                        public int compare(AppManagerBean o1, AppManagerBean o2) {
                            int name = o1.name.charAt(0) - o2.name.charAt(0);
                            if (name > 0) return 1;
                            else if (name < 0) return -1;
                            else return 0;
                        }
                    });
                } else {
                    Collections.sort(appList, new Comparator<AppManagerBean>() {
                        @Override
                        public int compare(AppManagerBean o1, AppManagerBean o2) {
                            long size = o1.totalSizeBytes - o2.totalSizeBytes;
                            if (size < 0) return 1;
                            else if (size > 0) return -1;
                            else return 0;
                        }
                    });
                }

                if (cancelled.get()) return;

                // Sizing iterates a copy, so its indices do not shift if the main thread re-sorts
                // appList while sizes arrive.
                final List<AppManagerBean> sizingList = new ArrayList<>(appList);
                // Set to the full list size rather than counted from isCheck.
                checkedCount.postValue(appList.size());
                appsLiveData.postValue(appList);
                appCount.postValue(appList.size());
                // Clears the list-level spinner before any size is known; each row's own isLoading
                // turns false as its size is filled in.
                loading.postValue(false);

                // Three sizing paths: StorageStatsManager on API 26 and up with usage access, the
                // APK file length on API 26 and up without it, and reflective getPackageSizeInfo
                // below API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (usageAccess.getValue()) {
                        for (int i = 0; i < sizingList.size(); i++) {
                            loadStorageStats(RennoRenApplication.getInstance(), sizingList.get(i));
                        }
                    } else {
                        for (int i = 0; i < sizingList.size(); i++) {
                            // Without usage access only the APK file is measured, so data and
                            // cache show as zero.
                            sizingList.get(i).totalSizeBytes = new File(sizingList.get(i).getPackageInfo().applicationInfo.publicSourceDir).length();
                            sizingList.get(i).setSize(SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(sizingList.get(i).totalSizeBytes));
                            sizingList.get(i).isLoading.postValue(false);
                        }

                    }
                } else {
                    for (int i = 0; i < sizingList.size(); i++) {
                        try {
                            loadPackageSize(RennoRenApplication.getInstance(), sizingList.get(i));
                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                            e.printStackTrace();
                            sizingList.get(i).totalSizeBytes = new File(sizingList.get(i).getPackageInfo().applicationInfo.publicSourceDir).length();
                            sizingList.get(i).setSize(SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(0), SizeFormatter.formatBytesTwoDecimals(sizingList.get(i).totalSizeBytes));
                            sizingList.get(i).isLoading.postValue(false);
                        }
                    }
                }

                // Cleared at the end so that a later loadApps call can start a new scan.
                scanning.set(false);
            }
        }).start();
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts the activity from the given
     * Application.
     */
    public static void safedk_Application_startActivity_1baa8fbf075affc453c08de2ba4a507f(Application application, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)return;
        application.startActivity(intent);
    }
}
