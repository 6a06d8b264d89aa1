package com.rennoren.cleaner.security.booster.boost.junk_clean.executor;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.CacheManager;

/**
 * Thread hand-off for the junk engine; CacheManager's run* methods do the work.
 */
public class TaskExecutor {

    public static void execute(Runnable runnable) {
        CacheManager.getInstance(null).runInBackground(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        CacheManager.getInstance(null).runOnMain(runnable);
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        CacheManager.getInstance(null).runOnMainDelayed(delayMillis, runnable);
    }

    public static void runDelayed(long delayMillis, Runnable runnable) {
        CacheManager.getInstance(null).runInBackgroundDelayed(delayMillis, runnable);
    }
}
