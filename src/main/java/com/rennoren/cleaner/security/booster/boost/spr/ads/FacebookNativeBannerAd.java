/*
 * Supplies a Facebook NativeBannerAd to BaseNativeAd through two overrides: one creates the ad,
 * the other registers its views for interaction.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.List;

class FacebookNativeBannerAd extends BaseNativeAd {
    private NativeBannerAd bannerAd;

    public FacebookNativeBannerAd(Context context, ViewGroup container, String adUnitId,
                                  int adRes, int assetMode, NativeAdListener listener) {
        super(context, container, null, adUnitId, adRes, assetMode, listener);
    }

    @Override
    protected NativeAdBase createAd(Context context, String adUnitId) {
        // The ad is kept in a typed field because registerViews needs the banner type, so createAd
        // has to run before registerViews.
        bannerAd = new NativeBannerAd(context, adUnitId);
        return bannerAd;
    }

    @Override
    protected void registerViews(View container, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        // Native banner registration binds the container, the icon view and the clickable views;
        // no media view is registered.
        bannerAd.registerViewForInteraction(container, adIconView, clickableViews);
    }
}
