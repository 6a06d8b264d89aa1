/*
 * Runs the connection test as a chain. start either fails at once or begins a latency test, whose
 * result is shown after a delay before a download test starts on a host from ServerConfig.
 * Progress and results go into four SpeedTestItem objects and connectionState, which the layout
 * observes. setState is the single exit: the finished flag makes it act once, and every callback
 * checks that flag so later results are dropped. The instance registers with EventBus on
 * construction so a network change can end the test; release unregisters it, stops both testers
 * and drops the listener.
 */
package com.rennoren.cleaner.security.booster.boost.module.speed_test;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.event.NetStateChangeEvent;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.network.DownloadSpeedTester;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.network.NetworkStateMonitor;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.network.ServerConfig;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.network.SpeedTester;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedTestVM extends AndroidViewModel {
    /**
     * Set only by setState; once it is true, all later results and events are ignored.
     */
    private boolean finished = false;
    private boolean latencyStarted = false;
    private boolean downloadStarted = false;
    /**
     * Set by release. It keeps the latency and download stages from starting but leaves finished
     * unchanged.
     */
    private boolean cancelled = false;
    private int retryCount = 0;
    private SpeedTester latencyTester;
    private DownloadSpeedTester downloadTester;
    private ResultListener listener;
    public final ObservableInt connectionState;

    public SpeedTestVM(@NonNull Application application) {
        super(application);
        connectionState = new ObservableInt(CONNECTION_STATE_TESTING);
        titleItem = new SpeedTestItem(R.string.ua, true);
        subtitleItem = new SpeedTestItem(R.string.ud, true);
        pingItem = new SpeedTestItem(R.string.ub, true);
        speedItem = new SpeedTestItem(R.string.uc, false);
        loadLabels();
        // The isRegistered check keeps the same subscriber from being registered with EventBus
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the first call takes effect, so a later one, such as a network error after the download
     * finished, neither changes the state nor notifies again.
     */
    private void setState(int newState) {
        if (finished) {
            return;
        }
        finished = true;
        connectionState.set(newState);
        if (listener != null) {
            listener.onTestFinished();
        }
    }

    private void loadLabels() {
        titleItem.setText(NetworkStateMonitor.getInstance().getNetworkName());
        subtitleItem.setText(NetworkStateMonitor.getInstance().getNetworkDescription());
    }

    private void startLatencyTest() {
        // Each stage starts at most once per view model, and never after the test has ended or
        // been released.
        if (latencyStarted || finished || cancelled) {
            return;
        }
        latencyStarted = true;
        latencyTester = new SpeedTester(new SpeedTester.PingListener() {
            @Override
            public void onResult(long ping, long packetLoss) {
                if (finished) {
                    return;
                }
                long threshold = 10;
                // A packet loss of 0 shows the fixed string ui. Otherwise the ping is shown in ms,
                // raised to at least 10, so a ping of 4 shows as "10ms" and 35 as "35ms".
                String text = packetLoss == 0 ? RennoRenApplication.getInstance().getString(R.string.ui) : (ping < threshold ? threshold : ping) + "ms";
                int delay = 700;
                // Shows the ping 700 ms after the result and starts the download another 700 ms
                // later, 1.4 s in total. A test that ended during the delay (a network error)
                // keeps its error text; startDownloadTest's guard stops a released test.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finished) {
                            return;
                        }
                        pingItem.setText(text);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startDownloadTest();
                            }
                        }, delay);
                    }
                }, delay);
            }
        });
        ServerConfig config = ServerConfig.getInstance();
        // The latency test gets the first three backup hosts from ServerConfig.
        latencyTester.start(config.getBackupHost(0), config.getBackupHost(1), config.getBackupHost(2));

    }

    private void startDownloadTest() {
        if (downloadStarted || finished || cancelled) {
            return;
        }
        downloadStarted = true;
        // The tester is built once and reused for retries; release sets it back to null.
        if (downloadTester == null) {
            downloadTester = new DownloadSpeedTester(new DownloadSpeedTester.DownloadListener() {

                @Override
                public void onProgress(long speed) {
                    if (finished) {
                        return;
                    }
                    speedItem.setText(DownloadSpeedTester.formatSpeed(speed));
                }

                @Override
                public void onFinished(long speed, long downloadedBytes, long downloadedKb) {
                    if (finished) {
                        return;
                    }
                    speedItem.running.set(false);
                    speedItem.finished.set(false);
                    // The cut-off is 30 × 1024 = 30720 KB, so 20000 KB downloaded ends as slow and
                    // 40000 KB as faster.
                    if (downloadedKb < 30L * 1024L) {
                        setState(CONNECTION_STATE_SLOW);
                    } else {
                        setState(CONNECTION_STATE_FASTER);
                    }
                }

                @Override
                public void onFailure(String[] requestUrls, String error) {
                    if (finished) {
                        return;
                    }
                    // retryCount is reset to 1 before each start. So the first failure retries
                    // once on a newly picked host (the count becomes 2), and the next failure ends
                    // the test with an error.
                    if (retryCount < 2) {
                        retryCount++;
                        downloadTester.start(ServerConfig.getInstance().pickHost(), NetworkStateMonitor.getInstance().getTimeoutMillis());
                    } else {
                        speedItem.running.set(false);
                        speedItem.setTextRes(R.string.uj);
                        speedItem.finished.set(true);
                        setState(CONNECTION_STATE_SPEED_TEST_ERROR);
                    }
                }
            });
        }
        retryCount = 1;
        // Shows the speed row empty and marked running before the first progress update arrives.
        speedItem.visible.set(true);
        speedItem.setText("");
        speedItem.running.set(true);
        speedItem.finished.set(true);
        downloadTester.start(ServerConfig.getInstance().pickHost(), NetworkStateMonitor.getInstance().getTimeoutMillis());
    }

    public void start() {
        // When isWifi returns true, no test runs. Both rows show the uj string and setState is
        // called at once, which notifies the listener synchronously.
        if (NetworkStateMonitor.getInstance().isWifi()) {
            pingItem.setTextRes(R.string.uj);
            pingItem.finished.set(true);
            speedItem.setTextRes(R.string.uj);
            speedItem.finished.set(true);
            speedItem.visible.set(true);
            setState(CONNECTION_STATE_SPEED_TEST_ERROR);
        } else {
            startLatencyTest();
        }
    }

    /**
     * Maps a final state to its label resource; CONNECTION_STATE_TESTING and any unknown value
     * fall through to fj.
     */
    public static int getStateLabelRes(int state) {
        switch (state) {
            case CONNECTION_STATE_FASTER:
                return R.string.ue;
            case CONNECTION_STATE_SLOW:
                return R.string.ug;
            case CONNECTION_STATE_SPEED_TEST_ERROR:
                return R.string.uf;
        }
        return R.string.fj;
    }

    /**
     * EventBus delivers this on the main thread; it is ignored once the test has ended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectivityChanged(NetStateChangeEvent event) {
        if (finished) {
            return;
        }
        switch (event.code) {
            // network change that ends the running test with an error
            case 268435458:
                // Reloads the network name and description before marking both rows as failed.
                loadLabels();
                pingItem.setTextRes(R.string.uj);
                pingItem.finished.set(true);
                speedItem.setTextRes(R.string.uj);
                speedItem.finished.set(true);
                speedItem.running.set(false);
                setState(CONNECTION_STATE_SPEED_TEST_ERROR);
                break;
        }
    }

    /**
     * It is called from both onExit and onDestroy. The isRegistered and null checks mean a second
     * call changes nothing further.
     */
    public void release() {
        cancelled = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (downloadTester != null) {
            downloadTester.cancel();
            downloadTester = null;
        }
        if (latencyTester != null) {
            latencyTester.stop();
            latencyTester = null;
        }
        // With the listener gone, a later setState still updates connectionState but no longer
        // calls the activity.
        listener = null;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public final SpeedTestItem titleItem;
    public final SpeedTestItem subtitleItem;
    public final SpeedTestItem pingItem;
    public final SpeedTestItem speedItem;

    /**
     * connectionState starts at TESTING, and setState moves it to one of the other three values at
     * most once.
     */
    public final static int CONNECTION_STATE_TESTING = 1;
    public final static int CONNECTION_STATE_FASTER = 2;
    public final static int CONNECTION_STATE_SLOW = 3;
    public final static int CONNECTION_STATE_SPEED_TEST_ERROR = 4;

    public interface ResultListener {
        void onTestFinished();
    }
}
