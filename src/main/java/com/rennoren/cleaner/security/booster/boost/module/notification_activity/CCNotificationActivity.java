/*
 * Presents the CC reminder popup, filling its title, body and button with text from
 * LocalizedStrings and wiring one close control and one action control. Clicks enter onClick,
 * which builds an AspectJ join point around the view and passes it to debounceClick. That method
 * checks the shared ClickDebouncer and calls handleClick only for clicks that are not repeats.
 * Closing follows the base class's gate logic, with the CC close action as its close-time action.
 */
package com.rennoren.cleaner.security.booster.boost.module.notification_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.LocalizedStrings;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class CCNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {
    /**
     * Created once in the static block; onClick needs it to be set before the first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("CCNotificationActivity.java", CCNotificationActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.notification_activity.CCNotificationActivity",
                "android.view.View", "v", "", "void"), 51);
    }

    /**
     * The close id defers to the base closeNotification. The action id cancels the CC
     * notification, starts the action and finishes. Unknown ids are ignored.
     */
    private static final void handleClick(CCNotificationActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.fm:
                activity.closeNotification();
                break;
            case R.id.fo:
                activity.startActionActivity(ExtraKeys.CC_ACTION);
                activity.finish();
                break;
            default:
                break;
        }
    }

    // 忽略 80~500ms 内对同一视图的重复点击
    private static final void debounceClick(CCNotificationActivity activity, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // Scans the join point's arguments for a View and keeps the last match; finding none, as
        // with a null v, means the click is not handled.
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
            // A repeat is the same view hash with a gap strictly between 80 and 500 ms. Example: a
            // previous click at 2000 ms and a new one at 2079 ms give a gap of 79, which is not
            // above 80, so the click is handled and recorded.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Only accepted clicks update the stored time, so a dropped click does not extend the
            // window.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(activity, v, proceedingJoinPoint);
        }
    }

    @Override
    protected int getLayoutId() {
        // A remote layoutType of 1 selects one layout; anything else selects the other.
        if (RemoteConfig.getInstance().getCcNotificationConfig().layoutType == 1){
            return R.layout.ae;
        }
        return R.layout.af;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first so the window, feature flag and panels are set before this screen wires its
        // views.
        super.initView(savedInstanceState);

        findViewById(R.id.fm).setOnClickListener(this);
        findViewById(R.id.fo).setOnClickListener(this);

        // Casting findViewById results to TextView requires both layouts to provide these ids as
        // text views.
        TextView textViewContent = findViewById(R.id.fq);
        textViewContent.setText(LocalizedStrings.getTextGroupTwo());

        TextView textViewTitle = findViewById(R.id.fn);
        textViewTitle.setText(LocalizedStrings.getTextGroupOne());

        // This is the same R.id.fo view registered as the action control above, now given its
        // label.
        TextView boostButton = findViewById(R.id.fo);
        boostButton.setText(LocalizedStrings.getTextGroupEight());
        AnalyticsReporter.logContextEvent10();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void cancelNotification() {
        // Used by startActionActivity and, below Android 12, by the base initView.
        CleanReminderManager.getInstance().cancelCcNotification();
    }

    @Override
    protected void launchActionAndFinish() {
        // Reached when closeNotification's gate triggers: it starts the CC close action and then
        // finishes.
        startActionActivity(ExtraKeys.CC_CLOSE_ACTION);
        finish();
    }
}
