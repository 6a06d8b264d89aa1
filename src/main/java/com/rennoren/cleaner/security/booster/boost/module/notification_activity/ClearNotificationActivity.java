/*
 * Shows the junk-clean reminder popup with the current junk size in its message. initView
 * initializes BoostStatusManager, reads its junk size, formats it with one decimal and renders the
 * resulting string through Html.fromHtml. Clicks pass from onClick into debounceClick, where the
 * shared ClickDebouncer drops quick repeats on the same view. handleClick then either closes, or
 * cancels the notification and launches the clear action.
 */
package com.rennoren.cleaner.security.booster.boost.module.notification_activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.SizeFormatter;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class ClearNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {
    /**
     * Built in the static block and reused by every onClick to create its join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("ClearNotificationActivity.java", ClearNotificationActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.notification_activity.ClearNotificationActivity",
                "android.view.View", "v", "", "void"), 57);
    }

    /**
     * h7 goes through the base closeNotification and its gate. h6 starts the clear action, which
     * cancels this notification first, and then finishes.
     */
    private static final void handleClick(ClearNotificationActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.h7:
                activity.closeNotification();
                break;
            case R.id.h6:
                activity.startActionActivity(ExtraKeys.CLEAR_ACTION);
                activity.finish();
                break;
            default:
                break;
        }
    }

    // 忽略 80~500ms 内对同一视图的重复点击
    private static final void debounceClick(ClearNotificationActivity activity, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // Uses the last View among the join point's arguments; a null v finds none and the click
        // is dropped.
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
            // Both bounds are strict, so gaps of exactly 80 or 500 ms count as new clicks.
            // Example: last at 5000 ms and new at 5500 ms on the same view gives 500, which is not
            // below 500, so the click runs.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Stored only for accepted clicks, on the debouncer shared with the other popups.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(activity, v, proceedingJoinPoint);
        }
    }

    @Override
    protected int getLayoutId() {
        // A remote layoutType of 1 picks one layout; otherwise the default is used.
        if (RemoteConfig.getInstance().getClearNotificationConfig().layoutType == 1){
            return R.layout.an;
        }
        return R.layout.ao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs before the junk size is read below, so the read follows initialization.
        BoostStatusManager.getInstance().initialize();

        findViewById(R.id.h7).setOnClickListener(this);
        findViewById(R.id.h6).setOnClickListener(this);
        TextView textView = findViewById(R.id.h8);
        // The formatted size is inserted into R.string.dg, and Html.fromHtml turns any markup in
        // that string into styled text.
        textView.setText(Html.fromHtml(getString(R.string.dg, SizeFormatter.formatBytesOneDecimal((Long) BoostStatusManager.getInstance().getJunkSize().getValue()))));
        AnalyticsReporter.logContextEvent53();
    }

    @Override
    protected void cancelNotification() {
        // Called from startActionActivity and, below Android 12, from the base initView.
        CleanReminderManager.getInstance().cancelClearNotification();
    }

    @Override
    protected void launchActionAndFinish() {
        // Reached when closeNotification's gate triggers: it launches the clear close action
        // instead of simply finishing.
        startActionActivity(ExtraKeys.CLEAR_CLOSE_ACTION);
        finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
