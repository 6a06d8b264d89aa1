/*
 * Runs the launch guide and then sends the user to the main screen, either directly or after a
 * storage permission request. Remote flags decide what the start view (code 11) and the back key
 * (code 12) do. Either code can pass through showPmsTipsOrProceed, which may show PmsTipsDialog, a
 * countdown dialog. That dialog closes after its animation or on its button, then calls back
 * through onDialogTimeout into handleResult. handleResult clears the dialog, marks the guide
 * handled, and then requests permissions, finishes with a stat, or opens main without finishing. A
 * dialog reference left after onStop makes the next onResume run handleResult for its pendingCode.
 */
package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.permissionx.guolindev.PermissionX;

import dap.phone.junk.clean.booster.R;

import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Starts as true; nothing in this class changes it, it is only exposed through the getter.
     */
    private final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>(true);

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickJoinPoint = (factory = new Factory("GuideActivity.java", GuideActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.launch.GuideActivity",
                "android.view.View", "v", "", "void"), 113);
    }

    public MutableLiveData<Boolean> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Fixed 286 by 286 dp dialog that the user cannot close by back key or outside tap, only by
     * its button or by its countdown ending. Either way it dismisses itself and then calls
     * dismissCallback.
     */
    public static class PmsTipsDialog extends Dialog {
        private Context context;
        private Button button;
        private ValueAnimator countdownAnimator;
        /**
         * Code (11 or 12) that onResume passes to handleResult; showPmsTipsOrProceed sets it
         * before each show.
         */
        int pendingCode;
        DismissCallback dismissCallback;

        public interface DismissCallback {
            void onDismissed();
        }

        public PmsTipsDialog(@androidx.annotation.NonNull Context context) {
            super(context);
            this.context = context;
            initViews();
        }

        private void initViews() {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.gm, null, false);
            setContentView(dialogView);
            Window window = getWindow();
            //noinspection ConstantConditions
            if (window != null) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.width = ScreenUtils.dpToPx(286.0F);
                layoutParams.height = ScreenUtils.dpToPx(286.0F);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setAttributes(layoutParams);
                window.setGravity(Gravity.CENTER);
            }
            setCanceledOnTouchOutside(false);
            button = dialogView.findViewById(R.id.u7);
            // The listener dismisses the dialog and calls dismissCallback after the shared click
            // filter.
            button.setOnClickListener(new PmsTipsDialogClickListener(this));
        }

        private void startCountdown() {
            // Counts from 3 down to 0 over 4000 ms and writes each value into the button through
            // the formatted R.string.py.
            countdownAnimator = ValueAnimator.ofInt(3, 0);
            countdownAnimator.setDuration(4000);
            countdownAnimator.addUpdateListener(animation -> {
                button.setText(context.getString(R.string.py, (Integer) animation.getAnimatedValue()));
            });
            countdownAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Calls the callback only if the dialog was still showing. If it was already
                    // closed, the timeout does not trigger handleResult a second time.
                    if (isShowing()) {
                        dismiss();
                        if (dismissCallback != null) {
                            dismissCallback.onDismissed();
                        }
                    }
                }
            });
            countdownAnimator.start();

        }

        private void stopCountdown() {
            if (countdownAnimator != null) {
                // Listeners are removed before cancel because cancel also ends the animator.
                // Otherwise the end listener could dismiss the dialog and call the callback again.
                countdownAnimator.removeAllListeners();
                countdownAnimator.removeAllUpdateListeners();
                countdownAnimator.cancel();
                countdownAnimator = null;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void dismiss() {
            try {
                // Stops the countdown only when the dialog was showing; exceptions from dismissing
                // are swallowed.
                if (isShowing()) {
                    super.dismiss();
                    stopCountdown();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onBackPressed() {
            //拦截返回键
        }

        public void setDismissCallback(DismissCallback dismissCallback) {
            this.dismissCallback = dismissCallback;
        }

        @Override
        public void show() {
            super.show();
            // Clears any earlier animator first, so a repeated show never leaves two countdowns
            // driving the button.
            stopCountdown();
            startCountdown();
        }
    }

    /**
     * Non-null while a tips flow is pending; handleResult resets it to null.
     */
    private PmsTipsDialog pmsTipsDialog;

    /**
     * If canHandleResult is true, result is ignored and shouldRequest picks between the permission
     * request and finishing with the direct stat. If it is false, result only selects the log
     * event (11 start, 12 back) and main opens without finish.
     */
    private void handleResult(boolean canHandleResult, boolean shouldRequest, int result) {
        if (pmsTipsDialog != null) {
            pmsTipsDialog.dismiss();
            pmsTipsDialog = null;
        }
        // Marked before branching, so every path through here records that the guide was handled.
        PreferenceStore.getInstance().markGuideHandled();
        if (canHandleResult) {
            if (shouldRequest) {
                AnalyticsReporter.logPermissionRequest();
                PermissionX.init(this)
                        .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
            } else {
                finishWithStat("direct");
            }
        } else {
            if (result == 11) {
                AnalyticsReporter.logStartWithoutPermission();
            } else if (result == 12) {
                AnalyticsReporter.logBackWithoutPermission();
            }
            ActivityRouter.openMain(this, getIntent());
        }
    }

    private void onPermissionResult(boolean allGranted, List grantedList, List deniedPermissions) {
        if (allGranted) {
            AnalyticsReporter.logPermissionGranted();
        } else {
            AnalyticsReporter.logPermissionDenied();
        }
        // Either outcome finishes the guide: pms_get if all permissions were granted, pms_fail
        // otherwise.
        finishWithStat(allGranted ? "pms_get" : "pms_fail");

    }

    private void proceedWithCode(int pendingCode) {
        handleResult(true, true, pendingCode);
    }

    /**
     * The handleResult call is posted to the root view so it runs on a later main-thread pass,
     * outside the dialog's dismiss path. It is skipped once the activity is finishing.
     */
    private void onDialogTimeout(int pendingCode) {
        if (!isFinishing()) {
            dataBinding.getRoot().post(() -> proceedWithCode(pendingCode));
        }
    }

    @Override
    protected void bindVariables() {
        dataBinding.setVariable(9, this);
    }

    @Override
    public void onBackPressed() {
        // Example: back flow on and back permission off gives handleResult(false, false, 12). That
        // logs back-without-permission and opens main. With back flow off, the event is logged and
        // the default back handling runs.
        if (RemoteConfig.getInstance().isBackFlowEnabled()) {
            if (RemoteConfig.getInstance().isBackPermissionEnabled()) {
                showPmsTipsOrProceed(12);
            } else {
                handleResult(false, false, 12);
            }
        } else {
            AnalyticsReporter.logGuideBackExit();
            super.onBackPressed();
        }
    }

    private static final void onClickBody(GuideActivity activity, View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (view.getId() == R.id.a1z) {
            // Opens through the router and logs, with no permission flow.
            ActivityRouter.openFromGuide(activity);
            AnalyticsReporter.logOpenFromGuideClick();
        } else if (view.getId() == R.id.a20) {
            AnalyticsReporter.logStartClick();
            // Example: if the start permission flag is off, handleResult(false, false, 11) logs
            // start-without-permission and opens main.
            if (RemoteConfig.getInstance().isStartPermissionEnabled()) {
                activity.showPmsTipsOrProceed(11);
            } else {
                activity.handleResult(false, false, 11);
            }
        }
    }

    private static final void onClickDebounced(GuideActivity activity, View view, org.aspectj.lang.JoinPoint joinPoint,
            ClickDebouncer debouncer, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // As in the other listeners, a null view yields no View argument, and the click is
        // ignored.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // Drop a repeated click on the same view that comes 80 to 500 ms after the last one
            if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            onClickBody(activity, view, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        onClickDebounced(this, view, joinPoint, ClickDebouncer.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    public void onCloseClick(View view) {
        // Goes through the same remote-flag logic as the hardware back key.
        onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent, which handleResult and finishWithStat forward to
        // ActivityRouter.openMain.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dialog that survived onStop means the flow was interrupted. It is resumed as a
        // permission request with the dialog's last pendingCode.
        if (pmsTipsDialog != null) {
            handleResult(true, true, pmsTipsDialog.pendingCode);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Integer division truncates to whole seconds, so 5999 ms logs 5.
        AnalyticsReporter.logGuideDuration((System.currentTimeMillis() - startTime) / 1000);
        if (pmsTipsDialog != null) {
            // The dialog is dismissed but the field is kept, so onResume can pick the flow up
            // again.
            pmsTipsDialog.dismiss();
        }
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.je, true);
        AnalyticsReporter.logGuideShow();
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    private void showPmsTipsOrProceed(int code) {
        if (code == 11) {
            AnalyticsReporter.logStartPermissionFlow();
        } else if (code == 12) {
            AnalyticsReporter.logBackPermissionFlow();
        }
        // Flag off: finish directly with no request and no dialog.
        if (!RemoteConfig.getInstance().isPmsTipsEnabled()) {
            //不弹出授权弹窗直接该干嘛干嘛
            handleResult(true, false, code);

        } else {
            boolean granted = PermissionX.isGranted(RennoRenApplication.getInstance(), "android.permission.READ_EXTERNAL_STORAGE");
            if (granted) {
                //已经申请过权限，无需重复申请
                handleResult(true, true, code);
            } else {
                if (pmsTipsDialog == null) {
                    pmsTipsDialog = new PmsTipsDialog(this);
                    // The callback captures the code from the first build of the dialog. Later
                    // calls only change pendingCode, which onResume reads.
                    pmsTipsDialog.setDismissCallback(() -> {
                        onDialogTimeout(code);
                    });
                }
                pmsTipsDialog.pendingCode = code;
                // Only reshown when hidden, so repeated taps neither restart the countdown nor log
                // another show.
                if (!pmsTipsDialog.isShowing()) {
                    pmsTipsDialog.show();
                    AnalyticsReporter.logPmsTipsShow();
                }
            }
        }
    }

    private void finishWithStat(String stat) {
        AnalyticsReporter.logGuideFinish(stat);
        ActivityRouter.openMain(this, getIntent());
        finish();
    }
}
