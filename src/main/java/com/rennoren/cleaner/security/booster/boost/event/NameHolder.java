package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the foreground app changed (ForegroundAppDetector). */
public class NameHolder {
    public final String packageName;
    public final String previousPackageName;

    public NameHolder(String packageName, String previousPackageName) {
        this.packageName = packageName;
        this.previousPackageName = previousPackageName;
    }
}
