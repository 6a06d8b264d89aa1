package com.rennoren.cleaner.security.booster.boost.settings;

/**
 * A figure split into its number text and its unit text, e.g. "12.5" and "MB".
 */
public class FormattedSize {
    private final String value;
    private final String unit;

    public FormattedSize(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
