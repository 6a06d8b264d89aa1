/*
 * Reads one unit's daily limit from a JSON object with -1 as the default, which
 * isCountLimitReached treats as no limit.
 */
package com.rennoren.cleaner.security.booster.boost.spr.model;

import org.json.JSONObject;

import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

/**
 * 广告条目限额
 */
public class AdLimitConfig {
    private int limit;

    public AdLimitConfig(String unitId, JSONObject obj) {
        limit = JsonUtils.getIntOrDefault(obj, AdKeys.KEY_LIMIT, -1);
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
