/*
 * Application entry point for the app. attachBaseContext sets up key material, MMKV and a
 * locale-wrapped context before onCreate runs. onCreate first does setup that runs in every
 * process. In the main process it then registers receivers, EventBus, ad listeners, notification
 * channels and widgets, and schedules delayed work; in a secondary process it only starts a
 * LiveActivityLauncher. The static instance, the pattern string and stateFlag are shared state
 * read through getters, and RennoRenService.running is checked before each attempt to start the
 * foreground service.
 */
package com.rennoren.cleaner.security.booster.boost;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.event.ScreenOffEvent;
import com.rennoren.cleaner.security.booster.boost.manager.AppOpenManager;
import com.rennoren.cleaner.security.booster.boost.manager.BoostEventTracker;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.manager.ForegroundAppDetector;
import com.rennoren.cleaner.security.booster.boost.manager.LiveActivityLauncher;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity3;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity4;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.service.RennoRenService;
import com.rennoren.cleaner.security.booster.boost.service.RemoteBootService;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListener2;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListenerHub;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdsInitializer;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsTracker;
import com.rennoren.cleaner.security.booster.boost.tools.AppInitializer;
import com.rennoren.cleaner.security.booster.boost.tools.AppUtils;
import com.rennoren.cleaner.security.booster.boost.tools.BroadcastUtils;
import com.rennoren.cleaner.security.booster.boost.tools.CacheInitializer;
import com.rennoren.cleaner.security.booster.boost.tools.LocaleUtils;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ReceiverUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.tools.StartupTasks;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RennoRenApplication extends Application {
    /**
     * Assigned in onCreate after super.onCreate, so getInstance returns null during
     * attachBaseContext and before that point; volatile so other threads see the assignment.
     */
    private static volatile RennoRenApplication instance;

    /**
     * Captured when the Application object is constructed, which is before attachBaseContext and
     * onCreate.
     */
    private final long createdAt = System.currentTimeMillis();

    /**
     * Bound to the main looper, so both 5-second delayed service starts run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * In-memory copy of the stored pattern; loaded only in the main process, so it stays null
     * elsewhere unless setPattern is called.
     */
    private String pattern = null;
    /**
     * Written by the receiver below and read through isStateFlag; stays false until a broadcast
     * arrives.
     */
    private boolean stateFlag = false;

    /**
     * Registered only in the main process; each broadcast overwrites stateFlag, and a broadcast
     * without the extra resets it to false.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stateFlag = intent.getBooleanExtra(TertiaryKeys.EXTRA_STATE_FLAG, false);
        }
    };

    public static RennoRenApplication getInstance() {
        return instance;
    }

    /**
     * Called once from onCreate in the main process: SDK setup, request listener, app-open
     * manager, then one hub listener that forwards ad events to analytics and to
     * BoostEventTracker.
     */
    private void initAds() {
        // Initialize the Mobile Ads SDK.
        AdsInitializer.initAll(this, initializationStatus -> {
        });

        AdsInitializer.registerConfig(AdUtils.createAdRequestListener());

        // Called only so the manager instance gets created with this context; the return value is
        // not kept.
        AppOpenManager.getInstance(this);

        // Collects analytics and revenue data for ad events.
        AdListenerHub.getInstance().addListener(new AdListener2() {
            @Override
            public void onRevenuePaid(String adPosId, String adUnitId, AdValue adValue, String adSource) {
                AnalyticsTracker.getInstance().logAdRevenue(adPosId, adUnitId, adSource, adValue);

                AnalyticsReporter.logAdRevenue(adPosId, adUnitId, adValue);

                // A zero revenue value falls back to the configured estimate.
                long durationNormal = adValue.getValueMicros();
                // Worked example: 0 micros with a getDelayRatio result of 2.35 gives
                // Math.round(2350.0) = 2350; a nonzero micros value is passed on unchanged.
                if (durationNormal == 0) {
                    double cpm = RemoteConfig.getInstance().getDelayRatio(adSource);
                    durationNormal = Math.round(cpm * 1000);
                }

                // Both branches end here, so onBoostCompleted gets either the reported micros or
                // the rounded estimate.
                BoostEventTracker.getInstance().onBoostCompleted(durationNormal);
            }

            @Override
            public void onAdImpression(String adPosId, String adUnitId, String adSource, int eventCode) {
                AnalyticsReporter.logPrefixTypeEvent(adPosId, adUnitId);

                // Event code 502 (a Google impression) is only logged above. Every other code is
                // also tracked and passes the configured estimate to onBoostCompleted.
                if (eventCode != 502) {
                    AnalyticsTracker.getInstance().logAdShown(adPosId, adUnitId, adSource, eventCode);

                    double cpm = RemoteConfig.getInstance().getDelayRatio(adSource);
                    // Same rounding as the revenue fallback, e.g. a ratio of 0.4 becomes 400.
                    long durationNormal = Math.round(cpm * 1000);
                    BoostEventTracker.getInstance().onBoostCompleted(durationNormal);
                }
            }

            @Override
            public void onAdClicked(String adPosId, String adUnitId, String adSource, int stepIndex) {
                AnalyticsReporter.logVariantStateEvent(adPosId, adUnitId, adSource, stepIndex);
            }

            @Override
            public void onAdLoaded(String adPosId, String adUnitId, int stepIndex) {
                AnalyticsReporter.logIndexedEvent01(adPosId, adUnitId, stepIndex);
            }

            @Override
            public void onAdLoadStarted(String adPosId, String adUnitId, int stepIndex) {
                AnalyticsReporter.logIndexedEvent02(adPosId, adUnitId, stepIndex);
            }

            @Override
            public void onAdShown(String logEventName, String adUnitId, String adPosId, int stepIndex, int totalCount, int unitCount) {
                AnalyticsReporter.logVariantEvent(adUnitId, adPosId, logEventName, stepIndex, totalCount);
            }

            @Override
            public void onWaterfallStarted(String placement) {
                // Keeps the base AdListener2 behaviour before adding the analytics report.
                super.onWaterfallStarted(placement);

                AnalyticsReporter.logContextSuffixEvent(placement);
            }

            // A ready waterfall is not reported anywhere.
            @Override
            public void onAdReady(AdWaterfall waterfall, String adType) {
            }
        });
    }

    /**
     * Starts two independent timers: a 1-second check on ThreadManager and a 5-second main-thread
     * service start; neither waits for the other.
     */
    private void startDelayedTasks() {
        ThreadManager.getInstance().scheduleWithUnit(() -> {
            // Reads the pattern from PreferenceStore rather than the field, and this local shadows
            // the field of the same name.
            String pattern = PreferenceStore.getInstance().getStringByKey("pattern");

            // Second lookup keyed by the value just read; its result only decides whether to
            // refresh.
            String storedPatternValue = PreferenceStore.getInstance().getStringWithPrefix(pattern);

            // All three must hold; TextUtils.isEmpty treats a null result and an empty string
            // alike, so either skips the refresh.
            if (PermissionUtils.canDrawOverlays() && PermissionUtils.isAppOpsAllowed()
                    && !TextUtils.isEmpty(storedPatternValue)) {
                ForegroundAppDetector.getInstance().refresh();
            }
        }, 1000, TimeUnit.MILLISECONDS);

        mainHandler.postDelayed(this::startServices, 5000L);
    }

    /**
     * Tools initialization.
     */
    private void initTools() {
        CacheInitializer.init(this);
    }

    /**
     * Create app notification channels.
     */
    private void createNotificationChannels() {
        // Channels exist only on API 26 and above; on older versions this method does nothing. All
        // three use the package name as the channel name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Quiet channel: low importance, no badge or lights, hidden on the lock screen.
            NotificationChannel locker = new NotificationChannel(ExtraKeys.LOW_CHANNEL_ID, getPackageName(),
                    NotificationManager.IMPORTANCE_LOW);
            locker.setShowBadge(false);
            locker.enableLights(false);
            locker.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            // Loudest channel: high importance with badge, lights and vibration, shown on the lock
            // screen.
            NotificationChannel scheduler = new NotificationChannel(ExtraKeys.HIGH_CHANNEL_ID, getPackageName(),
                    NotificationManager.IMPORTANCE_HIGH);
            scheduler.setShowBadge(true);
            scheduler.enableLights(true);
            scheduler.enableVibration(true);
            scheduler.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Default importance with badge and lights, shown on the lock screen; vibration is not
            // set here.
            NotificationChannel remoteBoot = new NotificationChannel(ExtraKeys.DEFAULT_CHANNEL_ID, getPackageName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            remoteBoot.setShowBadge(true);
            remoteBoot.enableLights(true);
            remoteBoot.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // If the system returns no NotificationManager, no channel is created and nothing is
            // reported.
            if (manager != null) {
                manager.createNotificationChannel(locker);
                manager.createNotificationChannel(scheduler);
                manager.createNotificationChannel(remoteBoot);
            }
        }
    }

    /**
     * Runs 5 seconds after startup; the service start is attempted before
     * BoostStatusManager.startUp.
     */
    private void startServices() {
        startCleanService();

        BoostStatusManager.getInstance().startUp();
    }

    /**
     * Target of scheduleRestart; unlike startServices it does not call BoostStatusManager.startUp
     * again.
     */
    private void restartService() {
        startCleanService();
    }

    /**
     * Returns early when RennoRenService.running is set. Any failure to start is swallowed, so the
     * caller never sees an exception.
     */
    private void startCleanService() {
        /* ---------- 1. 已经在跑就直接返回 ---------- */
        if (RennoRenService.running) return;
        /* ---------- 2. 构建 Intent ---------- */
        Intent intent = new Intent(this, RennoRenService.class);
        /* ---------- 3. 启动（按 SDK 区分） ---------- */
        try {
            // From API 26 a service started this way must itself call startForeground soon after,
            // or the system stops the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);          // Android 8+
            } else {
                startService(intent);                    // 旧版
            }

        } catch (Exception ignored) {
            // 忽略无法启动带来的异常
        }
    }

    /* ================================================================== */
    /*  Application lifecycle                                              */
    /* ================================================================== */

    @Override
    protected void attachBaseContext(Context baseContext) {
        // Runs before super.attachBaseContext with the raw base context; onCreate calls init again
        // with the Application itself.
        CryptoKeys.getInstance().init(baseContext);

        // Initialized this early so MMKV is ready for everything that runs in onCreate.
        MMKV.initialize(baseContext);

        // Wraps the base context so resources resolve with the locale chosen by LocaleUtils from
        // the first lookup.
        super.attachBaseContext(LocaleUtils.wrapContext(baseContext));

        // Installed after super.attachBaseContext because it needs the attached context.
        MultiDex.install(this);
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getPattern() {
        return pattern;
    }

    public boolean isStateFlag() {
        return stateFlag;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-applies the app locale after each configuration change.
        LocaleUtils.applyLocale(this);
    }

    /**
     * EventBus: triggered when the screen is turned off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenOff(ScreenOffEvent event) {
        // Only acts while AppUtils reports the screen off; HomeActivity3 is started only when
        // HomeActivity4.tryShow returns false.
        if (!AppUtils.isScreenOn()) {
            if (!HomeActivity4.tryShow(this)) {
                HomeActivity3.start(this);
            }
        }

        // Refresh at most once every 20 minutes.
        long durationNormal = System.currentTimeMillis() - PreferenceStore.getInstance().getLastRefreshTime();
        // Math.abs also triggers when the clock has moved back. Example: a difference of 1,200,001
        // ms refreshes, while exactly 1,200,000 ms does not.
        if (Math.abs(durationNormal) > 1200000L) {
            // The timestamp is stored before initialize runs, so the 20-minute wait restarts even
            // if initialize does not finish.
            PreferenceStore.getInstance().updateLastRefreshTime();

            BoostStatusManager.getInstance().initialize();
        }
    }

    /**
     * The running check here avoids posting a restart; startCleanService checks again because the
     * service may start during the 5-second wait.
     */
    public void scheduleRestart() {
        /* ---------- 1. 服务已在运行则无需重启 ---------- */
        if (RennoRenService.running) return;
        /* ---------- 2. 延迟 5 s 再尝试启动 ---------- */
        mainHandler.postDelayed(RennoRenApplication.this::restartService, 5000L);
    }

    /**
     * Updates the field and the stored value together so getPattern and PreferenceStore agree.
     */
    public void setPattern(String pattern) {
        this.pattern = pattern;
        PreferenceStore.getInstance().setPattern(pattern);
    }

    @Override
    public void onCreate() {
        // Logging and the DexBridge hook run before super.onCreate and before instance is set.
        Logger.d("SafeDK|SafeDK: App> Lcom/rennoren/cleaner/security/booster/boost/RennoRenApplication;->onCreate()V");

        DexBridge.appClassOnCreateBefore(this);

        super.onCreate();

        // From here on getInstance returns this Application.
        instance = this;

        // Second init, now with the Application context instead of the base context.
        CryptoKeys.getInstance().init(this);

        ScreenUtils.init(this);

        // Runs in every process, before the process check.
        AnalyticsReporter.initFlurry();

        // Only initialize when it is the main process.
        if (AppUtils.isMainProcessRunning(this)) {
            // Runs first in the main-process block, ahead of the pattern read and all
            // registrations.
            AppInitializer.init(this);

            pattern = PreferenceStore.getInstance().getPattern();

            ReceiverUtils.registerActionReceiver(this);

            // EventBus setup
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // Ads initialization
            initAds();

            initTools();

            createNotificationChannels();

            CleanReminderManager.getInstance().register();

            StartupTasks.run();

            BroadcastUtils.registerLockReceiver(this, receiver);

            RemoteBootService.startRemoteService(this);

            WidgetHelper.getInstance().register(this);

            // Called last, after the channels exist, so the delayed service start always comes
            // after channel creation.
            startDelayedTasks();
        } else if (AppUtils.isSecondaryProcessRunning(this)) {
            // Only a secondary process gets this launcher; any other process stops after the setup
            // above the process check.
            LiveActivityLauncher lifecycle = new LiveActivityLauncher();
            lifecycle.start();
        }
    }
}
