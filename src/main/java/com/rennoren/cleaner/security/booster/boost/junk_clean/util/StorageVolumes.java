package com.rennoren.cleaner.security.booster.boost.junk_clean.util;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

/**
 * The storage volumes of the device and their mount paths.
 */
public class StorageVolumes {
    private final StorageManager storageManager;

    public StorageVolumes(Context context) {
        storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    public Object[] getVolumes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return storageManager.getStorageVolumes().toArray();
        }
        try {
            return (Object[]) StorageManager.class.getMethod("getVolumeList").invoke(storageManager);
        } catch (Exception e) {
            return new Object[0];
        }
    }

    /**
     * The mount path of a volume, or "" when it can't be read.
     */
    public static String resolvePath(Object volume) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File dir = ((StorageVolume) volume).getDirectory();
            return dir == null ? "" : dir.getPath();
        }
        try {
            return (String) volume.getClass().getMethod("getPath").invoke(volume);
        } catch (Exception e) {
            return "";
        }
    }
}
