/*
 * Shows the clipboard reminder popup, a screen with one close control and one action control built
 * on BaseNotificationActivity. A click reaches onClick, becomes an AspectJ join point and is
 * checked by debounceClick against the shared ClickDebouncer. Accepted clicks go to handleClick.
 * There hl takes the base close path, and hk launches the clipboard action after its notification
 * is cancelled.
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

public class ClipboardNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {
    /**
     * Set once by initJoinPoints in the static block; onClick builds each join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("ClipboardNotificationActivity.java", ClipboardNotificationActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.notification_activity.ClipboardNotificationActivity",
                "android.view.View", "v", "", "void"), 46);
    }

    /**
     * Ids without a case fall to default and do nothing.
     */
    private static final void handleClick(ClipboardNotificationActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.hl:
                activity.closeNotification();
                break;
            case R.id.hk:
                activity.startActionActivity(ExtraKeys.CLIPBOARD_ACTION);
                // Finishes the popup once the action has been started.
                activity.finish();
                break;
            default:
                break;
        }
    }

    // 忽略 80~500ms 内对同一视图的重复点击
    private static final void debounceClick(ClipboardNotificationActivity activity, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // Finds the View passed to onClick among the join point's arguments; with a null v nothing
        // is handled.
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
            // Example: last click at 0 ms and the same view clicked at 100 ms gives a gap of 100,
            // which is in range, so it returns. A different view clicked at 100 ms has another
            // hash and goes through.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Only accepted clicks refresh the stored time and hash.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(activity, v, proceedingJoinPoint);
        }
    }

    @Override
    protected int getLayoutId() {
        // A remote layoutType of 1 selects one layout; any other value selects the other.
        if (RemoteConfig.getInstance().getClipboardNotificationConfig().layoutType == 1){
            return R.layout.as;
        }
        return R.layout.at;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base setup runs first, before the two listeners are attached.
        super.initView(savedInstanceState);

        findViewById(R.id.hl).setOnClickListener(this);
        findViewById(R.id.hk).setOnClickListener(this);
        AnalyticsReporter.logContextEvent02();
    }

    @Override
    protected void cancelNotification() {
        // Called from startActionActivity and, below Android 12, from the base initView.
        CleanReminderManager.getInstance().cancelClipboardNotification();
    }

    @Override
    protected void launchActionAndFinish() {
        // Used when the base gate fires on close: it starts the clipboard close action, then
        // finishes.
        startActionActivity(ExtraKeys.CLIPBOARD_CLOSE_ACTION);
        finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
