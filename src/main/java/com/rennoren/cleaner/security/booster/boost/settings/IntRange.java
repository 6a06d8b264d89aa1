/*
 * Holds an integer start and a non-negative length, built either by parsing "start,end" text or
 * directly through of().
 */
package com.rennoren.cleaner.security.booster.boost.settings;

public class IntRange {

    private int start = 0;
    private int length = 0;

    public IntRange(final String range) throws Exception {
        // Text with no comma throws at pair[1], and a non-number throws from parseInt.
        final String[] pair = range.split(",");

        this.start = Integer.parseInt(pair[0]);
        final int end = Integer.parseInt(pair[1]);
        // An end below start leaves length 0: "3,7" gives start 3 and length 4, while "7,3" gives
        // start 7 and length 0.
        if (end >= this.start) {
            this.length = end - this.start;
        }
    }

    private IntRange() {
    }

    public static IntRange of(final int start, final int length) {
        final IntRange range = new IntRange();
        range.start = start;
        range.length = length;
        return range;
    }

    public int getLength() {
        return length;
    }

    public int getStart() {
        return start;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
