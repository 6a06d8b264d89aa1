package com.applovin.mediation.ads;

import android.app.Activity;

/** Stand-in for AppLovin MAX's MaxInterstitialAd: fills only as AppLovinSdk.setTestFill says. */
public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }
}
