package com.rennoren.cleaner.security.booster.boost.config;

/**
 * Intent actions and extras, page keys, notification channel ids, analytics keys and the package
 * lists. Each value is its own name unless the callers need two constants to be the same value;
 * those are written as references below.
 */
public class ExtraKeys {

    // Notification channels. The Application creates LOW, HIGH and DEFAULT; BoostNotifier posts the
    // ongoing toolbar on LOW, the reminders on HIGH and the collected-notification summary on
    // DEFAULT.
    public static final String LOW_CHANNEL_ID = "LOW_CHANNEL_ID";
    public static final String HIGH_CHANNEL_ID = "HIGH_CHANNEL_ID";
    public static final String DEFAULT_CHANNEL_ID = "DEFAULT_CHANNEL_ID";
    public static final String TOOLBAR_CHANNEL_ID = LOW_CHANNEL_ID;
    public static final String REMINDER_CHANNEL_ID = HIGH_CHANNEL_ID;
    public static final String CLEAN_CHANNEL_ID = DEFAULT_CHANNEL_ID;

    // Intent actions and extras.
    public static final String ACTION_NOTIFICATION = "ACTION_NOTIFICATION";
    public static final String ACTION_NOTIFICATION_BAR = "ACTION_NOTIFICATION_BAR";
    public static final String ACTION_LAUNCH = "ACTION_LAUNCH";
    public static final String ACTION_FEATURE = "ACTION_FEATURE";
    public static final String ACTION_STOP = "ACTION_STOP";
    public static final String ACTION_WIDGET_PINNED = "ACTION_WIDGET_PINNED";
    public static final String ACTION_WIDGET_PIN_RESULT = "ACTION_WIDGET_PIN_RESULT";
    public static final String BATTERY_UPDATE_ACTION = "BATTERY_UPDATE_ACTION";
    public static final String JUNK_UPDATE_ACTION = "JUNK_UPDATE_ACTION";
    public static final String TOOL_SET_UPDATE_ACTION = "TOOL_SET_UPDATE_ACTION";
    public static final String EXTRA_PAGE = "EXTRA_PAGE";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_FROM_GUIDE = "EXTRA_FROM_GUIDE";
    public static final String EXTRA_FROM_SHORTCUT = "EXTRA_FROM_SHORTCUT";
    public static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_BAR_ACTION = "EXTRA_BAR_ACTION";
    public static final String EXTRA_FEATURE_TYPE = "EXTRA_FEATURE_TYPE";
    public static final String EXTRA_LAUNCH_SOURCE = "EXTRA_LAUNCH_SOURCE";
    public static final String EXTRA_LAUNCH_FLAG = "EXTRA_LAUNCH_FLAG";
    public static final String EXTRA_WIDGET_TYPE = "EXTRA_WIDGET_TYPE";
    public static final String EXTRA_WIDGET_PIN_RESULT = "EXTRA_WIDGET_PIN_RESULT";
    public static final String EXTRA_LEVEL = "EXTRA_LEVEL";
    public static final String EXTRA_SCALE = "EXTRA_SCALE";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String EXTRA_IS_RESET = "EXTRA_IS_RESET";
    public static final String EXTRA_QUESTION_MODE = "EXTRA_QUESTION_MODE";
    public static final String EXTRA_OPEN_LOCK = "EXTRA_OPEN_LOCK";
    public static final String EXTRA_OPENED_FROM_LIST = "EXTRA_OPENED_FROM_LIST";
    public static final String EXTRA_KEY_RETURN_AFTER_GRANT = "EXTRA_KEY_RETURN_AFTER_GRANT";
    public static final String EXTRA_RESULT_TYPE = "EXTRA_RESULT_TYPE";
    public static final String EXTRA_RESULT_VALUE = "EXTRA_RESULT_VALUE";
    public static final String EXTRA_USE_COUNT = "EXTRA_USE_COUNT";
    public static final String PRIMARY_USE_COUNT = "PRIMARY_USE_COUNT";
    public static final String SECONDARY_USE_COUNT = "SECONDARY_USE_COUNT";
    public static final String SHOW_AD_ON_START = "SHOW_AD_ON_START";
    public static final String CARD_LIST = "CARD_LIST";
    public static final String SOURCE = "SOURCE";
    public static final String PLACEMENT = "PLACEMENT";
    public static final String SCENE = "SCENE";
    public static final String KEY_AUTO_START = "KEY_AUTO_START";
    public static final String KEY_FROM_WIDGET = "KEY_FROM_WIDGET";
    public static final String KEY_INCLUDE_SYSTEM_CACHE = "KEY_INCLUDE_SYSTEM_CACHE";
    public static final String KEY_TEXT = "KEY_TEXT";
    public static final String keyFromNotification = "keyFromNotification";

