package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import java.util.ArrayList;
import java.util.List;

/**
 * A node that carries a list of entries besides its value.
 */
public class JunkList<T, E> extends SortedNode<T> {
    private final List<E> items = new ArrayList<>();

    public void add(E item) {
        items.add(item);
    }

    public List<E> getItems() {
        return items;
    }
}
