package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

/**
 * An APK file found on the storage.
 */
public class ApkEntry {
    private final String path;

    public ApkEntry(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