    // Pages the splash opens (EXTRA_PAGE), and the feature types of the feature intent.
    public static final String PAGE_CLEAN = "PAGE_CLEAN";
    public static final String PAGE_PBS = "PAGE_PBS";
    public static final String PAGE_SAVING = "PAGE_SAVING";
    public static final String PAGE_CPU = "PAGE_CPU";
    public static final String PAGE_CLIPBOARD = "PAGE_CLIPBOARD";
    public static final String PAGE_CHARGE = "PAGE_CHARGE";
    public static final String PAGE_LARGE_FILE = "PAGE_LARGE_FILE";
    public static final String PAGE_APP_MANAGER = "PAGE_APP_MANAGER";
    public static final String PAGE_WIFI = "PAGE_WIFI";
    public static final String PAGE_RESIDUAL = "PAGE_RESIDUAL";
    public static final String PAGE_LAUNCH = "PAGE_LAUNCH";
    public static final String PAGE_UPDATE = "PAGE_UPDATE";
    public static final String PAGE_TIME_EVENT_01 = "PAGE_TIME_EVENT_01";
    public static final String PAGE_TIME_EVENT_09 = "PAGE_TIME_EVENT_09";
    public static final String PAGE_TIME_EVENT_11 = "PAGE_TIME_EVENT_11";
    public static final String PAGE_TIME_EVENT_16 = "PAGE_TIME_EVENT_16";
    public static final String PAGE_TIME_EVENT_21 = "PAGE_TIME_EVENT_21";
    public static final String TYPE_CLEAN = "TYPE_CLEAN";
    public static final String TYPE_PBS = "TYPE_PBS";
    public static final String TYPE_SAVING = "TYPE_SAVING";
    public static final String TYPE_LARGE_FILE = "TYPE_LARGE_FILE";
    public static final String TYPE_APP_MANAGER = "TYPE_APP_MANAGER";

    // Reminder targets travel as EXTRA_PAGE, so each one is the page its reminder opens: junk,
    // phone boost, power saving, clipboard, large files, version update and network (speed test).
    // The others (app lock, notification clean, auto, deep clean, duplicate photo) have no page
    // of their own here.
    public static final String target1001 = PAGE_CLEAN;
    public static final String target1002 = PAGE_PBS;
    public static final String target1003 = PAGE_SAVING;
    public static final String target1004 = "target1004";
    public static final String target1005 = "target1005";
    public static final String target1007 = "target1007";
    public static final String target1008 = "target1008";
    public static final String target1009 = PAGE_CLIPBOARD;
    public static final String target1010 = PAGE_LARGE_FILE;
    public static final String target1011 = "target1011";
    public static final String target1012 = PAGE_UPDATE;
    public static final String target1013 = PAGE_WIFI;

    // Notification-bar actions (EXTRA_BAR_ACTION): toolbar buttons, popup closes (PUSH) and popup
    // clicks (REMINDER).
    public static final String TOOLBAR_CLEAN = "TOOLBAR_CLEAN";
    public static final String TOOLBAR_PBS = "TOOLBAR_PBS";
    public static final String TOOLBAR_SAVING = "TOOLBAR_SAVING";
    public static final String TOOLBAR_CPU = "TOOLBAR_CPU";
    public static final String TOOLBAR_CLIPBOARD = "TOOLBAR_CLIPBOARD";
    public static final String TOOLBAR_CHARGE = "TOOLBAR_CHARGE";
    public static final String TOOLBAR_LARGE_FILE = "TOOLBAR_LARGE_FILE";
    public static final String TOOLBAR_APP_MANAGER = "TOOLBAR_APP_MANAGER";
    public static final String TOOLBAR_WIFI = "TOOLBAR_WIFI";
    public static final String TOOLBAR_RESIDUAL = "TOOLBAR_RESIDUAL";
    public static final String PUSH_CLEAN = "PUSH_CLEAN";
    public static final String PUSH_PBS = "PUSH_PBS";
    public static final String PUSH_SAVING = "PUSH_SAVING";
    public static final String PUSH_CPU = "PUSH_CPU";
    public static final String PUSH_CLIPBOARD = "PUSH_CLIPBOARD";
    public static final String PUSH_CHARGE = "PUSH_CHARGE";
    public static final String PUSH_LARGE_FILE = "PUSH_LARGE_FILE";
    public static final String PUSH_APP_MANAGER = "PUSH_APP_MANAGER";
    public static final String PUSH_WIFI = "PUSH_WIFI";
    public static final String REMINDER_CLEAN = "REMINDER_CLEAN";
    public static final String REMINDER_PBS = "REMINDER_PBS";
    public static final String REMINDER_SAVING = "REMINDER_SAVING";
    public static final String REMINDER_CPU = "REMINDER_CPU";
    public static final String REMINDER_CLIPBOARD = "REMINDER_CLIPBOARD";
    public static final String REMINDER_CHARGE = "REMINDER_CHARGE";
    public static final String REMINDER_LARGE_FILE = "REMINDER_LARGE_FILE";
    public static final String REMINDER_APP_MANAGER = "REMINDER_APP_MANAGER";
    public static final String REMINDER_WIFI = "REMINDER_WIFI";
    public static final String REMINDER_RESIDUAL = "REMINDER_RESIDUAL";

