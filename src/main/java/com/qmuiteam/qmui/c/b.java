/*
 * Single-method check that takes a resource id and a theme and returns a boolean.
 */
package com.qmuiteam.qmui.c;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public interface b {
    boolean a(int resId, @NonNull Resources.Theme theme);
}
