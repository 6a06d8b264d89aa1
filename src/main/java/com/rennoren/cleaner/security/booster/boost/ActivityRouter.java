package com.rennoren.cleaner.security.booster.boost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockLockedListActivity;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSecurityQuestionActivity;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockSetPasswordActivity;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockStartActivity;
import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity;
import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerActivity;
import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardPreviewActivity;
import com.rennoren.cleaner.security.booster.boost.module.cooler.CCActivity;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;
import com.rennoren.cleaner.security.booster.boost.module.large_file.LargeFileActivity;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashScanActivity;
import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanGuideActivity;
import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanSettingActivity;
import com.rennoren.cleaner.security.booster.boost.module.pbs.PBSActivity;
import com.rennoren.cleaner.security.booster.boost.module.power_saving.ComsumeOptiActivity;
import com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyGalleryActivity;
import com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacySelectFileActivity;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultGuidActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.privacy_policy.PrivacyPolicyActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.settings.SettingsActivity;
import com.rennoren.cleaner.security.booster.boost.module.speed_test.SpeedTestActivity;
import com.rennoren.cleaner.security.booster.boost.module.widget.WidgetActivity;

import java.util.ArrayList;

/**
 * Opens each screen with the extras that screen reads.
 */
public final class ActivityRouter {
    private ActivityRouter() {
    }

    /** Home, carrying on the extras of the intent that reached the caller (page, source...). */
    public static void openMain(Activity activity, Intent source) {
        activity.startActivity(withExtras(new Intent(activity, HomeActivity.class), source));
    }

    /** The splash-scan teaser, carrying on the caller's extras for the home screen after it. */
    public static void openAlternateMain(Activity activity, Intent source) {
        activity.startActivity(withExtras(new Intent(activity, SplashScanActivity.class), source));
    }

    private static Intent withExtras(Intent intent, Intent source) {
        if (source != null && source.getExtras() != null) {
            intent.putExtras(source.getExtras());
        }
        return intent;
    }

    /** The junk cleaner, started at once or not. */
    public static void openDefaultScan(Activity activity, boolean autoStart) {
        activity.startActivity(new Intent(activity, JunkCleanerActivity.class)
                .putExtra(ExtraKeys.KEY_AUTO_START, autoStart));
    }

    /** The junk cleaner including the system cache, which needs storage access. */
    public static void openAlternateScan(Activity activity, boolean autoStart) {
        activity.startActivity(new Intent(activity, JunkCleanerActivity.class)
                .putExtra(ExtraKeys.KEY_AUTO_START, autoStart)
                .putExtra(ExtraKeys.KEY_INCLUDE_SYSTEM_CACHE, true));
    }

    /** The privacy policy page. */
    public static void openFromGuide(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    /** Settings, from a popup outside any task of the app. */
    public static void route(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The result page of a feature: type 1000-1006 and the figure it shows. */
    public static void openResult(Activity activity, int type, long value, boolean showAdOnStart) {
        openResult(activity, type, value, showAdOnStart, false);
    }

    public static void openResult(Activity activity, int type, long value, boolean showAdOnStart, boolean fromShortcut) {
        activity.startActivity(new Intent(activity, ResultActivity.class)
                .putExtra(ExtraKeys.EXTRA_RESULT_TYPE, type)
                .putExtra(ExtraKeys.EXTRA_RESULT_VALUE, value)
                .putExtra(ExtraKeys.SHOW_AD_ON_START, showAdOnStart)
                .putExtra(ExtraKeys.EXTRA_FROM_SHORTCUT, fromShortcut));
    }

    /** The guide cards after a result page. */
    public static void routeForResult(Activity activity, ArrayList<Integer> cards, int source, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ResultGuidActivity.class)
                .putIntegerArrayListExtra(ExtraKeys.CARD_LIST, cards)
                .putExtra(ExtraKeys.SOURCE, source), requestCode);
    }

    // The guide cards' targets, by card type 1001-1011.

    public static void openPage1(Activity activity) {
        activity.startActivity(new Intent(activity, JunkCleanerActivity.class));
    }

    public static void openPage2(Activity activity) {
        activity.startActivity(new Intent(activity, PBSActivity.class));
    }

    public static void openPage3(Activity activity) {
        activity.startActivity(new Intent(activity, ComsumeOptiActivity.class));
    }

    public static void openPage4(Activity activity) {
        activity.startActivity(new Intent(activity, NotifyCleanGuideActivity.class));
    }

    public static void openPage6(Activity activity) {
        activity.startActivity(new Intent(activity, CCActivity.class));
    }

    public static void openPage7(Activity activity) {
        activity.startActivity(new Intent(activity, ClipboardManagerActivity.class));
    }

    public static void openPage8(Activity activity) {
        activity.startActivity(new Intent(activity, LargeFileActivity.class));
    }

    public static void openPage9(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyGalleryActivity.class));
    }

    public static void openPage10(Activity activity) {
        activity.startActivity(new Intent(activity, AppLockStartActivity.class));
    }

    public static void openPage11(Activity activity) {
        activity.startActivity(new Intent(activity, SpeedTestActivity.class));
    }

    /** The widget page, with where it was opened from. */
    public static void openWithSource(Activity activity, String source) {
        activity.startActivity(new Intent(activity, WidgetActivity.class).putExtra(ExtraKeys.EXTRA_SOURCE, source));
    }

    public static void openClipboardPreview(Activity activity, String text) {
        activity.startActivity(new Intent(activity, ClipboardPreviewActivity.class).putExtra(ExtraKeys.KEY_TEXT, text));
    }

    /** Notification cleaner settings from its list, which back returns to with the same launch flag. */
    public static void openNotifyCleanSetting(Activity activity) {
        activity.startActivity(new Intent(activity, NotifyCleanSettingActivity.class)
                .putExtra(ExtraKeys.EXTRA_OPENED_FROM_LIST, true)
                .putExtra(ExtraKeys.EXTRA_LAUNCH_FLAG, activity.getIntent().getBooleanExtra(ExtraKeys.EXTRA_LAUNCH_FLAG, false)));
    }

    /** The privacy vault's picker for "privacy_select_image_type" or "privacy_select_video_type". */
    public static void open(Context context, String type) {
        context.startActivity(PrivacySelectFileActivity.newIntent(context, type));
    }

    /** The app lock's list of locked apps. */
    public static void openHome(Activity activity) {
        activity.startActivity(new Intent(activity, AppLockLockedListActivity.class));
    }

    /** The app lock's password screen, for its result. */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AppLockSetPasswordActivity.class), requestCode);
    }

    /** The security question in the given mode (270361 set, 270374 verify), for its result. */
    public static void startForResultWithCode(Activity activity, int mode, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AppLockSecurityQuestionActivity.class)
                .putExtra(ExtraKeys.EXTRA_QUESTION_MODE, mode), requestCode);
    }

    /**
     * The security question as a reset: once answered it goes on to a new password itself. From a
     * context outside an activity, or with a negative request code, no result comes back.
     */
    public static void start(Context context, int mode, int requestCode) {
        Intent intent = new Intent(context, AppLockSecurityQuestionActivity.class)
                .putExtra(ExtraKeys.EXTRA_QUESTION_MODE, mode)
                .putExtra(ExtraKeys.EXTRA_IS_RESET, true);
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
