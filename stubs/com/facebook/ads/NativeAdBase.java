package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Audience Network's NativeAdBase: fills only as AudienceNetworkAds.setTestFill
 * says, with placeholder assets. Registered views log the impression on the main looper and report
 * clicks while they are clickable.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener listener;
    private boolean impressed;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        impressed = false;
        AudienceNetworkAds.answer(this, placementId, listener, null);
    }

    public void destroy() {
        unregisterView();
        listener = null;
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public String getAdvertiserName() {
        return "Test Ad";
    }

    public String getAdBodyText() {
        return "Test ad body";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public Image getAdCoverImage() {
        return new Image(1200, 628);
    }

    void register(List<View> clickableViews) {
        for (View view : clickableViews) {
            registeredViews.add(view);
            view.setOnClickListener(v -> {
                if (v.isClickable() && listener != null) listener.onAdClicked(this);
            });
        }
        AudienceNetworkAds.post(() -> {
            if (impressed || listener == null) return;
            impressed = true;
            listener.onLoggingImpression(this);
        });
    }

    public static class Image {
        private final int width;
        private final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
