package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.widget.WidgetActivity;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdCache;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdsInitializer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * tools.AdUtils as a screen uses it: the widget page preloads its placement's interstitial and
 * shows it when the user leaves.
 */
public class AdUtilsTest extends AppTestBase {
    private Activity host;

    @Before
    public void start() throws Exception {
        // The ad cache outlives an earlier test's application in the same sandbox: a new process has none.
        Field cache = AdCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        startApp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void clearFills() {
        MobileAds.clearTestFills();
    }

    /** What ConfigCallback.onConfigLoaded does with a server config that has one full-screen step. */
    private static void feedConfig(boolean placementOn, String format) throws Exception {
        JSONObject step = new JSONObject().put(AdKeys.KEY_UNIT_ID, format).put(AdKeys.KEY_ITEMS, new JSONArray()
                .put(new JSONObject().put(AdKeys.KEY_ITEM_NAME, "unit-full").put(AdKeys.KEY_WEIGHT, 1)));
        JSONObject full = new JSONObject().put(AdKeys.KEY_NAME, AdConfig.FULL_PRIMARY).put(AdKeys.KEY_INTERVAL, 5000)
                .put(AdKeys.KEY_GROUPS, new JSONArray().put(step));
        RemoteConfig.getInstance().setJson(new JSONObject()
                .put(AdPlacements.FEATURE_SWITCHES, new JSONObject().put(AdConfig.WIDGET_PLACEMENT, placementOn))
                .put("AD_CONFIGS", new JSONArray().put(full)).put("AD_UNIT_LIMITS", new JSONObject())
                .put("AD_EXCLUDED_INSTALLERS", new JSONArray()));
        AdsInitializer.setKeys(RemoteConfig.getInstance().getNameValue(), RemoteConfig.getInstance().getCodeValue(),
                RemoteConfig.getInstance().getUrlValue());
    }

    private ActivityController<WidgetActivity> openWidgetPage() {
        ActivityRouter.openWithSource(host, ExtraKeys.GUIDE_CARD_SOURCE);
        ActivityController<WidgetActivity> page = Robolectric.buildActivity(WidgetActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    @Test
    public void preloadedInterstitialShowsOnExitAndTheScreenLeavesWhenItCloses() throws Exception {
        feedConfig(true, AdKeys.GOOGLE_INTERSTITIAL);
        MobileAds.setTestFill("unit-full", null);
        WidgetActivity page = openWidgetPage().get();

        page.findViewById(R.id.iv_layout_title_back).performClick();
        Intent sdkPage = shadowOf(page).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), sdkPage.getComponent().getClassName());
        assertFalse(page.isFinishing());

        // The step's 5 s timer closes the SDK's page (a tracked format); closing it dismisses the ad.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, sdkPage).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutPlacementFlagOrFillTheScreenLeavesAtOnce() throws Exception {
        feedConfig(false, AdKeys.GOOGLE_INTERSTITIAL);
        MobileAds.setTestFill("unit-full", null);
        WidgetActivity page = openWidgetPage().get();
        assertFalse(AdCache.getInstance().isReady(AdConfig.FULL_PRIMARY));
        page.findViewById(R.id.iv_layout_title_back).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());

        feedConfig(true, AdKeys.GOOGLE_INTERSTITIAL);
        MobileAds.clearTestFills();
        page = openWidgetPage().get();
        page.findViewById(R.id.iv_layout_title_back).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
    }
}
