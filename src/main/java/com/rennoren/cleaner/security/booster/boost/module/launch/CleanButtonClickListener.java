/*
 * Handles the skip text on the scan splash: a tap opens the main route with the activity's launch
 * intent, finishes the activity and logs the skip. onClick wraps the clicked view into a join
 * point built from the static signature. onDebouncedClick reads the view back out of that join
 * point and checks it against the ClickDebouncer singleton, whose last click time and view hash
 * are shared with every other caller of getInstance. Only if the click passes that check does
 * handleClick run.
 */
package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class CleanButtonClickListener implements View.OnClickListener {
    final SplashScanActivity activity;

    CleanButtonClickListener(SplashScanActivity splashScanActivity) {
        this.activity = splashScanActivity;
    }

    /**
     * Describes the onClick signature once per class, so each click only has to attach its target
     * and argument.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SplashScanActivity.java", CleanButtonClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.launch.SplashScanActivity$3", "android.view.View", "v", "", "void"), 84);
    }


    private static final void handleClick(CleanButtonClickListener cleanButtonClickListener, View view, JoinPoint point) {
        ActivityRouter.openMain(cleanButtonClickListener.activity, cleanButtonClickListener.activity.getIntent());
        cleanButtonClickListener.activity.finish();
        AnalyticsReporter.logSplashScanSkip();
    }

    private static final void onDebouncedClick(CleanButtonClickListener cleanButtonClickListener, View v, JoinPoint point,
                                               ClickDebouncer clickDebouncer, ProceedingJoinPoint pjp) {
        View v2 = null;
        // The last View among the join point's arguments wins; if none is found, the click is
        // ignored entirely.
        for (Object arg : pjp.getArgs()) {
            if (arg instanceof View) {
                v2 = (View) arg;
            }
        }
        if (v2 != null) {
            // ignore a repeated click on the same view between 80 and 500 ms after the last one
            long now = Calendar.getInstance().getTimeInMillis();
            int viewHash = v2.hashCode();

            // Example: a click on a view at 1000 ms and another on the same view at 1200 ms gives
            // a gap of 200, inside 80..500, so the second is dropped and the stored time stays
            // 1000. A gap of 50 or 600, or a different view hash, goes through and overwrites both
            // stored values.
            if (now - ClickDebouncer.getLastClickTime(clickDebouncer) > 80 &&
                    now - ClickDebouncer.getLastClickTime(clickDebouncer) < 500 &&
                    viewHash == ClickDebouncer.getViewHash(clickDebouncer)) {
                return;
            }

            ClickDebouncer.setLastClickTime(clickDebouncer, now);
            ClickDebouncer.setViewHash(clickDebouncer, viewHash);

            handleClick(cleanButtonClickListener, v, pjp);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        onDebouncedClick(this, v, point, ClickDebouncer.getInstance(), (ProceedingJoinPoint) point);
    }
}
