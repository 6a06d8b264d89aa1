/*
 * Holds a raw name, a display name and a selected flag; the display name is looked up lazily from
 * the raw name and then cached.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;

public class SelectableEntry {
    private String rawName;
    private String name;
    private boolean selected;

    public String getName() {
        // The label is looked up through AppInfoUtils only while name is empty. So setName skips
        // the lookup, an empty label is looked up again on each call, and a later setRawName does
        // not refresh a cached name.
        if (TextUtils.isEmpty(name)) {
            name = AppInfoUtils.getAppLabel(rawName);
        }
        return name;
    }

    public String getRawName() {
        return rawName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
