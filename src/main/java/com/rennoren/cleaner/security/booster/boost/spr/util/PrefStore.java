package com.rennoren.cleaner.security.booster.boost.spr.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad logic's stored counts, each kept with the time it was last written, so a count from
 * another day can be told apart (AdConfigManager's daily caps).
 */
public class PrefStore {
    private static final String TIME_SUFFIX = "#time";
    private static PrefStore instance;
    private final Context appContext;
    private final SharedPreferences prefs;

    private PrefStore(Context appContext) {
        this.appContext = appContext;
        this.prefs = appContext.getSharedPreferences("spr_ad_counts", Context.MODE_PRIVATE);
    }

    public static synchronized PrefStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new PrefStore(appContext);
        }
        return instance;
    }

    public int getStoredInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getStoredTime(String key) {
        return prefs.getLong(key + TIME_SUFFIX, 0L);
    }

    /**
     * Stores the count together with the current time.
     */
    public void putStored(String key, int count) {
        prefs.edit().putInt(key, count).putLong(key + TIME_SUFFIX, System.currentTimeMillis()).apply();
    }
}
