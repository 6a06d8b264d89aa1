/*
 * Shows the Wi-Fi test reminder as an activity screen whose layout style comes from remote config.
 * It offers a close button and an action button. Each tap passes from onClick into onClickAspect,
 * which uses the shared ClickDebouncer singleton's stored time and view hash to drop quick
 * repeats. It then reaches handleClick, which dispatches on the view id. The class's static block
 * prepares the join-point descriptor before any onClick can run.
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

public class WifiTestNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {

    /**
     * 获取不同style页面
     *
     * @return 不同style
     */
    @Override
    protected int getLayoutId() {
        // Style 1 maps to layout bv; every other value, such as 0 or 2, maps to bw.
        final int showMode = RemoteConfig.getInstance().getWifiTestNotificationConfig().style;
        switch (showMode) {
            case 1:
                return R.layout.bv;
            default:
                return R.layout.bw;
        }
    }

    /**
     * 取消push
     */
    @Override
    protected void cancelNotification() {
        // Delegates cancellation of the Wi-Fi test notification to CleanReminderManager.
        CleanReminderManager.getInstance().cancelWifiTestNotification();
    }

    /**
     * 退出此页面，处理内部逻辑
     */
    @Override
    protected void launchActionAndFinish() {
        // Passes the LAUNCH key, whereas a tap on the action button passes
        // WIFI_TEST_NOTIFICATION_CLICK.
        startActionActivity(ExtraKeys.WIFI_TEST_NOTIFICATION_LAUNCH);
        finish();
    }

    /**
     * 处理按钮点击
     *
     * @param v 按钮
     */
    @Override
    public void onClick(View v) {
        // Builds a join point holding the tapped view and lets onClickAspect decide whether to
        // handle it.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAspect(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Set once by initJoinPoint when the class loads. It has to be declared before the static
     * block, because Java initializes statics in text order and this null would otherwise
     * overwrite it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("WifiTestNotificationActivity.java", WifiTestNotificationActivity.class);
        clickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.notification_activity.WifiTestNotificationActivity", "android.view.View", "v", "", "void"),
                47);
    }

    static {
        initJoinPoint();
    }

    private static final void onClickAspect(WifiTestNotificationActivity target,
                                            View view, JoinPoint joinPoint, ClickDebouncer singleClickAspect,
                                            ProceedingJoinPoint joinPoint1) {
        Object[] args = joinPoint1.getArgs();

        View view_ = null;
        // Takes the last View argument, the clicked view for onClick.
        for (Object arg : args) {
            if (arg instanceof View) {
                view_ = (View) arg;
            }
        }

        if (view_ != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            int viewId = view_.hashCode();

            //同一视图在80到500毫秒内的重复点击直接忽略
            if (currentTimeMillis - ClickDebouncer.getLastClickTime(singleClickAspect) > 80 && (currentTimeMillis - ClickDebouncer.getLastClickTime(singleClickAspect) < 500 && viewId == ClickDebouncer.getViewHash(singleClickAspect))) {
                // Example: the last accepted tap on this view was at 7000 ms. A tap at 7300 ms
                // (300) is dropped, while taps at 7080 ms (80, not above 80) or 7800 ms (800) are
                // handled. Dropped taps leave the stored time as it was.
                return;
            }

            // Stored in the singleton, so taps on any screen or view reset this check.
            ClickDebouncer.setLastClickTime(singleClickAspect, currentTimeMillis);
            ClickDebouncer.setViewHash(singleClickAspect, viewId);
            //具体执行方法
            handleClick(target, view, joinPoint1);
        }

    }

    private static final void handleClick(WifiTestNotificationActivity target, View view, JoinPoint joinPoint) {
        // Ids other than a5v and a5x are ignored.
        switch (view.getId()) {
            case R.id.a5v:
                target.closeNotification();
                break;
            // The action button opens the target screen and finishes; the close button only calls
            // closeNotification.
            case R.id.a5x:
                target.startActionActivity(ExtraKeys.WIFI_TEST_NOTIFICATION_CLICK);
                target.finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both buttons route through onClick and its debounce check.
        findViewById(R.id.a5v).setOnClickListener(this);
        findViewById(R.id.a5x).setOnClickListener(this);
        // Logs one shown event for each initView call.
        AnalyticsReporter.logWifiTestNotificationShown();
    }
}
