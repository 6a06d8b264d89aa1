/*
 * Supplies the concrete Audience Network NativeAd for BaseNativeAd and registers its views for
 * interaction. The superclass calls createAd during construction and calls registerViews during
 * each show.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.rennoren.cleaner.security.booster.boost.spr.model.ResizeOption;

import java.util.List;

class FacebookNativeAd extends BaseNativeAd {

    /**
     * Has no initialiser, so the value assigned in createAd during the superclass constructor is
     * not reset afterwards.
     */
    private NativeAd nativeAd;

    public FacebookNativeAd(Context context, ViewGroup container, ResizeOption adSize, String adUnit, int layoutType, int layoutId, NativeAdListener adListener) {
        super(context, container, adSize, adUnit, layoutType, layoutId, adListener);
    }

    @Override
    protected NativeAdBase createAd(Context context, String adUnit) {
        // Kept typed as NativeAd because registerViewForInteraction is called on that type.
        nativeAd = new NativeAd(context, adUnit);
        return nativeAd;
    }

    @Override
    protected void registerViews(View adView, MediaView nativeAdMedia, MediaView nativeAdIcon, List<View> clickableViews){
        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
