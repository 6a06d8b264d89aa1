package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for the SafeDK ad-SDK monitor's Logger (an ad service, not rebuilt): d(String) writes the
 * woven trace line to the debug log.
 */
public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
