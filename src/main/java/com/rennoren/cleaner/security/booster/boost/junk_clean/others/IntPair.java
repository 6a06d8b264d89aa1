/*
 * Holds two mutable public ints, set in order by the constructor.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int f, int s) {
        this.first = f;
        this.second = s;
    }
}
