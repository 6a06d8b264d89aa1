package com.qmuiteam.qmui.c;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface c_2 {

    /**
     * Receives a RecyclerView, the manager, a skin index and its theme. f_2.e passes an instance
     * to the manager's p.
     */
    void a(
            @NonNull RecyclerView recyclerView,
            @NonNull h manager,
            int skinIndex,
            @NonNull Resources.Theme theme);
}
