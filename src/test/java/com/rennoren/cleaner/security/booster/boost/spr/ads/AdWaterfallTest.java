package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MobileAds;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.manager.AppOpenManager;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's ad logic on the SDK stand-ins: the config as the app reads it (RemoteConfig, then
 * AdsInitializer.setKeys), the waterfall, its caps and expiry, and what reaches AdListenerHub.
 */
public class AdWaterfallTest extends AppTestBase {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private RelativeLayout container;

    @Before
    public void startAppWithRecorder() throws Exception {
        // The ad cache outlives an earlier test's application in the same sandbox: a new process has none.
        Field cache = AdCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        startApp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(activity);
        activity.setContentView(container);
        AdListenerHub.getInstance().addListener(new AdListener2() {
            @Override
            public void onWaterfallStarted(String name) {
                events.add("start " + name);
            }

            @Override
            public void onAdLoadStarted(String name, String format, int index) {
                events.add("request " + format + " " + index);
            }

            @Override
            public void onAdLoaded(String name, String format, int index) {
                events.add("loaded " + format + " " + index);
            }

            @Override
            public void onAdLoadFailed(String reason, String format) {
                events.add("end " + reason);
            }

            @Override
            public void onAdShown(String format, String name, String scene, int index, int total, int unit) {
                events.add("shown " + format + " " + total + "/" + unit);
            }

            @Override
            public void onAdImpression(String name, String format, String unit, int code) {
                events.add("impression " + unit + " " + code);
            }

            @Override
            public void onRevenuePaid(String name, String format, AdValue value, String unit) {
                events.add("paid " + unit + " " + value.getValueMicros());
            }

            @Override
            public void onShowTimeout(String name, String format, List<String> extraKeys) {
                events.add("timer " + format + " " + extraKeys);
            }
        });
    }

    @After
    public void clearFills() {
        MobileAds.clearTestFills();
        AudienceNetworkAds.clearTestFills();
        AppLovinSdk.clearTestFills();
    }

    /** What ConfigCallback.onConfigLoaded does with a server config. */
    private static void feedConfig(JSONArray configs, JSONObject limits) throws Exception {
        RemoteConfig.getInstance().setJson(new JSONObject().put("AD_CONFIGS", configs)
                .put("AD_UNIT_LIMITS", limits).put("AD_EXCLUDED_INSTALLERS", new JSONArray()));
        AdsInitializer.setKeys(RemoteConfig.getInstance().getNameValue(), RemoteConfig.getInstance().getCodeValue(),
                RemoteConfig.getInstance().getUrlValue());
    }

    private static JSONObject config(String name, JSONObject... groups) throws Exception {
        JSONArray array = new JSONArray();
        for (JSONObject group : groups) array.put(group);
        return new JSONObject().put(AdKeys.KEY_NAME, name).put(AdKeys.KEY_GROUPS, array);
    }

    /** A waterfall step: a format key and its units, given as name, weight, name, weight... */
    private static JSONObject group(String format, Object... units) throws Exception {
        JSONArray items = new JSONArray();
        for (int i = 0; i < units.length; i += 2) {
            items.put(new JSONObject().put(AdKeys.KEY_ITEM_NAME, units[i]).put(AdKeys.KEY_WEIGHT, units[i + 1]));
        }
        return new JSONObject().put(AdKeys.KEY_UNIT_ID, format).put(AdKeys.KEY_ITEMS, items);
    }

