/*
 * Wraps one shared Firebase Analytics instance, bound to the application object, and forwards
 * event names with optional parameter bundles to it; callers reach it through getInstance.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

public class AnalyticsHelper {
    private static AnalyticsHelper instance;
    private final FirebaseAnalytics analytics;

    private AnalyticsHelper() {
        this.analytics = FirebaseAnalytics.getInstance(RennoRenApplication.getInstance());
    }

    /**
     * The null check and the creation both run inside the class lock, so concurrent first calls
     * still build only one wrapper, and the application object is read at that first call.
     */
    public static AnalyticsHelper getInstance() {
        synchronized (AnalyticsHelper.class) {
            if (instance == null) {
                instance = new AnalyticsHelper();
            }
        }
        return instance;
    }

    public void logSimpleEvent(String key) {
        // Passing a null bundle sends the event with no parameters.
        logEventWithParams(key, null);
    }

    public void logEventWithParams(String key, Bundle params) {
        if (this.analytics != null) {
            if (params == null) {
                this.analytics.logEvent(key, null);
            } else {
                this.analytics.logEvent(key, params);
            }
        }
    }

}
