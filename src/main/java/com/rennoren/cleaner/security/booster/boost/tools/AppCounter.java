package com.rennoren.cleaner.security.booster.boost.tools;

import android.content.pm.ApplicationInfo;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

/**
 * Counts the installed user apps that are not in the stopped state, the apps that can be running.
 */
public final class AppCounter {

    private AppCounter() {
    }

    public static int getCount() {
        int count = 0;
        for (ApplicationInfo info : RennoRenApplication.getInstance().getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) == 0) {
                count++;
            }
        }
        return count;
    }
}
