package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

/**
 * Handler for the image-type select entry. onClick builds an AspectJ join point and passes it
 * through the ClickDebouncer check before handleClick runs.
 */
class SelectTypeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    final PrivacyPhotoFragment fragment;

    static {
        initStaticPart();
    }

    SelectTypeClickListener(PrivacyPhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Join-point description built once, when the class loads. Every onClick reuses it.
     */
    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("PrivacyPhotoFragment.java", SelectTypeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyPhotoFragment$5",
                "android.view.View", "v", "", "void"), 197);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        handleClickAdvice(this, v, joinPoint, ClickDebouncer.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    static final private void handleClick(SelectTypeClickListener v, View view, JoinPoint joinPoint) {
        // Without a context, the click opens nothing.
        if (v.fragment.getContext() != null) {
            ActivityRouter.open(v.fragment.getContext(), "privacy_select_image_type");
        }
    }

    // Ignores a repeated click on the same view that comes 80 to 500 ms after the last one.
    private static final void handleClickAdvice(SelectTypeClickListener listener, View view, JoinPoint joinPoint,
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
            // A gap of 80 ms or less, or of 500 ms or more, passes. Example: last click at 100 ms;
            // a repeat on the same view at 150 passes, but one at 400 is dropped.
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
