/*
 * Plays a squash-and-return animation on a view, scaling both axes from 1.0 down to 0.74 and back
 * together over 400 ms, and keeps the current AnimatorSet so a call during a running bounce is
 * ignored and cancelAnimation can stop it.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class BounceAnimator {
    private AnimatorSet animatorSet;

    public void cancelAnimation() {
        if (animatorSet != null) {
            // Listeners are removed before end() so ending early does not fire the caller's end
            // callback.
            animatorSet.removeAllListeners();
            animatorSet.end();
        }
    }

    public void playBounce(View view, AnimatorListenerAdapter listener) {
        // While a bounce runs the call returns at once, so the new listener is never attached.
        if (animatorSet != null && animatorSet.isStarted() && animatorSet.isRunning()) {
            return;
        }
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 0.74f, 1.0f});
        scaleY.setDuration(400);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 0.74f, 1.0f});
        scaleX.setDuration(400);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(listener);
        animatorSet.start();
    }
}
