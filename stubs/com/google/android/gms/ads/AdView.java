package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner AdView: loads fill only as MobileAds.setTestFill says;
 * a filled banner shows a "Test Ad" label, reports its impression once it is on screen, and a tap
 * on it is a click.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private OnPaidEventListener paidListener;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (listener == null) return;
            if (!MobileAds.fills(adUnitId)) {
                listener.onAdFailedToLoad(MobileAds.noFill());
                return;
            }
            removeAllViews();
            TextView creative = new TextView(getContext());
            creative.setText("Test Ad");
            creative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                    listener.onAdOpened();
                }
            });
            float density = getResources().getDisplayMetrics().density;
            addView(creative, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            loaded = true;
            impressed = false;
            listener.onAdLoaded();
            if (isAttachedToWindow()) recordImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) recordImpression();
    }

    private void recordImpression() {
        if (impressed || listener == null) return;
        impressed = true;
        listener.onAdImpression();
        MobileAds.pay(adUnitId, paidListener);
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
        listener = null;
    }
}
