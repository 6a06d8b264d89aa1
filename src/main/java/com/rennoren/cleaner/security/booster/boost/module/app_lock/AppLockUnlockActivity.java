/*
 * Shows the lock panel in log-in mode and, once the panel reports success, opens the home screen
 * and closes. Each resume checks two permissions through PermissionUtils. If either is missing it
 * shows a TipRequestPermissionDialog, and cancelling that dialog finishes this activity; otherwise
 * any dialog still showing is dismissed after a short delay. Clicks pass a debounce step based on
 * ClickDebouncer before reaching handleClick, whose popup starts a chain of screens for result
 * that onActivityResult follows.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockUnlockBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.views.AppLockPanelView;
import com.rennoren.cleaner.security.booster.boost.views.SingleItemPopup;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

public class AppLockUnlockActivity extends BaseActivity<AppLockUnlockVM> implements AppLockPanelView.PanelCallback, View.OnClickListener {
    /**
     * Built once in the static block; onClick uses it to wrap each click as a JoinPoint whose
     * arguments carry the clicked view.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private ActivityAppLockUnlockBinding binding;
    private TipRequestPermissionDialog tipDialog;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AppLockUnlockActivity.java", AppLockUnlockActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockUnlockActivity",
                        "android.view.View", "v", "", "void"), 105);
    }

    @Override
    protected Class<AppLockUnlockVM> getViewModelClass() {
        return AppLockUnlockVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.bq);
        binding = getBinding(ActivityAppLockUnlockBinding.class);
        // The activity is passed as both arguments, so panel state changes come back through
        // onStateChanged.
        binding.lockPanel.init(this, this);
        binding.lockPanel.switchMode("log_in");
        AnalyticsReporter.logContextEvent21();
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_lock_unlock;
    }

    @Override
    public void onStateChanged(int fail_reasonOrSuccess) {
        // Only the value 2 leads anywhere: the home screen opens and this activity finishes. Any
        // other value leaves the panel on screen.
        if (fail_reasonOrSuccess == 2) {
            ActivityRouter.openHome(this);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is a two-step flow. A result of 11937 from request 11918 starts the next screen
        // with request 11613, and a result of 11632 from that request reloads the panel type from
        // the stored "pattern" string. Other request and result pairs are ignored.
        if (requestCode == 11918) {
            if (resultCode == 11937) {
                ActivityRouter.startForResult(this, 11613);
            }
        } else if (requestCode == 11613) {
            if (resultCode == 11632) {
                binding.lockPanel.setPanelType(PreferenceStore.getInstance().getStringByKey("pattern"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickDebounced(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view that comes 80 to 500 ms after the previous one
    private static void onClickDebounced(AppLockUnlockActivity activity, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        // With onClick's single argument the loop finds v; if no View were among the arguments,
        // nothing would run.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // Example: the last accepted click on this view was at 1000 and the next comes at
            // 1300, giving 300, so it is dropped and the stored time stays 1000. A click at 1600
            // gives 600 and passes. A second click less than 80 later also passes.
            if (now - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && now - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            // Only accepted clicks are stored, so the window is measured from the last click that
            // ran.
            ClickDebouncer.setLastClickTime(debouncer, now);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            handleClick(activity, v, proceedingJoinPoint);
        }
    }

    private static void handleClick(AppLockUnlockActivity activity, View v, JoinPoint joinPoint) {
        // Only this view id acts. The popup's item click, not this click, starts the next screen.
        if (v.getId() == R.id.lx) {
            SingleItemPopup.show(v, R.string.fw, -55, false, itemView -> activity.onPopupItemClick(itemView));
        }
    }

    private void onPopupItemClick(View view) {
        ActivityRouter.startForResultWithCode(this, 270374, 11918);
        AnalyticsReporter.logLockPanelClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean appOpsAllow = PermissionUtils.isAppOpsAllowed();
        boolean drawOverlays = PermissionUtils.canDrawOverlays();
        // This runs on every resume, including returns from settings screens, so the dialog
        // reappears until both checks pass. The dialog is built once and reused.
        if (!appOpsAllow || !drawOverlays) {
            if (tipDialog == null) {
                tipDialog = new TipRequestPermissionDialog(this, TipRequestPermissionDialog.DIALOG_TYPE_DEFAULT);
                tipDialog.setOnCancelListener(dialog -> finish());
            }
            tipDialog.show();
        } else {
            // When both checks pass, any dialog still showing is closed 400 later through the
            // inherited handler. dismissDialog does nothing if no dialog is showing.
            handler.postDelayed(this::dismissDialog, 400);
        }
    }

    private void dismissDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Integer division turns elapsed time into whole units: 12,500 elapsed gives 12.
        long duration = System.currentTimeMillis() - startTime;
        AnalyticsReporter.logDurationEvent10(duration / 1000);
    }

}
