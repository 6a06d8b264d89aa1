package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

/**
 * Delete-button click handler. onClick builds an AspectJ join point and passes it through the
 * ClickDebouncer check before handleClick runs.
 */
class DeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    final PrivacyPhotoFragment fragment;

    static {
        initStaticPart();
    }

    DeleteClickListener(PrivacyPhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Join-point description built once, when the class loads. Every onClick reuses it.
     */
    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("PrivacyPhotoFragment.java", DeleteClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyPhotoFragment$2",
                "android.view.View", "v", "", "void"), 166);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        handleClickAdvice(this, v, joinPoint, ClickDebouncer.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    /**
     * Opens the delete confirmation only when the host is PrivacyGalleryActivity and at least one
     * photo is selected. Otherwise the click does nothing.
     */
    static final private void handleClick(DeleteClickListener v, View view, JoinPoint joinPoint) {
        if (v.fragment.getActivity() != null && v.fragment.getActivity() instanceof PrivacyGalleryActivity
                && v.fragment.hasSelection()) {
            PrivacyGalleryActivity activity = (PrivacyGalleryActivity) v.fragment.getActivity();
            activity.showDeleteDialog(v.fragment);
        }
    }

    // Ignores a repeated click on the same view that comes 80 to 500 ms after the last one.
    private static final void handleClickAdvice(DeleteClickListener listener, View view, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // The clicked view is taken from the join-point arguments. If none is a View, the click is
        // ignored.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // A gap of 80 ms or less, or of 500 ms or more, passes. Example: last click at 1000
            // ms; a repeat on the same view at 1300 is dropped, but one at 1050 passes.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getLastViewHash(debouncer)) {
                return;
            }
            // Only accepted clicks update the stored time and view, so a dropped click does not
            // extend the window.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setLastViewHash(debouncer, hashCode);
            handleClick(listener, view, proceedingJoinPoint);
        }
    }

}
