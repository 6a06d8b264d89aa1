/*
 * Exposes string constants, each produced by a call to AesCrypto.decrypt while the class is being
 * initialized, so none of them has a value until the class is first used. Java runs the static
 * field initializers and the static block in the order they appear in the source. That order is:
 * the five fields declared first, then the calls in the block, then ACTION and every field after
 * it. If any decrypt call throws, class initialization fails with ExceptionInInitializerError, and
 * any later use of the class fails with NoClassDefFoundError.
 */
package com.rennoren.cleaner.security.booster.boost.ads;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

public class ConfigKeys {
    /**
     * Each of these first five constants is set by its own initializer, and these initializers run
     * before the static block below.
     */
    public final static String keySplash = AesCrypto.decrypt("");
    public final static String keyHome = AesCrypto.decrypt("");
    public final static String keyExit = AesCrypto.decrypt("");
    public final static String keyResult = AesCrypto.decrypt("");
    public final static String keyBoost = AesCrypto.decrypt("");
    /**
     * keyClean through keyLockScreen are blank finals, so the compiler requires the static block
     * to assign each one exactly once; a missing or doubled assignment does not compile.
     */
    public final static String keyClean;
    public final static String keyCooler;
    public final static String keyBattery;
    public final static String keyNotification;
    public final static String keyAppLock;
    public final static String keyVirus;
    public final static String keyPhoto;
    public final static String keyWifi;
    public final static String keyLargeFile;
    public final static String keyDuplicate;
    public final static String keyRate;
    public final static String keySetting;
    public final static String keySidebar;
    public final static String keyTools;
    public final static String keyUnlock;
    public final static String keyCharge;
    public final static String keyLockScreen;

    static {
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        // The blank finals are assigned in the same order they are declared, each from a separate
        // decrypt call.
        keyClean = AesCrypto.decrypt("");
        keyCooler = AesCrypto.decrypt("");
        keyBattery = AesCrypto.decrypt("");
        keyNotification = AesCrypto.decrypt("");
        keyAppLock = AesCrypto.decrypt("");
        keyVirus = AesCrypto.decrypt("");
        keyPhoto = AesCrypto.decrypt("");
        keyWifi = AesCrypto.decrypt("");
        keyLargeFile = AesCrypto.decrypt("");
        keyDuplicate = AesCrypto.decrypt("");
        keyRate = AesCrypto.decrypt("");
        keySetting = AesCrypto.decrypt("");
        keySidebar = AesCrypto.decrypt("");
        keyTools = AesCrypto.decrypt("");
        keyUnlock = AesCrypto.decrypt("");
        keyCharge = AesCrypto.decrypt("");
        keyLockScreen = AesCrypto.decrypt("");
    }

    /**
     * These fields are declared after the static block, so their decrypt calls run only after
     * every call in the block has finished.
     */
    public final static String ACTION = AesCrypto.decrypt("");
    public final static String EXTRA_TYPE = AesCrypto.decrypt("");
    public final static String TYPE_MARKER = AesCrypto.decrypt("");
    public final static String TYPE_TAG = AesCrypto.decrypt("");
    public final static String EVENT_AD_SHOWN = AesCrypto.decrypt("");
    public final static String EVENT_AD_REVENUE = AesCrypto.decrypt("");
    public final static String EVENT_ACTIVE_DAYS = AesCrypto.decrypt("");
    public final static String EVENT_NEW_USER = AesCrypto.decrypt("");
    public final static String EVENT_BOOST = AesCrypto.decrypt("");
    public final static String PARAM_AD_UNIT = AesCrypto.decrypt("");
    public final static String PARAM_AD_FORMAT = AesCrypto.decrypt("");
    public final static String PARAM_COUNT = AesCrypto.decrypt("");
    public final static String PARAM_NEW_USER = AesCrypto.decrypt("");
    public final static String PARAM_PLACEMENT = AesCrypto.decrypt("");
    public final static String PARAM_VALUE_MICROS = AesCrypto.decrypt("");
    public final static String PARAM_CURRENCY = AesCrypto.decrypt("");
    public final static String PARAM_PRECISION = AesCrypto.decrypt("");
    public final static String PARAM_REVENUE_UNIT = AesCrypto.decrypt("");
    public final static String PARAM_DAYS = AesCrypto.decrypt("");
    public final static String PARAM_SOURCE = AesCrypto.decrypt("");
    public final static String PARAM_SIZE = AesCrypto.decrypt("");
    public final static String SOURCE_BOOST = AesCrypto.decrypt("");
    public final static String j = AesCrypto.decrypt("");
    public final static String l = AesCrypto.decrypt("");
    public final static String o = AesCrypto.decrypt("");
    public final static String p = AesCrypto.decrypt("");
    public final static String q = AesCrypto.decrypt("");

}
