/*
 * Supplies a second set of string constants built the same way: each field calls AesCrypto.decrypt
 * on a literal once, during class initialization, and keeps the returned string. No field is
 * computed from another, and this class does not read PrimaryKeys. Loading the class runs every
 * decrypt call in it, even when a caller needs only one field, and a decrypt call that throws
 * makes the whole class unusable.
 */
package com.rennoren.cleaner.security.booster.boost.config;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

public class SecondaryKeys {

    /**
     * The lettered run goes from A to Z and then secondaryKeyCapA, 27 fields in all; a new one is
     * added by appending another decrypt call in the same form.
     */
    public static final String secondaryKeyA = AesCrypto.decrypt("");
    public static final String secondaryKeyB = AesCrypto.decrypt("");
    public static final String secondaryKeyC = AesCrypto.decrypt("");
    public static final String secondaryKeyD = AesCrypto.decrypt("");
    public static final String secondaryKeyE = AesCrypto.decrypt("");
    public static final String secondaryKeyF = AesCrypto.decrypt("");
    public static final String secondaryKeyG = AesCrypto.decrypt("");
    public static final String secondaryKeyH = AesCrypto.decrypt("");
    public static final String secondaryKeyI = AesCrypto.decrypt("");
    public static final String secondaryKeyJ = AesCrypto.decrypt("");
    public static final String secondaryKeyK = AesCrypto.decrypt("");
    public static final String secondaryKeyL = AesCrypto.decrypt("");
    public static final String secondaryKeyM = AesCrypto.decrypt("");
    public static final String secondaryKeyN = AesCrypto.decrypt("");
    public static final String secondaryKeyO = AesCrypto.decrypt("");
    public static final String secondaryKeyP = AesCrypto.decrypt("");
    public static final String secondaryKeyQ = AesCrypto.decrypt("");
    public static final String secondaryKeyR = AesCrypto.decrypt("");
    public static final String secondaryKeyS = AesCrypto.decrypt("");
    public static final String secondaryKeyT = AesCrypto.decrypt("");
    public static final String secondaryKeyU = AesCrypto.decrypt("");
    public static final String secondaryKeyV = AesCrypto.decrypt("");
    public static final String secondaryKeyW = AesCrypto.decrypt("");
    public static final String secondaryKeyX = AesCrypto.decrypt("");
    public static final String secondaryKeyY = AesCrypto.decrypt("");
    public static final String secondaryKeyZ = AesCrypto.decrypt("");
    public static final String secondaryKeyCapA = AesCrypto.decrypt("");

    /**
     * The KEY_ and TYPE_ fields are ordinary runtime strings, so code that compares against them
     * needs equals or TextUtils.equals rather than a switch on constants.
     */
    public static final String KEY_ENABLED = AesCrypto.decrypt("");
    public static final String KEY_INTERVAL_HOURS = AesCrypto.decrypt("");
    public static final String KEY_LIMIT = AesCrypto.decrypt("");
    public static final String KEY_THRESHOLD = AesCrypto.decrypt("");
    public static final String KEY_COUNT = AesCrypto.decrypt("");
    public static final String TYPE_JUNK = AesCrypto.decrypt("");
    public static final String TYPE_BOOST = AesCrypto.decrypt("");
    public static final String TYPE_BATTERY = AesCrypto.decrypt("");
    public static final String TYPE_COOLER = AesCrypto.decrypt("");
    public static final String TYPE_VIRUS = AesCrypto.decrypt("");

}
