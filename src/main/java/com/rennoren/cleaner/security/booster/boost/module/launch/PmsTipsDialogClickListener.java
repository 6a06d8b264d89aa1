package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import g.a.a.a;
import g.a.a.c_2;
import g.a.b.b.b;

import java.util.Calendar;

/**
 * Click handler for the tips dialog button. A click takes the same path as the countdown ending:
 * dismiss, then dismissCallback.
 */
class PmsTipsDialogClickListener implements View.OnClickListener {
    private static a.a_2 onClickJoinPoint = null;

    final GuideActivity.PmsTipsDialog dialog;

    static {
        initJoinPoints();
    }

    PmsTipsDialogClickListener(GuideActivity.PmsTipsDialog pmsTipsDialog) {
        this.dialog = pmsTipsDialog;
    }

    private static void initJoinPoints() {
        b factory;
        onClickJoinPoint = (factory = new b("GuideActivity.java", PmsTipsDialogClickListener.class))
                .e("method-execution",
                factory.d("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity$PmsTipsDialog$1",
                "android.view.View", "v", "", "void"), 239);
    }

    private static final void onClickBody(PmsTipsDialogClickListener listener, View v, a joinPoint) {
        // dismiss stops the countdown and removes its listeners, so the callback runs here once
        // and not again from the animator.
        listener.dialog.dismiss();
        if (listener.dialog.dismissCallback != null) {
            listener.dialog.dismissCallback.onDismissed();
        }
    }

    /**
     * Same debounce rule as the dialogs' own handlers. A click dropped within the window leaves
     * the stored time unchanged, so the next click is measured from the last accepted one.
     */
    private static final void onClickDebounced(PmsTipsDialogClickListener listener, View v, a joinPoint,
            ClickDebouncer debouncer, c_2 proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.a();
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
                    && hashCode == ClickDebouncer.getLastViewHash(debouncer)) {
                return;
            }
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setLastViewHash(debouncer, hashCode);
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        a joinPoint = b.b(onClickJoinPoint, this, this, v);
        onClickDebounced(this, v, joinPoint, ClickDebouncer.aspectOf(), (c_2) joinPoint);
    }
}
