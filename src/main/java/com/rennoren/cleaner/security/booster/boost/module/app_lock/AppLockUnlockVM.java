/*
 * Holds no state; AppLockUnlockActivity returns it from getViewModelClass.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class AppLockUnlockVM extends AndroidViewModel {

    public AppLockUnlockVM(@NonNull Application application) {
        super(application);
    }
}
