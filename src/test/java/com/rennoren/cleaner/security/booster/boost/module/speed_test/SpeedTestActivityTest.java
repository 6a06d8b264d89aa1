package com.rennoren.cleaner.security.booster.boost.module.speed_test;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySpeedTestBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemSpeedCheckBinding;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.network.NetworkStateMonitor;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.network.ServerConfig;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network speed test, opened as the home card opens it. */
public class SpeedTestActivityTest extends AppTestBase {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        ShadowTrafficStats.restoreDefaults();
    }

    @Test
    public void downloadsFromTheStoredServerAndShowsTheSpeedAndVerdict() throws Exception {
        device(true);
        List<String> requests = new ArrayList<>();
        CountDownLatch release = new CountDownLatch(1);
        String url = serve(requests, exchange -> {
            exchange.sendResponseHeaders(200, 0);
            OutputStream body = exchange.getResponseBody();
            body.write(new byte[4096]);
            body.flush();
            try {
                Thread.sleep(300);
                // The device's receive counter moves as the file arrives: 3 MiB in the first second.
                ShadowTrafficStats.setTotalRxBytes(3 << 20);
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            body.write(new byte[4096]);
            body.close();
        });

        ActivityController<SpeedTestActivity> controller = open();
        // The stored server list, encrypted as the code reads it. Every hidden key is "" here, the
        // list's keys and the one store slot the screen's own start also writes: so it is stored
        // once the screen is created, before its test starts.
        PreferenceStore.getInstance().setString1(AesCrypto.encrypt("{\"\":[{\"\":\"" + url + "\"}]}"));
        SpeedTestActivity activity = controller.visible().get();
        waitUntil(() -> row(activity, 3).titleView.getText().toString().endsWith("/s"));
        release.countDown();
        waitUntil(() -> binding(activity).secondLayout.getVisibility() == View.VISIBLE);

        assertEquals(Collections.singletonList("GET /f"), requests);
        assertEquals("3.00Mb/s", row(activity, 3).titleView.getText().toString());
        assertEquals(activity.getString(R.string.ue), binding(activity).speedText.getText().toString());
    }

    @Test
    public void aServerThatRefusesTheDownloadEndsItInErrorAfterOneRetry() throws Exception {
        device(true);
        List<String> requests = new ArrayList<>();
        String url = serve(requests, exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        ActivityController<SpeedTestActivity> controller = open();
        PreferenceStore.getInstance().setString1(AesCrypto.encrypt("{\"\":[{\"\":\"" + url + "\"}]}"));
        SpeedTestActivity activity = controller.visible().get();

        waitUntil(() -> binding(activity).secondLayout.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.uj), row(activity, 3).titleView.getText().toString());
        assertEquals(activity.getString(R.string.uf), binding(activity).speedText.getText().toString());
        assertEquals(Arrays.asList("GET /f", "GET /f"), requests);
    }

    @Test
    public void withoutANetworkItFailsAtOnce() throws Exception {
        device(false);
        SpeedTestActivity activity = open().visible().get();
        assertFailed(activity);
    }

    @Test
    public void losingTheNetworkDuringTheTestEndsItInError() throws Exception {
        Application app = device(true);
        SpeedTestActivity activity = open().visible().get();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFailed(activity);
    }

    /** The error state: both measured rows failed, its verdict, and the second layout at the end. */
    private static void assertFailed(SpeedTestActivity activity) throws InterruptedException {
        waitUntil(() -> binding(activity).secondLayout.getVisibility() == View.VISIBLE);
        String failed = activity.getString(R.string.uj);
        assertEquals(failed, row(activity, 2).titleView.getText().toString());
        assertEquals(failed, row(activity, 3).titleView.getText().toString());
        assertEquals(activity.getString(R.string.uf), binding(activity).speedText.getText().toString());
    }

    /** Serves /f on this machine, recording each request before respond answers it; returns its URL. */
    private String serve(List<String> requests, HttpHandler respond) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/f", exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            }
            respond.handle(exchange);
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/f";
    }

    private Application device(boolean connected) throws Exception {
        // Process singletons: a new process (test) starts without them.
        freshPreferences();
        forget(NetworkStateMonitor.class, "instance");
        forget(ServerConfig.class, "instance");
        Application app = startApp();
        ShadowTrafficStats.setTotalRxBytes(0);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        return app;
    }

    /** Creates and resumes the screen; its test starts once it is shown (visible()). */
    private static ActivityController<SpeedTestActivity> open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openPage11(host);
        return Robolectric.buildActivity(SpeedTestActivity.class, shadowOf(host).getNextStartedActivity())
                .create().start().postCreate(null).resume();
    }

    private static ActivitySpeedTestBinding binding(SpeedTestActivity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.vu));
    }

    private static ItemSpeedCheckBinding row(SpeedTestActivity activity, int index) {
        return DataBindingUtil.getBinding(binding(activity).firstLayout.getChildAt(index));
    }

    private static void forget(Class<?> type, String singleton) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
