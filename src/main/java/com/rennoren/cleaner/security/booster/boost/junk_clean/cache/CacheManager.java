/*
 * Process-wide singleton that holds the application context, a main-thread Handler and an optional
 * DeviceDataSource delegate, and passes other components' requests through them. getInstance
 * creates it once, init starts the cleaner singletons and builds the handler, and setDelegate
 * plugs in the data source. The data and background-scheduling methods forward to the delegate
 * when one is set and otherwise return empty results or do nothing. The main-thread posting
 * methods use the handler that init creates.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.junk_clean.util.AppConstants;
import com.rennoren.cleaner.security.booster.boost.junk_clean.executor.TaskExecutor;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.AppEntry;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.DeviceDataSource;
import com.rennoren.cleaner.security.booster.boost.junk_clean.service.CleanService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CacheManager {
    /**
     * Static, so getContext and any later getInstance call, even one passing null, reach the
     * context stored by the first construction.
     */
    private static Context context;
    private static CacheManager instance;
    private Handler handler;
    /**
     * Computed once in the constructor from AppEntry and shared as a static field.
     */
    public static String cachePath;
    private DeviceDataSource deviceSource;
    /**
     * Guards init so the cleaners and handler are set up at most once per instance.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private CacheManager(Context context2) {
        new AtomicBoolean(false);
        context = context2;
        cachePath = AppEntry.buildPath(AppEntry.resolve(AppEntry.BASE));
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Double-checked creation: only the first call's context is used, and the argument is ignored
     * once the instance exists.
     */
    public static CacheManager getInstance(Context context2) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context2);
                }
            }
        }
        return instance;
    }

    /**
     * When z is true, CleanService setup is handed to TaskExecutor. The JunkScanManager and
     * FileCleaner singletons are then created with the stored context on the calling thread in
     * either case.
     */
    private void initCleaners(boolean z) {
        if (z) {
            TaskExecutor.execute(new Runnable() {
                public void run() {
                    CleanService.getInstance().init(CacheManager.context);
                }
            });
        }
        JunkScanManager.getInstance(context);
        FileCleaner.getInstance(context);
    }

    private void initHandler() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Must run before runOnMain or runOnMainDelayed, because those post to the handler built here.
     * After the first call, further calls do nothing.
     */
    public void init(boolean z) {
        if (!this.initialized.get()) {
            this.initialized.set(true);
            initCleaners(z);
            initHandler();
        }
    }

    /**
     * Private preferences file named after AppConstants.packageName.
     */
    public SharedPreferences getPrefs() {
        return context.getSharedPreferences(AppConstants.packageName, Context.MODE_PRIVATE);
    }

    /**
     * Returns null until a delegate has been set through setDelegate.
     */
    public Bitmap getIcon(String str) {
        DeviceDataSource deviceDataSource = this.deviceSource;
        if (deviceDataSource != null) {
            return deviceDataSource.loadThumbnail(str);
        }
        return null;
    }

    /**
     * Without a delegate each call returns a new empty map, so this method never returns null
     * itself.
     */
    public Map<String, String> getPackageLabels() {
        DeviceDataSource deviceDataSource = this.deviceSource;
        if (deviceDataSource != null) {
            return deviceDataSource.getPackageLabels();
        }
        return new HashMap();
    }

    public List<PackageInfo> getInstalledPackages() {
        DeviceDataSource deviceDataSource = this.deviceSource;
        if (deviceDataSource != null) {
            return deviceDataSource.getInstalledPackages();
        }
        return new ArrayList();
    }

    public List<String> getPaths() {
        DeviceDataSource deviceDataSource = this.deviceSource;
        if (deviceDataSource != null) {
            return deviceDataSource.getPaths();
        }
        return new ArrayList();
    }

    /**
     * Returns an empty string when no context has been stored; otherwise the resource lookup runs
     * on the stored context.
     */
    public String getString(int i) {
        if (context == null) {
            return "";
        }
        return context.getResources().getString(i);
    }

    /**
     * Without a delegate the runnable is dropped silently; the same holds for
     * runInBackgroundDelayed and runOnWorker.
     */
    public void runInBackground(Runnable runnable) {
        DeviceDataSource deviceDataSource = this.deviceSource;
        if (deviceDataSource != null) {
            deviceDataSource.runOnPool(runnable);
        }
    }

    /**
     * Posts to the main looper; a null runnable is ignored.
     */
    public void runOnMain(Runnable runnable) {
        if (runnable != null) {
            this.handler.post(runnable);
        }
    }

    public void runInBackgroundDelayed(long j, Runnable runnable) {
        DeviceDataSource deviceDataSource = this.deviceSource;
        if (deviceDataSource != null) {
            deviceDataSource.runDelayed(j, runnable);
        }
    }

    public void runOnWorker(Runnable runnable) {
        DeviceDataSource deviceDataSource = this.deviceSource;
        if (deviceDataSource != null) {
            deviceDataSource.runOnBackground(runnable);
        }
    }

    /**
     * j is the delay in milliseconds passed to Handler.postDelayed; a null runnable is ignored.
     */
    public void runOnMainDelayed(long j, Runnable runnable) {
        if (runnable != null) {
            this.handler.postDelayed(runnable, j);
        }
    }

    /**
     * Replaces any earlier delegate; passing null returns the forwarding methods to their empty
     * defaults.
     */
    public void setDelegate(DeviceDataSource deviceDataSource) {
        this.deviceSource = deviceDataSource;
    }
}
