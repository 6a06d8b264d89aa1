/*
 * Tracks which app is in the foreground and broadcasts changes over EventBus while detection is
 * allowed. refresh() registers selfPackage as a source when usage access, overlay permission and a
 * non-empty locked-package list all hold, and unregisters it otherwise. The first registration
 * starts a Timer whose task calls getForegroundPackage() and posts the events. Lock-list changes
 * re-run refresh(), screen-off stops polling by unregistering the watched packages, and a later
 * screen-on restarts it.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.event.ForegroundAppChangedEvent;
import com.rennoren.cleaner.security.booster.boost.event.ScreenOffEvent;
import com.rennoren.cleaner.security.booster.boost.event.ScreenOnEvent;
import com.rennoren.cleaner.security.booster.boost.event.LockListChangedEvent;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton that polls the foreground package every 500 ms while any source is registered. On a
 * change it posts ForegroundAppChangedEvent(new, previous).
 */
public class ForegroundAppDetector {

    @SuppressLint("StaticFieldLeak")
    private static volatile ForegroundAppDetector instance;
    private final Context appContext;
    /**
     * Sources are keyed by hashCode and the value is unused. Sources with equal hashes count as
     * one, so the selfPackage string registered by refresh() is removed by the matching
     * watchedPackages string in the ScreenOffEvent handler.
     */
    private final ConcurrentHashMap<Integer, Integer> activeSources = new ConcurrentHashMap<>();
    /**
     * Non-null only while polling; register() and unregister() use it as the running flag.
     */
    private Timer timer;
    /**
     * Starts empty, so the first detected package is posted with an empty previous value.
     */
    private String lastForegroundPackage = "";
    private boolean needsRefresh;
    private final String selfPackage = ExtraKeys.SELF_PACKAGE;

    /**
     * Holds only selfPackage; the ScreenOffEvent handler unregisters each entry.
     */
    private final List<String> watchedPackages = new ArrayList<String>() {
        {
            add(selfPackage);
        }
    };

    private ForegroundAppDetector() {
        this.appContext = RennoRenApplication.getInstance().getApplicationContext();
        // Registers for events before the first refresh(). If canDetect() already holds, polling
        // starts during construction.
        EventBus.getDefault().register(this);
        refresh();
    }

