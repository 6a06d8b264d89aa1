/*
 * Wraps each click listener set on this image so that a tap plays a BounceAnimator bounce first
 * and the real listener runs when the bounce ends. A tap within 1000 ms of the last accepted tap
 * is dropped. The listener runs only while windowFocused is true, which onWindowFocusChanged or
 * setHasWindowFocus keeps up to date, and detaching cancels any bounce in progress.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rennoren.cleaner.security.booster.boost.tools.BounceAnimator;

/**
 * 自定义带点击动画的ImageView视图
 */
public class ClickAnimImageView extends AppCompatImageView {
    /**
     * Time of the last accepted tap; starting at 0 means the first tap always passes.
     */
    private long lastClickTime = 0;
    private boolean windowFocused;
    private final BounceAnimator clickAnimator = new BounceAnimator();

    public ClickAnimImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void onClickAnimated(@Nullable final OnClickListener listener, final View view) {
        // E.g. taps at 5000 ms and 5800 ms let only the first through, while a tap at 6100 ms is
        // 1100 ms after it and is accepted.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            clickAnimator.playBounce(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Focus is checked when the bounce ends, so a tap whose window lost focus
                    // during the bounce does nothing.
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
        clickAnimator.cancelAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        windowFocused = hasWindowFocus;
    }

    /**
     * Sets the flag without a focus callback; the next onWindowFocusChanged overwrites it.
     */
    public void setHasWindowFocus(boolean hasFocus) {
        windowFocused = hasFocus;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Every non-null listener set here is wrapped, so it always goes through the debounce
        // and the bounce.
        super.setOnClickListener(listener == null ? null : v -> onClickAnimated(listener, v));
    }
}
