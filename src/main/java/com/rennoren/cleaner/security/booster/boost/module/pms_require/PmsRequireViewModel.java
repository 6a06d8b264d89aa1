/*
 * Holds the permission dialog's title and message text and a checkbox state as LiveData; loadTexts
 * picks the strings by dialog type, and toggleChecked flips the box.
 */
package com.rennoren.cleaner.security.booster.boost.module.pms_require;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

import dap.phone.junk.clean.booster.R;

public class PmsRequireViewModel extends ViewModel {
    public String title;
    public String message;
    /**
     * Starts false, so the confirm listener refuses until the value is toggled.
     */
    public MutableLiveData<Boolean> checked = new MutableLiveData<>(false);

    public void toggleChecked() {
        // Flips the current value; because the LiveData starts with false, the first call yields
        // true.
        checked.setValue(!checked.getValue());
    }

    public void loadTexts(int type) {
        // Types 1 and 2 each load a title and a message string; any other type leaves both fields
        // null.
        switch (type) {
            case 1:
                title = RennoRenApplication.getInstance().getString(R.string.a4);
                message = RennoRenApplication.getInstance().getString(R.string.a3);
                break;
            case 2:
                title = RennoRenApplication.getInstance().getString(R.string.qw);
                message = RennoRenApplication.getInstance().getString(R.string.qv);
                break;
            default:
                break;
        }
    }
}
