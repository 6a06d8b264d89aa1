/*
 * Pairs two lists of SelectableItem and reports their sizes; a null list counts as zero, so
 * getTotalCount works when either list is absent.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import java.util.ArrayList;

public class ItemLists {
    final ArrayList<SelectableItem> primaryItems;
    final ArrayList<SelectableItem> secondaryItems;

    public ItemLists(ArrayList<SelectableItem> primaryItems, ArrayList<SelectableItem> secondaryItems) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }

    public int getTotalCount() {
        int total = 0;
        total += getPrimaryCount();
        total += getSecondaryCount();
        return total;
    }

    public ArrayList<SelectableItem> getPrimaryItems() {
        // Returns the stored list itself, so changes the caller makes show up in later counts.
        return primaryItems;
    }

    public int getPrimaryCount() {
        return primaryItems == null ? 0 : primaryItems.size();
    }

    public ArrayList<SelectableItem> getSecondaryItems() {
        return secondaryItems;
    }

    public int getSecondaryCount() {
        return secondaryItems == null ? 0 : secondaryItems.size();
    }
}
