/*
 * Answers process and device-state questions and launches other apps. isCurrentProcessNamed
 * matches the running-process list on both name and this process's pid, so it asks "is the caller
 * this process". isProcessNameRunning matches on name only, so it asks "is any process with this
 * name alive". openAppOrStore either starts another installed package or opens a Play Store view
 * of a URL, and both routes go through startActivityWithLog.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.safedk.android.utils.Logger;

import dap.phone.junk.clean.booster.R;

import java.util.List;

public class AppUtils {

    /**
     * 当前进程是否为 包名 + R.string.cq 命名的子进程
     */
    public static boolean isSecondaryProcessRunning(Context context) {
        // The expected name is the package name with the string resource cq appended, so this is
        // true only inside that named process.
        return isCurrentProcessNamed(context, context.getPackageName() + context.getString(R.string.cq));
    }

    public static boolean isDeviceLocked(Context context) {
        //判断设备已经锁上
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Either keyguard check returning true is enough to report the device as locked.
        if (km.inKeyguardRestrictedInputMode()) {
            return true;
        }
        return km.isKeyguardLocked();
    }

    public static boolean isMainProcessRunning(Context context) {
        return isCurrentProcessNamed(context, context.getPackageName());
    }

    public static boolean isMainAppRunning() {
        // Unlike isMainProcessRunning, this matches any process with the package name, so it is
        // also true when called from a secondary process while the main one is alive.
        return isProcessNameRunning(RennoRenApplication.getInstance(), RennoRenApplication.getInstance().getPackageName());
    }

    /**
     * 屏幕是否亮。
     */
    public static boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) RennoRenApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen off.
        return powerManager != null && powerManager.isInteractive();
    }

    public static boolean isCurrentProcessNamed(Context context, String processName) {
        if (context == null) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

        // A null process list is treated as "not this process" rather than an error.
        if (processes == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The pid check is what limits the match to the calling process; another process with
            // the same name but a different pid does not count.
            if (process.processName.equals(processName) && process.pid == Process.myPid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 进程是否正在运行
     */
    public static boolean isProcessNameRunning(Context context, String pkg) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    public static void openAppOrStore(Context context, String pkg, String url) {
        // The app's own package is never launched this way: if pkg is this app or is not
        // installed, the store branch runs. An installed package that has no launch intent gets
        // nothing, with no fallback to the store.
        if (!TextUtils.equals(pkg, context.getPackageName()) && AppInfoUtils.isPackageInstalled(context, pkg)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (null != intent) {
                // NEW_TASK lets this start from a non-activity context such as the application.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityWithLog(context, intent);
            }

        } else {
            // Without a URL there is nothing to open, so the call does nothing.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is limited to the Play Store package; if no activity can handle it,
                // the exception from startActivity is caught below and dropped.
                intent.setPackage("com.android.vending");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityWithLog(context, intent);
            } catch (Exception ignored) {
            }
        }
    }

    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // The log line is written even when the intent is null and nothing is started.
        if (intent == null) return;
        context.startActivity(intent);
    }

}
