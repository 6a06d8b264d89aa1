package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

/**
 * A folder rule: the folder and the label its junk is shown under. With dbFilesOnly only the
 * database files inside are collected.
 */
public class SimpleGroup {
    public String path;
    public String label;
    public boolean dbFilesOnly;

    public SimpleGroup(String path, String label) {
        this.path = path;
        this.label = label;
    }
}
