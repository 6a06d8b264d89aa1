package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: power disconnected (BatteryChangedReceiver). */
public class PowerDisconnectedEvent {
}
