package com.rennoren.cleaner.security.booster.boost;

import android.content.Intent;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.event.HomePressedEvent;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.ClearNotificationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseActivityTest extends AppTestBase {

    /**
     * A screen whose @Subscribe method sits in a superclass (the popups' home-key handler) is
     * registered on EventBus while it lives: the home key (HomePressedEvent) closes it. It is
     * unregistered when destroyed.
     */
    @Test
    public void subscriberInASuperclassIsRegisteredUntilDestroyed() {
        startApp();
        ActivityController<ClearNotificationActivity> popup = Robolectric.buildActivity(
                ClearNotificationActivity.class, new Intent()).setup();
        assertTrue(EventBus.getDefault().isRegistered(popup.get()));
        EventBus.getDefault().post(new HomePressedEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.get().isFinishing());
        popup.destroy();
        assertFalse(EventBus.getDefault().isRegistered(popup.get()));
    }
}
