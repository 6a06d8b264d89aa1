/*
 * Google banner listener; when the ad opens, the base no-op runs first and then the owning
 * waterfall starts its cooldown.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

class OpenForwardingListener extends AdWaterfall.AdEventListener {
    final AdWaterfall owner;

    OpenForwardingListener(AdWaterfall owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        owner.startCooldown();
    }
}
