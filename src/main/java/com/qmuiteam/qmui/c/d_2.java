/*
 * Callback that applies a skin to a single View, given the skin manager, the skin index and the
 * theme.
 */
package com.qmuiteam.qmui.c;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public interface d_2 {

    void b(
            @NonNull View view,
            @NonNull QMUISkinManager manager,
            int skinIndex,
            @NonNull Resources.Theme theme);
}
