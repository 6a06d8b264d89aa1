package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;

import dap.phone.junk.clean.booster.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashScanActivityTest extends AppTestBase {

    @After
    public void restoreTheAppsConfig() {
        RemoteConfig.getInstance().setJson(AppConfig.getInstance().getConfig());
    }

    /** The teaser as the splash opens it, with the splash's launch extras. */
    private static SplashScanActivity open(Intent splashIntent) {
        Activity splash = Robolectric.buildActivity(Activity.class, splashIntent).setup().get();
        ActivityRouter.openAlternateMain(splash, splashIntent);
        SplashScanActivity scan = Robolectric.buildActivity(SplashScanActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The fly-out animation ends near 5.8 s and shows the clean group.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.h5).getVisibility());
        return scan;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Shows the memory "junk" figure; after its animation, its button starts the cleaner. */
    @Test
    public void showsTheJunkSizeAndItsButtonStartsTheCleaner() {
        startApp();
        SplashScanActivity scan = open(new Intent());
        // 3 GB of 4 GB in use: 80 % of it plus the fixed 0.97 GB.
        assertEquals("3.55", text(scan, R.id.clean_junk_size_tv));
        assertEquals("GB", text(scan, R.id.clean_junk_unit_tv));
        assertEquals("Scan Now", text(scan, R.id.clean_junk_clean_tv));
        scan.onBackPressed();
        assertFalse(scan.isFinishing());
        scan.findViewById(R.id.clean_junk_clean_tv).performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(JunkCleanerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(ExtraKeys.KEY_AUTO_START, false));
        assertFalse(next.getBooleanExtra(ExtraKeys.KEY_INCLUDE_SYSTEM_CACHE, false));
        assertTrue(scan.isFinishing());
    }

    /** Skip goes on to home with the launch extras. */
    @Test
    public void skipOpensHome() {
        startApp();
        SplashScanActivity scan = open(new Intent().putExtra(ExtraKeys.EXTRA_PAGE, ExtraKeys.PAGE_WIFI));
        scan.findViewById(R.id.clean_skip_tv).performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ExtraKeys.PAGE_WIFI, next.getStringExtra(ExtraKeys.EXTRA_PAGE));
        assertTrue(scan.isFinishing());
    }

    /**
     * The remote flow count picks the button: 2 the plain scan, 3 the full scan only with storage
     * access, any other count the full scan including the system cache.
     */
    @Test
    public void flowCountPicksTheScan() throws Exception {
        startApp();
        Object[][] cases = {{3, false}, {4, true}};
        for (Object[] flow : cases) {
            RemoteConfig.getInstance().setJson(new JSONObject().put("SPLASH_SCAN_FLOW", flow[0]));
            SplashScanActivity scan = open(new Intent());
            boolean full = (Boolean) flow[1];
            assertEquals(full ? "Clean Junk" : "Scan Now", text(scan, R.id.clean_junk_clean_tv));
            scan.findViewById(R.id.clean_junk_clean_tv).performClick();
            Intent next = shadowOf(scan).getNextStartedActivity();
            assertEquals(JunkCleanerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(full, next.getBooleanExtra(ExtraKeys.KEY_INCLUDE_SYSTEM_CACHE, false));
        }
    }
}
