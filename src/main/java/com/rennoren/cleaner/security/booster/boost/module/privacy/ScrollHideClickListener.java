/*
 * Hides the gallery activity's content scroll when a click passes the shared ClickDebouncer.
 * onClick builds an AspectJ join point from a static part that the class initializer prepares
 * once. debounceHideScroll pulls the clicked view out of that join point's arguments and checks
 * the stored time and view hash. An accepted click is stamped before hideScrollView runs.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.view.View;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

class ScrollHideClickListener implements View.OnClickListener {
    /**
     * The static hide step reaches contentScroll through this reference, so it must stay
     * package-visible.
     */
    final PrivacyGalleryActivity activity;

    ScrollHideClickListener(PrivacyGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The listener is this and target and the clicked view is the only argument; the debounce
        // step reads the view from the arguments, not from its view parameter.
        JoinPoint factory = Factory.makeJP(clickJoinPoint, this, this,view);
        debounceHideScroll(this, view, factory, ClickDebouncer.getInstance(), (ProceedingJoinPoint) factory);
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PrivacyGalleryActivity.java", ScrollHideClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyGalleryActivity$1",
                        "android.view.View", "v", "", "void"),
                96);
    }

    private static final void hideScrollView(ScrollHideClickListener This, View view, JoinPoint joinPoint) {
        // INVISIBLE is what onBackPressed tests against, so after this a back press moves on to
        // the bottom bar.
        This.activity.contentScroll.setVisibility(View.INVISIBLE);

    }

    // Drops a repeated click on the same view that arrives between 80 and 500 ms after the last one.
    private static final void debounceHideScroll(ScrollHideClickListener listener, View view, JoinPoint joinPoint, ClickDebouncer debouncer,  ProceedingJoinPoint pjp) {
        // The last View argument is used; if there is none, nothing happens and the debouncer is
        // unchanged.
        Object[] args = pjp.getArgs();
        View result = null;
        for (Object item : args) {
            if (item instanceof View) {
                result = (View) item;
            }
        }
        if (result == null) return;
        // With a stored time of 1000 and the same view, a click at 1300 is dropped without
        // restamping, while one at 1050 passes because 50 is not over 80.
        long lastClickTime = Calendar.getInstance().getTimeInMillis();
        int thisHash = result.hashCode();
        if (lastClickTime - ClickDebouncer.getLastClickTime(debouncer) > 80 &&
                lastClickTime - ClickDebouncer.getLastClickTime(debouncer) < 500 &&
                thisHash == ClickDebouncer.getViewHash(debouncer)) {
            return;
        }
        // The shared singleton makes this stamp count for the activity's and the bottom-bar
        // listener's clicks as well.
        ClickDebouncer.setLastClickTime(debouncer,lastClickTime);
        ClickDebouncer.setViewHash(debouncer,thisHash);
        hideScrollView(listener,view,pjp);
    }
}
