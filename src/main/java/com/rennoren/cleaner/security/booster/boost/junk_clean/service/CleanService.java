package com.rennoren.cleaner.security.booster.boost.junk_clean.service;

import android.content.Context;

import com.rennoren.cleaner.security.booster.boost.junk_clean.data.model.ResidualPath;
import com.rennoren.cleaner.security.booster.boost.junk_clean.data.model.ResidualRule;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SimpleGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the rule tables the scanners read. The project ships no rule data, so the tables start
 * empty and the scanners fall back on their built-in rules and on walking the storage.
 */
public class CleanService {
    private static CleanService instance;
    private final Object lock = new Object();
    private final List<String> apkFolders = new ArrayList<>();
    private final Map<String, SimpleGroup> packageRules = new HashMap<>();
    private final Map<String, List<ResidualPath>> residualPaths = new HashMap<>();
    private final Map<String, List<ResidualRule>> residualRules = new HashMap<>();

    public static synchronized CleanService getInstance() {
        if (instance == null) {
            instance = new CleanService();
        }
        return instance;
    }

    /**
     * Loads the rule tables; with no rule data in the project they stay empty.
     */
    public void init(Context context) {
    }

    public Object getLock() {
        return lock;
    }

    /**
     * Folders relative to a storage root, each starting with a separator.
     */
    public List<String> getApkFolders() {
        return apkFolders;
    }

    public Map<String, SimpleGroup> getPackageRules() {
        return packageRules;
    }

    public Map<String, List<ResidualPath>> getResidualPaths() {
        return residualPaths;
    }

    public Map<String, List<ResidualRule>> getResidualRules() {
        return residualRules;
    }
}
