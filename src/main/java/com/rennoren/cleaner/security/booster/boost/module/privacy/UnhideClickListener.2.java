package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

/**
 * Unhide button handler. Opens the unhide dialog only when the host is PrivacyGalleryActivity and
 * at least one item is selected.
 */
class UnhideClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PrivacyVideoFragment fragment;

    static {
        initStaticPart();
    }

    UnhideClickListener(PrivacyVideoFragment PrivacyVideoFragment){
        fragment = PrivacyVideoFragment;
    }

    /**
     * Built once per class. Describes the wrapped onClick for the join point passed to the
     * debounce step.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("PrivacyVideoFragment.java", UnhideClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyVideoFragment$3",
                "android.view.View", "v", "", "void"), 174);
    }

    private static final void onClickBody(UnhideClickListener clickListener, View view, JoinPoint joinPoint) {
        PrivacyVideoFragment fragment = clickListener.fragment;
        if(fragment.getActivity()==null || !(fragment.getActivity() instanceof PrivacyGalleryActivity)){
            return;
        }
        if(fragment.hasSelectedItems()){
            ((PrivacyGalleryActivity)fragment.getActivity()).showUnhideDialog(fragment);
        }
    }

    // 80ms~500ms内再次点击同一个View时忽略
    private static final void onClickDebounced(UnhideClickListener clickListener, View view, JoinPoint joinPoint,
            ClickDebouncer singleClick, ProceedingJoinPoint proceedingJoinPoint) {
        // The last View among the join point's arguments is taken as the clicked view. Without
        // one, the click is dropped.
        View v = null;
        Object[] args = proceedingJoinPoint.getArgs();
        for (Object arg : args) {
            if (arg instanceof View) {
                v = (View) arg;
            }
        }
        if (v != null) {
            long curTime = Calendar.getInstance().getTimeInMillis();
            int hashCode = v.hashCode();
            // A repeat on the same view is ignored only between 80 and 500 ms after the last
            // accepted click. With the last click at 1000, a repeat at 1050 or 1600 passes and one
            // at 1200 is dropped.
            if ((curTime - ClickDebouncer.getLastClickTime(singleClick)) > 80L
                    && (curTime - ClickDebouncer.getLastClickTime(singleClick)) < 500L
                    && hashCode == ClickDebouncer.getViewHash(singleClick)) {
                return;
            }
            // The stored time and hash are shared with the other listeners that use
            // ClickDebouncer.getInstance().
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
