package com.rennoren.cleaner.security.booster.boost.junk_clean.scan;

import android.content.Context;

import com.rennoren.cleaner.security.booster.boost.junk_clean.executor.TaskExecutor;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.ApkEntry;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the APK files on every storage root by walking the folders, off the calling thread.
 */
public class ApkFileScanner {
    private static final int MAX_DEPTH = 6;
    private static ApkFileScanner instance;
    private final Context context;

    public interface Callback {
        void onResult(List<ApkEntry> result);
    }

    private ApkFileScanner(Context context) {
        this.context = context;
    }

    public static synchronized ApkFileScanner getInstance(Context context) {
        if (instance == null) {
            instance = new ApkFileScanner(context);
        }
        return instance;
    }

    /**
     * Reports every .apk file of at least minSize bytes.
     */
    public void queryApkFiles(final long minSize, final Callback callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<ApkEntry> result = new ArrayList<>();
                for (String root : AppUtils.getStorageRoots(context)) {
                    collect(new File(root), 0, minSize, result);
                }
                callback.onResult(result);
            }
        });
    }

    private void collect(File dir, int depth, long minSize, List<ApkEntry> result) {
        File[] files = dir.listFiles();
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, depth + 1, minSize, result);
            } else if (file.getName().endsWith(".apk") && file.length() >= minSize) {
                result.add(new ApkEntry(file.getAbsolutePath()));
            }
        }
    }
}
