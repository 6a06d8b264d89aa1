/*
 * Shows the phone-boost reminder as an activity screen in one of two remote-config layouts. The
 * button label, title and message are filled from FileItem instead of the layout's own text. A tap
 * goes from onClick into onClickAspect, which checks the time and view hash held in the shared
 * ClickDebouncer singleton. If the tap is not dropped, it moves on to handleClick, which either
 * closes through the base class or opens the target screen and finishes. The static block builds
 * the join-point descriptor at class load, before any click can use it.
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

public class PBSNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {

    /**
     * 获得不同的layout文件
     *
     * @return layout文件
     */
    @Override
    protected int getLayoutId() {

        // A style of 1 selects layout ba; every other value, including 0 and negatives, selects
        // bb.
        final int showMode = RemoteConfig.getInstance().getPbsNotificationConfig().style;

        switch (showMode) {
            case 1:
                return R.layout.ba;
            default:
                return R.layout.bb;
        }
    }


    /**
     * 取消push notification
     */
    @Override
    protected void cancelNotification() {
        // Cancellation is owned by CleanReminderManager; this screen only forwards the request.
        CleanReminderManager.getInstance().cancelPbsNotification();
    }

    /**
     * 点击处的处理逻辑
     */
    @Override
    protected void launchActionAndFinish() {
        // Uses the LAUNCH key, whereas the action button sends PBS_NOTIFICATION_CLICK through
        // handleClick.
        startActionActivity(ExtraKeys.PBS_NOTIFICATION_LAUNCH);
        finish();
    }

    /**
     * 处理按钮点击
     *
     * @param v 按钮
     */
    @Override
    public void onClick(View v) {
        // Builds the join point for this execution so that onClickAspect can read the clicked view
        // back out of its arguments.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAspect(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Filled in once by initJoinPoint when the class loads. The static block sits after this null
     * initializer, and must stay there, or Java's text-order static initialization would reset it
     * to null.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("PBSNotificationActivity.java", PBSNotificationActivity.class);
        clickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.notification_activity.PBSNotificationActivity", "android.view.View", "v", "", "void"),
                51);
    }

    static {
        initJoinPoint();
    }

    private static final void onClickAspect(PBSNotificationActivity target,
                                            View view, JoinPoint joinPoint, ClickDebouncer singleClickAspect,
                                            ProceedingJoinPoint joinPoint1) {
        Object[] args = joinPoint1.getArgs();

        View view_ = null;
        // The last View argument wins; with onClick's single parameter, that is the tapped view.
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
                // Example: the stored time is 2000 ms and the same view is tapped at 2200 ms. The
                // gap of 200 lies between 80 and 500, so the tap is ignored. At 2060 ms (60) or
                // 2700 ms (700), it is handled. The stored time only moves on taps that are
                // accepted.
                return;
            }

            // Both values are written to the singleton shared by every screen, so a tap on any
            // other view clears the repeat check for this one.
            ClickDebouncer.setLastClickTime(singleClickAspect, currentTimeMillis);
            ClickDebouncer.setViewHash(singleClickAspect, viewId);
            //具体执行方法
            handleClick(target, view, joinPoint1);
        }

    }

    private static final void handleClick(PBSNotificationActivity target, View view, JoinPoint joinPoint) {
        // Ids other than tn and tp fall through with no action.
        switch (view.getId()) {
            case R.id.tn:
                target.closeNotification();
                break;
            // The action button starts the target screen and finishes this one; the close path
            // above leaves everything to closeNotification.
            case R.id.tp:
                target.startActionActivity(ExtraKeys.PBS_NOTIFICATION_CLICK);
                target.finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findViewById(R.id.tn).setOnClickListener(this);
        // Labels set from FileItem replace the layout text, so R.id.tp is looked up a second time
        // below to set the button caption.
        findViewById(R.id.tp).setOnClickListener(this);
        ((TextView) findViewById(R.id.tp)).setText(FileItem.getPbsButtonText());
        ((TextView) findViewById(R.id.tr)).setText(FileItem.getPbsTitle());
        ((TextView) findViewById(R.id.to)).setText(FileItem.getPbsMessage());
        // Logs one shown event for each initView call.
        AnalyticsReporter.logPbsNotificationShown();
    }
}
