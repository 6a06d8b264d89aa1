/*
 * Decides at random whether an action may fire, under limits read once from a JSON config.
 * shouldTrigger checks the enabled flag, a restricted period, a daily cap and a minimum total
 * count held in PreferenceStore, then rolls against a percentage and increments the daily count on
 * success.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;
import com.rennoren.cleaner.security.booster.boost.tools.TimeUtils;

import java.util.Random;

import org.json.JSONObject;

public class RandomGate {
    private final boolean enabled;
    private final int dailyLimit;
    private final int threshold;
    private final int percent;
    // When set, the gate stays closed during the restricted period.
    private final boolean skipOnRestricted;

    /**
     * A null config leaves the gate disabled; percent is capped at 100, while zero or negative
     * values close the gate in shouldTrigger.
     */
    public RandomGate(JSONObject config) {
        if (config != null) {
            enabled = JsonUtils.getBooleanOrDefault(config, AdPlacements.KEY_ENABLED, false);
            dailyLimit = JsonUtils.getIntOrDefault(config, AdPlacements.KEY_DAILY_LIMIT, 1);
            threshold = JsonUtils.getIntOrDefault(config, AdPlacements.KEY_THRESHOLD, 1);
            percent = Math.min(JsonUtils.getIntOrDefault(config, AdPlacements.KEY_PERCENT, 100), 100);
            skipOnRestricted = JsonUtils.getBooleanOrDefault(config, AdPlacements.KEY_SKIP_ON_RESTRICTED, false);
        } else {
            enabled = false;
            dailyLimit = 1;
            threshold = 1;
            percent = 100;
            skipOnRestricted = false;
        }
    }

    public boolean shouldTrigger() {
        if (!enabled || dailyLimit <= 0 || percent <=0) {
            return false;
        }
        if (skipOnRestricted && TimeUtils.isRestrictedPeriod(PreferenceStore.getInstance().getRestrictedTime())) {
            return false;
        }

        int dailyCount = PreferenceStore.getInstance().getDailyCount();
        int totalCount = PreferenceStore.getInstance().getTotalCount();
        // Requires dailyCount below dailyLimit and totalCount strictly above threshold; with
        // threshold 1, a total of 1 still blocks.
        if (dailyCount >= dailyLimit || totalCount <= threshold) {
            return false;
        }

        Random random = new Random();
        // nextInt(100) yields 0 to 99; with percent 30, rolls 0 through 30 pass, which is 31 of
        // the 100 values.
        int rand = random.nextInt(100);
        boolean result = rand <= percent;

        if (result) {
            PreferenceStore.getInstance().setDailyCount(dailyCount + 1);
        }

        return result;
    }

    @Override
    public String toString() {

        return super.toString();
    }
}
