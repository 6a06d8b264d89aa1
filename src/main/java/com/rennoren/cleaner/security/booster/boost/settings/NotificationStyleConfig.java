package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

import org.json.JSONObject;

/**
 * Layout type and style of a reminder popup, read from config. A null config or a missing key
 * leaves 0, which makes each popup take its fallback layout.
 */
public class NotificationStyleConfig {
    public int layoutType;
    public int style;

    public NotificationStyleConfig(JSONObject config) {
        this.layoutType = JsonUtils.getIntOrDefault(config, "layoutType", 0);
        this.style = JsonUtils.getIntOrDefault(config, "style", 0);
    }
}
