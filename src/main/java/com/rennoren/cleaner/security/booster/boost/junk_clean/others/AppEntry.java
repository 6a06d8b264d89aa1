package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.CacheManager;

import java.io.File;

/**
 * Where the junk engine keeps its own files (CacheManager.cachePath).
 */
public class AppEntry {
    public static final String BASE = "junk_clean";

    public static File resolve(String name) {
        return CacheManager.getContext() == null ? new File(name) : new File(CacheManager.getContext().getCacheDir(), name);
    }

    public static String buildPath(File dir) {
        return dir.getAbsolutePath();
    }
}
