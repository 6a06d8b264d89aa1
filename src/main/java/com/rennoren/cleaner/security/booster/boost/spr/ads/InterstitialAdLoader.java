/*
 * Loads one interstitial ad for a unit and shows it full screen in an Activity, forwarding its
 * load, paid, click, close, impression and show-failure events to the AdWaterfall listener
 * supplied at construction. The ad is stored when the load callback delivers it, so show returns
 * false until a load has succeeded.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialAdLoader extends BaseAd {
    /**
     * Null until onAdLoaded; show does not clear it, so it keeps the last loaded ad.
     */
    private InterstitialAd interstitialAd = null;
    private AdWaterfall.AdEventListener listener;

    public InterstitialAdLoader(Context context, String adUnitId, @NonNull
            AdWaterfall.AdEventListener listener) {
        super(adUnitId);
        this.listener = listener;
    }

    @Override
    public void load(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses the context passed to load directly, whereas AppOpenAdLoader uses the application
        // context.
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                InterstitialAdLoader.this.interstitialAd = interstitialAd;
                // Paid events are forwarded together with this loader's unit id.
                InterstitialAdLoader.this.interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        InterstitialAdLoader.this.listener.onPaidEvent(adValue,InterstitialAdLoader.this.adUnitId);
                    }
                });
                InterstitialAdLoader.this.listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                InterstitialAdLoader.this.listener.onAdFailedToLoad(loadAdError);
            }
        });
    }

    @Override
    public boolean show(Context context) {
        // Needs a loaded ad and an Activity context; otherwise false is returned with no side
        // effects. The full-screen callback is set before show so every later event reaches the
        // listener; true means only that show was called.
        if (interstitialAd != null && context instanceof Activity) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    InterstitialAdLoader.this.listener.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    InterstitialAdLoader.this.listener.onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // A failure to show is reported through onLoadFailed, the same listener method
                    // the app-open loader uses for this case.
                    InterstitialAdLoader.this.listener.onLoadFailed(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // The impression is reported when the ad signals it is on screen.
                    InterstitialAdLoader.this.listener.onAdImpression();
                }
            });

            interstitialAd.show(((Activity) context));

            return true;
        }
        return false;
    }
}
