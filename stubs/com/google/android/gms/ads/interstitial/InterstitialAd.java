package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

/** Stand-in for Google Mobile Ads' InterstitialAd: fills only as MobileAds.setTestFill says. */
public class InterstitialAd {
    private final String adUnitId;
    private OnPaidEventListener paidListener;
    private FullScreenContentCallback contentCallback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.post(() -> {
            if (MobileAds.fills(adUnitId)) callback.onAdLoaded(new InterstitialAd(adUnitId));
            else callback.onAdFailedToLoad(MobileAds.noFill());
        });
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        AdActivity.present(activity, contentCallback, () -> MobileAds.pay(adUnitId, paidListener), null);
    }
}
