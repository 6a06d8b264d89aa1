/*
 * Turns running processes into a list of junk items, one per package. getJunkItems strips process
 * suffixes and drops duplicates, packages listed in the cache manager's paths and, when asked,
 * packages that don't look installed.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.scan2;

import android.content.Context;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.CacheManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkItem;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.ProcessHelper;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JunkListManager {
    private static JunkListManager instance;

    private Context context;

    private JunkListManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * Lazily created singleton with double-checked locking; the context passed on the first call
     * is kept and later contexts are ignored.
     */
    public static JunkListManager getInstance(Context context) {
        if (instance == null) {
            synchronized (JunkListManager.class) {
                if (instance == null) {
                    instance = new JunkListManager(context);
                }
            }
        }
        return instance;
    }

    public void init() {
    }

    /*
     * checks wether given package is installed in device or not
     */
    public boolean isInstalled(String str) {
        // Installed means an icon is found and a non-empty label exists without the fallback text.
        return CacheManager.getInstance(context).getIcon(str) != null &&
                !ProcessHelper.isNullOrEmpty(AppUtils.getAppLabelOrDefault(context, str, false));
    }


    public ArrayList<JunkItem> getJunkItems(boolean installedOnly, boolean doubt) {
        ArrayList<JunkItem> items = ProcessHelper.getRunningProcesses(context, doubt, true);
        List<String> paths = CacheManager.getInstance(context).getPaths();
        Set<String> fin = new HashSet<>();
        // Walks backwards so removing index i doesn't shift items not yet visited; of duplicate
        // packages, the one nearest the end survives.
        for (int i = items.size() - 1; i >= 0; i--) {
            JunkItem item = items.get(i);
            String pkg = item.packageName;
            // Process names like "com.app:remote" are cut to "com.app", and the item is renamed to
            // match.
            if (pkg.contains(":")) {
                pkg = pkg.split(":")[0];
                item.packageName = pkg;
            }
            if (fin.contains(pkg) ||
                    paths.contains(pkg) ||
                    (installedOnly && !isInstalled(pkg))) {
                items.remove(i);
            } else {
                fin.add(pkg);
            }
        }
        return items;
    }
}
