package com.rennoren.cleaner.security.booster.boost.junk_clean.residual;

import android.content.Context;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.ProcessHelper;
import com.rennoren.cleaner.security.booster.boost.junk_clean.data.model.ResidualPath;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.BaseCleanTask;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.EventBus;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.IntPair;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dap.phone.junk.clean.booster.R;

/**
 * App-cache scanner (type 2): the cache folders that the rules name for each installed package.
 * A rule path may start with "@1", "@2" or "@3" for the package's cache, files or data folder.
 */
public class CleanTask extends BaseCleanTask {
    private Map<String, List<ResidualPath>> residualPaths = new HashMap<>();

    public CleanTask(Context context) {
        super(context);
        scanType = 2;
    }

    public void setResidualPaths(Map<String, List<ResidualPath>> paths) {
        residualPaths = paths;
    }

    @Override
    public void run() {
        super.run();
        for (String packageName : installedPackages.keySet()) {
            List<ResidualPath> rules = residualPaths.get(packageName);
            if (rules == null || cancelled.get()) {
                continue;
            }
            for (ResidualPath rule : rules) {
                for (String root : storageRoots) {
                    File dir = new File(root + ProcessHelper.expandCachePath(rule.relativePath, packageName));
                    if (dir.exists() && !isWhitelisted(dir.getAbsolutePath()) && !isBlacklisted(dir.getAbsolutePath())) {
                        addJunk(dir, "", packageName, context.getString(R.string.junk_cache_name), false, true, 0);
                    }
                }
            }
        }
        notifyFinished();
    }

    @Override
    protected void notifyFinished() {
        EventBus.getDefault().post(new IntPair(scanType, scanCount));
    }
}
