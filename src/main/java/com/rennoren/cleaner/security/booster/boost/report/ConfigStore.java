package com.rennoren.cleaner.security.booster.boost.report;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.rennoren.cleaner.security.booster.boost.config.keys.PrefKeys;

class ConfigStore {

    private SharedPreferences prefs;

    public void saveItem(ReportEvent event) {
        int n = prefs.getInt("C5GDqvP9PrCoOZ6lbcdwMg==", 0);
        String key = "cpySRARyiHIlo6SCJLoWlL/7/b8WkVnr/7a9UDP4zEc=" + n;
        try {
            String str = event.toJsonString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, str);
            editor.putInt("C5GDqvP9PrCoOZ6lbcdwMg==", n + 1);
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJsonArray(List<ReportEvent> events) throws JSONException {
        JSONArray arr = new JSONArray();
        for (ReportEvent obj : events) {
            arr.put(obj.toJson());
        }
        return arr.toString();
    }

    public void init(Application context) {
        prefs = context.getSharedPreferences(PrefKeys.configKey02, Context.MODE_PRIVATE);
    }

}
