/*
 * Finds removable leftovers and cache folders on shared storage and reports each find as a
 * JunkInfo through addItem or addJunk, pooling many small finds into single group entries. run
 * drives three scans in a fixed order. They share state taken from the superclass: storageRoots,
 * installedPackages, the cancelled flag and the blacklist and whitelist checks. The rule maps
 * passed in through setPackageRules and setResidualRules steer the first scan. The other two scans
 * rely on fixed sub-folder names, file suffixes, a depth cap and a time budget. Each scan polls
 * cancelled and returns early, and run still posts the finish event afterwards.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.junk_clean.data.model.ResidualPath;
import com.rennoren.cleaner.security.booster.boost.junk_clean.data.model.ResidualRule;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.CacheManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.ScanExcludeRules;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class scans, in order, leftovers of uninstalled apps from residual rules, per-package
 * folders under Android/data, and then a time-limited walk of storage for empty folders, log files
 * and temp files. Results go out through addItem, and an IntPair with scanType 4 follows
 * at the end.
 */
public class ResidualCacheScanner extends BaseCleanTask {
    /**
     * Reused scratch set. scanAndroidDataDirs replaces it with a fresh set for each uninstalled
     * game folder before collectFilePaths fills it, so one group never inherits paths from the
     * previous folder.
     */
    Set<String> collectedPaths;
    /**
     * Empty-directory paths from the storage walk. This set, logFiles and tempFiles stay null
     * until run creates them, so scanExternalStorage and scanDirectoryRecursive must only be
     * reached through run.
     */
    Set<String> emptyFolders;
    /**
     * Absolute paths ending in ".log" found by scanDirectoryRecursive; the suffix test is
     * case-sensitive.
     */
    Set<String> logFiles;
    /**
     * Keyed by a relative path pattern that may contain ">>>" or "<<<" markers. Each value lists
     * the rules whose package or app name ties that path to an app. setResidualRules replaces the
     * whole map.
     */
    Map<String, List<ResidualRule>> residualRules = new HashMap<>();
    /**
     * Absolute paths ending in ".temp" or ".tmp" found during the storage walk.
     */
    Set<String> tempFiles;
    /**
     * Keyed by package name. In each ResidualPath, matchType 0 means a literal relative path, and
     * any other value sends the entry through scanWildcardEntry. isSizeUnderLimit reads this map
     * as well.
     */
    private Map<String, List<ResidualPath>> packageRules = new HashMap<>();
    /**
     * Wall-clock start of the storage walk, set by scanExternalStorage. scanDirectoryRecursive
     * stops descending once 30 000 ms have passed since this moment.
     */
    long startTime = 0;

    /**
     * scanType 4 tags this task, and notifyFinished sends it back together with scanCount.
     */
    public ResidualCacheScanner(Context context) {
        super(context);
        scanType = 4;
    }

    /**
     * The name is matched against the label values of installedPackages, not the keys. Callers pass a
     * rule's app name trimmed and lower-cased. A null or empty name gives false.
     */
    private boolean isPackageInstalled(String packageName) {
        return !TextUtils.isEmpty(packageName) && installedPackages.containsValue(packageName);
    }

