/*
 * Draws a filled background circle with a smaller inner circle that shrinks to nothing, then
 * traces a check-mark stroke from its start to its end. play starts the fade animator, and its end
 * listener starts the reveal animator, so the check is traced only after the circle is gone. The
 * reveal's end calls the optional AnimationCallback. onMeasure computes the centre, radius and
 * check path that onDraw reads. onDraw also reads fadeProgress and revealProgress, which the
 * animator update listeners write.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

public class ResultCircleAnimationView extends View {

    public ResultCircleAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultCircleAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setColor(getResources().getColor(R.color.ch));
        innerPaint = new Paint();
        innerPaint.setColor(getResources().getColor(R.color.je));
        arcPaint = new Paint();
        arcPaint.setColor(getResources().getColor(R.color.je));
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width is 8 dp, converted to pixels.
        arcPaint.setStrokeWidth(ScreenUtils.dpToPx(8F));

        // Runs from 1 to 0 over 600 ms after a 500 ms delay. The accelerating curve makes the
        // inner circle shrink fastest near the end.
        fadeAnimator = ValueAnimator.ofFloat(1F, 0);
        fadeAnimator.setDuration(600);
        fadeAnimator.setStartDelay(500);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.addUpdateListener(this::onFadeUpdate);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Chaining here starts the reveal only after fadeProgress has reached 0, the state
                // in which onDraw draws the check mark. The reveal adds its own 200 ms pause.
                revealAnimator.start();
            }
        });

        revealAnimator = ValueAnimator.ofFloat(0F, 1F);
        revealAnimator.setStartDelay(200);
        revealAnimator.setDuration(500);
        revealAnimator.setInterpolator(new DecelerateInterpolator());
        revealAnimator.addUpdateListener(this::onRevealUpdate);
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback is optional; with none set, the end passes silently.
                if (animationCallback != null) {
                    animationCallback.onFinished();
                }
            }
        });
    }

    private void onFadeUpdate(ValueAnimator animation) {
        fadeProgress = (float) animation.getAnimatedValue();
        // postInvalidate schedules a redraw that picks up the new progress value.
        postInvalidate();
    }

    private void onRevealUpdate(ValueAnimator animation) {
        revealProgress = (float) animation.getAnimatedValue();
        postInvalidate();
    }

    public void play() {
        // Only GONE skips the animation; an INVISIBLE view still runs both animators and fires the
        // callback.
        if (getVisibility() == GONE) {
            return;
        }

        fadeAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, bgPaint);
        // The inner circle is 5 px smaller than the background and scales with fadeProgress. For
        // example, radius 100 at fadeProgress 0.5 gives 47.5.
        canvas.drawCircle(centerX, centerY, (radius - 5) * fadeProgress, innerPaint);

        // The check mark is drawn only once the inner circle has shrunk away.
        if (fadeProgress == 0) {
            // Reset each frame so segments do not pile up. getSegment then takes the first
            // revealProgress fraction of the check length: 0.5 draws half the stroke.
            segmentPath.reset();
            pathMeasure.getSegment(0, pathMeasure.getLength() * revealProgress, segmentPath, true);
            canvas.drawPath(segmentPath, arcPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        centerX = w / 2;
        centerY = h / 2;
        // Half the smaller side, so the circle fits. Integer division centres odd sizes down:
        // width 201 gives centerX 100.
        radius = Math.min(w, h) / 2F;
        checkPath.reset();
        // Points are fractions of the radius. With centre (100,100) and radius 100 the path runs
        // from (65,95) down to (90,120), then up to (135,75).
        checkPath.moveTo(centerX - radius * 0.35F, centerY - radius * 0.05F);
        checkPath.lineTo(centerX - radius * 0.1F, centerY + radius * 0.2F);
        checkPath.lineTo(centerX - radius * 0.65F + radius, centerY - radius * 0.25F);
        // forceClosed is false, so the measured length covers only the two open strokes.
        pathMeasure.setPath(checkPath, false);
    }

    private int centerX, centerY;
    private float radius;
    private Paint bgPaint;
    private Paint innerPaint;
    private Paint arcPaint;
    /**
     * Starts at 0, so before play onDraw shows no inner circle and takes the check branch with
     * revealProgress 0, which yields an empty segment.
     */
    private float fadeProgress = 0;
    private float revealProgress;
    private ValueAnimator revealAnimator;
    private ValueAnimator fadeAnimator;
    private AnimationCallback animationCallback;
    private final Path checkPath = new Path();
    private final Path segmentPath = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();

    public void setAnimationCallback(AnimationCallback animationCallback) {
        this.animationCallback = animationCallback;
    }

    public interface AnimationCallback {
        void onFinished();
    }
}
