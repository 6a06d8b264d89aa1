package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.junk_clean.others.FilterableList;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;

import java.util.List;

/**
 * Keeps each group in allItems only once. Also keeps getTotals().total equal to the summed size of
 * every node this list has counted.
 */
public class JunkGroupMerger extends FilterableList<JunkSize, JunkInfo> {
    /**
     * Builds one entry from a JunkInfo. A versioned entry starts with an emptied path list and
     * carries the version.
     */
    private JunkInfo.JunkEntry createEntry(JunkInfo value) {
        JunkInfo.JunkEntry entry = new JunkInfo.JunkEntry();
        Bitmap icon = value.icon;
        entry.size = value.size;
        boolean shared = value.shared;
        entry.versioned = value.versioned;
        if (entry.versioned) {
            entry.clearPaths();
            entry.version = value.version;
        }
        if (TextUtils.isEmpty(value.label)) {
            entry.name = value.packageName;
        } else {
            entry.name = value.label;
        }
        entry.name = value.name;
        return entry;
    }

    /**
     * True when the first item is a category 1 group. mergeNode keeps that group at index 0 and
     * never adds a second one.
     */
    private boolean hasLeadingGroup() {
        return (allItems.size() > 0 && allItems.get(0).getValue().category == 1);
    }

    @Override
    public void add(SortedNode<JunkInfo> node) {

        boolean combined = false;
        // The first old item that matches ends the scan. The match rule depends on the new node:
        // type 1 matches by name, type 5 by packageName, otherwise by key, and otherwise by
        // packageName.
        for (SortedNode<JunkInfo> old : allItems) {
            if (node.getValue().type == 1) {
                if (!TextUtils.isEmpty(old.getValue().name) && !TextUtils.isEmpty(node.getValue().name)) {
                    combined = old.getValue().name.equals(node.getValue().name);
                }
            } else if (node.getValue().type == 5) {
                if (!TextUtils.isEmpty(node.getValue().name) && node.getValue().packageName != null && old.getValue().packageName != null) {
                    combined = old.getValue().packageName.equals(node.getValue().packageName);
                    if (combined) {
                        // update old
                        PathListTask oldTask = (PathListTask) old;
                        List<String> invaildPaths = oldTask.getPaths();
                        // A path that is already listed is not counted again, so adding the same
                        // node twice leaves the sizes unchanged.
                        if (!invaildPaths.contains(node.getValue().name)) {
                            oldTask.getValue().size += node.getValue().size;
                            getTotals().total += node.getValue().size;
                            invaildPaths.add(node.getValue().name);
                        }
                    }
                }
            } else if (node.getValue().key != null) {
                combined = (node.getValue().key.equals(old.getValue().key));
            } else if ((node.getValue().packageName != null)) {
                combined = (node.getValue().packageName.equals(old.getValue().packageName));
                if (combined) {
                    // Only category 4 groups take in the new size and sub-items. Any other match
                    // drops the node without counting it.
                    if (old.getValue().category == 4) {
                        if (node.getValue().subItems != null && !old.getValue().subItems.containsAll(node.getValue().subItems)) {
                            old.getValue().subItems.addAll(node.getValue().subItems);
                        }
                        getTotals().total += node.getValue().size;
                        old.getValue().size += node.getValue().size;
                    }
                }
            }
            if (combined) {
                break;
            }
        }
        if (!combined) {
            getTotals().total += node.getValue().size;
            super.add(node);
        }
    }

    @Override
    public void insert(SortedNode<JunkInfo> node, int index) {
        // Insertions skip merging but still count toward the total.
        getTotals().total += node.getValue().size;
        super.insert(node, index);
    }

    public void mergeNode(JunkEntryList entryList) {
        JunkInfo apiEntry = entryList.getValue();
        boolean combined = false;
        JunkInfo.JunkEntry entry;
        // Category 1 lists are never merged. One is inserted at the front only when none is there
        // yet.
        if (apiEntry.category != 1) {
            entry = createEntry(apiEntry);
            for (int i = 0; i < allItems.size(); i++) {
                SortedNode<JunkInfo> old = allItems.get(i);
                if (old instanceof JunkEntryList) {
                    JunkEntryList junkEntryList = (JunkEntryList) old;
                    JunkInfo oldValue = junkEntryList.getValue();
                    if (oldValue.isSamePath(apiEntry)) {
                        combined = true;
                        for (JunkInfo.JunkEntry junkEntry : junkEntryList.getEntries()) {
                            if (entry.versioned) {
                                if (!TextUtils.isEmpty(junkEntry.name)
                                        && !TextUtils.isEmpty(entry.name)
                                        && !TextUtils.isEmpty(entry.version)
                                        && !TextUtils.isEmpty(junkEntry.version)) {
                                    if (entry.version.equals(junkEntry.version)
                                            && junkEntry.paths != null
                                            && !junkEntry.paths.contains(entry.name)) {
                                        junkEntry.paths.add(entry.name);
                                        getTotals().total += apiEntry.size;
                                        junkEntry.size += apiEntry.size;
                                        oldValue.size += apiEntry.size;
                                        return;
                                    }
                                }
                            } else {
                                // Adds the new entry at the first existing entry with a different
                                // name. An entry whose name matches every existing entry is
                                // dropped and adds no size.
                                if (!TextUtils.isEmpty(junkEntry.name)
                                        && entry.name != null
                                        && !junkEntry.name.equals(entry.name)) {
                                    getTotals().total += apiEntry.size;
                                    oldValue.size += apiEntry.size;
                                    junkEntryList.addEntry(entry);
                                    return;
                                }
                            }
                        }
                        // No entry with the same version took the path, so this entry starts a new
                        // version with its own name as the first path.
                        if (entry.versioned) {
                            entry.clearPaths();
                            getTotals().total += apiEntry.size;
                            oldValue.size += apiEntry.size;
                            entry.paths.add(entry.name);
                            junkEntryList.addEntry(entry);
                        }
                        break;
                    }
                }
            }

            if (!combined) {
                if (entry.versioned) {
                    entry.clearPaths();
                    getTotals().total += apiEntry.size;
                    entry.paths.add(entry.name);
                }
                entryList.addEntry(entry);
                // Calls super.add so the override's merging and total update don't run, which
                // would count the size twice.
                super.add(entryList);
            }
        } else if (!hasLeadingGroup()) {
            getTotals().total += apiEntry.size;
            // Calls super.insert because the total was already raised above.
            super.insert(entryList, 0);
        }
    }
}
