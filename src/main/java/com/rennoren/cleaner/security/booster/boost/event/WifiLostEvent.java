package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: Wi-Fi lost (WifiChangedReceiver). */
public class WifiLostEvent {
}
