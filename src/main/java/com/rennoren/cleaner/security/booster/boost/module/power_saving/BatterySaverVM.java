/*
 * An empty AndroidViewModel for the power-saving screen; it only passes the Application to its
 * superclass.
 */
package com.rennoren.cleaner.security.booster.boost.module.power_saving;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BatterySaverVM extends AndroidViewModel {

    public BatterySaverVM(@NonNull Application application) {
        super(application);
    }

}
