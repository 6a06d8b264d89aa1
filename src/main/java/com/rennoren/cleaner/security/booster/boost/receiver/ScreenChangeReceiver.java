package com.rennoren.cleaner.security.booster.boost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennoren.cleaner.security.booster.boost.event.Echo;
import com.rennoren.cleaner.security.booster.boost.event.Ping;
import com.rennoren.cleaner.security.booster.boost.event.Pulse;

import org.greenrobot.eventbus.EventBus;

/**
 * 屏幕状态广播接收者
 */

public class ScreenChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Screen on posts Pulse, screen off posts Ping and unlock posts Echo. Other actions post
        // nothing.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 屏幕点亮
            EventBus.getDefault().post(new Pulse());
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // 屏幕熄灭
            EventBus.getDefault().post(new Ping());
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // 屏幕解锁
            EventBus.getDefault().post(new Echo());
        }
    }
}
