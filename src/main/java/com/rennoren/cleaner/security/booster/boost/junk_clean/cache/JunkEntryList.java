/*
 * A JunkList of JunkEntry items under a JunkInfo; FileCleaner.cleanTask cleans each entry's paths.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import com.rennoren.cleaner.security.booster.boost.junk_clean.others.JunkList;

public class JunkEntryList extends JunkList<JunkInfo, JunkInfo.JunkEntry> {
    public void addEntry(JunkInfo.JunkEntry junkEntry) {
        super.add(junkEntry);
    }
}
