/*
 * Base callback type whose methods all have empty bodies, so a subclass overrides only the ad
 * events it needs. The events cover waterfall start, per-step load start, loaded and failure,
 * readiness, show, impression, click, revenue, reward, dismissal, show failure and show timeout.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

public class AdListener2 {

    public AdListener2() {
    }

    public void onShowTimeout(String placement, String source, List<String> extraKeys) {
    }

    public void onAdImpression(String placement, String source, String adUnit, int eventCode) {
    }

    public void onAdShowFailed(String placement, String source, String error) {
    }

    public void onRevenuePaid(String placement, String source, AdValue adValue, String adUnit) {
    }

    /**
     * Argument order differs between events: here placement comes first, while onAdShown starts
     * with source.
     */
    public void onAdClicked(String placement, String scene, String source, int stepIndex) {
    }

    /**
     * Receives the waterfall itself, before source and placement.
     */
    public void onAdDismissed(AdWaterfall ad, String source, String placement) {
    }

    public void onAdLoaded(String placement, String source, int stepIndex) {
    }

    public void onAdLoadStarted(String placement, String source, int stepIndex) {
    }

    public void onAdLoadFailed(String reason, String type) {
    }

    public void onAdReady(AdWaterfall ad, String type) {
    }

    /**
     * Source precedes placement in this event, unlike most others.
     */
    public void onAdShown(String source, String placement, String scene, int stepIndex, int totalCount, int unitCount) {
    }

    public void onWaterfallStarted(String placement) {
    }

    public void onRewarded(@NonNull RewardItem rewardItem, String placement, String adUnit) {
    }
}
