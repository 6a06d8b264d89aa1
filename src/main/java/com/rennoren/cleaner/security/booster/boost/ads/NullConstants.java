/*
 * Supplies a null String constant that RemoteConfig.getPrimaryId uses as its default.
 */
package com.rennoren.cleaner.security.booster.boost.ads;

class NullConstants {
    public static final String nullValue = null;
}
