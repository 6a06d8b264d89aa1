/*
 * Fetches a Google Mobile Ads native ad and renders it into a container from a layout resource.
 * The constructor builds one AdLoader whose native-ad handler stores the ad, reports it loaded and
 * hooks its paid events to the AdEventListener, which also gets the loader's general ad events.
 * load issues a fresh request on that loader. Each show inflates the layout into a new
 * NativeAdView, binds headline, body, icon, call to action and media, sizes the media, then makes
 * asset views unclickable according to assetMode. destroy releases the held ad, so show returns
 * false until another load succeeds.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall.AdEventListener;
import com.rennoren.cleaner.security.booster.boost.spr.model.ResizeOption;

import java.util.ArrayList;
import java.util.List;

class GoogleNativeAd extends BaseAd {
    private int layoutRes;
    private AdLoader adLoader;
    private ViewGroup container;
    private ResizeOption adSize;
    private NativeAd nativeAd;
    /**
     * Picks which bound asset views inflateAd makes unclickable; values other than -1, 3 and 2
     * leave them all clickable.
     */
    private int assetMode;

    public GoogleNativeAd(Context context, ResizeOption adSize, int adChoicesPlacement,
                          String adUnitId, int assetMode, ViewGroup container, int layoutRes,
                          AdEventListener adEventListener) {
        super(adUnitId);
        this.layoutRes = layoutRes;
        this.container = container;
        this.adSize = adSize;
        this.assetMode = assetMode;
        // Built once, so every load reuses the same handler and listener; adChoicesPlacement sets
        // where the AdChoices overlay is drawn.
        adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> bindNativeAd(adEventListener, ad))
                .withAdListener(adEventListener)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(adChoicesPlacement)
                        .setMediaAspectRatio(1)
                        .build())
                .build();
    }

    /**
     * The ad is stored before onAdLoaded, so a show started from that callback already finds it;
     * the paid listener is attached afterwards.
     */
    private void bindNativeAd(AdEventListener adEventListener, NativeAd ad) {
        nativeAd = ad;
        adEventListener.onAdLoaded();
        nativeAd.setOnPaidEventListener(value -> reportRevenue(adEventListener, value));
    }

    private void reportRevenue(AdEventListener adEventListener, AdValue value) {
        // Revenue is reported together with this wrapper's ad unit id, so the listener can tell
        // which unit paid.
        adEventListener.onPaidEvent(value, adUnitId);
    }

    private void inflateAd(Context context, ViewGroup adContainer) {
        NativeAdView adView = new NativeAdView(context);
        adContainer.removeAllViews();
        // removeAllViews drops any earlier ad. The NativeAdView gets MATCH_PARENT width; its
        // height is WRAP_CONTENT (-2) when adSize is null, else adSize.getMinHeight().
        adContainer.addView(adView, -1, adSize == null ? -2 : adSize.getMinHeight());
        // Inflate the layout.
        View inflatedLayout = LayoutInflater.from(context).inflate(layoutRes, adView, false);
        // Inflating with attachToRoot false and then adding the layout explicitly places it under
        // adView, so every asset view found below lies inside the NativeAdView.
        adView.addView(inflatedLayout);

        // Set the headline view.
        TextView headlineView = inflatedLayout.findViewById(R.id.ad_headline);
        // The headline is not inside a try, so the layout must contain R.id.ad_headline or show
        // throws.
        headlineView.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headlineView);

        TextView bodyView = inflatedLayout.findViewById(R.id.ad_body);
        // Each optional asset is bound inside its own try, so a layout lacking that view
        // (findViewById gives null) skips the asset instead of aborting the whole bind.
        try {
            adView.setBodyView(bodyView);
            if (nativeAd.getBody() == null) {
                // A missing body is hidden with INVISIBLE, which keeps its space so the layout
                // does not shift.
                bodyView.setVisibility(View.INVISIBLE);
            } else {
                bodyView.setVisibility(View.VISIBLE);
                bodyView.setText(nativeAd.getBody());
            }
        } catch (Exception ignored) {
        }

        ImageView iconView = inflatedLayout.findViewById(R.id.ad_app_icon);
        try {
            adView.setIconView(iconView);
            if (iconView != null) {
                if (nativeAd.getIcon() == null) {
                    // A missing icon uses GONE and collapses its space, whereas a missing body or
                    // button stays INVISIBLE.
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                    iconView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {
        }

        Button callToActionView = inflatedLayout.findViewById(R.id.ad_call_to_action);
        try {
            adView.setCallToActionView(callToActionView);
            if (nativeAd.getCallToAction() == null) {
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                callToActionView.setVisibility(View.VISIBLE);
                callToActionView.setText(nativeAd.getCallToAction());
            }
        } catch (Exception ignored) {
        }

        MediaView mediaView = inflatedLayout.findViewById(R.id.ad_media);
        if (mediaView != null) {
            adView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            // A ratio of 0 falls back to the first image's bitmap; a 1200x628 image gives
            // 1200/628f, about 1.91, and the float cast avoids integer division, which would give
            // 1.
            float aspectRatio = nativeAd.getMediaContent().getAspectRatio();
            if (aspectRatio == 0) {
                List<NativeAd.Image> images = nativeAd.getImages();
                if (images.size() > 0) {
                    Drawable drawable = images.get(0).getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        aspectRatio = bitmap.getWidth() / ((float) bitmap.getHeight());
                    }
                }
            }
            // If neither the media content nor a bitmap image gives a ratio, 0 is passed on
            // unchanged.
            AdUtils.applyAdSize(context, mediaView, adSize, aspectRatio);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Asset views that must not react to clicks: -1 all of them, 3 all but the call to action, 2 only the media.
        List<View> clickableViews = new ArrayList<>();
        // Views the layout lacks are null here; the loop below skips them.
        switch (assetMode) {
            case -1:
                clickableViews.add(headlineView);
                clickableViews.add(bodyView);
                clickableViews.add(iconView);
                clickableViews.add(callToActionView);
                if (mediaView != null) {
                    clickableViews.add(mediaView);
                }
                break;
            case 3:
                clickableViews.add(headlineView);
                clickableViews.add(bodyView);
                clickableViews.add(iconView);
                if (mediaView != null) {
                    clickableViews.add(mediaView);
                }
                break;
            case 2:
                if (mediaView != null) {
                    clickableViews.add(mediaView);
                }
                break;
        }
        for (View view : clickableViews) {
            if (view != null) {
                view.setClickable(false);
            }
        }
        clickableViews.clear();
    }

    @Override
    public void destroy() {
        // Nulling the ad makes show return false until the next load delivers one.
        if (nativeAd != null) {
            try {
                nativeAd.destroy();
            } catch (Exception ignored) {
            }
            nativeAd = null;
        }
    }

    @Override
    public void load(Context context) {
        // Every load sends a new default AdRequest through the same loader.
        adLoader.loadAd(new AdRequest.Builder().build());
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
        // Needs both a container and a loaded ad; the ad is kept after showing, so a repeated show
        // re-inflates the same ad.
        if (container != null && nativeAd != null) {
            inflateAd(context, container);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used from the next show onward, since inflateAd reads layoutRes at that point.
     */
    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Like setLayoutRes, this applies at the next show, when inflateAd sizes the view and the
     * media.
     */
    public void setAdSize(ResizeOption adSize) {
        this.adSize = adSize;
    }
}
