/*
 * Holds an interval rule (enabled flag, hours, limit, threshold, count) that starts from
 * constructor values and can be overridden by a JSON object, with missing keys keeping current
 * values. isDue checks whether at least intervalHours have passed since first launch.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.config.SecondaryKeys;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

import org.json.JSONObject;

public class IntervalConfig {
    public int enabled;
    public int intervalHours;
    public int limit;
    public int count;
    public int threshold;

    public IntervalConfig(int enabled, int intervalHours, int limit, int threshold, int count) {
        this.enabled = enabled;
        this.intervalHours = intervalHours;
        // A limit of -1 means unlimited and is stored as Integer.MAX_VALUE; load applies the same
        // rule to the remote value.
        this.limit = limit == -1 ? Integer.MAX_VALUE : limit;
        this.threshold = threshold;
        this.count = count;
    }

    //Update config from json
    public void load(JSONObject json) {
        enabled = JsonUtils.getIntOrDefault(json, SecondaryKeys.KEY_ENABLED, enabled);
        intervalHours = JsonUtils.getIntOrDefault(json, SecondaryKeys.KEY_INTERVAL_HOURS, intervalHours);
        int remoteLimit = JsonUtils.getIntOrDefault(json, SecondaryKeys.KEY_LIMIT, limit);
        limit = remoteLimit == -1 ? Integer.MAX_VALUE : remoteLimit;
        threshold = JsonUtils.getIntOrDefault(json, SecondaryKeys.KEY_THRESHOLD, threshold);
        count = JsonUtils.getIntOrDefault(json, SecondaryKeys.KEY_COUNT, count);
    }

    public boolean isEnabled() {
        return enabled != 0;
    }

    public boolean isDue() {
        // Example: intervalHours 24 requires 86400000 ms since first launch; the long multiplier
        // keeps the product from overflowing int.
        return enabled != 0 &&
                (System.currentTimeMillis() - AppConfig.getInstance().getFirstLaunchTime()
                        >= intervalHours * 3600000L);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
