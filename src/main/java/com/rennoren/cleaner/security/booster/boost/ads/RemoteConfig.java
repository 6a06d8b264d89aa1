/*
 * Serves typed settings read from one JSONObject, which is installed through setJson and shared
 * through the getInstance singleton. Each public getter reads a single key through a private
 * helper that turns a missing key, wrong type or parse failure into that getter's own default.
 * Object-valued settings are wrapped in settings types; the IntervalConfig getters start from
 * hard-coded defaults and let load overwrite them when the object is present. setJson must run
 * before use: the scalar helpers catch Exception, so they fall back while json is null, but
 * getJsonObject, getJsonArray and the getters that touch json directly catch only JSONException
 * and would throw NullPointerException.
 */
package com.rennoren.cleaner.security.booster.boost.ads;

import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.settings.DialogConfig;
import com.rennoren.cleaner.security.booster.boost.settings.GroupConfig;
import com.rennoren.cleaner.security.booster.boost.settings.IntRange;
import com.rennoren.cleaner.security.booster.boost.settings.IntervalConfig;
import com.rennoren.cleaner.security.booster.boost.settings.NotificationStyleConfig;
import com.rennoren.cleaner.security.booster.boost.settings.PollConfig;
import com.rennoren.cleaner.security.booster.boost.settings.RandomGate;
import com.rennoren.cleaner.security.booster.boost.settings.ScoredEntry;
import com.rennoren.cleaner.security.booster.boost.settings.StringConfig;
import com.rennoren.cleaner.security.booster.boost.settings.UpdateInfo;
import com.rennoren.cleaner.security.booster.boost.settings.ValueEntry;
import com.rennoren.cleaner.security.booster.boost.settings.WeightedPicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lớp {@link RemoteConfig} cung cấp dữ liệu cấu hình dạng JSON cho ứng dụng.
 * <p>
 * Dữ liệu được lưu dưới dạng {@link JSONObject}; mỗi phương thức truy cập trả về giá trị mặc định
 * khi khóa không tồn tại hoặc lỗi phân tích.
 */
public class RemoteConfig {
    /** Đối tượng JSON chứa toàn bộ cấu hình. */
    private JSONObject json;

    /**
     * Trả về một mảng JSON với tên khóa cụ thể.
     *
     * @param key Tên khóa trong JSON.
     * @return Mảng JSON tương ứng, hoặc null nếu không tồn tại hoặc lỗi phân tích.
     */
    private JSONArray getJsonArray(String key) {
        // A missing key or a value that is not an array raises JSONException and yields null; a
        // null json raises NullPointerException, which this method does not catch.
        try {
            return json.getJSONArray(key);
        } catch (JSONException ignored) {
        }
        return null;
    }

    /**
     * Trả về một đối tượng JSON với tên khóa cụ thể.
     *
     * @param key Tên khóa trong JSON.
     * @return Đối tượng JSON tương ứng, hoặc null nếu không tồn tại hoặc lỗi phân tích.
     */
    private JSONObject getJsonObject(String key) {
        try {
            // Same contract as getJsonArray: a key holding an array, a string or a number instead
            // of an object also yields null.
            return json.getJSONObject(key);
        } catch (JSONException ignored) {
        }
        return null;
    }

