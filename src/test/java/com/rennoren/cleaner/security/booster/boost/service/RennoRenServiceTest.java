package com.rennoren.cleaner.security.booster.boost.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.event.RefreshNotificationBarEvent;
import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.settings.SettingsActivity;
import com.rennoren.cleaner.security.booster.boost.receiver.NotificationBarActionReceiverActivity;
import com.rennoren.cleaner.security.booster.boost.receiver.ScreenChain;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RennoRenServiceTest extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        freshPreferences();
        ScreenChain.freshProcess();
    }

    @Test
    public void toolbarIsPostedFiveSecondsAfterStartAndItsCleanButtonOpensTheJunkCleaner() {
        Application app = startApp();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        toolbarSwitch(settings.get()).performClick();
        settings.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(startedToolbarService(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RennoRenService service = Robolectric.buildService(RennoRenService.class, startedToolbarService(app))
                .create().startCommand(0, 1).get();

        Notification toolbar = notification(app, 1);
        assertEquals(ExtraKeys.LOW_CHANNEL_ID, toolbar.getChannelId());
        assertFalse(shadowOf(service).isForegroundStopped());
        View views = toolbar.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.h7), ((TextView) views.findViewById(R.id.nt)).getText().toString());
        views.findViewById(R.id.wj).performClick();
        Intent relay = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationBarActionReceiverActivity.class.getName(), relay.getComponent().getClassName());
        // The toolbar stays, and so does each of its buttons.
        views.findViewById(R.id.wj).performClick();
        assertEquals(relay.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());

        Intent feature = ScreenChain.follow(relay, JunkCleanerActivity.class);
        assertEquals(JunkCleanerActivity.class.getName(), feature.getComponent().getClassName());
    }

    @Test
    public void toolbarFollowsTheSettingWhenTheStatusChanges() {
        Application app = startApp();
        ServiceController<RennoRenService> controller = Robolectric.buildService(RennoRenService.class).create();
        // The bar setting is off by default: the service leaves the foreground at once.
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
        assertNull(notification(app, 1));

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        toolbarSwitch(settings.get()).performClick();
        EventBus.getDefault().post(new RefreshNotificationBarEvent());
        assertFalse(shadowOf(controller.get()).isForegroundStopped());

        toolbarSwitch(settings.get()).performClick();
        EventBus.getDefault().post(new RefreshNotificationBarEvent());
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
        controller.destroy();
        assertFalse(RennoRenService.running);
    }

    private static Intent startedToolbarService(Application app) {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (RennoRenService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    private static Notification notification(Application app, int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** The notification-bar switch, the first of the settings screen. */
    private static Switch toolbarSwitch(SettingsActivity settings) {
        return find((ViewGroup) settings.findViewById(R.id.py));
    }

    private static Switch find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Switch) {
                return (Switch) child;
            }
            if (child instanceof ViewGroup) {
                Switch found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
