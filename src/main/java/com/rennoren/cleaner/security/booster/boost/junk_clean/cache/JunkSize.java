/*
 * Mutable holder for a single long size.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

public class JunkSize {
    public long size;
}
