package com.rennoren.cleaner.security.booster.boost.config;

/**
 * Ad config names, placement (scene) keys, JSON keys, analytics values and the language codes
 * LocalizedStrings picks its texts by. Not the model class spr.model.AdConfig. Each value is its
 * own name, except the result page's two config names.
 */
public class AdConfig {
    public static final String APP_LOCK_AD_PLACE = "APP_LOCK_AD_PLACE";
    public static final String APP_LOCK_PLACEMENT = "APP_LOCK_PLACEMENT";
    public static final String APP_MANAGER_AD = "APP_MANAGER_AD";
    public static final String BACK_AD = "BACK_AD";
    public static final String BANNER_PRIMARY = "BANNER_PRIMARY";
    public static final String BANNER_SECONDARY = "BANNER_SECONDARY";
    public static final String BANNER_TERTIARY = "BANNER_TERTIARY";
    public static final String BOOST_VALUE_EVENT = "BOOST_VALUE_EVENT";
    public static final String COOLER_INTERSTITIAL = "COOLER_INTERSTITIAL";
    public static final String COOLER_PLACEMENT = "COOLER_PLACEMENT";
    public static final String CURRENCY = "CURRENCY";
    public static final String DEFAULT_NAME = "DEFAULT_NAME";
    public static final String DEFAULT_PLACEMENT = "DEFAULT_PLACEMENT";
    public static final String FIRST_LAUNCH_PLACEMENT = "FIRST_LAUNCH_PLACEMENT";
    public static final String FULL_PRIMARY = "FULL_PRIMARY";
    public static final String FULL_SECONDARY = "FULL_SECONDARY";
    public static final String FULL_TERTIARY = "FULL_TERTIARY";
    public static final String GUIDE_NATIVE_PLACEMENT = "GUIDE_NATIVE_PLACEMENT";
    public static final String INTERSTITIAL_PLACEMENT = "INTERSTITIAL_PLACEMENT";
    public static final String INTERSTITIAL_SLOT = "INTERSTITIAL_SLOT";
    public static final String K = "K";
    public static final String KEY_GROUP = "KEY_GROUP";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_SCORE = "KEY_SCORE";
    public static final String L = "L";
    public static final String LARGE_FILE_EXIT = "LARGE_FILE_EXIT";
    public static final String LARGE_FILE_SELECT = "LARGE_FILE_SELECT";
    public static final String M = "M";
    public static final String N = "N";
    public static final String NAME_KEY = "NAME_KEY";
    public static final String NOTIFY_CLEAN_AD = "NOTIFY_CLEAN_AD";
    public static final String O = "O";
    public static final String OVERLAY_PLACEMENT = "OVERLAY_PLACEMENT";
    public static final String P = "P";
    public static final String PLACEMENT_RESULT_1000 = "PLACEMENT_RESULT_1000";
    public static final String PLACEMENT_RESULT_1001 = "PLACEMENT_RESULT_1001";
    public static final String PLACEMENT_RESULT_1002 = "PLACEMENT_RESULT_1002";
    public static final String PLACEMENT_RESULT_1003 = "PLACEMENT_RESULT_1003";
    public static final String PLACEMENT_RESULT_1004 = "PLACEMENT_RESULT_1004";
    public static final String PLACEMENT_RESULT_1005 = "PLACEMENT_RESULT_1005";
    public static final String PLACEMENT_RESULT_1006 = "PLACEMENT_RESULT_1006";
    public static final String PLACEMENT_RESULT_SHORTCUT = "PLACEMENT_RESULT_SHORTCUT";
    public static final String PLACEMENT_SLOT = "PLACEMENT_SLOT";
    public static final String PLACEMENT_SPEED_TEST = "PLACEMENT_SPEED_TEST";
    public static final String PRIVACY_GALLERY_PLACEMENT = "PRIVACY_GALLERY_PLACEMENT";
    public static final String Q = "Q";
    public static final String R = "R";
    public static final String RECTANGLE = "RECTANGLE";
    public static final String RESULT_AD = "RESULT_AD";
    // The result page shows what the feature screens preloaded for it (tools.AdUtils
    // showPlacementAds): the full-screen config on exit, the rectangle one as its card.
    public static final String RESULT_INTERSTITIAL_PLACEMENT = FULL_PRIMARY;
    public static final String RESULT_NATIVE_PLACEMENT = RECTANGLE;
    public static final String S = "S";
    public static final String SECOND_OVERLAY_PLACEMENT = "SECOND_OVERLAY_PLACEMENT";
    public static final String T = "T";
    public static final String U = "U";
    public static final String V = "V";
    public static final String VALUE_KEY = "VALUE_KEY";
    public static final String W = "W";
    public static final String WIDGET_PLACEMENT = "WIDGET_PLACEMENT";
    public static final String X = "X";
    public static final String Y = "Y";
    public static final String Z = "Z";
    public static final String a0 = "a0";
    public static final String b0 = "b0";
    public static final String boostEnter = "boostEnter";
    public static final String boostEnterFromNotification = "boostEnterFromNotification";
    public static final String boostInterstitial = "boostInterstitial";
    public static final String homePlacement = "homePlacement";
}
