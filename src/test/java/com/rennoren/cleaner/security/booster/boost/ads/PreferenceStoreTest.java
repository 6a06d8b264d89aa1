package com.rennoren.cleaner.security.booster.boost.ads;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PreferenceStoreTest extends AppTestBase {

    /** A reminder's count grows within a day and starts again at 1 on the next day. */
    @Test
    public void reminderCountResetsOnTheNextDay() {
        startApp();
        PreferenceStore prefs = PreferenceStore.getInstance();
        long now = System.currentTimeMillis();
        prefs.recordJunkReminder(now - 24 * 3600 * 1000L);
        prefs.recordJunkReminder(now);
        assertEquals(1, prefs.getJunkReminderCount());
        prefs.recordJunkReminder(now);
        assertEquals(2, prefs.getJunkReminderCount());
        assertEquals(now, prefs.getJunkReminderTime());
    }

    /**
     * BoostEventTracker keeps an entry's once-ever flag and its daily time under one key; a typed
     * read of a key that holds the other type gives the default.
     */
    @Test
    public void readOfAKeyHoldingAnotherTypeGivesTheDefault() {
        startApp();
        PreferenceStore prefs = PreferenceStore.getInstance();
        String entry = "entry." + System.nanoTime();
        prefs.setFlagForKey(entry, true);
        assertTrue(prefs.isFlagSetForKey(entry));
        assertEquals(0L, prefs.getLongForKey(entry));
        prefs.setTimestampForKey(entry);
        assertFalse(prefs.isFlagSetForKey(entry));
        assertTrue(prefs.getLongForKey(entry) > 0);
    }
}
