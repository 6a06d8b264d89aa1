/*
 * Observable state for one row of the speed test screen, used by data binding: a fixed label
 * resource plus text and finished, visible and running flags that SpeedTestVM updates as the test
 * advances.
 */
package com.rennoren.cleaner.security.booster.boost.module.speed_test;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

public class SpeedTestItem {
    public final @StringRes
    int labelRes;
    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableBoolean finished = new ObservableBoolean(false);
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableBoolean running = new ObservableBoolean(false);

    public SpeedTestItem(@StringRes int labelRes, boolean visible) {
        this.labelRes = labelRes;
        this.visible.set(visible);
    }

    public void setTextRes(@StringRes int res) {
        // The string is resolved through the application instance at the time of the call and
        // stored as plain text.
        text.set(RennoRenApplication.getInstance().getString(res));
    }

    public void setText(String new_text) {
        text.set(new_text);
    }
}
