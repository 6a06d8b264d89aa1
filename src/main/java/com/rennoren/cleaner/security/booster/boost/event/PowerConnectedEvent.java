package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: power connected (BatteryChangedReceiver). */
public class PowerConnectedEvent {
}
