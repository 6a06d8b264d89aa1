/*
 * Lazily created singleton listing readable storage roots in this order: external storage when
 * mounted, the data directory, then the download cache directory. The list is built once, in the
 * constructor, and each entry is an absolute path that existed, was a directory and was readable
 * at that moment.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageDirectories {

    private static StorageDirectories instance;
    private List<String> directories = new ArrayList<>();

    private StorageDirectories() {
        refreshDirectories();
    }

    /**
     * Returns null unless the external storage state is mounted; any Throwable from the
     * environment calls also yields null.
     */
    public static File getExternalStorageDirectory() {
        File dir = null;
        try {
            String state = Environment.getExternalStorageState();
            if (!TextUtils.isEmpty(state) && state.equals(Environment.MEDIA_MOUNTED)) {
                dir = Environment.getExternalStorageDirectory();
            }
        } catch (Throwable ex) { /* do nothing */ }

        return dir;
    }

    public static StorageDirectories getInstance() {
        // Locking on the class makes the null check and creation one step, so concurrent first
        // callers share one instance.
        synchronized (StorageDirectories.class) {
            if (instance == null) {
                instance = new StorageDirectories();
            }
        }

        return instance;
    }

    @Nullable
    private String validDirectoryPath(File dir) {
        String validPath = null;
        // Returns null for a null, missing, non-directory or unreadable file, which
        // refreshDirectories then skips through its empty check.
        if (dir != null && dir.exists() && dir.isDirectory() && dir.canRead()) {
            validPath = dir.getAbsolutePath();
        }
        return validPath;
    }

    private void refreshDirectories() {
        synchronized (directories) {
            directories.clear();
            try {
                String dirPath;

                dirPath = validDirectoryPath(getExternalStorageDirectory());
                if (!TextUtils.isEmpty(dirPath)) {
                    directories.add(dirPath);
                }

                dirPath = validDirectoryPath(Environment.getDataDirectory());
                if (!TextUtils.isEmpty(dirPath)) {
                    directories.add(dirPath);
                }

                dirPath = validDirectoryPath(Environment.getDownloadCacheDirectory());
                if (!TextUtils.isEmpty(dirPath)) {
                    directories.add(dirPath);
                }
            } catch (Exception ex) {
            }
        }
    }

    public final List<String> getDirectories() {
        // Returns the internal list itself rather than a copy, so callers share its state with
        // this object.
        synchronized (directories) {
            return directories;
        }
    }
}
