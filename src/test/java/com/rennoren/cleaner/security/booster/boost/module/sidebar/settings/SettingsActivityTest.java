package com.rennoren.cleaner.security.booster.boost.module.sidebar.settings;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;

import dap.phone.junk.clean.booster.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    private static void collectSwitches(View view, List<CompoundButton> out) {
        if (view instanceof CompoundButton) {
            out.add((CompoundButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSwitches(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The notification-bar switch (the first one). */
    private static CompoundButton barSwitch(SettingsActivity settings) {
        List<CompoundButton> switches = new ArrayList<>();
        collectSwitches(settings.getWindow().getDecorView(), switches);
        assertEquals(2, switches.size());
        return switches.get(0);
    }

    /**
     * The notification-bar switch stores its state, which the toolbar service reads; a new
     * settings screen shows the stored state.
     */
    @Test
    public void notificationBarSwitchIsStoredAndShownAgain() {
        startApp();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.tv_layout_title_page_title)).getText().toString());
        boolean before = barSwitch(settings).isChecked();
        for (boolean expected : new boolean[]{!before, before}) {
            barSwitch(settings).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, PreferenceStore.getInstance().getBoolean8());
            settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            assertEquals(expected, barSwitch(settings).isChecked());
        }
        settings.findViewById(R.id.iv_layout_title_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
