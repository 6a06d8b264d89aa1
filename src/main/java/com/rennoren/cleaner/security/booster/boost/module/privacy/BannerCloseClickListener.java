/*
 * Handles the privacy banner's close button. onClick wraps the click in an AspectJ join point, and
 * a time-and-view check against ClickDebouncer lets it through or stops it. A click that passes
 * stores the close in PreferenceStore and hides the fragment's bannerLayout; PrivacyPhotoFragment
 * reads the stored close again in initViews and onResume.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class BannerCloseClickListener implements View.OnClickListener {
    /**
     * Join-point description, built once by the static block; every onClick hands it to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final PrivacyPhotoFragment fragment;

    static {
        initStaticPart();
    }

    BannerCloseClickListener(PrivacyPhotoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("PrivacyPhotoFragment.java", BannerCloseClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyPhotoFragment$4",
                "android.view.View", "v", "", "void"), 187);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        handleClickAdvice(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    static final private void handleClick(BannerCloseClickListener v, View view, JoinPoint joinPoint) {
        // The close is stored before the view is hidden, so later views and resumes of the
        // fragment keep the banner gone.
        PreferenceStore.getInstance().closePrivacyBanner();
        v.fragment.bannerLayout.setVisibility(View.GONE);
    }

    // Ignores a repeated click on the same view that comes 80 to 500 ms after the last one.
    private static final void handleClickAdvice(BannerCloseClickListener listener, View view, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // Keeps the last View argument. onClick passes only v, so a null v leaves clickedView null
        // and the click is dropped.
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // Example: an accepted click at 1000 ms and another on the same view at 1300 ms give a
            // gap of 300, inside the window, so the second is dropped. Gaps of 50 or 600 ms, or a
            // different view, pass.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Only accepted clicks are recorded, so a dropped repeat never moves the window
            // forward.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(listener, view, proceedingJoinPoint);
        }
    }

}
