/*
 * Sends a tap on a privacy fragment's select entry to a type-selection screen through
 * ActivityRouter. The photo path opens "privacy_select_image_type" when the fragment has a
 * context. The constructor used decides the path. The photo constructor leaves videoFragment null,
 * and onClick then runs handleClickAdvice and handleClick. The video constructor leaves fragment
 * null, and onClick then runs onVideoClick, onClickDebounced and onClickBody. Both paths keep
 * their repeat-tap state in the ClickDebouncer instance.
 */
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
 * through the ClickDebouncer check before handleClick runs. Built for the video fragment, it
 * opens the "privacy_select_video_type" route.
 */
class SelectTypeClickListener implements View.OnClickListener {
    /**
     * Static join-point parts for each path, set once by the static block.
     */
    private static JoinPoint.StaticPart staticPart = null;
    private static JoinPoint.StaticPart videoStaticPart = null;

    /**
     * Each constructor sets one of these and leaves the other null; onClick reads videoFragment to
     * choose.
     */
    final PrivacyPhotoFragment fragment;
    final PrivacyVideoFragment videoFragment;

    static {
        initStaticPart();
        initVideoStaticPart();
    }

    SelectTypeClickListener(PrivacyPhotoFragment fragment) {
        this.fragment = fragment;
        this.videoFragment = null;
    }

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
        // Video-built listeners branch off here, because handleClick dereferences fragment, which
        // they leave null.
        if (videoFragment != null) {
            onVideoClick(v);
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        handleClickAdvice(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    static final private void handleClick(SelectTypeClickListener v, View view, JoinPoint joinPoint) {
        // A detached fragment has no context, so the tap opens nothing, yet the debounce check has
        // already recorded it as accepted.
        if (v.fragment.getContext() != null) {
            ActivityRouter.open(v.fragment.getContext(), "privacy_select_image_type");
        }
    }

    // Ignores a repeated click on the same view that comes 80 to 500 ms after the last one.
    private static final void handleClickAdvice(SelectTypeClickListener listener, View view, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // Keeps the last View argument, which is v; a null v finds no View and nothing runs.
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // Example: an accepted tap at 2000 ms and a tap on the same view at 2300 ms give a gap
            // of 300, inside the 80 to 500 window, so the second is dropped. At 2050 or 2600 ms,
            // or on another view, it goes through.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Records this tap before routing, and only for accepted taps, so dropped repeats
            // never move the window.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(listener, view, proceedingJoinPoint);
        }
    }

    /**
     * Video-side constructor; every later onClick goes to onVideoClick.
     */
    SelectTypeClickListener(PrivacyVideoFragment PrivacyVideoFragment){
        fragment = null;
        videoFragment = PrivacyVideoFragment;
    }

    private static void initVideoStaticPart() {
        Factory factory = new Factory("PrivacyVideoFragment.java", SelectTypeClickListener.class);
        videoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyVideoFragment$5",
                "android.view.View", "v", "", "void"), 197);
    }

    private static final void onClickBody(SelectTypeClickListener clickListener, View view, JoinPoint joinPoint) {
        // Reads videoFragment, which only the video constructor sets, so only onVideoClick's path
        // reaches here.
        if(clickListener.videoFragment.getContext()!=null){
            ActivityRouter.open(clickListener.videoFragment.getContext(),"privacy_select_video_type");
        }
    }

    // 80ms~500ms内再次点击同一个View时忽略
    private static final void onClickDebounced(SelectTypeClickListener clickListener, View view, JoinPoint joinPoint,
            ClickDebouncer singleClick, ProceedingJoinPoint proceedingJoinPoint) {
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
            // Same test as handleClickAdvice on the debouncer's state: a 100 ms repeat on the same
            // view is dropped, and a 60 ms one passes.
            if ((curTime - ClickDebouncer.getLastClickTime(singleClick)) > 80L
                    && (curTime - ClickDebouncer.getLastClickTime(singleClick)) < 500L
                    && hashCode == ClickDebouncer.getViewHash(singleClick)) {
                return;
            }
            // A dropped tap returned above, so these values change only for accepted taps.
            ClickDebouncer.setLastClickTime(singleClick, curTime);
            ClickDebouncer.setViewHash(singleClick, hashCode);
            onClickBody(clickListener, view, proceedingJoinPoint);
        }
    }

    // The video fragment's click, taken by onClick when the listener was built for it.
    private void onVideoClick(View view) {
        // Builds the join point from videoStaticPart so it names the video fragment's handler.
        JoinPoint joinPoint = Factory.makeJP(videoStaticPart, this, this, view);
        onClickDebounced(this, view, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
