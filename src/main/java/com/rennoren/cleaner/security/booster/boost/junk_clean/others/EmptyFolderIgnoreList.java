package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * Path parts of folders that are kept even when empty: the standard public folders.
 */
public class EmptyFolderIgnoreList {

    public static List<String> getPatterns() {
        List<String> patterns = new ArrayList<>();
        for (String name : new String[]{Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PODCASTS,
                Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_NOTIFICATIONS,
                Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS,
                Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOCUMENTS}) {
            patterns.add("/" + name);
        }
        return patterns;
    }
}
