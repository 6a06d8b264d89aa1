/*
 * Google listener for the rewarded entry; after the usual click report, a click also starts the
 * owning waterfall's cooldown.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

class ClickCountingListener extends AdWaterfall.AdEventListener {
    final AdWaterfall owner;

    ClickCountingListener(AdWaterfall owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        owner.startCooldown();
    }
}
