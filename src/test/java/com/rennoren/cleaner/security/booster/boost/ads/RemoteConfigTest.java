package com.rennoren.cleaner.security.booster.boost.ads;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.settings.IntRange;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RemoteConfigTest extends AppTestBase {

    private final RemoteConfig config = RemoteConfig.getInstance();

    @After
    public void restoreTheAppsConfig() {
        config.setJson(AppConfig.getInstance().getConfig());
    }

    /** What the ad gate, splash, battery saver, reminder popups and ad revenue read. */
    @Test
    public void configuredValuesReachTheGettersTheJobsUse() throws Exception {
        startApp();
        config.setJson(new JSONObject()
                .put(AdPlacements.FEATURE_SWITCHES, new JSONObject().put("home_inter", true))
                .put(AdPlacements.SPLASH_TIMEOUT, 3000)
                .put(AdPlacements.CLICK_RANGE, "20,30")
                .put(AdPlacements.DELAY_RATIOS, new JSONObject().put("max", 0.5))
                .put("CLEAR_NOTIFICATION", new JSONObject().put("layoutType", 2))
                .put("REMINDERS", false));
        assertTrue(config.isFeatureEnabled("home_inter"));
        assertEquals(3000L, config.getSplashTimeout());
        IntRange range = config.getClickRange();
        assertEquals(20, range.getStart());
        assertEquals(10, range.getLength());
        assertEquals(0.5, config.getDelayRatio("max"), 0);
        assertEquals(2, config.getClearNotificationConfig().layoutType);
        assertFalse(config.isRemindersOn());
    }

    @Test
    public void absentOrBadValuesGiveTheDefaults() throws Exception {
        startApp();
        config.setJson(new JSONObject()
                .put(AdPlacements.SPLASH_TIMEOUT, "soon")
                .put(AdPlacements.CLICK_RANGE, "20"));
        assertFalse(config.isFeatureEnabled("home_inter"));
        assertEquals(8000L, config.getSplashTimeout());
        IntRange range = config.getClickRange();
        assertEquals(10, range.getStart());
        assertEquals(0, range.getLength());
        assertEquals(0, config.getDelayRatio("max"), 0);
        assertEquals(0, config.getClearNotificationConfig().layoutType);
        assertTrue(config.isRemindersOn());
    }
}
