package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the user unlocked the device (ScreenChangeReceiver). */
public class UserPresentEvent {
}
