/*
 * Handles taps on the tool set card's a53 button by asking WidgetActivity to pin the tool set
 * widget and logging the click. A debounce runs in front. onClick packs v into an AspectJ join
 * point built from a static part prepared once at class load. debounceClick takes the View from
 * the join point's arguments and checks it against the stored click time and view hash in the
 * ClickDebouncer. Only then does it forward to onToolSetClicked.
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

class ToolSetClickListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Sets clickJoinPoint at class load, so it is never null when onClick runs.
        initJoinPoints();
    }

    final WidgetActivity activity;
    ToolSetClickListener(WidgetActivity activity){
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WidgetActivity.java", ToolSetClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.widget.WidgetActivity$1", "android.view.View", "v", "", "void"), 72);
    }


    private static final void onToolSetClicked(ToolSetClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The click is logged after pinWidget returns, whether pinWidget requested a pin or fell
        // back to the add dialog.
        listener.activity.pinWidget(WidgetHelper.WidgetType.TOOL_SET);
        AnalyticsReporter.logWidgetClicked(ExtraKeys.WIDGET_TOOL_SET);
    }

    private static final void debounceClick(ToolSetClickListener clickListener, View view, org.aspectj.lang.JoinPoint joinPoint, ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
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
            if (now - ClickDebouncer.getLastClickTime(debouncer) <= 80L || now - ClickDebouncer.getLastClickTime(debouncer) >= 500L ||  viewHash != ClickDebouncer.getViewHash(debouncer)) {
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, viewHash);
                onToolSetClicked(clickListener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint clickJoinPoint = Factory.makeJP(ToolSetClickListener.clickJoinPoint, this, this, v);
        // The ClickDebouncer state comes from getInstance(). The cast works because the join point
        // from makeJP is also a ProceedingJoinPoint, which debounceClick needs in order to read
        // the arguments.
        debounceClick(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }
}
