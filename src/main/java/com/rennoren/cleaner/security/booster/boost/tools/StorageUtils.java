/*
 * Reports the free and total bytes of the data partition by multiplying StatFs block counts by the
 * block size. For example, 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes. The
 * free figure counts only blocks available to apps.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    public static long getAvailableDataBytes() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    public static long getTotalDataBytes() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return totalBlocks * blockSize;
    }

}
