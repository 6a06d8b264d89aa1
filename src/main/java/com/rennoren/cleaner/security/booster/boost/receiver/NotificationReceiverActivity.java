/*
 * Handles taps on scheduled notifications. createNotificationIntent packs a page key and the
 * notification's id into an intent aimed at this activity. onCreate logs analytics for the page,
 * cancels that notification by id, collapses the status bar and finishes. The update page passes
 * VersionUpdateTool's package name and update URL to AppUtils.openAppOrStore; every other page is
 * forwarded to SplashActivity with its key.
 */
package com.rennoren.cleaner.security.booster.boost.receiver;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashActivity;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.AppUtils;
import com.rennoren.cleaner.security.booster.boost.tools.StatusBarUtils;
import com.rennoren.cleaner.security.booster.boost.tools.VersionUpdateTool;
import com.safedk.android.utils.Logger;

public class NotificationReceiverActivity extends Activity {

    /**
     * notificationId has to be the id the notification was posted with, because onCreate cancels
     * by it. objectID becomes the page key.
     */
    public static Intent createNotificationIntent(Context context, String objectID, int notificationId) {
        Intent intent = new Intent(context, NotificationReceiverActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ExtraKeys.ACTION_NOTIFICATION);
        intent.putExtra(ExtraKeys.EXTRA_PAGE, objectID);
        intent.putExtra(ExtraKeys.EXTRA_NOTIFICATION_ID, notificationId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String intentAction = intent.getAction();
        // An intent with any other action does nothing except finish.
        if (TextUtils.equals(intentAction, ExtraKeys.ACTION_NOTIFICATION)) {
            String intentStr = intent.getStringExtra(ExtraKeys.EXTRA_PAGE);
            // Logged for every page key, before the per-page events below.
            AnalyticsReporter.logDeferredStringEvent08(intentStr);
            // If the extra is missing, the id defaults to 0 and cancel targets notification 0.
            int notifyId = intent.getIntExtra(ExtraKeys.EXTRA_NOTIFICATION_ID, 0);
            // The update branch cancels, collapses and finishes on its own, then returns, so it
            // never reaches the splash launch.
            if (ExtraKeys.PAGE_UPDATE.equals(intentStr)) {
                AnalyticsReporter.logTimeEvent05();
                AppUtils.openAppOrStore(this, VersionUpdateTool.getInstance().getUpdateInfo().packageName, VersionUpdateTool.getInstance().getUpdateInfo().updateUrl);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyId);
                StatusBarUtils.collapseStatusBar(this);
                finish();
                return;
            } else {
                // Known pages log their own time event. Unknown keys log nothing extra but are
                // still forwarded to the splash.
                if (ExtraKeys.PAGE_CLEAN.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent13();
                } else if (ExtraKeys.PAGE_SAVING.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent07();
                } else if (ExtraKeys.PAGE_PBS.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent19();
                } else if (ExtraKeys.PAGE_TIME_EVENT_16.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent16();
                } else if (ExtraKeys.PAGE_TIME_EVENT_01.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent01();
                } else if (ExtraKeys.PAGE_TIME_EVENT_11.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent11();
                } else if (ExtraKeys.PAGE_APP_MANAGER.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent03();
                } else if (ExtraKeys.PAGE_TIME_EVENT_09.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent09();
                } else if (ExtraKeys.PAGE_WIFI.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent23();
                } else if (ExtraKeys.PAGE_LARGE_FILE.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent14();
                } else if (ExtraKeys.PAGE_TIME_EVENT_21.equals(intentStr)) {
                    AnalyticsReporter.logTimeEvent21();
                }
                // The page key is passed through unchanged, so SplashActivity gets the same value
                // the notification was built with.
                Intent splashIntent = new Intent(this, SplashActivity.class);
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splashIntent.putExtra(ExtraKeys.EXTRA_FROM, ExtraKeys.ACTION_NOTIFICATION);
                splashIntent.putExtra(ExtraKeys.EXTRA_PAGE, intentStr);
                safedk_Activity_startActivity(this, splashIntent);
                // Cancelled after the splash is started, using the id from the intent.
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyId);
                StatusBarUtils.collapseStatusBar(this);
            }

        }
        finish();
    }

    /** 带 SafeDK 日志的 startActivity */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        // Logs the call, then starts the activity unless the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
