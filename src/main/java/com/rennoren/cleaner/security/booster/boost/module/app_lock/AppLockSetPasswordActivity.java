/*
 * Hosts an AppLockPanelView where the user sets a new lock password or changes an existing one.
 * initView chooses the panel mode by checking whether a password is already stored. The panel then
 * reports its progress through onStateChanged, which updates the hint text for some states and,
 * for states 8 and 13, returns result 11632 and closes the screen. An accepted click resets the
 * panel and the hint, and onStop logs the time spent here in whole seconds.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockSetPasswordBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.views.AppLockPanelView;

import dap.phone.junk.clean.booster.R;

import java.util.Calendar;

public class AppLockSetPasswordActivity extends BaseActivity implements AppLockPanelView.PanelCallback, View.OnClickListener {
    private ActivityAppLockSetPasswordBinding binding;

    /**
     * States other than 5, 7, 8, 10, 12 and 13 fall through the switch and leave the hint as it
     * is.
     */
    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 5:
            case 10:
                binding.hintText.setText(R.string.fg);
                break;
            case 7:
            case 12:
                binding.hintText.setText(R.string.t3);
                break;
            case 8:
            case 13:
                // 11632 is the result code that AppLockStartActivity.onActivityResult waits for on
                // request 11613 before it starts the next setup step.
                setResult(11632);
                finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.si);

        binding = (ActivityAppLockSetPasswordBinding) getBinding(ActivityAppLockSetPasswordBinding.class);
        // The activity is passed for both arguments because it implements PanelCallback and
        // OnClickListener.
        binding.passwordPanel.init(this, this);

        // The lookup has two steps: the value stored under "pattern" is handed to
        // getStringWithPrefix, which fetches the saved password. An empty or null result means no
        // password exists yet.
        String pattern = PreferenceStore.getInstance().getStringByKey("pattern");
        String pwd = PreferenceStore.getInstance().getStringWithPrefix(pattern);
        if (!TextUtils.isEmpty(pwd)) {
            binding.passwordPanel.switchMode("change_password");
        } else {
            binding.passwordPanel.switchMode("set_password");
        }

        AnalyticsReporter.logSetPasswordShown();
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_lock_set_password;
    }

    @Override
    protected Class getViewModelClass() {
        return null;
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
        // Example: the last accepted click on this view was at 1000 ms. A click at 1300 ms is
        // dropped, but one at 1050 ms gets through because the gap is not above 80.
        if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                && hashCode == ClickDebouncer.getViewHash(debouncer)) {
            return;
        }
        // The time and hash are stored only for accepted clicks, so dropped clicks do not push the
        // window forward.
        ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
        ClickDebouncer.setViewHash(debouncer, hashCode);
        // Every accepted click resets the panel, whichever view sent it.
        binding.passwordPanel.reset();
        binding.hintText.setText(R.string.ff);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // startTime comes from BaseActivity, and integer division truncates, so 2500 ms is logged
        // as 2.
        AnalyticsReporter.logSetPasswordDuration((System.currentTimeMillis() - startTime) / 1000);
    }
}
