/*
 * Wraps an AppLovin MAX interstitial behind BaseAd and forwards its SDK events to an
 * AdEventCallback tagged AdKeys.MAX_INTERSTITIAL. The first load with an Activity builds the SDK
 * ad and attaches revenue and lifecycle listeners. Later loads reuse it, reporting loaded straight
 * away when an ad is already ready and fetching otherwise. show plays a ready ad, and destroy
 * releases the SDK object so the next load builds a fresh one.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;

class AppLovinInterstitialAd extends BaseAd {
    private MaxInterstitialAd interstitialAd;
    /**
     * Package-visible and nullable; each forwarding listener checks it before calling.
     */
    AdEventCallback callback;

    public AppLovinInterstitialAd(String adUnitId, AdEventCallback callback) {
        super(adUnitId);
        this.callback = callback;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            try {
                interstitialAd.destroy();
            } catch (Exception ignored) {
            }
            // Nulling the reference makes the next load create and wire a new SDK ad instead of
            // reusing the destroyed one.
            interstitialAd = null;
        }
    }

    @Override
    public void load(Context context) {
        // The SDK ad is constructed with the Activity itself, so a non-Activity context fails at
        // once with a fixed message.
        if (context instanceof Activity) {
            if (interstitialAd == null) {
                interstitialAd = new MaxInterstitialAd(adUnitId, (Activity) context);
                interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(MaxAd ad) {
                        if (callback != null) {
                            callback.onRevenuePaid(AdKeys.MAX_INTERSTITIAL, ad);
                        }
                    }
                });
                interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        if (callback != null) {
                            callback.onAdLoaded2(AdKeys.MAX_INTERSTITIAL);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {
                        if (callback != null) {
                            callback.onLoadFailed(AdKeys.MAX_INTERSTITIAL, maxError.getMessage());
                        }
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        if (callback != null) {
                            callback.onAdDisplayed(AdKeys.MAX_INTERSTITIAL);
                        }
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        if (callback != null) {
                            callback.onAdHidden(AdKeys.MAX_INTERSTITIAL);
                        }
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        if (callback != null) {
                            callback.onAdClicked2(AdKeys.MAX_INTERSTITIAL);
                        }
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
                        if (callback != null) {
                            callback.onDisplayFailed(AdKeys.MAX_INTERSTITIAL, maxError.getMessage());
                        }
                    }
                });
            }
            // Skipping loadAd for an already ready ad keeps that ad and re-emits onAdLoaded2, so
            // the caller proceeds exactly as after a fresh load.
            if (interstitialAd.isReady()) {
                if (callback != null) {
                    callback.onAdLoaded2(AdKeys.MAX_INTERSTITIAL);
                }
            } else {
                interstitialAd.loadAd();
            }
        } else {
            if (callback != null) {
                callback.onLoadFailed(AdKeys.MAX_INTERSTITIAL, "Need load in activity.");
            }
        }
    }

    @Override
    public boolean show(Context context) {
        // A false return means no ad was ready; true only means showAd was called, with display
        // results arriving later through onAdDisplayed or onDisplayFailed.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
            return true;
        } else {
            return false;
        }
    }
}
