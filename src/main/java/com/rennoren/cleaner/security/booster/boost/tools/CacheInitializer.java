/*
 * Wires CacheManager to app services once per process. It installs a DeviceDataSource whose
 * methods hand icon and package queries to AppInfoUtils and task running to ThreadManager, then
 * calls init(true); the delegate is installed before init runs, and both calls use the application
 * context.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.CacheManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.DeviceDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Initializes CacheManager with app-level delegate.
 */
public class CacheInitializer {

    /**
     * Set before the setup work, so any later call returns at once, even if the first call threw
     * partway; it is a plain static field with no lock.
     */
    private static boolean initialized = false;

    public static void init(Context context) {
        if (initialized) return;
        initialized = true;

        CacheManager.getInstance(context.getApplicationContext()).setDelegate(new DeviceDataSource() {
            @Override
            public List<String> getPaths() {
                // A new empty list each call, so no extra paths are supplied.
                return new ArrayList<String>();
            }

            @Override
            public Bitmap loadThumbnail(String packageName) {
                return AppInfoUtils.getAppIcon(packageName);
            }

            @Override
            public void runOnBackground(Runnable task) {
                // Background tasks run one at a time in submission order on ThreadManager's single
                // looper thread, unlike runOnPool, which uses the shared scheduled pool.
                ThreadManager.getInstance().postToLooperThread(task);
            }

            @Override
            public void runOnPool(Runnable task) {
                ThreadManager.getInstance().execute(task);
            }

            @Override
            public List<PackageInfo> getInstalledPackages() {
                return AppInfoUtils.getInstalledPackages(false);
            }

            @Override
            public Map<String, String> getPackageLabels() {
                return AppInfoUtils.getInstalledAppLabels();
            }

            @Override
            public void runDelayed(long delayMs, Runnable task) {
                // The delay is passed to the scheduled pool in milliseconds.
                ThreadManager.getInstance().scheduleWithUnit(task, delayMs, TimeUnit.MILLISECONDS);
            }
        });

        CacheManager.getInstance(context.getApplicationContext()).init(true);
    }
}
