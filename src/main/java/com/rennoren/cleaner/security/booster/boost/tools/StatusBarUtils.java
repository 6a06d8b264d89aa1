/*
 * Holds a single helper that collapses the notification panels by reflection and ignores any
 * exception, so on some devices the call may do nothing.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.content.Context;

public class StatusBarUtils {
    // Collapses the notification shade through the hidden StatusBarManager API.
    public static void collapseStatusBar(Context context) {
        try {
            Object systemService = context.getSystemService("statusbar");
            Class.forName("android.app.StatusBarManager").getMethod("collapsePanels").invoke(systemService);
        } catch (Exception unused) {
        }
    }
}
