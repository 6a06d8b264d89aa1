/*
 * Shows the saving reminder as an activity screen in a layout chosen by remote config, with its
 * message text taken from FileItem. A tap travels from onClick through onClickAspect, which drops
 * quick repeats of the same view using the time and hash stored in the shared ClickDebouncer
 * singleton. Accepted taps go on to handleClick, which either closes through the base class or
 * opens the target screen with the CLICK key and finishes. The join-point descriptor used by
 * onClick is created in the static block when the class loads.
 */
package com.rennoren.cleaner.security.booster.boost.module.notification_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.FileItem;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class SavingNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {

    /**
     * 显示方式
     *
     * @return 显示方式不同
     */
    @Override
    protected int getLayoutId() {
        // A style of 1 gives layout bm; any other value, for example 0 or 3, gives bn.
        final int showMode = RemoteConfig.getInstance().getSavingNotificationConfig().style;

        switch (showMode) {
            case 1:
                return R.layout.bm;
            default:
                return R.layout.bn;
        }
    }

    /**
     * 取消push
     */
    @Override
    protected void cancelNotification() {
        // The saving notification is cancelled through the shared reminder manager.
        CleanReminderManager.getInstance().cancelSavingNotification();
    }

    /**
     * 处理对应的点击逻辑
     */
    @Override
    protected void launchActionAndFinish() {
        // Sends the LAUNCH key, distinct from SAVING_NOTIFICATION_CLICK, which only the action
        // button sends.
        startActionActivity(ExtraKeys.SAVING_NOTIFICATION_LAUNCH);
        finish();
    }

    /**
     * 处理按钮点击
     *
     * @param v 按钮
     */
    @Override
    public void onClick(View v) {
        // Packs the view into a join point and defers to the debounce wrapper rather than acting
        // directly.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAspect(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Assigned by initJoinPoint during class loading. This declaration must stay ahead of the
     * static block, since Java runs static initializers in text order and a later null initializer
     * would erase it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("SavingNotificationActivity.java", SavingNotificationActivity.class);
        clickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.notification_activity.SavingNotificationActivity", "android.view.View", "v", "", "void"),
                53);
    }

    static {
        initJoinPoint();
    }

    private static final void onClickAspect(SavingNotificationActivity target,
            View view, JoinPoint joinPoint, ClickDebouncer singleClickAspect,
            ProceedingJoinPoint joinPoint1) {
        Object[] args = joinPoint1.getArgs();

        View view_ = null;
        // The last View in the arguments is taken, which is the tapped view for onClick.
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
                // Example: with a last accepted tap at 3000 ms, the same view tapped at 3400 ms
                // (gap 400) is skipped. A tap at 3070 ms (70) or 3500 ms (500, not below 500) is
                // handled. Skipped taps keep the old time.
                return;
            }

            // The stored time and hash are shared across every screen using the singleton.
            ClickDebouncer.setLastClickTime(singleClickAspect, currentTimeMillis);
            ClickDebouncer.setViewHash(singleClickAspect, viewId);
            //具体执行方法
            handleClick(target, view, joinPoint1);
        }

    }

    private static final void handleClick(SavingNotificationActivity target, View view, JoinPoint joinPoint) {
        // Only x0 and x2 act; any other id does nothing.
        switch (view.getId()) {
            case R.id.x0:
                target.closeNotification();
                break;
            // Opens the target screen and finishes; the close button above only calls
            // closeNotification.
            case R.id.x2:
                target.startActionActivity(ExtraKeys.SAVING_NOTIFICATION_CLICK);
                target.finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.x4)).setText(FileItem.getSavingMessage());
        // This activity listens for both buttons, so every tap passes the debounce check.
        findViewById(R.id.x0).setOnClickListener(this);
        findViewById(R.id.x2).setOnClickListener(this);
       // Logs a shown event once per initView call.
       AnalyticsReporter.logSavingNotificationShown();
    }
}
