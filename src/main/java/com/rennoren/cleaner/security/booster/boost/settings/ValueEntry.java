/*
 * Serializable pair of a name and a double value, with plain getters and setters and no checks on
 * either field.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import java.io.Serializable;

public class ValueEntry implements Serializable {
    private String name;
    private double value;

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
