package com.applovin.mediation.ads;

import android.content.Context;

/** Stand-in for AppLovin MAX's MaxAppOpenAd: fills only as AppLovinSdk.setTestFill says. */
public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }
}
