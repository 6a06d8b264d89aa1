package com.safedk.android.internal;

import android.app.Application;

/**
 * Stand-in for the SafeDK ad-SDK monitor's DexBridge (an ad service, not rebuilt): the hook the
 * Application calls before its onCreate does nothing.
 */
public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
