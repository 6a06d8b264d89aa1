/*
 * Turns a JSON array stored in shared preferences under "json_custom_folders" into a list of
 * JunkItem objects, one per array element. The preferences come from the cache manager when the
 * context is an Activity, otherwise from the package-named private preferences. A stored value of
 * exactly "[]" (also the default) skips parsing and yields an empty list; a parse failure is
 * printed, and items read before it stay in the result.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.CacheManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.util.AppConstants;

import java.util.ArrayList;

import org.json.JSONArray;

public class CustomFolderLoader {

    /**
     * Returns a new list on each call and never null; an element that is not a JSON object throws
     * inside the try, so the loop stops there.
     */
    public static ArrayList<JunkItem> loadCustomFolders(Context ctx){
        ArrayList<JunkItem> results = new ArrayList<>();
        SharedPreferences prefs = null;
        // Activity contexts use the cache manager; any other context reads the package preferences.
        if(ctx instanceof Activity){
            prefs = CacheManager.getInstance(ctx).getPrefs();

        }else {
            prefs = ctx.getSharedPreferences(AppConstants.packageName, Context.MODE_PRIVATE);
        }
        String jsonString = prefs.getString("json_custom_folders", "[]");
        if (!jsonString.equals("[]")){

            try {
                JSONArray dataArray = new JSONArray(jsonString);
                for(int i = 0; i< dataArray.length(); i++){
                    JunkItem item = new JunkItem();
                    dataArray.getJSONObject(i).optString("p1");
                    // Keys p2, p4, p6 and p8 fill path, skipSubdirs, includeSelf and
                    // includeAllFiles; opt lookups give an empty string or false when a key is
                    // missing.
                    item.path = dataArray.getJSONObject(i).optString("p2");
                    dataArray.getJSONObject(i).optBoolean("p3");
                    item.skipSubdirs = dataArray.getJSONObject(i).optBoolean("p4");
                    dataArray.getJSONObject(i).optBoolean("p5");
                    item.includeSelf = dataArray.getJSONObject(i).optBoolean("p6");
                    dataArray.getJSONObject(i).optBoolean("p7");
                    item.includeAllFiles = dataArray.getJSONObject(i).optBoolean("p8");
                    //excludeString
                    if (dataArray.getJSONObject(i).opt("p9") != null){
                        // The cast expects p9 to hold a JSON array; any other value throws
                        // ClassCastException, which the outer catch absorbs, ending the loop.
                        JSONArray excludeArray = (JSONArray) dataArray.getJSONObject(i).get("p9");
                        ArrayList<String> excludes = new ArrayList<>();
                        for(int j = 0; j< excludeArray.length(); j++){
                            // Empty exclude strings are dropped. Without "p9", item.extensions keeps
                            // its default.
                            if (!TextUtils.isEmpty(excludeArray.optString(j))){
                                excludes.add(excludeArray.optString(j));
                            }

                        }
                        item.extensions = excludes;
                    }
                    results.add(item);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return results;
    }
}
