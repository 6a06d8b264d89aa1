/*
 * Carries one event's outcome in three final fields: the Throwable if delivery failed, the target
 * and the value; the dispatcher argument isn't stored.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.event;

import com.rennoren.cleaner.security.booster.boost.junk_clean.others.EventBus;

public final class EventResult {

    public final Throwable error;

    public final Object target;

    public final Object value;

    public EventResult(EventBus eventDispatcher, Throwable error, Object target, Object value) {
        super();
        this.error  = error;
        this.target = target;
        this.value  = value;
    }
}
