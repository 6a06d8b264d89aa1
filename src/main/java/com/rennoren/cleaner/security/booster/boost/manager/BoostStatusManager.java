/*
 * Keeps the home screen's storage and memory status texts in LiveData and decides which single
 * reminder notification, if any, to show. startUp seeds the junk size from preferences, schedules
 * a periodic worker, and then starts a junk scan and an app scan. Each scan result sets a flag and
 * posts a message to a main-looper handler; once both flags are set, the reminder pass runs on a
 * ThreadManager thread. That pass refreshes the texts, posts a notification-bar refresh event, and
 * then walks the configured reminder items through time, remote-config and per-type throttle
 * checks. EventBus events for language and network changes re-run parts of this work.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.SecondaryKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.event.NetStateChangeEvent;
import com.rennoren.cleaner.security.booster.boost.event.RefreshNotificationBarEvent;
import com.rennoren.cleaner.security.booster.boost.event.LanguageChangedEvent;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkScanManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.ScanListener;
import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerVM;
import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerVM;
import com.rennoren.cleaner.security.booster.boost.module.pbs.PBSVM;
import com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequreDialog;
import com.rennoren.cleaner.security.booster.boost.module.power_saving.ComsumeOptiActivity;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.network.NetworkStateMonitor;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.settings.ReminderItem;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.AppCounter;
import com.rennoren.cleaner.security.booster.boost.tools.AppUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AppWhitelistManager;
import com.rennoren.cleaner.security.booster.boost.tools.FileSizeUtils;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.StorageUtils;
import com.rennoren.cleaner.security.booster.boost.tools.SystemStatusUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.tools.TimeUtils;
import com.rennoren.cleaner.security.booster.boost.tools.VersionUpdateTool;
import com.rennoren.cleaner.security.booster.boost.worker.RefreshStatusWorker;

import dap.phone.junk.clean.booster.R;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoostStatusManager {
    private static volatile BoostStatusManager instance;
    /**
     * Status line. It shows the junk size in colour when hasJunk holds; otherwise it shows
     * used/total data storage. Written with postValue so background threads can update it.
     */
    private final MutableLiveData<Spanned> spannedText;
    /**
     * Secondary line. It shows the flagged app count when isOptimizable holds; otherwise it shows
     * the AppCounter text.
     */
    private final MutableLiveData<CharSequence> messageText;
    /**
     * Starts at 0L rather than null, so hasJunk can unbox getValue() before any scan or preference
     * load.
     */
    private final MutableLiveData<Long> junkSize;
    private final MutableLiveData<Boolean> showingJunk;
    /**
     * Every message it receives, whatever its what value, ends in processPendingRefresh on the
     * main thread. This serialises the two readiness flags that the scan callbacks set.
     */
    private final Handler uiHandler;
    private boolean remindersEnabled;
    private boolean pbsEnabled;
    /**
     * Set by the junk scan path and cleared by processPendingRefresh; one of the two conditions
     * for the reminder pass.
     */
    private boolean junkReady;
    /**
     * Set by the app scan callback through scheduleRefresh and cleared together with junkReady.
     */
    private boolean refreshPending;
    private boolean ramBoostEnabled;

    private BoostStatusManager() {
        getClass().getSimpleName();
        this.spannedText = new MutableLiveData<>();
        this.messageText = new MutableLiveData<>();
        this.junkSize = new MutableLiveData<>(0L);
        this.showingJunk = new MutableLiveData<>();

        Looper mainLooper = Looper.getMainLooper();
        // Messages are handled on the main looper, so processPendingRefresh reads and clears the
        // two flags on a single thread.
        this.uiHandler = new Handler(mainLooper) {
            @Override
            public void handleMessage(@NonNull Message message) {
                processPendingRefresh();
            }
        };

        this.remindersEnabled = false;
        this.pbsEnabled = false;
        this.ramBoostEnabled = false;

        // Registration must happen before any event is posted for onLanguageChanged and
        // onNetStateChange to fire. loadSettings afterwards caches the three remote switches used
        // by the reminder checks.
        EventBus.getDefault().register(this);
        loadSettings();
    }

    /**
     * Double-checked locking. The volatile field makes a fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static BoostStatusManager getInstance() {
        if (instance == null) {
            synchronized (BoostStatusManager.class) {
                if (instance == null) {
                    instance = new BoostStatusManager();
                }
            }
        }
        return instance;
    }

    // Runs the reminder check only once both the junk scan and the app scan have reported back.
    private void processPendingRefresh() {
        // Whichever report arrives second triggers the pass. For example, the junk scan sets
        // junkReady and sends a message, but refreshPending is still false, so nothing happens;
        // later the app scan calls scheduleRefresh, both are true, and the pass runs. Clearing
        // both flags means the next pass again needs both reports.
        if (junkReady && refreshPending) {
            refreshPending = false;
            junkReady = false;
            // The pass runs off the main thread, which is why the text updates inside it use
            // postValue.
            ThreadManager.getInstance().execute(this::runScheduledTasks);
        }
    }

    private void runScheduledTasks() {
        // Locks on the instance, so two passes queued close together do not both pick and record a
        // reminder.
        synchronized (this) {
            boolean hasJunk = hasJunk();
            updateStatus(hasJunk);
            boolean optimizable = isOptimizable();
            updateMessage(optimizable);
            postStatusEvent();

            // When reminders are paused remotely, only the persistent notifications are refreshed.
            // This happens only if no activity is resumed and the screen is on; the item loop is
            // skipped.
            if (RemoteConfig.getInstance().isPaused()) {
                if (AppOpenManager.getInstance(RennoRenApplication.getInstance()).getResumedCount() <= 0
                        && AppUtils.isScreenOn()) {
                    CleanReminderManager.getInstance().refreshNotifications(false);
                }
                return;
            }

            if (!shouldRunAutoTask()) {
                return;
            }

            boolean smartMode = RemoteConfig.getInstance().isSmartMode();

            // Shows at most one reminder, the first one whose conditions are met.
            for (ReminderItem item : AppWhitelistManager.getInstance().getItems()) {
                boolean shown;
                if (SecondaryKeys.secondaryKeyA.equals(item.getType())) {
                    // This type is offered only while storage access is missing, so it carries no
                    // size argument.
                    if (PermissionUtils.hasStorageAccess() || !item.isShowable()
                            || item.isThrottled(PreferenceStore.getInstance().getJunkReminderCount(),
                            PreferenceStore.getInstance().getJunkReminderTime(),
                            Math.max(PreferenceStore.getInstance().getLastJunkCleanTime(),
                                    PreferenceStore.getInstance().getLastJunkScanTime()))) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordJunkReminder(System.currentTimeMillis());
                        AnalyticsReporter.logJunkReminder("open");
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyB.equals(item.getType())) {
                    // Needs a current hasJunk result. It is skipped in smart mode when the junk
                    // config is enabled. It shares the junk reminder count and time with the type
                    // above, so showing either one throttles both.
                    if (!hasJunk || !item.isShowable()
                            || (smartMode && RemoteConfig.getInstance().getJunkConfig().isEnabled())
                            || item.isThrottled(PreferenceStore.getInstance().getJunkReminderCount(),
                            PreferenceStore.getInstance().getJunkReminderTime(),
                            Math.max(PreferenceStore.getInstance().getLastJunkCleanTime(),
                                    PreferenceStore.getInstance().getLastJunkScanTime()))) {
                        shown = false;
                    } else {
                        // The cached junkSize, as set by the scan callback or loaded in
                        // startUpInstance, is what the notification text shows.
                        BoostNotifier.getInstance().showHtmlNotification(item,
                                FileSizeUtils.formatCompactSize(junkSize.getValue().longValue()));
                        PreferenceStore.getInstance().recordJunkReminder(System.currentTimeMillis());
                        AnalyticsReporter.logJunkReminder("normal");
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyC.equals(item.getType())) {
                    // Skipped right after a boost, when the PBS switch from loadSettings is off,
                    // or in smart mode with the PBS config enabled. The throttle reference is the
                    // last boost time.
                    if (PBSVM.isRecentlyBoosted() || !isPbsEnabled() || !item.isShowable()
                            || (smartMode && RemoteConfig.getInstance().getPbsConfig().isEnabled())
                            || item.isThrottled(PreferenceStore.getInstance().getPbsReminderCount(),
                            PreferenceStore.getInstance().getPbsReminderTime(),
                            PreferenceStore.getInstance().getLastBoostTime())) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item,
                                "" + SystemStatusUtils.getCachedMemoryPercent());
                        PreferenceStore.getInstance().recordPbsReminder(System.currentTimeMillis());
                        AnalyticsReporter.logPbsReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyD.equals(item.getType())) {
                    // Uses the optimizable value computed at the top of the pass, together with
                    // the RAM boost switch. In smart mode it defers when the network config is
                    // enabled.
                    if (!optimizable || !isRamBoostEnabled() || !item.isShowable()
                            || (smartMode && RemoteConfig.getInstance().getNetworkConfig().isEnabled())
                            || item.isThrottled(PreferenceStore.getInstance().getPowerSavingReminderCount(),
                            PreferenceStore.getInstance().getPowerSavingReminderTime(),
                            PreferenceStore.getInstance().getLastPowerSavingTime())) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item,
                                "" + BoostAppScanner.getInstance().getFlaggedCount());
                        PreferenceStore.getInstance().recordPowerSavingReminder(System.currentTimeMillis());
                        AnalyticsReporter.logPowerSavingReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyE.equals(item.getType())) {
                    // Offered only while no pattern is stored (see hasPattern).
                    if (hasPattern()
                            || !item.isShowable()
                            || item.isThrottled(PreferenceStore.getInstance().getAppLockReminderCount(),
                            PreferenceStore.getInstance().getAppLockReminderTime(), 0L)) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordAppLockReminder(System.currentTimeMillis());
                        AnalyticsReporter.logAppLockReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyF.equals(item.getType())) {
                    // Offered only while notification cleaning is not yet enabled in preferences.
                    if (PreferenceStore.getInstance().isNotifyCleanEnabled()
                            || !item.isShowable()
                            || item.isThrottled(PreferenceStore.getInstance().getNotificationCleanReminderCount(),
                            PreferenceStore.getInstance().getNotificationCleanReminderTime(), 0L)) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordNotificationCleanReminder(System.currentTimeMillis());
                        AnalyticsReporter.logNotificationCleanReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyG.equals(item.getType())) {
                    // Requires at least 1 800 000 ms (30 minutes) since the last auto time. For
                    // example, if that time was 20 minutes ago, 1 200 000 < 1 800 000 and the item
                    // is skipped.
                    if (System.currentTimeMillis() - PreferenceStore.getInstance().getLastAutoTime() < 1800000L
                            || !isRemindersEnabled() || !item.isShowable()
                            || (smartMode && RemoteConfig.getInstance().getAutoConfig().isEnabled())
                            || item.isThrottled(PreferenceStore.getInstance().getAutoReminderCount(),
                            PreferenceStore.getInstance().getAutoReminderTime(), 0L)) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordAutoReminder(System.currentTimeMillis());
                        AnalyticsReporter.logAutoReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyH.equals(item.getType())) {
                    // A non-zero last deep-clean time means the feature has been used, so the
                    // reminder is no longer offered; the same rule applies to the large-file and
                    // duplicate-photo types below.
                    if (PreferenceStore.getInstance().getLastDeepCleanTime() != 0L
                            || !item.isShowable()
                            || item.isThrottled(PreferenceStore.getInstance().getDeepCleanReminderCount(),
                            PreferenceStore.getInstance().getDeepCleanReminderTime(), 0L)) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordDeepCleanReminder(System.currentTimeMillis());
                        AnalyticsReporter.logDeepCleanReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyI.equals(item.getType())) {
                    if (!ClipboardManagerVM.hasClipboardText() || !item.isShowable()
                            || (smartMode && RemoteConfig.getInstance().getClipboardConfig().isEnabled())
                            || item.isThrottled(PreferenceStore.getInstance().getClipboardReminderCount(),
                            PreferenceStore.getInstance().getClipboardReminderTime(), 0L)) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordClipboardReminder(System.currentTimeMillis());
                        AnalyticsReporter.logClipboardReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyJ.equals(item.getType())) {
                    if (PreferenceStore.getInstance().getLastLargeFileTime() != 0L
                            || !item.isShowable()
                            || item.isThrottled(PreferenceStore.getInstance().getLargeFileReminderCount(),
                            PreferenceStore.getInstance().getLargeFileReminderTime(), 0L)) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordLargeFileReminder(System.currentTimeMillis());
                        AnalyticsReporter.logLargeFileReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyK.equals(item.getType())) {
                    if (PreferenceStore.getInstance().getLastDuplicatePhotoTime() != 0L
                            || !item.isShowable()
                            || item.isThrottled(PreferenceStore.getInstance().getDuplicatePhotoReminderCount(),
                            PreferenceStore.getInstance().getDuplicatePhotoReminderTime(), 0L)) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordDuplicatePhotoReminder(System.currentTimeMillis());
                        AnalyticsReporter.logDuplicatePhotoReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyL.equals(item.getType())) {
                    // Offered only when the version update info says an update should be made.
                    if (!VersionUpdateTool.getInstance().getUpdateInfo().shouldUpdate()
                            || !item.isShowable()
                            || item.isThrottled(PreferenceStore.getInstance().getVersionUpdateReminderCount(),
                            PreferenceStore.getInstance().getVersionUpdateReminderTime(), 0L)) {
                        shown = false;
                    } else {
                        BoostNotifier.getInstance().showHtmlNotification(item, null);
                        PreferenceStore.getInstance().recordVersionUpdateReminder(System.currentTimeMillis());
                        AnalyticsReporter.logVersionUpdateReminder();
                        shown = true;
                    }
                } else if (SecondaryKeys.secondaryKeyM.equals(item.getType())) {
                    // The same check used by onNetStateChange.
                    shown = tryRunNetworkTask(item);
                } else {
                    shown = false;
                }
                // The global last-reminder time stamped here is what shouldRunAutoTask compares
                // against the configured interval on the next pass.
                if (shown) {
                    PreferenceStore.getInstance().setLastReminderTime(System.currentTimeMillis());
                    break;
                }
            }
        }
    }

    /**
     * Order matters. startUpInstance loads the cached junk size and fills the texts before
     * initialize starts the scans, so the UI has values while the scans run.
     */
    public void startUp() {
        startUpInstance();
        AnalyticsReporter.logAppStart();
        AnalyticsReporter.logUserProperties();
        initialize();
    }

    /**
     * Runs the junk and app scans again, and with them the reminder pass (worker, screen off,
     * the clear popup). Safe off the main thread.
     */
    public void initialize() {
        startJunkScan();
        subscribeStatusChanges();
    }

    /**
     * Called from the app scan callback, possibly off the main thread. The handler moves the flag
     * check onto the main looper.
     */
    private void scheduleRefresh() {
        refreshPending = true;
        uiHandler.sendEmptyMessage(1);
    }

    private void updateStatusText() {
        // hasJunk is re-evaluated here, so this method picks its own branch whatever the caller
        // passed to updateStatus.
        if (hasJunk()) {
            spannedText.postValue(Html.fromHtml(RennoRenApplication.getInstance().getString(
                    R.string.i1, "#EF4983", FileSizeUtils.formatSizeFull(junkSize.getValue().longValue()))));
            showingJunk.postValue(true);
        } else {
            long total = StorageUtils.getTotalDataBytes();
            // Used space is total minus available. For example, 64 000 000 000 total and 20 000
            // 000 000 available give 44 000 000 000 used, shown as compact used/total.
            long used = total - StorageUtils.getAvailableDataBytes();
            spannedText.postValue(Html.fromHtml(FileSizeUtils.formatCompactSize(used) + "/" + FileSizeUtils.formatCompactSize(total)));
            showingJunk.postValue(false);
        }
    }

    /**
     * Persists the new size first so a later startUpInstance reloads it. LiveData.setValue must be
     * called on the main thread, unlike the postValue calls elsewhere. The status text and bar
     * event are then refreshed.
     */
    public void setJunkSize(long size) {
        PreferenceStore.getInstance().setJunkSize(size);
        junkSize.setValue(size);
        updateStatus(hasJunk());
        postStatusEvent();
    }

    private void updateMessage(boolean optimizable) {
        if (optimizable) {
            CharSequence html = Html.fromHtml(RennoRenApplication.getInstance().getString(
                    R.string.c7, "" + BoostAppScanner.getInstance().getFlaggedCount()));
            messageText.postValue(html);
        } else {
            updateAvailableMemory();
        }
    }

    /**
     * Both branches lead to updateStatusText, which chooses between the junk text and the storage
     * text by calling hasJunk again.
     */
    private void updateStatus(boolean hasJunk) {
        if (hasJunk) {
            updateStatusText();
        } else {
            refreshSavedText();
        }
    }

    private void postStatusEvent() {
        EventBus.getDefault().post(new RefreshNotificationBarEvent());
    }

    public boolean isPbsEnabled() {
        return pbsEnabled;
    }

    public boolean isRemindersEnabled() {
        return remindersEnabled;
    }

    /**
     * Caches the remote switches in fields. Changes in RemoteConfig reach the reminder checks only
     * after this is called again.
     */
    public void loadSettings() {
        remindersEnabled = RemoteConfig.getInstance().isRemindersOn();
        ramBoostEnabled = RemoteConfig.getInstance().isRamBoostOn();
        pbsEnabled = RemoteConfig.getInstance().isPbsOn();
    }

    /**
     * With KEEP, an already enqueued unique work of the same name is left in place, so repeated
     * startUp calls do not reset its schedule. Both the period and the initial delay are read from
     * remote config in minutes.
     */
    private void enqueueRefreshWork() {
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(
                RefreshStatusWorker.class,
                RemoteConfig.getInstance().getRepeatInterval(),
                TimeUnit.MINUTES);
        builder.setInitialDelay(RemoteConfig.getInstance().getInitialDelayMinutes(),
                TimeUnit.MINUTES);
        WorkManager workManager = WorkManager.getInstance(RennoRenApplication.getInstance());
        String tag = RefreshStatusWorker.class.getSimpleName();
        workManager.enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.KEEP, builder.build());
    }

    private void subscribeStatusChanges() {
        // The callback does not run the pass directly; it only marks the app scan as done through
        // scheduleRefresh.
        BoostAppScanner.getInstance().scanAsync(() -> scheduleRefresh());
    }

    private void startJunkScan() {
        // Without storage access no scan can run, so the junk side is marked ready at once and the
        // pass waits only for the app scan.
        if (!PermissionUtils.hasStorageAccess()) {
            junkReady = true;
            uiHandler.sendEmptyMessage(1);
        } else {
            JunkScanManager.getInstance(RennoRenApplication.getInstance()).startScan(29, new NoOpJunkCallback() {
                @Override
                public void onScanStarted(int scanId) {
                    // junkReady is also set when the scan starts, so the pass can run before the
                    // final size is known, using the size loaded by startUpInstance. If
                    // refreshPending has already been cleared when onAllGroupsDone arrives, its
                    // message causes no second pass.
                    junkReady = true;
                    uiHandler.sendEmptyMessage(1);
                }

                @Override
                public void onAllGroupsDone(int scanId) {
                    JunkScanManager mgr = JunkScanManager.getInstance(RennoRenApplication.getInstance());
                    long size = mgr.getTotalSize();
                    // Optionally adds the pending system cache size. For example, a total of 300
                    // MB plus 50 MB pending gives 350 MB, stored in both LiveData and preferences.
                    if (RemoteConfig.getInstance().isIncludeSystemCache()) {
                        size += JunkCleanerVM.getPendingSize();
                    }
                    junkSize.setValue(size);
                    PreferenceStore.getInstance().setJunkSize(size);
                    junkReady = true;
                    uiHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    private void updateAvailableMemory() {
        CharSequence html = Html.fromHtml(RennoRenApplication.getInstance().getString(
                R.string.f4, AppCounter.getCount()));
        messageText.postValue(html);
    }

    // Reminders only between 08:00 and 22:00, not within a minute of app start,
    // and no sooner than the configured interval after the previous one.
    private boolean shouldRunAutoTask() {
        if (!TimeUtils.isTimeInRange("08:00", "22:00")) {
            return false;
        }
        // abs() measures the distance in either direction, so a clock set earlier than the
        // creation time still has to be a minute away.
        if (Math.abs(System.currentTimeMillis() - RennoRenApplication.getInstance().getCreatedAt()) < 60000L) {
            return false;
        }
        // For example, with a 3 600 000 ms interval and a last reminder 40 minutes ago, 2 400 000
        // < 3 600 000, so no reminder is shown.
        return Math.abs(System.currentTimeMillis() - PreferenceStore.getInstance().getLastReminderTime())
                >= RemoteConfig.getInstance().getIntervalMillis();
    }

    private boolean tryRunNetworkTask(ReminderItem item) {
        // The network type must equal 4096, which is the same code onNetStateChange checks in the
        // event. Returns true only when a notification was shown, leaving the caller to stamp the
        // global reminder time.
        if (NetworkStateMonitor.getInstance().getNetworkType() == 4096
                && item.isShowable()
                && !item.isThrottled(PreferenceStore.getInstance().getNetworkReminderCount(),
                PreferenceStore.getInstance().getNetworkReminderTime(), 0L)) {
            BoostNotifier.getInstance().showHtmlNotification(item, null);
            PreferenceStore.getInstance().recordNetworkReminder(System.currentTimeMillis());
            AnalyticsReporter.logNetworkReminder();
            return true;
        }
        return false;
    }

    public boolean isOptimizable() {
        // All three must hold: no permission dialog is due, the consumption scan is overdue, and
        // the app scanner has flagged at least one app.
        return !PmsRequreDialog.shouldShow()
                && ComsumeOptiActivity.isScanOverdue()
                && BoostAppScanner.getInstance().getFlaggedCount() > 0;
    }

    private boolean hasPattern() {
        // Two-step lookup: the stored value under "pattern" is used as the key for the prefixed
        // read, and a non-empty result counts as a pattern being set.
        String key = PreferenceStore.getInstance().getStringByKey("pattern");
        return !TextUtils.isEmpty(PreferenceStore.getInstance().getStringWithPrefix(key));
    }

    public boolean isJunkStale() {
        // True when more than 7 200 000 ms (2 hours) have passed since the later of the last clean
        // and the last scan. For example, a clean at 10:00 and a scan at 11:00 give 11:00 as the
        // reference, so at 12:30 the result is false.
        boolean expired = System.currentTimeMillis()
                - Math.max(PreferenceStore.getInstance().getLastJunkCleanTime(),
                PreferenceStore.getInstance().getLastJunkScanTime()) > 7200000L;
        return expired;
    }

    public boolean isScanStale() {
        // Measures only from the last clean, with a 3 600 000 ms (1 hour) limit.
        boolean expired = System.currentTimeMillis()
                - PreferenceStore.getInstance().getLastJunkCleanTime() > 3600000L;
        return expired;
    }

    public boolean hasJunk() {
        // Junk is reported only while the last clean or scan is older than two hours and the
        // cached size is positive, so a fresh clean hides the junk text even if a size is still
        // cached.
        return isJunkStale() && junkSize.getValue() > 0L;
    }

    // Base score grows with the time since the last boost; a part scaled by the flagged
    // app count is added, plus a random bonus that is kept for two days.
    public float computeDisplayScore() {
        // A last boost time of 0 gives a very large elapsed value and the highest band, a random
        // base in [75, 85).
        long elapsedSec = (System.currentTimeMillis()
                - PreferenceStore.getInstance().getLastBoostTime()) / 1000L;
        int base;
        if (elapsedSec < 30L) {
            base = (int) (Math.random() * 10.0 + 30.0);
        } else if (elapsedSec < 60L) {
            base = (int) (Math.random() * 10.0 + 45.0);
        } else if (elapsedSec < 120L) {
            base = (int) (Math.random() * 10.0 + 55.0);
        } else if (elapsedSec < 240L) {
            base = (int) (Math.random() * 10.0 + 65.0);
        } else {
            base = (int) (Math.random() * 10.0 + 75.0);
        }

        // The app part is the total count from a fresh scan(false) call times a band coefficient,
        // capped at 25. For example, 10 apps × 0.72 = 7.2.
        int flaggedCount = BoostAppScanner.getInstance().scan(false).getTotalCount();
        float variance;
        float coefficient;
        if (flaggedCount < 4) {
            variance = flaggedCount;
            coefficient = 1.0F;
        } else if (flaggedCount < 9) {
            variance = flaggedCount;
            coefficient = 0.8F;
        } else if (flaggedCount < 15) {
            variance = flaggedCount;
            coefficient = 0.72F;
        } else if (flaggedCount < 21) {
            variance = flaggedCount;
            coefficient = 0.64F;
        } else {
            variance = flaggedCount;
            coefficient = 0.56F;
        }

        // The returned score is this app part plus the bonus; base is used only as the limit in
        // the comparison below.
        float varianceValue = Math.min(variance * coefficient, 25.0F);
        if (varianceValue >= base) {
            varianceValue = base / 2.0F;
        }
        float score;
        // The stored bonus is reused while fewer than 2 days have passed since it was set. For
        // example, 7.2 plus a stored bonus of 5 returns 12.2.
        if (TimeUtils.daysBetween(PreferenceStore.getInstance().getScoreBonusTime(),
                System.currentTimeMillis()) < 2) {
            score = varianceValue + PreferenceStore.getInstance().getScoreBonus();
        } else {
            // Math.random() * 5 + 3 lies in [3, 8), so rounding gives a bonus from 3 to 8. Its
            // time and value are persisted for the next two days.
            int bonus = Math.round(Math.round(Math.random() * 5.0 + 3.0));
            score = varianceValue + bonus;
            PreferenceStore.getInstance().updateScoreBonusTime();
            PreferenceStore.getInstance().setScoreBonus(bonus);
        }
        return score;
    }

    private void refreshSavedText() {
        updateStatusText();
    }

    public boolean isRamBoostEnabled() {
        return ramBoostEnabled;
    }

    /**
     * Refreshes only the secondary line and the notification bar, without touching the status text
     * or running the reminder pass.
     */
    public void updateMessageState() {
        boolean optimizable = isOptimizable();
        updateMessage(optimizable);
        postStatusEvent();
    }

    public MutableLiveData<CharSequence> getMessageText() {
        return messageText;
    }

    public MutableLiveData<Spanned> getSpannedText() {
        return spannedText;
    }

    public MutableLiveData<Boolean> getShowingJunk() {
        return showingJunk;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChanged(LanguageChangedEvent event) {
        // Both texts come from string resources, so they are rebuilt after a language change. This
        // runs on the main thread through ThreadMode.MAIN.
        updateStatus(hasJunk());
        updateMessage(isOptimizable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStateChange(NetStateChangeEvent event) {
        // Only the 4096 code is handled. The loop below stops at the first item whose type matches
        // secondaryKeyM and returns if there is none.
        if (event.code == 4096) {
            Iterator<ReminderItem> iterator = AppWhitelistManager.getInstance().getItems().iterator();
            ReminderItem item;

            do {
                if (!iterator.hasNext()) {
                    return;
                }

                item = iterator.next();
            } while (!SecondaryKeys.secondaryKeyM.equals(item.getType()));

            // Unlike the periodic pass, this skips the paused check, the time window and the
            // interval. A shown reminder still stamps the global time, so the next periodic pass
            // waits its full interval.
            if (tryRunNetworkTask(item)) {
                PreferenceStore.getInstance().setLastReminderTime(System.currentTimeMillis());
            }
        }
    }

    public MutableLiveData<Long> getJunkSize() {
        return junkSize;
    }

    /**
     * Seeds junkSize from preferences with setValue, which LiveData requires on the main thread,
     * then fills both texts and posts the bar event before any scan has reported. Returns this for
     * chaining.
     */
    public BoostStatusManager startUpInstance() {
        enqueueRefreshWork();
        long size = PreferenceStore.getInstance().getJunkSize();
        junkSize.setValue(size);
        updateAvailableMemory();
        refreshSavedText();
        postStatusEvent();
        return this;
    }

    /**
     * Empty implementations of every ScanListener callback, so startJunkScan overrides only
     * onScanStarted and onAllGroupsDone.
     */
    public static class NoOpJunkCallback implements ScanListener {
        @Override
        public void onFileFound(int scanId, String path) {
        }

        @Override
        public void onScanFinished(int scanId) {
        }

        @Override
        public void onScanStarted(int scanId) {
        }

        @Override
        public void onAllGroupsDone(int scanId) {
        }

        @Override
        public void onGroupReady(int scanId, int groupId) {
        }

        @Override
        public void onGroupProgress(int groupId, int progress) {
        }
    }
}
