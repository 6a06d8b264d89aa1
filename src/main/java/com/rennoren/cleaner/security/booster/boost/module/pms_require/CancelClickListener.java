/*
 * Handles the cancel button of PmsRequreDialog. onClick builds an AspectJ join point for the click
 * and passes it to debounceClick. debounceClick drops a quick repeat on the same view, using the
 * timestamp and view hash kept on the ClickDebouncer from getInstance, and otherwise runs
 * performCancel. performCancel calls the dialog's optional cancel listener and only then dismisses
 * the dialog.
 */
package com.rennoren.cleaner.security.booster.boost.module.pms_require;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The dialog whose cancelListener and dismiss this listener uses; set once in the constructor.
     */
    final PmsRequreDialog dialog;

    CancelClickListener(PmsRequreDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses whether or not a cancel listener is set; with none, the click only closes the
     * dialog.
     */
    private static final void performCancel(CancelClickListener instance, View view, JoinPoint joinPoint) {
        if (instance.dialog.cancelListener != null) {
            instance.dialog.cancelListener.onClick(view);
        }
        instance.dialog.dismiss();
    }

    private static final void debounceClick(CancelClickListener instance, View view, JoinPoint joinPoint, ClickDebouncer aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View v = null;
        // The last View among the join point's arguments is used. onClick passes its own view as
        // the only argument, so a null view finds none and the click is dropped at the check
        // below.
        for (Object arg : args) {
            if (arg instanceof View) {
                v = (View) arg;
            }
        }
        if (v == null) {
            return;
        }
        long timestamp = Calendar.getInstance().getTimeInMillis();
        int hash = v.hashCode();
        // Ignore a repeated click on the same view shortly after the previous one
        if (timestamp - ClickDebouncer.getLastClickTime(aspect) > 80L
                && timestamp - ClickDebouncer.getLastClickTime(aspect) < 500L
                && hash == ClickDebouncer.getViewHash(aspect)) {
            // Example: a previous click on the same view at 10,000 ms and this one at 10,300 gives
            // 300, which lies between 80 and 500, so this click is dropped; at 10,600 the
            // difference is 600 and the click goes through.
            return;
        }
        // Time and hash are stored before the cancel runs, so the next click is measured against
        // this one.
        ClickDebouncer.setLastClickTime(aspect, timestamp);
        ClickDebouncer.setViewHash(aspect, hash);
        performCancel(instance, view, proceedingJoinPoint);
    }

    /**
     * Builds the static join-point descriptor that Factory.makeJP in onClick needs. The static
     * block runs it once when the class loads, so ajc$tjp_0 is set before any click.
     */
    private static void ajc$preClinit() {
        Factory bVar = new Factory("PmsRequreDialog.java", CancelClickListener.class);
        ajc$tjp_0 = bVar.makeSJP("method-execution", bVar.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequreDialog$3", "android.view.View", "view", "", "void"), 142);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        debounceClick(this, view, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
