/*
 * Hides the fragment's tip banner for good when its close view is clicked. onClick wraps the click
 * in an AspectJ join point, onClickDebounced drops repeat clicks using the ClickDebouncer state,
 * and onClickBody records the closed banner in PreferenceStore and sets the fragment's tipLayout
 * to GONE. PrivacyVideoFragment reads the stored flag when it creates its view and on resume, so
 * the banner stays hidden after this view is gone.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class HideTipClickListener implements View.OnClickListener{
    /**
     * Method-execution descriptor built once in the static initializer; every join point made in
     * onClick is built from it, so it must be set before the first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PrivacyVideoFragment fragment;

    static {
        initStaticPart();
    }

    HideTipClickListener(PrivacyVideoFragment PrivacyVideoFragment){
        fragment = PrivacyVideoFragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PrivacyVideoFragment.java", HideTipClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyVideoFragment$4",
                "android.view.View", "v", "", "void"), 187);
    }

    private static final void onClickBody(HideTipClickListener clickListener, View view, JoinPoint joinPoint) {
        PreferenceStore.getInstance().closePrivacyBanner();
        clickListener.fragment.tipLayout.setVisibility(View.GONE);
    }

    // 80ms~500ms内再次点击同一个View时忽略
    private static final void onClickDebounced(HideTipClickListener clickListener, View view, JoinPoint joinPoint,
            ClickDebouncer singleClick, ProceedingJoinPoint proceedingJoinPoint) {
        View v = null;
        Object[] args = proceedingJoinPoint.getArgs();
        // Keeps the last View found among the join point's arguments; if none is a View, the click
        // is dropped without running the body.
        for (Object arg : args) {
            if (arg instanceof View) {
                v = (View) arg;
            }
        }
        if (v != null) {
            long curTime = Calendar.getInstance().getTimeInMillis();
            int hashCode = v.hashCode();
            // A click is dropped only if the same view hash was the last one clicked, more than 80
            // ms and less than 500 ms ago. Example: last click at t=1000 and now t=1200 on the
            // same view gives a gap of 200, so it returns; at t=1050 (gap 50) or t=1600 (gap 600)
            // the click goes through.
            if ((curTime - ClickDebouncer.getLastClickTime(singleClick)) > 80L
                    && (curTime - ClickDebouncer.getLastClickTime(singleClick)) < 500L
                    && hashCode == ClickDebouncer.getViewHash(singleClick)) {
                return;
            }
            // Time and hash are saved before the body runs, so this click becomes the reference
            // for the next one; every listener shown here passes the same
            // ClickDebouncer.getInstance(), so a click on any of their views replaces it.
            ClickDebouncer.setLastClickTime(singleClick, curTime);
            ClickDebouncer.setViewHash(singleClick, hashCode);
            onClickBody(clickListener, view, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickDebounced(this, view, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
