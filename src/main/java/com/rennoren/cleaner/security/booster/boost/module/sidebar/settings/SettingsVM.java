/*
 * Holds the two settings as LiveData seeded from PreferenceStore when the view model is built and
 * writes changes back through its setters. The setters never update the LiveData themselves, so it
 * holds whatever the screen last set.
 */
package com.rennoren.cleaner.security.booster.boost.module.sidebar.settings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;

public class SettingsVM extends AndroidViewModel {
    private final MutableLiveData<Boolean> notificationsEnabled;
    private final MutableLiveData<Boolean> lockEnabled;

    public SettingsVM(@NonNull Application application) {
        super(application);
        notificationsEnabled = new MutableLiveData<>(PreferenceStore.getInstance().getBoolean8());
        lockEnabled = new MutableLiveData<>(PreferenceStore.getInstance().getBoolean2());
    }

    public MutableLiveData<Boolean> getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public MutableLiveData<Boolean> getLockEnabled() {
        return lockEnabled;
    }

    public void setNotificationsEnabled(boolean newState) {
        // Writes the flag on every call, even when the value is unchanged, and turning it on also
        // calls setLastSource.
        PreferenceStore.getInstance().setFlag4(newState);
        if (newState) {
            PreferenceStore.getInstance().setLastSource();
        }
    }

    public void setLockEnabled(boolean newState) {
        // Skips writes that match the stored value, so the timestamp below is recorded only when
        // the flag actually changes to off.
        if (newState == PreferenceStore.getInstance().getBoolean2()) {
            return;
        }
        PreferenceStore.getInstance().setFlag6(newState);
        if (!newState) {
            PreferenceStore.getInstance().setLong6(System.currentTimeMillis());
        }
    }

}
