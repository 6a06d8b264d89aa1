package com.rennoren.cleaner.security.booster.boost.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.event.PowerDisconnectedEvent;
import com.rennoren.cleaner.security.booster.boost.event.UserPresentEvent;
import com.rennoren.cleaner.security.booster.boost.event.WifiLostEvent;
import com.rennoren.cleaner.security.booster.boost.event.WifiConnectedEvent;
import com.rennoren.cleaner.security.booster.boost.event.PowerConnectedEvent;
import com.rennoren.cleaner.security.booster.boost.manager.AppOpenManager;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.manager.NotificationViewFactory;
import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerVM;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.AppManagerNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.CCNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.ChargeNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.ClearNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.ClipboardNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.LargeFileNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.PBSNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.ResidualNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.SavingNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.WifiTestNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.pbs.PBSVM;
import com.rennoren.cleaner.security.booster.boost.settings.HourWindow;
import com.rennoren.cleaner.security.booster.boost.tools.AppUtils;
import com.rennoren.cleaner.security.booster.boost.tools.SizeFormatter;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * Starts the reminder popups of module/notification_activity, each with a paired notification
 * that the popup cancels: charge on power connected, Wi-Fi test on Wi-Fi connected, residual files
 * after an app is removed, and the others in turn on the timed checks (unlock and
 * refreshNotifications). A popup starts only inside the remote hour window and at least the
 * reminder interval after the last popup was shown (onTimeSync).
 */
public class CleanReminderManager {
    /** Popup kinds; the ordinal picks the paired notification id (200 + ordinal). */
    private enum Popup {
        CLEAR(ClearNotificationActivity.class, R.string.bg_popup_clear),
        PBS(PBSNotificationActivity.class, R.string.bg_popup_pbs),
        SAVING(SavingNotificationActivity.class, R.string.bg_popup_saving),
        CC(CCNotificationActivity.class, R.string.bg_popup_cc),
        CLIPBOARD(ClipboardNotificationActivity.class, R.string.bg_popup_clipboard),
        LARGE_FILE(LargeFileNotificationActivity.class, R.string.bg_popup_large_file),
        APP_MANAGER(AppManagerNotificationActivity.class, R.string.bg_popup_app_manager),
        CHARGE(ChargeNotificationActivity.class, R.string.bg_popup_charge),
        WIFI_TEST(WifiTestNotificationActivity.class, R.string.bg_popup_wifi_test),
        RESIDUAL(ResidualNotificationActivity.class, R.string.bg_popup_residual);

        final Class<?> activity;
        final int text;

        Popup(Class<?> activity, int text) {
            this.activity = activity;
            this.text = text;
        }
    }

    /** Where the popup window sits: 1 top, 2 center, anything else bottom. */
    public static class Status {
        private int mode;

