/*
 * Reads an on flag, a count cap (default 3) and an interval (default 3600000 ms, one hour) from a
 * JSON object, using the same keys DialogConfig uses for these fields.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

import org.json.JSONObject;

public class PollConfig {
    public boolean enabled;
    public int maxCount;
    public long intervalMillis;

    public PollConfig(JSONObject config) {
        if (config != null) {
            this.enabled = JsonUtils.getBooleanOrDefault(config, AdPlacements.enabledKey, false);
            this.maxCount = JsonUtils.getIntOrDefault(config, AdPlacements.maxCountKey, 3);
            this.intervalMillis = JsonUtils.getLongOrDefault(config, AdPlacements.intervalKey, 3600000L);
        } else {
            // A null config sets only enabled to false; maxCount and intervalMillis stay 0.
            this.enabled = false;
        }
    }

}
