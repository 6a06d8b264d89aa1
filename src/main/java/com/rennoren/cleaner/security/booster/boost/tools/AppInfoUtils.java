/*
 * Reads installed packages through a PackageManager captured when the class loads and turns them
 * into labels, launch intents, package-name lists and bitmaps. Icons go through getAppIcon: it
 * checks an LRU cache, and on a miss loads the icon, scales it and stores it through cacheAppIcon.
 * A failed lookup falls back to the scaled platform default icon, which is not cached. The
 * launchable-package lists start from getInstalledPackageNames and remove this app and every
 * package without a launch intent.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.safedk.android.utils.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers for installed packages, their icons and labels. The static fields read
 * RennoRenApplication.getInstance() when the class loads, so that instance must exist before first
 * use.
 */
public class AppInfoUtils {
    private static final PackageManager packageManager = RennoRenApplication.getInstance().getPackageManager();
    /**
     * sizeOf returns byte counts, so the limit is one sixteenth of the heap ceiling in bytes. With
     * a 256 MB ceiling that is 16 MB, which holds about 202 bitmaps of 144×144 pixels at 4 bytes
     * per pixel (82,944 bytes each).
     */
    private static final LruCache<String, Bitmap> iconCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    private static final Drawable defaultIcon = ResourcesCompat.getDrawable(RennoRenApplication.getInstance().getResources(), android.R.drawable.sym_def_app_icon, null);

    /**
     * A BitmapDrawable's existing bitmap is reused. Any other drawable is drawn onto a new
     * ARGB_8888 bitmap of its intrinsic size, or onto a 1×1 bitmap when either dimension is zero
     * or negative, as with a plain colour drawable. A BitmapDrawable that has no bitmap also takes
     * the drawing path.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns null for a null or empty name, and returns a cached bitmap as it is. On a miss, any
     * exception, such as an unknown package, yields the scaled default icon. That icon is rebuilt
     * on each failing call because it is never cached.
     */
    public static Bitmap getAppIcon(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        Bitmap result = iconCache.get(packageName);
        if (result != null) {
            return result;
        }
        try {
            Drawable drawable = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).loadIcon(packageManager);
            result = cacheAppIcon(packageName, drawable);
        } catch (Exception e) {
            result = getScaledIcon(defaultIcon);
        }
        return result;
    }

    /**
     * Returns the input unchanged when it is empty or the package is not found, so callers always
     * get something to display unless they pass null.
     */
    public static String getAppLabel(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            return packageManager.getApplicationInfo(str, PackageManager.GET_META_DATA).loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Only BitmapDrawables are scaled, to a 48 dp square with filtering off. Other drawables keep
     * their intrinsic size through drawableToBitmap.
     */
    public static Bitmap getScaledIcon(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int size = ScreenUtils.dpToPx(48.0F);
            return Bitmap.createScaledBitmap(bitmap, size, size, false);
        }
        return drawableToBitmap(drawable);
    }

    /**
     * Maps each package name to its label and skips empty labels. Any exception ends the loop and
     * returns the labels gathered so far, which may be none.
     */
    public static Map<String, String> getInstalledAppLabels() {
        Map<String, String> resultMap = new HashMap<>();
        try {
            for (PackageInfo packageInfo : getInstalledPackages(false)) {
                String title = String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
                if (TextUtils.isEmpty(title)) {
                    continue;
                }
                resultMap.put(packageInfo.packageName, title);
            }
        } catch (Exception unused) {
        }
        return resultMap;
    }

    /**
     * MATCH_UNINSTALLED_PACKAGES also returns packages that were uninstalled with their data kept.
     */
    public static List<PackageInfo> getInstalledPackages(boolean z) {
        return packageManager.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES);
    }

    public static Intent getLaunchIntent(String pkgName) {
        return packageManager.getLaunchIntentForPackage(pkgName);
    }

    /**
     * Each package costs one launch-intent query. The result follows HashSet iteration order, so
     * it is not sorted.
     */
    public static List<String> getLaunchablePackages() {
        Set<String> set = getInstalledPackageNames(true);
        for (Iterator<String> it = set.iterator(); it.hasNext(); ) {
            String packageName = it.next();
            if (packageName.equals(RennoRenApplication.getInstance().getPackageName()) || getLaunchIntent(packageName) == null) {
                it.remove();
            }
        }
        // Arrays.asList gives a fixed-size list: callers can replace elements but cannot add or
        // remove them.
        return Arrays.asList(set.toArray(new String[set.size()]));
    }

    /**
     * Same filtering as getLaunchablePackages, but com.android.settings is dropped as well.
     */
    public static List<String> getLaunchablePackagesExceptSettings() {
        Set<String> set = getInstalledPackageNames(true);
        for (Iterator<String> it = set.iterator(); it.hasNext(); ) {
            String packageName = it.next();
            if (packageName.equals(RennoRenApplication.getInstance().getPackageName()) ||
                    packageName.equals("com.android.settings") ||
                    getLaunchIntent(packageName) == null) {
                it.remove();
            }
        }
        return Arrays.asList(set.toArray(new String[set.size()]));
    }

    public static Set<String> getInstalledPackageNames(boolean z) {
        HashSet<String> hashSet = new HashSet<>();
        for (PackageInfo packageInfo : getInstalledPackages(z)) {
            hashSet.add(packageInfo.packageName);
        }
        return hashSet;
    }

    /**
     * Uses the uninstalled-packages flag. For an unknown package it prints the stack trace and
     * returns null.
     */
    public static PackageInfo getPackageInfo2(String pkgName) {
        try {
            return packageManager.getPackageInfo(pkgName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the given context's PackageManager with flags 0, so unlike getPackageInfo2, a package
     * kept only as uninstalled data counts as absent.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return packageInfo != null;
    }

    /**
     * Scales the icon first, then caches it under the package name; a later put for the same name
     * replaces the entry.
     */
    private static Bitmap cacheAppIcon(String packageName, Drawable drawable) {
        Bitmap bitmap = getScaledIcon(drawable);
        iconCache.put(packageName, bitmap);
        return bitmap;
    }

    /**
     * A null view does nothing, and an empty name shows the platform default icon resource
     * directly. Any other name gets its bitmap from getAppIcon, which may come from the cache.
     */
    public static void setAppIcon(String packageName, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            imageView.setImageResource(android.R.drawable.sym_def_app_icon);
            return;
        }
        Bitmap bitmap = getAppIcon(packageName);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Does nothing when there is no launch intent, and swallows exceptions from both the lookup
     * and the start.
     */
    public static void launchApp(String packageName) {
        try {
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startAppActivity(RennoRenApplication.getInstance(), intent);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Starts the intent from the application context and skips a null intent. The log line is
     * written before the null check, so it appears even when nothing starts.
     */
    public static void startAppActivity(Application application, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        application.startActivity(intent);
    }
}