        public int getMode() {
            return mode;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static volatile CleanReminderManager instance;
    private final Context context;
    private final Status currentStatus = new Status();
    private HourWindow hourWindow = new HourWindow(null);
    private long lastShowTime;
    /** The timed checks go round the list, starting after the last one shown. */
    private int nextTimed;
    /** Bytes left behind by the last removed app (residual popup, system-cache item). */
    private long residualSize;
    /**
     * Null until the first Wi-Fi event, which is the sticky state delivered when the receiver is
     * registered, not a new connection.
     */
    private Boolean wifiConnected;

    private CleanReminderManager() {
        context = RennoRenApplication.getInstance();
    }

    public static CleanReminderManager getInstance() {
        if (instance == null) {
            synchronized (CleanReminderManager.class) {
                if (instance == null) {
                    instance = new CleanReminderManager();
                }
            }
        }
        return instance;
    }

    /** Subscribes to the system events and listens for removed apps. Main process, once. */
    public void register() {
        refreshSettings();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && intent.getData() != null) {
                    onPackageRemoved(intent.getData().getSchemeSpecificPart());
                }
            }
        }, filter);
    }

    /** Re-reads the remote hour window ("start,end"; all day when absent). */
    public static void refreshSettings() {
        getInstance().hourWindow = new HourWindow(RemoteConfig.getInstance().getStringConfig().value);
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    /** Called by a popup when it shows; the interval to the next popup counts from here. */
    public void onTimeSync(long time) {
        lastShowTime = time;
    }

    public long getScanTime() {
        return residualSize;
    }

    public String getSizeText() {
        return SizeFormatter.formatBytesOneDecimal(residualSize);
    }

    /**
     * Timed check: shows the next popup whose condition holds. force skips the interval (not the
     * hour window).
     */
    public void refreshNotifications(boolean force) {
        Popup[] timed = {Popup.CLEAR, Popup.PBS, Popup.SAVING, Popup.CC, Popup.CLIPBOARD,
                Popup.LARGE_FILE, Popup.APP_MANAGER};
        if (!canShow(force)) {
            return;
        }
        for (int i = 0; i < timed.length; i++) {
            int index = (nextTimed + i) % timed.length;
            if (isDue(timed[index])) {
                nextTimed = index + 1;
                show(timed[index]);
                return;
            }
        }
    }

    private boolean isDue(Popup popup) {
        BoostStatusManager status = BoostStatusManager.getInstance();
        switch (popup) {
            case CLEAR:
                return status.hasJunk();
            case PBS:
                return status.isPbsEnabled() && !PBSVM.isRecentlyBoosted();
            case SAVING:
                return status.isRamBoostEnabled() && status.isOptimizable();
            case CC:
                // 1800000 ms: not within 30 minutes of the last cooling.
                return System.currentTimeMillis() - PreferenceStore.getInstance().getLastCoolTime() > 1800000L;
            case CLIPBOARD:
                return ClipboardManagerVM.hasClipboardText();
            default:
                return true;
        }
    }

    /** Popups show only while no screen of the app is in front and the screen is on. */
    private boolean canShow(boolean force) {
        long now = System.currentTimeMillis();
        return hourWindow.isInWindow(now)
                && AppOpenManager.getInstance(RennoRenApplication.getInstance()).getResumedCount() <= 0
                && AppUtils.isScreenOn()
                && (force || Math.abs(now - lastShowTime) >= RemoteConfig.getInstance().getIntervalMillis());
    }

    /** Posts the paired notification (full-screen intent to the popup) and starts the popup. */
    private void show(Popup popup) {
        currentStatus.mode = RemoteConfig.getInstance().getHomeDialogPicker().pick();
        Intent intent = new Intent(context, popup.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 200 + popup.ordinal(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        CharSequence text = context.getString(popup.text);
        RemoteViews views = new NotificationViewFactory().buildRemoteViews(context, null, text,
                context.getString(R.string.bg_popup_open), R.drawable.kt, false);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ExtraKeys.REMINDER_CHANNEL_ID)
                .setSmallIcon(R.drawable.kt)
                .setContentText(text)
                .setCustomContentView(views)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(200 + popup.ordinal(), builder.build());
        }
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            // A refused background start leaves the full-screen intent of the notification.
        }
    }

    private void cancel(Popup popup) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(200 + popup.ordinal());
        }
    }

    private void onPackageRemoved(String packageName) {
        File root = Environment.getExternalStorageDirectory();
        long size = sizeOf(new File(root, "Android/data/" + packageName))
                + sizeOf(new File(root, "Android/obb/" + packageName));
        if (size > 0) {
            residualSize = size;
            if (canShow(true) && PreferenceStore.getInstance().isResidualNotificationEnabled()) {
                show(Popup.RESIDUAL);
            }
        }
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerConnected(PowerConnectedEvent event) {
        if (canShow(false)) {
            show(Popup.CHARGE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerDisconnected(PowerDisconnectedEvent event) {
        cancelChargeNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConnected(WifiConnectedEvent event) {
        boolean connecting = Boolean.FALSE.equals(wifiConnected);
        wifiConnected = true;
        if (connecting && canShow(false)) {
            show(Popup.WIFI_TEST);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiLost(WifiLostEvent event) {
        wifiConnected = false;
        cancelWifiTestNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPresent(UserPresentEvent event) {
        refreshNotifications(false);
    }

    public void cancelClearNotification() {
        cancel(Popup.CLEAR);
    }

    public void cancelPbsNotification() {
        cancel(Popup.PBS);
    }

    public void cancelSavingNotification() {
        cancel(Popup.SAVING);
    }

    public void cancelCcNotification() {
        cancel(Popup.CC);
    }

    public void cancelClipboardNotification() {
        cancel(Popup.CLIPBOARD);
    }

    public void cancelChargeNotification() {
        cancel(Popup.CHARGE);
    }

    public void cancelLargeFileNotification() {
        cancel(Popup.LARGE_FILE);
    }

    public void cancelAppManagerNotification() {
        cancel(Popup.APP_MANAGER);
    }

    public void cancelWifiTestNotification() {
        cancel(Popup.WIFI_TEST);
    }

    public void cancelResidualNotification() {
        cancel(Popup.RESIDUAL);
    }
}
