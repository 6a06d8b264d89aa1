package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's banner AdView: fills only as AudienceNetworkAds.setTestFill
 * says; a filled banner shows a "Test Ad" label, logs its impression once on screen, and a tap on
 * it is a click.
 */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        AudienceNetworkAds.answer(this, placementId, listener, () -> {
            removeAllViews();
            TextView creative = new TextView(getContext());
            creative.setText("Test Ad");
            creative.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
            addView(creative);
            loaded = true;
            impressed = false;
            if (isAttachedToWindow()) AudienceNetworkAds.post(this::logImpression);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) logImpression();
    }

    private void logImpression() {
        if (impressed || listener == null) return;
        impressed = true;
        listener.onLoggingImpression(this);
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
        listener = null;
    }

    public static class LoadAdConfig {
        private AdListener listener;

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
