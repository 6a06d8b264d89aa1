package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppLovin's AppLovinSdk (com.applovin.sdk). The ad service is not rebuilt: the SDK
 * reports initialized on the main looper after initializeSdk, and every MAX load answers "no fill"
 * there, unless a test's own call to {@link #setTestFill} makes that ad unit fill.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static final Map<String, Boolean> fills = new HashMap<>();
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        post(() -> {
            getInstance(context).initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public void setMediationProvider(String provider) {
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Test hook: later loads of adUnitId fill; paid says whether the revenue listener hears of them. */
    public static void setTestFill(String adUnitId, boolean paid) {
        fills.put(adUnitId, paid);
    }

    /** Test hook: back to "no fill" for every unit. */
    public static void clearTestFills() {
        fills.clear();
    }

    /** Stand-in internal: whether a load of adUnitId fills. */
    public static boolean fills(String adUnitId) {
        return fills.containsKey(adUnitId);
    }

    /** Stand-in internal: whether a filled adUnitId pays. */
    public static boolean pays(String adUnitId) {
        return Boolean.TRUE.equals(fills.get(adUnitId));
    }

    /** Stand-in internal: SDK callbacks arrive on the main looper. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
