/*
 * A path with size, name and label; new instances start with an empty name and zero size.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

public class JunkPathInfo implements Cloneable {
    public long size;
    public String path;
    public String name;
    public String label;

    public JunkPathInfo() {
        this.name = "";
        this.size = 0L;
    }

    /**
     * Shallow field copy. It returns null if cloning is refused, which Object.clone does not do
     * for a Cloneable class.
     */
    @Override
    public JunkPathInfo clone() {
        try {
            return (JunkPathInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
