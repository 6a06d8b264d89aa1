/*
 * Holds the app's package name as a shared, non-final static string.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.util;

public class AppConstants {
    public static String packageName = "com.rennoren.cleaner.security.booster.boost.junk_clean";
}
