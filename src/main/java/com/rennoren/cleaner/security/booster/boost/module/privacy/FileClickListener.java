/*
 * Handles a tap anywhere on a file cell. After the shared ClickDebouncer check accepts it, the tap
 * is either turned into a click on the cell's checkbox, which then runs PrivacyVH_File's own
 * debounced onClick, or passed to the FileItemListener with the bound PrivacyFile. All four fields
 * are fixed when PrivacyVH_File.bind creates the listener, and every bind creates a new one, so a
 * recycled cell reports its current file.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class FileClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PrivacyRecyApt.PrivacyVH_File file;
    final boolean useCheckBox;
    final PrivacyRecyApt.FileItemListener listener;
    final PrivacyFile item;

    static {
        initJoinPoint();
    }

    FileClickListener(PrivacyRecyApt.PrivacyVH_File file, boolean useCheckBox, PrivacyRecyApt.FileItemListener listener, PrivacyFile item) {
        this.file = file;
        this.useCheckBox = useCheckBox;
        this.listener = listener;
        this.item = item;
    }

    private static void initJoinPoint() {
        Factory factoryJoin = new Factory("PrivacyRecyApt.java", FileClickListener.class);
        joinPoint = factoryJoin.makeSJP("method-execution", factoryJoin.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyRecyApt$PrivacyVH_File$1", "android.view.View", "v", "", "void"), 90);
    }

    /**
     * With useCheckBox set the listener is never consulted; performClick toggles the box and calls
     * PrivacyVH_File.onClick with the checkbox view, whose hash differs from the item view's hash
     * just stored, so that nested check lets it through.
     */
    private static void onClick_aroundBody0(FileClickListener clickListener, View view, JoinPoint joinPoint2) {
        if (clickListener.useCheckBox) {
            clickListener.file.checkBox.performClick();
        } else if (clickListener.listener != null) {
            clickListener.listener.onClick(clickListener.item);
        }
    }

    @Override
    public void onClick(View view) {
        // The join point carries only the tapped item view, which the loop below reads back as v.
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
                // The item view's hash is stored before dispatch, so the nested checkbox click
                // compares against it rather than against an earlier tap.
                ClickDebouncer.setLastClickTime(aspectOf, current);
                ClickDebouncer.setViewHash(aspectOf, viewhash);
                onClick_aroundBody0(this, view, joinPointObj);
            }
        }
    }
}
