/*
 * Entry point for taps on app notifications and notification-bar shortcuts. The static factories
 * build intents aimed at this activity, each marked by its own action and extra. onCreate decodes
 * that intent into a page key, logs analytics and forwards to SplashActivity, then finishes in the
 * same call. Reminder taps also cancel the matching reminder notification through
 * CleanReminderManager. createCleanIntent is the one factory that targets NotifyCleanListActivity
 * directly.
 */
package com.rennoren.cleaner.security.booster.boost.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashActivity;
import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanListActivity;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.StatusBarUtils;
import com.safedk.android.utils.Logger;

public class NotificationBarActionReceiverActivity extends Activity {

    /**
     * Builds the intent for a notification-bar or push button. The action argument goes into
     * EXTRA_BAR_ACTION, and onCreate matches it against its TOOLBAR_, PUSH_ and REMINDER_ keys.
     * Any other value leaves the page key empty.
     */
    public static Intent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, NotificationBarActionReceiverActivity.class);
        // NEW_TASK is needed because these intents are started from outside an activity, such as
        // from a notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ExtraKeys.ACTION_NOTIFICATION_BAR);
        intent.putExtra(ExtraKeys.EXTRA_BAR_ACTION, action);
        return intent;
    }

    /**
     * Builds a plain launch intent, which onCreate sends to the splash screen with PAGE_LAUNCH.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, NotificationBarActionReceiverActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ExtraKeys.ACTION_LAUNCH);
        return intent;
    }

    /**
     * The action argument is stored as EXTRA_FEATURE_TYPE, not as the intent action. onCreate
     * matches it against the TYPE_ keys.
     */
    public static Intent createExtraIntent(Context context, String action) {
        Intent intent = new Intent(context, NotificationBarActionReceiverActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ExtraKeys.ACTION_FEATURE);
        intent.putExtra(ExtraKeys.EXTRA_FEATURE_TYPE, action);
        return intent;
    }

    /**
     * Opens the notification cleaner's list, from the collected-notifications notification.
     */
    public static Intent createCleanIntent(Context context) {
        // This intent does not pass through this activity's onCreate, so none of its analytics or
        // splash routing applies.
        Intent intent = new Intent(context, NotifyCleanListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Tags the splash launch as coming from a notification and passes the page key along. It then
     * collapses the status bar so the shade closes over the opened screen.
     */
    private void startSplash(Context context, String intentAction) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(ExtraKeys.EXTRA_FROM, ExtraKeys.ACTION_NOTIFICATION);
        intent.putExtra(ExtraKeys.EXTRA_PAGE, intentAction);
        safedk_Context_startActivity(context, intent);
        StatusBarUtils.collapseStatusBar(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted as a screen view before any routing, so every launch is tracked whatever its
        // action.
        AnalyticsReporter.trackScreenView(this);
        String action = getIntent().getAction();
        // For feature shortcuts, valueType picks the page key and the analytics event. The
        // large-file and app-manager types log nothing here. The constants sit on the left of
        // equals, so a missing or unknown type matches nothing and the splash receives an empty
        // page.
        if (TextUtils.equals(action, ExtraKeys.ACTION_FEATURE)) {
            String valueType = getIntent().getStringExtra(ExtraKeys.EXTRA_FEATURE_TYPE);
            String source = "";
            if (ExtraKeys.TYPE_CLEAN.equals(valueType)) {
                source = ExtraKeys.PAGE_CLEAN;
                AnalyticsReporter.logContextEvent22();
            } else if (ExtraKeys.TYPE_PBS.equals(valueType)) {
                source = ExtraKeys.PAGE_PBS;
                AnalyticsReporter.logContextEvent24();
            } else if (ExtraKeys.TYPE_SAVING.equals(valueType)) {
                source = ExtraKeys.PAGE_SAVING;
                AnalyticsReporter.logContextEvent20();
            } else if (ExtraKeys.TYPE_LARGE_FILE.equals(valueType)) {
                source = ExtraKeys.PAGE_LARGE_FILE;
            } else if (ExtraKeys.TYPE_APP_MANAGER.equals(valueType)) {
                source = ExtraKeys.PAGE_APP_MANAGER;
            }
            startSplash(this, source);
        } else if (TextUtils.equals(action, ExtraKeys.ACTION_LAUNCH)) {
            startSplash(this, ExtraKeys.PAGE_LAUNCH);
        } else if (TextUtils.equals(action, ExtraKeys.ACTION_NOTIFICATION_BAR)) {
            // Bar, push and reminder keys each map to a page key. TOOLBAR_ keys log their own
            // event, while PUSH_ keys share one event that takes the key as its argument.
            // REMINDER_ keys also cancel the matching reminder notification before logging.
            String actionType = getIntent().getStringExtra(ExtraKeys.EXTRA_BAR_ACTION);
            //处理通知栏的跳转来源
            String source = "";
            if (actionType.equals(ExtraKeys.TOOLBAR_CLEAN)) {
                source = ExtraKeys.PAGE_CLEAN;
                AnalyticsReporter.logDeferredStringEvent13();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_PBS)) {
                source = ExtraKeys.PAGE_PBS;
                AnalyticsReporter.logDeferredStringEvent07();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_SAVING)) {
                source = ExtraKeys.PAGE_SAVING;
                AnalyticsReporter.logDeferredStringEvent05();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_CPU)) {
                source = ExtraKeys.PAGE_CPU;
                AnalyticsReporter.logDeferredStringEvent04();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_CLIPBOARD)) {
                source = ExtraKeys.PAGE_CLIPBOARD;
                AnalyticsReporter.logDeferredStringEvent01();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_CHARGE)) {
                source = ExtraKeys.PAGE_CHARGE;
                AnalyticsReporter.logDeferredStringEvent12();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_LARGE_FILE)) {
                source = ExtraKeys.PAGE_LARGE_FILE;
                AnalyticsReporter.logDeferredStringEvent03();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_APP_MANAGER)) {
                source = ExtraKeys.PAGE_APP_MANAGER;
                AnalyticsReporter.logDeferredStringEvent09();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_WIFI)) {
                source = ExtraKeys.PAGE_WIFI;
                AnalyticsReporter.logDeferredStringEvent06();
            } else if (actionType.equals(ExtraKeys.TOOLBAR_RESIDUAL))
            {
                source = ExtraKeys.PAGE_RESIDUAL;
                AnalyticsReporter.logDeferredStringEvent14();
            } else if (actionType.equals(ExtraKeys.PUSH_CLEAN)) {
                source = ExtraKeys.PAGE_CLEAN;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.PUSH_PBS)) {
                source = ExtraKeys.PAGE_PBS;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.PUSH_SAVING)) {
                source = ExtraKeys.PAGE_SAVING;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.PUSH_CPU))
            {
                source = ExtraKeys.PAGE_CPU;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.PUSH_CLIPBOARD))
            {
                source = ExtraKeys.PAGE_CLIPBOARD;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.PUSH_CHARGE))
            {
                source = ExtraKeys.PAGE_CHARGE;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.PUSH_LARGE_FILE))
            {
                source = ExtraKeys.PAGE_LARGE_FILE;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.PUSH_APP_MANAGER))
            {
                source = ExtraKeys.PAGE_APP_MANAGER;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.PUSH_WIFI))
            {
                source = ExtraKeys.PAGE_WIFI;
                AnalyticsReporter.logStringSessionEvent03(actionType);
            } else if (actionType.equals(ExtraKeys.REMINDER_CLEAN)) {
                source = ExtraKeys.PAGE_CLEAN;
                CleanReminderManager.getInstance().cancelClearNotification();
                AnalyticsReporter.logContextEvent55();
            } else if (actionType.equals(ExtraKeys.REMINDER_PBS)) {
                source = ExtraKeys.PAGE_PBS;
                CleanReminderManager.getInstance().cancelPbsNotification();
                AnalyticsReporter.logContextEvent19();
            } else if (actionType.equals(ExtraKeys.REMINDER_SAVING)) {
                source = ExtraKeys.PAGE_SAVING;
                CleanReminderManager.getInstance().cancelSavingNotification();
                AnalyticsReporter.logContextEvent14();
            } else if (actionType.equals(ExtraKeys.REMINDER_CPU)) {
                source = ExtraKeys.PAGE_CPU;
                CleanReminderManager.getInstance().cancelCcNotification();
                AnalyticsReporter.logContextEvent12();
            } else if (actionType.equals(ExtraKeys.REMINDER_CLIPBOARD)) {
                source = ExtraKeys.PAGE_CLIPBOARD;
                CleanReminderManager.getInstance().cancelClipboardNotification();
                AnalyticsReporter.logContextEvent03();
            } else if (actionType.equals(ExtraKeys.REMINDER_CHARGE)) {
                source = ExtraKeys.PAGE_CHARGE;
                CleanReminderManager.getInstance().cancelChargeNotification();
                AnalyticsReporter.logContextEvent43();
            } else if (actionType.equals(ExtraKeys.REMINDER_LARGE_FILE)) {
                source = ExtraKeys.PAGE_LARGE_FILE;
                CleanReminderManager.getInstance().cancelLargeFileNotification();
                AnalyticsReporter.logContextEvent07();
            } else if (actionType.equals(ExtraKeys.REMINDER_APP_MANAGER)) {
                source = ExtraKeys.PAGE_APP_MANAGER;
                CleanReminderManager.getInstance().cancelAppManagerNotification();
                AnalyticsReporter.logContextEvent29();
            } else if (actionType.equals(ExtraKeys.REMINDER_WIFI)) {
                source = ExtraKeys.PAGE_WIFI;
                CleanReminderManager.getInstance().cancelWifiTestNotification();
                AnalyticsReporter.logContextEvent17();
            } else if (actionType.equals(ExtraKeys.REMINDER_RESIDUAL)) {
                source = ExtraKeys.PAGE_RESIDUAL;
                CleanReminderManager.getInstance().cancelResidualNotification();
                AnalyticsReporter.logContextEvent56();
            }

            // Only recognised keys give a non-empty source. For those, a shared event is logged
            // with the raw key, and PreferenceStore records the notification click time. An
            // unrecognised key still opens the splash, with an empty page.
            if (!TextUtils.isEmpty(source)) {
                AnalyticsReporter.logDeferredStringEvent11(actionType);
                PreferenceStore.getInstance().setNotificationClickTime();
            }
            startSplash(this, source);
        }
        // Every action ends here, including unrecognised ones, so this routing activity never
        // stays on the back stack.
        finish();
    }

    /** 带 SafeDK 日志的 startActivity */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        // Logs the call through SafeDK's Logger, then starts the activity. A null intent is logged
        // but otherwise ignored.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
