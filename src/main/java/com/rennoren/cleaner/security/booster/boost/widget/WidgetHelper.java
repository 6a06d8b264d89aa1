/*
 * Shared support for the widget providers. It builds tap intents that open SplashActivity tagged
 * with a widget type, turns inflated views into bitmaps for RemoteViews, maps levels to tint
 * colours and holds the system receivers that drive refreshes. A single instance comes from
 * getInstance, and register must run with a context before getBatteryReceiver or getWidgetUpdater
 * return non-null. After register, battery-level changes go to BatteryWidget and each time tick
 * goes to ToolSetWidget as explicit broadcasts, while JunkCleanWidget is asked to redraw once. It
 * also works out from RemoteConfig and PreferenceStore whether a reminder or prompt may show and
 * whether any widget flag is set.
 */
package com.rennoren.cleaner.security.booster.boost.widget;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashActivity;
import com.rennoren.cleaner.security.booster.boost.settings.PollConfig;
import com.rennoren.cleaner.security.booster.boost.tools.SystemStatusUtils;

import dap.phone.junk.clean.booster.R;

public class WidgetHelper {

    /**
     * The ordinals feed the PendingIntent request codes in createLaunchIntent, so inserting or
     * reordering constants changes those codes.
     */
    public enum WidgetType {
        JUNK_CLEAN,
        BATTERY_SAVE,
        CC,
        TOOL_SET,
        HOME,
        TOOL_SET_JUNK_CLEAN,
        TOOL_SET_BATTERY_SAVE,
        PBS
    }

