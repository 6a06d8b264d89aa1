package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the network state changed (NetworkStateMonitor), with its type code and name. */
public class CodeHolder {
    public final int code;
    public final String name;

    public CodeHolder(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
