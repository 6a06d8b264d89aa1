/*
 * Settings screen for app lock. It shows the lock-enabled flag from AppLockSettingVM, saves and
 * logs each value its observer receives, and sends two debounced clicks to other screens as
 * requests for a result. onStop logs the time spent on the screen in seconds.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.os.Bundle;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import java.util.Calendar;

public class AppLockSettingActivity extends BaseActivity<AppLockSettingVM> implements View.OnClickListener {
    @Override
    protected Class<AppLockSettingVM> getViewModelClass() {
        return AppLockSettingVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.sm);
        // LiveData delivers its current value to a new active observer, so onLockStateChanged runs
        // once on start with the stored flag. That writes the flag back and logs a switch event
        // even if the user changes nothing.
        viewModel.getLockEnabled().observe(this, this::onLockStateChanged);
        AnalyticsReporter.logSettingShown();
    }

    private void onLockStateChanged(Boolean enabled) {
        // Only the preference store is written here; the LiveData keeps the value it already has.
        viewModel.setLockEnabled(enabled);
        AnalyticsReporter.logLockSwitch(enabled);
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_lock_setting;
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer debouncer = ClickDebouncer.getInstance();
        if (v == null) {
            return;
        }
        // Ignore a repeated click on the same view between 80 and 500 ms after the last one
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int hashCode = v.hashCode();
        // This uses the same debounce rule as the other app-lock screens. A second click on the
        // same view 600 ms later passes, but one at 300 ms is dropped.
        if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                && hashCode == ClickDebouncer.getViewHash(debouncer)) {
            return;
        }
        ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
        ClickDebouncer.setViewHash(debouncer, hashCode);
        int viewId = v.getId();
        // R.id.pk starts request 11613, whose result AppLockStartActivity reads; R.id.pl starts
        // request 270361 with code 0.
        if (viewId == R.id.pk) {
            ActivityRouter.startForResult(this, 11613);
            AnalyticsReporter.logSettingPasswordClick();
        } else if (viewId == R.id.pl) {
            ActivityRouter.startForResultWithCode(this, 270361, 0);
            AnalyticsReporter.logSettingQuestionClick();
        }
    }

    @Override
    protected int getViewModelVariableId() {
        return 5;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsReporter.logSettingDuration((System.currentTimeMillis() - startTime) / 1000);
    }
}
