/*
 * Scan task that gathers junk items for running installed apps into one group. run fetches the
 * items and drops packages found among the file cleaner's killed apps. It then sums their sizes
 * into a checked JunkInfo group named after the first package, adds it and finishes, which also
 * posts the scan type and count on the event bus.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.scan2;

import android.content.Context;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.FileCleaner;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkItem;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.BaseCleanTask;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.EventBus;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.IntPair;

import java.util.List;
import java.util.Map;

public class JunkScanTask extends BaseCleanTask {
    List<JunkItem> junkItems;

    public JunkScanTask(Context context) {
        super(context);
        // Type 3 identifies this scan and is sent with the finish event.
        scanType = 3;
    }

    /**
     * Removes, from the end backwards, each item whose package is a key of the killed apps map.
     */
    private void removeIgnoredItems() {
        Map<String, JunkItem> ignore = FileCleaner.getInstance(context).getKilledApps();
        for (int i = junkItems.size() - 1; i >= 0; i--) {
            JunkItem item = junkItems.get(i);
            if (ignore.containsKey(item.packageName) && item.type == junkItems.get(i).type) {
                junkItems.remove(i);
            }
        }
    }

    @Override
    public void run() {
        super.run();
        junkItems = JunkListManager.getInstance(context).getJunkItems(true, true);
        removeIgnoredItems();

        JunkInfo group = new JunkInfo(4);
        group.items = junkItems;
        // Size starts at zero and collects each item's size; an empty list leaves the group with
        // size 0 and no display name.
        group.size = 0;
        group.checked = true;
        if (group.items.size() > 0) {
            group.displayName = junkItems.get(0).packageName;
        }

        {
            for (JunkItem item : junkItems) {
                group.size += item.size;
            }
        }
        addItem(group);
        notifyFinished();
    }

    @Override
    protected void notifyFinished() {
        super.notifyFinished();
        // After the base finish handling, (scanType, scanCount) is posted on the event bus, with scanType fixed
        // at 3.
        EventBus.getDefault().post(new IntPair(scanType, scanCount));
    }
}
