/*
 * Callback that receives the skin manager, the skin index and the theme, along with an optional
 * map from attribute name to integer value.
 */
package com.qmuiteam.qmui.c;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public interface e_2 {
    void a(
            @NonNull QMUISkinManager manager,
            int skinIndex,
            @NonNull Resources.Theme theme,
            @Nullable SimpleArrayMap<String, Integer> attrs);
}