    // Toolbar buttons. The two "_OFF" buttons stand in for a disabled feature with another one:
    // the app manager (its title text c1) and the CPU cooler (text f8, icon la).
    public static final String ACTION_CLEAN = TOOLBAR_CLEAN;
    public static final String ACTION_PBS = TOOLBAR_PBS;
    public static final String ACTION_BOOST = TOOLBAR_SAVING;
    public static final String ACTION_BOOST_OFF = TOOLBAR_APP_MANAGER;
    public static final String ACTION_PBS_OFF = TOOLBAR_CPU;

    // Popups: a click opens the feature as the reminder notification does (and cancels it); the
    // close action opens it as a push.
    public static final String CLEAR_ACTION = REMINDER_CLEAN;
    public static final String PBS_NOTIFICATION_CLICK = REMINDER_PBS;
    public static final String SAVING_NOTIFICATION_CLICK = REMINDER_SAVING;
    public static final String CC_ACTION = REMINDER_CPU;
    public static final String CLIPBOARD_ACTION = REMINDER_CLIPBOARD;
    public static final String CHARGE_ACTION = REMINDER_CHARGE;
    public static final String LARGE_FILE_NOTIFICATION_CLICK = REMINDER_LARGE_FILE;
    public static final String APP_MANAGER_ACTION = REMINDER_APP_MANAGER;
    public static final String WIFI_TEST_NOTIFICATION_CLICK = REMINDER_WIFI;
    public static final String RESIDUAL_NOTIFICATION_CLICK = REMINDER_RESIDUAL;
    public static final String CLEAR_CLOSE_ACTION = PUSH_CLEAN;
    public static final String PBS_NOTIFICATION_LAUNCH = PUSH_PBS;
    public static final String SAVING_NOTIFICATION_LAUNCH = PUSH_SAVING;
    public static final String CC_CLOSE_ACTION = PUSH_CPU;
    public static final String CLIPBOARD_CLOSE_ACTION = PUSH_CLIPBOARD;
    public static final String CHARGE_CLOSE_ACTION = PUSH_CHARGE;
    public static final String LARGE_FILE_NOTIFICATION_LAUNCH = PUSH_LARGE_FILE;
    public static final String APP_MANAGER_CLOSE_ACTION = PUSH_APP_MANAGER;
    public static final String WIFI_TEST_NOTIFICATION_LAUNCH = PUSH_WIFI;

    // Home cards.
    public static final String USAGE_ITEM = "USAGE_ITEM";
    public static final String CACHE_ITEM = "CACHE_ITEM";
    public static final String STORAGE_ITEM = "STORAGE_ITEM";
    public static final String BOOST_ITEM = "BOOST_ITEM";
    public static final String COOL_ITEM = "COOL_ITEM";
    public static final String SCAN_ITEM = "SCAN_ITEM";
    public static final String WIFI_ITEM = "WIFI_ITEM";
    public static final String BATTERY_ITEM = "BATTERY_ITEM";
    public static final String NOTIFY_ITEM = "NOTIFY_ITEM";
    public static final String LAST_ITEM = "LAST_ITEM";

