/*
 * Describes how a view is sized: fixedWidth gives WIDTH mode with a width, noResize gives
 * NO_RESIZE, and only the minimum height can be changed afterwards.
 */
package com.rennoren.cleaner.security.booster.boost.spr.model;

import androidx.annotation.NonNull;

public class ResizeOption {
    public enum ResizeMode {
        WIDTH,
        HEIGHT,
        NO_RESIZE,
    }

    private int maxHeight = -1;
    private ResizeMode mode = ResizeMode.WIDTH;
    private int width = 0;
    private int height = 0;
    private int minHeight = -2;

    /**
     * Private so instances come only from the factory methods, which leave the other fields at
     * their defaults.
     */
    private ResizeOption() {
    }

    public static ResizeOption fixedWidth(int width) {
        ResizeOption opt = new ResizeOption();
        opt.width = width;
        return opt;
    }

    public static ResizeOption noResize() {
        ResizeOption opt = new ResizeOption();
        opt.mode = ResizeMode.NO_RESIZE;
        return opt;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public ResizeMode getMode() {
        return mode;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
