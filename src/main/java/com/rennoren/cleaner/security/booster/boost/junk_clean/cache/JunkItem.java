/*
 * One app in a stop list; FileCleaner stops it only while selected is true.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

public class JunkItem implements Comparable<JunkItem> {
    public String packageName;
    public long size;
    public int type;
    public int pid;
    public boolean selected = true;

    /**
     * Orders by size, largest first: sizes 500 and 200 give -1, so 500 sorts ahead.
     */
    @Override
    public int compareTo(JunkItem junkItem) {
        long j = this.size;
        long j2 = junkItem.size;
        if (j > j2) {
            return -1;
        }
        return j < j2 ? 1 : 0;
    }
}
