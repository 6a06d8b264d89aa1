package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads). The ad service is not
 * rebuilt: every load answers "no fill" on the main looper, unless a test's own call to
 * {@link #setTestFill} makes that ad unit fill (and, with a value, pay it on impression).
 */
public class MobileAds {
    private static final Map<String, AdValue> fills = new HashMap<>();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> {
            if (listener != null) listener.onInitializationComplete(new InitializationStatus() {
            });
        });
    }

    /** Test hook: later loads of adUnitId fill; a non-null value is paid on each impression. */
    public static void setTestFill(String adUnitId, AdValue paidValue) {
        fills.put(adUnitId, paidValue);
    }

    /** Test hook: back to "no fill" for every unit. */
    public static void clearTestFills() {
        fills.clear();
    }

    /** Stand-in internal: whether a load of adUnitId fills. */
    public static boolean fills(String adUnitId) {
        return fills.containsKey(adUnitId);
    }

    /** Stand-in internal: pays the unit's test value, if any, to listener. */
    public static void pay(String adUnitId, OnPaidEventListener listener) {
        AdValue value = fills.get(adUnitId);
        if (value != null && listener != null) listener.onPaidEvent(value);
    }

    /** Stand-in internal: the error a load without fill reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Stand-in internal: SDK callbacks arrive on the main looper. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
