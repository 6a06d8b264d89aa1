/*
 * Pairs a JunkInfo folder with an integer count; both fields are public and mutable, and getFolder
 * returns the same reference.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;

public class FolderCount {
    public JunkInfo folder;
    public int count;

    public FolderCount(JunkInfo folder, int count) {
        this.folder = folder;
        this.count = count;
    }
    public JunkInfo getFolder(){
        return this.folder;
    }
}
