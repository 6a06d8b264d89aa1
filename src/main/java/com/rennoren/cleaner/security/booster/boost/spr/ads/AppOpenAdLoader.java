/*
 * Loads one app-open ad for a unit and shows it in an Activity, forwarding load, paid, click,
 * close, impression and show-failure events to the AdWaterfall listener given at construction. A
 * load must succeed before show can return true.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdLoader extends BaseAd {
    /**
     * Set by a successful load and cleared once the ad reports it was shown, so each load allows
     * at most one show.
     */
    private AppOpenAd appOpenAd;
    private AdWaterfall.AdEventListener adListener;

    public AppOpenAdLoader(String adUnitId, AdWaterfall.AdEventListener adListener) {
        super(adUnitId);
        this.adListener = adListener;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void load(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads with the application context in portrait orientation; the outcome arrives only
        // through the callback below.
        AppOpenAd.load(context.getApplicationContext(), adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                AppOpenAdLoader.this.appOpenAd = appOpenAd;
                // Attached at load time, so revenue events carry this loader's unit id whenever
                // the ad is later shown.
                AppOpenAdLoader.this.appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        AppOpenAdLoader.this.adListener.onPaidEvent(adValue,AppOpenAdLoader.this.adUnitId);
                    }
                });
                AppOpenAdLoader.this.adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppOpenAdLoader.this.adListener.onAdFailedToLoad(loadAdError);
            }
        });
    }

    @Override
    public boolean show(Context context) {
        // With no loaded ad, or a context that is not an Activity, nothing happens and false is
        // returned. The callback is set before show so no event is missed; true means only that
        // show was started.
        if (appOpenAd != null && context instanceof Activity) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppOpenAdLoader.this.adListener.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppOpenAdLoader.this.adListener.onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A show failure reaches the listener through onLoadFailed, not through a
                    // separate show-failure method.
                    AppOpenAdLoader.this.adListener.onLoadFailed(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    appOpenAd = null;

                    AppOpenAdLoader.this.adListener.onAdImpression();
                }
            });
            appOpenAd.show(((Activity) context));

            return true;
        }

        return false;
    }
}
