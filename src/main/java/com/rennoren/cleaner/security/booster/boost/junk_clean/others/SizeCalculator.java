package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import java.io.File;

/**
 * Measures the bytes of the files under a path.
 */
public class SizeCalculator {
    private static final SizeCalculator instance = new SizeCalculator();

    public static SizeCalculator getInstance() {
        return instance;
    }

    public long measure(String path) {
        return measure(new File(path));
    }

    private long measure(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += measure(child);
            }
        }
        return size;
    }
}
