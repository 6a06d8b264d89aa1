package com.qmuiteam.qmui.c;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.R;

public class f_2 {

    static {
        // Runs i.a() once at class load, before any helper here is used.
        i.a();
    }

    public static int a(@NonNull View view, int resId) {
        return com.qmuiteam.qmui.e.f_2.c(d(view), resId);
    }

    public static ColorStateList b(@NonNull View view, int resId) {
        return com.qmuiteam.qmui.e.f_2.d(view.getContext(), d(view), resId);
    }

    @Nullable
    public static Drawable c(@NonNull View view, int resId) {
        return com.qmuiteam.qmui.e.f_2.g(view.getContext(), d(view), resId);
    }


    /**
     * Uses the skin entry's theme only when its index b is zero or above. With no entry, or b =
     * -1, the context's own theme is returned.
     */
    public static Resources.Theme d(@NonNull View view) {
        h.e_2 skinEntry = h.m(view);
        if(skinEntry != null && skinEntry.b >= 0){
            h manager = h.n(skinEntry.a, view.getContext());
            return manager.l(skinEntry.b);
        } else {
            return view.getContext().getTheme();
        }
    }

    /**
     * Does nothing without a skin entry. Unlike d, a negative index is passed on unchanged.
     */
    public static void e(@NonNull RecyclerView recyclerView, c_2 skinApplier) {
        h.e_2 skinEntry = h.m(recyclerView);
        if(skinEntry != null){
            h manager = h.n(skinEntry.a, recyclerView.getContext());
            manager.p(recyclerView, skinApplier, skinEntry.b);
        }
    }



    public static void f(@NonNull View view) {
        h.e_2 skinEntry = h.m(view);
        if(skinEntry != null){
            h manager = h.n(skinEntry.a, view.getContext());
            manager.q(view, skinEntry.b);
        }
    }

    public static void g(@NonNull View view, com.qmuiteam.qmui.c.k.a provider){
        view.setTag(R.id.qmui_skin_default_attr_provider, provider);
    }

    public static void h(@NonNull View view, i value){
        i(view, value.g());
    }

    /**
     * After the tag is set, f is called. f does nothing if the view has no skin entry.
     */
    public static void i(@NonNull View view, String valueName){
        view.setTag(R.id.qmui_skin_value, valueName);
        f(view);
    }

    public static void j(View view, String attr){
        com.qmuiteam.qmui.b.d("QMUISkinManager", view.getClass().getSimpleName() + " does't support " + attr);
    }
}
