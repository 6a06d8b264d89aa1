/*
 * Draws a storage widget: a circular dial showing the share of the data partition in use, tinted
 * by WidgetHelper.getJunkTintColor, and a used/total label whose last characters are drawn
 * smaller. Redraws come from the platform's periodic onUpdate and from JUNK_UPDATE_ACTION, which
 * WidgetHelper.WidgetUpdater sends with an explicit component when WidgetHelper.register runs.
 * Each redraw reads the storage sizes afresh, so no state is kept between calls. A tap opens the
 * splash screen tagged JUNK_CLEAN, and onEnabled and onDisabled keep that type's flag in
 * PreferenceStore.
 */
package com.rennoren.cleaner.security.booster.boost.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.SizeFormatter;
import com.rennoren.cleaner.security.booster.boost.tools.StorageUtils;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

import dap.phone.junk.clean.booster.R;

public class JunkCleanWidget extends AppWidgetProvider {

    // Update preview UI
    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // Used space is derived as total minus available, both read at the moment of the redraw.
        long total = StorageUtils.getTotalDataBytes();
        long used = total - StorageUtils.getAvailableDataBytes();
        // The division is done in float and then truncated. For example, 48,000,000,000 bytes used
        // of 64,000,000,000 gives 0.75 × 100 = 75. If total is 0 the division yields NaN, and the
        // int cast turns that into 0.
        int usedPercent = (int) ((used * 1.0F / total) * 100);

        // Thresholds are 90 and 70: 75 maps to jg, 95 to jf and 50 to jh.
        int junkTint = WidgetHelper.getInstance().getJunkTintColor(usedPercent);
        ColorStateList junkTintList = AppCompatResources.getColorStateList(context, junkTint);

        // Create preview circular progressbar
        View circleView = LayoutInflater.from(context).inflate(R.layout.hv, null);
        ((ProgressBar) circleView.findViewById(R.id.a5r)).setProgress(usedPercent);
        // Apply progressbar tint color
        ((ProgressBar) circleView.findViewById(R.id.a5r)).setProgressTintList(junkTintList);

        // Build used/total text
        String usedSize = SizeFormatter.formatBytesOneDecimal(used);
        String totalSize = SizeFormatter.formatBytesOneDecimal(total);
        String widgetText = usedSize + "/" + totalSize;

        // indexOf returns the first slash in the label, and both spans below are placed relative
        // to it.
        int slashPos = widgetText.indexOf("/");
        SpannableString spannableText = new SpannableString(widgetText);
        // Shrink the last character of the used size
        AbsoluteSizeSpan smallSize = new AbsoluteSizeSpan(11, true);
        // For a label of length 9 with the slash at index 4, this span covers index 3, the last
        // character of the used size. The 11 is in dp because the span's second argument is true.
        spannableText.setSpan(smallSize, slashPos-1, slashPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Shrink the last character of the total size
        AbsoluteSizeSpan smallSize2 = new AbsoluteSizeSpan(11, true);
        // With the same label, this span covers index 8, the last character of the whole label.
        spannableText.setSpan(smallSize2, widgetText.length() - 1, widgetText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Construct preview layout
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.dg);

        // Apply used/total text
        remoteViews.setTextViewText(R.id.o5, spannableText);
        // Apply widget click intent
        remoteViews.setOnClickPendingIntent(R.id.o4, WidgetHelper.createLaunchIntent(context, WidgetHelper.WidgetType.JUNK_CLEAN));

        // Apply circular progressbar view to imageview
        remoteViews.setImageViewBitmap(R.id.o6, WidgetHelper.viewToBitmap(circleView));

        // Request preview update
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    // Launched when last widget is removed from homescreen.
    @Override
    public void onDisabled(Context context) {
        // Runs when the last instance goes, so hasActiveWidget stops counting this type.
        PreferenceStore.getInstance().setWidgetFlag(WidgetHelper.WidgetType.JUNK_CLEAN, false);
    }

    // Launched when first widget is added to homescreen
    @Override
    public void onEnabled(Context context) {

        // Runs only for the first placed instance: it records that a widget was added, logs the
        // analytics event, then sets this type's flag.
        PreferenceStore.getInstance().markWidgetEnabled();

        AnalyticsReporter.logPlainNamedEvent(ExtraKeys.JUNK_WIDGET_ADDED);

        PreferenceStore.getInstance().setWidgetFlag(WidgetHelper.WidgetType.JUNK_CLEAN, true);
    }

    // Receives broadcasts
    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget actions to onUpdate, onEnabled and
        // onDisabled, and the custom action is handled after it.
        super.onReceive(context, intent);

        CryptoKeys.getInstance().init(context);

        // JUNK_UPDATE_ACTION carries no data, so it only triggers a redraw from the current
        // storage figures.
        if (intent.getAction().equals(ExtraKeys.JUNK_UPDATE_ACTION)) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The broadcast carries no widget ids, so every placed instance of this provider is
            // looked up and redrawn.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, JunkCleanWidget.class));

            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    // Occurs on each existing widget with every widget update period.
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each id the platform passes gets the same full redraw as the custom broadcast.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
