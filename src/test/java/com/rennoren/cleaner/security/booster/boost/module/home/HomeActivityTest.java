package com.rennoren.cleaner.security.booster.boost.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockStartActivity;
import com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerActivity;
import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity;
import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerActivity;
import com.rennoren.cleaner.security.booster.boost.module.cooler.CCActivity;
import com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileActivity;
import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanGuideActivity;
import com.rennoren.cleaner.security.booster.boost.module.pbs.PBSActivity;
import com.rennoren.cleaner.security.booster.boost.module.power_saving.ComsumeOptiActivity;
import com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyGalleryActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback.FeedBackActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.privacy_policy.PrivacyPolicyActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.settings.SettingsActivity;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestActivity;
import com.rennoren.cleaner.security.booster.boost.ratedialog.RateUsDialog;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdsInitializer;
import com.rennoren.cleaner.security.booster.boost.tools.VersionUpdateTool;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import dap.phone.junk.clean.booster.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {

    @After
    public void restoreTheAppsConfig() {
        MobileAds.clearTestFills();
        RemoteConfig.getInstance().setJson(AppConfig.getInstance().getConfig());
        AdsInitializer.setKeys(RemoteConfig.getInstance().getNameValue(), RemoteConfig.getInstance().getCodeValue(),
                RemoteConfig.getInstance().getUrlValue());
        VersionUpdateTool.refreshConfig();
        BoostStatusManager.getInstance().loadSettings();
    }

    /** Home as the splash opens it: ActivityRouter.openMain with the splash's intent. */
    private static HomeActivity openHome(Intent splashIntent) {
        Activity splash = Robolectric.buildActivity(Activity.class, splashIntent).setup().get();
        ActivityRouter.openMain(splash, splashIntent);
        Intent home = shadowOf(splash).getNextStartedActivity();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the card that shows the text, as a user tapping it would. */
    private static void clickCard(Activity home, String title) {
        View view = findText(home.getWindow().getDecorView(), title);
        assertNotNull("no card " + title, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void storageCircleShowsTheUsedShareAndCardsAndBoostOpenTheirFeatures() {
        // 44 GB of a 64 GB data partition in use.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_777_216, 5_242_880, 5_242_880);
        startApp();
        HomeActivity home = openHome(new Intent());
        assertNull(next(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("69", ((TextView) home.findViewById(R.id.tv_home_junk_size_percent)).getText().toString());
        String[][] cards = {
                {"Large Files", LargeFileActivity.class.getName()},
                {"App Lock", AppLockStartActivity.class.getName()},
                {"Notification Cleaner", NotifyCleanGuideActivity.class.getName()},
                {"Wi-Fi Speed Test", SpeedTestActivity.class.getName()},
                {"Privacy Vault", PrivacyGalleryActivity.class.getName()},
                {"App Manager", AppManagerActivity.class.getName()},
                {"Clipboard Manager", ClipboardManagerActivity.class.getName()},
        };
        for (String[] card : cards) {
            clickCard(home, card[0]);
            assertEquals(card[0], card[1], next(home));
        }
        home.findViewById(R.id.tv_home_junk_clean_btn).performClick();
        assertEquals(JunkCleanerActivity.class.getName(), next(home));
    }

    /**
     * The remote list picks the cards and their order; unknown keys are skipped, and the memory,
     * battery and CPU cards show only while their feature is on.
     */
    @Test
    public void remoteCardListAndFeatureSwitchesPickTheCards() throws Exception {
        startApp();
        RemoteConfig.getInstance().setJson(new JSONObject()
                .put(AdPlacements.SAVED_AD_IDS, new JSONArray().put(ExtraKeys.USAGE_ITEM)
                        .put("UNKNOWN").put(ExtraKeys.STORAGE_ITEM).put(ExtraKeys.CACHE_ITEM).put(ExtraKeys.WIFI_ITEM))
                .put("PBS", true).put("RAM_BOOST", false).put("REMINDERS", true));
        BoostStatusManager.getInstance().loadSettings();
        HomeActivity home = openHome(new Intent());
        HomeVM vm = HomeActivity.getHomeVM();
        assertEquals(3, vm.items.getValue().size());
        assertEquals(vm.usageItem, vm.items.getValue().get(0));
        assertEquals(vm.cacheItem, vm.items.getValue().get(1));
        assertEquals(vm.wifiItem, vm.items.getValue().get(2));
        assertNull(findText(home.getWindow().getDecorView(), "Large Files"));
        vm.select(vm.usageItem);
        assertEquals(PBSActivity.class.getName(), next(home));
        vm.select(vm.cacheItem);
        assertEquals(CCActivity.class.getName(), next(home));
    }

    /** The page a notification or a widget names when it starts the app reaches that feature. */
    @Test
    public void pageAndWidgetExtrasOpenTheirFeature() {
        startApp();
        Object[][] pages = {
                {ExtraKeys.PAGE_CLEAN, JunkCleanerActivity.class},
                {ExtraKeys.PAGE_RESIDUAL, JunkCleanerActivity.class},
                {ExtraKeys.PAGE_PBS, PBSActivity.class},
                {ExtraKeys.PAGE_SAVING, ComsumeOptiActivity.class},
                {ExtraKeys.PAGE_CHARGE, ComsumeOptiActivity.class},
                {ExtraKeys.PAGE_CPU, CCActivity.class},
                {ExtraKeys.PAGE_CLIPBOARD, ClipboardManagerActivity.class},
                {ExtraKeys.PAGE_LARGE_FILE, LargeFileActivity.class},
                {ExtraKeys.PAGE_WIFI, SpeedTestActivity.class},
                {ExtraKeys.PAGE_APP_MANAGER, AppManagerActivity.class},
                {ExtraKeys.PAGE_LAUNCH, null},
        };
        for (Object[] page : pages) {
            HomeActivity home = openHome(new Intent().putExtra(ExtraKeys.EXTRA_FROM, ExtraKeys.ACTION_NOTIFICATION)
                    .putExtra(ExtraKeys.EXTRA_PAGE, (String) page[0]));
            assertEquals((String) page[0], page[1] == null ? null : ((Class<?>) page[1]).getName(), next(home));
        }
        Object[][] widgets = {
                {WidgetHelper.WidgetType.JUNK_CLEAN, JunkCleanerActivity.class},
                {WidgetHelper.WidgetType.TOOL_SET_JUNK_CLEAN, JunkCleanerActivity.class},
                {WidgetHelper.WidgetType.BATTERY_SAVE, ComsumeOptiActivity.class},
                {WidgetHelper.WidgetType.TOOL_SET_BATTERY_SAVE, ComsumeOptiActivity.class},
                {WidgetHelper.WidgetType.PBS, PBSActivity.class},
                {WidgetHelper.WidgetType.HOME, null},
        };
        for (Object[] widget : widgets) {
            HomeActivity home = openHome(new Intent().putExtra(ExtraKeys.EXTRA_LAUNCH_SOURCE, ExtraKeys.SOURCE_WIDGET)
                    .putExtra(ExtraKeys.EXTRA_WIDGET_TYPE, (WidgetHelper.WidgetType) widget[0]));
            assertEquals(widget[0].toString(), widget[1] == null ? null : ((Class<?>) widget[1]).getName(), next(home));
        }
    }

    /** A filled banner shows in home's ad slot, which stays hidden until an ad comes. */
    @Test
    public void bannerFillsTheHomeAdSlot() throws Exception {
        startApp();
        HomeActivity home = openHome(new Intent());
        assertEquals(View.GONE, home.findViewById(R.id.wg).getVisibility());
        RemoteConfig.getInstance().setJson(new JSONObject()
                .put("AD_CONFIGS", new JSONArray().put(new JSONObject().put(AdKeys.KEY_NAME, AdConfig.homePlacement)
                        .put(AdKeys.KEY_GROUPS, new JSONArray().put(new JSONObject().put(AdKeys.KEY_UNIT_ID, AdKeys.GOOGLE_BANNER)
                                .put(AdKeys.KEY_ITEMS, new JSONArray().put(new JSONObject()
                                        .put(AdKeys.KEY_ITEM_NAME, "home-banner").put(AdKeys.KEY_WEIGHT, 1)))))))
                .put("AD_UNIT_LIMITS", new JSONObject()).put("AD_EXCLUDED_INSTALLERS", new JSONArray()));
        AdsInitializer.setKeys(RemoteConfig.getInstance().getNameValue(), RemoteConfig.getInstance().getCodeValue(),
                RemoteConfig.getInstance().getUrlValue());
        MobileAds.setTestFill("home-banner", null);
        home = openHome(new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup slot = home.findViewById(R.id.wg);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getChildCount() > 0);
    }

    @Test
    public void drawerOpensSettingsFeedbackPrivacyPolicyAndRateUs() {
        startApp();
        HomeActivity home = openHome(new Intent());
        assertEquals("Version 1.5.5", ((TextView) home.findViewById(R.id.tv_home_end_drawer_version)).getText().toString());
        Object[][] items = {
                {R.id.tv_home_end_drawer_settings, SettingsActivity.class},
                {R.id.tv_home_end_drawer_feedback, FeedBackActivity.class},
                {R.id.tv_home_end_drawer_privacy_policy, PrivacyPolicyActivity.class},
        };
        for (Object[] item : items) {
            home.findViewById(R.id.mk).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            home.findViewById((Integer) item[0]).performClick();
            assertEquals(((Class<?>) item[1]).getName(), next(home));
        }
        home.findViewById(R.id.tv_home_end_drawer_rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateUsDialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** A forced update shows its dialog on home, and its quit button closes the app's screens. */
    @Test
    public void forcedUpdateDialogShowsOnHomeAndQuitClosesTheApp() throws Exception {
        startApp();
        RemoteConfig.getInstance().setJson(new JSONObject()
                .put(AdPlacements.UPDATE_INFO, new JSONObject().put(AdPlacements.updateUrlKey, "market://x")
                        .put(AdPlacements.versionCodeKey, 56))
                .put(AdPlacements.DIALOG_CONFIG, new JSONObject().put(AdPlacements.enabledKey, true)
                        .put(AdPlacements.showAltKey, true).put(AdPlacements.forceShowKey, true)));
        VersionUpdateTool.refreshConfig();
        HomeActivity home = openHome(new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Dialog dialog = home.currentDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Update required", ((TextView) dialog.findViewById(R.id.update_title_tv)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.update_later_btn).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.update_close_btn).performClick();
        assertTrue(home.isFinishing());
    }

    /** With the current version, or with the dialog switched off, home shows no update dialog. */
    @Test
    public void noUpdateDialogWithoutANewerVersionOrWhenOff() throws Exception {
        startApp();
        JSONObject on = new JSONObject().put(AdPlacements.enabledKey, true).put(AdPlacements.showAltKey, true);
        JSONObject[][] configs = {
                {new JSONObject().put(AdPlacements.updateUrlKey, "market://x").put(AdPlacements.versionCodeKey, 55), on},
                {new JSONObject().put(AdPlacements.versionCodeKey, 56), on},
                {new JSONObject().put(AdPlacements.updateUrlKey, "market://x").put(AdPlacements.versionCodeKey, 56),
                        new JSONObject().put(AdPlacements.showAltKey, true)},
        };
        for (JSONObject[] config : configs) {
            RemoteConfig.getInstance().setJson(new JSONObject().put(AdPlacements.UPDATE_INFO, config[0])
                    .put(AdPlacements.DIALOG_CONFIG, config[1]));
            VersionUpdateTool.refreshConfig();
            HomeActivity home = openHome(new Intent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(home.currentDialog);
        }
    }
}
