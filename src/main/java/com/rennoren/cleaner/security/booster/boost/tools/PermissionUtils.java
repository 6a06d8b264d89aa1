/*
 * Checks and requests the special permissions the app uses: overlay drawing, storage access, its
 * accessibility service, an app-ops permission and persisted document-tree access to Android/data.
 * The checks read system settings or grants through the application instance. The request methods
 * open settings screens with startActivityForResult under fixed request codes. The overlay,
 * usage-access and accessibility requests also show a BoostAnimator 300 ms later on the main
 * thread, replacing the one held in the shared pendingChecker field.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.manager.BoostAnimator;
import com.permissionx.guolindev.PermissionX;
import com.safedk.android.utils.Logger;

public class PermissionUtils {
    /**
     * Holds the last animator shown by a request method. Each new request dismisses it before
     * replacing it, and dismissPendingChecker dismisses it without clearing the field.
     */
    private static BoostAnimator pendingChecker;

    @TargetApi(26)
    public static DocumentFile[] getDocumentFiles(Activity activity, Intent intent, int i) {
        if (i == Activity.RESULT_OK) {
            activity.getContentResolver().takePersistableUriPermission(intent.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return DocumentFile.fromTreeUri(activity, intent.getData()).listFiles();
        }
        return null;
    }

    /**
     * Below API 23, overlay drawing needs no runtime grant, so the method returns true.
     */
    public static boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return Settings.canDrawOverlays(RennoRenApplication.getInstance());
        }
    }

    /**
     * Needs the read-storage grant on every version and, from API 30 on, all-files access as well;
     * missing either gives false.
     */
    public static boolean hasStorageAccess() {
        if (PermissionX.isGranted(RennoRenApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the setting value on colons and parses each part as a flattened component name. Parts
     * that parse to null are skipped. The first component whose package is this app returns true,
     * whichever service class it names.
     */
    public static boolean isAccessibilityServiceEnabled() {
        String string = Settings.Secure.getString(RennoRenApplication.getInstance().getContentResolver(),
                TertiaryKeys.ENABLED_SERVICES_SETTING);
        if (!TextUtils.isEmpty(string)) {
            for (String str : string.split(":")) {
                ComponentName unflattenFromString = ComponentName.unflattenFromString(str);
                if (unflattenFromString != null && TextUtils.equals(unflattenFromString.getPackageName(), RennoRenApplication.getInstance().getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Reports true unless the query succeeds and finds no matching activity.
    private static boolean isAccessibilityAvailable(Context context) {
        boolean z = true;
        try {
            if (context.getPackageManager()
                    .queryIntentActivities(new Intent(TertiaryKeys.ACCESSIBILITY_SETTINGS_ACTION), PackageManager.MATCH_DEFAULT_ONLY).size() <= 0) {
                z = false;
            }
        } catch (Exception unused) {
        }
        return z;
    }

    // Without a settings screen for the action, the check is treated as passed.
    public static boolean isAppOpsAllowed() {
        Application application = RennoRenApplication.getInstance();
        if (isAccessibilityAvailable(application)) {
            try {
                ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), 0);
                // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode, or any exception while
                // looking it up, gives false.
                return ((AppOpsManager) application.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(
                        TertiaryKeys.APP_OPS_NAME, applicationInfo.uid, applicationInfo.packageName) == 0;
            } catch (Exception unused) {
                return false;
            }
        } else {
            return true;
        }
    }

    @TargetApi(26)
    public static boolean hasAndroidDataPersistedAccess(Context context, String str) {
        str.replace("/storage/emulated/0/Android/data", "").replace("/", "%2F");
        for (UriPermission uriPermission : context.getContentResolver().getPersistedUriPermissions()) {
            if (uriPermission.getUri().toString().equals(
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")) {
                return true;
            }
        }
        return false;
    }

    @TargetApi(26)
    public static void openAndroidDataTree(Activity activity, int i, String str) {
        str.replace("/storage/emulated/0/Android/data", "").replace("/", "%2F");
        try {
            Uri parse = Uri.parse(
                    "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata");
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, parse);
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            startActivityForResultSafely(activity, intent, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this package's overlay settings page with request code 1016. After 300 ms on the main
     * thread, the previous animator is dismissed and a new one with status 2040 is shown.
     */
    public static void requestOverlayPermission(Activity activity) {
        startActivityForResultSafely(activity, new Intent(TertiaryKeys.OVERLAY_SETTINGS_ACTION,
                Uri.parse(TertiaryKeys.PACKAGE_URI_PREFIX +
                        RennoRenApplication.getInstance().getPackageName())), 1016);
        ThreadManager.getInstance().runOnMainThreadDelayed(() -> {
            BoostAnimator boostAnimator = pendingChecker;
            if (boostAnimator != null) {
                boostAnimator.dismiss(false);
            }
            pendingChecker = new BoostAnimator();
            pendingChecker.setStatus(2040);
            pendingChecker.show();
        }, 300L);
    }

    /**
     * Same pattern as the overlay request, with code 1015 and status 2039, but the usage-access
     * intent carries no package URI.
     */
    public static void requestUsageAccess(Activity activity) {
        startActivityForResultSafely(activity, new Intent(TertiaryKeys.USAGE_ACCESS_ACTION), 1015);
        ThreadManager.getInstance().runOnMainThreadDelayed(() -> {
            BoostAnimator boostAnimator = pendingChecker;
            if (boostAnimator != null) {
                boostAnimator.dismiss(false);
            }
            pendingChecker = new BoostAnimator();
            pendingChecker.setStatus(2039);
            pendingChecker.show();
        }, 300L);
    }

    /**
     * Opens the page with code 1013 only on API 23 and above, and only when some activity resolves
     * the intent. Otherwise nothing happens, and this method never shows an animator.
     */
    public static void requestManageStorage(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(TertiaryKeys.MANAGE_STORAGE_ACTION, Uri.parse(TertiaryKeys.PACKAGE_URI_PREFIX +
                    RennoRenApplication.getInstance().getPackageName()));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivityForResultSafely(activity, intent, 1013);
            }
        }
    }

    /**
     * Accessibility variant of the same pattern: request code 1014, animator status 2038.
     */
    public static void requestAccessibilitySettings(Activity activity) {
        startActivityForResultSafely(activity, new Intent(TertiaryKeys.ACCESSIBILITY_SETTINGS_ACTION), 1014);
        ThreadManager.getInstance().runOnMainThreadDelayed(() -> {
            BoostAnimator boostAnimator = pendingChecker;
            if (boostAnimator != null) {
                boostAnimator.dismiss(false);
            }
            pendingChecker = new BoostAnimator();
            pendingChecker.setStatus(2038);
            pendingChecker.show();
        }, 300L);
    }

    public static void dismissPendingChecker() {
        BoostAnimator boostAnimator = pendingChecker;
        if (boostAnimator != null) {
            boostAnimator.dismiss(false);
        }
    }

    /**
     * Skips a null intent, but the log line is written first in either case.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, i);
    }
}
