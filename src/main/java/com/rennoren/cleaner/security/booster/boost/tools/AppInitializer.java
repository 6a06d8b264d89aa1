/*
 * Runs the app's startup wiring once per process, since the static flag lets only the first call
 * to init do any work. It registers a callback with AppConfig and then pushes the config AppConfig
 * already holds into RemoteConfig and the parts that read it. When a config is loaded later, the
 * callback repeats that push and also refreshes reminder, update-dialog and boost settings.
 * RemoteConfig must receive the JSON before the ad keys are read from its getters, or the keys
 * would come from the previous config.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Application;

import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity4;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.report.ConfigCallback;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdsInitializer;

import org.json.JSONObject;

public class AppInitializer {

    private static boolean initialized;

    public static void init(Application application) {
        if (initialized) {
            return;
        }
        // The flag is set before any work, so a call made while the first one is still running
        // also returns at once.
        initialized = true;

        AppConfig.getInstance().init(application, new ConfigCallback() {
            @Override
            public void onConfigLoaded(JSONObject json) {
                // The callback uses the JSON it was handed rather than AppConfig's getConfig.
                RemoteConfig.getInstance().setJson(json);
                AdsInitializer.setKeys(RemoteConfig.getInstance().getNameValue(), RemoteConfig.getInstance().getCodeValue(), RemoteConfig.getInstance().getUrlValue());
                HomeActivity4.initDisplayRule();
                // The callback path rebuilds whitelist items, while startup only calls refresh.
                AppWhitelistManager.getInstance().rebuildItems();
                // 刷新清理提醒设置。
                CleanReminderManager.refreshSettings();
                // 刷新版本升级设置。
                VersionUpdateTool.refreshConfig();
                BoostStatusManager.getInstance().loadSettings();
            }

            @Override
            public void onTokenChanged(String oldToken, String newToken) {
            }
        });

        // Startup path: components are configured from whatever AppConfig already holds, before
        // any load callback arrives.
        RemoteConfig.getInstance().setJson(AppConfig.getInstance().getConfig());
        AnalyticsTracker.getInstance().init(application);
        AdsInitializer.setKeys(RemoteConfig.getInstance().getNameValue(), RemoteConfig.getInstance().getCodeValue(), RemoteConfig.getInstance().getUrlValue());
        HomeActivity4.initDisplayRule();
        AppWhitelistManager.getInstance().refresh();
    }

}
