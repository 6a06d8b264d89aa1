package com.google.android.gms.ads.interstitial;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback. */
public abstract class InterstitialAdLoadCallback extends com.google.android.gms.ads.AdLoadCallback<InterstitialAd> {
}
