package com.rennoren.cleaner.security.booster.boost.module.privacy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler as one the click debouncer covers. It is only a marker: no weaving runs at
 * build time, so it changes nothing at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DebouncingOnClick {
}
