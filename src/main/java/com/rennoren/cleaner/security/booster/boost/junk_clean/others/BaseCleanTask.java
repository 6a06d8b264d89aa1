package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.content.Context;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.CacheManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;
import com.rennoren.cleaner.security.booster.boost.junk_clean.data.model.ResidualPath;
import com.rennoren.cleaner.security.booster.boost.junk_clean.executor.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Base of the junk scanners. A scanner runs on a background thread, posts each result as a
 * FolderCount(result, scan id) on the junk event bus and, when done, an IntPair(scanner type,
 * scan id). The scanners of one scan share one set of claimed paths, so a folder one of them
 * reported is skipped by the others.
 */
public abstract class BaseCleanTask implements Runnable {
    private static final Pattern PACKAGE_NAME = Pattern.compile("^[A-Za-z][\\w]*(\\.[A-Za-z0-9_][\\w]*)+$");
    protected Context context;
    /**
     * 1 storage junk, 2 app cache, 3 running apps, 4 residual files.
     */
    protected int scanType;
    protected int scanCount;
    protected List<String> storageRoots = new ArrayList<>();
    /**
     * Installed package name to label, read again at the start of each run.
     */
    protected Map<String, String> installedPackages = new HashMap<>();
    /**
     * Loops check this flag between files and between rules. Setting it to true stops collection
     * early. Items already passed to addItem stay reported, and a group whose collection was cut
     * short can still be added with a partial path set.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    private Set<String> whiteList = new HashSet<>();
    private Set<String> claimedPaths = new HashSet<>();

    public BaseCleanTask(Context context) {
        this.context = context;
    }

    public int getType() {
        return scanType;
    }

    public int getId() {
        return scanCount;
    }

    public void setScanId(int scanId) {
        scanCount = scanId;
    }

    public void setWhiteList(Set<String> whiteList) {
        this.whiteList = whiteList;
    }

    public void setStorageRoots(List<String> roots) {
        storageRoots = roots;
    }

    public void setPaths(Set<String> paths) {
        claimedPaths = paths;
    }

    public void start() {
        TaskExecutor.execute(this);
    }

    @Override
    public void run() {
        installedPackages = CacheManager.getInstance(context).getPackageLabels();
    }

    /**
     * Called when the scanner is done; each scanner posts its own IntPair.
     */
    protected void notifyFinished() {
    }

    protected void addItem(JunkInfo info) {
        EventBus.getDefault().post(new FolderCount(info, scanCount));
    }

    /**
     * Claims a path for this scan and shows it as the path being scanned.
     */
    protected void markScanning(String path) {
        synchronized (claimedPaths) {
            claimedPaths.add(path);
        }
        EventBus.getDefault().post(new PathEntry(path, 0));
    }

    /**
     * True when the path is, or lies under, a path already claimed in this scan.
     */
    protected boolean isBlacklisted(String path) {
        synchronized (claimedPaths) {
            return isUnder(path, claimedPaths);
        }
    }

    protected boolean isWhitelisted(String path) {
        return isUnder(path, whiteList);
    }

    private static boolean isUnder(String path, Set<String> parents) {
        for (String parent : parents) {
            if (path.equals(parent) || path.startsWith(parent + File.separator)) {
                return true;
            }
        }
        return false;
    }

    protected long getSize(File file) {
        return SizeCalculator.getInstance().measure(file.getAbsolutePath());
    }

    protected boolean isInstalled(String packageName) {
        return !TextUtils.isEmpty(packageName) && installedPackages.containsKey(packageName);
    }

    /**
     * True for a folder named like a package, such as "com.example.game".
     */
    protected boolean isGameFolderName(String name) {
        return PACKAGE_NAME.matcher(name).matches();
    }

    /**
     * True when a literal rule of the same package already covers a parent of the path.
     */
    protected boolean isCoveredBy(String path, List<ResidualPath> rules) {
        for (ResidualPath rule : rules) {
            if (rule.matchType == 0 && path.contains(rule.relativePath + File.separator)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the collected paths of one folder as one cache item; cleaning deletes those paths.
     */
    protected void addGroup(Set<String> paths, File dir, SimpleGroup group) {
        if (paths.isEmpty()) {
            return;
        }
        long size = 0;
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile()) {
                size += file.length();
            }
        }
        markScanning(dir.getAbsolutePath());
        JunkInfo info = new JunkInfo(2, null, size, dir.getAbsolutePath(), 2, true, group.label, group.label, dir.getAbsolutePath(), null);
        info.kind = 4;
        info.pathSet4 = paths;
        addItem(info);
    }

    /**
     * Reports a folder as cache of an installed package; the package's folders are listed under
     * one entry. A size of 0 means the folder is measured here.
     */
    protected void addJunk(File file, String title, String packageName, String description, boolean system, boolean valid, long size) {
        markScanning(file.getAbsolutePath());
        JunkInfo info = new JunkInfo(2, null, size > 0 ? size : getSize(file), packageName, 1, valid,
                TextUtils.isEmpty(title) ? description : title, description, file.getAbsolutePath(), null);
        info.system = system;
        addItem(info);
    }
}
