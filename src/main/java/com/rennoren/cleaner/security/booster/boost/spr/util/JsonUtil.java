package com.rennoren.cleaner.security.booster.boost.spr.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers of the ad config parser. The typed getters are tools.JsonUtils'.
 */
public class JsonUtil {
    /**
     * Each entry as text; a non-string entry gives its JSON text.
     */
    public static List<String> toStringList(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
