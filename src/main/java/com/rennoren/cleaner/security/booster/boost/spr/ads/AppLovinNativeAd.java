/*
 * Loads an AppLovin MAX native ad into a view built from a caller-supplied layout and places it in
 * a container on show. Each load builds a fresh MaxNativeAdLoader and hands it a template view
 * from createNativeView. The load listener keeps the returned ad and view, releasing any ad it
 * held before. show takes the pending view once, disables clicks on the asset views that assetMode
 * selects, sizes the view and reports the display itself, since the loader listener has no display
 * event. Revenue, load, failure and click events go to the AdEventCallback under
 * AdKeys.MAX_NATIVE.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.spr.model.ResizeOption;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;

import java.util.ArrayList;
import java.util.List;

class AppLovinNativeAd extends BaseAd {
    @LayoutRes
    private final int layoutRes;
    /**
     * Selects which asset views disableClicks makes unclickable; values other than -1, 3 and 2
     * leave all of them clickable.
     */
    private final int assetMode;
    private ViewGroup container;
    /**
     * When null, show uses a wrap-content height; otherwise show uses its minimum height.
     * setAdSize replaces it, and each show reads it again.
     */
    private ResizeOption adSize;
    private MaxNativeAdLoader nativeLoader;
    /**
     * View delivered by the last successful load and not yet shown; show sets it to null, so each
     * loaded view is added only once.
     */
    private MaxNativeAdView nativeView;
    /**
     * Ad currently held, kept so it can be released through the loader when replaced or on
     * destroy.
     */
    private MaxAd nativeAd;
    private AdEventCallback callback;

    public AppLovinNativeAd(String adUnitId, int assetMode, ViewGroup container, ResizeOption adSize, @LayoutRes int res, AdEventCallback callback) {
        super(adUnitId);
        this.layoutRes = res;
        this.callback = callback;
        this.assetMode = assetMode;
        this.adSize = adSize;
        this.container = container;
    }

    /**
     * Lets disableClicks gather the binder's views while skipping getters that return null, so the
     * later loop never calls setClickable on null.
     */
    private static <T> void addIfNotNull(@NonNull final List<T> list, final T item) {
        if (item != null) {
            list.add(item);
        }
    }

    private static void disableClicks(MaxNativeAdView maxNativeAdView, int assetMode) {
        if (maxNativeAdView == null) {
            return;
        }
        // Asset views that must not react to clicks: -1 all of them, 3 all but the call to action, 2 only the media.
        List<View> clickableViews = new ArrayList<>();
        // Trace for -1: title, body, icon, button and media all become unclickable; a mode such as
        // 5 matches no case and nothing changes.
        switch (assetMode) {
            case -1:
                addIfNotNull(clickableViews, maxNativeAdView.getTitleTextView());
                addIfNotNull(clickableViews, maxNativeAdView.getBodyTextView());
                addIfNotNull(clickableViews, maxNativeAdView.getIconImageView());
                addIfNotNull(clickableViews, maxNativeAdView.getCallToActionButton());
                addIfNotNull(clickableViews, maxNativeAdView.getMediaContentViewGroup());
                break;
            case 3:
                addIfNotNull(clickableViews, maxNativeAdView.getTitleTextView());
                addIfNotNull(clickableViews, maxNativeAdView.getBodyTextView());
                addIfNotNull(clickableViews, maxNativeAdView.getIconImageView());
                addIfNotNull(clickableViews, maxNativeAdView.getMediaContentViewGroup());
                break;
            case 2:
                addIfNotNull(clickableViews, maxNativeAdView.getMediaContentViewGroup());
                break;
        }
        for (View view : clickableViews) {
            view.setClickable(false);
        }
        clickableViews.clear();
    }

    private static MaxNativeAdView createNativeView(@NonNull Activity activity, @LayoutRes int layoutRes) {
        // Maps the ids below, inside layoutRes, to the SDK's asset slots; the returned view is the
        // template the loader fills when an ad arrives.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutRes)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(binder, activity);
    }

    @Override
    public void destroy() {
        // nativeAd is only set inside the loader's listener, so a non-null ad means nativeLoader
        // is also set here.
        if (nativeAd != null) {
            try {
                nativeLoader.destroy(nativeAd);
            } catch (Exception ignored) {
            }
            nativeAd = null;
        }
    }

    @Override
    public void load(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Each load replaces the loader with a new one built for this Activity and attaches
            // the listeners below to it.
            nativeLoader = new MaxNativeAdLoader(adUnitId, activity);
            nativeLoader.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    if (callback != null) {
                        callback.onRevenuePaid(AdKeys.MAX_NATIVE, ad);
                    }
                }
            });
            nativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView adView, final MaxAd ad) {
                    super.onNativeAdLoaded(adView, ad);
                    // Releases the ad from an earlier load before replacing it, so only the newest
                    // ad is held.
                    if (nativeAd != null) {
                        nativeLoader.destroy(nativeAd);
                    }
                    nativeAd = ad;
                    nativeView = adView;
                    if (callback != null) {
                        callback.onAdLoaded2(AdKeys.MAX_NATIVE);
                    }
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    super.onNativeAdLoadFailed(adUnitId, error);
                    if (callback != null) {
                        callback.onLoadFailed(AdKeys.MAX_NATIVE, error.getMessage());
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    super.onNativeAdClicked(ad);
                    if (callback != null) {
                        callback.onAdClicked2(AdKeys.MAX_NATIVE);
                    }
                }
            });
            // A new template view is built for every load, because the loader fills the view it is
            // given.
            nativeLoader.loadAd(createNativeView(activity, layoutRes));
        } else {
            if (callback != null) {
                callback.onLoadFailed(AdKeys.MAX_NATIVE, "Need load in activity.");
            }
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
        // A view exists only if a load has delivered one since the last show; otherwise the method
        // returns false.
        if (nativeView != null) {
            disableClicks(nativeView, assetMode);
            container.removeAllViews();
            // Width is MATCH_PARENT (-1). Height is WRAP_CONTENT (-2) when adSize is null, else
            // adSize.getMinHeight(); a minimum height of 300 is passed as 300.
            container.addView(nativeView, -1, adSize == null ? -2 : adSize.getMinHeight());
            // Dropping the reference stops a second show from re-adding the same view, which now
            // belongs to the container.
            nativeView = null;
            if (callback != null) {
                callback.onAdDisplayed(AdKeys.MAX_NATIVE);
            }
            return true;
        }
        return false;
    }

    /**
     * Takes effect on the next show, which reads adSize when sizing the view.
     */
    public void setAdSize(ResizeOption adSize) {
        this.adSize = adSize;
    }
}
