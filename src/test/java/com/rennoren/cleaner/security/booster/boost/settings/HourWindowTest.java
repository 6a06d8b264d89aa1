package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HourWindowTest extends AppTestBase {

    private static long at(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTimeInMillis();
    }

    @Test
    public void windowPastMidnightWrapsAndBoundsAreInclusive() {
        HourWindow night = new HourWindow("22,6");
        assertTrue(night.isInWindow(at(23)));
        assertTrue(night.isInWindow(at(6)));
        assertFalse(night.isInWindow(at(12)));
        HourWindow day = new HourWindow("9,17");
        assertTrue(day.isInWindow(at(9)));
        assertFalse(day.isInWindow(at(18)));
    }

    @Test
    public void badOrMissingBoundsKeepTheWholeDay() {
        assertTrue(new HourWindow("x").isInWindow(at(3)));
        assertTrue(new HourWindow("-5,99").isInWindow(at(23)));
    }
}
