/*
 * Shows the charging reminder popup, which first plays a three-second loading animation and then
 * swaps in its full content. initView wires three controls and posts startProgressAnimation to the
 * loading container. The animator drives the progress bar and text, and its end listener hides the
 * loading view and reveals the full one. Clicks go through onClick into debounceClick, which
 * filters repeats with the shared ClickDebouncer before handleClick acts on them. onDestroy
 * detaches and cancels the animator so that its callbacks no longer touch the views.
 */
package com.rennoren.cleaner.security.booster.boost.module.notification_activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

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

public class ChargeNotificationActivity extends BaseNotificationActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Created in startProgressAnimation and null until the posted runnable runs, hence the null
     * check in onDestroy.
     */
    private ValueAnimator progressAnimator;
    private ProgressBar progressBar;
    private AppCompatTextView progressText;
    /**
     * When the progress animation ends, fullContainer is shown and loadingContainer is hidden.
     */
    private ViewGroup fullContainer,loadingContainer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("ChargeNotificationActivity.java", ChargeNotificationActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.notification_activity.ChargeNotificationActivity",
                "android.view.View", "v", "", "void"), 71);
    }

    /**
     * g4 closes through the base gate logic, g2 cancels the charge notification and starts its
     * action, and g7 only finishes; g7 then falls into default, which does nothing.
     */
    private static final void handleClick(ChargeNotificationActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.g4:
                activity.closeNotification();
                break;
            case R.id.g2:
                activity.startActionActivity(ExtraKeys.CHARGE_ACTION);
                activity.finish();
                break;
            case R.id.g7:
                activity.finish();
            default:
                break;
        }
    }

    // 忽略 80~500ms 内对同一视图的重复点击
    private static final void debounceClick(ChargeNotificationActivity activity, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // Picks the View argument from the join point, the last one if there are several; without
        // one the click is ignored.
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
            // Example: a click on the same view 300 ms after the last accepted one falls in range
            // and is dropped. One 600 ms later passes and replaces the stored time and hash.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // State is written only for accepted clicks, into the debouncer shared with the other
            // popups.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(activity, v, proceedingJoinPoint);
        }
    }

    @Override
    protected int getLayoutId() {
        // A remote layoutType of 1 picks one layout; any other value picks the other.
        if (RemoteConfig.getInstance().getChargeNotificationConfig().layoutType == 1){
            return R.layout.aj;
        }
        return R.layout.ak;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first, so the window placement and feature flag are ready before these views are
        // wired.
        super.initView(savedInstanceState);

        fullContainer = findViewById(R.id.g3);

        findViewById(R.id.g4).setOnClickListener(this);
        findViewById(R.id.g2).setOnClickListener(this);
        findViewById(R.id.g7).setOnClickListener(this);
        progressBar = findViewById(R.id.g8);
        progressText = findViewById(R.id.gb);
        loadingContainer = findViewById(R.id.g6);
        // Posted so the animation starts from the view's message queue after initView returns, not
        // during setup.
        loadingContainer.post(new Runnable() {
            @Override
            public void run() {
                startProgressAnimation();
            }
        });
        AnalyticsReporter.logContextEvent40();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel, because cancelling a ValueAnimator invokes
        // onAnimationEnd. That would otherwise change container visibility on a destroyed screen.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
        }
    }

    @Override
    protected void cancelNotification() {
        CleanReminderManager.getInstance().cancelChargeNotification();
    }

    @Override
    protected void launchActionAndFinish() {
        // Reached when the base gate fires on close: it starts the charge close action, then
        // finishes.
        startActionActivity(ExtraKeys.CHARGE_CLOSE_ACTION);
        finish();
    }
    private void startProgressAnimation() {
        // Counts from 1 to 100 over 3000 ms. Each update writes the same value to the bar and,
        // through the R.string.pj format, to the text.
        progressAnimator = ValueAnimator.ofInt(1, 100);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                progressBar.setProgress(progress);
                progressText.setText(getString(R.string.pj, progress));
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loadingContainer.setVisibility(View.GONE);
                // Requests a new layout pass after hiding the loading view, before the full
                // container is shown.
                loadingContainer.requestLayout();
                fullContainer.setVisibility(View.VISIBLE);
            }
        });
        progressAnimator.setDuration(3000);
        progressAnimator.start();
    }
}
