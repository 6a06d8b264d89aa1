/*
 * SortedNode whose own path list FileCleaner cleans for type 5 nodes. The list starts empty, and
 * getPaths returns it directly so callers can fill it.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;

import java.util.ArrayList;
import java.util.List;

public class PathListTask extends SortedNode<JunkInfo> {
    List<String> paths;

    public PathListTask() {
        paths = null;
        paths = new ArrayList();
    }

    public List<String> getPaths() {
        return this.paths;
    }
}
