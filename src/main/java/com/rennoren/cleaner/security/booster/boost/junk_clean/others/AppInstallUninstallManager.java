/*
 * Matches a newly added package to an APK file lying in a set of scan directories. The broadcast
 * receiver reads the package name from the intent and findApkPath checks the top-level .apk files
 * of each directory. The first archive whose package name and version code equal those of the
 * installed app is handed to onApkInstalled.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class AppInstallUninstallManager {
    private static Context AppContext;

    private HashSet<String> mScanPaths;


    /**
     * Returns the empty string when no directory holds a matching archive; an OutOfMemoryError
     * while reading one directory skips the rest of that directory and moves on to the next.
     */
    private String findApkPath(String str) {

        ArrayList<String> scan_dirs = new ArrayList<>(mScanPaths);
        for (String dir : scan_dirs) {
            try {
                File[] files = new File(dir).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null && file.exists() && file.isFile() && file.getName().endsWith(".apk")) {
                            Map<String, Integer> versions = getApkVersions(file.getAbsolutePath());
                            if (versions.containsKey(str) && versions.containsValue(AppUtils.getVersionCode(AppContext, str))) {
                                return file.getAbsolutePath();
                            }

                        }
                    }
                }
            } catch (OutOfMemoryError ignored) {

            }
        }
        return "";
    }

    private void onApkInstalled(String str, String str2) {
    }

    /**
     * Gives a map with at most one entry, archive package name to its version code; an empty path
     * or an unreadable archive yields an empty map.
     */
    private Map<String, Integer> getApkVersions(String str) {
        Map<String, Integer> map = new HashMap<>();
        if (TextUtils.isEmpty(str)) {
            return map;
        }

        try {
            PackageInfo pkgInfo = AppContext.getPackageManager().getPackageArchiveInfo(str, PackageManager.GET_ACTIVITIES);
            if (pkgInfo != null) {
                map.put(pkgInfo.packageName, pkgInfo.versionCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }


    public class AppInstallAndRemoveMonitor extends BroadcastReceiver {
        AppInstallUninstallManager manager;


        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            // Since && binds tighter than ||, this accepts ACTION_PACKAGE_ADDED, or any action
            // other than ACTION_PACKAGE_REPLACED that carries EXTRA_REPLACING true.
            if (!intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED) && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                    || intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                try {
                    // The data string has the form package:<name>; e.g. "package:com.example.app"
                    // leaves "com.example.app" once the 8-character prefix is cut.
                    String replace = intent.getDataString();
                    if (TextUtils.isEmpty(replace)) {
                        return;
                    }

                    // strip the "package:" scheme prefix
                    replace = replace.substring(8);
                    String findApkPath = manager.findApkPath(replace);
                    if (!TextUtils.isEmpty(findApkPath)) {
                        manager.onApkInstalled(findApkPath, replace);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

}
