/*
 * Same as RennoRenReceiver: onReceive has an empty body, so any broadcast received here changes
 * nothing.
 */
package com.rennoren.cleaner.security.booster.boost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RennoRenReceiver2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