    private static JSONObject limit(int count) throws Exception {
        return new JSONObject().put(AdKeys.KEY_LIMIT, count);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void appStartStartsTheSdksAndTracksScreensForTheAdTimer() {
        idle(Duration.ofSeconds(1));
        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        assertEquals(activity, AppOpenManager.getInstance(activity.getApplication()).getResumedActivity());
    }

    @Test
    public void waterfallLoadsInJsonOrderShowsInlineAndStopsAtTheDaysCap() throws Exception {
        feedConfig(new JSONArray().put(config(AdConfig.RECTANGLE,
                        group(AdKeys.GOOGLE_BANNER, "", 1),
                        group(AdKeys.FACEBOOK_NATIVE, "fb-capped", 1),
                        group(AdKeys.GOOGLE_INTERSTITIAL, "g-no-fill", 1),
                        group(AdKeys.GOOGLE_NATIVE, "g-never", 0, "g-native", 3))),
                new JSONObject().put(AdConfig.RECTANGLE + "_" + AdKeys.FACEBOOK_NATIVE, limit(0))
                        .put(AdKeys.GOOGLE_NATIVE, limit(1)));
        AudienceNetworkAds.setTestFill("fb-capped");
        MobileAds.setTestFill("g-native", AdValue.forTest(1, "USD", 1500));

        AdWaterfall ad = AdUtils.createAdView(activity, AdConfig.RECTANGLE, "scene", true, container, null);
        ad.load();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("start RECTANGLE", "request GOOGLE_INTERSTITIAL 2", "request GOOGLE_NATIVE 3",
                "loaded GOOGLE_NATIVE 3"), events);
        assertTrue(ad.isReady());

        events.clear();
        assertTrue(ad.tryShow(activity));
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("shown GOOGLE_NATIVE 1/1", "impression g-native 502", "paid g-native 1500"), events);
        assertEquals("Test Ad", ((TextView) container.findViewById(dap.phone.junk.clean.booster.R.id.ad_headline)).getText().toString());

