/*
 * Wraps a Facebook Audience Network interstitial. The SDK ad is created once in the constructor,
 * each load fetches with the stored listener, and show returns whatever the SDK's own show call
 * reports.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialAd extends BaseAd {
    private InterstitialAd interstitialAd;
    private InterstitialAdListener listener;

    public FacebookInterstitialAd(Context context, String adUnitId, InterstitialAdListener listener) {
        super(adUnitId);
        this.interstitialAd = new InterstitialAd(context, adUnitId);
        this.listener = listener;
    }

    @Override
    public void load(Context context) {
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public boolean show(Context context) {
        return interstitialAd.show();
    }
}
