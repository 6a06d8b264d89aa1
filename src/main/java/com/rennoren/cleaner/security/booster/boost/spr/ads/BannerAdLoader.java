/*
 * Wraps one AdView banner whose size, unit id, listener, software layer and paid-event forwarding
 * are all fixed in the constructor; load requests an ad and show puts the view into the current
 * container.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;

class BannerAdLoader extends BaseAd {
    private AdView adView;
    private ViewGroup container;

    public BannerAdLoader(Context context, String adUnitId, ViewGroup container, AdSize size, AdWaterfall.AdEventListener listener) {
        super(adUnitId);
        this.container = container;
        adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(this.adUnitId);
        adView.setAdListener(listener);
        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adView.setOnPaidEventListener(adValue -> reportPaidEvent(listener, adValue));
    }

    private void reportPaidEvent(AdWaterfall.AdEventListener listener, AdValue adValue) {
        listener.onPaidEvent(adValue,adUnitId);
    }

    @Override
    public void destroy() {
        try {
            adView.destroy();
            adView = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void load(Context context) {
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void clearContainer() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }


    @Override
    public boolean show(Context context) {
        // Replaces whatever the container holds with the banner without checking that a load
        // finished. Returns false when no container is set or after destroy.
        if (container != null && adView != null) {
            container.removeAllViews();
            container.addView(adView);

            return true;
        }

        return false;
    }
}
