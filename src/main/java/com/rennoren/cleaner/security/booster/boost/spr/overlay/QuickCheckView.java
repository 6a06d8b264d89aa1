package com.rennoren.cleaner.security.booster.boost.spr.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A guard laid over an ad that has just been shown: it takes the first taps on the ad itself (at
 * least one), so a tap meant for the screen does not land on the ad, then removes itself. As an
 * overlay it also veils the ad while it guards.
 */
public class QuickCheckView extends View {
    private int tapsLeft;

    public QuickCheckView(Context context, int taps, boolean overlay) {
        super(context);
        tapsLeft = Math.max(taps, 1);
        if (overlay) {
            setBackgroundColor(0x66FFFFFF);
        }
        setOnClickListener(v -> {
            if (--tapsLeft <= 0 && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    public void attachTo(ViewGroup container) {
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
