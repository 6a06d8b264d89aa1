/*
 * Handles the button of GuideActivity.PmsTipsDialog. Each click becomes a join point and passes
 * the same time and view-hash filter used elsewhere. Accepted clicks dismiss the dialog and call
 * its dismissCallback, the same two steps the countdown's end takes. It reads the dialog's
 * package-private dismissCallback field directly, which works only from this package.
 */
package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class PmsTipsDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * The dialog whose button this listener serves, fixed at construction.
     */
    final GuideActivity.PmsTipsDialog dialog;

    static {
        initJoinPoints();
    }

    PmsTipsDialogClickListener(GuideActivity.PmsTipsDialog pmsTipsDialog) {
        this.dialog = pmsTipsDialog;
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickJoinPoint = (factory = new Factory("GuideActivity.java", PmsTipsDialogClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity$PmsTipsDialog$1",
                "android.view.View", "v", "", "void"), 239);
    }

    private static final void onClickBody(PmsTipsDialogClickListener listener, View v, JoinPoint joinPoint) {
        // Dismissing also stops the countdown and removes its listeners, so its end cannot fire
        // the callback a second time. The callback is then called once here, even if the dialog
        // was already hidden.
        listener.dialog.dismiss();
        if (listener.dialog.dismissCallback != null) {
            listener.dialog.dismissCallback.onDismissed();
        }
    }

    private static final void onClickDebounced(PmsTipsDialogClickListener listener, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // Arguments come from makeJP in onClick, normally just the clicked view. A null view is
        // skipped, and nothing happens.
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
            // Drop a repeated click on the same view that comes 80 to 500 ms after the last one
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Recorded only when the click is accepted, so a burst of dropped clicks is still
            // measured from the first accepted one.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickDebounced(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
