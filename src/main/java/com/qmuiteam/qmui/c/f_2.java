package com.qmuiteam.qmui.c;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.QMUILog;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.skin.defaultAttr.IQMUISkinDefaultAttrProvider;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class f_2 {

    static {
        // Runs QMUISkinValueBuilder.acquire() once at class load, before any helper here is used.
        QMUISkinValueBuilder.acquire();
    }

    public static int a(@NonNull View view, int resId) {
        return QMUIResHelper.getAttrColor(d(view), resId);
    }

    public static ColorStateList b(@NonNull View view, int resId) {
        return QMUIResHelper.getAttrColorStateList(view.getContext(), d(view), resId);
    }

    @Nullable
    public static Drawable c(@NonNull View view, int resId) {
        return QMUIResHelper.getAttrDrawable(view.getContext(), d(view), resId);
    }


    /**
     * Uses the skin entry's theme only when its index b is zero or above. With no entry, or b =
     * -1, the context's own theme is returned. The skin entry is package-private in
     * QMUISkinManager, so this is read through the library's QMUISkinHelper.
     */
    public static Resources.Theme d(@NonNull View view) {
        return QMUISkinHelper.getSkinTheme(view);
    }

    /**
     * Does nothing without a skin entry. Unlike d, a negative index is passed on unchanged.
     */
    public static void e(@NonNull RecyclerView recyclerView, c_2 skinApplier) {
        QMUISkinHelper.refreshRVItemDecoration(recyclerView, skinApplier::a);
    }



    public static void f(@NonNull View view) {
        QMUISkinHelper.refreshViewSkin(view);
    }

    public static void g(@NonNull View view, IQMUISkinDefaultAttrProvider provider){
        view.setTag(R.id.qmui_skin_default_attr_provider, provider);
    }

    public static void h(@NonNull View view, QMUISkinValueBuilder value){
        i(view, value.build());
    }

    /**
     * After the tag is set, f is called. f does nothing if the view has no skin entry.
     */
    public static void i(@NonNull View view, String valueName){
        view.setTag(R.id.qmui_skin_value, valueName);
        f(view);
    }

    public static void j(View view, String attr){
        QMUILog.w("QMUISkinManager", view.getClass().getSimpleName() + " does't support " + attr);
    }
}
