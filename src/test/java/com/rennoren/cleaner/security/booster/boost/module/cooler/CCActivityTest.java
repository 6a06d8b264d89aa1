package com.rennoren.cleaner.security.booster.boost.module.cooler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.LocalizedStrings;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CCActivityTest extends AppTestBase {

    /**
     * Sends the sticky battery broadcast (temperature in tenths of a degree) and opens the cooler
     * as the home card does.
     */
    private static CCActivity startCooler(Application app, int batteryTemperature) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, batteryTemperature));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openPage6(home);
        return Robolectric.buildActivity(CCActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Moves the clock frame by frame, so that the animators see every frame. */
    private static void frames(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Lets the wait and the 5 s spin run out; the cooler then opens its result page. */
    private static void finish(CCActivity cooler) {
        assertNull(shadowOf(cooler).getNextStartedActivity());
        frames(6000);
        Intent result = shadowOf(cooler).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1005, result.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        assertTrue(cooler.isFinishing());
    }

    @Test
    public void coolerCountsTheTemperatureSpinsAndOpensTheResult() throws Exception {
        ShadowChoreographer.setPaused(true);
        freshPreferences();
        Application app = startApp();
        CCActivity cooler = startCooler(app, 312);
        frames(3300);
        int shown = new ViewModelProvider(cooler).get(CCVM.class).currentValue;
        // 31.2 degrees in tenths is outside 20-70 and no thermal zone is readable here: the code
        // puts a figure of 50-59 in its place.
        assertTrue(String.valueOf(shown), shown >= 50 && shown <= 59);
        // The page shows the figure in the (hidden) temperature format.
        TextView figure = cooler.findViewById(R.id.fv);
        assertEquals(String.format(LocalizedStrings.getDefaultText(), shown), figure.getText().toString());
        finish(cooler);
        assertEquals(View.GONE, figure.getVisibility());
        assertEquals(View.VISIBLE, cooler.findViewById(R.id.fl).getVisibility());
        assertTrue(System.currentTimeMillis() - PreferenceStore.getInstance().getLastCoolTime() < 60000);
        // With no cool in the last five minutes the figure is stored and the widget receiver gets 95% of it.
        assertEquals(shown, PreferenceStore.getInstance().getLastCoolTemperature());
        assertEquals((int) (shown * 0.95), WidgetHelper.getInstance().getBatteryReceiver().cachedLevel);
    }

    @Test
    public void withinFiveMinutesOfACoolTheStoredFigureIsShownLowered() throws Exception {
        ShadowChoreographer.setPaused(true);
        freshPreferences();
        Application app = startApp();
        // A reading inside 20-70 is kept as it is.
        assertEquals(45, CCActivity.adjustedTemperature(45));
        PreferenceStore.getInstance().setLastCoolTemperature(50);
        PreferenceStore.getInstance().saveLastCoolTime();
        CCActivity cooler = startCooler(app, 312);
        frames(3300);
        assertEquals(47, new ViewModelProvider(cooler).get(CCVM.class).currentValue);
        finish(cooler);
        // The stored figure is not replaced, and the widget receiver gets the lowered one.
        assertEquals(50, PreferenceStore.getInstance().getLastCoolTemperature());
        assertEquals(47, WidgetHelper.getInstance().getBatteryReceiver().cachedLevel);
    }
}
