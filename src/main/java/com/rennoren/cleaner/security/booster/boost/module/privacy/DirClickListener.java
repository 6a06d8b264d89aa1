/*
 * Handles a tap on a directory row. The tap first goes through the shared time and view-hash check
 * in ClickDebouncer, and only an accepted tap reaches onClick_aroundBody0, which passes the stored
 * directory name to the DirSelectListener. The static join point is built once when the class
 * loads and is wrapped around the clicked view on every tap so the view can be read back from its
 * arguments.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class DirClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer; each tap wraps it in a fresh join point carrying the
     * view.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final PrivacyRecyApt.DirSelectListener listener;
    final String dirName;

    static {
        initJoinPoint();
    }

    /**
     * The holder argument is not kept; only the listener and the name are stored.
     */
    DirClickListener(PrivacyRecyApt.PrivacyVH_Dir holder, PrivacyRecyApt.DirSelectListener listener, String dirName) {
        this.listener = listener;
        this.dirName = dirName;
    }

    private static void initJoinPoint() {
        Factory factoryJoin = new Factory("PrivacyRecyApt.java", DirClickListener.class);
        joinPoint = factoryJoin.makeSJP("method-execution", factoryJoin.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyRecyApt$PrivacyVH_Dir$1", "android.view.View", "v", "", "void"), 166);
    }

    /**
     * Runs only for a tap the debounce accepted; with a null listener the tap does nothing.
     */
    private static void onClick_aroundBody0(DirClickListener clickListener, View view, JoinPoint joinPoint2) {
        if (clickListener.listener != null) {
            clickListener.listener.dirSelect(clickListener.dirName);
        }
    }

    @Override
    public void onClick(View view) {
        // The join point's arguments are just the clicked view, so the loop ends with v set to it;
        // a null view skips the tap entirely.
        JoinPoint joinPointObj = Factory.makeJP(joinPoint, this, this, view);
        ClickDebouncer aspectOf = ClickDebouncer.getInstance();
        Object[] args = ((ProceedingJoinPoint) joinPointObj).getArgs();
        View v = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                v = (View) arg;
            }
        }
        if (v != null) {
            long current = Calendar.getInstance().getTimeInMillis();
            int viewhash = v.hashCode();
            // Skips a repeat click on the same view 80-500 ms after the last one
            if ((current - ClickDebouncer.getLastClickTime(aspectOf) <= 80 || current - ClickDebouncer.getLastClickTime(aspectOf) >= 500) || viewhash != ClickDebouncer.getViewHash(aspectOf)) {
                // Time and hash are stored before dispatch, so a quick second tap falls in the
                // skip window; e.g. taps at 1000 and 1200 ms on the same row leave 200 ms between
                // them, and the second is dropped.
                ClickDebouncer.setLastClickTime(aspectOf, current);
                ClickDebouncer.setViewHash(aspectOf, viewhash);
                onClick_aroundBody0(this, view, joinPointObj);
            }
        }
    }
}
