/*
 * Holds a title plus public visible and checked flags for a list row, and implements Serializable
 * so it can travel where serialized objects are needed.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    public boolean visible = true;
    public boolean checked = false;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
    }

    public void setIcon(Drawable icon) {
    }

    public void setSummary(String summary) {
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
