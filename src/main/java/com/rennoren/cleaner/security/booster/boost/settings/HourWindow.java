/*
 * Parses a "start,end" hour pair, clamping each to 0 through 24, and tests whether a timestamp's
 * local hour falls inside it, both ends inclusive, including windows that wrap past midnight.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import android.text.TextUtils;

import java.util.Calendar;

public class HourWindow {
    private final int startHour;
    private final int endHour;

    public HourWindow(String windowStr) {
        int start = 0;
        int end = 24;
        if (!TextUtils.isEmpty(windowStr)) {
            String[] parts;
            // A parse failure keeps the defaults 0 and 24, or keeps an already parsed start if
            // only the end fails.
            try {
                parts = windowStr.split(",");
                start = Integer.parseInt(parts[0]);
                end = Integer.parseInt(parts[1]);
            } catch (Exception e) {
            }
        }

        if (start < 0) {
            start = 0;
        } else if (start > 24) {
            start = 24;
        }

        if (end < 0) {
            end = 0;
        } else if (end > 24) {
            end = 24;
        }

        startHour = start;
        endHour = end;
    }

    public boolean isInWindow(long current) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(current);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (startHour <= endHour) {
            return hour >= startHour && hour <= endHour;
        }

        // Wrapping window: "22,6" matches hour 23 and hour 3 but not hour 12.
        return hour >= startHour || hour <= endHour;
    }
}
