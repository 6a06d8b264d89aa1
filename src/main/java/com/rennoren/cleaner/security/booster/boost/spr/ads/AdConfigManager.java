/*
 * Holds the ad settings parsed from JSON strings in one shared instance and answers config lookups
 * and daily show limits from them. parseConfigs fills placement configs keyed by name,
 * parseUnitConfigs fills per-key limits, and parseExcludedApps fills the installer list. Each
 * parse clears its collection first, so a later call replaces earlier data rather than merging.
 * Show counts are kept in PrefStore under the same keys the limit checks read, so callers must
 * pass matching names to the increment and limit methods.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import android.content.Context;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.spr.model.AdConfig;
import com.rennoren.cleaner.security.booster.boost.spr.model.AdConfigBuilder;
import com.rennoren.cleaner.security.booster.boost.spr.model.AdGroup;
import com.rennoren.cleaner.security.booster.boost.spr.model.AdLimitConfig;
import com.rennoren.cleaner.security.booster.boost.spr.model.WeightedItem;
import com.rennoren.cleaner.security.booster.boost.report.ReferrerUtils;
import com.rennoren.cleaner.security.booster.boost.spr.util.JsonUtil;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;
import com.rennoren.cleaner.security.booster.boost.spr.util.PrefStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdConfigManager {
    private static boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }

    private static AdConfigManager instance = null;

    private final Map<String, AdConfig> configs = new HashMap<>();

    /**
     * Daily limits keyed by the JSON key of each entry; a name with no entry here has no limit.
     */
    private final Map<String, AdLimitConfig> unitConfigs = new HashMap<>();

    private final List<String> excludedApps = new ArrayList<>();

    /**
     * Builds a config when getConfig finds neither the combined key nor the bare name; while null,
     * such lookups throw.
     */
    private AdConfigBuilder fallbackProvider;

    private AdConfigManager() {

    }

    /**
     * Adds the underscore only for a non-empty suffix: ("home", "a") gives "home_a", while
     * ("home", "") or a null suffix gives "home".
     */
    private static String buildKey(String main, String suffix) {
        return TextUtils.isEmpty(suffix) ? main : (main + "_" + suffix);
    }

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    private boolean hasConfig(String key) {
        synchronized (this.configs) {
            return this.configs.containsKey(key) && this.configs.get(key) != null;
        }
    }

    /**
     * Increments the stored count and writes it back, restarting from zero when the stored time is
     * not today per ReferrerUtils.isSameDay. A 3 stored on an earlier day becomes 1; a 3 stored
     * today becomes 4.
     */
    private int bumpShowCount(Context context, String key) {
        int count = PrefStore.getInstance(context).getStoredInt(key);

        long ms = PrefStore.getInstance(context).getStoredTime(key);
        if (!ReferrerUtils.isSameDay(ms)) {
            count = 0;
        }
        count++;
        PrefStore.getInstance(context).putStored(key, count);
        return count;
    }

    /**
     * 增加展示次数（全局）
     */
    public int incrementShowCount(Context context, String name) {
        return bumpShowCount(context, name);
    }

    /**
     * 增加展示次数（广告单位计数）
     */
    public int incrementShowCountFor(Context context, String main, String suffix) {
        // Unlike buildKey this always inserts the underscore, so an empty suffix counts under
        // "main_"; this is the same key isLimitReachedFor checks.
        String key = main + "_" + suffix;
        return bumpShowCount(context, key);
    }

    /**
     * 是否已达到限制（广告单位计数）
     */
    public boolean isLimitReachedFor(Context context, String main, String suffix) {
        // The suffix alone is checked first as its own limit key, then the combined key; either
        // one at its limit blocks.
        String name = main + "_" + suffix;
        if (isCountLimitReached(context, suffix)) {
            return true;
        }
        return isCountLimitReached(context, name);
    }

    /**
     * A missing entry or a negative limit (the AdLimitConfig default of -1) never blocks. With
     * limit 5, a count of 5 stored today gives true, but the same 5 stored on an earlier day is
     * treated as 0 and gives false. A limit of 0 is always reached.
     */
    public boolean isCountLimitReached(Context context, String name) {
        int limit = -1;
        if (this.unitConfigs.get(name)!=null){
            limit = this.unitConfigs.get(name).getLimit();
        }
        if (limit < 0) return false;
        int count = PrefStore.getInstance(context).getStoredInt(name);

        long ms = PrefStore.getInstance(context).getStoredTime(name);
        if (!ReferrerUtils.isSameDay(ms)) {
            count = 0;
        }
        return count >= limit;
    }

    /**
     * 列表非空且安装来源不在列表中时返回 true
     */
    public boolean isExcludedApp(Context context) {
        // An empty list turns the check off; otherwise the result is true exactly when the
        // installer is not in the list.
        if (excludedApps.size() > 0) {
            String installer = AdUtils.getInstallerPackageName(context);
            return !excludedApps.contains(installer);
        }
        return false;
    }

    /**
     * 获取广告配置（带回退）
     */
    public AdConfig getConfig(String name, String suffix) {
        // Lookup order is the combined key, then the bare name, then the fallback provider. A
        // fallback config is built anew on each such call and is not stored; with no provider a
        // RuntimeException names the missing config.
        synchronized (this.configs) {
            String key = buildKey(name, suffix);

            AdConfig config = null;
            if (!this.configs.containsKey(key) || this.configs.get(key) == null) {
                if (this.configs.containsKey(name) && this.configs.get(name)!=null) {
                    config = this.configs.get(name);
                } else if (this.fallbackProvider == null) {
                    throw new RuntimeException(AdKeys.MISSING_CONFIG_MESSAGE + name);
                } else {
                    config = this.fallbackProvider.build(name);
                }
            } else {
                config = this.configs.get(key);
            }
            return config;
        }
    }

    /**
     * Returns the combined key only when a config is stored under it, otherwise the bare name even
     * if that name has no config either.
     */
    public String resolveKey(String name, String suffix) {
        String key = buildKey(name, suffix);
        return hasConfig(key) ? key : name;
    }

    /**
     * 设置回退广告配置提供者
     */
    public void setFallbackProvider(AdConfigBuilder provider) {
        this.fallbackProvider = provider;
    }

    /**
     * 解析单位配置
     */
    public void parseUnitConfigs(String raw) {
        // Invalid JSON leaves the map empty, since it was cleared first and the exception is
        // swallowed.
        synchronized (this.unitConfigs) {
            this.unitConfigs.clear();
            try {
                JSONObject obj = new JSONObject(raw);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String unitId = keys.next();
                    // A value that is not a JSON object leaves cfg null, and an AdLimitConfig is
                    // still stored for that key.
                    JSONObject cfg = null;
                    try {
                        cfg = obj.getJSONObject(unitId);
                    } catch (JSONException e) {
                        // ignore
                    }
                    AdLimitConfig lc = new AdLimitConfig(unitId, cfg);
                    this.unitConfigs.put(unitId, lc);
                }
            } catch (Exception e) {
            }
        }
    }


    public void parseExcludedApps(String raw){
        // Null input yields only AdKeys.DEFAULT_INSTALLER, which turns the installer check on.
        // Malformed JSON keeps names read before the error and adds the default once. A valid
        // empty array leaves the list empty, turning the check off.
        synchronized (excludedApps) {
            excludedApps.clear();
            if (raw!=null) {
                try {
                    JSONArray jsonArray = new JSONArray(raw);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String s = jsonArray.getString(i);
                        excludedApps.add(s);
                    }
                } catch (Exception e) {
                    if (!this.excludedApps.contains(AdKeys.DEFAULT_INSTALLER)){
                        this.excludedApps.add(AdKeys.DEFAULT_INSTALLER);
                    }
                }
            }else {
                this.excludedApps.add(AdKeys.DEFAULT_INSTALLER);
            }
        }
    }

    public void parseConfigs(String raw){
        // One try wraps the whole loop, so the first malformed entry stops parsing silently:
        // earlier configs stay, that one and later ones are dropped. Names, groups, unit ids,
        // items, item names and weights use throwing getters and are required. A repeated name
        // replaces the earlier config.
        synchronized (configs) {
            configs.clear();
            try {
                JSONArray ary = new JSONArray(raw);
                for (int k = 0; k < ary.length(); k++) {
                    AdConfig cfg = new AdConfig();
                    JSONObject ge = ary.getJSONObject(k);
                    cfg.setName(ge.getString(AdKeys.KEY_NAME));
                    cfg.setShowLimit(JsonUtils.getIntOrDefault(ge, AdKeys.KEY_SHOW_LIMIT, 0));
                    cfg.setClickLimit(JsonUtils.getIntOrDefault(ge, AdKeys.KEY_CLICK_LIMIT, 0));
                    cfg.setLoadLimit(JsonUtils.getIntOrDefault(ge, AdKeys.KEY_LOAD_LIMIT, 0));
                    cfg.setRetryLimit(JsonUtils.getIntOrDefault(ge, AdKeys.KEY_RETRY_LIMIT, 0));
                    cfg.setIntervalMillis(JsonUtils.getLongOrDefault(ge, AdKeys.KEY_INTERVAL, 0L));
                    cfg.setRepeatCount(JsonUtils.getIntOrDefault(ge, AdKeys.KEY_REPEAT_COUNT, 1));
                    String K_EXTRA_KEYS = AdKeys.KEY_EXTRA_KEYS;
                    if (ge.has(K_EXTRA_KEYS)) {
                        JSONArray extra = ge.getJSONArray(K_EXTRA_KEYS);
                        List<String> lst = JsonUtil.toStringList(extra);
                        cfg.setExtraKeys(lst);
                    }
                    JSONArray groups = ge.getJSONArray(AdKeys.KEY_GROUPS);
                    for (int i = 0; i < groups.length(); i++) {
                        JSONObject gobj = groups.getJSONObject(i);
                        AdGroup g = new AdGroup();
                        g.setUnitId(gobj.getString(AdKeys.KEY_UNIT_ID));
                        g.setPriority(JsonUtils.getIntOrDefault(gobj, AdKeys.KEY_PRIORITY, 0));
                        // Group limits absent from JSON inherit the placement values parsed above:
                        // a config showLimit of 3 with none on the group gives the group 3.
                        g.setShowLimit(JsonUtils.getIntOrDefault(gobj, AdKeys.KEY_SHOW_LIMIT, cfg.getShowLimit()));
                        g.setClickLimit(JsonUtils.getIntOrDefault(gobj, AdKeys.KEY_CLICK_LIMIT, cfg.getClickLimit()));
                        g.setLoadLimit(JsonUtils.getIntOrDefault(gobj, AdKeys.KEY_LOAD_LIMIT, cfg.getLoadLimit()));
                        g.setRetryLimit(JsonUtils.getIntOrDefault(gobj, AdKeys.KEY_RETRY_LIMIT, cfg.getRetryLimit()));
                        g.setIntervalMillis(JsonUtils.getLongOrDefault(gobj, AdKeys.KEY_INTERVAL, cfg.getIntervalMillis()));
                        String K_EXTRA_KEYS1 = AdKeys.KEY_EXTRA_KEYS;
                        if (gobj.has(K_EXTRA_KEYS1)) {
                            JSONArray extra = gobj.getJSONArray(K_EXTRA_KEYS1);
                            List<String> lst = JsonUtil.toStringList(extra);
                            g.setExtraKeys(lst);
                        } else {
                            // The group gets the config's list object itself, not a copy, or null
                            // when the config had none.
                            g.setExtraKeys(cfg.getExtraKeys());
                        }
                        JSONArray groupArray = gobj.getJSONArray(AdKeys.KEY_ITEMS);
                        for (int j = 0; j < groupArray.length(); j++) {
                            JSONObject wi = groupArray.getJSONObject(j);
                            WeightedItem item = new WeightedItem();
                            item.setName(wi.getString(AdKeys.KEY_ITEM_NAME));
                            item.setWeight(wi.getInt(AdKeys.KEY_WEIGHT));
                            // Keeps totalWeight equal to the sum of item weights, which pickItem
                            // depends on; weights 2 and 3 give 5.
                            g.setTotalWeight(g.getTotalWeight() + item.getWeight());
                            g.getItems().add(item);
                        }
                        cfg.getGroups().add(g);
                    }
                    // Stored only after every group parses, so a failed entry never leaves a
                    // half-built config in the map.
                    configs.put(cfg.getName(), cfg);
                }
            } catch (Exception e) {
            }
        }
    }
}
