/*
 * Holds one final object reference given at construction.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(EventBus eventBus, Object value) {
        this.value = value;
    }
}
