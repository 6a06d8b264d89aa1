/*
 * Settings screen that binds SettingsVM to its layout as variable 21. It forwards every value of
 * the view model's two boolean LiveData fields to its setters, which write them to
 * PreferenceStore.
 */
package com.rennoren.cleaner.security.booster.boost.module.sidebar.settings;

import android.os.Bundle;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;

import dap.phone.junk.clean.booster.R;

public class SettingsActivity extends BaseActivity<SettingsVM> {

    @Override
    protected Class<SettingsVM> getViewModelClass() {
        return SettingsVM.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.sm);
        // LiveData delivers the current value when the observer becomes active. So the
        // notifications setter also runs once with the stored state on start, while setLockEnabled
        // ignores that first value because it matches the stored flag.
        viewModel.getNotificationsEnabled().observe(this, this::onNotificationsChanged);
        viewModel.getLockEnabled().observe(this, this::onLockChanged);
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    @Override
    protected void onExit() {
        // When this stored flag is true the screen simply finishes; otherwise the base class's
        // exit handling runs.
        if (PreferenceStore.getInstance().getBoolean11()) {
            finish();
        } else {
            super.onExit();
        }
    }

    @Override
    protected int getViewModelVariableId() {
        return 21;
    }

    private void onNotificationsChanged(Boolean newState) {
        viewModel.setNotificationsEnabled(newState);
    }

    private void onLockChanged(Boolean newState) {
        viewModel.setLockEnabled(newState);
    }

}
