/*
 * Handles a click on the delete button wired up in LargeFileActivity.initList. onClick wraps the
 * clicked view in an AspectJ join point and passes it to onDeleteClickAround. That method checks
 * the time and view against the ClickDebouncer state and, if the click is accepted, runs
 * onDeleteClickBody. The body opens the activity's delete dialog only when the view model reports
 * selected bytes. All four click listeners in this package pass the object from
 * ClickDebouncer.getInstance() as the debouncer.
 */
package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class DeleteClickListener implements View.OnClickListener {
    final LargeFileActivity activity;

    DeleteClickListener(LargeFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The join point carries v as its only argument, which onDeleteClickAround later recovers
        // through getArgs.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        onDeleteClickAround(this, v, clickJoinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * Set by the static block below, which must come after this declaration: static initializers
     * run in source order, so this null initializer would otherwise overwrite the built value.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LargeFileActivity.java", DeleteClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileActivity$6", "android.view.View", "v", "", "void"), 228);
    }

    private static final void onDeleteClickBody(DeleteClickListener listener, View view, JoinPoint point) {
        // With nothing selected, an accepted click does nothing.
        // BaseActivity.viewModel is protected; the provider hands back the activity's same instance.
        if (new ViewModelProvider(listener.activity).get(LargeFileVM.class).selectedBytes > 0L) {
            listener.activity.showDeleteDialog();
        }
    }

    // Ignores a repeated click on the same view arriving between 80 and 500 ms after the previous one
    private static final void onDeleteClickAround(final DeleteClickListener listener, View view, JoinPoint point, ClickDebouncer debouncer, ProceedingJoinPoint proceedingPoint) {
        // Keeps the last View among the join point's arguments; with onClick's single argument
        // that is v, and a null v leaves clickedView null so the click is dropped.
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
            // Passes when the gap is at most 80 ms, at least 500 ms, or the view hash differs.
            // Example: last accepted click at 1000 ms on this view, now 1200 ms: a gap of 200
            // fails both time tests and the hash matches, so it is skipped. A skipped click does
            // not store its time, so another click at 1520 ms (gap 520) passes.
            if (now - ClickDebouncer.getLastClickTime(debouncer) <= 80L || now - ClickDebouncer.getLastClickTime(debouncer) >= 500L || viewHash != ClickDebouncer.getViewHash(debouncer)) {
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, viewHash);
                onDeleteClickBody(listener, view, proceedingPoint);
            }
        }

    }

}
