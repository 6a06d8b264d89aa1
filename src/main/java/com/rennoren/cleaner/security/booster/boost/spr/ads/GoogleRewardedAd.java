/*
 * Loads and shows a Google Mobile Ads rewarded ad, turning its callbacks into AdEventListener
 * calls and passing rewards to the supplied OnUserEarnedRewardListener. load clears any held ad
 * and requests a new one. On success the ad gets a paid-event hook that reports revenue under this
 * ad unit id. show needs a loaded ad and an Activity, attaches full-screen callbacks and starts
 * playback.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall.AdEventListener;

public class GoogleRewardedAd extends BaseAd {
    private RewardedAd rewardedAd;
    private AdEventListener adListener;
    private OnUserEarnedRewardListener rewardListener;

    public GoogleRewardedAd(String adUnitId, AdEventListener adListener, OnUserEarnedRewardListener rewardListener) {
        super(adUnitId);
        this.adListener = adListener;
        this.rewardListener = rewardListener;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void load(Context context) {
        // Clearing first means show returns false while this request is in flight and after it
        // fails.
        rewardedAd = null;
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        super.onAdLoaded(ad);
                        rewardedAd = ad;
                        // The paid listener is attached to each loaded ad, since every load
                        // produces a new RewardedAd.
                        rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue value) {
                                adListener.onPaidEvent(value, adUnitId);
                            }
                        });
                        adListener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError e) {
                        super.onAdFailedToLoad(e);
                        adListener.onAdFailedToLoad(e);
                    }
                });
    }

    @Override
    public boolean show(Context context) {
        // Returns false without a loaded ad or without an Activity; true only means playback was
        // requested.
        if (rewardedAd == null || !(context instanceof Activity)) {
            return false;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                adListener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                adListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // A failure to show is reported through onLoadFailed with the AdError.
                adListener.onLoadFailed(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // The ad is dropped once it is on screen, so a later show returns false until the
                // next load completes.
                rewardedAd = null;
                adListener.onAdImpression();
            }
        });
        rewardedAd.show((Activity) context, rewardListener);
        return true;
    }
}
