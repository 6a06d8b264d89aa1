/*
 * Does calendar arithmetic on millisecond timestamps in the default time zone: local midnight,
 * whole-day, whole-week, hour and minute gaps, a 24-hour window check, a same-day check, and
 * whether the current clock time lies between two "HH:mm" strings. daysSinceFirstLaunch passes the
 * stored first-launch time to daysBetween.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import com.rennoren.cleaner.security.booster.boost.report.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static long startOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Subtracts the elapsed time of day, so 14:30:15.250 local loses 52,215,250 ms; each int
        // product stays below about 86.4 million, well within int range.
        return timestamp - calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 - calendar.get(Calendar.MINUTE) * 60 * 1000
                - calendar.get(Calendar.SECOND) * 1000 - calendar.get(Calendar.MILLISECOND);
    }

    public static long daysBetween(long startTimestamp, long endTimestamp) {
        if (startTimestamp > endTimestamp) {
            return -1;
        }
        // Counts midnights crossed: 23:50 one day to 00:10 the next gives 1, while 00:10 to 23:50
        // of the same day gives 0; equal times give 0.
        return (startOfDay(endTimestamp) - startOfDay(startTimestamp)) / (24 * 60 * 60 * 1000);
    }

    public static int weeksBetween(long startTimestamp, long endTimestamp) {
        // Whole weeks of calendar days; -1 when the start comes after the end, as in daysBetween.
        long days = daysBetween(startTimestamp, endTimestamp);
        // Truncates, so 13 days gives 1 week.
        return days < 0 ? -1 : (int) (days / 7);
    }

    // The restricted period is the 24 hours after a stored time; an unset time of 0 is never in it.
    public static boolean isRestrictedPeriod(long timestamp) {
        // A stored time in the future also counts as inside the period, since the difference is
        // then negative.
        return timestamp > 0 && System.currentTimeMillis() - timestamp < 86400000L;
    }

    public static long daysSinceFirstLaunch() {
        // Returns -1 if the stored first-launch time is later than now.
        return daysBetween(AppConfig.getInstance().getFirstLaunchTime(), System.currentTimeMillis());
    }

    public static int hoursBetween(long time1, long time2) {
        // Argument order does not matter, and the result truncates, so 119 minutes gives 1 hour.
        return (int) ((Math.max(time1, time2) - Math.min(time1, time2)) / (60 * 60 * 1000));
    }

    public static int minutesBetween(long time1, long time2) {
        return (int) ((Math.max(time1, time2) - Math.min(time1, time2)) / (60 * 1000));
    }

    public static boolean isToday(long timestamp) {
        boolean z = false;
        // Anything 24 hours or more in the past is rejected first, so equal day-of-year values a
        // year apart cannot pass here; future timestamps go straight to the day-of-year
        // comparison.
        if (System.currentTimeMillis() - timestamp >= (long) 86400000) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timestamp);
        if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            z = true;
        }
        return z;
    }

    public static boolean isTimeInRange(String webStartTime, String webEndTime) {
        boolean z = false;
        try {
            // Now and both bounds are parsed from "HH:mm" text, so all three fall on the same
            // epoch date and only hours and minutes are compared; the seconds of now are dropped.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            Calendar now = Calendar.getInstance();
            now.setTime(df.parse(df.format(new Date())));
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(df.parse(webStartTime));
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(df.parse(webEndTime));
            // Both bounds are exclusive, so at exactly the start minute the result is false; a
            // null or unparsable bound lands in the catch and returns false.
            if (now.after(startTime) && now.before(endTime)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return z;
        }
    }
}
