/*
 * Each check tests an activity with instanceof against one ad SDK's full-screen activity class
 * (AdMob, AppLovin or Audience Network) and returns false for a null activity.
 */
package com.rennoren.cleaner.security.booster.boost.spr;

import android.app.Activity;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;

/**
 * Checks whether an activity belongs to one of the ad SDKs.
 */

public class AdActivityChecker {

    public static boolean isAdmobActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity instanceof AdActivity;
    }

    public static boolean isAppLovinActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity instanceof AppLovinFullscreenActivity;

    }

    public static boolean isAudienceNetworkActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity instanceof AudienceNetworkActivity;

    }
}
