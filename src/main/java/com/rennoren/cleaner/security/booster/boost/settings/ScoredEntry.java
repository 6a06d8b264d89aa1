/*
 * Value object for a named entry with an integer group and a double score, built from JSON objects
 * keyed by AdConfig constants. fromJson returns null for a null object or one lacking the name or
 * a numeric score, while group defaults to 0; listFromJson skips such elements and any element
 * that is not an object.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoredEntry {
    private String name;
    private int group;
    /**
     * Double.MIN_VALUE is the smallest positive double, and the constructor always overwrites this
     * initializer.
     */
    private double score = Double.MIN_VALUE;

    /**
     * Create a new ScoredEntry.
     *
     * @param name  Entry's name.
     * @param group Entry's group.
     * @param score Entry's score.
     */
    public ScoredEntry(String name, int group, double score) {
        this.name = name;
        this.group = group;
        this.score = score;
    }

    public static ScoredEntry fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        try {
            String name = obj.getString(AdConfig.KEY_NAME);
            int group = JsonUtils.getIntOrDefault(obj, AdConfig.KEY_GROUP, 0);
            double score = obj.getDouble(AdConfig.KEY_SCORE);

            return new ScoredEntry(name, group, score);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Never returns null: a null array gives an empty list, and the surviving entries keep their
     * array order.
     */
    public static List<ScoredEntry> listFromJson(JSONArray array) {
        List<ScoredEntry> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        int len = array.length();
        for (int i = 0; i < len; i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                ScoredEntry entry = ScoredEntry.fromJson(obj);
                if (entry != null) {
                    list.add(entry);
                }
            } catch (JSONException e) {
                continue;
            }
        }
        return list;
    }

    public int getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    @Override
    public String toString() {

        return super.toString();
    }
}
