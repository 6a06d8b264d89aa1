package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: Wi-Fi connected (WifiChangedReceiver). */
public class WifiConnectedEvent {
}
