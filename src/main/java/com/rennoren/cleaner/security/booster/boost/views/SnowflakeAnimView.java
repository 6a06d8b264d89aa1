/*
 * Draws a set of DriftingBitmap sprites over the view and, while running, redraws about every 8
 * ms. The constructor reads the sprite count, image and motion settings from XML. A one-shot
 * pre-draw listener builds the sprites once the size is measured. onDraw draws each sprite and
 * posts invalidateTask, which invalidates only while running, so the loop ends once running is
 * false. stop releases the sprites and clears the list; start sets running and posts the task
 * again.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import dap.phone.junk.clean.booster.R.styleable;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;

public class SnowflakeAnimView extends View {

    // Images.
    private List<DriftingBitmap> snowflakes;

    // Number of snowflakes onscreen.
    private final int count;
    private final int imageRes;
    private final int minSize;
    private final int maxSize;
    private final int fallSpeed;
    private final int swayRange;
    private final int rotateSpeed;
    private final float alpha;
    private final Context context;

    // Boolean to make snow start & stop.
    private boolean running;

    // Width and height of the canvas.
    private int viewWidth;
    private int viewHeight;

    private final Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                invalidate();
            }
        }
    };

    public SnowflakeAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable.SnowflakeView);
        // Defaults apply when an attribute is absent: 20 sprites, size bounds of 20 and 40 pixels,
        // fall speed 8, sway 20, rotation 5, alpha 0.8, and running from the start.
        imageRes = typedArray.getResourceId(2, R.drawable.i0);
        count = typedArray.getInteger(1, 20);
        minSize = typedArray.getDimensionPixelSize(6, 20);
        maxSize = typedArray.getDimensionPixelSize(3, 40);
        fallSpeed = typedArray.getInteger(7, 8);
        swayRange = typedArray.getInteger(4, 20);
        rotateSpeed = typedArray.getInteger(8, 5);
        alpha = typedArray.getFloat(5, 0.8f);
        running = typedArray.getBoolean(0, true);
        createList();
        setupSnowflakes();
        // Recycled only after the list and listener are set up, since all values were already
        // copied into fields.
        typedArray.recycle();
    }

    private void setupSnowflakes() {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first, so the sprites are built only on the first draw pass.
                getViewTreeObserver().removeOnPreDrawListener(this);

                // Creates all snowflake bitmaps once the view size is known.
                for (int i = 0; i < count; i++) {
                    // Each sprite decodes its own bitmap, so there is one decode per sprite. The
                    // sizes come from onMeasure, which runs before the pre-draw pass.
                    DriftingBitmap snowflake = new DriftingBitmap(BitmapFactory.decodeResource(context.getResources(), imageRes),
                            viewWidth, viewHeight, minSize, maxSize, fallSpeed, swayRange, rotateSpeed, alpha);
                    snowflakes.add(snowflake);
                }
                if (running) {
                    invalidate();
                }
                // Returning true lets this first frame draw.
                return true;

            }
        });
    }

    private void createList() {
        snowflakes = new ArrayList<>();
    }

    public void stop() {
        running = false;
        // The sprites are built only by the one-shot listener. After stop, the list stays empty,
        // and a later start redraws nothing visible.
        for (DriftingBitmap driftingBitmap : snowflakes) {
            driftingBitmap.recycle();
        }
        snowflakes.clear();
        try {
            removeCallbacks(invalidateTask);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When stopped, nothing is drawn and no next frame is posted, which ends the loop.
        if (!running) {
            return;
        }

        for (int i = 0; i < snowflakes.size(); i++) {
            DriftingBitmap snowflake = snowflakes.get(i);
            snowflake.draw(canvas);
        }
        try {
            // Schedules the next frame 8 ms after this one. running is checked again when the task
            // fires.
            postDelayed(invalidateTask, 8);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }


    public void start() {
        running = true;
        try {
            // Restarts the loop by posting the same task that onDraw uses.
            postDelayed(invalidateTask, 8);
        } catch (Exception e) {

        }
    }
}
