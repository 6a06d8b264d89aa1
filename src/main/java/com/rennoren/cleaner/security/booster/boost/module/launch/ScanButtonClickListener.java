/*
 * Handles the main button on the scan splash: a tap logs which flow is active, opens either the
 * alternate or the default scan screen according to the activity's useAlternateFlow flag, and
 * finishes the splash. onClick packs the view into a join point, and onDebouncedClick pulls it
 * back out. It then filters repeats against the ClickDebouncer state, which is shared with the
 * skip listener, and only then calls handleClick.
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

class ScanButtonClickListener implements View.OnClickListener {
    final SplashScanActivity activity;

    ScanButtonClickListener(SplashScanActivity splashScanActivity) {
        this.activity = splashScanActivity;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SplashScanActivity.java", ScanButtonClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.launch.SplashScanActivity$2", "android.view.View", "v", "", "void"), 71);
    }


    private static final void handleClick(ScanButtonClickListener scanButtonClickListener, View view, JoinPoint point) {

        // The analytics label is "C" when the alternate flow is on and "B" otherwise, matching the
        // screen opened next.
        AnalyticsReporter.logSplashScanClick(scanButtonClickListener.activity.useAlternateFlow ? "C" : "B");
        if (scanButtonClickListener.activity.useAlternateFlow) {
            ActivityRouter.openAlternateScan(scanButtonClickListener.activity, true);
        } else {
            ActivityRouter.openDefaultScan(scanButtonClickListener.activity, true);
        }

        // Finishing after starting the next screen removes the splash from the back stack, so
        // going back from the scan screen does not return here.
        scanButtonClickListener.activity.finish();
    }

    private static final void onDebouncedClick(ScanButtonClickListener scanButtonClickListener, View view,
                                               JoinPoint point, ClickDebouncer clickDebouncer,
                                               ProceedingJoinPoint proceedingJoinPoint) {
        View v = null;

        for (Object o : proceedingJoinPoint.getArgs()) {
            if (o instanceof View) {
                v = (View) o;
            }
        }
        if (v != null) {
            // ignore a repeated click on the same view between 80 and 500 ms after the last one
            long timestamp = Calendar.getInstance().getTimeInMillis();
            int viewHash = v.hashCode();
            // A click is skipped only when both the timing window and the view hash match. On a
            // skip the stored time and hash are left untouched, so the window keeps counting from
            // the last accepted click.
            if (timestamp - ClickDebouncer.getLastClickTime(clickDebouncer) > 80L
                    && timestamp - ClickDebouncer.getLastClickTime(clickDebouncer) < 500L
                    && viewHash == ClickDebouncer.getViewHash(clickDebouncer)) {
                return;
            }

            // Both values are written before handleClick, so a second tap that arrives while the
            // next screen is opening is measured against this one.
            ClickDebouncer.setLastClickTime(clickDebouncer, timestamp);
            ClickDebouncer.setViewHash(clickDebouncer, viewHash);

            handleClick(scanButtonClickListener, view, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        onDebouncedClick(this, v, point, ClickDebouncer.getInstance(), (ProceedingJoinPoint) point);
    }
}
