package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the network state changed (NetworkStateMonitor), with its type code and name. */
public class NetStateChangeEvent {
    public final int code;
    public final String name;

    public NetStateChangeEvent(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
