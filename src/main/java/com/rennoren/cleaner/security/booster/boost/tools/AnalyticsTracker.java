/*
 * Singleton that sends ad impressions, ad revenue, active-day counts and new-user status to
 * ReportManager. init must run with the Application before anything is reported, because it
 * initialises ReportManager and registers the lifecycle tracker. The tracker's one active callback
 * cancels any pending scheduled task each time an activity resumes. The constructor registers the
 * instance on the default EventBus so it receives HomePressedEvent on the main thread.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.report.ReportEvent;
import com.rennoren.cleaner.security.booster.boost.report.ReportManager;
import com.rennoren.cleaner.security.booster.boost.event.HomePressedEvent;
import com.rennoren.cleaner.security.booster.boost.ads.ConfigKeys;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalyticsTracker {
    /**
     * Created with a back reference so the nested class can call the private cancelScheduledTask.
     */
    private ActivityLifecycleTracker activityCallbacks = new ActivityLifecycleTracker(this);
    private AtomicBoolean homeKeyHandled = new AtomicBoolean(false);
    private ScheduledFuture<?> scheduledTask;

    private static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        private AnalyticsTracker tracker;

        public ActivityLifecycleTracker(AnalyticsTracker analyticsTracker) {
            this.tracker = analyticsTracker;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            tracker.cancelScheduledTask();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    /**
     * Holder idiom: the instance, and with it the EventBus registration, is created on the first
     * getInstance call, and class initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final AnalyticsTracker instance = new AnalyticsTracker();
    }

    /**
     * cancel(false) lets a task that is already running finish. The field is then nulled, so later
     * resumes skip the cancel.
     */
    private void cancelScheduledTask() {
        ScheduledFuture<?> scheduledFuture = scheduledTask;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
            scheduledTask = null;
        }
    }

    public static AnalyticsTracker getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * sendEvent queues a complete ReportEvent. logEvent and logDailyEvent instead pass a name, and
     * at most one parameter, straight to ReportManager.
     */
    private void sendEvent(ReportEvent reportEvent) {
        ReportManager.getInstance().enqueue(reportEvent);
    }

    private void logEvent(String str) {
        ReportManager.getInstance().reportEvent(str);
    }

    private void logDailyEvent(String str, String str2, String str3) {
        ReportManager.getInstance().reportEventWithParam(str, str2, str3);
    }

    /**
     * Truncates to local midnight in the default time zone: 14:35:12.250 on a given day becomes
     * 00:00:00.000 on that same day.
     */
    static Date startOfDay(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime();
    }

    public void init(Application application) {
        ReportManager.getInstance().init(application);
        application.registerActivityLifecycleCallbacks(activityCallbacks);
    }

    /**
     * Both dates are moved to midnight first, so the result counts calendar days whatever their
     * order. For example, 23:00 on one day and 01:00 on the next give 1, not 0.
     */
    int daysBetween(Date date, Date date2) {
        Date startOfDay = startOfDay(date);
        return (int) TimeUnit.MILLISECONDS.toDays(Math.abs(startOfDay(date2).getTime() - startOfDay.getTime()));
    }

    /**
     * str is the placement, str2 the ad format, str3 the ad unit and i the count. Each is stored
     * as a string together with the current new-user flag.
     */
    public void logAdShown(String str, String str2, String str3, int i) {
        ReportEvent reportEvent = new ReportEvent(ConfigKeys.EVENT_AD_SHOWN, System.currentTimeMillis());
        reportEvent.addParam(ConfigKeys.PARAM_AD_UNIT, str3);
        reportEvent.addParam(ConfigKeys.PARAM_AD_FORMAT, str2);
        reportEvent.addParam(ConfigKeys.PARAM_COUNT, String.valueOf(i));
        reportEvent.addParam(ConfigKeys.PARAM_NEW_USER, String.valueOf(AppConfig.getInstance().isNewUser()));
        reportEvent.addParam(ConfigKeys.PARAM_PLACEMENT, str);
        sendEvent(reportEvent);
    }

    /**
     * Revenue is sent in micros as AdValue reports it, so 1500 micros means 0.0015 of the
     * currency. The precision type is sent as its integer value.
     */
    public void logAdRevenue(String str, String str2, String str3, AdValue adValue) {
        ReportEvent reportEvent = new ReportEvent(ConfigKeys.EVENT_AD_REVENUE, System.currentTimeMillis());
        reportEvent.addParam(ConfigKeys.PARAM_VALUE_MICROS, String.valueOf(adValue.getValueMicros()));
        reportEvent.addParam(ConfigKeys.PARAM_CURRENCY, adValue.getCurrencyCode());
        reportEvent.addParam(ConfigKeys.PARAM_PRECISION, String.valueOf(adValue.getPrecisionType()));
        reportEvent.addParam(ConfigKeys.PARAM_REVENUE_UNIT, str3);
        reportEvent.addParam(ConfigKeys.PARAM_NEW_USER, String.valueOf(AppConfig.getInstance().isNewUser()));
        reportEvent.addParam(ConfigKeys.PARAM_AD_FORMAT, str2);
        reportEvent.addParam(ConfigKeys.PARAM_PLACEMENT, str);
        sendEvent(reportEvent);
    }

    /**
     * Counts the install day as day 1: a first launch earlier today gives 0 + 1 = 1, and a first
     * launch yesterday gives 2.
     */
    public void reportDaysSinceInstall() {
        Date date = new Date(AppConfig.getInstance().getFirstLaunchTime());
        logDailyEvent(ConfigKeys.EVENT_ACTIVE_DAYS, ConfigKeys.PARAM_DAYS, String.valueOf(daysBetween(date, new Date()) + 1));
    }

    /**
     * Logs the new-user event only while AppConfig still flags the user as new; otherwise nothing
     * is sent.
     */
    public void reportReturningUser() {
        if (AppConfig.getInstance().isNewUser()) {
            logEvent(ConfigKeys.EVENT_NEW_USER);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeKetEvent(HomePressedEvent event) {
        if (!homeKeyHandled.get() && ReportManager.getInstance().isUserAgreed()) {
        }
    }

    /**
     * Private, so getInstance is the only entry point, and the EventBus registration happens once,
     * when the holder class initialises.
     */
    private AnalyticsTracker() {
        Executors.newSingleThreadScheduledExecutor();
        EventBus.getDefault().register(this);
    }
}
