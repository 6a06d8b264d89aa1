/*
 * Handles a tap on an app row. It finds the bound item through the view holder stored as the row's
 * tag, flips the item's enabled flag, and locks or unlocks the package through the activity's view
 * model. The adapter reference gives the row index so that only that row is redrawn afterwards.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.settings.ItemInfo;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;

import dap.phone.junk.clean.booster.R;

import java.util.Calendar;

/**
 * Toggles lock state when tapping a row in the locked list.
 */
class ItemClickListener implements View.OnClickListener {
    /** Owning list adapter. */
    final AppLockLockedListActivity.LockedListAdapter adapter;

    /** Host activity. */
    final AppLockLockedListActivity activity;

    ItemClickListener(AppLockLockedListActivity.LockedListAdapter adapter,
                      AppLockLockedListActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer debouncer = ClickDebouncer.getInstance();
        if (v == null) {
            return;
        }
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int hashCode = v.hashCode();
        // Ignore a repeated click on the same view between 80 and 500 ms after the last one
        if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                && hashCode == ClickDebouncer.getViewHash(debouncer)) {
            return;
        }
        ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
        ClickDebouncer.setViewHash(debouncer, hashCode);
        AppLockLockedListActivity.
                ItemHolder holder = (AppLockLockedListActivity.ItemHolder) v.getTag();
        ItemInfo item = holder.binding.getItem();
        int index = adapter.items.indexOf(item);
        item.setEnabled(!item.isEnabled());
        // The flipped flag decides the action: a change to true locks the app and shows a toast
        // with its name, and a change to false unlocks it.
        if (item.isEnabled()) {
            // ViewModelProvider on the activity returns the activity's existing view model, the
            // same one whose lists were loaded; the category that lockApp returns is ignored here.
            new ViewModelProvider(activity).get(AppLockLockedListVM.class).lockApp(item);
            ToastUtils.showToastText(
                    activity.getString(
                            R.string.g5,
                            item.getDisplayName()));
            AnalyticsReporter.logAppLocked();
        } else {
            new ViewModelProvider(activity).get(AppLockLockedListVM.class).unlockApp(item);
            AnalyticsReporter.logAppUnlocked();
        }
        // The index was found before the flag changed, and this call redraws just that row with
        // its new state.
        adapter.notifyItemChanged(index);
    }
}
