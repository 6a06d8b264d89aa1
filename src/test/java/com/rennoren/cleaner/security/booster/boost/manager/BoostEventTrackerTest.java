package com.rennoren.cleaner.security.booster.boost.manager;

import com.google.android.gms.ads.AdValue;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListener2;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListenerHub;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BoostEventTrackerTest extends AppTestBase {

    /**
     * A paid ad event reaches the application's hub listener, which logs it (own server, Flurry)
     * and adds its value in micros to BoostEventTracker's totals; a zero value counts as the
     * configured CPM for its source × 1000. The pending value is logged and cleared once it
     * reaches the configured milestone (here 0.001 × 1,000,000 = 1000).
     */
    @Test
    public void paidAdEventReachesTheBoostTotals() throws Exception {
        // the hub is process-wide: drop the listeners of applications created by earlier tests
        Field broadcaster = AdListenerHub.class.getDeclaredField("broadcaster");
        broadcaster.setAccessible(true);
        Object hub = broadcaster.get(AdListenerHub.getInstance());
        Field listeners = hub.getClass().getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(hub)).clear();
        startApp();

        RemoteConfig.getInstance().setJson(new JSONObject()
                .put(AdPlacements.DELAY_RATIOS, new JSONObject().put("max", 0.25))
                .put(AdPlacements.VALUE_ENTRY, new JSONObject().put(AdConfig.NAME_KEY, "ad_value").put(AdConfig.VALUE_KEY, 0.001)));
        try {
            PreferenceStore prefs = PreferenceStore.getInstance();
            long total = prefs.getTotalBoosted();
            AdListener2 ad = AdListenerHub.getInstance().wrap(null);

            ad.onRevenuePaid("home_inter", "unit-1", AdValue.forTest(1, "USD", 1200), "max");
            assertEquals(total + 1200, prefs.getTotalBoosted());
            assertEquals(0, prefs.getPendingBoostValue());

            ad.onRevenuePaid("home_inter", "unit-1", AdValue.forTest(1, "USD", 0), "max");
            assertEquals(total + 1450, prefs.getTotalBoosted());
            assertEquals(250, prefs.getPendingBoostValue());
        } finally {
            RemoteConfig.getInstance().setJson(AppConfig.getInstance().getConfig());
        }
    }
}
