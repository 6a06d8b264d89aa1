/*
 * Widget page that lets the user pin the app's home screen widgets. Card taps call pinWidget,
 * which asks AppWidgetManager to pin the chosen widget where the launcher allows it, and otherwise
 * opens WidgetAddDialog. A receiver is registered in initView and unregistered in onDestroy. It
 * catches the broadcast that the launcher sends back through the PendingIntent after a successful
 * pin, and logs which widget was pinned. The a5o panel, opened by the dialog or the a5c view, is
 * closed first by back and exit. When that panel is closed, exit may first show an interstitial
 * ad.
 */
package com.rennoren.cleaner.security.booster.boost.module.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.widget.BatteryWidget;
import com.rennoren.cleaner.security.booster.boost.widget.JunkCleanWidget;
import com.rennoren.cleaner.security.booster.boost.widget.ToolSetWidget;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import dap.phone.junk.clean.booster.R;

public class WidgetActivity extends BaseActivity {

    /**
     * Created on first use by showAddDialog and reused after that.
     */
    private WidgetAddDialog addDialog;

    private AppWidgetManager appWidgetManager;

    /**
     * Shared with pinWidget, which sets awaitingPin before each pin request.
     */
    private AppWidgetBroadcastReceiver receiver;

    final void pinWidget(WidgetHelper.WidgetType widgetType) {
        // SDK_INT <= O sends API 26 and below to the dialog, as does a launcher that reports it
        // cannot pin. This path and the catch below both log logPinUnsupported.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O || !appWidgetManager.isRequestPinAppWidgetSupported()) {
            showAddDialog();
            AnalyticsReporter.logPinUnsupported();
            return;
        }
        try {
            Intent intent = new Intent(ExtraKeys.ACTION_WIDGET_PINNED);   // broadcast sent back once the widget is pinned
            switch (widgetType) {
                case JUNK_CLEAN:            //Pin Clean  Widget
                    // The receiver ignores broadcasts unless this flag is set, so it is raised
                    // before the request is made.
                    receiver.awaitingPin = true;
                    // The values 1, 3 and 4 sent here must match the cases in
                    // AppWidgetBroadcastReceiver.onReceive, which map them back to analytics keys.
                    intent.putExtra(ExtraKeys.EXTRA_WIDGET_TYPE, 1);
                    // Each type gets its own request code (ordinal + 1810), so each type gets its
                    // own PendingIntent. Two types sharing a code would, under
                    // FLAG_UPDATE_CURRENT, let the later request overwrite the earlier one's
                    // widget-type extra.
                    appWidgetManager.requestPinAppWidget(new ComponentName(this, JunkCleanWidget.class), null,
                            PendingIntent.getBroadcast(this, WidgetHelper.WidgetType.JUNK_CLEAN.ordinal() + 1810, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    break;
                case BATTERY_SAVE:          //Pin Battery Widget
                    receiver.awaitingPin = true;
                    intent.putExtra(ExtraKeys.EXTRA_WIDGET_TYPE, 3);
                    appWidgetManager.requestPinAppWidget(new ComponentName(this, BatteryWidget.class), null,
                            PendingIntent.getBroadcast(this, WidgetHelper.WidgetType.BATTERY_SAVE.ordinal() + 1810, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    break;
                case TOOL_SET:              //Pin Toolset widget
                    receiver.awaitingPin = true;
                    intent.putExtra(ExtraKeys.EXTRA_WIDGET_TYPE, 4);
                    appWidgetManager.requestPinAppWidget(new ComponentName(this, ToolSetWidget.class), null,
                            PendingIntent.getBroadcast(this, WidgetHelper.WidgetType.TOOL_SET.ordinal() + 1810, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    break;
                // Any other type does nothing: no pin request, no dialog and no log.
                default:
                    break;
            }

        } catch (Exception e) {
            // Any exception thrown while building the PendingIntent or requesting the pin takes
            // the same fallback as the unsupported path.
            showAddDialog();
            AnalyticsReporter.logPinUnsupported();
        }

    }

    private void showAddDialog() {
        if (addDialog == null) {
            // The confirm callback shows the a5o panel and logs the guide event, the same as
            // AddWidgetClickListener does.
            addDialog = new WidgetAddDialog(this, () -> {
                findViewById(R.id.a5o).setVisibility(View.VISIBLE);
                AnalyticsReporter.logAddGuideShown();

            });
        }
        addDialog.show();
    }

    @Override
    protected void onExit() {
        if (findViewById(R.id.a5o).getVisibility() == View.VISIBLE) {
            findViewById(R.id.a5o).setVisibility(View.INVISIBLE);
        } else {
            // A true return means the ad is showing, and leaving waits for onAdDismissed. A false
            // return means no ad was shown, so super.onExit runs right away.
            if (!AdUtils.showInterstitialAd(this, AdConfig.WIDGET_PLACEMENT, new AdUtils.AdLoadCallback(AdConfig.WIDGET_PLACEMENT) {
                @Override
                public void onAdDismissed(AdWaterfall adWaterfall, String topOnId, String tdAdSourceId) {
                    super.onAdDismissed(adWaterfall, topOnId, tdAdSourceId);
                    // WidgetActivity.super calls BaseActivity's onExit for this activity, not a
                    // method of the anonymous callback.
                    WidgetActivity.super.onExit();
                }
            })) {
                super.onExit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the guide panel first, the same way onExit does.
        if (findViewById(R.id.a5o).getVisibility() == View.VISIBLE) {
            findViewById(R.id.a5o).setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, for example if initView did not run. The catch swallows it so
            // super.onDestroy still runs.
            unregisterReceiver(receiver);
        } catch (Exception ignore) {
        }

        super.onDestroy();
    }

    @Override
    protected void initView(Bundle bundle) {
        // Must be set before pinWidget can run, since pinWidget calls it directly. The click
        // listeners that lead to pinWidget are attached further down in this method.
        appWidgetManager = AppWidgetManager.getInstance(this);

        setToolbarTitle(R.string.u6);      //set title

        // register the receiver for the pin callback broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ExtraKeys.ACTION_WIDGET_PINNED);
        receiver = new AppWidgetBroadcastReceiver();
        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the page. The callback comes through the app's own PendingIntent, so on
        // Android 13 and later the receiver need not be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }

        ((TextView) findViewById(R.id.a5s).findViewById(R.id.a59)).setText(R.string.to);
        ((ImageView) findViewById(R.id.a5s).findViewById(R.id.a5_)).setImageResource(R.drawable.q_);

        ((ImageView) findViewById(R.id.a5p).findViewById(R.id.a5_)).setImageResource(R.drawable.q6);

        // Each card's a53 child gets its own listener; pinWidget is reached only through these two
        // listeners.
        findViewById(R.id.a5s).findViewById(R.id.a53).setOnClickListener(new ToolSetClickListener(this));
        findViewById(R.id.a5p).findViewById(R.id.a53).setOnClickListener(new JunkCleanClickListener(this));

        findViewById(R.id.a5c).setOnClickListener(new AddWidgetClickListener(this));

        ((TextView) findViewById(R.id.a5n).findViewById(R.id.a56)).setText("2");
        ((TextView) findViewById(R.id.a5n).findViewById(R.id.a57)).setText(getString(R.string.tt));
        ((TextView) findViewById(R.id.a5n).findViewById(R.id.a54)).setText(getString(R.string.ts));
        ((ImageView) findViewById(R.id.a5n).findViewById(R.id.a55)).setImageResource(R.drawable.pz);


        AdUtils.showAdIfEligible(this, AdConfig.WIDGET_PLACEMENT);
        setPageKey(ExtraKeys.WIDGET_PAGE);
        AnalyticsReporter.logWidgetPageOpened(getIntent().getStringExtra(ExtraKeys.EXTRA_SOURCE));
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bu;
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    /**
     * Static nested class, so it holds no reference to the activity; its only state is
     * awaitingPin.
     */
    public static class AppWidgetBroadcastReceiver extends BroadcastReceiver {
        public boolean awaitingPin = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no pin is pending are ignored.
            if (awaitingPin) {
                if (intent.getAction().equals(ExtraKeys.ACTION_WIDGET_PINNED)) {
                    switch (intent.getIntExtra(
                            ExtraKeys.EXTRA_WIDGET_TYPE,
                            -1)) {
                        case 1:
                            AnalyticsReporter.logWidgetPinned(ExtraKeys.WIDGET_JUNK_CLEAN);
                            break;
                        case 2:
                            AnalyticsReporter.logWidgetPinned(ExtraKeys.WIDGET_TYPE_2);
                            break;
                        case 3:
                            AnalyticsReporter.logWidgetPinned(ExtraKeys.WIDGET_BATTERY);
                            break;
                        case 4:
                            AnalyticsReporter.logWidgetPinned(ExtraKeys.WIDGET_TOOL_SET);
                            break;
                    }
                    // The flag is cleared after one matching broadcast, whatever type it carries,
                    // so each request logs at most one pin. A missing type reads as -1, which logs
                    // nothing but still clears the flag.
                    awaitingPin = false;
                }

            }

        }
    }
}
