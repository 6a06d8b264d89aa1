/*
 * Describes one subscriber method: the reflected Method, the thread mode taken from its name and
 * its single parameter type. findSubscriberMethods builds these from a class. Equality rests on a
 * lazily built text key of declaring class, method name and parameter type, so two instances for
 * the same method compare equal and share a hash.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.event;

import com.rennoren.cleaner.security.booster.boost.junk_clean.others.ThreadMode2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/*=============== Holds a subscribers method and it's id ===============*/
public final class MethodIdentifier {

    /** Covered Method */
    public final Method     method;

    /** Method Id */
    String key;

    public final ThreadMode2 owner;

    /*Type of the subscribed parameter*/
    public final Class<?>   parameterType;

    MethodIdentifier(final Method method, final ThreadMode2 owner, final Class<?> param) {
        super();

        this.method        = method;
        this.owner         = owner;
        this.parameterType = param;
    }

    /**
     * Synchronized so the key is built once even when equals runs on several threads; e.g.
     * Foo.onEventAsync(String) gives "Foo#onEventAsync(java.lang.String", with Foo as its full
     * class name.
     */
    private synchronized void buildKey() {
        /*build once*/
        if (this.key == null) {
            this.key = new StringBuilder(64)
                .append(this.method.getDeclaringClass().getName())
                .append('#').append(this.method.getName())
                .append('(').append(this.parameterType.getName()).toString();
        }
    }

    /**
     * Builds both keys before comparing, since either may still be null.
     */
    @Override
    public boolean equals(final Object other) {
        if (other instanceof MethodIdentifier) {
            this.buildKey();
            ((MethodIdentifier)other).buildKey();
            return ((MethodIdentifier)other).key.equals(this.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.method.hashCode();
    }

    /**
     * The public onEvent* methods of a class that take one parameter. The rest of the name picks
     * the thread: "" PostThread, "MainThread", "BackgroundThread" or "Async".
     */
    public static List<MethodIdentifier> findSubscriberMethods(Class<?> type) {
        List<MethodIdentifier> found = new ArrayList<>();
        for (Method method : type.getMethods()) {
            String name = method.getName();
            // getMethods yields public methods, inherited ones included; only instance methods
            // whose name starts with onEvent and that take exactly one parameter pass.
            if (!name.startsWith("onEvent") || method.getParameterTypes().length != 1 || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            try {
                // A bare onEvent name (7 characters) maps to PostThread; otherwise the suffix
                // after onEvent is looked up, and a suffix matching no ThreadMode2 constant
                // throws, so that method is skipped.
                ThreadMode2 mode = ThreadMode2.valueOf(name.length() == 7 ? "PostThread" : name.substring(7));
                found.add(new MethodIdentifier(method, mode, method.getParameterTypes()[0]));
            } catch (IllegalArgumentException notSubscriber) {
            }
        }
        return found;
    }
}
