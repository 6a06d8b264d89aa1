package com.rennoren.cleaner.security.booster.boost.debounce;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ClickDebouncerTest extends AppTestBase {

    /**
     * The home screen's boost button is a woven listener: its clicks pass through ClickDebouncer.
     * The aspect measures wall-clock time, so "time passing" is played by moving the last accepted
     * click's time back.
     */
    @Test
    public void secondClickInsideTheWindowIsDropped() {
        startApp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View boost = home.findViewById(R.id.tv_home_junk_clean_btn);
        assertNotNull(boost);
        ShadowActivity shadow = shadowOf(home);
        while (shadow.getNextStartedActivity() != null) {
            // drop what the home screen started by itself
        }
        ClickDebouncer debouncer = ClickDebouncer.getInstance();

        boost.performClick();
        Intent first = shadow.getNextStartedActivity();
        assertNotNull("first click opens the junk cleaner", first);
        assertEquals(JunkCleanerActivity.class.getName(), first.getComponent().getClassName());

        ClickDebouncer.setLastClickTime(debouncer, ClickDebouncer.getLastClickTime(debouncer) - 200);
        boost.performClick();
        assertNull("a click 200 ms after the last one is dropped", shadow.getNextStartedActivity());

        ClickDebouncer.setLastClickTime(debouncer, ClickDebouncer.getLastClickTime(debouncer) - 700);
        boost.performClick();
        assertNotNull("a click 900 ms after the last accepted one passes", shadow.getNextStartedActivity());
    }
}
