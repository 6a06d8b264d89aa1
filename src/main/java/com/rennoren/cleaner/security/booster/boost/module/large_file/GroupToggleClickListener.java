/*
 * Expands or collapses one group of the list when the floating group header is clicked.
 * ListAdapter.configureHeader installs a new instance for the header's current group each time it
 * configures the header. onClick goes through the shared debounce check in onToggleClickAround.
 * Only accepted clicks reach onToggleClickBody, which reads the group's current state from the
 * callback's list view and flips it.
 */
package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class GroupToggleClickListener implements View.OnClickListener {
    final LargeFileActivity.ListAdapter adapter;
    final int groupIndex;

    GroupToggleClickListener(LargeFileActivity.ListAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        onToggleClickAround(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * Filled by the static block below, which has to follow this declaration so that this null
     * initializer runs first.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LargeFileActivity.java", GroupToggleClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileActivity$ListApt$1", "android.view.View", "v", "", "void"), 608);
    }
    private static final void onToggleClickBody(GroupToggleClickListener listener, View view, JoinPoint point) {
        // Reads the expanded state on each accepted click, so a group changed in the meantime by a
        // row click still flips the right way.
        if (listener.adapter.callback.getListView().isGroupExpanded(listener.groupIndex)) {
            listener.adapter.callback.getListView().collapseGroup(listener.groupIndex);
        } else {
            listener.adapter.callback.getListView().expandGroup(listener.groupIndex);
        }
    }

    // Ignores a repeated click on the same view arriving between 80 and 500 ms after the previous one
    private static final void onToggleClickAround(GroupToggleClickListener listener, View view, JoinPoint point, ClickDebouncer debouncer, ProceedingJoinPoint proceedingPoint) {
        Object[] args = proceedingPoint.getArgs();
        View clickedView = null;
        int count = args.length;

        for (int i = 0; i < count; ++i) {
            Object arg = args[i];
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }

        if (null != clickedView) {
            long now = Calendar.getInstance().getTimeInMillis();
            int viewHash = clickedView.hashCode();
            // A skipped click needs no undo here, unlike the checkbox listeners, because nothing
            // on screen changed before onClick ran.
            if (now - ClickDebouncer.getLastClickTime(debouncer) <= 80L || now - ClickDebouncer.getLastClickTime(debouncer) >= 500L || viewHash != ClickDebouncer.getViewHash(debouncer)) {
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, viewHash);
                onToggleClickBody(listener, view, proceedingPoint);
            }
        }

    }
}
