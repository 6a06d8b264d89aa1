package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the screen turned off (ScreenChangeReceiver). */
public class ScreenOffEvent {
}
