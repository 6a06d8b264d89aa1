/*
 * Handles taps on WidgetActivity's a5c view by making the activity's a5o panel visible and logging
 * that the add guide was shown, with a click debounce in front. onClick wraps its View argument in
 * an AspectJ join point built from a static part prepared once in the class initializer.
 * debounceClick then pulls the View back out of the join point's arguments and compares it with
 * the time and view hash held in the ClickDebouncer. Only a click that passes that check reaches
 * showAddPanel.
 */
package com.rennoren.cleaner.security.booster.boost.module.widget;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class AddWidgetClickListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Runs once at class load, so clickJoinPoint is set before any onClick can read it.
        initJoinPoints();
    }

    final WidgetActivity activity;
    AddWidgetClickListener(WidgetActivity activity){
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WidgetActivity.java", AddWidgetClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.widget.WidgetActivity$3", "android.view.View", "v", "", "void"), 100);
    }


    private static final void showAddPanel(AddWidgetClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Shows the same a5o panel that WidgetAddDialog's confirm callback shows, and logs the
        // same event, so both routes end in one state.
        listener.activity.findViewById(R.id.a5o).setVisibility(View.VISIBLE);
        AnalyticsReporter.logAddGuideShown();
    }

    private static final void debounceClick(AddWidgetClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint, ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;

        // The loop keeps the last View among the arguments. The join point is built with v as its
        // only argument, so clickedView is v, and the null check only matters for a join point
        // that carries no View.
        for (Object o : args) {
            if (o instanceof View) {
                clickedView = (View) o;
            }
        }

        if (clickedView != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            int viewHash = clickedView.hashCode();
            // a repeated click on the same view 80-500 ms after the last one is ignored
            if (now - ClickDebouncer.getLastClickTime(debouncer) <= 80L || now - ClickDebouncer.getLastClickTime(debouncer) >= 500L ||  viewHash != ClickDebouncer.getViewHash(debouncer)) {
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, viewHash);
                // Stored state changes only when a click passes. For example, with the last
                // accepted click at 1000 ms on this view, a tap at 1300 ms (gap 300) is dropped
                // and leaves 1000 stored, so a tap at 1520 ms (gap 520) passes.
                showAddPanel(listener, view, proceedingJoinPoint);
            }
        }
    }
    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint clickJoinPoint = Factory.makeJP(AddWidgetClickListener.clickJoinPoint, this, this, v);
        debounceClick(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }
}
