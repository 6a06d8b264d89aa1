/*
 * Startup entry points for the ad SDKs and ad configuration. initAll sets up CryptoKeys, then
 * AppLovin, Audience Network and Google Mobile Ads, in that order; only the Mobile Ads call gets
 * the caller's completion listener. registerConfig and setKeys pass configuration through to the
 * AdConfigManager singleton.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.rennoren.cleaner.security.booster.boost.spr.model.AdConfigBuilder;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

public class AdsInitializer {
    private static void initMobileAds(Application application, OnInitializationCompleteListener listener){
        MobileAds.initialize(application, listener);
    }

    public static void initAll(Application application, OnInitializationCompleteListener listener){
        // Runs before any ad SDK is initialised.
        CryptoKeys.getInstance().init(application);
        initAppLovin(application);
        initFacebook(application);
        initMobileAds(application, listener);
    }

    public static void initAppLovin(Application application){
        // The mediation provider is set on the instance before initializeSdk; the completion
        // callback is empty, so nothing waits for AppLovin.
        AppLovinSdk.getInstance(application).setMediationProvider("max");
        AppLovinSdk.initializeSdk(
                application, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {}
                });
    }

    private static void initFacebook(Application application){
        AudienceNetworkAds.initialize(application);
    }

    public static void registerConfig(AdConfigBuilder builder) {
        // Registers the builder as AdConfigManager's fallback provider.
        AdConfigManager.getInstance().setFallbackProvider(builder);
    }

    public static void setKeys(String keys, String unitKeys, String excludedApps) {
        // Parses the three strings in a fixed order: placement configs, then unit configs, then
        // excluded apps.
        AdConfigManager.getInstance().parseConfigs(keys);
        AdConfigManager.getInstance().parseUnitConfigs(unitKeys);
        AdConfigManager.getInstance().parseExcludedApps(excludedApps);
    }
}
