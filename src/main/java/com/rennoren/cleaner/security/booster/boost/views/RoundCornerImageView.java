/*
 * Clips an image view to a rectangle whose four corners can each have their own radius. The radii
 * come from XML attributes, with a shared radius as the fallback. init reads the sizes once and
 * onLayout records the view size. onDraw builds the clip path from both before the image draws.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import dap.phone.junk.clean.booster.R.styleable;

public class RoundCornerImageView extends AppCompatImageView {
    private int topLeft;
    private int topRight;
    private int bottomLeft;
    private int bottomRight;
    private int radius;
    private int defaultRadius = 0;

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable.RoundCornerImageView);
        // Dimensions are read as pixel offsets defaulting to 0. Index 2 is the shared radius; the
        // other four indices are the individual corners.
        radius = typedArray.getDimensionPixelOffset(2, defaultRadius);
        topLeft = typedArray.getDimensionPixelOffset(1, defaultRadius);
        topRight = typedArray.getDimensionPixelOffset(4, defaultRadius);
        bottomRight = typedArray.getDimensionPixelOffset(3, defaultRadius);
        bottomLeft = typedArray.getDimensionPixelOffset(0, defaultRadius);
        // Corners left unset fall back to the shared radius.
        if (defaultRadius == topLeft) {
            topLeft = radius;
        }
        if (defaultRadius == topRight) {
            topRight = radius;
        }
        if (defaultRadius == bottomRight) {
            bottomRight = radius;
        }
        if (defaultRadius == bottomLeft) {
            bottomLeft = radius;
        }
        // Returns the TypedArray once all values are copied out.
        typedArray.recycle();

    }

    private float viewHeight;
    private float viewWidth;

    @Override
    protected void onDraw(Canvas canvas) {
        // The widest pair of corners that must fit side by side. Corners 10, 20, 30, 5 (topLeft,
        // topRight, bottomLeft, bottomRight) give 30 + 20 = 50 across and 20 + 30 = 50 down.
        int maxHorizontalCorner = Math.max(topLeft, bottomLeft) + Math
                .max(topRight, bottomRight);
        int maxVerticalCorner = Math.max(topLeft, topRight) + Math
                .max(bottomLeft, bottomRight);

        // If the view is too small for its corners, no clip is applied and the image draws with
        // square corners.
        if (viewWidth >= maxHorizontalCorner && viewHeight >= maxVerticalCorner) {
            Path path = new Path();
            // Traces clockwise from the top edge. Each corner is a quadratic curve whose control
            // point is the view corner itself.
            path.moveTo(topLeft, 0);
            path.lineTo(viewWidth - topRight, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRight);
            path.lineTo(viewWidth, viewHeight - bottomRight);
            path.quadTo(viewWidth, viewHeight, viewWidth
                    - bottomRight, viewHeight);
            path.lineTo(bottomLeft, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight
                    - bottomLeft);
            path.lineTo(0, topLeft);
            path.quadTo(0, 0, topLeft, 0);
            // Clipping before super.onDraw makes the image itself get cut to the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here because onDraw reads the size on every frame.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
}
