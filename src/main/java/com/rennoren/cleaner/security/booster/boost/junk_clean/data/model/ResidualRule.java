package com.rennoren.cleaner.security.booster.boost.junk_clean.data.model;

/**
 * The app that owns a residual folder pattern.
 */
public class ResidualRule {
    public String packageName;
    public String appName;

    public ResidualRule(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
