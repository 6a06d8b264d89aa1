/*
 * Shows the large-file reminder as an activity screen with a close button and an action button.
 * Its layout is picked from remote config. Each tap goes from onClick through onClickAspect, which
 * drops quick repeat taps using the time and view hash kept in the shared ClickDebouncer
 * singleton. It then goes to handleClick, which dispatches on the view id. The static join-point
 * descriptor is built when the class loads, so it exists before the first click needs it in
 * onClick.
 */
package com.rennoren.cleaner.security.booster.boost.module.notification_activity;

import android.os.Bundle;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class LargeFileNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {


    /**
     * 获取显示界面
     *
     * @return 界面不同
     */
    @Override
    protected int getLayoutId() {
        // A style of 1 picks layout b3; any other value, such as 0 or 2, falls to the default b4.
        final int showMode = RemoteConfig.getInstance().getLargeFileNotificationConfig().style;

        switch (showMode) {
            case 1:
                return R.layout.b3;
            default:
                return R.layout.b4;
        }
    }

    /**
     * 取消notification
     */
    @Override
    protected void cancelNotification() {
        // Delegates to the shared reminder manager, so the large-file notification is cancelled
        // there rather than by this screen.
        CleanReminderManager.getInstance().cancelLargeFileNotification();
    }

    /**
     * 打开对应的页面
     */
    @Override
    protected void launchActionAndFinish() {
        // Passes the LAUNCH key, not the CLICK key that handleClick sends when the action button
        // is tapped.
        startActionActivity(ExtraKeys.LARGE_FILE_NOTIFICATION_LAUNCH);
        finish();
    }

    /**
     * 处理按钮点击
     *
     * @param v 按钮
     */
    @Override
    public void onClick(View v) {
        // Wraps this call in an AspectJ join point whose single argument is the clicked view, then
        // hands it to the debounce check instead of acting here.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAspect(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Assigned only by initJoinPoint from the static block below. The block must stay after this
     * declaration, because Java runs static initializers in text order and this null initializer
     * would otherwise overwrite the descriptor.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("LargeFileNotificationActivity.java", LargeFileNotificationActivity.class);
        clickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.notification_activity.LargeFileNotificationActivity", "android.view.View", "v", "", "void"),
                46);
    }

    private static final void onClickAspect(LargeFileNotificationActivity target,
            View view, JoinPoint joinPoint, ClickDebouncer singleClickAspect,
            ProceedingJoinPoint joinPoint1) {
        Object[] args = joinPoint1.getArgs();

        View view_ = null;
        // Keeps the last View among the join point arguments; onClick supplies exactly one, and if
        // it were null nothing is handled.
        for (Object arg : args) {
            if (arg instanceof View) {
                view_ = (View) arg;
            }
        }

        if (view_ != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            int viewId = view_.hashCode();
            //同一视图在80到500毫秒内的重复点击直接忽略
            if (currentTimeMillis - ClickDebouncer.getLastClickTime(singleClickAspect)>80&&  (currentTimeMillis - ClickDebouncer.getLastClickTime(singleClickAspect) < 500 && viewId == ClickDebouncer.getViewHash(singleClickAspect))) {
                // Example: the last accepted tap on this view was at 1000 ms. A tap at 1300 ms
                // gives 300, inside the open range 80 to 500, so it is dropped. A tap at 1050 ms
                // (50) or 1600 ms (600) goes through. Dropped taps leave the stored time
                // unchanged.
                return;
            }
            // The time and hash live in the singleton, so the window is shared with every screen
            // using ClickDebouncer, and a tap on another view resets it.
            ClickDebouncer.setLastClickTime(singleClickAspect,currentTimeMillis);
            ClickDebouncer.setViewHash(singleClickAspect, viewId);

            //具体执行方法
            handleClick(target, view, joinPoint1);
        }

    }

    private static final void handleClick(LargeFileNotificationActivity target, View view, JoinPoint joinPoint) {
        // Only the two button ids act; any other id is ignored.
        switch (view.getId()) {
            case R.id.oo:
                target.closeNotification();
                break;
            case R.id.oq:
                // The action button opens the target screen with the CLICK key and then finishes,
                // while the close button above only calls the base closeNotification.
                target.startActionActivity(ExtraKeys.LARGE_FILE_NOTIFICATION_CLICK);
                target.finish();
                break;
        }
    }

    static  {
        initJoinPoint();
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both buttons use this activity as their listener, so every tap reaches onClick and the
        // debounce check.
        findViewById(R.id.oo).setOnClickListener(this);
        findViewById(R.id.oq).setOnClickListener(this);
        AnalyticsReporter.logLargeFileNotificationShown();
    }

}
