/*
 * Google listener for native entries; each click is reported through the base listener and then
 * starts the owning waterfall's cooldown.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

class ClickForwardingListener extends AdWaterfall.AdEventListener {
    final AdWaterfall owner;

    ClickForwardingListener(AdWaterfall owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        owner.startCooldown();
    }
}
