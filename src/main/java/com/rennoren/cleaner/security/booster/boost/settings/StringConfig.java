package com.rennoren.cleaner.security.booster.boost.settings;

/**
 * The raw string of the remote config's STRING_CONFIG entry (RemoteConfig.getStringConfig); null
 * when the entry is absent.
 */
public class StringConfig {
    public final String value;

    public StringConfig(String value) {
        this.value = value;
    }
}
