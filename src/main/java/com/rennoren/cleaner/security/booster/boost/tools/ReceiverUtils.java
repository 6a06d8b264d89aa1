/*
 * Registers a broadcast receiver for one configured action and turns its type extra into EventBus
 * events: one type value posts HomePressedEvent, another posts RecentPressedEvent, and any other
 * value is ignored.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.rennoren.cleaner.security.booster.boost.ads.ConfigKeys;
import com.rennoren.cleaner.security.booster.boost.event.HomePressedEvent;
import com.rennoren.cleaner.security.booster.boost.event.RecentPressedEvent;

import org.greenrobot.eventbus.EventBus;

public class ReceiverUtils {
    public static void registerActionReceiver(Context context) {
        // Each call registers a new receiver and keeps no reference to it, so it cannot be
        // unregistered here, and repeated calls deliver each broadcast to every registered copy.
        IntentFilter filter = new IntentFilter(ConfigKeys.ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the receiver is registered as not exported, so broadcasts from other
            // apps do not reach it.
            context.registerReceiver(new ActionReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new ActionReceiver(), filter);
        }
    }

    static class ActionReceiver extends BroadcastReceiver {
        ActionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConfigKeys.ACTION.equals(action)) {
                // A missing extra gives null, which matches neither type.
                String type = intent.getStringExtra(ConfigKeys.EXTRA_TYPE);
                if (ConfigKeys.TYPE_MARKER.equals(type)) {
                    EventBus.getDefault().post(new HomePressedEvent());
                } else if (ConfigKeys.TYPE_TAG.equals(type)) {
                    EventBus.getDefault().post(new RecentPressedEvent());
                }
            }
        }
    }
}
