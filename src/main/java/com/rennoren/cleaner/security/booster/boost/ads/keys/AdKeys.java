package com.rennoren.cleaner.security.booster.boost.ads.keys;

/**
 * Ad format keys of a waterfall step, the JSON keys of the ad config, load-failure reasons and
 * tags. Each value is its own name, except that the AppLovin callback tags are the AppLovin format
 * keys, since AdWaterfall passes the tag where its other loaders pass the format key, and that the
 * tracked types are the format keys they are compared with.
 */
public class AdKeys {
    public static final String APPLOVIN_APP_OPEN = "APPLOVIN_APP_OPEN";
    public static final String APPLOVIN_INTERSTITIAL = "APPLOVIN_INTERSTITIAL";
    public static final String APPLOVIN_NATIVE = "APPLOVIN_NATIVE";
    public static final String DEFAULT_INSTALLER = "DEFAULT_INSTALLER";
    public static final String FACEBOOK_BANNER = "FACEBOOK_BANNER";
    public static final String FACEBOOK_INTERSTITIAL = "FACEBOOK_INTERSTITIAL";
    public static final String FACEBOOK_NATIVE = "FACEBOOK_NATIVE";
    public static final String FACEBOOK_NATIVE_BANNER = "FACEBOOK_NATIVE_BANNER";
    public static final String GOOGLE_APP_OPEN = "GOOGLE_APP_OPEN";
    public static final String GOOGLE_BANNER = "GOOGLE_BANNER";
    public static final String GOOGLE_INTERSTITIAL = "GOOGLE_INTERSTITIAL";
    public static final String GOOGLE_INTERSTITIAL_ALT = "GOOGLE_INTERSTITIAL_ALT";
    public static final String GOOGLE_NATIVE = "GOOGLE_NATIVE";
    public static final String GOOGLE_NATIVE_ALT = "GOOGLE_NATIVE_ALT";
    public static final String GOOGLE_NATIVE_BANNER = "GOOGLE_NATIVE_BANNER";
    public static final String GOOGLE_REWARDED = "GOOGLE_REWARDED";
    public static final String KEY_CLICK_LIMIT = "KEY_CLICK_LIMIT";
    public static final String KEY_EXTRA_KEYS = "KEY_EXTRA_KEYS";
    public static final String KEY_GROUPS = "KEY_GROUPS";
    public static final String KEY_INTERVAL = "KEY_INTERVAL";
    public static final String KEY_ITEMS = "KEY_ITEMS";
    public static final String KEY_ITEM_NAME = "KEY_ITEM_NAME";
    public static final String KEY_LIMIT = "KEY_LIMIT";
    public static final String KEY_LOAD_LIMIT = "KEY_LOAD_LIMIT";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_PRIORITY = "KEY_PRIORITY";
    public static final String KEY_REPEAT_COUNT = "KEY_REPEAT_COUNT";
    public static final String KEY_RETRY_LIMIT = "KEY_RETRY_LIMIT";
    public static final String KEY_SHOW_LIMIT = "KEY_SHOW_LIMIT";
    public static final String KEY_UNIT_ID = "KEY_UNIT_ID";
    public static final String KEY_WEIGHT = "KEY_WEIGHT";
    public static final String MISSING_CONFIG_MESSAGE = "MISSING_CONFIG_MESSAGE";
    public static final String REASON_BLOCKED = "REASON_BLOCKED";
    public static final String REASON_DISABLED = "REASON_DISABLED";
    public static final String REASON_NO_FILL = "REASON_NO_FILL";
    public static final String SPLASH_AD_KEY = "SPLASH_AD_KEY";
    public static final String TEST_TAG = "TEST_TAG";
    public static final String TEST_TAG_ALT = "TEST_TAG_ALT";
    // The formats whose auto-close timer reaches tools.AdUtils.AdLoadCallback: only the inline
    // full-screen formats (AdWaterfall.isInlineType) get that callback set.
    public static final String TRACKED_TYPE_FIRST = GOOGLE_INTERSTITIAL;
    public static final String TRACKED_TYPE_FOURTH = APPLOVIN_INTERSTITIAL;
    public static final String TRACKED_TYPE_SECOND = GOOGLE_INTERSTITIAL_ALT;
    public static final String TRACKED_TYPE_THIRD = FACEBOOK_INTERSTITIAL;
    public static final String MAX_NATIVE = APPLOVIN_NATIVE;
    public static final String MAX_INTERSTITIAL = APPLOVIN_INTERSTITIAL;
    public static final String MAX_APP_OPEN = APPLOVIN_APP_OPEN;
}
