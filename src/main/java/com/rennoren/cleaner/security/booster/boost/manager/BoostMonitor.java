/*
 * Sends the user to an access request, then polls and relaunches the owning activity's class once
 * access holds. checkAndMonitor() starts the flow only when ActivityGuard.isAllowed() is false.
 * startMonitoring() then calls ActivityGuard.requestAccess with request code 5002. If that returns
 * true, it notifies the callback, optionally starts a 1000 ms foreground poll, and schedules
 * launchActivity() every 500 ms. Each poll launches the activity and cancels its own schedule once
 * ActivityGuard reports allowed and ready.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.app.Activity;
import android.content.Intent;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.tools.ActivityGuard;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class BoostMonitor {

    private Activity activity;
    private AtomicBoolean running = new AtomicBoolean(false);
    private Runnable checkTask;
    private Callback2 callback;
    private Runnable foregroundCheckTask;
    private BoostAnimator animator;

    public BoostMonitor(Activity activity) {
        this.activity = activity;
    }

    private void launchActivity() {
        if (ActivityGuard.isAllowed() && ActivityGuard.isReady(false)) {
            Intent intent = ActivityGuard.buildLaunchIntent(RennoRenApplication.getInstance(), activity.getClass());
            safeStartActivity(activity, intent);
            stopChecking();
        }
    }

    /**
     * Foreground variant polled every 1000 ms. It also needs the application's state flag, and it
     * adds FLAG_ACTIVITY_NEW_TASK before launching.
     */
    private void launchOverlay() {
        if (RennoRenApplication.getInstance().isStateFlag() && ActivityGuard.isAllowed()
                && ActivityGuard.isReady(false)) {
            Intent intent = new Intent(activity, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(activity, intent);
            stopForegroundCheck();
        }
    }

    private void startMonitoring(boolean background) {
        // When requestAccess returns false, nothing is scheduled and the callback is not called.
        if (ActivityGuard.requestAccess(activity, 5002)) {
            if (callback != null) {
                callback.onFinished();
            }
            AnalyticsReporter.logContextEvent30();
            if (background) {
                startForegroundCheck();
            }
            startChecking();
        }
    }

    public void stop() {
        stopChecking();
        stopForegroundCheck();
    }

    private void startChecking() {
        // A non-null checkTask marks an active schedule. stopChecking() cancels it by this same
        // Runnable reference, so the reference is kept instead of being recreated.
        if (checkTask == null) {
            checkTask = this::launchActivity;
            ThreadManager.getInstance().scheduleRepeating(500, 500, checkTask);
        }
    }

    private void startForegroundCheck() {
        if (foregroundCheckTask == null) {
            // Locks on the activity's Class object while creating the task. stopForegroundCheck()
            // cancels by the stored instance.
            synchronized (activity.getClass()) {
                if (foregroundCheckTask == null)
                    this.foregroundCheckTask = this::launchOverlay;
            }
        }
        ThreadManager.getInstance().scheduleRepeating(1000, 1000, this.foregroundCheckTask);
    }

    private void stopChecking() {
        if (checkTask != null) {
            ThreadManager.getInstance().cancelRepeating(checkTask);
            checkTask = null;
        }
    }

    private void stopForegroundCheck() {
        if (foregroundCheckTask != null) {
            ThreadManager.getInstance().cancelRepeating(foregroundCheckTask);
            foregroundCheckTask = null;
        }
    }

    /**
     * Clears the activity reference and then cancels both polling tasks, as stop() does.
     */
    public void release() {
        this.activity = null;
        stop();
    }

    public void dismissAnimator() {
        if (animator != null) {
            animator.dismiss(false);
        }
    }

    public boolean isRunning() {
        return running.get();
    }

    /**
     * Returns true when access was missing and the request flow started. Returns false when access
     * is already granted, and then nothing happens.
     */
    public boolean checkAndMonitor() {
        if (!ActivityGuard.isAllowed()) {
            startMonitoring(false);
            return true;
        } else {
            return false;
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * A null intent is ignored; the logger call runs first in every case.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public interface Callback2 {
        void onFinished();
    }

}
