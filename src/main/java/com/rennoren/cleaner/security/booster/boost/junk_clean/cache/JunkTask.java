/*
 * A SortedNode holding a JunkInfo, adding nothing of its own.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;

public class JunkTask extends SortedNode<JunkInfo> {
}
