/*
 * Draws a combined widget with the current time and date and three dials for memory use, battery
 * level and data-partition use. Each dial is drawn from a freshly inflated R.layout.ho view into a
 * bitmap, placed in its own image slot and given its own tap target. Redraws come from the
 * platform's onUpdate and from TOOL_SET_UPDATE_ACTION, which WidgetHelper.TimeBroadcast sends on
 * each system time tick, about once a minute, so the clock stays current. The memory and battery
 * tap targets depend on RemoteConfig flags at each redraw and otherwise fall back to HOME.
 * onEnabled and onDisabled keep the TOOL_SET flag in PreferenceStore.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.SizeFormatter;
import com.rennoren.cleaner.security.booster.boost.tools.StorageUtils;
import com.rennoren.cleaner.security.booster.boost.tools.SystemStatusUtils;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

import dap.phone.junk.clean.booster.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ToolSetWidget extends AppWidgetProvider {

    // Update Widget UI
    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // A single Calendar snapshot feeds both the time and the date text, so both show the same
        // instant.
        Calendar calendar = Calendar.getInstance();
        // Month names follow the device's default locale.
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM dd.yyyy", Locale.getDefault());
        // This gives a zero-padded 24-hour clock such as 09:05. With no locale argument the
        // formatter also uses the default locale.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        // Construct preview layout
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.hp);

        // Apply time text
        remoteViews.setTextViewText(R.id.a0s, timeFormat.format(calendar.getTime()));
        // Apply date text
        remoteViews.setTextViewText(R.id.a0l, monthFormat.format(calendar.getTime()));

        // Get memory info
        int memoryPercent = SystemStatusUtils.getCachedMemoryPercent();

        // Create preview circular progressbar
        View circleView = LayoutInflater.from(context).inflate(R.layout.ho, null);
        ((ProgressBar) circleView.findViewById(R.id.a0p)).setProgress(memoryPercent);
        // Apply progressbar tint color
        int iconTint = R.color.cv;
        ((ProgressBar) circleView.findViewById(R.id.a0p)).setProgressTintList(AppCompatResources.getColorStateList(context, iconTint));

        // Change icon resource
        ((ImageView) circleView.findViewById(R.id.a0m)).setImageResource(R.drawable.q9);
        // Change icon tint
        ((ImageView) circleView.findViewById(R.id.a0m)).setImageTintList(AppCompatResources.getColorStateList(context, iconTint));

        // Apply circular progress item to imageview
        remoteViews.setImageViewBitmap(R.id.a0q, WidgetHelper.viewToBitmap(circleView));

        // Apply memory usage text
        remoteViews.setTextViewText(R.id.a0r, context.getString(R.string.pk, memoryPercent));

        // Apply widget click intent
        if (RemoteConfig.getInstance().isPbsOn()) {
            // The memory dial opens the PBS launch type when that remote flag is on and HOME
            // otherwise. The flag is read at every redraw, so a config change shows from the next
            // tick.
            remoteViews.setOnClickPendingIntent(R.id.a0q, WidgetHelper.createLaunchIntent(context, WidgetHelper.WidgetType.PBS));
        }
        else {
            remoteViews.setOnClickPendingIntent(R.id.a0q, WidgetHelper.createLaunchIntent(context, WidgetHelper.WidgetType.HOME));
        }

        // The level is read straight from the receiver held by WidgetHelper, which is null until
        // WidgetHelper.register has run. BatteryWidget's static copy is not consulted.
        int batteryLevel = WidgetHelper.getInstance().getBatteryReceiver().level;

        // The same thresholds as in BatteryWidget apply: 85 maps to jh, 45 to jg and 10 to jf.
        // This tint colours both the ring and the icon.
        int batteryTint = WidgetHelper.getInstance().getBatteryTintColor(batteryLevel);
        ColorStateList batteryTintList = AppCompatResources.getColorStateList(context, batteryTint);

        // Create preview circular progressbar
        circleView = LayoutInflater.from(context).inflate(R.layout.ho, null);
        ((ProgressBar) circleView.findViewById(R.id.a0p)).setProgress(batteryLevel);
        // Apply progressbar tint color
        ((ProgressBar) circleView.findViewById(R.id.a0p)).setProgressTintList(batteryTintList);

        // Change icon resource
        ((ImageView) circleView.findViewById(R.id.a0m)).setImageResource(R.drawable.q2);
        // Change icon tint
        ((ImageView) circleView.findViewById(R.id.a0m)).setImageTintList(batteryTintList);

        // Apply circular progress item to imageview
        remoteViews.setImageViewBitmap(R.id.a0j, WidgetHelper.viewToBitmap(circleView));

        // Apply battery level text
        remoteViews.setTextViewText(R.id.a0k, context.getString(R.string.ce, batteryLevel));
        // Apply widget click intent
        if (RemoteConfig.getInstance().isRamBoostOn()) {
            // The battery dial's target depends on the isRamBoostOn flag, and HOME is used when
            // that flag is off.
            remoteViews.setOnClickPendingIntent(R.id.a0j, WidgetHelper.createLaunchIntent(context, WidgetHelper.WidgetType.TOOL_SET_BATTERY_SAVE));
        }
        else {
            remoteViews.setOnClickPendingIntent(R.id.a0j, WidgetHelper.createLaunchIntent(context, WidgetHelper.WidgetType.HOME));
        }

        long total = StorageUtils.getTotalDataBytes();
        long used = total - StorageUtils.getAvailableDataBytes();
        // The result is truncated after float division, so 48,000,000,000 bytes used of
        // 64,000,000,000 gives 75, and a total of 0 gives NaN, which the cast turns into 0.
        int usedPercent = (int) ((used * 1.0F / total) * 100);

        // Build used/total storage text
        String widgetText;
        // Above 800,000,000,000 bytes of total storage the whole-number formatter is used,
        // otherwise the short one. For example, a total of 1,000,000,000,000 bytes takes the first
        // branch and 128,000,000,000 bytes takes the second.
        if (total > 800000000000L) {
            widgetText = SizeFormatter.formatBytesWhole(used) + "/" + SizeFormatter.formatBytesWhole(total);

        } else {
            widgetText = SizeFormatter.formatBytesShort(used) + "/" + SizeFormatter.formatBytesShort(total);
        }

        // Create preview circular progressbar
        circleView = LayoutInflater.from(context).inflate(R.layout.ho, null);

        // The dial view was inflated anew just above instead of being reused, so this dial's
        // bitmap comes from its own view's drawing cache and the earlier dials' bitmaps are left
        // as drawn. With thresholds of 90 and 70, 95 maps to jf and 50 to jh.
        int junkTint = WidgetHelper.getInstance().getJunkTintColor(usedPercent);
        ColorStateList junkTintList = AppCompatResources.getColorStateList(context, junkTint);

        // Apply progress level
        ((ProgressBar) circleView.findViewById(R.id.a0p)).setProgress(usedPercent);
        // Apply progressbar tint color
        ((ProgressBar) circleView.findViewById(R.id.a0p)).setProgressTintList(junkTintList);

        // Change icon resource
        ((ImageView) circleView.findViewById(R.id.a0m)).setImageResource(R.drawable.q5);
        // Change icon tint
        ((ImageView) circleView.findViewById(R.id.a0m)).setImageTintList(junkTintList);

        // Apply circular progress item to imageview
        remoteViews.setImageViewBitmap(R.id.a0n, WidgetHelper.viewToBitmap(circleView));

        // Apply junk clean text
        remoteViews.setTextViewText(R.id.a0o, widgetText);
        // Apply junk clean intent
        remoteViews.setOnClickPendingIntent(R.id.a0n, WidgetHelper.createLaunchIntent(context, WidgetHelper.WidgetType.TOOL_SET_JUNK_CLEAN));

        // Request widget update
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    // Launched when last widget is removed from homescreen.
    @Override
    public void onDisabled(Context context) {
        // Runs when the last instance goes, so hasActiveWidget stops counting TOOL_SET.
        PreferenceStore.getInstance().setWidgetFlag(WidgetHelper.WidgetType.TOOL_SET, false);
    }

    // Launched when first widget is added to homescreen
    @Override
    public void onEnabled(Context context) {

        // Runs only for the first placed instance: it records that a widget was added, logs the
        // analytics event, then sets the TOOL_SET flag.
        PreferenceStore.getInstance().markWidgetEnabled();

        AnalyticsReporter.logPlainNamedEvent(ExtraKeys.TOOL_SET_WIDGET_ADDED);

        PreferenceStore.getInstance().setWidgetFlag(WidgetHelper.WidgetType.TOOL_SET, true);
    }

    // Receives broadcasts
    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget actions to onUpdate, onEnabled and
        // onDisabled, and the custom action is handled after it.
        super.onReceive(context, intent);

        CryptoKeys.getInstance().init(context);

        // Each system time tick reaches this provider as this action, which keeps the clock text
        // current.
        if (intent.getAction().equals(ExtraKeys.TOOL_SET_UPDATE_ACTION)) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The broadcast carries no widget ids, so every placed instance of this provider is
            // looked up and redrawn.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ToolSetWidget.class));

            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    // Occurs on each existing widget with every widget update period.
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each id the platform passes gets the same full redraw as the tick-driven update.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
