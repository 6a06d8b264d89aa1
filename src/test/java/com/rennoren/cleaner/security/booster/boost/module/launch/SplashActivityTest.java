package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.ConfigKeys;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySplashBinding;
import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdsInitializer;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import dap.phone.junk.clean.booster.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    /**
     * Runs the splash until it starts its next screen. With no ad the progress is paced over the
     * remote maximum wait; the pace is measured on the wall clock, so in the looper's time it
     * takes longer than on a device.
     */
    private static Intent runUntilNext(SplashActivity splash) {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void launcherIntentShowsTheProgressThenOpensHomeAndFinishes() {
        Application app = startApp();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                launch.setClassName(app, info.activityInfo.name)).setup().get();
        ActivitySplashBinding binding = DataBindingUtil.findBinding(splash.findViewById(R.id.t0));
        TextView status = binding.statusText;
        assertTrue(status.getText().toString().startsWith("Loading"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int progress = binding.progressBar.getProgress();
        assertTrue(String.valueOf(progress), progress > 0 && progress < 100);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        Intent next = runUntilNext(splash);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100, binding.progressBar.getProgress());
        assertEquals("Ready", status.getText().toString());
        assertTrue(splash.isFinishing());
    }

    /** A widget button starts the splash with its type; home then opens that widget's feature. */
    @Test
    public void widgetLaunchReachesItsFeatureThroughHome() throws Exception {
        Application app = startApp();
        PendingIntent widgetButton = WidgetHelper.createLaunchIntent(app, WidgetHelper.WidgetType.JUNK_CLEAN);
        Intent launch = shadowOf(widgetButton).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent home = runUntilNext(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ExtraKeys.SOURCE_WIDGET, home.getStringExtra(ExtraKeys.EXTRA_LAUNCH_SOURCE));
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(JunkCleanerActivity.class.getName(),
                shadowOf(homeActivity).getNextStartedActivity().getComponent().getClassName());
    }

    /** With an ad filled, the splash shows it full screen and goes home once it is closed. */
    @Test
    public void filledAdShowsBeforeHome() throws Exception {
        Application app = startApp();
        JSONArray configs = new JSONArray();
        for (String name : new String[]{AdConfig.FIRST_LAUNCH_PLACEMENT, AdConfig.DEFAULT_PLACEMENT}) {
            configs.put(new JSONObject().put(AdKeys.KEY_NAME, name).put(AdKeys.KEY_GROUPS, new JSONArray().put(
                    new JSONObject().put(AdKeys.KEY_UNIT_ID, AdKeys.GOOGLE_INTERSTITIAL).put(AdKeys.KEY_ITEMS,
                            new JSONArray().put(new JSONObject().put(AdKeys.KEY_ITEM_NAME, "splash-unit").put(AdKeys.KEY_WEIGHT, 1))))));
        }
        setConfig(new JSONObject().put("AD_CONFIGS", configs).put("AD_UNIT_LIMITS", new JSONObject())
                .put("AD_EXCLUDED_INSTALLERS", new JSONArray()));
        MobileAds.setTestFill("splash-unit", null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup().get();
        Intent adPage = runUntilNext(splash);
        assertEquals(AdActivity.class.getName(), adPage.getComponent().getClassName());
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, adPage).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        ad.get().finish();
        ad.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** What the app's config callback does with a config. */
    private static void setConfig(JSONObject json) {
        RemoteConfig.getInstance().setJson(json);
        AdsInitializer.setKeys(RemoteConfig.getInstance().getNameValue(), RemoteConfig.getInstance().getCodeValue(),
                RemoteConfig.getInstance().getUrlValue());
    }

    @After
    public void restoreTheAppsConfig() {
        MobileAds.clearTestFills();
        setConfig(AppConfig.getInstance().getConfig());
    }

    /** The home or recents key closes the splash before any ad has shown, without going on. */
    @Test
    public void homeKeyClosesTheSplashWithoutOpeningHome() {
        Application app = startApp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.sendBroadcast(new Intent(ConfigKeys.ACTION).putExtra(ConfigKeys.EXTRA_TYPE, ConfigKeys.TYPE_MARKER));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
