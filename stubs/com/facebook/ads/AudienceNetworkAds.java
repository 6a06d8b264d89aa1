package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Meta Audience Network's AudienceNetworkAds (com.facebook.ads). The ad service is
 * not rebuilt: every load answers "no fill" on the main looper, unless a test's own call to
 * {@link #setTestFill} makes that placement fill.
 */
public class AudienceNetworkAds {
    private static final Set<String> fills = new HashSet<>();

    public static void initialize(Context context) {
    }

    /** Test hook: later loads of placementId fill. */
    public static void setTestFill(String placementId) {
        fills.add(placementId);
    }

    /** Test hook: back to "no fill" for every placement. */
    public static void clearTestFills() {
        fills.clear();
    }

    /** Stand-in internal: answers a load of placementId on the main looper. */
    static void answer(Ad ad, String placementId, AdListener listener, Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fills.contains(placementId)) {
                if (onFill != null) onFill.run();
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }

    /** Stand-in internal: SDK callbacks arrive on the main looper. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
