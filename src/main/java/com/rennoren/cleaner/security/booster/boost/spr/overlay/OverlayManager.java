package com.rennoren.cleaner.security.booster.boost.spr.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.rennoren.cleaner.security.booster.boost.manager.AppOpenManager;

import java.lang.ref.WeakReference;

/**
 * The cooldown after an ad click: a transparent view over the whole screen in front (the given
 * activity, else the app's resumed one) takes every touch until the time is up, then goes.
 */
public class OverlayManager {
    private static final OverlayManager instance = new OverlayManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = this::hide;
    private WeakReference<Context> context = new WeakReference<>(null);
    private View overlay;

    private OverlayManager() {
    }

    public static OverlayManager getInstance(Context context) {
        instance.context = new WeakReference<>(context);
        return instance;
    }

    public void show(int durationMs) {
        Context ctx = context.get();
        Activity activity = ctx instanceof Activity ? (Activity) ctx
                : ctx != null && ctx.getApplicationContext() instanceof Application
                ? AppOpenManager.getInstance((Application) ctx.getApplicationContext()).getResumedActivity() : null;
        if (activity == null || activity.isFinishing() || durationMs <= 0) {
            return;
        }
        hide();
        overlay = new View(activity);
        overlay.setClickable(true);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(hideTask, durationMs);
    }

    private void hide() {
        handler.removeCallbacks(hideTask);
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
