package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Audience Network's InterstitialAd: fills only as AudienceNetworkAds.setTestFill
 * says; show() opens AudienceNetworkActivity, whose closing dismisses the ad.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loaded = false;
        AudienceNetworkAds.answer(this, placementId, listener, () -> loaded = true);
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        Intent intent = new Intent(context, AudienceNetworkActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AudienceNetworkActivity.pending = this;
        context.startActivity(intent);
        return true;
    }

    void onDisplayed() {
        if (listener == null) return;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    void onClicked() {
        if (listener != null) listener.onAdClicked(this);
    }

    void onDismissed() {
        if (listener != null) listener.onInterstitialDismissed(this);
    }

    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
