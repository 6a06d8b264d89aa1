/*
 * Passes a clipboard row tap to the activity's item listener through a debounce gate. onClick
 * wraps the call in an AspectJ join point built from a static part that the class initializer
 * creates once. onClickDebounced then takes the clicked View from the join point's arguments and
 * compares the current time and view hash with the values stored in the shared ClickDebouncer.
 * Only when the tap passes does it call invokeListener, which hands the holder's current bean to
 * the listener.
 */
package com.rennoren.cleaner.security.booster.boost.module.clipboard_manager;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class ViewHolderClickListener implements View.OnClickListener {
    final ClipboardManagerActivity.ClipboardViewHolder holder;
    final ClipboardManagerActivity.OnItemClickListener listener;

    ViewHolderClickListener(ClipboardManagerActivity.ClipboardViewHolder holder, ClipboardManagerActivity.OnItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    /**
     * Filled once by initJoinPoints from the static initializer, before any instance exists, and
     * shared by every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes a one-argument onClick taking a View named v and returning void. makeJP pairs
        // this with each call's target and argument.
        Factory bVar = new Factory("ClipboardManagerActivity.java", ViewHolderClickListener.class);
        joinPoint = bVar.makeSJP("method-execution",
                bVar.makeMethodSig("1",
                        "onClick",
                        "com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerActivity$ClipboardVH$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                175);
    }

    /**
     * Reads holder.bean at click time, not at construction, so a recycled holder reports whatever
     * item it was last bound to. A null listener makes the tap do nothing.
     */
    private static final void invokeListener(ViewHolderClickListener object, View v, JoinPoint joinPoint) {
        ClipboardManagerActivity.OnItemClickListener listener = object.listener;
        if (listener != null) {
            listener.onItemClick(object.holder.bean);
        }
    }

    private static final void onClickDebounced(ViewHolderClickListener object, View v, JoinPoint joinPoint, ClickDebouncer clickDebouncer, ProceedingJoinPoint pjp) {
        Object[] args = pjp.getArgs();
        // Extract the view that was clicked
        View clickedView = null;
        // When several arguments are Views the last one wins. Here the only argument is v, so a
        // null v skips the listener entirely.
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            Calendar instance = Calendar.getInstance();
            long timeInMillis = instance.getTimeInMillis();
            int clickedViewHash = clickedView.hashCode();
            // A tap is dropped only when it comes more than 80 and less than 500 ms after the
            // stored one, on a view with the same hash. For example, if the last tap was at 1000
            // ms, a tap on the same row at 1200 ms gives 200 and is dropped, while one at 1050
            // gives 50 and goes through.
            if (timeInMillis - ClickDebouncer.getLastClickTime(clickDebouncer) > 80L && timeInMillis - ClickDebouncer.getLastClickTime(clickDebouncer) < 500L && clickedViewHash == ClickDebouncer.getViewHash(clickDebouncer)) {
                return; // Throttled click
            }
            // Only taps that pass reach this point, so a dropped tap leaves the stored time and
            // hash unchanged and the window still counts from the last accepted tap.
            ClickDebouncer.setLastClickTime(clickDebouncer, timeInMillis);
            ClickDebouncer.setViewHash(clickDebouncer, clickedViewHash);
            // Handle the onClick logic
            invokeListener(object, v, pjp);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ViewHolderClickListener.joinPoint, this, this, v);
        onClickDebounced(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
