package com.rennoren.cleaner.security.booster.boost.spr.ads;

class ClickTrackingListener extends AdWaterfall.BaseAdListener {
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
