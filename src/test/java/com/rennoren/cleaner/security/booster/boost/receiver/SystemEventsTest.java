package com.rennoren.cleaner.security.booster.boost.receiver;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity3;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity4;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.ChargeNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.PBSNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.ResidualNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.WifiTestNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.pbs.PBSActivity;
import com.rennoren.cleaner.security.booster.boost.module.power_saving.ComsumeOptiActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.settings.SettingsActivity;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SystemEventsTest extends AppTestBase {

    /** The charge popup's paired notification: 200 + its place among the popups. */
    private static final int CHARGE_NOTIFICATION = 207;

    @Before
    public void freshProcess() throws Exception {
        freshPreferences();
        ScreenChain.freshProcess();
    }

    @Test
    public void powerConnectedStartsTheChargePopupWhoseButtonsActOrClose() {
        Application app = startApp();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications(app).getNotification(CHARGE_NOTIFICATION));
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeNotificationActivity.class.getName(), popup.getComponent().getClassName());

        Activity charge = ScreenChain.start(popup);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, charge.findViewById(R.id.g6).getVisibility());
        assertEquals(View.VISIBLE, charge.findViewById(R.id.g3).getVisibility());
        charge.findViewById(R.id.g2).performClick();
        assertTrue(charge.isFinishing());
        assertNull(notifications(app).getNotification(CHARGE_NOTIFICATION));
        Intent action = shadowOf(charge).getNextStartedActivity();
        assertEquals(ExtraKeys.CHARGE_ACTION, action.getStringExtra(ExtraKeys.EXTRA_BAR_ACTION));
        assertEquals(ComsumeOptiActivity.class.getName(), ScreenChain.follow(action, ComsumeOptiActivity.class).getComponent().getClassName());

        Activity again = ScreenChain.start(popup);
        again.findViewById(R.id.g4).performClick();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void wifiReconnectStartsTheWifiTestPopup() {
        Application app = startApp();
        app.sendBroadcast(wifi(NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(wifi(NetworkInfo.State.CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiTestNotificationActivity.class.getName(), popup.getComponent().getClassName());

        Activity wifiTest = ScreenChain.start(popup);
        wifiTest.findViewById(R.id.a5x).performClick();
        Intent action = shadowOf(wifiTest).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), ScreenChain.follow(action, SpeedTestActivity.class).getComponent().getClassName());
    }

    @Test
    public void unlockStartsTheNextDuePopupAndARemovedAppItsResidualPopup() throws Exception {
        Application app = startApp();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PBSNotificationActivity.class.getName(), popup.getComponent().getClassName());
        ActivityController<PBSNotificationActivity> pbs = Robolectric.buildActivity(PBSNotificationActivity.class, popup).setup();
        pbs.get().findViewById(R.id.tp).performClick();
        Intent action = shadowOf(pbs.get()).getNextStartedActivity();
        pbs.pause().stop().destroy();

        File left = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.gone/cache.bin");
        assertTrue(left.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(left)) {
            out.write(new byte[2048]);
        }
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        popup = shadowOf(app).getNextStartedActivity();
        assertEquals(ResidualNotificationActivity.class.getName(), popup.getComponent().getClassName());
        Activity residual = ScreenChain.start(popup);
        assertTrue(((TextView) residual.findViewById(R.id.a1k)).getText().toString().contains("2.0KB"));

        assertEquals(PBSActivity.class.getName(), ScreenChain.follow(action, PBSActivity.class).getComponent().getClassName());
    }

    @Test
    public void popupsWaitWhileTheAppIsInFrontAndForTheirInterval() {
        Application app = startApp();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications(app).getNotification(CHARGE_NOTIFICATION));

        settings.pause().stop();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications(app).getNotification(CHARGE_NOTIFICATION));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications(app).getNotification(CHARGE_NOTIFICATION));
        Robolectric.buildActivity(ChargeNotificationActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().pause().stop().destroy();

        // Within the interval since the last popup showed, power connected starts none.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications(app).getNotification(CHARGE_NOTIFICATION));
    }

    @Test
    public void screenOffStartsTheScreenOffPageAndRefreshesAtMostEveryTwentyMinutes() throws Exception {
        Application app = startApp();
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity3.class.getName(), page.getComponent().getClassName());
        long refreshed = PreferenceStore.getInstance().getLastRefreshTime();
        assertNotEquals(0L, refreshed);

        Activity onePixel = ScreenChain.start(page);
        shadowOf(power).setIsInteractive(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onePixel.isFinishing());

        // With the remote switch on, the lock-screen page shows instead; no second refresh yet.
        ScreenChain.serverConfig("{\"FEATURE_SWITCHES\":{\"HomeActivity4\":true}}");
        shadowOf(power).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity4.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(refreshed, PreferenceStore.getInstance().getLastRefreshTime());
    }

    private static Intent wifi(NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info);
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications(Application app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
