/*
 * Wraps a value with a selection flag and orders nodes by JunkInfo size, largest first.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;

public class SortedNode<T> implements Comparable<SortedNode<T>> {
    T value;
    public boolean selected = false;

    @Override
    public int compareTo(SortedNode<T> other) {
        int ret = 0;
        long size = 0;
        long otherSize = 0;
        // Size is compared only when both values are JunkInfo; otherwise the nodes count as equal.
        // Example: sizes 500 and 200 give -1, so the 500 node sorts before the 200 node.
        if(other.getValue() instanceof JunkInfo && value instanceof JunkInfo){
            size = ((JunkInfo) value).size;
            otherSize = ((JunkInfo) other.getValue()).size;
        }else{
            return 0;
        }
        // Larger sizes sort first
        if (size > otherSize) {

            ret = -1;
        } else if (size < otherSize) {

            ret = 1;
        }
        return ret;
    }

    public T getValue() {
        return value;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
