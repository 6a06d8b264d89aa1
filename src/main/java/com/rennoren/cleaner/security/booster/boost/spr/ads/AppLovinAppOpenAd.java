/*
 * Wraps an AppLovin MAX app-open ad behind BaseAd and relays its SDK events to an AdEventCallback
 * under the AdKeys.MAX_APP_OPEN tag. The first load builds the SDK ad and wires revenue and
 * lifecycle listeners that forward to the callback. Each load then either reports an already-ready
 * ad as loaded or starts a fetch. show displays only an ad the SDK reports ready. destroy releases
 * the SDK ad and drops the callback, after which no further events are forwarded.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;

class AppLovinAppOpenAd extends BaseAd {
    private MaxAppOpenAd appOpenAd;
    /**
     * Package-visible and nullable; every forwarding site checks it for null, and destroy sets it
     * to null.
     */
    AdEventCallback callback;

    public AppLovinAppOpenAd(String adUnitId, AdEventCallback callback) {
        super(adUnitId);
        this.callback = callback;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (appOpenAd != null) {
            try {
                appOpenAd.destroy();
            } catch (Exception ignored) {
            }
            appOpenAd = null;
        }
        // Clearing the callback mutes SDK listener events that still arrive after destroy, because
        // each listener checks it for null first.
        callback = null;
    }

    @Override
    public void load(Context context) {
        // The SDK must be initialized before anything else; otherwise loading fails at once with a
        // fixed message and no SDK ad is created.
        if (!AppLovinSdk.getInstance(context).isInitialized()) {
            if (callback != null) {
                callback.onLoadFailed(AdKeys.MAX_APP_OPEN, "applovinSdk not ready");
            }
            return;
        }
        if (context instanceof Activity) {
            // The SDK ad and its listeners are built on the first load from an Activity only;
            // later loads reuse the same instance.
            if (appOpenAd == null) {
                appOpenAd = new MaxAppOpenAd(adUnitId, context);
                appOpenAd.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(MaxAd ad) {
                        if (callback != null) {
                            callback.onRevenuePaid(AdKeys.MAX_APP_OPEN, ad);
                        }
                    }
                });
                appOpenAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        if (callback != null) {
                            callback.onAdLoaded2(AdKeys.MAX_APP_OPEN);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {
                        if (callback != null) {
                            callback.onLoadFailed(AdKeys.MAX_APP_OPEN, maxError.getMessage());
                        }
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        if (callback != null) {
                            callback.onAdDisplayed(AdKeys.MAX_APP_OPEN);
                        }
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        if (callback != null) {
                            callback.onAdHidden(AdKeys.MAX_APP_OPEN);
                        }
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        if (callback != null) {
                            callback.onAdClicked2(AdKeys.MAX_APP_OPEN);
                        }
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
                        if (callback != null) {
                            callback.onDisplayFailed(AdKeys.MAX_APP_OPEN, maxError.getMessage());
                        }
                    }
                });
            }
            // An ad still ready from an earlier load is reported as loaded again without a new
            // request, so a repeated load call does not discard a fetched ad.
            if (appOpenAd.isReady()) {
                if (callback != null) {
                    callback.onAdLoaded2(AdKeys.MAX_APP_OPEN);
                }
            } else {
                appOpenAd.loadAd();
            }
        } else {
            if (callback != null) {
                callback.onLoadFailed(AdKeys.MAX_APP_OPEN, "Need load in activity.");
            }
        }
    }

    @Override
    public boolean show(Context context) {
        // False means nothing was ready; true only means showAd was requested, with the outcome
        // arriving later through onAdDisplayed or onDisplayFailed.
        if (appOpenAd != null && appOpenAd.isReady()) {
            appOpenAd.showAd();
            return true;
        } else {
            return false;
        }
    }
}
