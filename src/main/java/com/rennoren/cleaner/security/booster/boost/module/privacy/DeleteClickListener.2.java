package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

/**
 * Delete button handler. Opens the confirm dialog only when the host is PrivacyGalleryActivity and
 * at least one item is selected.
 */
class DeleteClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PrivacyVideoFragment fragment;

    static {
        initStaticPart();
    }

    DeleteClickListener(PrivacyVideoFragment PrivacyVideoFragment){
        fragment = PrivacyVideoFragment;
    }

    /**
     * Built once per class. Describes the wrapped onClick for the join point passed to the
     * debounce step.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("PrivacyVideoFragment.java", DeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyVideoFragment$2",
                "android.view.View", "v", "", "void"), 166);
    }

    private static final void onClickBody(DeleteClickListener clickListener, View view, JoinPoint joinPoint) {
        PrivacyVideoFragment fragment = clickListener.fragment;
        if(fragment.getActivity()==null || !(fragment.getActivity() instanceof PrivacyGalleryActivity)){
            return;
        }
        if(fragment.hasSelectedItems()){
            ((PrivacyGalleryActivity)fragment.getActivity()).showDeleteDialog(fragment);
        }
    }

    // 80ms~500ms内再次点击同一个View时忽略
    private static final void onClickDebounced(DeleteClickListener clickListener, View view, JoinPoint joinPoint,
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
            // Every listener here passes ClickDebouncer.getInstance(), so a click on another view
            // replaces the stored time and hash.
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
