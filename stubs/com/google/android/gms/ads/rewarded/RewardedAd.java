package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' RewardedAd: fills only as MobileAds.setTestFill says; the
 * reward is earned when the ad page is closed after being watched.
 */
public class RewardedAd {
    private final String adUnitId;
    private OnPaidEventListener paidListener;
    private FullScreenContentCallback contentCallback;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        MobileAds.post(() -> {
            if (MobileAds.fills(adUnitId)) callback.onAdLoaded(new RewardedAd(adUnitId));
            else callback.onAdFailedToLoad(MobileAds.noFill());
        });
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdActivity.present(activity, contentCallback, () -> MobileAds.pay(adUnitId, paidListener),
                () -> rewardListener.onUserEarnedReward(new RewardItem() {
                }));
    }
}
