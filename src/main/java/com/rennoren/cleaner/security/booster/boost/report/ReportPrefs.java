package com.rennoren.cleaner.security.booster.boost.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennoren.cleaner.security.booster.boost.config.keys.PrefKeys;
import com.rennoren.cleaner.security.booster.boost.config.keys.TokenKeys;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

public class ReportPrefs {

    private static ReportPrefs instance;
    private SharedPreferences prefs;

    private ReportPrefs(Context context) {
        CryptoKeys.getInstance().init(context);
        prefs = context.getSharedPreferences(PrefKeys.configKey01, Context.MODE_PRIVATE);
    }

    // Every key here is the hidden "", so all values share one slot: a read of a slot that holds
    // another type gives the default.
    private boolean getBool(String key, boolean def) {
        try {
            return prefs.getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static ReportPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPrefs.class) {
                if (instance == null) {
                    instance = new ReportPrefs(context);
                }
            }
        }
        return instance;
    }

    private int getInt(String key, int def) {
        try {
            return prefs.getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    private long getLong(String key, long def) {
        try {
            return prefs.getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    private String getString(String key, String def) {
        try {
            return prefs.getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    private void putBool(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    void setUserId(String value) {
        putString("", value);
    }

    void setFirstLaunchTime(long value) {
        putLong("", value);
    }

    void setLastReportTime(long value) {
        putLong("", value);
    }

    void setVersionCode(int value) {
        putInt("", value);
    }

    void setReferrer(String value) {
        putString("", value);
    }

    void setServerTime(long value) {
        putLong("", value);
    }

    void setLaunchCount(int value) {
        putInt("", value);
    }

    void setInstallTime(long value) {
        putLong("", value);
    }

    public void setReportEnabled(boolean value) {
        putBool("", value);
    }

    void setSessionStart(long value) {
        putLong("", value);
    }

    void setDeviceId(String value) {
        putString("", value);
    }

    void setChannel(String value) {
        putString("", value);
    }

    void setLastActiveTime(long value) {
        putLong("", value);
    }

    void setAdvertiserId(String value) {
        putString("", value);
    }

    String getDefaultChannel() {
        return getString("", TokenKeys.configKey01);
    }

    long getFirstLaunchTime() {
        return getLong("", 0);
    }

    long getLastReportTime() {
        return getLong("", 0);
    }

    int getVersionCode() {
        return getInt("", 0);
    }

    String getReferrer() {
        return getString("", "");
    }

    long getSessionStart() {
        return getLong("", 0);
    }

    int getLaunchCount() {
        return getInt("", 0);
    }

    long getInstallTime() {
        return getLong("", 0);
    }

    public boolean isReportEnabled() {
        return getBool("", false);
    }

    long getServerTime() {
        return getLong("", 0);
    }

    String getDeviceId() {
        return getString("", "");
    }

    String getUserId() {
        return getString("", "");
    }

    long getLastActiveTime() {
        return getLong("", 0);
    }

    String getAdvertiserId() {
        return getString("", "");
    }

    boolean isTracking() {
        return getBool("", false);
    }

    public boolean isAgreed() {
        return getBool("", false);
    }

    void setDebugMode(boolean value) {
        putBool("", value);
    }

}
