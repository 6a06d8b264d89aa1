package com.rennoren.cleaner.security.booster.boost.spr.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

/**
 * Base listener whose callbacks all do nothing. Subclasses override only the events they need.
 */
public class AdListener2 {

    public AdListener2() {
    }

    public void onBatchLoaded(String placement, String source, List<String> adUnits) {
    }

    public void onAdFailed(String placement, String source, String adUnit, int errorCode) {
    }

    public void onAdLoaded(String placement, String source, String adUnit) {
    }

    public void onRevenuePaid(String placement, String source, AdValue adValue, String adUnit) {
    }

    /**
     * AdListenerHub passes its own count value, named cnt, as this last int.
     */
    public void onAdClicked(String placement, String source, String adUnit, int errorCode) {
    }

    public void onAdShown(AdWaterfall ad, String placement, String source) {
    }

    public void onAdStarted(String placement, String source, int adType) {
    }

    public void onAdDismissed(String placement, String source, int adType) {
    }

    public void onAdStateChanged(String placement, String type) {
    }

    /**
     * The second argument is the placement key, despite the name.
     */
    public void onAdReleased(AdWaterfall ad, String type) {
    }

    public void onAdEvent(String placement, String type,String adUnit, int state, int adType, int position) {
    }

    public void onAdError(String placement) {
    }

    public void onRewarded(@NonNull RewardItem rewardItem, String placement, String source) {
    }
}
