/*
 * Routes a delete-button click from either privacy fragment to PrivacyGalleryActivity's delete
 * dialog. Each constructor fills one fragment field and leaves the other null, and onClick picks
 * its path by whether videoFragment is set. The photo path runs handleClickAdvice then
 * handleClick, and the video path runs onVideoClick, onClickDebounced then onClickBody. Each path
 * builds its join point from its own static part and applies the same repeat check against the
 * ClickDebouncer instance.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

/**
 * Delete-button click handler. onClick builds an AspectJ join point and passes it through the
 * ClickDebouncer check before handleClick runs. Built for the video fragment, it opens the
 * confirm dialog only when the host is PrivacyGalleryActivity and at least one item is selected.
 */
class DeleteClickListener implements View.OnClickListener {
    /**
     * Join-point descriptions for the photo and video paths, filled by the static block before any
     * listener is built.
     */
    private static JoinPoint.StaticPart staticPart = null;
    private static JoinPoint.StaticPart videoStaticPart = null;

    /**
     * Each constructor sets one of these and nulls the other; onClick reads videoFragment to
     * choose the path.
     */
    final PrivacyPhotoFragment fragment;
    final PrivacyVideoFragment videoFragment;

    static {
        initStaticPart();
        initVideoStaticPart();
    }

    DeleteClickListener(PrivacyPhotoFragment fragment) {
        this.fragment = fragment;
        this.videoFragment = null;
    }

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
        // A video-built listener leaves fragment null, so it must not reach handleClick, which
        // dereferences fragment.
        if (videoFragment != null) {
            onVideoClick(v);
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        handleClickAdvice(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    static final private void handleClick(DeleteClickListener v, View view, JoinPoint joinPoint) {
        // Does nothing when the fragment is detached, hosted elsewhere, or has no selected item.
        // hasSelection scans the adapter list, so an empty grid opens no dialog, though the click
        // is still recorded as accepted.
        if (v.fragment.getActivity() != null && v.fragment.getActivity() instanceof PrivacyGalleryActivity
                && v.fragment.hasSelection()) {
            PrivacyGalleryActivity activity = (PrivacyGalleryActivity) v.fragment.getActivity();
            activity.showDeleteDialog(v.fragment);
        }
    }

    // Ignores a repeated click on the same view that comes 80 to 500 ms after the last one.
    private static final void handleClickAdvice(DeleteClickListener listener, View view, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // Keeps the last View argument, which is v itself; a null v finds no View and skips the
        // handler.
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // A click on the same view 80 to 500 ms after the last accepted one is dropped. For
            // example, 1000 then 1250 ms is dropped, while 1000 then 1060 or 1700 ms passes.
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Time and view hash are written only for accepted clicks, before the handler runs.
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(listener, view, proceedingJoinPoint);
        }
    }

    /**
     * Video-side constructor; every later onClick goes to onVideoClick.
     */
    DeleteClickListener(PrivacyVideoFragment PrivacyVideoFragment){
        fragment = null;
        videoFragment = PrivacyVideoFragment;
    }

    private static void initVideoStaticPart() {
        Factory factory = new Factory("PrivacyVideoFragment.java", DeleteClickListener.class);
        videoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyVideoFragment$2",
                "android.view.View", "v", "", "void"), 166);
    }

    /**
     * Reads videoFragment, which only the video constructor sets, so only onVideoClick's path
     * reaches here.
     */
    private static final void onClickBody(DeleteClickListener clickListener, View view, JoinPoint joinPoint) {
        PrivacyVideoFragment fragment = clickListener.videoFragment;
        // Leaves early when the fragment is detached or hosted outside PrivacyGalleryActivity,
        // before asking about a selection.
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
            // Same window as handleClickAdvice: a 200 ms repeat on the same view is dropped, while
            // a 40 ms repeat or a different view passes.
            if ((curTime - ClickDebouncer.getLastClickTime(singleClick)) > 80L
                    && (curTime - ClickDebouncer.getLastClickTime(singleClick)) < 500L
                    && hashCode == ClickDebouncer.getViewHash(singleClick)) {
                return;
            }
            // A dropped click returns above and leaves these values untouched.
            ClickDebouncer.setLastClickTime(singleClick, curTime);
            ClickDebouncer.setViewHash(singleClick, hashCode);
            onClickBody(clickListener, view, proceedingJoinPoint);
        }
    }

    // The video fragment's click, taken by onClick when the listener was built for it.
    private void onVideoClick(View view) {
        // Uses videoStaticPart so the join point names the video fragment's handler rather than
        // the photo one.
        JoinPoint joinPoint = Factory.makeJP(videoStaticPart, this, this, view);
        onClickDebounced(this, view, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
