/*
 * Shows the app-manager reminder as a popup screen on top of BaseNotificationActivity, with one
 * close control and one action control. Every click enters onClick, which wraps the view in an
 * AspectJ join point and passes it to debounceClick. Only clicks that pass the shared
 * ClickDebouncer reach handleClick. There the close control takes the base class's
 * closeNotification path. The action control cancels the reminder notification, starts the
 * app-manager action intent and finishes.
 */
package com.rennoren.cleaner.security.booster.boost.module.notification_activity;

import android.os.Bundle;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class AppManagerNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {
    /**
     * Describes onClick's execution; it is built once in the static initializer so that every
     * click can build its join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("AppManagerNotificationActivity.java", AppManagerNotificationActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.notification_activity.AppManagerNotificationActivity",
                "android.view.View", "v", "", "void"), 46);
    }

    /**
     * Routes an accepted click by view id; ids without a case do nothing.
     */
    private static final void handleClick(AppManagerNotificationActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.di:
                activity.closeNotification();
                break;
            case R.id.ds:
                // startActionActivity cancels the app-manager notification before launching, so
                // after finish() neither the popup nor the notification remains.
                activity.startActionActivity(ExtraKeys.APP_MANAGER_ACTION);
                activity.finish();
                break;
            default:
                break;
        }
    }

    // 忽略 80~500ms 内对同一视图的重复点击
    private static final void debounceClick(AppManagerNotificationActivity activity, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the last View among the join point's arguments; onClick passes only v, so a null v
        // leaves clickedView null and the click is dropped.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // Example: the last recorded click was at 1000 ms on the same view and the new one is
            // at 1200 ms; 200 lies between 80 and 500, so it returns without updating state. At
            // 1050 ms the gap of 50 is not above 80, so the click runs and becomes the new
            // reference.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Time and hash live in the shared debouncer instance, so the next click on any screen
            // using it is compared against this one.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(activity, v, proceedingJoinPoint);
        }
    }

    @Override
    protected int getLayoutId() {
        // A remote layoutType of 1 picks one layout; any other value falls back to the second.
        if (RemoteConfig.getInstance().getAppManagerNotificationConfig().layoutType == 1){
            return R.layout.a9;
        }
        return R.layout.a_;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findViewById(R.id.di).setOnClickListener(this);
        findViewById(R.id.ds).setOnClickListener(this);
        AnalyticsReporter.logContextEvent28();
    }

    @Override
    protected void cancelNotification() {
        // Called by the base startActionActivity and, below Android 12, by the base initView.
        CleanReminderManager.getInstance().cancelAppManagerNotification();
    }

    @Override
    protected void launchActionAndFinish() {
        // Reached from closeNotification when the premium gate fires; it starts the close action
        // instead of just finishing.
        startActionActivity(ExtraKeys.APP_MANAGER_CLOSE_ACTION);
        finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
