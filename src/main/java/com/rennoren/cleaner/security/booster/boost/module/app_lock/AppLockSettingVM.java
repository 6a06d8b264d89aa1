/*
 * Holds the app-lock enabled flag, read once from PreferenceStore when the view model is built,
 * and writes changes back to the store through setLockEnabled without updating the LiveData.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;

public class AppLockSettingVM extends AndroidViewModel {
    private final MutableLiveData<Boolean> lockEnabled = new MutableLiveData<>();

    public AppLockSettingVM(@NonNull Application application) {
        super(application);
        // setValue must run on the main thread. The constructor relies on the view model being
        // created there.
        lockEnabled.setValue(PreferenceStore.getInstance().isAppLockEnabled());
    }

    public MutableLiveData<Boolean> getLockEnabled() {
        return lockEnabled;
    }

    public void setLockEnabled(boolean enabled) {
        PreferenceStore.getInstance().setAppLockEnabled(enabled);
    }
}
