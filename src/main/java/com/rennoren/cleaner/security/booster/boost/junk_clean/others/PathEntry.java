/*
 * Wraps a single public path string set by the constructor.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

public class PathEntry {
    public String path;

    public PathEntry(String path, int weight) {
        this.path = path;

    }
}