        // The format's cap of one show a day: the next screen's waterfall finds no step left.
        events.clear();
        AdUtils.createAdView(activity, AdConfig.RECTANGLE, "scene", true, container, null).load();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("start RECTANGLE", "request GOOGLE_INTERSTITIAL 2", "end REASON_NO_FILL"), events);
    }

    @Test
    public void aShownAdGuardsTapsCoolsDownAfterAClickAndItsTimerFires() throws Exception {
        // Click guard, cooldown, timer and keywords are set on the config and hold for its steps.
        feedConfig(new JSONArray().put(config(AdConfig.RECTANGLE, group(AdKeys.GOOGLE_NATIVE, "g-native", 1))
                .put(AdKeys.KEY_CLICK_LIMIT, 1).put(AdKeys.KEY_LOAD_LIMIT, 2).put(AdKeys.KEY_INTERVAL, 5000)
                .put(AdKeys.KEY_EXTRA_KEYS, new JSONArray().put("HomeActivity"))), new JSONObject());
        MobileAds.setTestFill("g-native", null);
        AdWaterfall ad = AdUtils.createAdView(activity, AdConfig.RECTANGLE, null, true, container, null);
        ad.load();
        idle(Duration.ofSeconds(1));
        assertTrue(ad.tryShow(activity));
        idle(Duration.ofSeconds(1));
        assertTrue(container.getChildAt(container.getChildCount() - 1)
                instanceof com.rennoren.cleaner.security.booster.boost.spr.overlay.QuickCheckView);

        ViewGroup screen = (ViewGroup) activity.getWindow().getDecorView();
        int layers = screen.getChildCount();
        container.findViewById(dap.phone.junk.clean.booster.R.id.ad_headline).performClick();
        assertEquals(layers + 1, screen.getChildCount());
        idle(Duration.ofSeconds(2));
        assertEquals(layers, screen.getChildCount());
        assertFalse(events.contains("timer GOOGLE_NATIVE [HomeActivity]"));
        idle(Duration.ofSeconds(2));
        assertTrue(events.contains("timer GOOGLE_NATIVE [HomeActivity]"));
    }

    @Test
    public void configRulesDecideWhichWaterfallRunsAndHowLongItsAdLasts() throws Exception {
        feedConfig(new JSONArray()
                        .put(config(AdConfig.FULL_SECONDARY, group(AdKeys.GOOGLE_NATIVE, "g-plain", 1)))
                        .put(config(AdConfig.FULL_SECONDARY + "_result", group(AdKeys.GOOGLE_APP_OPEN, "g-open", 1)))
                        .put(config(AdConfig.BANNER_PRIMARY, group(AdKeys.GOOGLE_BANNER, "g-banner", 1)).put(AdKeys.KEY_REPEAT_COUNT, 0))
                        // Parsing stops at the first bad entry: this one has no steps, so the next is lost.
                        .put(new JSONObject().put(AdKeys.KEY_NAME, AdConfig.FULL_TERTIARY))
                        .put(config(AdConfig.BANNER_SECONDARY, group(AdKeys.GOOGLE_BANNER, "g-banner", 1))),
                new JSONObject());
        MobileAds.setTestFill("g-plain", null);
        MobileAds.setTestFill("g-open", null);
        MobileAds.setTestFill("g-banner", null);

        AdWaterfall plain = AdUtils.createAdView(activity, AdConfig.FULL_SECONDARY, "home", true, null, null);
        AdWaterfall scene = AdUtils.createAdView(activity, AdConfig.FULL_SECONDARY, "result", true, null, null);
        plain.load();
        scene.load();
        AdUtils.createDefaultAdView(activity, AdConfig.BANNER_PRIMARY, true, container, null).load();
        AdUtils.createDefaultAdView(activity, AdConfig.BANNER_SECONDARY, true, container, null).load();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("start FULL_SECONDARY", "request GOOGLE_NATIVE 0", "start FULL_SECONDARY_result",
                "request GOOGLE_APP_OPEN 0", "end REASON_DISABLED", "end REASON_NO_FILL",
                "loaded GOOGLE_NATIVE 0", "loaded GOOGLE_APP_OPEN 0"), events);

        // A loaded ad lasts an hour; an app-open ad four.
        Field loadedAt = AdWaterfall.class.getDeclaredField("loadedAt");
        loadedAt.setAccessible(true);
        long hour = 60 * 60 * 1000L;
        loadedAt.set(plain, System.currentTimeMillis() - hour + 60000);
        loadedAt.set(scene, System.currentTimeMillis() - 4 * hour + 60000);
        assertTrue(plain.isReady() && scene.isReady());
        loadedAt.set(plain, System.currentTimeMillis() - hour - 60000);
        loadedAt.set(scene, System.currentTimeMillis() - 4 * hour - 60000);
        assertFalse(plain.isReady() || scene.isReady());
    }

    @Test
    public void eachFormatKeyLoadsAndShowsThroughItsOwnSdk() throws Exception {
        String[] formats = {AdKeys.GOOGLE_NATIVE, AdKeys.GOOGLE_NATIVE_ALT, AdKeys.GOOGLE_NATIVE_BANNER,
                AdKeys.GOOGLE_INTERSTITIAL, AdKeys.GOOGLE_INTERSTITIAL_ALT, AdKeys.GOOGLE_BANNER, AdKeys.GOOGLE_REWARDED,
                AdKeys.GOOGLE_APP_OPEN, AdKeys.FACEBOOK_NATIVE, AdKeys.FACEBOOK_NATIVE_BANNER, AdKeys.FACEBOOK_BANNER,
                AdKeys.FACEBOOK_INTERSTITIAL, AdKeys.APPLOVIN_NATIVE, AdKeys.APPLOVIN_INTERSTITIAL, AdKeys.APPLOVIN_APP_OPEN};
        for (String format : formats) {
            String unit = "unit-" + format;
            String config = format.contains("BANNER") ? AdConfig.BANNER_PRIMARY : AdConfig.FULL_PRIMARY;
            feedConfig(new JSONArray().put(config(config, group(format, unit, 1))), new JSONObject());
            String sdk = format.startsWith("GOOGLE") ? "com.google" : format.startsWith("FACEBOOK") ? "com.facebook" : "com.applovin";
            if (format.startsWith("GOOGLE")) MobileAds.setTestFill(unit, null);
            if (format.startsWith("FACEBOOK")) AudienceNetworkAds.setTestFill(unit);
            if (format.startsWith("APPLOVIN")) AppLovinSdk.setTestFill(unit, false);
            container.removeAllViews();
            AdWaterfall ad = AdUtils.createAdView(activity, config, null, false, container, null);
            ad.load();
            idle(Duration.ofSeconds(1));
            assertTrue(format, ad.isReady());
            assertTrue(format, ad.tryShow(activity));
            idle(Duration.ofSeconds(1));
            android.content.Intent page = shadowOf(activity).getNextStartedActivity();
            boolean fullScreen = format.contains("INTERSTITIAL") || format.contains("APP_OPEN") || format.contains("REWARDED");
            if (fullScreen) {
                assertTrue(format, page.getComponent().getClassName().startsWith(sdk));
            } else {
                assertTrue(format, text(container).contains("Test Ad"));
            }
            assertEquals(format, format.contains("INTERSTITIAL"), ad.isInlineType());
        }
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
