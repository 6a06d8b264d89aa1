package com.rennoren.cleaner.security.booster.boost.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashActivity;
import com.rennoren.cleaner.security.booster.boost.module.power_saving.ComsumeOptiActivity;
import com.rennoren.cleaner.security.booster.boost.receiver.ScreenChain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WidgetsTest extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        freshPreferences();
        ScreenChain.freshProcess();
    }

    @Test
    public void updatesFillTheWidgetsWithTheBatteryLevelAndTheStorage() {
        // 8 GB of data storage (4 KB blocks), 2 GB of it free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_097_152, 524_288, 524_288);
        Application app = startApp();
        int battery = place(app, BatteryWidget.class);
        int junk = place(app, JunkCleanWidget.class);
        int toolSet = place(app, ToolSetWidget.class);

        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", text(app, battery, R.id.eq));

        update(app, JunkCleanWidget.class, junk);
        assertEquals("6.0GB/8.0GB", text(app, junk, R.id.o5));
        // The minute tick refreshes the tool set.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", text(app, toolSet, R.id.a0k));
        assertEquals("6.0G/8.0G", text(app, toolSet, R.id.a0o));
    }

    @Test
    public void widgetButtonOpensItsFeatureThroughTheSplash() {
        Application app = startApp();
        int battery = place(app, BatteryWidget.class);
        update(app, BatteryWidget.class, battery);

        widgets(app).getViewFor(battery).findViewById(R.id.ep).performClick();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(WidgetHelper.WidgetType.BATTERY_SAVE, launch.getSerializableExtra(
                com.rennoren.cleaner.security.booster.boost.config.ExtraKeys.EXTRA_WIDGET_TYPE));
        Intent feature = ScreenChain.follow(launch, ComsumeOptiActivity.class);
        assertEquals(ComsumeOptiActivity.class.getName(), feature.getComponent().getClassName());

        // The button works again on a later tap.
        widgets(app).getViewFor(battery).findViewById(R.id.ep).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A widget of the provider placed on the home screen: the launcher binds an id to it. */
    private static int place(Application app, Class<? extends AppWidgetProvider> provider) {
        int id = provider.getSimpleName().hashCode() & 0xffff;
        widgets(app).setAlwaysRecreateViewsDuringUpdate(true);
        widgets(app).bindAppWidgetId(id, new ComponentName(app, provider));
        return id;
    }

    /**
     * The update the system sends to the provider for its placed widget (delivered to that
     * provider alone: Robolectric would hand a broadcast to every provider whose filter matches).
     */
    private static void update(Application app, Class<? extends AppWidgetProvider> provider, int id) {
        try {
            provider.getDeclaredConstructor().newInstance().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(new ComponentName(app, provider))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Application app, int id, int viewId) {
        return ((TextView) widgets(app).getViewFor(id).findViewById(viewId)).getText().toString();
    }

    private static ShadowAppWidgetManager widgets(Application app) {
        return shadowOf(AppWidgetManager.getInstance(app));
    }
}