    public static PendingIntent createLaunchIntent(Context context, WidgetType widgetType) {

        Intent launcher = new Intent(context, SplashActivity.class);
        // NEW_TASK is set because the activity is started from a widget tap, outside any activity
        // context.
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.putExtra(ExtraKeys.EXTRA_LAUNCH_SOURCE, ExtraKeys.SOURCE_WIDGET);
        launcher.putExtra(ExtraKeys.EXTRA_WIDGET_TYPE, widgetType);

        // The request code is 1901 plus the ordinal, so BATTERY_SAVE gets 1902 and PBS gets 1908.
        // The launch intents differ only in their extras, which PendingIntent matching ignores, so
        // a shared code would make FLAG_UPDATE_CURRENT overwrite one type's extras with another's.
        return PendingIntent.getActivity(context, widgetType.ordinal() + 1901, launcher,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static Bitmap viewToBitmap(View view) {

        if (view == null) {
            return null;
        }

        // An UNSPECIFIED spec with size 0 lets the view take its own preferred size, and it is
        // then laid out at exactly that size before drawing. A null view returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        // The returned bitmap belongs to this view's drawing cache.
        return view.getDrawingCache();
    }

    private static class SingletonHolder {
        /**
         * The instance is created on the first getInstance call, when the holder class is
         * initialised.
         */
        private static final WidgetHelper INSTANCE = new WidgetHelper();
    }

    public static WidgetHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isReminderAllowed(final boolean enabledCheck) {

        // When enabledCheck is true the remote reminder flag must also be on. The final test
        // passes only while the reminder has never been shown.
        if (enabledCheck && !RemoteConfig.getInstance().isReminderEnabled()) {
            return false;
        }

        if (!RemoteConfig.getInstance().isPromptEnabled()) {
            return false;
        }

        if (PreferenceStore.getInstance().isPromptBlocked()) {
            return false;
        }

        return PreferenceStore.getInstance().getReminderShownCount() < 1;
    }

    public boolean isPromptDue(final boolean testMode) {

        if (testMode) {
            return false;
        }

        // The prompt is due only when the remote config is enabled, the prompt is not blocked, the
        // shown count is below maxCount and the interval has elapsed. When testMode is true the
        // answer is always false.
        final PollConfig config = RemoteConfig.getInstance().getPremiumPollConfig();

        if (!config.enabled) {
            return false;
        }

        if (PreferenceStore.getInstance().isPromptBlocked()) {
            return false;
        }

        if (PreferenceStore.getInstance().getPromptShownCount() >= config.maxCount) {
            return false;
        }

        final long elapsed = System.currentTimeMillis() - PreferenceStore.getInstance().getLastPromptTime();

        // For example, with an interval of 86,400,000 ms and a last prompt 3,600,000 ms ago, this
        // returns false.
        return elapsed >= config.intervalMillis;
    }

    private TimeBroadcast timeReceiver;
    private BatteryBroadcast batteryReceiver;
    private WidgetUpdater widgetUpdater;

    public BatteryBroadcast getBatteryReceiver() {
        return batteryReceiver;
    }

    public WidgetUpdater getWidgetUpdater() {
        return widgetUpdater;
    }

    /**
     * Only the JUNK_CLEAN, TOOL_SET, CC and BATTERY_SAVE flags are checked, and any one of them
     * set makes the result true. These flags are written by the providers' onEnabled and
     * onDisabled.
     */
    public boolean hasActiveWidget() {

        if (PreferenceStore.getInstance().getWidgetFlag(WidgetType.JUNK_CLEAN)) {
            return true;
        }

        if (PreferenceStore.getInstance().getWidgetFlag(WidgetType.TOOL_SET)) {
            return true;
        }

        if (PreferenceStore.getInstance().getWidgetFlag(WidgetType.CC)) {
            return true;
        }

        if (PreferenceStore.getInstance().getWidgetFlag(WidgetType.BATTERY_SAVE)) {
            return true;
        }

        return false;
    }

    public void register(Context context) {

        // Register battery changed receiver
        batteryReceiver = new BatteryBroadcast();
        // These receivers are registered through the context. ACTION_TIME_TICK is delivered only
        // to receivers registered this way, and the sticky ACTION_BATTERY_CHANGED reaches the new
        // receiver right after registration.
        context.registerReceiver(batteryReceiver, BatteryBroadcast.batteryFilter());

        // Register time tick receiver
        timeReceiver = new TimeBroadcast();
        context.registerReceiver(timeReceiver, TimeBroadcast.timeFilter());

        // Create Widget Updater
        widgetUpdater = new WidgetUpdater();
        // Nothing system-driven triggers the storage widget here, so one redraw is requested at
        // registration.
        widgetUpdater.requestJunkCleanUpdate(context);
    }

    private WidgetHelper() {}

    public static class WidgetUpdater {

        public void requestJunkCleanUpdate(Context context) {

            Intent request = new Intent(ExtraKeys.JUNK_UPDATE_ACTION);
            // The explicit component means only JunkCleanWidget receives this broadcast.
            request.setComponent(new ComponentName(context, JunkCleanWidget.class));
            context.sendBroadcast(request);
        }
    }

    public static class TimeBroadcast extends BroadcastReceiver {

        public static IntentFilter timeFilter() {
            return new IntentFilter(Intent.ACTION_TIME_TICK);
        }

        public void sendToolSetUpdate(Context context) {

            Intent request = new Intent(ExtraKeys.TOOL_SET_UPDATE_ACTION);
            request.setComponent(new ComponentName(context, ToolSetWidget.class));
            context.sendBroadcast(request);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                // Each system tick, about once a minute, becomes an explicit update request to
                // ToolSetWidget.
                sendToolSetUpdate(context);
            }
        }
    }

    public static class BatteryBroadcast extends BroadcastReceiver {

        public static IntentFilter batteryFilter() {
            return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        }

        public int scale;
        public int level;
        public int cachedLevel;

        public BatteryBroadcast() {
            // The level is seeded here, so the first sticky delivery with an unchanged level
            // forwards nothing.
            this.level = SystemStatusUtils.getBatteryLevel(RennoRenApplication.getInstance());
        }

        public void setLevel(final int level) {
            if (this.cachedLevel != level) {
                this.cachedLevel = level;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {

                final int cached = this.level;

                this.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Both extras default to 100 when absent, and the level is forwarded as reported,
                // alongside the scale.
                this.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);

                // Only real changes are forwarded. For example, going from 57 to 56 sends one
                // broadcast to BatteryWidget, while repeated deliveries at 56 send none.
                if (cached != this.level) {

                    Intent request = new Intent(ExtraKeys.BATTERY_UPDATE_ACTION);
                    request.putExtra(ExtraKeys.EXTRA_SCALE, this.scale);
                    request.putExtra(ExtraKeys.EXTRA_LEVEL, this.level);
                    request.setComponent(new ComponentName(context, BatteryWidget.class));
                    context.sendBroadcast(request);
                }
            }
        }
    }

    /**
     * A higher battery level gets jh: 80 and above maps to jh, 20 to 79 to jg and below 20 to jf.
     */
    public int getBatteryTintColor(int batteryLevel) {

        // Change color per battery level
        if (batteryLevel >= 80) {
            return R.color.jh;

        } else if (batteryLevel >= 20) {
            return R.color.jg;

        } else {
            return R.color.jf;
        }
    }

    /**
     * The same three colours are used in reverse: 90% and above maps to jf, 70 to 89 to jg and
     * below 70 to jh.
     */
    public int getJunkTintColor(int junkLevel) {

        // Change color per used space
        if (junkLevel >= 90) {
            return R.color.jf;

        } else if (junkLevel >= 70) {
            return R.color.jg;

        } else {
            return R.color.jh;
        }
    }
}
