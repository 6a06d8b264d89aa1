/*
 * Keeps one AdWaterfall per resolved placement key in a process-wide map, so callers reuse an ad
 * that is ready or still loading instead of building another. load hands back the cached waterfall
 * with the new listener attached when isReady says so; otherwise it makes a fresh one and replaces
 * the entry. release drops an entry only once its ad is neither ready nor loading. The ByKey
 * variants first turn an app/ad placement pair into the map key through AdConfigManager.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class AdCache {
    private static AdCache instance;
    private Map<String, CacheEntry> entries;

    private AdCache() {
        entries = new HashMap<>();
    }

    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                // Second null test inside the lock, so two threads that both passed the first test
                // do not each construct an instance.
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    public void release(String key) {
        // An unknown key, or an ad that is ready or loading, leaves the map untouched; only idle
        // entries are removed.
        if (entries.containsKey(key) && !entries.get(key).ad.isReady() && !entries.get(key).ad.isLoading()) {
            // Map.remove(key, value) exists from API 24, so only that path detaches the callback
            // and removes the entry only if it is still mapped to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CacheEntry entry = entries.get(key);
                if (entry != null) {
                    entry.ad.setCallback(null);
                }
                entries.remove(key, entry);
            } else {
                entries.remove(key);
            }
        }
    }

    public void releaseByKey(String appPlacement, String adPlacement) {
        release(AdConfigManager.getInstance().resolveKey(appPlacement, adPlacement));
    }

    public AdWaterfall load(Context context, String key, AdListener2 adListener) {
        CacheEntry entry;
        // Reuse branch: the existing waterfall is kept and its callback is pointed at the new
        // listener.
        if (isReady(key)) {
            entry = entries.get(key);
            entry.ad.setCallback(adListener);
        } else {
            entry = new CacheEntry();
            AdWaterfall ad = new AdWaterfall(context);
            ad.setPlacement(key);
            ad.setCallback(adListener);
            entry.ad = ad;
            System.currentTimeMillis();
            // Overwrites any idle entry still stored for this key.
            entries.put(key, entry);
        }
        return entry.ad;
    }

    public AdWaterfall loadByKey(Context context, String appPlacement, String adPlacement, AdListener2 adListener) {
        return load(context, AdConfigManager.getInstance().resolveKey(appPlacement, adPlacement), adListener);
    }

    public boolean isReady(String key) {
        // Loading counts as ready here, so a waterfall in flight is reused rather than duplicated.
        return entries.containsKey(key) && (entries.get(key).ad.isReady() || entries.get(key).ad.isLoading());
    }

    private static class CacheEntry {
        AdWaterfall ad;
    }
}
