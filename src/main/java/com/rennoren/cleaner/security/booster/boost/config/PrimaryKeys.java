package com.rennoren.cleaner.security.booster.boost.config;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

public class PrimaryKeys {

    public static final String primaryKeyA = AesCrypto.decrypt("");
    public static final String primaryKeyB = AesCrypto.decrypt("");
    public static final String primaryKeyC = AesCrypto.decrypt("");
    public static final String primaryKeyD = AesCrypto.decrypt("");
    public static final String primaryKeyE = AesCrypto.decrypt("");
    public static final String primaryKeyF = AesCrypto.decrypt("");
    public static final String primaryKeyG = AesCrypto.decrypt("");
    public static final String primaryKeyH = AesCrypto.decrypt("");
    public static final String primaryKeyI = AesCrypto.decrypt("");
    public static final String primaryKeyJ = AesCrypto.decrypt("");
    public static final String primaryKeyK = AesCrypto.decrypt("");
    public static final String primaryKeyL = AesCrypto.decrypt("");
    public static final String primaryKeyM = AesCrypto.decrypt("");
    public static final String primaryKeyN = AesCrypto.decrypt("");
    public static final String primaryKeyO = AesCrypto.decrypt("");
    public static final String primaryKeyP = AesCrypto.decrypt("");

}
