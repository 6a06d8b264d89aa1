/*
 * Reads typed values from a JSONObject and returns the caller's default when the object is null or
 * the read throws JSONException, as it does for a missing key or a value org.json cannot coerce to
 * the requested type.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static boolean getBooleanOrDefault(JSONObject json, String key, boolean defaultValue) {
        if (json == null) return defaultValue;
        try {
            // org.json also accepts the strings "true" and "false" here, in any letter case.
            return json.getBoolean(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static long getLongOrDefault(JSONObject json, String key, long defaultValue) {
        if (json == null) return defaultValue;
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        if (json == null) return defaultValue;
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        if (json == null) return defaultValue;
        try {
            // Non-string values come back as text, so a stored number 5 returns "5" rather than
            // the default.
            return json.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
