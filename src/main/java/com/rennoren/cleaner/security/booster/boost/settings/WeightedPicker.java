/*
 * Picks 1, 2 or 3 with probability proportional to three configured weights, defaulting to 1, 0
 * and 0 so that 1 is always picked.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

import java.util.Random;

import org.json.JSONObject;

public class WeightedPicker {
    int total = 0;
    int firstBound = 0;
    int secondBound = 0;

    /**
     * Create a new weighted picker.
     *
     * @param json holds the three weights.
     */
    public WeightedPicker(JSONObject json) {
        int weight1 = JsonUtils.getIntOrDefault(json, AdPlacements.KEY_FIRST_WEIGHT, 1);
        int weight2 = JsonUtils.getIntOrDefault(json, AdPlacements.KEY_SECOND_WEIGHT, 0);
        int weight3 = JsonUtils.getIntOrDefault(json, AdPlacements.KEY_THIRD_WEIGHT, 0);

        // Cumulative bounds: weights 2, 3 and 5 give total 10, firstBound 2 and secondBound 5, so
        // draws 0-1 return 1, 2-4 return 2 and 5-9 return 3.
        total = weight1 + weight2 + weight3;
        firstBound = weight1;
        secondBound = weight1 + weight2;
    }

    /**
     * Get a random number between 1 and 3.
     *
     * @return 1 or 2 or 3.
     */
    public int pick() {
        Random random = new Random();
        // nextInt throws IllegalArgumentException when total is zero or negative.
        int choseIndex = random.nextInt(total);

        if (choseIndex < firstBound) {
            return 1;
        } else if (choseIndex < secondBound) {
            return 2;
        }

        return 3;
    }
}
