package com.rennoren.cleaner.security.booster.boost.module.widget;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import g.a.a.c_2;
import g.a.b.b.b;

import java.util.Calendar;

/**
 * Click handler for the tool set card. A click must pass the debounce in debounceClick before a
 * pin of the tool set widget is requested.
 */
class ToolSetClickListener implements View.OnClickListener {
    private static g.a.a.a.a_2 clickJoinPoint = null;

    static {
        // The join point is built once per class here and reused for every click.
        initJoinPoints();
    }

    final WidgetActivity activity;
    ToolSetClickListener(WidgetActivity activity){
        this.activity = activity;
    }

    private static void initJoinPoints() {
        b factory = new b("WidgetActivity.java", ToolSetClickListener.class);
        clickJoinPoint = factory.e("method-execution", factory.d("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.widget.WidgetActivity$1", "android.view.View", "v", "", "void"), 72);
    }


    private static final void onToolSetClicked(ToolSetClickListener listener, View view, g.a.a.a joinPoint) {
        listener.activity.pinWidget(WidgetHelper.WidgetType.TOOL_SET);
        AnalyticsReporter.logWidgetClicked(ExtraKeys.WIDGET_TOOL_SET);
    }

    private static final void debounceClick(ToolSetClickListener clickListener, View view, g.a.a.a joinPoint, ClickDebouncer debouncer, c_2 proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.a();
        View clickedView = null;

        // Only the last View argument is checked. If there is none, the click does nothing.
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
                // The time and view hash are stored only for clicks that pass, so ignored taps do
                // not extend the window. For example, if the last pass was at 1000 ms, the same
                // view at 1300 ms is ignored and at 1600 ms it passes.
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, viewHash);
                onToolSetClicked(clickListener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        g.a.a.a clickJoinPoint = b.b(ToolSetClickListener.clickJoinPoint, this, this, v);
        debounceClick(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (c_2) clickJoinPoint);
    }
}
