package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the foreground app changed (ForegroundAppDetector). */
public class ForegroundAppChangedEvent {
    public final String packageName;
    public final String previousPackageName;

    public ForegroundAppChangedEvent(String packageName, String previousPackageName) {
        this.packageName = packageName;
        this.previousPackageName = previousPackageName;
    }
}
