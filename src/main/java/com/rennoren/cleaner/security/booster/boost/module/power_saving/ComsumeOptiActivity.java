/*
 * Runs the power-saving flow. initView either shows the result at once, when no scan is due and no
 * apps are cached, or starts a scan. onScanResult splits the found apps into two lists, and the
 * boost button hands the selection to a BoostController together with a BoostMonitor. When the run
 * ends, onStopped saves the killed apps through BatterySaveRecords and opens the result page.
 * Back, home or screen off during a busy run cancels it and takes the same save-and-result path,
 * guarded by the stopped flag. An application lifecycle callback and a check 700 ms later finish
 * this screen once ResultActivity has been created.
 */
package com.rennoren.cleaner.security.booster.boost.module.power_saving;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.FileItem;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.event.HomePressedEvent;
import com.rennoren.cleaner.security.booster.boost.event.ScreenOffEvent;
import com.rennoren.cleaner.security.booster.boost.manager.BoostAppScanner;
import com.rennoren.cleaner.security.booster.boost.manager.BoostMonitor;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.ActivityGuard;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.views.BoostAssisListView;
import com.rennoren.cleaner.security.booster.boost.views.BoostAssisScanView;
import com.safedk.android.utils.Logger;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.greendao.async.AsyncOperationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComsumeOptiActivity extends BaseActivity<BatterySaverVM> implements ScanListener, BoostAssisScanView.ScanCallback {

    private BoostAssisScanView scanView;
    private BoostAssisListView listView;
    /**
     * The power-save setting read in initView; it is used only in analytics calls.
     */
    private boolean powerSaveOn;
    /**
     * Created lazily by the first startBoostTask call; its class also decides the interval mode in
     * saveRecords.
     */
    private BoostController optimizer;
    private BoostMonitor boostManager;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private boolean allowRescan = false;
    /**
     * Set when accessibility is granted through request 5002 and cleared when a boost starts
     * successfully.
     */
    private boolean rescanNeeded = false;
    /**
     * Set once a run ends or is cancelled; onStopped returns early when it is set, so it does not
     * save records or open the result a second time.
     */
    boolean stopped = false;
    /**
     * Set each time a result page is opened; the next onResume opens it again with action "5".
     */
    private boolean awaitingResult = false;
    /**
     * Set by the lifecycle callback when a ResultActivity is created.
     */
    private boolean resultShown = false;

    /**
     * Lifecycle callbacks are registered only here, so resultShown can become true on the scan
     * path but never on the early-finish path.
     */
    private void startScanning() {
        scanView.setVisibility(View.VISIBLE);
        this.scanView.scan(this);
        registerLifecycle();
        AnalyticsReporter.logScanStart();
        AdUtils.showAdIfEligible(this, AdConfig.BACK_AD);
    }

    private void handleBack() {
        // Back is ignored while the scan runs. scanView is null on the early path.
        if (this.scanView != null && this.scanView.isScanning()) {
            return;
        }
        // onBackPressed already ignores back while the controller is busy, so this cancel branch
        // is reached from the close button or from onBackRequested.
        final BoostController service = this.optimizer;
        if (service != null && service.isBusy()) {
            // stopped is set before cancel, so an onStopped that arrives later returns at once;
            // the records are saved and the result opens with action "2".
            stopped = true;
            scanView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            service.cancel();
            service.onResume();
            saveRecords();
            AnalyticsReporter.logTwoKeyEvent("back", String.valueOf(this.optimizer.getKilledApps().size()));
            showResult("2");
            return;
        }
        final String placement = AdConfig.BACK_AD;
        // When an interstitial is shown, back finishes only after the ad is dismissed, and
        // ComsumeOptiActivity.super skips this class's busy check. When no ad is shown, back goes
        // ahead at once.
        if (!AdUtils.showInterstitialAd(this, placement, new AdUtils.AdLoadCallback(placement) {
            @Override
            public void onAdDismissed(AdWaterfall adWaterfall, String adId, String trigger) {
                super.onAdDismissed(adWaterfall, adId, trigger);
                ComsumeOptiActivity.super.onBackPressed();
            }
        })) {
            super.onBackPressed();
        }
    }

    private void startBoost() {
        this.startBoostTask(true);
    }

    private void startBoostTask(boolean front) {
        // The controller kind is fixed on the first call: true gives BoostCoverPresenter and false
        // gives ReceiverBoostController, and later calls reuse it whatever front says.
        if (this.optimizer == null) {
            if (front) {
                this.optimizer = new BoostCoverPresenter(this, this);
            } else {
                this.optimizer = new ReceiverBoostController(this, this);
            }
        }
        List<SelectableItem> selected = listView.getSelectApp();
        // getBoostManager is called as part of this call, so the monitor exists from here on. Only
        // a successful start logs, clears rescanNeeded and shows the result ad.
        if (optimizer.start(selected, getBoostManager())) {
            AnalyticsReporter.logFrontRemoteContextEvent(front);
            this.rescanNeeded = false;
            AdUtils.showPlacementAds(this, AdConfig.RESULT_AD);
        }
        if (boostManager != null) {
            boostManager.dismissAnimator();
        }
    }

    private BoostMonitor getBoostManager() {
        if (this.boostManager == null) {
            this.boostManager = new BoostMonitor(this);
            // The monitor's completion callback is onBoostDone, which does nothing.
            this.boostManager.setCallback(this::onBoostDone);
        }
        return this.boostManager;
    }

    private void finishEarly() {
        // Used by the early path in initView, 500 ms after it runs, when scanView and listView
        // were never looked up.
        showResult("0");
        finishIfAlive();
    }

    private void onCloseClick(View view) {
        handleBack();
    }

    private void relaunchActivity() {
        // Runs 3 s after home stops a running BoostMonitor. It restarts this screen with NEW_TASK,
        // CLEAR_TOP and EXTRA_RELAUNCH, and is skipped once the screen is finishing.
        if (!isFinishing()) {
            final Intent intent = new Intent(this, ComsumeOptiActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(TertiaryKeys.EXTRA_RELAUNCH, true);
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, intent);
        }
    }

    private void onBoostClick(View view) {
        AnalyticsReporter.logBoostClick();
        this.startBoost();
    }

    private void onReturnedFromResult() {
        // Runs 700 ms after a result page is opened; if a ResultActivity was created by then, this
        // screen finishes without an animation.
        if (resultShown) {
            finishIfAlive();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * True once 30 minutes (1,800,000 ms) have passed since the saved time; because of the
     * absolute value, a saved time 30 minutes or more in the future also counts. A last time
     * 1,000,000 ms ago is not due.
     */
    public static boolean isScanDue() {
        PreferenceStore store = PreferenceStore.getInstance();
        long lastScanTime = store.getLastPowerSavingTime();
        return Math.abs(System.currentTimeMillis() - lastScanTime) >= 1000 * 60 * 30;
    }

    /**
     * The same 30-minute test without the absolute value, so a saved time in the future never
     * counts.
     */
    public static boolean isScanOverdue() {
        PreferenceStore store = PreferenceStore.getInstance();
        long lastScanTime = store.getLastPowerSavingTime();
        return (System.currentTimeMillis() - lastScanTime) >= 1000 * 60 * 30;
    }

    private void unregisterLifecycle() {
        // The null check avoids unregistering twice; callbacks exist only after startScanning.
        if (lifecycleCallbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    private void recordBoostTime() {
        PreferenceStore.getInstance().saveLastBoostTime();
    }

    /**
     * Runs of the front kind (BoostCoverPresenter) use the remote-config interval range, and other
     * runs get the fixed 10 minutes. After the async insert, BoostAppScanner rescans and then
     * BoostStatusManager refreshes its message state.
     */
    private void saveRecords() {
        if (optimizer != null) {
            boolean mode = optimizer instanceof BoostCoverPresenter;
            final List<String> killed = optimizer.getKilledApps();
            final AsyncOperationListener callback = result -> BoostAppScanner.getInstance().scanAsync(() -> BoostStatusManager.getInstance().updateMessageState());
            BatterySaveRecords.insertRecords(killed, mode, callback);
        }
    }

    private void showResult(final String action) {
        showResultPage(action, false);
    }

    /**
     * Skipped while the screen is finishing. It uses request code 1002, gives 0 as the killed-app
     * count when there is no controller, and passes the inverse of navigate to openResult. It then
     * sets awaitingResult and schedules onReturnedFromResult 700 ms later on the main looper.
     */
    private void showResultPage(String action, boolean navigate) {
        if (isFinishing()) {
            return;
        }
        AnalyticsReporter.logResultShown(action);
        overridePendingTransition(0, 0);
        long nn = optimizer != null ? optimizer.getKilledApps().size() : 0L;
        ActivityRouter.openResult(this, 1002, nn, !navigate);
        overridePendingTransition(0, 0);
        awaitingResult = true;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::onReturnedFromResult, 700L);
    }

    private void registerLifecycle() {
        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Only the creation of a ResultActivity matters here; it is what
                // onReturnedFromResult checks 700 ms after opening the result.
                if (activity instanceof ResultActivity) {
                    resultShown = true;
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        };
        getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    private void onBoostDone() {
    }

    public boolean isScanVisible() {
        // True when the scan view is visible, or when ActivityGuard reports support and the
        // accessibility service is enabled.
        return scanView.getVisibility() == View.VISIBLE || (ActivityGuard.isSupported() && PermissionUtils.isAccessibilityServiceEnabled());
    }

    // ScanListener
    @Override
    public void onBackRequested() {
        handleBack();
    }

    @Override
    public void onStopped(int stopResult) {
        // A run cancelled by back, home or screen off has saved its records and opened the result.
        if (stopped) {
            return;
        }
        // The normal end of a run: save the records, log, mark stopped, hide both views, record
        // the boost time, resume the controller and open the result with action "4".
        saveRecords();
        boolean front = optimizer != null && optimizer instanceof BoostCoverPresenter;
        AnalyticsReporter.logFrontRemoteEvent(powerSaveOn, front);
        stopped = true;
        scanView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        recordBoostTime();
        if (optimizer != null) {
            optimizer.onResume();
        }
        showResult("4");
    }

    @Override
    public void onScanResult(ArrayList<SelectableItem> items) {
        // Shuffles the caller's list in place and then splits it: unchecked items go to the first
        // list and checked items to the second, both in shuffled order.
        ArrayList<SelectableItem> standby2 = new ArrayList<>();
        ArrayList<SelectableItem> preserve2 = new ArrayList<>();
        Collections.shuffle(items);
        for (int i = 0; i < items.size(); i++) {
            SelectableItem packageInfo = items.get(i);
            if (!packageInfo.checked) {
                standby2.add(items.get(i));
            } else {
                preserve2.add(items.get(i));
            }
        }
        // Both lists are empty only when the scan found nothing; the screen then records the boost
        // time, opens result "1" and finishes.
        if (standby2.isEmpty() && preserve2.isEmpty()) {
            recordBoostTime();
            showResult("1");
            finishIfAlive();
            return;
        }
        scanView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        this.listView.setApps(standby2, preserve2);
        this.listView.setOnBoostClickListener(this::onBoostClick);
        AnalyticsReporter.logListShown();
    }

    @Override
    public void onProgress(int progress) {
        AnalyticsReporter.logProgress(String.valueOf(progress));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5002 returning with the accessibility service now enabled counts as a
        // grant.
        if (requestCode == 5002 && PermissionUtils.isAccessibilityServiceEnabled()) {
            AnalyticsReporter.logPermissionGranted();
            rescanNeeded = true;
            if (boostManager != null) {
                boostManager.dismissAnimator();
            }
        }
    }

    @Override
    public void onBackPressed() {
        BoostController optimizer = this.optimizer;
        // While the controller is busy, back is ignored entirely; otherwise handleBack decides.
        if (optimizer != null && optimizer.isBusy()) {
            return;
        }
        handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initialized comes from the base class; without it, nothing below was set up.
        if (!initialized) {
            return;
        }
        unregisterLifecycle();
        if (optimizer != null) {
            optimizer.release();
        }
        // scanView is null when initView took the early path.
        if (scanView != null) {
            scanView.cancelScan();
        }
        if (boostManager != null) {
            boostManager.release();
        }
        if (stopped) {
            // After a run has stopped, this also finishes any child activity started with request
            // code 99.
            this.finishActivity(99);
            overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(HomePressedEvent event) {
        // Home during a busy run cancels and saves as back does, but opens the result with
        // navigate set to true (action "3") and then finishes. When the controller is idle, only
        // its cover is hidden.
        if (optimizer != null) {
            if (optimizer.isBusy()) {
                stopped = true;
                scanView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                optimizer.cancel();
                optimizer.onResume();
                saveRecords();
                AnalyticsReporter.logTwoKeyEvent("home", String.valueOf(optimizer.getKilledApps().size()));
                showResultPage("3", true);
                finishIfAlive();
                return;
            }
            optimizer.hideCover();
        }
        // A running monitor is stopped, and this screen is relaunched 3 s later.
        if (boostManager != null && boostManager.isRunning()) {
            boostManager.stop();
            ThreadManager.getInstance().runOnMainThreadDelayed(this::relaunchActivity, 3000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScreenOff(ScreenOffEvent event) {
        // Screen off acts only during a busy run, using action "6".
        if (optimizer != null && optimizer.isBusy()) {
            stopped = true;
            scanView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            optimizer.cancel();
            optimizer.onResume();
            saveRecords();
            AnalyticsReporter.logTwoKeyEvent("scr_off", String.valueOf(optimizer.getKilledApps().size()));
            showResultPage("6", true);
            finishIfAlive();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Asks for a non-front run, which creates a ReceiverBoostController only if no controller
        // exists yet.
        if (rescanNeeded && allowRescan) {
            startBoostTask(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showResult sets awaitingResult again, so the flag must be cleared after the call;
        // otherwise every resume would reopen the result.
        if (awaitingResult) {
            showResult("5");
            awaitingResult = false;
        }
    }

    void finishIfAlive() {
        // Prevents a second finish when another path has already finished the screen.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        // Logs the call, then starts the activity unless the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.powerSaveOn = PreferenceStore.getInstance().isPowerSaveOn();
        this.setPageKey(ExtraKeys.POWER_SAVING);
        AnalyticsReporter.logDeferredCountFlagEvent(powerSaveOn);
        this.setToolbarTitle(FileItem.getGroupTen());
        this.setupToolbar();
        this.setStatusBarColor(R.color.cx, true);
        // Nothing to scan recently and no apps cached: show the result right away
        if (!isScanDue() && BoostAppScanner.getInstance().getTotalCount() < 1) {
            // When no scan is due and the app count is under 1, the views are never looked up,
            // which is why later code checks scanView for null.
            AdUtils.showPlacementAds(this, AdConfig.RESULT_AD);
            ThreadManager.getInstance().runOnMainThreadDelayed(this::finishEarly, 500L);
            return;
        }
        // The close button goes through handleBack, the same way onBackRequested does.
        findViewById(R.id.iv_layout_title_back).setOnClickListener(this::onCloseClick);
        this.scanView = this.findViewById(R.id.ec);
        this.listView = this.findViewById(R.id.eb);
        this.startScanning();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac;
    }

    @Override
    protected Class getViewModelClass()   {
        return null;
    }
}
