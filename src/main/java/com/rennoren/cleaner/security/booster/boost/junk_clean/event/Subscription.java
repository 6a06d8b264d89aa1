/*
 * Ties a subscriber object to one of its subscriber methods with a priority; a new subscription
 * starts active, and the volatile flag lets other threads see when it is switched off.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.event;

/*=============== Subscription on a method from a object ===============*/
public final class Subscription {

    /** Object post events to */
    public final Object targetRef;

    /** Subscriber method */
    public final MethodIdentifier method;

    public volatile boolean active;

    final public int priority;

    public Subscription(final Object object, final MethodIdentifier method, final int priority) {
        super();

        this.targetRef = object;
        this.method    = method;
        this.priority  = priority;

        this.active    = true;
    }


    /**
     * Needs the same target instance, by identity, and an equal method key; priority and active
     * play no part.
     */
    @Override
    public boolean equals(final Object other) {
        if (other instanceof Subscription) {
            final Subscription that = (Subscription)other;
            return this.targetRef == that.targetRef && this.method.equals(that.method);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.targetRef.hashCode() + this.method.hashCode();
    }
}
