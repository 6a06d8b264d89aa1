/*
 * Shows a Facebook Audience Network banner in a container. The AdView is created once in the
 * constructor, and each load fetches into it with the stored listener. show re-parents that view
 * into the current container, converting the AdSize from dp to pixels.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

class FacebookBannerAd extends BaseAd {
    private final float density;
    private AdView adView;
    private AdListener listener;
    private ViewGroup container;
    private AdSize adSize;

    public FacebookBannerAd(Context context, ViewGroup container, String adUnitId, AdSize adSize, AdListener listener) {
        super(adUnitId);
        this.container = container;
        this.adSize = adSize;
        // Density is read once here; show uses it to turn dp sizes into pixels.
        this.density = context.getResources().getDisplayMetrics().density;
        this.adView = new AdView(context, adUnitId, adSize);
        this.listener = listener;
        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void destroy() {
        try {
            adView.destroy();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void load(Context context) {
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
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
        if (container != null) {
            container.removeAllViews();
            // A view can have only one parent, so the AdView is detached from any earlier
            // container before it is added.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Dimensions of 0 or below become WRAP_CONTENT (-2); for example, height 50 at density
            // 3.0 gives 150 px, while a width of -1 gives -2.
            int w = adSize.getWidth() > 0 ? (int) (adSize.getWidth() * density) : -2;
            int h = adSize.getHeight() > 0 ? (int) (adSize.getHeight() * density) : -2;
            container.addView(adView, w, h);
            return true;
        } else {
            return false;
        }
    }
}
