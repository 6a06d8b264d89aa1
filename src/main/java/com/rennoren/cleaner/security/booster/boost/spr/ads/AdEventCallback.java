/*
 * Declares the events an ad wrapper reports, each tagged with a string key; revenue events also
 * carry the SDK's MaxAd object.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import com.applovin.mediation.MaxAd;

interface AdEventCallback {
    void onAdLoaded2(String tag);

    void onLoadFailed(String tag, String message);

    void onAdDisplayed(String tag);

    void onDisplayFailed(String tag, String message);

    void onAdHidden(String tag);

    void onAdClicked2(String tag);

    void onRevenuePaid(String tag, MaxAd maxAd);
}
