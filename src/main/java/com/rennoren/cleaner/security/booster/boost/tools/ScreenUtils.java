/*
 * Caches display metrics and density for dp conversions and reads real screen sizes from the
 * default display. init must run before dpToPx, dpToPxFloat or getDensity give useful values,
 * because density starts at zero. Given the application object, init also fills appMetrics; given
 * an activity, it fills activityMetrics. resetDisplayMetrics copies appMetrics back into a
 * context's own metrics.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

public class ScreenUtils {

    /**
     * Shared public objects that init overwrites with setTo; readers see them in place.
     */
    public final static DisplayMetrics appMetrics = new DisplayMetrics();
    public final static DisplayMetrics activityMetrics = new DisplayMetrics();

    /**
     * The density from the most recent init call; each call overwrites it, whichever context it
     * came from.
     */
    private static float density;

    public static int dpToPx(float dp) {
        // Adds 0.5 before truncating, so positive results round: 10 dp at density 2.75 gives 27.5
        // + 0.5, or 28 px. Before init the density is 0 and every result is 0.
        return (int) (dp * density + 0.5f);
    }

    public static float dpToPxFloat(float dp) {
        return dp * density;
    }

    public static float getDensity() {
        return density;
    }

    /**
     * getRealMetrics gives the full display size, system bars included; without a window service
     * the fresh metrics stay zero and 0 is returned.
     */
    public static int getRealHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) RennoRenApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static float getRealAspectRatio() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) RennoRenApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        }
        // A 1080 by 2400 display gives 0.45.
        return (float) dm.widthPixels / (float) dm.heightPixels;
    }

    public static int getRealWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) RennoRenApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        }
        return dm.widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = RennoRenApplication.getInstance().getResources();
        // Looks up the framework's status_bar_height dimension by name at runtime; if the lookup
        // returns id 0, getDimensionPixelSize throws.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static void init(Context context) {
        if (context == null || context.getResources() == null) return;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (context instanceof RennoRenApplication) {
            appMetrics.setTo(displayMetrics);
        }
        // Any Activity subclass passes this check.
        if (Activity.class.isAssignableFrom(context.getClass())) {
            activityMetrics.setTo(displayMetrics);
        }

        density = displayMetrics.density;
        float scaledDensity = displayMetrics.scaledDensity;
    }

    public static boolean isLargeScreen(Context context) {
        // The masked size bucket is compared numerically, so large and xlarge screens both count.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Resets the given context's DisplayMetrics to the stored application DisplayMetrics.
     */
    public static void resetDisplayMetrics(Context context) {
        // Before init has run with the application object, appMetrics holds zeroed fields, and
        // those are copied.
        context.getResources().getDisplayMetrics().setTo(appMetrics);
    }
}
