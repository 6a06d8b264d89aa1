/*
 * Keeps one group's list of junk nodes together with the group's running size total, folding new
 * data into existing items rather than duplicating them. add handles plain nodes, matching them by
 * path or by key depending on the node's type. mergeNode handles JunkEntryList nodes, folding each
 * one into an existing list with the same path as either a named entry or a versioned entry. Sizes
 * go into the group total (getValue().size) as nodes or entries are stored. mergeNode counts each
 * size itself and then calls super.add or super.insert, so the overrides here do not count it a
 * second time.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.junk_clean.others.FilterableList;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;

import java.util.List;

public class JunkGroupMerger extends FilterableList<JunkSize, JunkInfo> {
    /**
     * Builds the single entry that mergeNode stores for a JunkEntryList. Size and path are copied,
     * and a versioned value becomes a multi-path entry whose path list starts empty and carries
     * the version.
     */
    private JunkInfo.JunkEntry createEntry(JunkInfo value) {
        JunkInfo.JunkEntry entry = new JunkInfo.JunkEntry();
        Bitmap icon = value.icon;
        entry.size = value.size;
        entry.path = value.path;
        boolean shared = value.shared;
        entry.multiPath = value.versioned;
        if (entry.multiPath) {
            entry.clearPaths();
            entry.version = value.version;
        }
        if (TextUtils.isEmpty(value.label)) {
            entry.name = value.key;
        } else {
            entry.name = value.label;
        }
        // The name assigned last is the path, so mergeNode's name comparisons and path lists work
        // on the value's path.
        entry.name = value.path;
        return entry;
    }

    /**
     * True when the first item is a kind 1 group. mergeNode keeps that group at index 0 and
     * never adds a second one.
     */
    private boolean hasLeadingGroup() {
        return (allItems.size() > 0 && allItems.get(0).getValue().kind == 1);
    }

    @Override
    public void add(SortedNode<JunkInfo> node) {

        boolean combined = false;
        // The first old item that matches ends the scan. The match rule depends on the new node:
        // type 1 matches by path, type 5 and all others by key.
        for (SortedNode<JunkInfo> old : allItems) {
            if (node.getValue().type == 1) {
                if (!TextUtils.isEmpty(old.getValue().path) && !TextUtils.isEmpty(node.getValue().path)) {
                    combined = old.getValue().path.equals(node.getValue().path);
                }
            } else if (node.getValue().type == 5) {
                if (!TextUtils.isEmpty(node.getValue().path) && node.getValue().key != null && old.getValue().key != null) {
                    combined = old.getValue().key.equals(node.getValue().key);
                    if (combined) {
                        // update old
                        PathListTask oldTask = (PathListTask) old;
                        List<String> invaildPaths = oldTask.getPaths();
                        if (!invaildPaths.contains(node.getValue().path)) {
                            oldTask.getValue().size += node.getValue().size;
                            getValue().size += node.getValue().size;
                            invaildPaths.add(node.getValue().path);
                        }
                    }
                }
            } else if (node.getValue().key != null) {
                combined = (node.getValue().key.equals(old.getValue().key));
            } else if ((node.getValue().key != null)) {
                combined = (node.getValue().key.equals(old.getValue().key));
                if (combined) {
                    // Only kind 4 groups take in the new size and sub-items. Any other match
                    // drops the node without counting it.
                    if (old.getValue().kind == 4) {
                        if (node.getValue().pathSet4 != null && !old.getValue().pathSet4.containsAll(node.getValue().pathSet4)) {
                            old.getValue().pathSet4.addAll(node.getValue().pathSet4);
                        }
                        getValue().size += node.getValue().size;
                        old.getValue().size += node.getValue().size;
                    }
                }
            }
            if (combined) {
                break;
            }
        }
        // Only an unmatched node joins the list and adds its size to the group total; a matched
        // node is dropped here.
        if (!combined) {
            getValue().size += node.getValue().size;
            super.add(node);
        }
    }

    @Override
    public void insert(SortedNode<JunkInfo> node, int index) {
        // Inserted nodes skip the match scan in add but still count toward the group total.
        getValue().size += node.getValue().size;
        super.insert(node, index);
    }

    public void mergeNode(JunkEntryList entryList) {
        JunkInfo apiEntry = entryList.getValue();
        boolean combined = false;
        JunkInfo.JunkEntry entry;
        // Kind 1 lists are never merged. One is inserted at the front only when none is there
        // yet.
        if (apiEntry.kind != 1) {
            entry = createEntry(apiEntry);
            // Only JunkEntryList items are considered. The first one whose value isSamePath
            // reports as matching takes the entry, and the scan then ends through return or break.
            for (int i = 0; i < allItems.size(); i++) {
                SortedNode<JunkInfo> old = allItems.get(i);
                if (old instanceof JunkEntryList) {
                    JunkEntryList junkEntryList = (JunkEntryList) old;
                    JunkInfo oldValue = junkEntryList.getValue();
                    if (oldValue.isSamePath(apiEntry)) {
                        combined = true;
                        for (JunkInfo.JunkEntry junkEntry : junkEntryList.getItems()) {
                            // A versioned entry extends an existing entry of equal version whose
                            // paths lack its name, raising that entry, the old list and the group
                            // total by the new size. Any other existing entry is passed over.
                            if (entry.multiPath) {
                                if (!TextUtils.isEmpty(junkEntry.name)
                                        && !TextUtils.isEmpty(entry.name)
                                        && !TextUtils.isEmpty(entry.version)
                                        && !TextUtils.isEmpty(junkEntry.version)) {
                                    if (entry.version.equals(junkEntry.version)
                                            && junkEntry.paths != null
                                            && !junkEntry.paths.contains(entry.name)) {
                                        junkEntry.paths.add(entry.name);
                                        getValue().size += apiEntry.size;
                                        junkEntry.size += apiEntry.size;
                                        oldValue.size += apiEntry.size;
                                        return;
                                    }
                                }
                            } else {
                                // A non-versioned entry is appended as soon as an existing entry
                                // has a non-empty name that differs from its own. If no such entry
                                // exists, the loop ends with nothing added and no size counted.
                                if (!TextUtils.isEmpty(junkEntry.name)
                                        && entry.name != null
                                        && !junkEntry.name.equals(entry.name)) {
                                    getValue().size += apiEntry.size;
                                    oldValue.size += apiEntry.size;
                                    junkEntryList.addEntry(entry);
                                    return;
                                }
                            }
                        }
                        // No existing entry took the versioned entry, so it joins the list as a
                        // new entry whose paths hold only its own name.
                        if (entry.multiPath) {
                            entry.clearPaths();
                            getValue().size += apiEntry.size;
                            oldValue.size += apiEntry.size;
                            entry.paths.add(entry.name);
                            junkEntryList.addEntry(entry);
                        }
                        break;
                    }
                }
            }

            // No list had the same path, so the new list is added with this entry as its content.
            // super.add is used because the size is counted just above, and this class's add would
            // run its own scan and count the size again.
            if (!combined) {
                getValue().size += apiEntry.size;
                if (entry.multiPath) {
                    entry.clearPaths();
                    entry.paths.add(entry.name);
                }
                entryList.addEntry(entry);
                super.add(entryList);
            }
        } else if (!hasLeadingGroup()) {
            getValue().size += apiEntry.size;
            // The size was counted on the line above, and this class's insert would count it a
            // second time.
            super.insert(entryList, 0);
        }
    }
}
