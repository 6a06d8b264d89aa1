package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin MAX's MaxNativeAdLoader: fills only as AppLovinSdk.setTestFill says,
 * writing placeholder assets into the given view; a tap on a clickable asset view is a click.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        AppLovinSdk.post(() -> {
            if (listener == null) return;
            if (!AppLovinSdk.fills(adUnitId)) {
                listener.onNativeAdLoadFailed(adUnitId, MaxError.NO_FILL);
                return;
            }
            MaxAd ad = new MaxAd() {
            };
            setText(view.getTitleTextView(), "Test Ad");
            setText(view.getBodyTextView(), "Test ad body");
            setText(view.getAdvertiserTextView(), "Sponsored");
            setText(view.getCallToActionButton(), "Open");
            for (View asset : new View[]{view.getTitleTextView(), view.getBodyTextView(), view.getIconImageView(),
                    view.getCallToActionButton(), view.getMediaContentViewGroup()}) {
                if (asset != null) asset.setOnClickListener(v -> {
                    if (v.isClickable() && listener != null) listener.onNativeAdClicked(ad);
                });
            }
            listener.onNativeAdLoaded(view, ad);
            if (revenueListener != null && AppLovinSdk.pays(adUnitId)) revenueListener.onAdRevenuePaid(ad);
        });
    }

    private static void setText(TextView view, String text) {
        if (view != null) view.setText(text);
    }

    public void destroy(MaxAd ad) {
    }
}
