package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' NativeAd: a filled test ad with placeholder assets. It reports
 * its impression once a NativeAdView shows it, and a tap on a clickable asset view is a click.
 */
public class NativeAd {
    private final String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean impressed;

    /** Stand-in internal: made by AdLoader. */
    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "Test ad body";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(Color.GRAY));
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public MediaContent getMediaContent() {
        return () -> 16f / 9f;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void destroy() {
        adListener = null;
        paidListener = null;
    }

    void recordImpression() {
        if (impressed || adListener == null) return;
        impressed = true;
        adListener.onAdImpression();
        MobileAds.pay(adUnitId, paidListener);
    }

    void recordClick() {
        if (adListener == null) return;
        adListener.onAdClicked();
        adListener.onAdOpened();
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
