package com.rennoren.cleaner.security.booster.boost.config;

/**
 * The language and locale codes FileItem picks its texts by, and the notification-clean ad
 * placement. Each value is its own name.
 */
public class FileScanner {
    public static final String LANGUAGE_ITEM_01 = "LANGUAGE_ITEM_01";
    public static final String LANGUAGE_ITEM_02 = "LANGUAGE_ITEM_02";
    public static final String LANGUAGE_ITEM_03 = "LANGUAGE_ITEM_03";
    public static final String LANGUAGE_ITEM_04 = "LANGUAGE_ITEM_04";
    public static final String LANGUAGE_ITEM_05 = "LANGUAGE_ITEM_05";
    public static final String LANGUAGE_ITEM_06 = "LANGUAGE_ITEM_06";
    public static final String LANGUAGE_ITEM_07 = "LANGUAGE_ITEM_07";
    public static final String LANGUAGE_ITEM_08 = "LANGUAGE_ITEM_08";
    public static final String LANGUAGE_ITEM_09 = "LANGUAGE_ITEM_09";
    public static final String LANGUAGE_ITEM_10 = "LANGUAGE_ITEM_10";
    public static final String LANGUAGE_ITEM_11 = "LANGUAGE_ITEM_11";
    public static final String LANGUAGE_ITEM_12 = "LANGUAGE_ITEM_12";
    public static final String LANGUAGE_ITEM_13 = "LANGUAGE_ITEM_13";
    public static final String LANGUAGE_ITEM_14 = "LANGUAGE_ITEM_14";
    public static final String LANGUAGE_ITEM_15 = "LANGUAGE_ITEM_15";
    public static final String LANGUAGE_ITEM_16_17 = "LANGUAGE_ITEM_16_17";
    public static final String LOCALE_ITEM_16_FIRST = "LOCALE_ITEM_16_FIRST";
    public static final String LOCALE_ITEM_16_SECOND = "LOCALE_ITEM_16_SECOND";
    public static final String NOTIFY_CLEAN_AD_PLACEMENT = "NOTIFY_CLEAN_AD_PLACEMENT";
}
