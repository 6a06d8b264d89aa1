/*
 * Callback that applies a skin to a RecyclerView, given the skin manager, skin index and theme;
 * f_2.e passes it to refreshRVItemDecoration.
 */
package com.qmuiteam.qmui.c;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public interface c_2 {

    void a(
            @NonNull RecyclerView recyclerView,
            @NonNull QMUISkinManager manager,
            int skinIndex,
            @NonNull Resources.Theme theme);
}
