/*
 * Makes a ViewPager that ignores every touch, so its pages change only through code, such as
 * setCurrentItem.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 自定义禁止滑动的ViewPager视图
 */
public class CannotScrollViewPager extends ViewPager {

    public CannotScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@SuppressWarnings("NullableProblems") MotionEvent ev) {
        return false;
    }

    /**
     * Never intercepting means touches still reach the child pages, so their own views receive
     * taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