    /**
     * Asks whether a residual path still belongs to an installed app. It checks every rule key for
     * which ScanExcludeRules.isParentPath(path, key) holds, and the first rule whose package
     * isInstalled accepts gives true. Any exception, such as a key whose rule list is null, ends
     * the search with false, and the caller then reports the path.
     */
    private boolean hasInstalledResidual(String path) {
        try {
            for (String rulePath : residualRules.keySet()) {
                if (ScanExcludeRules.isParentPath(path, rulePath)) {
                    for (ResidualRule rule : residualRules.get(rulePath)) {
                        if (isInstalled(rule.packageName)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides whether a package's whole cache folder may be taken in one piece. With no package
     * rules loaded, or for a package without rules, the answer is true. When rules exist, the one
     * hard-coded package name gets false. Otherwise, each rule whose relativePath contains relPath
     * case-insensitively is resolved by plain concatenation onto root, and an existing directory
     * there measuring more than 4096 bytes gives false. Example: a matching rule folder of 10 000
     * bytes returns false, so the caller leaves that cache folder to the sub-folder checks.
     */
    private boolean isSizeUnderLimit(String pkg, String relPath, String root) {
        if (packageRules.size() == 0) return true;
        if (pkg.toLowerCase().equals("com.ea.game.simcitymobile_row")) return false;
        if (!packageRules.containsKey(pkg)) return true;
        for (ResidualPath entry : packageRules.get(pkg)) {
            String resolved = entry.relativePath;
            if (resolved.toLowerCase().contains(relPath.toLowerCase())) {
                File dir = new File(root + resolved);
                if (dir.exists() && dir.isDirectory()) {
                    long dirSize = 0;
                    try {
                        dirSize = SizeCalculator.getInstance().measure(dir.getAbsolutePath());
                    } catch (Throwable e) {
                    }
                    if (dirSize > 4096) return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the haystack is lower-cased, so the needle must already be lower case; the one caller
     * passes "android/data".
     */
    private boolean containsIgnoreCase(String needle, String haystack) {
        return haystack.toLowerCase().indexOf(needle) != -1;
    }

    /**
     * True when ScanExcludeRules.matchesRegex accepts the package against the shown pattern. Only
     * such packages get their files/repository and files/bundle folders checked.
     */
    private boolean isTabTaleGame(String pkg) {
        return ScanExcludeRules.matchesRegex("com.tabtale(.*)", pkg);
    }

    /**
     * This runs two passes. The first pass reads the stored JSON array of {pkgName, appName} and,
     * for each package absent from installedPackages, applies its package rules. The second pass
     * applies every residual rule keyed by a relative path pattern. A JSON or rule error abandons
     * the first pass only. Cancelling returns at once.
     */
    private void scanUninstallResidue() {
        // Maps each listed package that is absent from installedPackages to its stored app name.
        // These are the uninstalled apps whose package rules the first pass applies.
        Map<String, String> installedApps = new HashMap<>();
        if (cancelled.get()) {
            return;
        }
        int i;
        try {
            // The stored value is JSON array text. The default "primary" and an empty string both
            // mean no list was saved, and the first pass then walks an empty map.
            String apps = CacheManager.getInstance(context).getPrefs().getString("uninstall_residual_cache", "primary");
            if (!(TextUtils.isEmpty(apps) || apps.equals("primary"))) {
                JSONArray jsonArray = new JSONArray(apps);
                for (i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String pkg = item.getString("pkgName");
                    String name = item.getString("appName");
                    // A package still present in installedPackages is dropped here, so its rules
                    // are never applied in this pass. A duplicate pkgName keeps the last appName.
                    if (!installedPackages.containsKey(pkg)) {
                        installedApps.put(pkg, name);
                    }
                }
            }
            // Cancellation is checked once per package, before any of that package's rule entries
            // are resolved.
            for (String pkgKey : installedApps.keySet()) {
                if (cancelled.get()) {
                    return;
                }
                // Keys come from the map itself, so the trimmed lookup fails only for a key with
                // surrounding spaces whose trimmed form is not also a key; such a key is skipped.
                if (!(TextUtils.isEmpty(pkgKey) || installedApps.get(pkgKey.trim()) == null)) {
                    String key = pkgKey.trim();
                    String label = (String) installedApps.get(key);
                    if (packageRules.containsKey(key)) {
                        for (ResidualPath path : packageRules.get(key)) {
                            boolean coveredByExcluded = false;
                            // An entry is dropped when its path under any single storage root is
                            // blacklisted, even if the other roots would allow it.
                            for (String root : storageRoots) {
                                if (isBlacklisted(root + path.relativePath)) {
                                    coveredByExcluded = true;
                                    break;
                                }
                            }
                            if (!coveredByExcluded) {
                                // matchType 0 is a literal path. It is checked under every root,
                                // and each existing copy becomes its own item labelled with the
                                // stored app name.
                                if (path.matchType == 0) {
                                    markScanning(path.relativePath);
                                    for (String root : storageRoots) {
                                        File target = new File(root + path.relativePath);
                                        // getSize runs before the existence test, and its result
                                        // is used only when the target exists.
                                        long size = getSize(target);
                                        if (target.exists()) {
                                            addJunkItem(target, key, label, size);
                                        }
                                    }
                                } else {
                                    // A non-literal entry is skipped when, under some root,
                                    // isCoveredBy reports the path as covered by the package's own
                                    // rule list.
                                    boolean covered = false;
                                    for (String root : storageRoots) {
                                        if (isCoveredBy(root + path.relativePath, packageRules.get(key))) {
                                            covered = true;
                                            break;
                                        }
                                    }
                                    if (!covered) {
                                        try {
                                            // A failure in one wildcard entry is logged, and the
                                            // loop moves on to the next entry.
                                            scanWildcardEntry(path, key, label);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Second pass. Keys here are relative path patterns rather than package names, and each
        // one is tried under every storage root. This loop sits outside any try, so the map must
        // not be null.
        for (String pkgKey : residualRules.keySet()) {
            if (cancelled.get()) {
                return;
            }
            if (!(TextUtils.isEmpty(pkgKey) || residualRules.get(pkgKey.trim()) == null)) {
                String key = pkgKey.trim();
                // As in the first pass, a key that is blacklisted under any one root is skipped
                // under all roots.
                boolean coveredByExcluded = false;
                for (String root : storageRoots) {
                    if (isBlacklisted(root + key)) {
                        coveredByExcluded = true;
                        break;
                    }
                }
                if (!coveredByExcluded) {
                    boolean isInstalled = false;
                    for (ResidualRule rule : residualRules.get(key)) {
                        // A key with at most one ">>>" counts as owned by an installed app when
                        // any of its rules names an installed package, or names an app whose
                        // trimmed lower-case form equals a label in installedPackages. A key with
                        // two or more ">>>" never counts as installed here; instead, each matched
                        // child is checked by its own name.
                        if ((key.indexOf(">>>") == -1 || key.lastIndexOf(">>>") == key.indexOf(">>>")) && (isInstalled(rule.packageName) || (!TextUtils.isEmpty(rule.appName) && isPackageInstalled(rule.appName.trim().toLowerCase())))) {
                            isInstalled = true;
                            break;
                        }
                    }
                    if (!isInstalled) {
                        // Any exception while resolving this key abandons its remaining roots, but
                        // the next key is still scanned.
                        try {
                            for (String root : storageRoots) {
                                List<String> matchedPaths = new ArrayList<>();
                                // A separator is inserted between root and key here.
                                // scanWildcardEntry instead joins the root and relative path
                                // directly.
                                String fullPath = root + File.separator + key;
                                // several ">>>" markers: sibling entries are matched against the path as a regex
                                if (fullPath.indexOf(">>>") != -1 && key.lastIndexOf(">>>") != key.indexOf(">>>")) {
                                    // Holds everything from the first ">>>" onward with the
                                    // markers removed. The child loop overwrites it with each
                                    // matching child's name.
                                    String tail = fullPath.substring(fullPath.indexOf(">>>")).replace(">>>", "");
                                    String parentPath = fullPath.substring(0, fullPath.indexOf(">>>"));
                                    // The regex is the whole absolute pattern with its markers
                                    // removed. Example with root /sdcard and key
                                    // data/>>>com\.x.*>>>: parentPath is /sdcard/data/, and the
                                    // regex /sdcard/data/com\.x.* is searched in each child's
                                    // absolute path.
                                    String patternStr = fullPath.replace(">>>", "");
                                    String[] parts = (File.separator + key).split("/");
                                    if (parts == null) {
                                        continue;
                                    }
                                    // Cutting just after the last separator of parentPath gives
                                    // the folder that holds the first marker, even when the marker
                                    // starts partway through a name.
                                    File dir = new File(parentPath.substring(0, parentPath.lastIndexOf(File.separator) + 1));
                                    try {
                                        File[] children = dir.listFiles();
                                        if (children == null || children.length == 0) {
                                            continue;
                                        }
                                        for (File child : children) {
                                            if (cancelled.get()) {
                                                return;
                                            }
                                            if (child != null && child.exists()) {
                                                Pattern pattern = Pattern.compile(patternStr);
                                                AppUtils.stripPrefix(storageRoots, child.getAbsolutePath());
                                                // find() looks for the pattern anywhere in the
                                                // absolute path; it is not a full match.
                                                if (pattern.matcher(child.getAbsolutePath()).find()) {
                                                    // The part after parentPath, which is the child's
                                                    // own name, is tested with isInstalled, so a folder
                                                    // named after an installed package is kept out.
                                                    // Example: /sdcard/data/com.xyz gives com.xyz.
                                                    tail = child.getAbsolutePath().substring(parentPath.length());
                                                    if (!isInstalled(tail)) {
                                                        matchedPaths.add(child.getAbsolutePath());
                                                    }
                                                }
                                            }
                                        }
                                    } catch (OutOfMemoryError e3) {
                                        continue;
                                    }
                                    // Every surviving candidate that still exists is reported, and
                                    // markScanning shows the key pattern rather than the concrete
                                    // path.
                                    if (matchedPaths.size() > 0) {
                                        for (String mPath : matchedPaths) {
                                            File target = new File(mPath);
                                            if (target.exists()) {
                                                markScanning(fullPath);
                                                long size = getSize(target);
                                                // Items from this branch carry a fixed resource
                                                // label as display name instead of a rule's app
                                                // name.
                                                addJunkItem(target, tail, context.getResources().getString(R.string.junk_mobisystems_residual_files), size);
                                            }
                                        }
                                    }
                                } else {
                                    // a "<<<" segment is replaced by each entry of its parent folder that matches
                                    if (fullPath.indexOf("<<<") != -1) {
                                        // The folder to list is everything before "/<<<". parts
                                        // splits the key prefixed with a separator, so its first
                                        // element is empty.
                                        String parentPath = fullPath.substring(0, fullPath.indexOf("/<<<"));
                                        String[] parts = (File.separator + key).split("/");
                                        if (parts == null) {
                                            continue;
                                        }
                                        // A folder that is missing, empty or cannot be listed
                                        // moves on to the next root.
                                        File dir = new File(parentPath);
                                        File[] children;
                                        try {
                                            children = dir.listFiles();
                                            if (children == null || children.length == 0) {
                                                continue;
                                            }
                                        } catch (OutOfMemoryError e4) {
                                            continue;
                                        }
                                        try {
                                            for (File child : children) {
                                                if (cancelled.get()) {
                                                    return;
                                                }
                                                if (child != null && child.exists()) {
                                                    // The regex below is searched against the child's
                                                    // path as returned by AppUtils.stripPrefix.
                                                    String mPkg = AppUtils.stripPrefix(storageRoots, child.getAbsolutePath());
                                                    StringBuilder patternBuilder = new StringBuilder();
                                                    for (int j = 0; j < parts.length; j++) {
                                                        if (cancelled.get()) {
                                                            return;
                                                        }
                                                        if (!TextUtils.isEmpty(parts[j])) {
                                                            patternBuilder.append("/" + parts[j]);
                                                        }
                                                        if (parts[j].startsWith("<<<")) {
                                                            break;
                                                        }
                                                    }
                                                    // A child whose stripped path does not contain a
                                                    // match is ignored; there is no per-child installed
                                                    // check in this branch.
                                                    if (Pattern.compile(patternBuilder.toString().replace("<<<", "")).matcher(mPkg).find()) {
                                                        StringBuilder pathBuilder = new StringBuilder();
                                                        String[] resolvedParts = new String[parts.length];
                                                        // Every part that starts with "<<<" is replaced by
                                                        // the child's name, not only the first one.
                                                        // Continuing the example, child save1 resolves to
                                                        // /games/save1/cache.
                                                        for (int j = 0; j < parts.length; j++) {
                                                            if (cancelled.get()) {
                                                                return;
                                                            }
                                                            if (TextUtils.isEmpty(parts[j]) || !parts[j].startsWith("<<<")) {
                                                                resolvedParts[j] = parts[j];
                                                            } else {
                                                                resolvedParts[j] = child.getName();
                                                            }
                                                        }
                                                        for (String part : resolvedParts) {
                                                            if (!TextUtils.isEmpty(part)) {
                                                                pathBuilder.append("/" + part);
                                                            }
                                                        }
                                                        // The root is prepended without a separator because
                                                        // each rebuilt part already starts with "/". The
                                                        // path need not exist yet; existence is checked when
                                                        // items are added.
                                                        matchedPaths.add(root + pathBuilder.toString());
                                                    }
                                                }
                                            }
                                        } catch (OutOfMemoryError e6) {
                                            continue;
                                        }
                                    }
                                    // When the marker produced candidates, only the existing ones
                                    // become items. Without any candidate, including keys that
                                    // have no marker, the key is taken as a literal path under
                                    // this root.
                                    if (matchedPaths.size() > 0) {
                                        for (String mPath : matchedPaths) {
                                            File target = new File(mPath);
                                            if (target.exists()) {
                                                markScanning(fullPath);
                                                long size = getSize(target);
                                                // Items are credited to the first non-null rule of
                                                // the key.
                                                ResidualRule matchedRule = null;
                                                for (ResidualRule rule : residualRules.get(key)) {
                                                    if (rule != null) {
                                                        matchedRule = rule;
                                                        break;
                                                    }
                                                }
                                                // The item is withheld when hasInstalledResidual
                                                // finds an installed app behind any rule path that
                                                // isParentPath relates to this key.
                                                if (matchedRule != null && !hasInstalledResidual(key)) {
                                                    addJunkItem(target, matchedRule.packageName, matchedRule.appName, size);
                                                }
                                            }
                                        }
                                    } else {
                                        // Literal key: the path is reported as a whole when it
                                        // exists, with the same rule choice and installed check as
                                        // the candidate branch.
                                        File target = new File(fullPath);
                                        if (target.exists()) {
                                            markScanning(fullPath);
                                            long size = getSize(target);
                                            ResidualRule matchedRule = null;
                                            for (ResidualRule rule : residualRules.get(key)) {
                                                if (rule != null) {
                                                    matchedRule = rule;
                                                    break;
                                                }
                                            }
                                            if (matchedRule != null && !hasInstalledResidual(key)) {
                                                addJunkItem(target, matchedRule.packageName, matchedRule.appName, size);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a data folder whose name matches pattern; the shown patterns end in -ext. It returns
     * true once the folder is reported, so the caller skips every further check for that entry. It
     * returns false for no match, for a folder that is missing, whitelisted or blacklisted, or for
     * any exception.
     */
    private boolean scanTencentGameCache(String pkg, String dataPath, String pattern, String junkLabel, String residualLabel) {
        try {
            if (ScanExcludeRules.matchesRegex(pattern, pkg)) {
                File tencentDir = new File(dataPath + File.separator + pkg);
                if (tencentDir.exists() && tencentDir.isDirectory() && !isWhitelisted(tencentDir.getAbsolutePath()) && !isBlacklisted(tencentDir.getAbsolutePath())) {
                    // Drops the last four characters, the -ext ending of the shown patterns.
                    // Example: x.game-ext becomes x.game. A name shorter than four characters
                    // throws, and the catch turns that into false.
                    String strippedPkg = pkg.substring(0, pkg.length() - 4);
                    // If the base package is installed, the folder goes through addJunk under that
                    // package. Otherwise it becomes a residual item whose package name and display
                    // name are both residualLabel.
                    if (installedPackages.containsKey(strippedPkg)) {
                        addJunk(tencentDir, "", strippedPkg, junkLabel, false, true, 0);
                        return true;
                    }
                    markScanning(tencentDir.getAbsolutePath());
                    addJunkItem(tencentDir, residualLabel, residualLabel, getSize(tencentDir));
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Groups the sub-folders and whole folders that scanAndroidDataDirs pooled for packages that
     * are not installed into one kind 2 entry. Sizes come from getSize on each existing path.
     * Unlike the other group methods, a group totalling 0 bytes is not added.
     */
    private void addUnityFolderJunk(Set<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        // Each group method sets a kind value together with the matching pathSetN field; here kind
        // 2 goes with pathSet2.
        JunkInfo junk = new JunkInfo(10, null, 0, null, 2, true, null, null, null, null);
        junk.kind = 2;
        junk.pathSet2 = paths;
        junk.displayName = context.getResources().getString(R.string.junk_unity_3d_folder);
        long totalSize = 0;
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                totalSize += getSize(file);
            }
        }
        junk.size = totalSize;
        junk.level = 2;
        if (totalSize > 0) {
            addItem(junk);
        }
    }

    /**
     * Reports the empty folders from the storage walk as one kind 2 group. It is called only with
     * a non-empty set and is added even when the summed getSize is 0.
     */
    private void addEmptyFolderJunk(Set<String> paths) {
        JunkInfo junk = new JunkInfo(10, null, 0, null, 2, true, null, null, null, null);
        junk.kind = 2;
        junk.pathSet2 = paths;
        junk.displayName = context.getResources().getString(R.string.junk_empty_folder);
        long totalSize = 0;
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                totalSize += getSize(file);
            }
        }
        junk.size = totalSize;
        junk.level = 2;
        addItem(junk);
    }

    /**
     * Log files form one kind 5 group stored in pathSet5. Its size is the sum of File.length()
     * over the paths that still exist.
     */
    private void addLogFileJunk(Set<String> paths) {
        JunkInfo junk = new JunkInfo(10, null, 0, null, 2, true, null, null, null, null);
        junk.kind = 5;
        junk.pathSet5 = paths;
        junk.displayName = context.getResources().getString(R.string.junk_logFiles);
        long totalSize = 0;
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                totalSize += file.length();
            }
        }
        junk.size = totalSize;
        junk.level = 2;
        addItem(junk);
    }

    /**
     * Builds a single-path item from packageName, displayName (passed twice) and target.getPath().
     * Each per-path residual in this class is added through here.
     */
    private void addJunkItem(File target, String packageName, String displayName, long size) {
        addItem(new JunkInfo(5, null, size, packageName, 2, true, displayName, displayName, target.getPath(), null));
    }

    /**
     * Groups the whole cache folders of installed packages that scanAndroidDataDirs collected on
     * newer SDKs. It is built with 2 rather than 10 as the first constructor argument. Its size
     * sums File.length() of each existing path instead of getSize.
     */
    private void addSystemCacheJunk(Set<String> paths) {
        JunkInfo junk = new JunkInfo(2, null, 0, null, 2, true, null, null, null, null);
        junk.kind = 7;
        junk.pathSet7 = paths;
        junk.displayName = context.getResources().getString(R.string.junk_system_cache);
        long totalSize = 0;
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                totalSize += file.length();
            }
        }
        junk.size = totalSize;
        junk.level = 2;
        addItem(junk);
    }

    /**
     * Temp files form one kind 6 group stored in pathSet6, sized by File.length() of each existing
     * path.
     */
    private void addTempFileJunk(Set<String> paths) {
        JunkInfo junk = new JunkInfo(10, null, 0, null, 2, true, null, null, null, null);
        junk.kind = 6;
        junk.pathSet6 = paths;
        junk.displayName = context.getResources().getString(R.string.junk_tempFiles);
        long totalSize = 0;
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                totalSize += file.length();
            }
        }
        junk.size = totalSize;
        junk.level = 2;
        addItem(junk);
    }

    /**
     * Fills collectedPaths depth first. Files are added as they are met, and a directory is added
     * after its children, so the set lists the folder and everything beneath it. The walk stops
     * early when cancelled.
     */
    private void collectFilePaths(File file) {
        if (cancelled.get()) {
            return;
        }
        if (file.exists()) {
            if (file.isFile()) {
                collectedPaths.add(file.getAbsolutePath());
                return;
            }
            try {
                File[] children = file.listFiles();
                if (children != null && children.length > 0) {
                    for (File child : children) {
                        collectFilePaths(child);
                    }
                }
                // Reached only when listing did not throw. An OutOfMemoryError while listing
                // leaves this directory and its contents out of the set.
                collectedPaths.add(file.getAbsolutePath());
            } catch (OutOfMemoryError error) {
            }
        }
    }

    /**
     * For every storage root, walks the entries of Android/data and checks a fixed list of
     * sub-folders. For an installed package, each found folder is reported on its own through
     * addJunk; for any other package, it is pooled into unityShaderPaths and reported at the end
     * as one group. A blacklisted sub-folder ends the checks for that package through continue,
     * which skips every later sub-folder as well.
     */
    protected void scanAndroidDataDirs() {
        Set<String> unityShaderPaths = new HashSet<>();
        Set<String> systemCachePaths = new HashSet<>();
        for (String root : storageRoots) {
            String dataRoot = root + File.separator + "Android/data";
            File dataDir = new File(dataRoot);
            // A root without Android/data, or one whose listing is empty, null or runs out of
            // memory, is passed over.
            if (!dataDir.exists()) continue;
            File[] entries;
            try {
                entries = dataDir.listFiles();
            } catch (OutOfMemoryError e) {
                continue;
            }
            if (entries == null || entries.length == 0) {
                continue;
            }
            String packageName;
            for (File entry : entries) {
                if (cancelled.get()) {
                    return;
                }
                if (entry != null && entry.exists()) {
                    packageName = entry.getName();
                    if (!TextUtils.isEmpty(packageName)) {
                        // This local shadows the field with the same object; both suffix checks
                        // read their labels from it.
                        Context context = this.context;
                        if (!scanTencentGameCache(packageName, dataRoot, "^com.tencent(.*)-ext", context.getString(R.string.junk_tencent_game_cache), this.context.getString(R.string.junk_tencent_game_residual))) {
                            context = this.context;
                            if (!scanTencentGameCache(packageName, dataRoot, "com.qqgame(.*)-ext", context.getString(R.string.junk_tencent_game_cache), this.context.getString(R.string.junk_qq_game_residual))) {
                                // For an uninstalled package whose name isGameFolderName accepts,
                                // the whole folder is listed file by file into one group via
                                // addGroup, unless it is whitelisted. The sub-folder checks that
                                // follow still run afterwards.
                                if (isGameFolderName(packageName) && !isInstalled(packageName)) {
                                    File caDir = new File(dataRoot + File.separator + packageName);
                                    if (caDir.exists()) {
                                        if (isBlacklisted(caDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (!isWhitelisted(caDir.getAbsolutePath())) {
                                            collectedPaths = new HashSet<>();
                                            markScanning(packageName);
                                            collectFilePaths(caDir);
                                            addGroup(collectedPaths, caDir, new SimpleGroup(caDir.getAbsolutePath(), this.context.getString(R.string.junk_useless_game_cache)));
                                        }
                                    }
                                }
                                // isChild stays true only while every listed cache subfolder that
                                // exists is protected: the first check sets it to isWhitelisted of
                                // UnityShaderCache and each later check clears it when its folder
                                // is unprotected. One unprotected listed subfolder is reported on
                                // its own and keeps the whole cache folder from being reported as
                                // well, so the same bytes are not counted twice.
                                boolean isChild = true;
                                File ssDir = new File(dataRoot + File.separator + packageName + "/cache/UnityShaderCache");
                                if (ssDir.exists()) {
                                    if (isBlacklisted(ssDir.getAbsolutePath())) {
                                        continue;
                                    }
                                    isChild = isWhitelisted(ssDir.getAbsolutePath());
                                    // An installed package gets the folder reported under its own
                                    // name; otherwise the folder is pooled into the single
                                    // leftover group.
                                    if (isInstalled(packageName)) {
                                        addJunk(ssDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                    } else {
                                        unityShaderPaths.add(ssDir.getAbsolutePath());
                                    }
                                }
                                File cvsiDir = new File(dataRoot + File.separator + packageName + "/cache/__chartboost/CBImagesDirectory");
                                if (cvsiDir.exists()) {
                                    if (isBlacklisted(cvsiDir.getAbsolutePath())) {
                                        continue;
                                    }
                                    if (!isWhitelisted(cvsiDir.getAbsolutePath())) {
                                        isChild = false;
                                    }
                                    if (isInstalled(packageName)) {
                                        addJunk(cvsiDir, "", packageName, this.context.getString(R.string.junk_image_cache_name), false, true, 0);
                                    } else {
                                        unityShaderPaths.add(cvsiDir.getAbsolutePath());
                                    }
                                }
                                File cvdiDir = new File(dataRoot + File.separator + packageName + "/cache/__chartboost/CBVideoDirectory");
                                if (cvdiDir.exists()) {
                                    if (isBlacklisted(cvdiDir.getAbsolutePath())) {
                                        continue;
                                    }
                                    if (!isWhitelisted(cvdiDir.getAbsolutePath())) {
                                        isChild = false;
                                    }
                                    if (isInstalled(packageName)) {
                                        addJunk(cvdiDir, "", packageName, this.context.getString(R.string.junk_video_cache_name), false, true, 0);
                                    } else {
                                        unityShaderPaths.add(cvdiDir.getAbsolutePath());
                                    }
                                }
                                File uilDir = new File(dataRoot + File.separator + packageName + "/cache/uil-images");
                                if (uilDir.exists()) {
                                    if (isBlacklisted(uilDir.getAbsolutePath())) {
                                        continue;
                                    }
                                    if (!isWhitelisted(uilDir.getAbsolutePath())) {
                                        isChild = false;
                                    }
                                    if (isInstalled(packageName)) {
                                        addJunk(uilDir, "", packageName, this.context.getString(R.string.junk_image_cache_name), false, true, 0);
                                    } else {
                                        unityShaderPaths.add(uilDir.getAbsolutePath());
                                    }
                                }
                                File qmiDir = new File(dataRoot + File.separator + packageName + "/cache/qmi-plugins");
                                if (qmiDir.exists()) {
                                    if (isBlacklisted(qmiDir.getAbsolutePath())) {
                                        continue;
                                    }
                                    if (!isWhitelisted(qmiDir.getAbsolutePath())) {
                                        isChild = false;
                                    }
                                    if (isInstalled(packageName)) {
                                        addJunk(qmiDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                    } else {
                                        unityShaderPaths.add(qmiDir.getAbsolutePath());
                                    }
                                }
                                File vunglecDir = new File(dataRoot + File.separator + packageName + "/cache/.vungle");
                                if (vunglecDir.exists()) {
                                    if (isBlacklisted(vunglecDir.getAbsolutePath())) {
                                        continue;
                                    }
                                    if (!isWhitelisted(vunglecDir.getAbsolutePath())) {
                                        isChild = false;
                                    }
                                    if (isInstalled(packageName)) {
                                        addJunk(vunglecDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                    } else {
                                        unityShaderPaths.add(vunglecDir.getAbsolutePath());
                                    }
                                }
                                File vnglc2Dir = new File(dataRoot + File.separator + packageName + "/cache/.VungleCacheDir");
                                if (vnglc2Dir.exists()) {
                                    if (isBlacklisted(vnglc2Dir.getAbsolutePath())) {
                                        continue;
                                    }
                                    if (!isWhitelisted(vnglc2Dir.getAbsolutePath())) {
                                        isChild = false;
                                    }
                                    if (isInstalled(packageName)) {
                                        addJunk(vnglc2Dir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                    } else {
                                        unityShaderPaths.add(vnglc2Dir.getAbsolutePath());
                                    }
                                }
                                // Starts true and matters only inside the files/cache check.
                                boolean noNeedCheck = true;
                                File cacheDir;
                                // the whole cache folder is taken only if no protected sub folder was met
                                if (isChild && isSizeUnderLimit(packageName, "Android/data" + File.separator + packageName + "/cache", root)) {
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/cache");
                                    if (cacheDir.exists()) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        // An installed package's whole cache folder is reported
                                        // only above LOLLIPOP_MR1 (API 22), and only when the
                                        // package is not in ScanExcludeRules.knownSafePackages().
                                        // At API 22 and below, only an uninstalled package's cache
                                        // folder is pooled.
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                            if (isInstalled(packageName)) {
                                                if (!ScanExcludeRules.knownSafePackages().contains(packageName)) {
                                                    systemCachePaths.add(cacheDir.getAbsolutePath());
                                                }
                                            } else {
                                                unityShaderPaths.add(cacheDir.getAbsolutePath());
                                            }
                                        } else if (!isInstalled(packageName)) {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                }
                                // Becomes true when the files folder itself is taken, which
                                // suppresses the checks for narrower folders inside it.
                                boolean skipFilesDirs = false;
                                // Only packages accepted by matchesDjinnPattern have their whole
                                // files folder examined.
                                if (ScanExcludeRules.matchesDjinnPattern(packageName)) {
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files");
                                    if (cacheDir.exists()) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        // The folder is reported either way. A whitelisted one
                                        // leaves the flag false, so the folders inside it are
                                        // still checked.
                                        skipFilesDirs = !isWhitelisted(cacheDir.getAbsolutePath());
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                }
                                if (!skipFilesDirs) {
                                    // files/repository and files/bundle are checked only for
                                    // packages that isTabTaleGame accepts; the remaining files
                                    // sub-folders are checked for every package.
                                    if (isTabTaleGame(packageName)) {
                                        cacheDir = new File(dataRoot + File.separator + packageName + "/files/repository");
                                        if (cacheDir.exists()) {
                                            if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                                continue;
                                            }
                                            if (isInstalled(packageName)) {
                                                addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                            } else {
                                                unityShaderPaths.add(cacheDir.getAbsolutePath());
                                            }
                                        }
                                        cacheDir = new File(dataRoot + File.separator + packageName + "/files/bundle");
                                        if (cacheDir.exists()) {
                                            if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                                continue;
                                            }
                                            if (isInstalled(packageName)) {
                                                addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                            } else {
                                                unityShaderPaths.add(cacheDir.getAbsolutePath());
                                            }
                                        }
                                    }
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files/shader");
                                    if (cacheDir.exists()) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_game_cache), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files/yume_android_sdk");
                                    if (cacheDir.exists()) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files/.vungle");
                                    if (cacheDir.exists()) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files/unitycache/temp");
                                    if (cacheDir.exists()) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files/al");
                                    if (cacheDir.exists()) {
                                        try {
                                            // This app's own package is skipped here, and continue
                                            // also drops the remaining checks for it, through
                                            // debug.
                                            if (packageName != null && packageName.equalsIgnoreCase(context.getPackageName())) {
                                                continue;
                                            }
                                        } catch (Exception e) {
                                        }
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_image_cache_name), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files/MiPushLog");
                                    if (cacheDir.exists()) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_mi_log_cache), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                    // For packages matched by matchesMobileAppPattern, files/cache
                                    // decides whether the two narrower folders under it are
                                    // checked. A whitelisted files/cache assigns noNeedCheck the
                                    // current skipFilesDirs, which is false inside this block; an
                                    // unwhitelisted one leaves noNeedCheck true.
                                    if (ScanExcludeRules.matchesMobileAppPattern(packageName)) {
                                        cacheDir = new File(dataRoot + File.separator + packageName + "/files/cache");
                                        if (cacheDir.exists()) {
                                            if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                                continue;
                                            }
                                            if (isWhitelisted(cacheDir.getAbsolutePath())) {
                                                noNeedCheck = skipFilesDirs;
                                            }
                                            if (isInstalled(packageName)) {
                                                addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                            } else {
                                                unityShaderPaths.add(cacheDir.getAbsolutePath());
                                            }
                                            // Example: files/cache exists and is not whitelisted,
                                            // so noNeedCheck is still true and .fcaches and
                                            // __chartboost/images are skipped. If it is
                                            // whitelisted, noNeedCheck becomes false and both are
                                            // checked.
                                            skipFilesDirs = noNeedCheck;
                                        }
                                    }
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files/cache/.fcaches");
                                    if (cacheDir.exists() && !skipFilesDirs) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_cache_name), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                    cacheDir = new File(dataRoot + File.separator + packageName + "/files/cache/__chartboost/images");
                                    if (cacheDir.exists() && !skipFilesDirs) {
                                        if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                            continue;
                                        }
                                        if (isInstalled(packageName)) {
                                            addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_image_cache_name), false, true, 0);
                                        } else {
                                            unityShaderPaths.add(cacheDir.getAbsolutePath());
                                        }
                                    }
                                }
                                // testdata and debug are checked for every package not claimed by
                                // the suffix checks, whatever skipFilesDirs says.
                                cacheDir = new File(dataRoot + File.separator + packageName + "/testdata");
                                if (cacheDir.exists()) {
                                    if (isBlacklisted(cacheDir.getAbsolutePath())) {
                                        continue;
                                    }
                                    if (isInstalled(packageName)) {
                                        addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_test_data_cache), false, true, 0);
                                    } else {
                                        unityShaderPaths.add(cacheDir.getAbsolutePath());
                                    }
                                }
                                // This is the last check, so continue here only ends the work for
                                // this package.
                                cacheDir = new File(dataRoot + File.separator + packageName + "/debug");
                                if (!cacheDir.exists() || isBlacklisted(cacheDir.getAbsolutePath())) {
                                    continue;
                                }
                                if (isInstalled(packageName)) {
                                    addJunk(cacheDir, "", packageName, this.context.getString(R.string.junk_debug_cache), false, true, 0);
                                } else {
                                    unityShaderPaths.add(cacheDir.getAbsolutePath());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both groups are emitted once, after every root has been walked, so each holds paths from
        // all storage roots.
        if (unityShaderPaths.size() > 0) {
            addUnityFolderJunk(unityShaderPaths);
        }
        if (systemCachePaths.size() > 0) {
            addSystemCacheJunk(systemCachePaths);
        }
    }

    /**
     * Restarts the 30-second budget and clears the three result sets. It then walks each distinct
     * top folder: the external storage directory plus every storage root, with duplicates merged
     * by the set.
     */
    protected void scanExternalStorage() {
        startTime = System.currentTimeMillis();
        emptyFolders.clear();
        logFiles.clear();
        tempFiles.clear();
        Set<String> initPath = new HashSet<>();
        initPath.add(Environment.getExternalStorageDirectory().getPath());
        List<String> list = storageRoots;
        if (list != null) {
            for (String path : list) {
                initPath.add(path);
            }
        }
        for (String path2 : initPath) {
            if (cancelled.get()) {
                return;
            }
            // Roots that are empty, blacklisted, or contain android/data in lower case are not
            // walked.
            if (!(TextUtils.isEmpty(path2) || isBlacklisted(path2) || path2.toLowerCase().indexOf("android/data") != -1)) {
                File listfile = new File(path2);
                if (listfile.exists() && listfile.isDirectory()) {
                    try {
                        // A root with no entries, or one that cannot be listed, counts as an empty
                        // folder itself. listFiles is called twice here.
                        if (listfile.listFiles() == null || listfile.listFiles().length == 0) {
                            markScanning(path2);
                            emptyFolders.add(path2);
                        } else {
                            scanDirectoryRecursive(listfile);
                        }
                    } catch (OutOfMemoryError outOfMemoryError) {
                    }
                }
            }
        }
        // Each group is added only when it has paths, since addEmptyFolderJunk, addLogFileJunk and
        // addTempFileJunk do not check for an empty set themselves.
        if (emptyFolders.size() > 0) {
            addEmptyFolderJunk(emptyFolders);
        }
        if (logFiles.size() > 0) {
            addLogFileJunk(logFiles);
        }
        if (tempFiles.size() > 0) {
            addTempFileJunk(tempFiles);
        }
    }

    /**
     * Resolves one "/<<<" package-rule entry under each storage root and adds each existing match
     * as an item for packageName. An entry without "/<<<" produces nothing here.
     */
    protected void scanWildcardEntry(ResidualPath residualPath, String packageName, String displayName) {
        if (cancelled.get()) {
            return;
        }
        if (residualPath.relativePath.indexOf("/<<<") != -1) {
            String path = residualPath.relativePath.substring(0, residualPath.relativePath.indexOf("/<<<"));
            String[] patternParts = residualPath.relativePath.split("/");
            if (patternParts == null) {
                return;
            }
            for (String root : storageRoots) {
                if (cancelled.get()) {
                    return;
                }
                File dir = new File(root + path);
                if (dir.exists()) {
                    File[] files;
                    try {
                        files = dir.listFiles();
                    } catch (OutOfMemoryError e) {
                        continue;
                    }
                    // A missing, empty or unlistable folder moves on to the next root.
                    if (files == null || files.length == 0) {
                        continue;
                    }
                    for (File file : files) {
                        String matchPath;
                        if (cancelled.get()) {
                            return;
                        }
                        if (file != null && file.exists()) {
                            // The regex is searched against the child's path as returned by
                            // AppUtils.stripPrefix.
                            matchPath = AppUtils.stripPrefix(storageRoots, file.getAbsolutePath());
                            StringBuilder sb = new StringBuilder();
                            // Builds the same regex as the "<<<" branch of scanUninstallResidue:
                            // the parts up to the first "<<<" part, joined by "/", with markers
                            // removed. The example gives /games/save.*.
                            for (int i = 0; i < patternParts.length; i++) {
                                if (cancelled.get()) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(patternParts[i])) {
                                    sb.append("/" + patternParts[i]);
                                }
                                if (patternParts[i].startsWith("<<<")) {
                                    break;
                                }
                            }
                            Pattern p = Pattern.compile(sb.toString().replace("<<<", ""));
                            if (p.matcher(matchPath).find()) {
                                StringBuilder sb2 = new StringBuilder();
                                String[] tmp = new String[patternParts.length];
                                for (int i2 = 0; i2 < patternParts.length; i2++) {
                                    if (cancelled.get()) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(patternParts[i2]) || !patternParts[i2].startsWith("<<<")) {
                                        tmp[i2] = patternParts[i2];
                                    } else {
                                        // Each "<<<" part takes the child's name, so child save1
                                        // yields /games/save1/cache, which is checked under the
                                        // same root.
                                        tmp[i2] = file.getName();
                                    }
                                }
                                for (String part : tmp) {
                                    if (!TextUtils.isEmpty(part)) {
                                        sb2.append("/" + part);
                                    }
                                }
                                // A match whose rebuilt path does not exist, such as a save folder
                                // without a cache sub-folder, is skipped.
                                File targetFile = new File(root + sb2.toString());
                                if (targetFile.exists()) {
                                    addJunkItem(targetFile, packageName, displayName, getSize(targetFile));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks one path. A non-empty directory is descended into, an empty or unlistable directory
     * becomes an empty-folder candidate, and a file is sorted by suffix. The walk stops on
     * cancellation, or once 30 s have passed since startTime, and keeps whatever was already
     * collected.
     */
    protected void scanDirectoryRecursive(File dir) {
        if (cancelled.get()) {
            return;
        }
        // the storage walk stops after 30 seconds
        if (System.currentTimeMillis() - startTime > 30 * 1000) {
            return;
        }
        if (dir != null && dir.exists()) {
            File[] children;
            if (dir.isDirectory()) {
                // Directories whose countPathDepth is 0 or above 6 are neither listed nor
                // recorded. With root /storage/emulated/0, the folder
                // /storage/emulated/0/a/b/c/d/e splits into 6 parts and is walked, while one level
                // deeper gives 7 and is cut off. Files are not depth-checked, so files directly
                // inside a 6-part folder are still sorted.
                if (countPathDepth(dir) == 0 || countPathDepth(dir) > 6) {
                    return;
                }
                children = null;
                boolean ooms = false;
                try {
                    children = dir.listFiles();
                } catch (OutOfMemoryError e) {
                    ooms = true;
                }
                if (ooms) {
                    return;
                }
                try {
                    if (!(children == null || children.length == 0)) {
                        for (File f : children) {
                            if (cancelled.get()) {
                                return;
                            }
                            if (System.currentTimeMillis() - startTime > 30 * 1000) {
                                return;
                            }
                            try {
                                if (!(f == null || !f.exists() || f.getName().equals(".") || f.getName().equals(".."))) {
                                    scanDirectoryRecursive(f);
                                }
                            } catch (Exception e2) {
                                // An exception from one child ends the walk of this whole
                                // directory and skips its remaining children.
                                e2.printStackTrace();
                                return;
                            }
                        }
                        // A directory that had children is never itself a candidate, even if every
                        // child was an empty folder.
                        return;
                    }
                    // A directory is not recorded when its lower-cased path contains any
                    // EmptyFolderIgnoreList pattern, also lower-cased.
                    for (String pack : EmptyFolderIgnoreList.getPatterns()) {
                        if (dir.getAbsolutePath().toLowerCase().contains(pack.toLowerCase())) {
                            return;
                        }
                    }
                    // Empty folders inside Android/data are left out as well, in line with
                    // scanExternalStorage skipping such roots.
                    if (!isBlacklisted(dir.getAbsolutePath()) && !containsIgnoreCase("android/data", dir.getAbsolutePath())) {
                        markScanning(dir.getAbsolutePath());
                        emptyFolders.add(dir.getAbsolutePath());
                    }
                } catch (OutOfMemoryError e3) {
                }
            } else if (dir.getAbsolutePath().endsWith(".log")) {
                // The suffix checks use the path as is, so names such as X.LOG or a.TMP are not
                // picked up.
                logFiles.add(dir.getAbsolutePath());
            } else if (dir.getAbsolutePath().endsWith(".temp") || dir.getAbsolutePath().endsWith(".tmp")) {
                tempFiles.add(dir.getAbsolutePath());
            }
        }
    }

    /**
     * Replaces the map used by scanUninstallResidue and isSizeUnderLimit; set it before run. It
     * must not be null, because isSizeUnderLimit calls size() on it outside any try.
     */
    public void setPackageRules(Map<String, List<ResidualPath>> rules) {
        packageRules = rules;
    }

    /**
     * Replaces the residual rule map; set it before run. It must not be null, because the second
     * pass of scanUninstallResidue iterates its keys outside any try.
     */
    public void setResidualRules(Map<String, List<ResidualRule>> rules) {
        residualRules = rules;
    }

    /**
     * Posts an IntPair of scanType and scanCount on the default EventBus.
     */
    @Override
    protected void notifyFinished() {
        EventBus.getDefault().post(new IntPair(scanType, scanCount));
    }

    /**
     * A cancelled scan returns normally, so the finish event is posted after cancellation too.
     */
    @Override
    public void run() {
        super.run();
        scanUninstallResidue();
        scanAndroidDataDirs();
        try {
            // The three sets are created right before the storage walk that fills them.
            emptyFolders = new HashSet<>();
            logFiles = new HashSet<>();
            tempFiles = new HashSet<>();
            scanExternalStorage();
        } catch (Exception e) {
        }
        // Any Exception from the storage walk is swallowed just above, so the finish event is
        // still posted in that case.
        notifyFinished();
    }

    /**
     * Counts the path segments left after cutting off the first storage root that occurs anywhere
     * in the path, splitting on the separator. A root-relative /a/b yields 3 because of the
     * leading empty part, and the root itself yields 1, since splitting an empty string gives one
     * empty element. It returns 0 for null, a missing file or an exception; if no root occurs, the
     * whole absolute path is counted.
     */
    protected int countPathDepth(File file) {
        int result = 0;
        if (file != null) {
            try {
                if (file.exists()) {
                    String path = file.getAbsolutePath();
                    if (storageRoots != null) {
                        for (String baseRoot : storageRoots) {
                            // indexOf is used rather than startsWith, and the first root found
                            // wins. The cut always removes that root's length of characters from
                            // the start of the path.
                            if (path.indexOf(baseRoot) != -1) {
                                path = path.substring(baseRoot.length());
                                break;
                            }
                        }
                    }
                    String[] parts = path.split(File.separator);
                    if (parts != null) {
                        result = parts.length;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
