package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;

/**
 * Access guard of the battery saver's stop-apps flow: the app's accessibility access, asked for
 * on the system's accessibility settings screen. BoostMonitor polls it after a request.
 */
public final class ActivityGuard {

    private ActivityGuard() {
    }

    /** Whether the system has an accessibility settings screen to grant the access on. */
    public static boolean isSupported() {
        return new Intent(TertiaryKeys.ACCESSIBILITY_SETTINGS_ACTION)
                .resolveActivity(RennoRenApplication.getInstance().getPackageManager()) != null;
    }

    /** The access can be asked for and has been granted. */
    public static boolean isAllowed() {
        return isSupported() && PermissionUtils.isAccessibilityServiceEnabled();
    }

    /** The flow can run now; with withOverlay it also needs the draw-over-apps permission. */
    public static boolean isReady(boolean withOverlay) {
        return !withOverlay || PermissionUtils.canDrawOverlays();
    }

    /** Opens the accessibility settings for a result; false when there is no such screen. */
    public static boolean requestAccess(Activity activity, int requestCode) {
        if (!isSupported()) {
            return false;
        }
        PermissionUtils.startActivityForResultSafely(activity, new Intent(TertiaryKeys.ACCESSIBILITY_SETTINGS_ACTION), requestCode);
        return true;
    }

    /** Brings the running screen back to the front, delivering onNewIntent to it. */
    public static Intent buildLaunchIntent(Context context, Class<?> activityClass) {
        return new Intent(context, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
