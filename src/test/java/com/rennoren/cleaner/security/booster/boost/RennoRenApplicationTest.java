package com.rennoren.cleaner.security.booster.boost;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.manager.AppOpenManager;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashActivity;
import com.rennoren.cleaner.security.booster.boost.receiver.BatteryChangedReceiver;
import com.rennoren.cleaner.security.booster.boost.receiver.ScreenChangeReceiver;
import com.rennoren.cleaner.security.booster.boost.receiver.WifiChangedReceiver;
import com.rennoren.cleaner.security.booster.boost.service.RemoteBootService;
import com.rennoren.cleaner.security.booster.boost.service.RennoRenService;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RennoRenApplicationTest extends AppTestBase {

    /**
     * The main process's start: channels (the ones the service and reminders post on among them),
     * the event bus, the system-event receivers, the sync account, the remote process's service,
     * activity tracking, and 5 s later the toolbar service.
     */
    @Test
    public void mainProcessStartSetsUpTheAppAndStartsTheServiceAfterFiveSeconds() {
        Application app = startApp();
        assertSame(app, RennoRenApplication.getInstance());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String channel : new String[]{ExtraKeys.LOW_CHANNEL_ID, ExtraKeys.HIGH_CHANNEL_ID, ExtraKeys.DEFAULT_CHANNEL_ID,
                ExtraKeys.TOOLBAR_CHANNEL_ID, ExtraKeys.REMINDER_CHANNEL_ID, ExtraKeys.CLEAN_CHANNEL_ID}) {
            assertNotNull(channel, notifications.getNotificationChannel(channel));
        }
        assertTrue(EventBus.getDefault().isRegistered(app));

        Set<Class<?>> receivers = new HashSet<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            receivers.add(wrapper.getBroadcastReceiver().getClass());
        }
        assertTrue(receivers.toString(), receivers.contains(ScreenChangeReceiver.class));
        assertTrue(receivers.contains(BatteryChangedReceiver.class));
        assertTrue(receivers.contains(WifiChangedReceiver.class));
        assertEquals(1, AccountManager.get(app).getAccountsByType(app.getString(R.string.bg_account_type)).length);

        Intent remote = shadowOf(app).getNextStartedService();
        assertEquals(RemoteBootService.class.getName(), remote.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1, AppOpenManager.getInstance(app).getResumedCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RennoRenService.class.getName(), service.getComponent().getClassName());
    }
}
