/*
 * Decides whether to offer an update dialog and shows it. The singleton holds a DialogConfig and
 * an UpdateInfo read from RemoteConfig, and refreshConfig replaces them when a new config loads.
 * tryShow runs its checks in order: no dialog already showing on the activity, an eligible screen,
 * config enabled, due, and an update needed. It then schedules ShowDialog 700 ms later and returns
 * true. When the dialog appears, an event is logged and the current time is recorded through
 * PreferenceStore.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashActivity;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashScanActivity;
import com.rennoren.cleaner.security.booster.boost.module.notification_activity.BaseNotificationActivity;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;
import com.rennoren.cleaner.security.booster.boost.settings.DialogConfig;
import com.rennoren.cleaner.security.booster.boost.settings.UpdateInfo;

import dap.phone.junk.clean.booster.R;

import java.util.Calendar;

public class VersionUpdateTool {

    /**
     * refreshConfig swaps both fields. A dialog already scheduled keeps the objects it was given.
     */
    private DialogConfig config;
    private UpdateInfo updateInfo;

    private VersionUpdateTool() {
        config = RemoteConfig.getInstance().getDialogConfig();
        updateInfo = RemoteConfig.getInstance().getUpdateInfo();
    }

    public static VersionUpdateTool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private boolean isEligibleActivity(Activity activity) {
        // instanceof also excludes subclasses of these notification, guide, splash, splash-scan
        // and result screens.
        return !(activity instanceof BaseNotificationActivity)
                && !(activity instanceof GuideActivity)
                && !(activity instanceof SplashActivity)
                && !(activity instanceof SplashScanActivity)
                && !(activity instanceof ResultActivity);
    }

    private boolean isDue(DialogConfig config) {
        // showAlt skips the count and interval limits, so the dialog is offered on every eligible
        // tryShow.
        if (config.showAlt) {
            return true;
        }
        // Once the count reaches maxCount, the dialog is never due again unless showAlt is set;
        // with maxCount 3, a count of 3 returns false.
        if (PreferenceStore.getInstance().getCountIfActive5() >= config.maxCount) {
            return false;
        }
        long lastTimestamp = PreferenceStore.getInstance().getLong20();
        long now = System.currentTimeMillis();
        // Example: with intervalMillis 86,400,000 and the stored time 90,000,000 ms ago, the
        // difference exceeds the interval, so the dialog is due.
        return now - lastTimestamp >= config.intervalMillis;
    }

    public static void refreshConfig(){
        // Reading SingletonHolder.INSTANCE creates the instance if it does not exist yet, so after
        // this call both fields match RemoteConfig's current values.
        if (null != SingletonHolder.INSTANCE) {
            SingletonHolder.INSTANCE.config = RemoteConfig.getInstance().getDialogConfig();
            SingletonHolder.INSTANCE.updateInfo = RemoteConfig.getInstance().getUpdateInfo();
        }
    }

    private void showDelayed(BaseActivity activity, DialogConfig config, UpdateInfo updateInfo, UpdateCallback callback) {
        // Checks made in tryShow are not repeated after the 700 ms delay; only an activity that has
        // finished or been destroyed meanwhile gets no dialog. The dialog is stored on the activity
        // so a later tryShow refuses a second one while it shows.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.currentDialog = new ShowDialog(activity, config, updateInfo, callback);
            activity.currentDialog.show();
            AnalyticsReporter.logPlainEvent81();
            PreferenceStore.getInstance().recordEvent14(System.currentTimeMillis());
        }, 700);
    }

    public boolean tryShow(BaseActivity activity, UpdateCallback callback) {
        // Only a dialog that is still showing blocks a new one; a dismissed dialog left in the
        // field does not.
        if (null != activity.currentDialog && activity.currentDialog.isShowing()) {
            return false;
        }
        if (!isEligibleActivity(activity)) {
            return false;
        }
        if (!config.enabled) {
            return false;
        }
        if (!isDue(config)) {
            return false;
        }

        if (!updateInfo.shouldUpdate()) {
            return false;
        }

        // true means a dialog was scheduled, not that it appeared, because the activity may finish
        // within the 700 ms.
        showDelayed(activity, config, updateInfo, callback);
        return true;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public interface UpdateCallback {
        void onLater();
    }

    /**
     * The dialog ignores back presses and outside touches. "Later" dismisses it and calls onLater,
     * "close" finishes the activity's task affinity, and "update" leaves it open.
     */
    public static class ShowDialog extends Dialog implements View.OnClickListener {

        private Activity activity;
        private UpdateCallback callback;
        private DialogConfig config;
        private UpdateInfo updateInfo;

        public ShowDialog(@NonNull Activity activity, @NonNull DialogConfig config, @NonNull UpdateInfo updateInfo, UpdateCallback callback) {
            super(activity);
            this.activity = activity;
            this.config = config;
            this.updateInfo = updateInfo;
            this.callback = callback;
            // The content view is set in the constructor, so the buttons exist when onCreate looks
            // them up on first show.
            setupView();

        }

        private void setupView() {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.hq, null, false);
            setContentView(view);

            Window window = this.getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = this.getWindow().getAttributes();
                // Fixed width of 316 dp, converted to pixels; the height follows the layout's
                // content.
                params.width = ScreenUtils.dpToPx(316.0F);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                // A transparent window background leaves only the layout's own background visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setAttributes(params);
                window.setGravity(Gravity.CENTER);
            }

            setCanceledOnTouchOutside(false);
        }

        @Override
        public void onBackPressed() {
            //override，点击返回按钮无效。
        }

        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }
            // 同一个控件在上次点击后 80~500ms 内再次点击时忽略
            ClickDebouncer debouncer = ClickDebouncer.getInstance();
            // Example: a click on the same view at 0 ms and again at 200 ms ignores the second,
            // while a repeat at 50 ms is handled. An ignored click does not update the stored
            // time, so a click at 600 ms is handled.
            long now = Calendar.getInstance().getTimeInMillis();
            int hashCode = view.hashCode();
            if (now - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && now - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // The time and view hash are shared through ClickDebouncer, so clicking another view
            // resets the window.
            ClickDebouncer.setLastClickTime(debouncer, now);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(view);
        }

        private void handleClick(View view) {
            // Update leaves the dialog open; update_close_btn closes this activity's whole task stack.
            if (view.getId() == R.id.update_ok_btn) {
                try {
                    // Failures while opening the app or store are dropped, and the event is logged
                    // either way.
                    AppUtils.openAppOrStore(activity, updateInfo.packageName, updateInfo.updateUrl);
                } catch (Exception ignored) {
                }
                AnalyticsReporter.logPlainEvent84();
            } else if (view.getId() == R.id.update_later_btn) {
                // The dialog is dismissed before onLater runs, so the callback sees it closed.
                dismiss();
                if (null != callback) {
                    callback.onLater();
                }
                AnalyticsReporter.logPlainEvent78();
            } else if (view.getId() == R.id.update_close_btn) {
                try {
                    this.activity.finishAffinity();
                } catch (Exception ignored) {
                }
                AnalyticsReporter.logPlainEvent75();
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            findViewById(R.id.update_ok_btn).setOnClickListener(this);
            findViewById(R.id.update_later_btn).setOnClickListener(this);
            // With showAlt the later button is gone; update_close_btn shows only when forceShow is also set,
            // and otherwise stays INVISIBLE, keeping its space.
            findViewById(R.id.update_later_btn).setVisibility(config.showAlt ? View.GONE : View.VISIBLE);
            findViewById(R.id.update_close_btn).setOnClickListener(this);
            findViewById(R.id.update_close_btn).setVisibility(config.showAlt && config.forceShow ? View.VISIBLE : View.INVISIBLE);
            ((TextView) findViewById(R.id.update_title_tv)).setText(config.title);
            ((TextView) findViewById(R.id.update_content_tv)).setText(config.message);
        }
    }

    private static class SingletonHolder {
        /**
         * The JVM creates this once, when SingletonHolder is first referenced.
         */
        private static final VersionUpdateTool INSTANCE = new VersionUpdateTool();
    }

}
