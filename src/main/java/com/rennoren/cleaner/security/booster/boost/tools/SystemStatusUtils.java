/*
 * Reads battery and memory state from system services and derives display figures from it: a
 * used-memory percentage, a version of it capped near a stored boost time, a target byte value,
 * and a random amount between 1 and 15 percent of used memory. Memory readings go through the
 * application instance, while the battery level uses the context passed in.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.BatteryManager;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;

import java.util.Random;

/**
 * System status utility class for common system state calculations.
 */
public class SystemStatusUtils {

    /**
     * Gets current battery level as percentage.
     */
    public static int getBatteryLevel(Context context) {
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as an integer percentage.
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);

        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }


    /**
     * Gets current memory usage percentage.
     */
    public static int getMemoryUsagePercent() {
        ActivityManager am = (ActivityManager) RennoRenApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long totalMem = memoryInfo.totalMem;
        long usedMem = totalMem - memoryInfo.availMem;

        if (usedMem >= 0) {
            // Long math with the multiply done first, so 3 GB used of 4 GB total gives 75;
            // negative used memory returns 0.
            return (int) (usedMem * 100 / totalMem);
        }
        return 0;
    }

    /**
     * Gets memory usage percentage, capped by the stored value for five minutes after the stored time.
     */
    public static int getCachedMemoryPercent() {
        int realMemory = getMemoryUsagePercent();
        // The difference is taken as an absolute value, so the window is 300,000 ms either side of
        // the stored time; inside it the lower of the two percentages is returned, so live 70 and
        // stored 45 give 45.
        if (Math.abs(System.currentTimeMillis() - PreferenceStore.getInstance().getLastBoostTime()) < 5 * 60 * 1000) {
            return Math.min(realMemory, PreferenceStore.getInstance().getLastCleanMemoryPercent());
        }
        return realMemory;
    }

    public static long getTargetMemoryBytes() {
        ActivityManager am = (ActivityManager) RennoRenApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long usedMemory = memoryInfo.totalMem - memoryInfo.availMem;
        // Takes 80 percent of used memory and adds a fixed constant in float arithmetic, which
        // keeps only about seven significant digits.
        return (long) (usedMemory * 0.8f + 9.737418E08F);
    }

    /**
     * Gets random percentage of used memory for clean amount.
     */
    public static long getRandomReleaseSize() {
        ActivityManager am = (ActivityManager) RennoRenApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long usedMem = memoryInfo.totalMem - memoryInfo.availMem;
        // nextInt(15) yields 0 to 14, so the percent is 1 to 15; 2,000,000,000 used bytes at 7
        // percent gives 140,000,000.
        int randomPercent = new Random().nextInt(15) + 1;
        return (long) (usedMem * randomPercent / 100);
    }
}
