package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for Google Mobile Ads' NativeAdView: setNativeAd makes the registered asset views
 * report clicks (while they are clickable) and records the impression on the main looper.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View iconView;
    private View callToActionView;
    private View mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(NativeAd ad) {
        for (View view : new View[]{headlineView, bodyView, iconView, callToActionView, mediaView}) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (v.isClickable()) ad.recordClick();
                });
            }
        }
        MobileAds.post(ad::recordImpression);
    }
}
