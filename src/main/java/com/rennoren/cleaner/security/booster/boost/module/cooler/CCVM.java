/*
 * Holds the cooler's count-up number and its display text, and runs the animation that drives
 * them. animateTo counts from 1 up to the given reading over 2800 ms, writing each step into
 * currentValue and displayText. It then plays a 1000 ms animator that changes nothing, so the
 * caller's listener ends about 3800 ms after the start. cancelAnimation drops that listener before
 * cancelling, so no end callback fires.
 */
package com.rennoren.cleaner.security.booster.boost.module.cooler;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.config.LocalizedStrings;

public class CCVM extends AndroidViewModel {

    private AnimatorSet animatorSet;
    public MutableLiveData<String> displayText = new MutableLiveData<>("0");
    /**
     * Starts at 0, which CCActivity reads as having no reading yet; the first animation frame sets
     * it to 1.
     */
    public int currentValue = 0;

    public CCVM(@NonNull Application application) {
        super(application);
    }

    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public void animateTo(int battery, Animator.AnimatorListener listener) {
        ValueAnimator appearAnimator = ValueAnimator.ofInt(0, 1);
        appearAnimator.setDuration(1000);

        final ValueAnimator scaleAnimator = ValueAnimator.ofInt(1, battery);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (int) animation.getAnimatedValue();
                displayText.setValue(String.format(LocalizedStrings.getDefaultText(), currentValue));
            }
        });
        scaleAnimator.setDuration(2800);

        animatorSet = new AnimatorSet();
        animatorSet.play(scaleAnimator);
        animatorSet.play(appearAnimator).after(scaleAnimator);
        animatorSet.addListener(listener);
        animatorSet.start();
    }
}
