/*
 * Serves as the base for full-window reminder popups. It positions the window, shows optional
 * panels and a shimmer as remote config allows, and defines what closing and launching do.
 * Subclasses supply the layout, the notification cancelling and the close-time action. Subclasses
 * call super.initView first, because it loads isFeatureEnable and sets up the window.
 * closeNotification either finishes, or, when the feature flag is off and the RandomGate triggers,
 * hands off to launchActionAndFinish. startActionActivity cancels the subclass's notification on
 * every call before starting the action intent.
 */
package com.rennoren.cleaner.security.booster.boost.module.notification_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.event.HomePressedEvent;
import com.rennoren.cleaner.security.booster.boost.receiver.NotificationBarActionReceiverActivity;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.settings.RandomGate;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.views.MatrixImageView;
import com.rennoren.cleaner.security.booster.boost.views.SingleItemPopup;
import com.safedk.android.utils.Logger;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNotificationActivity extends BaseActivity {
    /**
     * 是否已经开启了功能,只有未开启才能开启
     */
    protected boolean isFeatureEnable = false;

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    /**
     * Left empty so the back key does not close the popup.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onRequestResult(int flag1, boolean flag2) {

    }

    @Override
    protected void onSettingsResult(int flag1, boolean flag2) {

    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    /**
     * When the shimmer view exists, remote config decides whether it is visible. If shown, the
     * check image gets a horizontal skew matrix (x skew of -1) before its animation starts. Views
     * that are missing are skipped.
     */
    private void showShimmer() {
        View view = findViewById(R.id.kg);
        if (view != null) {
            if (!RemoteConfig.getInstance().isShimmerEnabled()) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                MatrixImageView imageViewCheck = findViewById(R.id.qf);
                if (imageViewCheck != null) {
                    Matrix matrix = new Matrix();
                    matrix.setSkew(-1, 0);
                    imageViewCheck.setImageMatrix(matrix);
                    imageViewCheck.startAnimation(AnimationUtils.loadAnimation(this, R.anim.m));
                }
            }
        }
    }

    /**
     * Only turns the views visible when enabled; when disabled they keep the visibility the layout
     * gives them.
     */
    private void showFirstPanel() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        if (remoteConfig.isFirstPanelEnabled()) {
            View view8 = findViewById(R.id.q8);
            if (view8 != null) {
                view8.setVisibility(View.VISIBLE);
            }

            view8 = findViewById(R.id.q9);
            if (view8 != null) {
                view8.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Works like showFirstPanel, for the second pair of views and its own remote switch.
     */
    private void showSecondPanel() {
        if (RemoteConfig.getInstance().isSecondPanelEnabled()) {
            View view8 = findViewById(R.id.a38);
            if (view8 != null) {
                view8.setVisibility(View.VISIBLE);
            }

            view8 = findViewById(R.id.a39);
            if (view8 != null) {
                view8.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 0: 底部
     * 1：顶部
     * 2：中间
     */
    protected int getLayoutMode() {
        // On Android 12 and above, mode 1 becomes 3, which initView treats as bottom. Example:
        // status 1 on API 31 returns 3, so the window sits at the bottom instead of the top.
        int status = CleanReminderManager.getInstance().getCurrentStatus().getMode();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && status == 1) {
            return 3;
        }
        return status;
    }

    protected void closeNotification() {
        AnalyticsReporter.logStringTimeEvent02(getClass().getSimpleName());
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        RandomGate randomGate = remoteConfig.getPremiumGate();
        // Because of short-circuiting, the gate is only consulted when the feature is not yet
        // enabled. On success flag1 is set before the subclass launches its close action.
        if (!isFeatureEnable && randomGate.shouldTrigger()) {
            //只有未开启时才能开启
            PreferenceStore storage = PreferenceStore.getInstance();
            storage.setFlag1(true);
            launchActionAndFinish();
        } else {
            AnalyticsReporter.logStringTimeEvent01(getClass().getSimpleName());
            finish();
        }
    }

    /**
     * 是否低于 Android 12
     */
    protected boolean isLegacyAndroid() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    protected void startActionActivity(String action) {
        // Cancelled first, so the notification is removed even when createActionIntent returns
        // null and nothing starts.
        cancelNotification();
        Intent intent = NotificationBarActionReceiverActivity.createActionIntent(this, action);
        safeStartActivity(this, intent);
    }

    protected abstract void cancelNotification();

    protected abstract void launchActionAndFinish();

    /**
     * EventBus handler delivered on the main thread; the isFinishing check keeps a second home
     * event from logging and finishing again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePress(HomePressedEvent event) {
        if (!isFinishing()) {
            AnalyticsReporter.logStringSessionEvent01(getClass().getSimpleName());
            finish();
        }
    }

    public void onMenuClick(View v) {
        // Shows a one-item popup anchored to v; picking the item goes to onPopupItemClick.
        SingleItemPopup.show(v, R.string.sm, 10, false, this::onPopupItemClick);
    }

    private void onPopupItemClick(View v) {
        // Routes with the application context rather than this activity, then finishes the popup.
        ActivityRouter.route(this.getApplicationContext());
        AnalyticsReporter.logStringSessionEvent02(getClass().getSimpleName());
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The mode is read once: 1 means top, 2 means center, and any other value, including 0 and
        // 3, means bottom. All three branches fill the width, wrap the height and set
        // FLAG_NOT_TOUCH_MODAL, so touches outside the window reach what lies behind it.
        int flag = getLayoutMode();
        // Passes the current time to the reminder manager each time a popup is set up.
        CleanReminderManager.getInstance().onTimeSync(System.currentTimeMillis());

        if (flag == 1) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.TOP;
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setAttributes(lp);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else if (flag == 2) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setAttributes(lp);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setAttributes(lp);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        PreferenceStore storage = PreferenceStore.getInstance();
        // Must be loaded before any click can reach closeNotification, which reads it.
        this.isFeatureEnable = storage.isFeatureEnabled();

        showSecondPanel();
        showFirstPanel();
        showShimmer();

        // Below Android 12 the notification is cancelled as soon as the popup is shown. On newer
        // versions it is only cancelled here through startActionActivity.
        if (isLegacyAndroid()) {
            cancelNotification();
        }

        AnalyticsReporter.logStringEvent04(getClass().getSimpleName());
    }

    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log call runs even for a null intent; a null intent then returns without starting
        // anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
