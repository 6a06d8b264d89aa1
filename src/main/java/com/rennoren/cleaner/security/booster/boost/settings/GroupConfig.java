/*
 * Parses a limit, which defaults to 4, and a list of groups from a JSON object; each group is an
 * allowed flag plus a list of integer ids. One Group2 is built per array element. If any element
 * fails, the whole list is replaced by two built-in groups, so the result is either fully parsed
 * or fully default.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupConfig {

    public final int limit;

    public final List<Group2> groups = new ArrayList<>();

    public GroupConfig(JSONObject config) {
        limit = JsonUtils.getIntOrDefault(config, AdPlacements.groupLimitKey, 4);
        try {
            // An empty JSON array gives an empty group list with no fallback, because nothing
            // throws.
            JSONArray jsonArray = config.getJSONArray(AdPlacements.groupListKey);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                groups.add(new Group2(jsonObject));
            }
        } catch (Exception e) {
            // Clearing first drops groups parsed before the failure: for [good, bad] the good
            // group is removed before the two defaults are added.
            groups.clear();
            Group2.addDefaultGroups(groups);
        }
    }

    public static class Group2 {
        public final boolean allowed;

        public final List<Integer> ids = new ArrayList<>();

        private Group2(boolean allowed, int... ids) {
            this.allowed = allowed;
            if (ids != null) {
                for (int id : ids) {
                    this.ids.add(id);
                }
            }
        }

        /**
         * The built-in fallback is two allowed groups of 8 and 3 ids in the listed order, using
         * the same 10xx numbering as ReminderItem.itemId.
         */
        static void addDefaultGroups(List<Group2> groups) {
            groups.add(new Group2(true,
                    1001,
                    1002,
                    1003,
                    1006,
                    1004,
                    1010,
                    1012,
                    1009
            ));

            groups.add(new Group2(true,
                    1007,
                    1008,
                    1011
            ));
        }

        @Override
        public String toString() {
            return super.toString();
        }

        Group2(JSONObject jsonObject) throws Exception {
            this.allowed = jsonObject.getBoolean(AdPlacements.groupAllowedKey);
            // ids is a comma-separated string with no spaces: "1001,1002" gives [1001, 1002],
            // while "1001, 1002" or "" makes parseInt throw, which sends GroupConfig to its
            // defaults.
            String ids = jsonObject.getString(AdPlacements.groupIdsKey);
            for (String s : ids.split(",")) {
                this.ids.add(Integer.parseInt(s));
            }
        }
    }

}
