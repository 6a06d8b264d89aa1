/*
 * Builds, configures and shows ad waterfalls for named ad configurations. createAdView either
 * takes a waterfall from the shared AdCache or builds and loads a new one, attaches an optional
 * container, and then lets configureAdView apply layout and size settings chosen by config name.
 * The show helpers check a RemoteConfig flag, build a cached waterfall through createAdView and
 * pass it to showOrLoadAdView. That method shows inline types on the waterfall itself and routes
 * all other types through BaseActivity.showAd. AdLoadCallback is the listener used along these
 * paths: it releases a dismissed waterfall and finishes activities on a show timeout.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.manager.AppOpenManager;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdCache;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListener2;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.spr.model.AdConfigBuilder;
import com.rennoren.cleaner.security.booster.boost.spr.model.ResizeOption;

import dap.phone.junk.clean.booster.R;

import java.util.List;

public class AdUtils {
    /**
     * When z is true, the waterfall comes from AdCache.loadByKey, which receives the config name,
     * key and listener. When z is false, a new waterfall is built and its config and callback are
     * set here. Both paths then get the container, if one is given, and the per-config preset. A
     * config name that configureAdView does not recognise leaves the waterfall without preset
     * settings.
     */
    public static AdWaterfall createAdView(Context context, String adConfigName, String str, boolean z, RelativeLayout relativeLayout, AdListener2 adListener) {
        AdWaterfall adView;
        if (z) {
            adView = AdCache.getInstance().loadByKey(context, adConfigName, str, adListener);
        } else {
            adView = new AdWaterfall(context);
            adView.loadConfig(adConfigName, str);
            adView.setCallback(adListener);
        }
        // A null container leaves the container unset; every show helper in this class passes null
        // here.
        if (relativeLayout != null) {
            adView.setContainer(relativeLayout);
        }
        configureAdView(adView, adConfigName);
        return adView;
    }

    /**
     * Delegates to createAdView with a null second string and passes the cache flag, container and
     * listener through unchanged.
     */
    public static AdWaterfall createDefaultAdView(Context context, String adConfigName, boolean z, RelativeLayout relativeLayout, AdListener2 adListener) {
        return createAdView(context, adConfigName, null, z, relativeLayout, adListener);
    }

    /**
     * Returns a builder whose fillConfig does nothing, so any AdConfig handed to it keeps its
     * values.
     */
    public static AdConfigBuilder createAdRequestListener() {
        return new AdConfigBuilder() {
            @Override
            public void fillConfig(String str, com.rennoren.cleaner.security.booster.boost.spr.model.AdConfig adConfig) {
            }
        };
    }

    /**
     * Nothing is created when the remote flag for adKey is off. When it is on, a cached full-size
     * primary waterfall is loaded with no container and no listener, so the caller gets no result
     * back.
     */
    public static void showAdIfEligible(Activity activity, String adKey) {
        if (RemoteConfig.getInstance().isFeatureEnabled(adKey)) {
            createAdView(activity, AdConfig.FULL_PRIMARY, adKey, true, null, null).load();
        }
    }

    /**
     * There is no remote-config check here. Both a full-size primary and a rectangle waterfall are
     * loaded for the same placement, each through the cache.
     */
    public static void showPlacementAds(Activity activity, String str) {
        createAdView(activity, AdConfig.FULL_PRIMARY, str, true, null, null).load();
        createAdView(activity, AdConfig.RECTANGLE, str, true, null, null).load();
    }

    /**
     * Picks one of three presets by config name: the three full-size names share one, the
     * rectangle name has another and the three banner names share a third. Any other name returns
     * the waterfall untouched. Only the banner preset sets compact and banner layouts. The same
     * object is returned so calls can be chained.
     */
    public static AdWaterfall configureAdView(AdWaterfall adWaterfall, String adConfigName) {
        if (AdConfig.FULL_TERTIARY.equals(adConfigName) || AdConfig.FULL_SECONDARY.equals(adConfigName) || AdConfig.FULL_PRIMARY.equals(adConfigName)) {
            // This one ResizeOption object, with its minimum height set, is passed to the compact,
            // native and interstitial setters below.
            ResizeOption fixedWidth = ResizeOption.fixedWidth(16);
            fixedWidth.setMinHeight(-1);
            adWaterfall.setInnerLayoutRes(R.layout.h8);
            adWaterfall.setCompactOptions(fixedWidth);
            adWaterfall.setFacebookBannerSize(com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            adWaterfall.setOuterLayoutRes(R.layout.h1);
            adWaterfall.setNativeOptions(fixedWidth);
            adWaterfall.setBannerSize(com.google.android.gms.ads.AdSize.WIDE_SKYSCRAPER);
            adWaterfall.setAdChoicesPlacement(0);
            adWaterfall.setTemplateLayoutRes(R.layout.h4);
            adWaterfall.setInterstitialOptions(fixedWidth);
        } else if (AdConfig.RECTANGLE.equals(adConfigName)) {
            ResizeOption resizeOption = ResizeOption.noResize();
            adWaterfall.setInnerLayoutRes(R.layout.h9);
            adWaterfall.setCompactOptions(resizeOption);
            adWaterfall.setFacebookBannerSize(com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            adWaterfall.setOuterLayoutRes(R.layout.h2);
            adWaterfall.setNativeOptions(resizeOption);
            adWaterfall.setBannerSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
            adWaterfall.setAdChoicesPlacement(0);
            adWaterfall.setTemplateLayoutRes(R.layout.h5);
            adWaterfall.setInterstitialOptions(resizeOption);
        } else if (AdConfig.BANNER_PRIMARY.equals(adConfigName) || AdConfig.BANNER_SECONDARY.equals(adConfigName) || AdConfig.BANNER_TERTIARY.equals(adConfigName)) {
            ResizeOption resizeOption = ResizeOption.noResize();
            adWaterfall.setInnerLayoutRes(R.layout.h6);
            adWaterfall.setCompactLayoutRes(R.layout.h7);
            adWaterfall.setCompactOptions(resizeOption);
            adWaterfall.setFacebookBannerSize(com.facebook.ads.AdSize.BANNER_HEIGHT_90);
            adWaterfall.setOuterLayoutRes(R.layout.gz);
            adWaterfall.setBannerLayoutRes(R.layout.h0);
            adWaterfall.setNativeOptions(resizeOption);
            adWaterfall.setBannerSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
            adWaterfall.setAdChoicesPlacement(2);
            adWaterfall.setTemplateLayoutRes(R.layout.h3);
            adWaterfall.setInterstitialOptions(resizeOption);
        }
        return adWaterfall;
    }

    /**
     * Returns false without logging when the remote flag for key is off. Otherwise it logs a
     * request and shows the full-size primary waterfall with force true. A shown event is logged
     * only when loadAndShowAd reports success.
     */
    public static boolean showInterstitialAd(BaseActivity activity, String key, AdLoadCallback listener) {
        if (!RemoteConfig.getInstance().isFeatureEnabled(key)) {
            return false;
        }
        AnalyticsReporter.logInterstitialRequest(key);
        boolean loaded = loadAndShowAd(activity, AdConfig.FULL_PRIMARY, key, true, listener);
        if (loaded) {
            AnalyticsReporter.logInterstitialShown(key);
        }
        return loaded;
    }

    /**
     * Returns false when the activity or waterfall is null or the waterfall is not ready, so the
     * waterfall must already be loaded before this call. Inline types are shown by the waterfall,
     * using the given listener or, when none is given, a new AdLoadCallback for the placement. All
     * other types are shown by the activity.
     */
    public static boolean showOrLoadAdView(BaseActivity baseActivity, AdWaterfall adWaterfall, final String configName, final String placement, boolean force, AdLoadCallback listener) {
        if (baseActivity == null || adWaterfall == null || !adWaterfall.isReady()) {
            return false;
        }
        if (adWaterfall.isInlineType()) {
            adWaterfall.setCallback(listener == null ? new AdLoadCallback(placement) : listener);
            return adWaterfall.showIfReady(baseActivity, placement);
        } else {
            final AdLoadCallback callback = listener;
            // Other types go through BaseActivity.showAd. On dismiss, onAdDismissed is called with
            // a null waterfall, so nothing is released on that path.
            boolean success = baseActivity.showAd(configName, placement, force, new BaseActivity.AdDismissCallback() {
                @Override
                public void onDismissed() {
                    if (callback != null) {
                        callback.onAdDismissed(null, null, configName);
                    }
                }
            });
            // onAdClosed runs only when showAd reports success and a listener was given; the base
            // implementation does nothing.
            if (success && listener != null) {
                listener.onAdClosed();
            }

            return success;
        }
    }

    /**
     * The waterfall always comes from the cache and is built with the application context, not the
     * activity. The z flag becomes the force flag passed to showOrLoadAdView.
     */
    public static boolean loadAndShowAd(BaseActivity baseActivity, String adConfigName, String placement, boolean z, AdLoadCallback adLoadCallback) {
        return showOrLoadAdView(baseActivity, createAdView(RennoRenApplication.getInstance(), adConfigName, placement, true, null, null), adConfigName, placement, z, adLoadCallback);
    }

    /**
     * Extends AdListener2: each override calls the superclass handler first and then adds its own
     * step.
     */
    public static class AdLoadCallback extends AdListener2 {
        public AdLoadCallback(String placement) {
        }

        @Override
        public void onShowTimeout(String placement, String key, List<String> list) {
            super.onShowTimeout(placement, key, list);
            // On a show timeout for one of the four tracked keys, the listed activities are
            // finished.
            if (AdKeys.TRACKED_TYPE_FIRST.equals(key) || AdKeys.TRACKED_TYPE_SECOND.equals(key)
                    || AdKeys.TRACKED_TYPE_THIRD.equals(key) || AdKeys.TRACKED_TYPE_FOURTH.equals(key)) {
                AppOpenManager.getInstance(RennoRenApplication.getInstance()).finishActivities(list);
            }
        }

        @Override
        public void onAdDismissed(AdWaterfall adWaterfall, String str, String str2) {
            super.onAdDismissed(adWaterfall, str, str2);
            if (adWaterfall != null) {
                adWaterfall.release();
            }
        }

        /**
         * Called by showOrLoadAdView after a successful non-inline show; it does nothing unless a
         * subclass overrides it.
         */
        public void onAdClosed() {}
    }
}
