package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the screen turned on (ScreenChangeReceiver). */
public class ScreenOnEvent {
}
