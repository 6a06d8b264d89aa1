/*
 * Static helpers used while the ad waterfall builds and shows its ads. They map a numeric priority
 * to a Google or Facebook banner size, and compute an anchored adaptive banner from the screen
 * width. They also read which package installed the app, spot test ad unit keys, and size an ad
 * view from an aspect ratio and a ResizeOption. AdWaterfall calls the size and test-unit helpers
 * for each waterfall entry, and none of them keep state.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdSize;
import com.rennoren.cleaner.security.booster.boost.spr.model.ResizeOption;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;

class AdUtils {
    public static AdSize getAdaptiveBannerSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take their width in dp, so pixels are divided by density. For example,
        // 1080 px at density 2.75 gives 392 dp, because the int cast drops the fraction.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Priorities 1 to 3 pick a fixed Facebook size. Any other value, including 0 or a negative
     * one, returns the size the caller passed in. Unlike getBannerSize, there is no adaptive case
     * 4.
     */
    public static com.facebook.ads.AdSize getFacebookBannerSize(int priority, com.facebook.ads.AdSize facebookBannerSize) {
        switch (priority) {
            case 1:
                return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
            case 2:
                return com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
            case 3:
                return com.facebook.ads.AdSize.BANNER_HEIGHT_90;
            default:
                return facebookBannerSize;
        }
    }

    /**
     * Priority 4 is the only case that uses the Context, which it needs for the adaptive size.
     * Unknown priorities return adSize unchanged.
     */
    public static AdSize getBannerSize(Context context, int priority, AdSize adSize) {
        switch (priority) {
            case 1:
                return AdSize.BANNER;
            case 2:
                return AdSize.MEDIUM_RECTANGLE;
            case 3:
                return AdSize.LARGE_BANNER;
            case 4:
                return getAdaptiveBannerSize(context);
            default:
                return adSize;
        }
    }

    public static String getInstallerPackageName(Context context) {
        String initiatingPackageName = "";

        try {
            final String theirPackageName = context.getPackageName();
            final PackageManager packageManager = context.getPackageManager();

            // From Android R the install source comes from InstallSourceInfo and is returned as
            // is. Older releases, or a null info, use the older PackageManager call. If the app's
            // own package can't be found, the empty string set above is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final InstallSourceInfo info = packageManager.getInstallSourceInfo(theirPackageName);
                if (info != null) {
                    return info.getInstallingPackageName();
                }
            }
            initiatingPackageName = packageManager.getInstallerPackageName(theirPackageName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return initiatingPackageName;
    }

    /**
     * A match on either test tag is enough. A null adUnitId throws here.
     */
    public static boolean isTestAdUnit(String adUnitId) {
        return adUnitId.contains(AdKeys.TEST_TAG) || adUnitId.contains(AdKeys.TEST_TAG_ALT);
    }

    public static void applyAdSize(Context context, View view, ResizeOption sizeOption, float aratio) {
        // The view is left untouched in NO_RESIZE mode, and also for a ratio of zero or less,
        // which can't yield a usable height.
        boolean none = sizeOption != null && sizeOption.getMode() == ResizeOption.ResizeMode.NO_RESIZE;
        if (aratio > 0 && !none) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();

            float density = context.getResources().getDisplayMetrics().density;
            int targetHeight;
            int targetWidth;
            // Without options the view spans the full display width. For example, 1080 px wide
            // with ratio 1.91 gives a height of 565 px.
            if (sizeOption == null) {
                targetWidth = width;
                targetHeight = (int) (width / aratio);
            } else {
                // A positive max height is in dp and is scaled by density. In WIDTH mode that same
                // value sets the width instead, and the other side follows from the ratio.
                if (sizeOption.getMaxHeight() > 0) {
                    if (sizeOption.getMode() == ResizeOption.ResizeMode.WIDTH) {
                        targetWidth = (int) (sizeOption.getMaxHeight() * density);
                        targetHeight = (int) (targetWidth / aratio);
                    } else {
                        targetHeight = (int) (sizeOption.getMaxHeight() * density);
                        targetWidth = (int) (targetHeight * aratio);
                    }
                } else {
                    // With no max height, getWidth is a margin in dp taken off both sides. For
                    // example, 1080 px with a 16 dp margin at density 3 leaves 1080 - 96 = 984 px.
                    targetWidth = (int) (width - sizeOption.getWidth() * density * 2);
                    targetHeight = (int) (targetWidth / aratio);
                }
            }
            // The height is capped at 35% of the display height after the ratio is applied, so a
            // capped view no longer keeps the ratio.
            int maxHeight = (int) (height * .35f);

            if (targetHeight > maxHeight) {
                targetHeight = maxHeight;
            }

            // A positive getHeight from the options caps the width, again in dp times density.
            if (sizeOption != null && sizeOption.getHeight() > 0) {
                int maxWidth = (int) (sizeOption.getHeight() * density);
                if (targetWidth > maxWidth) targetWidth = maxWidth;
            }

            // The layout params are changed in place and then set back so the view lays out again.
            // The view must already have layout params.
            view.getLayoutParams().height = targetHeight;
            view.getLayoutParams().width = targetWidth;
            view.setLayoutParams(view.getLayoutParams());
        }
    }
}
