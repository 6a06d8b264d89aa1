/*
 * Data record for one junk group: size, labels, type and kind codes, and the path fields
 * FileCleaner reads to decide what to delete. The two descriptive constructors wrap the given size
 * and path in a one-element entries list. They also fill an empty display name from key.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class JunkInfo {
    public long size;
    public String key;
    public String label;
    public String displayName;
    public String path;
    /**
     * Each path set is read by FileCleaner for one kind: pathSet2 for kind 2, pathSet4 for kinds 4
     * and 41, and pathSet5, pathSet6 and pathSet7 for kinds 5, 6 and 7.
     */
    public Set<String> pathSet2;
    public Set<String> pathSet4;
    public Set<String> pathSet5;
    public Set<String> pathSet6;
    public Set<String> pathSet7;
    /**
     * Apps handled when type is 4; only items with selected set are stopped.
     */
    public List<JunkItem> items;
    public int level;
    public List<JunkEntry> entries;
    public List<JunkPathInfo> pathInfos;
    /**
     * Types 4 and 5 send FileCleaner down the app-stop and path-list branches, which are checked
     * before kind.
     */
    public int type;
    public String summary;
    public Bitmap icon;
    public boolean enabled;
    public int kind;
    public boolean checked;
    public boolean hidden;
    public boolean system;
    public boolean shared;
    public boolean versioned;
    public String version;

    /**
     * One deletable location: path alone, or the paths list when multiPath is true.
     */
    public static class JunkEntry {
        public long size;
        public String path;
        public boolean multiPath;
        public String name;
        public List<String> paths;
        public String version;

        public JunkEntry() {
            name = "";
            paths = null;
            multiPath = false;
        }

        /**
         * Swaps in a new empty list rather than emptying the old one, so other holders of the
         * previous list keep its contents.
         */
        public void clearPaths() {
            paths = new ArrayList<>();
        }
    }

    /**
     * Sets the defaults, then overwrites type with i; entries stays null here, unlike in the other
     * constructors.
     */
    public JunkInfo(int i) {
        type = 1;
        level = 1;
        summary = "";
        kind = 0;
        checked = false;
        hidden = false;
        entries = null;
        type = i;
    }

    /**
     * Compares key only; if this object's key is null, the call throws NullPointerException.
     */
    public boolean isSamePath(JunkInfo junkInfo) {
        return key.equals(junkInfo.key);
    }

    public JunkInfo(String str, String str2, long j, boolean z, String str3, String str4, Bitmap bitmap) {
        type = 1;
        level = 1;
        summary = "";
        kind = 0;
        checked = false;
        hidden = false;
        entries = null;

        size = j;
        key = str;
        enabled = z;
        label = str3;
        displayName = str2;
        path = str4;
        // An empty str2 falls back to key, or to the bad_file string when key is also empty; that
        // string is looked up through the CacheManager singleton.
        if (TextUtils.isEmpty(str2)) {
            displayName = TextUtils.isEmpty(key) ? CacheManager.getInstance((Context) null).getString(R.string.bad_file) : key;
        }
        entries = new ArrayList();
        JunkEntry junkEntry = new JunkEntry();
        junkEntry.size = j;
        junkEntry.path = path;
        entries.add(junkEntry);
    }

    public JunkInfo(int i, Bitmap bitmap, long j, String str, int i2, boolean z, String str2, String str3, String str4, Bitmap bitmap2) {
        type = 1;
        level = 1;
        summary = "";
        kind = 0;
        checked = false;
        hidden = false;
        entries = null;

        type = i;
        icon = bitmap;
        level = i2;
        size = j;
        key = str;
        enabled = z;
        label = str2;
        displayName = str3;
        path = str4;
        // Here an empty display name falls back to key alone, even when key is empty or null.
        if (TextUtils.isEmpty(str3)) {
            displayName = key;
        }
        entries = new ArrayList();
        JunkEntry junkEntry = new JunkEntry();
        junkEntry.size = j;
        junkEntry.path = path;
        entries.add(junkEntry);
    }
}
