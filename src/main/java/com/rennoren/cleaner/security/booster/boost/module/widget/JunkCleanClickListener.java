/*
 * Handles taps on the junk clean card's a53 button by asking WidgetActivity to pin the junk clean
 * widget and logging the click. Each tap goes through a debounce first. onClick builds an AspectJ
 * join point holding v from a static part made at class load, and debounceClick finds the View
 * among that join point's arguments. It checks the View against the last time and view hash stored
 * in the ClickDebouncer, updates them, and only then calls onJunkCleanClicked.
 */
package com.rennoren.cleaner.security.booster.boost.module.widget;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class JunkCleanClickListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Fills clickJoinPoint once per class load, before any onClick can use it.
        initJoinPoints();
    }

    final WidgetActivity activity;
    JunkCleanClickListener(WidgetActivity activity){
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WidgetActivity.java", JunkCleanClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.widget.WidgetActivity$2", "android.view.View", "v", "", "void"), 79);
    }


    private static final void onJunkCleanClicked(JunkCleanClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // pinWidget reports nothing back and handles its own fallback to the add dialog, so the
        // click is logged whether or not a pin request was actually made.
        listener.activity.pinWidget(WidgetHelper.WidgetType.JUNK_CLEAN);
        AnalyticsReporter.logWidgetClicked(ExtraKeys.WIDGET_JUNK_CLEAN);
    }

    private static final void debounceClick(JunkCleanClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint, ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;

        for (Object o : args) {
            if (o instanceof View) {
                clickedView = (View) o;
            }
        }

        if (clickedView != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            int viewHash = clickedView.hashCode();
            // a repeated click on the same view 80-500 ms after the last one is ignored
            if (!(now - ClickDebouncer.getLastClickTime(debouncer) <= 80L || now - ClickDebouncer.getLastClickTime(debouncer) >= 500L || viewHash != ClickDebouncer.getViewHash(debouncer))) {
                return;
            }

            ClickDebouncer.setLastClickTime(debouncer, now);
            ClickDebouncer.setViewHash(debouncer, viewHash);
            onJunkCleanClicked(listener, view, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint clickJoinPoint = Factory.makeJP(JunkCleanClickListener.clickJoinPoint, this, this, v);
        // The debounce state comes from ClickDebouncer.getInstance(). The cast relies on the join
        // point returned by Factory.makeJP also being a ProceedingJoinPoint, since debounceClick
        // reads the arguments through that type.
        debounceClick(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }
}
