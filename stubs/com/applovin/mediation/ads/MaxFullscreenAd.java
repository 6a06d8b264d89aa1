package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/** Stand-in internal: what AppLovin MAX's MaxAppOpenAd and MaxInterstitialAd share here. */
abstract class MaxFullscreenAd implements MaxAd {
    private final String adUnitId;
    private final Context context;
    private MaxAdRevenueListener revenueListener;
    private MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            if (listener == null) return;
            if (AppLovinSdk.fills(adUnitId)) {
                ready = true;
                listener.onAdLoaded(this);
            } else {
                listener.onAdLoadFailed(adUnitId, MaxError.NO_FILL);
            }
        });
    }

    public void showAd() {
        if (!ready || listener == null) return;
        ready = false;
        AppLovinFullscreenActivity.present(context, () -> {
            if (listener != null) listener.onAdDisplayed(this);
            if (revenueListener != null && AppLovinSdk.pays(adUnitId)) revenueListener.onAdRevenuePaid(this);
        }, () -> {
            if (listener != null) listener.onAdClicked(this);
        }, () -> {
            if (listener != null) listener.onAdHidden(this);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
        revenueListener = null;
    }
}
