/*
 * Text view whose click listeners are debounced and delayed behind a bounce animation. A tap
 * counts only if more than 1000 ms have passed since the last accepted one; it then starts
 * BounceAnimator, and the listener runs at the animation's end when windowFocused is true. Focus
 * comes from onWindowFocusChanged or setHasWindowFocus, and onDetachedFromWindow cancels the
 * bounce.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rennoren.cleaner.security.booster.boost.tools.BounceAnimator;

/**
 * 自定义带点击动画的TextView视图
 */
public class ClickAnimTextView extends AppCompatTextView {
    /**
     * Starts at 0, so the first tap is never dropped.
     */
    private long lastClickTime = 0;
    private boolean windowFocused;
    private final BounceAnimator clickAnimator = new BounceAnimator();

    public ClickAnimTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void onClickAnimated(@Nullable final OnClickListener listener, final View view) {
        // E.g. a tap 900 ms after the last accepted one is dropped without a bounce, while a tap
        // 1001 ms after it starts a new bounce.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            clickAnimator.playBounce(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener is skipped if the window has lost focus by the time the bounce
                    // finishes.
                    if (windowFocused) {
                        listener.onClick(view);
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops a bounce that is still running from finishing, and with it the
        // delayed listener call, after the view is detached.
        clickAnimator.cancelAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        windowFocused = hasWindowFocus;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Wraps every non-null listener, so a click always plays the bounce first and is debounced.
        super.setOnClickListener(listener == null ? null : v -> onClickAnimated(listener, v));
    }
}
