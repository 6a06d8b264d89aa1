/*
 * Draws a home-screen battery widget: a tinted circular dial, a percentage label and a tap target
 * that opens the splash screen tagged with the BATTERY_SAVE widget type. The level comes from a
 * custom broadcast that WidgetHelper.BatteryBroadcast sends with an explicit component whenever
 * the system battery level changes. onReceive stores that level in a static field and redraws
 * every placed instance. The platform's periodic onUpdate redraws with whatever level is already
 * held. onEnabled and onDisabled keep this type's flag in PreferenceStore, which
 * WidgetHelper.hasActiveWidget reads.
 */
package com.rennoren.cleaner.security.booster.boost.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

import dap.phone.junk.clean.booster.R;

import java.util.Random;

public class BatteryWidget extends AppWidgetProvider {

    private Random random = new Random();

    /**
     * Static so the last reported level outlives the provider object, since the platform creates a
     * fresh receiver instance for each broadcast and an instance field would be lost before the
     * next onUpdate.
     */
    private static int batteryLevel;

    // Update Widget UI
    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // Zero is treated as not yet known, and the level is then seeded from the receiver created
        // in WidgetHelper.register. A genuine 0% reading also takes this path, and
        // getBatteryReceiver returns null until register has run.
        if (batteryLevel == 0) {
            batteryLevel = WidgetHelper.getInstance().getBatteryReceiver().level;
        }

        // Thresholds are 80 and 20: a level of 85 maps to jh, 45 to jg and 10 to jf.
        int batteryTint = WidgetHelper.getInstance().getBatteryTintColor(batteryLevel);
        ColorStateList batteryTintList = AppCompatResources.getColorStateList(context, batteryTint);

        // Create preview circular progressbar
        View circleView = LayoutInflater.from(context).inflate(R.layout.hv, null);
        ((ProgressBar) circleView.findViewById(R.id.a5r)).setProgress(batteryLevel);
        // Apply progressbar tint color
        ((ProgressBar) circleView.findViewById(R.id.a5r)).setProgressTintList(batteryTintList);

        // Construct preview layout
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.cb);

        // Apply battery level text
        remoteViews.setTextViewText(R.id.eq, context.getString(R.string.ce, batteryLevel));
        // Apply widget click intent
        remoteViews.setOnClickPendingIntent(R.id.ep, WidgetHelper.createLaunchIntent(context, WidgetHelper.WidgetType.BATTERY_SAVE));

        // Apply circular progressbar view to image view
        remoteViews.setImageViewBitmap(R.id.er, WidgetHelper.viewToBitmap(circleView));

        // Request preview update
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    // Launched when last widget is removed from homescreen.
    @Override
    public void onDisabled(Context context) {
        // Runs when the last instance goes, so hasActiveWidget stops counting this type.
        PreferenceStore.getInstance().setWidgetFlag(WidgetHelper.WidgetType.BATTERY_SAVE, false);
    }

    // Launched when first widget is added to homescreen
    @Override
    public void onEnabled(Context context) {

        // Runs only for the first placed instance: it records that a widget was added, logs the
        // analytics event, then sets this type's flag.
        PreferenceStore.getInstance().markWidgetEnabled();

        AnalyticsReporter.logPlainNamedEvent(ExtraKeys.BATTERY_WIDGET_ADDED);

        PreferenceStore.getInstance().setWidgetFlag(WidgetHelper.WidgetType.BATTERY_SAVE, true);
    }

    // Receives broadcasts
    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget actions to onUpdate, onEnabled and
        // onDisabled, and the custom action is handled after it.
        super.onReceive(context, intent);

        CryptoKeys.getInstance().init(context);

        // Only BATTERY_UPDATE_ACTION is handled here, and the intent's action must be non-null for
        // this equals call.
        if (intent.getAction().equals(ExtraKeys.BATTERY_UPDATE_ACTION)) {

            batteryLevel = intent.getIntExtra(ExtraKeys.EXTRA_LEVEL, random.nextInt(100));

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The custom broadcast carries no widget ids, so every placed instance of this
            // provider is looked up and redrawn.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, BatteryWidget.class));

            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    // Occurs on each existing widget with every widget update period.
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