    /**
     * Returns the most recent foreground package found in the last 10 seconds, or an empty string.
     * Any exception is printed, and the value found so far is returned.
     */
    public static String getForegroundPackage(Context context) {
        String currentApp = "";
        Field field = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                long time = System.currentTimeMillis();
                UsageEvents usageEvents = usageStatsManager.queryEvents(time - 10000, time);
                if (usageEvents != null) {
                    UsageEvents.Event usageEvent = new UsageEvents.Event();
                    // Scans every event in time order and keeps the last foreground move. With A
                    // at t-8 s and B at t-2 s, the result is B.
                    while (usageEvents.hasNextEvent()) {
                        usageEvents.getNextEvent(usageEvent);
                        if (usageEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                            currentApp = usageEvent.getPackageName();
                        }
                    }
                    if (!TextUtils.isEmpty(currentApp)) {
                        return currentApp;
                    }
                } else {
                    // Reached only when queryEvents returns null. It picks the entry with the
                    // largest lastTimeUsed, and ties keep the earliest index.
                    List<UsageStats> appList = usageStatsManager.queryUsageStats(
                            UsageStatsManager.INTERVAL_BEST, time - 10000, time);
                    if (appList != null && !appList.isEmpty()) {
                        int idx = 0;
                        for (int j = 0; j < appList.size(); j++) {
                            if (appList.get(j).getLastTimeUsed() > appList.get(idx).getLastTimeUsed()) {
                                idx = j;
                            }
                        }

                        UsageStats app = appList.get(idx);
                        // Reads the mLaunchCount field by reflection. A zero count returns the
                        // empty string, and a failed lookup ends in the catch with an empty
                        // result.
                        field = UsageStats.class.getDeclaredField("mLaunchCount");
                        int mLaunchCount = (int) field.get(app);
                        return mLaunchCount > 0 ? app.getPackageName() : currentApp;
                    }
                }
            } else {
                // On releases before 5.1, it takes the name of the first running process.
                ActivityManager localActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> recentApps = localActivityManager.getRunningAppProcesses();
                if (recentApps != null && !recentApps.isEmpty()) {
                    currentApp = recentApps.get(0).processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentApp;
    }

    public static ForegroundAppDetector getInstance() {
        if (instance == null) {
            synchronized (ForegroundAppDetector.class) {
                if (instance == null) {
                    instance = new ForegroundAppDetector();
                }
            }
        }
        return instance;
    }

    /**
     * All three must hold. The locked-package list comes from LockedAppMonitor with the argument
     * false.
     */
    private boolean canDetect() {
        boolean isStatsAllowed = PermissionUtils.isAppOpsAllowed();
        boolean isOverlayAllowed = PermissionUtils.canDrawOverlays();
        boolean isMonitoredAppSelected = LockedAppMonitor.getInstance()
                .loadLockedPackages(false).size() > 0;
        return isStatsAllowed && isOverlayAllowed && isMonitoredAppSelected;
    }

    /**
     * Matches the hard-coded package only while AppOpenManager reports page three. At those
     * moments no event is posted and lastForegroundPackage stays unchanged.
     */
    private boolean isSelfPackage(String packageName) {
        return "dap.phone.junk.clean.booster".equals(packageName) && AppOpenManager.getInstance(RennoRenApplication.getInstance()).isOnPageThree();
    }

    /**
     * Records the source, then starts the timer only when it is the sole source, no timer exists
     * and, on 5.1+, usage access is granted. A call that makes a second source returns before any
     * of these checks.
     */
    private void register(final Object source) {
        int hashCode = source.hashCode();
        if (!activeSources.containsKey(hashCode)) {
            activeSources.put(hashCode, 1);
        }
        if (activeSources.size() > 1) {
            return;
        }

        if (timer != null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !PermissionUtils.isAppOpsAllowed()) {
            return;
        }

        // The task runs on the Timer's own thread every 500 ms, starting at once, so events are
        // posted off the main thread and lastForegroundPackage is written there.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String currentPackage = getForegroundPackage(appContext);
                // Posts only non-empty, changed, non-excluded packages. If the last package was A
                // and the current one is B, it posts (B, A) and sets last to B; a repeat of B
                // posts nothing.
                if (!TextUtils.isEmpty(currentPackage) && !currentPackage.equals(lastForegroundPackage) && !isSelfPackage(currentPackage)) {
                    EventBus.getDefault().post(new ForegroundAppChangedEvent(currentPackage, lastForegroundPackage));
                    lastForegroundPackage = currentPackage;
                }
                // Stops itself when the query came back empty and usage access is gone. This
                // cancels the timer if this was the last source.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && TextUtils.isEmpty(currentPackage) && !PermissionUtils.isAppOpsAllowed()) {
                    unregister(source);
                }
            }
        }, 0, 500);
    }

    private void updateRegistration(boolean isAllowed, Object source) {
        if (isAllowed) {
            register(source);
        } else {
            unregister(source);
        }
    }

    /**
     * Returns true only when this call cancelled the running timer. The ScreenOffEvent handler
     * relies on that to request a refresh.
     */
    private boolean unregister(Object source) {
        int hashCode = source.hashCode();
        activeSources.remove(hashCode);
        if (activeSources.size() > 0) {
            return false;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
            return true;
        }
        return false;
    }

    /**
     * Always uses selfPackage as the source, so repeated calls only toggle that one entry.
     */
    public void refresh() {
        boolean isAllowed = canDetect();
        this.updateRegistration(isAllowed, selfPackage);
    }

    /**
     * Consumes the flag set by ScreenOffEvent, so polling that ScreenOffEvent stopped restarts on
     * the next ScreenOnEvent if canDetect() still holds.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(ScreenOnEvent event) {
        if (needsRefresh) {
            this.refresh();
            needsRefresh = false;
        }
    }

    /**
     * Runs on the main thread, so canDetect() and any timer start happen there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockListChangedEvent event) {
        this.refresh();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(ScreenOffEvent event) {
        // The |= keeps a true from any entry until the next ScreenOnEvent consumes it.
        for (String packageName : watchedPackages) {
            needsRefresh |= unregister(packageName);
        }
    }

}
