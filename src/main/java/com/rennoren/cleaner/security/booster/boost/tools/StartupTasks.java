package com.rennoren.cleaner.security.booster.boost.tools;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.receiver.BatteryChangedReceiver;
import com.rennoren.cleaner.security.booster.boost.receiver.ScreenChangeReceiver;
import com.rennoren.cleaner.security.booster.boost.receiver.WifiChangedReceiver;

import dap.phone.junk.clean.booster.R;

/**
 * Main-process start-up work that nothing else does: registers the system-event receivers (screen,
 * power and Wi-Fi broadcasts reach no manifest receiver) and adds the sync account that makes the
 * system bind SyncService and AuthenticatorService.
 */
public class StartupTasks {

    public static void run() {
        Context context = RennoRenApplication.getInstance();
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(new ScreenChangeReceiver(), screenFilter);

        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(new BatteryChangedReceiver(), batteryFilter);

        context.registerReceiver(new WifiChangedReceiver(), new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        addSyncAccount(context);
    }

    /** The account exists once; sync is switched on for it and repeats every hour. */
    private static void addSyncAccount(Context context) {
        try {
            Account account = new Account(context.getString(R.string.app_name), context.getString(R.string.bg_account_type));
            String authority = context.getString(R.string.bg_sync_authority);
            AccountManager.get(context).addAccountExplicitly(account, null, null);
            ContentResolver.setIsSyncable(account, authority, 1);
            ContentResolver.setSyncAutomatically(account, authority, true);
            ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, 3600L);
        } catch (Exception ignored) {
            // A device that refuses accounts of this type leaves the app without sync.
        }
    }
}
