/*
 * Turns system charging broadcasts into events posted on the default EventBus for subscribers
 * elsewhere. Each broadcast is handled on its own, and nothing is kept between calls.
 */
package com.rennoren.cleaner.security.booster.boost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.event.PowerDisconnectedEvent;
import com.rennoren.cleaner.security.booster.boost.event.PowerConnectedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 充电状态广播接收者
 */

public class BatteryChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // TextUtils.equals is used for every comparison, so a null action matches no branch
        // instead of throwing.
        String action = intent.getAction();
        // Connecting power posts PowerConnectedEvent and disconnecting posts
        // PowerDisconnectedEvent. Battery level changes post nothing.
        if (TextUtils.equals(action, Intent.ACTION_BATTERY_CHANGED)) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            // 电量改变
        } else if (TextUtils.equals(action, Intent.ACTION_POWER_CONNECTED)) {
            // 充电开始
            EventBus.getDefault().post(new PowerConnectedEvent());
        } else if (TextUtils.equals(action, Intent.ACTION_POWER_DISCONNECTED)) {
            // 充电结束
            EventBus.getDefault().post(new PowerDisconnectedEvent());
        }

    }
}
