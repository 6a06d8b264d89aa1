/*
 * Shared load and render logic for Audience Network native ads. The constructor asks the subclass
 * for a NativeAdBase through createAd; load sends it a load config carrying the stored listener;
 * show inflates the given layout into the container, fills the text, media and choice views, picks
 * clickable views from layoutType, and passes them to the subclass's registerViews. The container
 * may be set later through setContainer; show does nothing and returns false while it is null.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.spr.model.ResizeOption;

import java.util.ArrayList;
import java.util.List;

abstract class BaseNativeAd extends BaseAd {
    private int layoutId;
    private ViewGroup container;
    private int layoutType; // -1: title, 2: icon+title+body+call to action, 3: call to action, otherwise media+icon+title+body+call to action
    private ResizeOption adSize;
    private NativeAdBase nativeAd;
    private NativeAdListener listener;

    public BaseNativeAd(Context context, ViewGroup container, ResizeOption adSize, String adUnit, int layoutType, int layoutId, NativeAdListener adListener) {
        super(adUnit);
        this.layoutId = layoutId;
        this.container = container;
        this.layoutType = layoutType;
        this.adSize = adSize;
        // createAd runs while the superclass is being built, before the subclass's field
        // initialisers, so a subclass must not depend on its own fields inside it.
        nativeAd = createAd(context, adUnit);
        listener = adListener;
    }

    protected abstract NativeAdBase createAd(Context context, String adUnit);

    @Override
    public void load(Context context) {
        // The listener travels with each load config rather than being set on the ad beforehand.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public void destroy() {
        try {
            // Any exception thrown by the SDK's destroy is swallowed.
            nativeAd.destroy();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void clearContainer() {
        if (container != null) container.removeAllViews();
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public boolean show(Context context) {
        // Without a container nothing is rendered and the caller gets false.
        if (container != null) {
            renderAd(context, nativeAd, container);
            return true;
        }
        return false;
    }

    private NativeAdLayout renderAd(Context context, NativeAdBase ad, ViewGroup container) {
        // Drops the previous view registration so a repeated show can register the new views.
        ad.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        container.removeAllViews();
        // Width -1 is MATCH_PARENT; height is WRAP_CONTENT with no adSize, otherwise adSize's
        // minimum height.
        container.addView(nativeAdLayout, -1, adSize == null ? ViewGroup.LayoutParams.WRAP_CONTENT : adSize.getMinHeight());

        // Inflate the Ad view.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added to the NativeAdLayout explicitly.
        View adView = inflater.inflate(layoutId, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // The layout must contain ad_choices_container; it is used with no null check.
        RelativeLayout optionsView = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, nativeAdLayout);
        optionsView.removeAllViews();
        optionsView.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        if (nativeAdTitle != null)
            nativeAdTitle.setText(ad.getAdvertiserName());
        if (nativeAdBody != null)
            nativeAdBody.setText(ad.getAdBodyText());
        if (nativeAdSocialContext != null)
            nativeAdSocialContext.setText(ad.getAdSocialContext());
        // Unlike the other views, the call-to-action button must be present in every layout.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        if (sponsoredLabel != null)
            sponsoredLabel.setText(ad.getSponsoredTranslation());

        if (nativeAdMedia != null) {
            try {
                NativeAdBase.Image adCoverImage = ad.getAdCoverImage();
                if (adCoverImage != null) {
                    // Width over height; a 1200x628 cover gives about 1.91, which
                    // AdUtils.applyAdSize uses with adSize to size the media view.
                    float ratio = (float) adCoverImage.getWidth() / (float) adCoverImage.getHeight();
                    AdUtils.applyAdSize(context, nativeAdMedia, adSize, ratio);
                }
            } catch (Exception ignored) {
            }
        }

        List<View> clickableViews = new ArrayList<>();
        // Values other than -1, 2 and 3 use the full media, icon, title, body and button set.
        switch (layoutType) {
            case -1: {
                if (nativeAdTitle != null)
                    clickableViews.add(nativeAdTitle);
                break;
            }
            case 2: {
                if (nativeAdIcon != null)
                    clickableViews.add(nativeAdIcon);
                if (nativeAdTitle != null)
                    clickableViews.add(nativeAdTitle);
                if (nativeAdBody != null)
                    clickableViews.add(nativeAdBody);
                if (nativeAdCallToAction != null)
                    clickableViews.add(nativeAdCallToAction);
                break;
            }
            case 3: {
                clickableViews.add(nativeAdCallToAction);
                break;
            }
            default: {
                if (nativeAdMedia != null)
                    clickableViews.add(nativeAdMedia);
                if (nativeAdIcon != null)
                    clickableViews.add(nativeAdIcon);
                if (nativeAdTitle != null)
                    clickableViews.add(nativeAdTitle);
                if (nativeAdBody != null)
                    clickableViews.add(nativeAdBody);
                clickableViews.add(nativeAdCallToAction);
            }
        }

        registerViews(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        // Runs after registerViews, so this is the last setting applied to the title; layout type
        // -1 requires a title view.
        if (layoutType == -1) {
            nativeAdTitle.setClickable(false);
        }

        return nativeAdLayout;
    }

    protected abstract void registerViews(View adView, MediaView nativeAdMedia, MediaView nativeAdIcon, List<View> clickableViews);

    public void setLayoutId(int layoutId) {
        // Takes effect at the next show, which inflates the layout again.
        this.layoutId = layoutId;
    }

    public void setAdSize(ResizeOption adSize) {
        this.adSize = adSize;
    }
}
