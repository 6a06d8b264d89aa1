/*
 * Google listener for interstitial entries; each click is reported through the base listener and
 * then starts the waterfall's cooldown.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

class ClickReportingListener extends AdWaterfall.AdEventListener {
    final AdWaterfall owner;

    ClickReportingListener(AdWaterfall owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        owner.startCooldown();
    }
}
