/*
 * Shows a custom-styled toast from any thread by posting all work to the main looper. One inflated
 * view is reused for every toast. Each new toast cancels the previous one, so rapid calls leave
 * only the latest text on screen.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

import dap.phone.junk.clean.booster.R;

public class ToastUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Computed once at class load: the toast sits 170 dp below the screen centre.
     */
    private static final int yOffset = ScreenUtils.dpToPx(170.0F);
    @SuppressLint("StaticFieldLeak")
    private static View toastView = null;
    private static Toast toast = null;

    private static void showToast(String text, int duration) {
        handler.post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            if (null == toastView) {
                // The view is inflated lazily on first use and then shared, so its text view is
                // overwritten for each toast.
                toastView = DataBindingUtil.inflate(LayoutInflater.from(RennoRenApplication.getInstance()), R.layout.layout_toast_bg, null, false).getRoot();
            }

            // A new Toast is built each time because the previous one was just cancelled.
            toast = new Toast(RennoRenApplication.getInstance());
            toast.setGravity(Gravity.CENTER, 0, yOffset);
            toast.setDuration(duration);
            toast.setView(toastView);
            TextView tvContent = toastView.findViewById(R.id.a3u);
            tvContent.setText(text);
            toast.show();
        });
    }

    public static void showLongToast(@StringRes int id) {
        showToast(RennoRenApplication.getInstance().getString(id), Toast.LENGTH_LONG);
    }

    public static void showShortToast(@StringRes int resId) {
        showToast(RennoRenApplication.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastText(String resText) {
        showToast(resText, Toast.LENGTH_SHORT);
    }

}
