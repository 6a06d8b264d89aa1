/*
 * Four-value enum naming thread modes; declaration order fixes each constant's ordinal.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

public enum ThreadMode2 {
    PostThread,
    MainThread,
    BackgroundThread,
    Async
}
