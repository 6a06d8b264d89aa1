/*
 * Converts screen on, screen off and unlock broadcasts into events on the default EventBus. Each
 * broadcast gets a new event object, and nothing is kept between calls.
 */
package com.rennoren.cleaner.security.booster.boost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennoren.cleaner.security.booster.boost.event.UserPresentEvent;
import com.rennoren.cleaner.security.booster.boost.event.ScreenOffEvent;
import com.rennoren.cleaner.security.booster.boost.event.ScreenOnEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 屏幕状态广播接收者
 */

public class ScreenChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Each comparison puts the constant on the left of equals, so a null action matches
        // nothing instead of throwing.
        String action = intent.getAction();
        // Screen on posts ScreenOnEvent, screen off posts ScreenOffEvent and unlock posts
        // UserPresentEvent. Other actions post nothing.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 屏幕点亮
            EventBus.getDefault().post(new ScreenOnEvent());
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // 屏幕熄灭
            EventBus.getDefault().post(new ScreenOffEvent());
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // 屏幕解锁
            EventBus.getDefault().post(new UserPresentEvent());
        }
    }
}
