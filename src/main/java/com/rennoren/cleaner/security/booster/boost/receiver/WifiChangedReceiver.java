/*
 * Converts Wi-Fi network state broadcasts into WifiConnectedEvent or WifiLostEvent posts on the
 * default EventBus. Broadcasts with any other action are ignored.
 */
package com.rennoren.cleaner.security.booster.boost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.rennoren.cleaner.security.booster.boost.event.WifiLostEvent;
import com.rennoren.cleaner.security.booster.boost.event.WifiConnectedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WiFi广播接收器
 */


public class WifiChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 检测WIFI连接状态
        if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            // The connection state is read from the NetworkInfo carried in the broadcast itself,
            // so no separate connectivity query is made here.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Missing network info counts as a disconnect and posts WifiLostEvent. States other
            // than CONNECTED and DISCONNECTED post nothing.
            if (info != null) {
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    // Each broadcast posts a new event with no memory of the previous state, so
                    // subscribers may get the same event several times in a row.
                    EventBus.getDefault().post(new WifiLostEvent());
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    EventBus.getDefault().post(new WifiConnectedEvent());
                }
            } else {
                EventBus.getDefault().post(new WifiLostEvent());
            }
        }
    }
}
