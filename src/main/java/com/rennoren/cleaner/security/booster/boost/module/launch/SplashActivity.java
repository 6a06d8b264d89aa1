/*
 * Runs the launch splash: a progress bar and an animated loading label run while a full-screen ad
 * loads, and at the end the ad is shown or the app routes straight on. initView records the launch
 * and sets the first-launch flag. The first onResume starts loading once, after a 3 s pause on a
 * first launch. startProgress loads the ad and drives progress with a main-thread Handler whose
 * pace speeds up once the ad is ready. At 100 %, finishProgress tries the ad, and goNext, reached
 * directly or from an ad callback, picks the next screen and finishes.
 */
package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySplashBinding;
import com.rennoren.cleaner.security.booster.boost.event.HomePressedEvent;
import com.rennoren.cleaner.security.booster.boost.event.RecentPressedEvent;
import com.rennoren.cleaner.security.booster.boost.manager.AppOpenManager;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListener2;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsHelper;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsTracker;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.safedk.android.utils.Logger;

import dap.phone.junk.clean.booster.R;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity implements CancelAdapt {
    private ActivitySplashBinding binding;
    /**
     * Progress bar value from 0 to 100, advanced by one per Handler message in startProgress.
     */
    private int progress;
    private Handler handler;
    /**
     * Set when startProgress runs; it is the basis for progress pacing and for the duration logged
     * in onStop.
     */
    private long startTime;
    private boolean firstLaunch = false;
    /**
     * Guards startLoading so progress starts only on the first resume, not on every return to the
     * foreground.
     */
    private boolean navigated = false;
    /**
     * Once true, progress aims to finish 4 s after startTime instead of after maxWaitMillis.
     */
    private boolean adLoaded = false;
    private AdWaterfall adSession;
    /**
     * True between an inline ad's impression and its dismissal; it keeps finishProgress from
     * routing on while that ad covers the screen.
     */
    private boolean adShowing = false;
    /**
     * Set on an ad impression (or when the view ad closes); after that, home and recents no longer
     * finish the splash.
     */
    private boolean adShown = false;
    /**
     * Time of the first onResume, or 0 before it; the ad-ready callback measures the 2 s minimum
     * display from here.
     */
    private long resumeTime = 0;
    /**
     * Counts ticker runs; its value mod 4 is the number of dots shown.
     */
    private int dotTick = 0;
    private boolean tickerRunning = false;
    /**
     * Set once progress reaches 100 so that a later onResume does not restart the ticker.
     */
    private boolean progressDone = false;
    private Runnable dotsTicker;
    private String loadingText;
    private String adPlacement;
    /**
     * Upper bound on progress time while no ad is loaded; startLoading replaces it with the remote
     * splash timeout.
     */
    private long maxWaitMillis = 8000;

    @Override
    protected boolean interceptBack() {
        return false;
    }

    /**
     * Cancels the repeating dot task only if it was scheduled, and clears the flag so startTicker
     * can schedule it again.
     */
    private void stopTicker() {
        if (tickerRunning) {
            tickerRunning = false;
            ThreadManager.getInstance().cancelRepeating(dotsTicker);
        }
    }

    private void startLoading() {
        if (navigated) return;
        navigated = true;
        // The remote timeout is read here, just before progress starts, so the value in effect at
        // the first resume is the one used.
        maxWaitMillis = RemoteConfig.getInstance().getSplashTimeout();
        if (firstLaunch) {
            // On a first launch, progress (and the ad request made with it) starts 3 s later;
            // otherwise it starts at once.
            ThreadManager.getInstance().runOnMainThreadDelayed(() -> onDelayElapsed(), 3000);
        } else {
            startProgress();
        }
    }

    /**
     * Always five characters: a space, three slots holding dotTick % 4 dots and then spaces, and a
     * closing space, so the label width stays fixed. Example: dotTick 6 gives count 2 and " ..  ";
     * dotTick 4 gives count 0 and five spaces.
     */
    private String buildDots() {
        StringBuilder sb = new StringBuilder(" ");
        int count = dotTick % 4;
        for (int i = 0; i < 3; i++) {
            sb.append(count > i ? "." : " ");
        }
        sb.append(" ");
        return sb.toString();
    }

    private void initLoadingText() {
        loadingText = getString(R.string.so);
        binding.statusText.setText(loadingText + buildDots());
        // The ticker runnable is created here, so startTicker depends on initView having run
        // first.
        dotsTicker = () -> tickDots();
    }

    private void onDelayElapsed() {
        startProgress();
    }

    private void tickDots() {
        dotTick++;
        String text = loadingText + buildDots();
        // The text is built wherever the repeating task runs, and only setText is handed to the
        // main thread.
        ThreadManager.getInstance().runOnMainThread(() -> setLoadingText(text));
    }

    private void setLoadingText(String text) {
        binding.statusText.setText(text);
    }

    /**
     * Called from the Handler once progress reaches 100. If tryShowAd shows nothing, no inline ad
     * is showing and the activity is not finishing, routing happens at once. Otherwise an ad
     * callback calls goNext when the ad is dismissed or fails to show.
     */
    private void finishProgress() {
        progressDone = true;
        stopTicker();
        binding.statusText.setText(R.string.sp);
        if (!tryShowAd() && !adShowing && !isFinishing()) {
            goNext();
        }
    }

    private void startTicker() {
        if (!tickerRunning && !progressDone) {
            tickerRunning = true;
            // Runs at once and then every 350 ms until stopTicker cancels it.
            ThreadManager.getInstance().scheduleRepeating(0, 350, dotsTicker);
        }
    }

    /**
     * Returns false on every early exit: in the background, while finishing, or while the ad is
     * not ready. Otherwise it returns what the show call returns, which finishProgress treats as
     * "an ad is handling the next step". Both the ad-ready callback and finishProgress call this
     * method.
     */
    private boolean tryShowAd() {
        if (!isForeground) return false;
        if (isFinishing()) return false;
        if (adSession.isReady()) {
            // Inline ads get a callback that tracks showing state and routes on after dismissal or
            // a failed show. Other types go through AdUtils with their own callback.
            if (adSession.isInlineType()) {
                adSession.setCallback(new AdListener2() {
                    @Override
                    public void onShowTimeout(String i, String j, List<String> list) {
                        super.onShowTimeout(i, j, list);
                        if (!isFinishing()) {
                            // On a show timeout, the listed activities are closed through
                            // AppOpenManager, unless the splash itself is already finishing.
                            AppOpenManager.getInstance(getApplication()).finishActivities(list);
                        }
                    }

                    @Override
                    public void onAdImpression(String placement, String type, String adUnit, int code) {
                        super.onAdImpression(placement, type, adUnit, code);
                        adShowing = true;
                        adShown = true;
                    }

                    @Override
                    public void onAdShowFailed(String placement, String type, String error) {
                        super.onAdShowFailed(placement, type, error);
                        if (!isFinishing()) {
                            goNext();
                        }
                    }

                    @Override
                    public void onAdDismissed(AdWaterfall adWaterfall, String type, String placement) {
                        super.onAdDismissed(adWaterfall, type, placement);
                        adShowing = false;
                        goNext();
                    }
                });
                return adSession.tryShow(this);
            } else {
                // This path sets adShown on impression or close and routes on after dismissal, but
                // it never sets adShowing.
                return AdUtils.showOrLoadAdView(this, adSession, adPlacement, null, false, new AdUtils.AdLoadCallback(null) {
                    @Override
                    public void onAdImpression(String placement, String type, String adUnit, int code) {
                        super.onAdImpression(placement, type, adUnit, code);
                        adShown = true;
                    }

                    @Override
                    public void onAdDismissed(AdWaterfall adWaterfall, String type, String placement) {
                        super.onAdDismissed(adWaterfall, type, placement);
                        goNext();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        adShown = true;
                    }
                });
            }
        }
        return false;
    }

    /**
     * Placement depends on the first-launch flag, which initView sets before any resume.
     */
    private void loadAd() {
        // The placement is read from firstLaunch, so initView must have run before the first
        // resume triggers this.
        adPlacement = firstLaunch ? AdConfig.FIRST_LAUNCH_PLACEMENT : AdConfig.DEFAULT_PLACEMENT;
        adSession = AdUtils.createDefaultAdView(this, adPlacement, true, null,
                new AdListener2() {
                    @Override
                    public void onAdReady(AdWaterfall adWaterfall, String type) {
                        super.onAdReady(adWaterfall, type);
                        adLoaded = true;
                        // Only the splash ad type triggers an early show, but any ready type still
                        // switches progress to the 4 s pace.
                        if (AdKeys.SPLASH_AD_KEY.equals(type) && !isFinishing()) {
                            // keep the splash visible for at least 2 seconds after the first resume
                            long delay = 2000 - (resumeTime == 0 ? 0 : System.currentTimeMillis() - resumeTime);
                            // Example: resumed at 10 000 ms and ready at 10 500 ms gives a delay
                            // of 1 500 ms. An ad that is ready 3 s after resume gives a negative
                            // delay and an immediate try.
                            if (delay > 0) {
                                ThreadManager.getInstance().runOnMainThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tryShowAd();
                                    }
                                }, delay);
                            } else {
                                tryShowAd();
                            }
                        }
                    }
                });
        // An ad that is already cached skips the load call and switches progress to the 4 s pace
        // right away.
        if (adSession.isReady()) {
            adLoaded = true;
        } else {
            adSession.load();
        }
    }

    private void startProgress() {
        loadAd();
        startTime = System.currentTimeMillis();
        // The handler runs on the main looper, so progress updates and finishProgress run on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (progress >= 100) {
                    finishProgress();
                } else {
                    // spread the remaining wait time over the remaining progress steps
                    long delay;
                    if (adLoaded) {
                        delay = 4000 - (System.currentTimeMillis() - startTime);
                    } else {
                        delay = maxWaitMillis - (System.currentTimeMillis() - startTime);
                    }
                    // The divisor is at least 1 here because progress is below 100. Example: ad
                    // loaded, 1 000 ms elapsed, progress 40 gives (4 000 − 1 000) / 60 = 50 ms per
                    // step. With no ad and an 8 000 ms bound, 7 000 / 60 = 116 ms. Once the target
                    // time has passed, steps drop to 5 ms.
                    sendEmptyMessageDelayed(0, delay > 0 ? delay / (100 - progress) : 5);
                }
                // progress is raised after the next step is scheduled, so the message that sees
                // 100 calls finishProgress and schedules nothing more. The cap keeps the bar at
                // 100 after that extra increment.
                progress++;

                progress = Math.min(progress, 100);
                binding.progressBar.setProgress(progress);
            }
        };
        // The first step fires after 10 ms.
        handler.sendEmptyMessageDelayed(0, 10);
    }

    /**
     * The guide and splash-scan routes are considered only when the alternate-route preference is
     * on and the install is at least 7 days old. Within that branch the guide wins over splash
     * scan, and the main screen is the fallback in every other case. The launch intent is
     * forwarded so its extras reach the next screen.
     */
    private void goNext() {
        if (PreferenceStore.getInstance().isAlternateRouteEnabled() && AppConfig.getInstance().getInstallDays() >= 7) {
            if (RemoteConfig.getInstance().isGuideEnabled()) {
                // A copy of the launch intent is retargeted to GuideActivity, leaving the original
                // intent unchanged.
                Intent intent = new Intent(getIntent());
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(SplashActivity.this, intent.setClass(SplashActivity.this, GuideActivity.class));
            } else if (RemoteConfig.getInstance().isSplashScanEnabled()) {
                ActivityRouter.openAlternateMain(SplashActivity.this, getIntent());
            } else {
                ActivityRouter.openMain(SplashActivity.this, getIntent());
            }
        } else {
            ActivityRouter.openMain(SplashActivity.this, getIntent());
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1007 routes on to the next screen.
        if (requestCode == 1007) {
            goNext();
        }
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    protected void onDestroy() {
        // Pending progress messages are removed so handleMessage cannot touch the binding after
        // destroy. The ad session's callback is cleared so a late ad event does not reach this
        // activity's listener.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (adSession != null) {
            adSession.setCallback(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume is stored, so the 2 s minimum counts from when the splash first
        // appeared.
        if (resumeTime == 0) resumeTime = System.currentTimeMillis();
        startLoading();
        startTicker();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTicker();
        // Logs whole seconds since progress started; integer division drops the remainder, so 4
        // 900 ms logs 4.
        AnalyticsReporter.logSplashDuration((System.currentTimeMillis() - startTime) / 1000);
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemHomePressed(HomePressedEvent onHomePressedEvent) {
        // Leaving with home or recents before any ad impression closes the splash; after an
        // impression it stays so the ad flow can complete.
        if (!isFinishing()) {
            if (!adShown) finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemRecentPressed(RecentPressedEvent onRecentPressedEvent) {
        if (!isFinishing()) {
            if (!adShown) finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.je, true);
        binding = (ActivitySplashBinding) getBinding(ActivitySplashBinding.class);

        // The launch is recorded before isNewUser is read. firstLaunch must be set here because
        // startLoading and loadAd read it after resume.
        AppConfig.getInstance().recordLaunch();
        firstLaunch = AppConfig.getInstance().isNewUser();
        if (firstLaunch) {
            AnalyticsHelper.getInstance().logSimpleEvent("splash_first_create");
        }

        AnalyticsHelper.getInstance().logSimpleEvent("splash_create");
        initLoadingText();

        AnalyticsTracker.getInstance().reportReturningUser();

        // The installer package is logged only while the preference says it has not been reported
        // yet.
        if (!PreferenceStore.getInstance().isInstallerReported()) {
            AnalyticsReporter.logInstallerPackage(getPackageManager().getInstallerPackageName(getPackageName()));
        }
        AnalyticsReporter.logLaunchEvent(AppConfig.getInstance().getLaunchCount());
    }

    /**
     * Logs the call and then starts the activity; a null intent returns without starting anything.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;

        activity.startActivity(intent);
    }
}
