/*
 * Reports deleted paths and completion, each tagged with the caller's int.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

public interface CleanCallback {
    void onComplete(int i);

    void onFileDeleted(int i, String str);
}
