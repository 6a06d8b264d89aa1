/*
 * Settings entry for a named item with a display name, priority (default 1), enabled and custom
 * flags and a count. The single-argument constructor marks the entry as custom.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;

public class ItemInfo {
    private String displayName;
    private String rawName;
    private int priority = 1;
    private boolean enabled;
    private boolean custom;
    private int count;

    public ItemInfo() {
    }

    public ItemInfo(String rawName) {
        this.rawName = rawName;
        this.custom = true;
    }

    public String getDisplayName() {
        // While the stored display name is empty, it is resolved from rawName through AppInfoUtils
        // and cached in the field; setDisplayName replaces it.
        if (TextUtils.isEmpty(displayName)) {
            displayName = AppInfoUtils.getAppLabel(rawName);
        }
        return displayName;
    }

    public int getPriority() {
        return priority;
    }

    public String getRawName() {
        return rawName;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
