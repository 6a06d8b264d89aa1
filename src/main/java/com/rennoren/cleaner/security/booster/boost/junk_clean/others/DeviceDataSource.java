/*
 * Declares what the junk-clean code needs from the device: running work on background or pooled
 * threads or after a delay, listing paths, installed packages and their labels, and loading
 * thumbnails.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

public interface DeviceDataSource {
    void runOnBackground(Runnable r);
    void runOnPool(Runnable r);


    List<String> getPaths();
    List<PackageInfo> getInstalledPackages();
    Map<String, String> getPackageLabels();

    Bitmap loadThumbnail(String path);
    void runDelayed(long delayMillis, Runnable action);

}