    /**
     * Trả về giá trị kiểu long, hoặc mặc định nếu không tồn tại / lỗi.
     */
    private long getLongOrDefault(String key, long defaultValue) {
        try {
            // Catching Exception rather than JSONException means an unset json also ends in the
            // default. org.json coerces numbers and numeric strings, so 12.7 and "12.7" both read
            // as 12.
            return json.getLong(key);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * Trả về giá trị kiểu String, hoặc mặc định nếu không tồn tại / lỗi.
     */
    private String getStringOrDefault(String key, String defaultValue) {
        try {
            // getString turns any present non-null value into text, so a stored number 5 comes
            // back as "5". Only a missing key or an unset json gives the default.
            return json.getString(key);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * Trả về giá trị kiểu boolean, hoặc mặc định nếu không tồn tại / lỗi.
     */
    private boolean getBooleanOrDefault(String key, boolean defaultValue) {
        try {
            // getBoolean also accepts the strings "true" and "false" in any letter case; a number
            // such as 1 is a type mismatch and falls back to the default.
            return json.getBoolean(key);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * Created lazily by getInstance and never reset, so every caller reads the same json.
     */
    private static RemoteConfig instance;

    /**
     * Trả về instance duy nhất của RemoteConfig (Singleton).
     *
     * @return Đối tượng RemoteConfig.
     */
    public static RemoteConfig getInstance() {
        if (instance == null) {
            // The first check avoids locking once the instance exists; the second check inside the
            // lock stops two threads that both saw null from each creating an instance.
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Trả về giá trị int, hoặc mặc định nếu không tồn tại / lỗi.
     */
    private int getIntOrDefault(String key, int defaultValue) {
        try {
            // Doubles are truncated toward zero, so 2.9 reads as 2; a non-numeric string or a
            // boolean gives the default.
            return json.getInt(key);
        } catch (Exception ignored) {

        }
        return defaultValue;
    }

    /**
     * Thiết lập dữ liệu JSON cho cấu hình.
     *
     * @param json Đối tượng JSON chứa dữ liệu cấu hình.
     */
    public void setJson(JSONObject json) {
        // The reference is stored as is, so later changes to the passed object are seen by every
        // getter. Passing null sends the scalar getters back to their defaults.
        this.json = json;
    }

    public boolean isRateHintEnabled() {
        return getBooleanOrDefault(AdPlacements.RATE_HINT, false);
    }

    public String getPrimaryId() {
        // nullValue is null, so a missing key returns null, the same as the two URL getters below;
        // callers must handle null.
        return getStringOrDefault(AdPlacements.PRIMARY_ID, NullConstants.nullValue);
    }


    public String getConfigUrl() {
        return getStringOrDefault(AdPlacements.CONFIG_URL, null);
    }

    public String getPolicyUrl() {
        return getStringOrDefault(AdPlacements.POLICY_URL, null);
    }

    public boolean isLegacyRefresh() {
        // Only an integer 1 counts as true, and a value such as 1.5 also becomes 1 by truncation.
        // A value of 0 or 2, or a missing key, gives false.
        return getIntOrDefault(AdPlacements.LEGACY_REFRESH, 0) == 1;
    }

    public boolean isSecondClickBoostEnabled() {
        return getBooleanOrDefault(AdPlacements.SECOND_CLICK_BOOST, false);
    }

    public long getSplashTimeout() {
        return getLongOrDefault(AdPlacements.SPLASH_TIMEOUT, 8000L);
    }

    public int getMaxReloadCount() {
        return getIntOrDefault(AdPlacements.MAX_RELOAD_COUNT, 5);
    }

    /**
     * @return Giá trị cấu hình (giây) đổi sang mili giây.
     */
    public long getAdIntervalMillis() {
        // The long literal makes the multiplication 64-bit, so large second counts do not overflow
        // int. The default 50 gives 50000 ms, and a configured 120 gives 120000.
        return 1000L * getIntOrDefault(AdPlacements.AD_INTERVAL, 50);
    }

    public boolean isAdsBeforeBillingEnabled() {
        return getBooleanOrDefault(AdPlacements.ADS_BEFORE_BILLING, false);
    }

    public boolean isPlanAdLoadEnabled() {
        return getBooleanOrDefault(AdPlacements.PLAN_AD_LOAD, false);
    }

    public boolean isAdEventHandlingEnabled() {
        return getBooleanOrDefault(AdPlacements.AD_EVENT_HANDLING, false);
    }

    public boolean isFeatureEnabled(String key) {
        // A missing switch object, a missing key, or a value that is neither a boolean nor
        // "true"/"false" text all give false.
        JSONObject json = getJsonObject(AdPlacements.FEATURE_SWITCHES);
        if (null != json) {
            if (json.has(key)) {
                return json.optBoolean(key, false);
            } else {
                return false;
            }
        }
        return false;
    }

    public boolean isFeatureEnabled() {
        // Reads the top-level FEATURE flag, unlike the overload, which looks inside the
        // feature-switch object.
        return getBooleanOrDefault("FEATURE", false);
    }

    public double getDelayRatio(String key) {
        // A null or empty key returns 0 before json is touched; past this point json must be set,
        // because json.has is called directly.
        if (TextUtils.isEmpty(key)) return 0;
        if (!json.has(AdPlacements.DELAY_RATIOS)) return 0;
        try {
            // getDouble coerces numeric strings. A ratio entry that is not an object, or a missing
            // key, throws JSONException and ends in 0.
            return json.getJSONObject(AdPlacements.DELAY_RATIOS).getDouble(key);
        } catch (JSONException ignored) {
        }
        return 0;
    }


    public ValueEntry getValueEntry() {
        JSONObject object = getJsonObject(AdPlacements.VALUE_ENTRY);
        // A new ValueEntry is built on every call. Without the object, both fields get the
        // fallbacks; with it, each field that is missing falls back on its own.
        ValueEntry entry = new ValueEntry();
        if (null == object) {
            entry.setName(AdConfig.DEFAULT_NAME);
            entry.setValue(0.01f);
        } else {
            entry.setName(object.optString(AdConfig.NAME_KEY, AdConfig.DEFAULT_NAME));
            entry.setValue(object.optDouble(AdConfig.VALUE_KEY, 0.01f));
        }
        return entry;
    }

    /**
     * Giá trị âm được hiểu là không giới hạn.
     */
    public int getMaxAdCount() {
        // A missing key gives 1. Any negative value, such as -1, becomes Integer.MAX_VALUE, while
        // 0 is returned unchanged, so 0 and negative values mean opposite things.
        int max = getIntOrDefault(AdPlacements.MAX_AD_COUNT, 1);
        return max < 0 ? Integer.MAX_VALUE : max;
    }

    public int getUserPercent() {
        return getIntOrDefault(AdPlacements.USER_PERCENT, 30);
    }

    public JSONObject getExtraConfig() {
        try {
            // This method reads json directly, so an unset json throws NullPointerException
            // instead of returning null.
            return json.getJSONObject(AdPlacements.EXTRA_CONFIG);
        } catch (JSONException ignored) {
        }
        return null;
    }

    /**
     * @return Giá trị cấu hình (giờ) đổi sang mili giây.
     */
    public long getRefreshIntervalMillis() {
        int hour = getIntOrDefault(AdPlacements.REFRESH_INTERVAL_HOURS, 2);
        // The long literal keeps the product 64-bit. The default of 2 hours gives 7,200,000 ms,
        // and 24 gives 86,400,000.
        return hour * 3600000L;
    }

    public JSONArray getPlatforms() {
        return getJsonArray(AdPlacements.PLATFORMS);
    }

    public JSONObject getPlacementConfig(String key) {
        // Two lookups are made: the shared placement-config object, then the entry for key. The
        // result is null if either is absent or is not an object.
        JSONObject json = getJsonObject(AdPlacements.PLACEMENT_CONFIGS);
        try {
            if (null != json) {
                return json.getJSONObject(key);
            }
        } catch (JSONException ignored) {
        }
        return null;
    }

    public List<String> getTesterIds() {
        JSONArray array = getJsonArray(AdPlacements.TESTER_IDS);
        // An empty array returns null rather than an empty list, so callers cannot tell an empty
        // array from a missing key.
        if (null != array && array.length() > 0) {
            try {
                List<String> keyList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // Any JSONException while reading discards the partial list, and the method
                    // returns null.
                    keyList.add(array.getString(i));
                }
                return keyList;
            } catch (JSONException ignored) {
            }
        }
        return null;
    }

    public boolean isDismissSkipped() {
        return getBooleanOrDefault(AdPlacements.SKIP_DISMISS, false);
    }

    public int getPlacementCount(String key) {
        // A null or empty key gives 1 without touching json.
        if (TextUtils.isEmpty(key)) return 1;
        try {
            // A missing count object, a missing key or a non-numeric value gives 1, but a
            // configured 0 is returned as 0. An unset json is not caught here.
            return json.getJSONObject(AdPlacements.PLACEMENT_COUNTS).getInt(key);
        } catch (JSONException ignored) {
        }
        return 1;
    }

    public boolean isHomeBannerEnabled() {
        return getBooleanOrDefault(AdPlacements.HOME_BANNER, true);
    }

    public boolean isGpCheckEnabled() {
        return getBooleanOrDefault(AdPlacements.GP_CHECK, false);
    }

    public boolean isHomeOpenAdEnabled() {
        return getBooleanOrDefault(AdPlacements.HOME_OPEN_AD, false);
    }

    public boolean isAdSkipEnabled() {
        return getBooleanOrDefault(AdPlacements.AD_SKIP, false);
    }

    public boolean isSplashOpenAdEnabled() {
        return getBooleanOrDefault(AdPlacements.SPLASH_OPEN_AD, false);
    }

    public boolean isSplashAdEnabled() {
        return getBooleanOrDefault(AdPlacements.SPLASH_AD, false);
    }

    public String[] getSavedAdIds() {
        JSONArray array = getJsonArray(AdPlacements.SAVED_AD_IDS);
        if (null != array) {
            try {
                // Unlike getTesterIds, an empty array here yields a zero-length array, not null.
                String[] ids = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    ids[i] = array.getString(i);
                }

                return ids;
            } catch (JSONException e) {
                // The failure is logged, and the method falls through to return null.
                e.printStackTrace();
            }
        }

        return null;
    }

    public boolean isGpsCheckSkipped() {
        return getBooleanOrDefault(AdPlacements.SKIP_GPS_CHECK, false);
    }

    public boolean isPermissionNoticeEnabled() {
        return getBooleanOrDefault(AdPlacements.PERMISSION_NOTICE, false);
    }

    public boolean isAutoFillEnabled() {
        return getBooleanOrDefault(AdPlacements.AUTO_FILL, false);
    }

    public boolean isAutoRetryEnabled() {
        return getBooleanOrDefault(AdPlacements.AUTO_RETRY, false);
    }

    public UpdateInfo getUpdateInfo() {
        JSONObject object = getJsonObject(AdPlacements.UPDATE_INFO);
        // object is null when the key is missing or is not an object, and UpdateInfo receives it
        // as it is.
        return new UpdateInfo(object);
    }

    public boolean isBannerCounterEnabled() {
        return getBooleanOrDefault(AdPlacements.BANNER_COUNTER, true);
    }

    public boolean isFirstEntryAdEnabled() {
        return getBooleanOrDefault(AdPlacements.FIRST_ENTRY_AD, false);
    }

    public IntRange getClickRange() {
        // The fallback text "10,10" goes through the IntRange constructor like any configured
        // value; IntRange.of(10, 0) is used only when that constructor throws.
        String range = getStringOrDefault(AdPlacements.CLICK_RANGE, "10,10");
        try {
            return new IntRange(range);
        } catch (Exception ignored) {
        }
        return IntRange.of(10, 0);
    }

    public boolean isLegacyAdCall() {
        return getBooleanOrDefault(AdPlacements.LEGACY_AD_CALL, false);
    }

    public DialogConfig getDialogConfig() {
        JSONObject object = getJsonObject(AdPlacements.DIALOG_CONFIG);
        return new DialogConfig(object);
    }

    public RandomGate getPremiumGate() {
        JSONObject object = getJsonObject(AdPlacements.PREMIUM_GATE);
        return new RandomGate(object);
    }

    public StringConfig getStringConfig() {
        String value = getStringOrDefault(AdPlacements.STRING_CONFIG, null);
        return new StringConfig(value);
    }

    public boolean isDiscountDialogEnabled() {
        return getBooleanOrDefault(AdPlacements.DISCOUNT_DIALOG, false);
    }

    public WeightedPicker getHomeDialogPicker() {
        JSONObject object = getJsonObject(AdPlacements.HOME_DIALOG_PICKER);
        return new WeightedPicker(object);
    }

    public boolean isHistoryButtonEnabled() {
        return getBooleanOrDefault(AdPlacements.HISTORY_BUTTON, false);
    }

    public boolean isBigAdEnabled() {
        return getBooleanOrDefault(AdPlacements.BIG_AD, false);
    }

    public List<ScoredEntry> getLoadTimeouts() {
        // listFromJson receives null when the key is missing or is not an array.
        return ScoredEntry.listFromJson(getJsonArray(AdPlacements.LOAD_TIMEOUTS));
    }

    public List<ScoredEntry> getLoadRetryDelays() {
        return ScoredEntry.listFromJson(getJsonArray(AdPlacements.LOAD_RETRY_DELAYS));
    }

    public IntervalConfig getSmartBannerConfig() {
        JSONObject object = getJsonObject(AdPlacements.SMART_BANNER);
        // Each IntervalConfig getter builds a new instance from its own five hard-coded values and
        // lets load overwrite them from the JSON object. When the object is absent, the hard-coded
        // values are returned unchanged.
        IntervalConfig config = new IntervalConfig(0, 24, -1, 1, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getCollapsibleBannerConfig() {
        JSONObject object = getJsonObject(AdPlacements.COLLAPSIBLE_BANNER);
        IntervalConfig config = new IntervalConfig(0, 4, 2, 2, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getBannerConfig() {
        JSONObject object = getJsonObject(AdPlacements.BANNER);
        IntervalConfig config = new IntervalConfig(0, 24, -1, 0, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getNativeBannerConfig() {
        JSONObject object = getJsonObject(AdPlacements.NATIVE_BANNER);
        IntervalConfig config = new IntervalConfig(0, 16, 3, 2, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }


    public IntervalConfig getNativeConfig() {
        JSONObject object = getJsonObject(AdPlacements.NATIVE);
        IntervalConfig config = new IntervalConfig(0, 8, 3, 2, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getNativeFullConfig() {
        JSONObject object = getJsonObject(AdPlacements.NATIVE_FULL);
        IntervalConfig config = new IntervalConfig(0, 12, 3, 2, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public GroupConfig getNativeGroupConfig() {
        JSONObject object = getJsonObject(AdPlacements.NATIVE_GROUP);
        return new GroupConfig(object);
    }

    public PollConfig getPremiumPollConfig() {
        JSONObject object = getJsonObject(AdPlacements.PREMIUM_POLL);
        return new PollConfig(object);
    }

    public IntervalConfig getInterstitialConfig() {
        JSONObject object = getJsonObject(AdPlacements.INTERSTITIAL);
        // This getter and the first-interstitial getter share every starting value except the
        // second one: 48 here, 24 there.
        IntervalConfig config = new IntervalConfig(0, 48, 1, 72, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getFirstInterstitialConfig() {
        JSONObject object = getJsonObject(AdPlacements.FIRST_INTERSTITIAL);

        IntervalConfig firstConfig = new IntervalConfig(0, 24, 1, 72, 1);
        if (null != object) {
            firstConfig.load(object);
        }
        return firstConfig;
    }

    public IntervalConfig getSlotPriorityConfig() {
        JSONObject object = getJsonObject(AdPlacements.SLOT_PRIORITY);
        IntervalConfig config = new IntervalConfig(0, 24, -1, 0, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public boolean isSlotNameShown() {
        return getBooleanOrDefault(AdPlacements.SLOT_NAME, false);
    }

    public boolean isNativeBannerEnabled() {
        return getBooleanOrDefault(AdPlacements.NATIVE_BANNER_ENABLED, true);
    }

    public boolean isEventListEnabled() {
        return getBooleanOrDefault(AdPlacements.EVENT_LIST, false);
    }

    public boolean isGplayAdEnabled() {
        return getBooleanOrDefault(AdPlacements.GPLAY_AD, false);
    }

    public IntervalConfig getDialogAdConfig() {
        JSONObject object = getJsonObject(AdPlacements.DIALOG_AD);
        IntervalConfig config = new IntervalConfig(0, 16, -1, 2, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public boolean isNewUserAdEnabled() {
        return getBooleanOrDefault(AdPlacements.NEW_USER_AD, true);
    }

    public boolean isPinValidationEnabled() {
        return getBooleanOrDefault(AdPlacements.PIN_VALIDATION, true);
    }

    public int getStartDelay() {
        return getIntOrDefault(AdPlacements.START_DELAY, 0);
    }

    public int getLoadStep() {
        return getIntOrDefault(AdPlacements.LOAD_STEP, 1);
    }

    public boolean isGadxEnabled() {
        return getBooleanOrDefault(AdPlacements.GADX, true);
    }

    public int getNativeCacheLimit() {
        return getIntOrDefault(AdPlacements.NATIVE_CACHE_LIMIT, 0);
    }


    public boolean isGmpEnabled() {
        return getBooleanOrDefault(AdPlacements.GMP, false);
    }

    public int getForcedVariant() {
        // The default -1 sets an unset key apart from any configured value of 0 or higher.
        return getIntOrDefault(AdPlacements.FORCED_VARIANT, -1);
    }

    public boolean isAbTestEnabled() {
        return getBooleanOrDefault(AdPlacements.AB_TEST, false);
    }

    public int getRetryLimit() {
        return getIntOrDefault(AdPlacements.RETRY_LIMIT, 1);
    }

    public int getNativeRefreshCount() {
        return getIntOrDefault(AdPlacements.NATIVE_REFRESH_COUNT, 20);
    }

    public String getNameValue() {
        // Returns the raw text stored under the key, or null when it is absent; any parsing is
        // left to the caller.
        return getStringOrDefault("AD_CONFIGS", null);
    }

    public String getCodeValue() {
        return getStringOrDefault("AD_UNIT_LIMITS", null);
    }

    public String getUrlValue() {
        return getStringOrDefault("AD_EXCLUDED_INSTALLERS", null);
    }

    /**
     * Giá trị 1 cho biết thẻ có hiển thị mô tả; khóa thiếu trả về 0.
     */
    public int getNestedInt(String key) {
        // A missing CARD_DESCRIPTIONS object and a missing key both give 0; optInt also gives 0
        // for a value that is not numeric.
        JSONObject json = getJsonObject("CARD_DESCRIPTIONS");
        return null == json ? 0 : json.optInt(key, 0);
    }

    public boolean isGuideEnabled() {
        return getBooleanOrDefault("GUIDE", false);
    }

    public boolean isSplashScanEnabled() {
        return getBooleanOrDefault("SPLASH_SCAN", false);
    }

    public boolean isStartPermissionEnabled() {
        return getBooleanOrDefault("START_PERMISSION", false);
    }

    public boolean isBackFlowEnabled() {
        return getBooleanOrDefault("BACK_FLOW", false);
    }

    public boolean isBackPermissionEnabled() {
        return getBooleanOrDefault("BACK_PERMISSION", false);
    }

    public boolean isPmsTipsEnabled() {
        return getBooleanOrDefault("PMS_TIPS", false);
    }

    public boolean isPmsRequireEnabled() {
        return getBooleanOrDefault("PMS_REQUIRE", false);
    }

    public int getRetryCount() {
        return getIntOrDefault("SPLASH_SCAN_FLOW", 2);
    }

    public boolean isRemindersOn() {
        return getBooleanOrDefault("REMINDERS", true);
    }

    public boolean isRamBoostOn() {
        return getBooleanOrDefault("RAM_BOOST", true);
    }

    public boolean isPbsOn() {
        return getBooleanOrDefault("PBS", true);
    }

    public boolean isPaused() {
        return getBooleanOrDefault("PAUSED", false);
    }

    public boolean isSmartMode() {
        return getBooleanOrDefault("SMART_MODE", false);
    }

    public boolean isIncludeSystemCache() {
        return getBooleanOrDefault("INCLUDE_SYSTEM_CACHE", false);
    }

    public int getRepeatInterval() {
        // Returns the stored minutes without converting them, unlike getIntervalMillis. The
        // default is 15.
        return getIntOrDefault("REPEAT_INTERVAL_MINUTES", 15);
    }

    public int getInitialDelayMinutes() {
        return getIntOrDefault("INITIAL_DELAY_MINUTES", 15);
    }

    /**
     * @return Giá trị cấu hình (phút) đổi sang mili giây.
     */
    public long getIntervalMillis() {
        // 60000L per minute keeps the math 64-bit. The default of 60 minutes gives 3,600,000 ms.
        return 60000L * getIntOrDefault("REMINDER_INTERVAL_MINUTES", 60);
    }

    public IntervalConfig getJunkConfig() {
        JSONObject object = getJsonObject("SMART_JUNK");
        // The five SMART_ getters share the starting values 0, 24, -1, 0, 1 and differ only in the
        // key they read.
        IntervalConfig config = new IntervalConfig(0, 24, -1, 0, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getPbsConfig() {
        JSONObject object = getJsonObject("SMART_PBS");
        IntervalConfig config = new IntervalConfig(0, 24, -1, 0, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getNetworkConfig() {
        JSONObject object = getJsonObject("SMART_NETWORK");
        IntervalConfig config = new IntervalConfig(0, 24, -1, 0, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getAutoConfig() {
        JSONObject object = getJsonObject("SMART_AUTO");
        IntervalConfig config = new IntervalConfig(0, 24, -1, 0, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public IntervalConfig getClipboardConfig() {
        JSONObject object = getJsonObject("SMART_CLIPBOARD");
        IntervalConfig config = new IntervalConfig(0, 24, -1, 0, 1);
        if (null != object) {
            config.load(object);
        }
        return config;
    }

    public boolean isSingleReminderNotification() {
        return getBooleanOrDefault("SINGLE_REMINDER", false);
    }

    public int getPriority() {
        return getIntOrDefault("NOTIFICATION_PRIORITY", 0);
    }

    public boolean isSpecialGroupEnabled() {
        return getBooleanOrDefault("SPECIAL_GROUP", false);
    }

    public int getNetworkMode() {
        return getIntOrDefault("PENDING_SIZE_MODE", 0);
    }

    public boolean useLowerStorageThreshold() {
        return getBooleanOrDefault("LOWER_STORAGE_THRESHOLD", false);
    }

    public boolean isEnabled() {
        return getBooleanOrDefault("PERMISSION_TIP", false);
    }

    public int getMaxCount() {
        // Pairs with isEnabled, which reads the PERMISSION_TIP flag; a missing count gives 1.
        return getIntOrDefault("PERMISSION_TIP_MAX_COUNT", 1);
    }

    public boolean isFakeIconEnabled() {
        return getBooleanOrDefault("FAKE_ICON", false);
    }

    public boolean isSelectAllByDefault() {
        return getBooleanOrDefault("SELECT_ALL_BY_DEFAULT", false);
    }

    public boolean isEnabledFlag() {
        return getBooleanOrDefault("RESULT_INTERSTITIAL", false);
    }

    public boolean isRefreshEnabled() {
        return getBooleanOrDefault("RESULT_REFRESH", false);
    }

    public boolean isPromptEnabled() {
        return getBooleanOrDefault("WIDGET_PROMPT", false);
    }

    public boolean isReminderEnabled() {
        return getBooleanOrDefault("WIDGET_REMINDER", false);
    }

    public boolean isFirstPanelEnabled() {
        return getBooleanOrDefault("FIRST_PANEL", false);
    }

    public boolean isSecondPanelEnabled() {
        return getBooleanOrDefault("SECOND_PANEL", false);
    }

    public boolean isShimmerEnabled() {
        return getBooleanOrDefault("SHIMMER", false);
    }

    public boolean isNoRemindOptionEnabled() {
        return getBooleanOrDefault("NO_REMIND_OPTION", false);
    }

    public NotificationStyleConfig getAppManagerNotificationConfig() {
        // Each notification-style getter passes the matching object, or null when it is absent, to
        // NotificationStyleConfig, creating a new instance on every call.
        return new NotificationStyleConfig(getJsonObject("APP_MANAGER_NOTIFICATION"));
    }

    public NotificationStyleConfig getCcNotificationConfig() {
        return new NotificationStyleConfig(getJsonObject("CC_NOTIFICATION"));
    }

    public NotificationStyleConfig getChargeNotificationConfig() {
        return new NotificationStyleConfig(getJsonObject("CHARGE_NOTIFICATION"));
    }

    public NotificationStyleConfig getClearNotificationConfig() {
        return new NotificationStyleConfig(getJsonObject("CLEAR_NOTIFICATION"));
    }

    public NotificationStyleConfig getClipboardNotificationConfig() {
        return new NotificationStyleConfig(getJsonObject("CLIPBOARD_NOTIFICATION"));
    }

    public NotificationStyleConfig getLargeFileNotificationConfig() {
        return new NotificationStyleConfig(getJsonObject("LARGE_FILE_NOTIFICATION"));
    }

    public NotificationStyleConfig getPbsNotificationConfig() {
        return new NotificationStyleConfig(getJsonObject("PBS_NOTIFICATION"));
    }

    public NotificationStyleConfig getSavingNotificationConfig() {
        return new NotificationStyleConfig(getJsonObject("SAVING_NOTIFICATION"));
    }

    public NotificationStyleConfig getWifiTestNotificationConfig() {
        return new NotificationStyleConfig(getJsonObject("WIFI_TEST_NOTIFICATION"));
    }
}
