/*
 * Draws a ring showing the fraction of data storage in use, and animates the arc and a percentage
 * string toward each new reading. updateProgress reads the storage figures, picks the arc colour
 * from thresholds chosen by a remote setting, and starts ProgressAnimation. applyTransformation
 * writes sweepAngle and percentStr each frame, and onDraw paints the arc. The first call animates
 * up from zero; later calls animate from the last settled value by the stored deltas. The
 * animating flag blocks new readings until 100 ms after the animation ends, when finishAnimation
 * moves the targets into the start values.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.tools.StorageUtils;

import dap.phone.junk.clean.booster.R;

/**
 * 简单的圆形进度条
 */
public class SimpleCircleProgress extends View implements Animation.AnimationListener {
    public SimpleCircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private final RectF bounds = new RectF();
    private final Paint bgPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private float strokeWidth;
    private float sweepAngle;
    private float startSweep;
    private float startProgress;
    private ProgressAnimation progressAnim;
    private float sweepDelta;
    /**
     * True until the first animation settles, and it selects the grow-from-zero branch in
     * ProgressAnimation.
     */
    private boolean initial = true;
    private boolean animating = false;
    private float progressDelta;
    private float targetProgress;
    private float targetSweep;
    /**
     * Posted from every animation frame. Observers receive the rounded percent as text, starting
     * at "0".
     */
    private final MutableLiveData<String> percentStr = new MutableLiveData<>("0");

    private void init() {
        strokeWidth = ScreenUtils.dpToPx(14F);
        bgPaint.setColor(getResources().getColor(R.color.cu));
        progressPaint.setColor(getResources().getColor(R.color.ci));
        // Both paints get the same 14 dp round-capped stroke. The background ring and the progress
        // arc therefore line up.
        applyPaintStyle(bgPaint, progressPaint);
        progressAnim = new ProgressAnimation();
        progressAnim.setInterpolator(new DecelerateInterpolator());
        progressAnim.setDuration(1000);
        progressAnim.setAnimationListener(this);
    }

    private void applyPaintStyle(Paint... paints) {
        for (Paint paint : paints) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
        }
    }

    private void finishAnimation() {
        initial = false;
        animating = false;
        // If either target is zero the start values are left unchanged. This also covers the first
        // run, when no target has been set yet.
        if (targetSweep != 0F && targetProgress != 0F) {
            startSweep = targetSweep;
            startProgress = targetProgress;
        }
    }

    public MutableLiveData<String> getPercentStr() {
        return percentStr;
    }

    public void updateProgress() {
        if (animating) {
            // A reading that arrives mid-animation is dropped rather than queued.
            return;
        }
        float nextProgress;
        long total = StorageUtils.getTotalDataBytes();
        // Fraction of storage in use.
        nextProgress = ((float) (total - StorageUtils.getAvailableDataBytes())) / total;
        // With the lower-threshold flag the arc has two colours split at 80%; otherwise three,
        // split at 70% and 90%. For example, 75% in use gives the base colour with the flag and
        // the middle colour without it.
        if (RemoteConfig.getInstance().useLowerStorageThreshold()) {
            if (nextProgress >= 0.8) {
                progressPaint.setColor(getResources().getColor(R.color.ct));
            } else {
                progressPaint.setColor(getResources().getColor(R.color.ci));
            }
        } else {
            if (nextProgress >= 0.9) {
                progressPaint.setColor(getResources().getColor(R.color.ct));
            } else if (nextProgress >= 0.7) {
                progressPaint.setColor(getResources().getColor(R.color.jg));
            } else {
                progressPaint.setColor(getResources().getColor(R.color.ci));
            }
        }
        // Converts the fraction to degrees: 0.75 gives 270.
        final float nextSweep = 360 * nextProgress;
        if (initial) {
            // The first reading is stored directly as the start values, and the animation scales
            // them up from zero.
            startProgress = nextProgress;
            startSweep = nextSweep;
            startAnimation(progressAnim);
            animating = true;
        } else if (nextProgress != startProgress) {
            targetProgress = nextProgress;
            targetSweep = nextSweep;
            progressDelta = nextProgress - startProgress;
            sweepDelta = nextSweep - startSweep;
            startAnimation(progressAnim);
            animating = true;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The 100 ms delay keeps animating true briefly after the end, and moves the targets into
        // the start values off the animation callback.
        ThreadManager.getInstance().runOnMainThreadDelayed(this::finishAnimation, 100);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    public class ProgressAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (!initial) {
                // The percent is the start percent plus the animated part of the delta. Start 0.6
                // with delta 0.15 at time 0.5 gives 60 + round(7.5) = 68.
                sweepAngle = startSweep + sweepDelta * interpolatedTime;
                percentStr.postValue("" + (Math.round(startProgress * 1.0 * 100.0) + Math.round(interpolatedTime * progressDelta * 100)));
            } else {
                // On the first run both the arc and the percent grow from zero to the first
                // reading.
                sweepAngle = startSweep * interpolatedTime;
                percentStr.postValue("" + Math.round(interpolatedTime * startProgress * 100));
            }

            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(bounds, 0, 360, false, bgPaint);
        // An angle of -90 starts the arc at the top, and a positive sweep runs clockwise.
        canvas.drawArc(bounds, -90, sweepAngle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Inset by half the stroke so the ring stays inside the view. Height is taken from the
        // width, so the ring is a circle sized by the width.
        bounds.left = strokeWidth / 2;
        bounds.top = strokeWidth / 2;
        bounds.right = width - strokeWidth / 2;
        bounds.bottom = width - strokeWidth / 2;
    }
}