    // Page keys for analytics and entry ads.
    public static final String APP_LOCK = "APP_LOCK";
    public static final String APP_LOCK_LIST_PAGE = "APP_LOCK_LIST_PAGE";
    public static final String APP_MANAGER = "APP_MANAGER";
    public static final String CLIPBOARD_MANAGER_PAGE = "CLIPBOARD_MANAGER_PAGE";
    public static final String CPU_COOLER = "CPU_COOLER";
    public static final String GALLERY_PAGE = "GALLERY_PAGE";
    public static final String LARGE_FILE_PAGE = "LARGE_FILE_PAGE";
    public static final String NOTIFY_CLEAN_ENTRY = "NOTIFY_CLEAN_ENTRY";
    public static final String NOTIFY_CLEAN_GUIDE_SHOW = "NOTIFY_CLEAN_GUIDE_SHOW";
    public static final String POWER_SAVING = "POWER_SAVING";
    public static final String SPEED_TEST_PAGE = "SPEED_TEST_PAGE";
    public static final String WIDGET_PAGE = "WIDGET_PAGE";
    public static final String KEY_SCREEN = "KEY_SCREEN";
    public static final String boostScreen = "boostScreen";
    public static final String GUIDE_CARD_SOURCE = "GUIDE_CARD_SOURCE";
    public static final String RESULT_PAGE_1000 = "RESULT_PAGE_1000";
    public static final String RESULT_PAGE_1001 = "RESULT_PAGE_1001";
    public static final String RESULT_PAGE_1002 = "RESULT_PAGE_1002";
    public static final String RESULT_PAGE_1003 = "RESULT_PAGE_1003";
    public static final String RESULT_PAGE_1004 = "RESULT_PAGE_1004";
    public static final String RESULT_PAGE_1005 = "RESULT_PAGE_1005";
    public static final String RESULT_PAGE_1006 = "RESULT_PAGE_1006";

    // Widgets and their sources.
    public static final String SOURCE_WIDGET = "SOURCE_WIDGET";
    public static final String SOURCE_WIDGET_GUIDE_FIRST = "SOURCE_WIDGET_GUIDE_FIRST";
    public static final String SOURCE_WIDGET_GUIDE_AGAIN = "SOURCE_WIDGET_GUIDE_AGAIN";
    public static final String WIDGET_JUNK_CLEAN = "WIDGET_JUNK_CLEAN";
    public static final String WIDGET_BATTERY = "WIDGET_BATTERY";
    public static final String WIDGET_TOOL_SET = "WIDGET_TOOL_SET";
    public static final String WIDGET_TYPE_2 = "WIDGET_TYPE_2";
    public static final String BATTERY_WIDGET_ADDED = "BATTERY_WIDGET_ADDED";
    public static final String JUNK_WIDGET_ADDED = "JUNK_WIDGET_ADDED";
    public static final String TOOL_SET_WIDGET_ADDED = "TOOL_SET_WIDGET_ADDED";
    public static final String PIN_RESULT_FOR_CODE_1 = "PIN_RESULT_FOR_CODE_1";
    public static final String PIN_RESULT_FOR_CODE_2 = "PIN_RESULT_FOR_CODE_2";
    public static final String PIN_RESULT_FOR_CODE_3 = "PIN_RESULT_FOR_CODE_3";
    public static final String PIN_RESULT_FOR_CODE_4 = "PIN_RESULT_FOR_CODE_4";

    // Packages, links and the package lists (JSON arrays, parsed by the callers).
    public static final String SELF_PACKAGE = "dap.phone.junk.clean.booster";
    public static final String STORE_URI_PREFIX = "market://details?id=";
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final String STORE_ACTIVITY = "com.google.android.finsky.activities.MainActivity";
    public static final String PRIVACY_POLICY_URL = "PRIVACY_POLICY_URL";
    public static final String IGNORED_PACKAGES_JSON = "[]";
    public static final String MORE_IGNORED_PACKAGES_JSON = "[]";
    public static final String EXTRA_IGNORED_PACKAGES_JSON = "[]";
    public static final String NOT_IGNORED_PACKAGES_JSON = "[]";
    public static final String PROTECTED_PACKAGES_JSON = "[]";
    public static final String PRESET_SYSTEM_PACKAGES = "[]";
    public static final String PRESET_WHITELIST_PACKAGES = "[]";
    public static final String iconIPackage = "iconIPackage";
    public static final String iconKoPackage = "iconKoPackage";
    public static final String iconK9Package = "iconK9Package";
    public static final String iconIzPackage = "iconIzPackage";
    public static final String iconKnPackage = "iconKnPackage";

    // AnalyticsReporter keys.
    public static final String a = "a";
    public static final String i = "i";
    public static final String w = "w";
    public static final String l1 = "l1";
    public static final String m1 = "m1";
    public static final String n1 = "n1";
    public static final String o1 = "o1";
    public static final String p1 = "p1";
    public static final String q1 = "q1";
    public static final String r1 = "r1";
    public static final String s1 = "s1";
    public static final String t1 = "t1";
    public static final String u1 = "u1";
    public static final String v1 = "v1";
    public static final String w1 = "w1";
    public static final String x1 = "x1";
}
