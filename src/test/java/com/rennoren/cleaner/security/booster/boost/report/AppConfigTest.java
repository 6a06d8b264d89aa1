package com.rennoren.cleaner.security.booster.boost.report;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.keys.PrefKeys;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity4;
import com.rennoren.cleaner.security.booster.boost.tools.AppInitializer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report/config server's jobs. Its URLs are hidden (""), so every request fails before it
 * leaves: these tests show what the app does with that.
 */
public class AppConfigTest extends AppTestBase {

    private static Object field(Object target, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Each test starts as a new process would: the report singletons of earlier tests are dropped. */
    @Before
    public void newProcess() throws Exception {
        setStatic(AppConfig.class, "instance", null);
        setStatic(ReportPrefs.class, "instance", null);
        setStatic(ReportApi.class, "instance", null);
        setStatic(AppInitializer.class, "initialized", false);
    }

    @Test
    public void configFetchAtStartAndOnUnlockFailsOnTheHiddenUrlAndTheAppKeepsItsConfig() throws Exception {
        Application app = startApp();
        // the install referrer is not available here: its three retries, 15 s apart, run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        JSONObject stored = AppConfig.getInstance().getConfig();
        RemoteConfig.getInstance().setJson(new JSONObject().put("PAUSED", true));
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(stored, AppConfig.getInstance().getConfig());
            assertTrue(RemoteConfig.getInstance().isPaused());
        } finally {
            RemoteConfig.getInstance().setJson(stored);
        }
    }

    /** The config callback that the app hands to AppConfig, fed the config a server answer carries. */
    @Test
    public void configFromTheServerLandsInRemoteConfigAndItsListeners() throws Exception {
        Application app = startApp();
        Object scheduler = field(AppConfig.getInstance(), AppConfig.class, "fetcher");
        Object sync = field(scheduler, ReportScheduler.class, "session");
        ConfigSyncManager.ConfigListener callback =
                (ConfigSyncManager.ConfigListener) field(sync, ConfigSyncManager.class, "listener");
        try {
            callback.onConfigReceived(new JSONObject()
                    .put("REMINDERS", false)
                    .put("REMINDER_INTERVAL_MINUTES", 30)
                    .put("FEATURE_SWITCHES", new JSONObject().put("home_inter", true).put("HomeActivity4", true)));
            assertFalse(BoostStatusManager.getInstance().isRemindersEnabled());
            assertEquals(30 * 60000L, RemoteConfig.getInstance().getIntervalMillis());
            assertTrue(RemoteConfig.getInstance().isFeatureEnabled("home_inter"));
            assertTrue(HomeActivity4.tryShow(app));
        } finally {
            callback.onConfigReceived(AppConfig.getInstance().getConfig());
        }
        assertTrue(BoostStatusManager.getInstance().isRemindersEnabled());
        assertFalse(HomeActivity4.tryShow(app));
    }

    /**
     * The stored config is what a successful fetch saves; a failed fetch keeps it and tells no
     * listener, and a stored value that is not JSON gives an empty config.
     */
    @Test
    public void storedConfigIsLoadedAndAFailedFetchKeepsIt() throws Exception {
        Application app = startApp();
        ReportPrefs.getInstance(app).setDeviceId("{\"PAUSED\":true}");
        ConfigSyncManager sync = new ConfigSyncManager(app);
        assertTrue(sync.getConfig().getBoolean("PAUSED"));
        List<JSONObject> received = new ArrayList<>();
        sync.setListener(received::add);
        sync.requestConfig(true);
        sync.requestConfig(false);
        assertTrue(received.isEmpty());
        assertTrue(sync.getConfig().getBoolean("PAUSED"));

        ReportPrefs.getInstance(app).setDeviceId("<html>");
        sync.loadCachedConfig();
        assertEquals(0, sync.getConfig().length());
    }

    /**
     * The install-referrer broadcast stores the referrer and starts its upload. Every ReportPrefs
     * key is hidden (""), so the values share one slot: a typed read of a value of another type
     * gives that read's default.
     */
    @Test
    public void installReferrerIsStoredAndReadsOfOtherTypesGiveDefaults() {
        Application app = startApp();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra(PrefKeys.configKey05, "utm_source=test"));
        shadowOf(Looper.getMainLooper()).idle();
        ReportPrefs prefs = ReportPrefs.getInstance(app);
        assertEquals("utm_source=test", prefs.getReferrer());
        assertEquals(0, prefs.getVersionCode());
        assertEquals(0L, prefs.getInstallTime());
        assertFalse(prefs.isReportEnabled());
    }
}
