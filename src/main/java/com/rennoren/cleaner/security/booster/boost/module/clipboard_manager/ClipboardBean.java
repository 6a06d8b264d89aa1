/*
 * Wraps one clipboard item for a list row, paired with an observable checked flag that starts
 * false.
 */
package com.rennoren.cleaner.security.booster.boost.module.clipboard_manager;

import android.content.ClipData;

import androidx.lifecycle.MutableLiveData;

public class ClipboardBean {
    private ClipData.Item clipItem;
    public MutableLiveData<Boolean> isChecked = new MutableLiveData<>(false);

    public ClipboardBean(ClipData.Item item) {
        this.clipItem = item;
    }

    public ClipData.Item getClipItem() {
        return clipItem;
    }

}
