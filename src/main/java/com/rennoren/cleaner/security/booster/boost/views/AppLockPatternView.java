package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid pattern lock (size x size cells). A stroke adds every cell the finger passes over; lifting
 * the finger reports the pattern through OnPatternListener.onPatternDetected. The pattern string
 * is the cell indices in order, row by row from 0.
 */
public class AppLockPatternView extends View {

    private final List<Integer> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable clearTask = this::clearPattern;
    private int size = 3;
    private boolean wrong;
    private OnPatternListener listener;

    public AppLockPatternView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int size) {
        this.size = size;
        clearPattern();
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public List<Integer> getPattern() {
        return pattern;
    }

    public String getPatternString() {
        StringBuilder builder = new StringBuilder();
        for (int cell : pattern) {
            builder.append(cell);
        }
        return builder.toString();
    }

    public void clearPattern() {
        removeCallbacks(clearTask);
        pattern.clear();
        wrong = false;
        invalidate();
    }

    /** Draws the pattern as wrong; unless keep is set, it is cleared 500 ms later. */
    public void showWrongPattern(boolean keep) {
        wrong = true;
        invalidate();
        if (!keep) {
            postDelayed(clearTask, 500);
        }
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / (float) size;
    }

    private float centerX(int cell) {
        return (getWidth() - cellSize() * size) / 2 + cellSize() * (cell % size + 0.5f);
    }

    private float centerY(int cell) {
        return (getHeight() - cellSize() * size) / 2 + cellSize() * (cell / size + 0.5f);
    }

    private void addCellAt(float x, float y) {
        float radius = cellSize() / 3;
        for (int cell = 0; cell < size * size; cell++) {
            if (!pattern.contains(cell) && Math.hypot(x - centerX(cell), y - centerY(cell)) <= radius) {
                pattern.add(cell);
                if (listener != null) {
                    listener.onPatternCellAdded();
                }
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || cellSize() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (listener != null) {
                    listener.onPatternStart();
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                if (pattern.isEmpty()) {
                    if (listener != null) {
                        listener.onPatternCleared();
                    }
                } else if (listener != null) {
                    listener.onPatternDetected();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cellSize() / 6;
        paint.setStyle(Paint.Style.FILL);
        for (int cell = 0; cell < size * size; cell++) {
            paint.setColor(!pattern.contains(cell) ? Color.GRAY : wrong ? Color.RED : Color.WHITE);
            canvas.drawCircle(centerX(cell), centerY(cell), radius, paint);
        }
        paint.setColor(wrong ? Color.RED : Color.WHITE);
        paint.setStrokeWidth(radius / 2);
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)),
                    centerX(pattern.get(i)), centerY(pattern.get(i)), paint);
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        boolean onPatternDetected();

        void onPatternCellAdded();
    }
}
