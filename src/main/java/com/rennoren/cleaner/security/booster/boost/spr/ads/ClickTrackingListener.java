/*
 * Google listener for the native banner entry; each click is reported through the base listener
 * and then starts the waterfall's cooldown.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

class ClickTrackingListener extends AdWaterfall.AdEventListener {
    final AdWaterfall owner;

    ClickTrackingListener(AdWaterfall owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        owner.startCooldown();
    }
}
