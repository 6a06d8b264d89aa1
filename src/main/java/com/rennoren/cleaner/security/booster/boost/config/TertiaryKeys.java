package com.rennoren.cleaner.security.booster.boost.config;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

public class TertiaryKeys {

    public static final String tertiaryKeyA;
    public static final String tertiaryKeyB;
    public static final String tertiaryKeyC;
    public static final String tertiaryKeyD;
    public static final String tertiaryKeyE;
    public static final String tertiaryKeyF;
    public static final String tertiaryKeyG;
    public static final String tertiaryKeyH;
    public static final String tertiaryKeyI;
    public static final String tertiaryKeyJ;
    public static final String tertiaryKeyK;
    public static final String tertiaryKeyL;
    public static final String tertiaryKeyM;
    public static final String tertiaryKeyN;
    public static final String tertiaryKeyO;
    public static final String tertiaryKeyP;
    public static final String tertiaryKeyQ;
    public static final String tertiaryKeyR;
    public static final String tertiaryKeyS;
    public static final String tertiaryKeyT;
    public static final String tertiaryKeyU;
    public static final String tertiaryKeyV;
    public static final String tertiaryKeyW;
    public static final String tertiaryKeyX;
    public static final String tertiaryKeyY;
    public static final String tertiaryKeyZ;
    public static final String tertiaryKeyCapA;
    public static final String tertiaryKeyCapB;

    // Some values are decrypted without being kept.
    static {
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        tertiaryKeyA = AesCrypto.decrypt("");
        tertiaryKeyB = AesCrypto.decrypt("");
        tertiaryKeyC = AesCrypto.decrypt("");
        tertiaryKeyD = AesCrypto.decrypt("");
        tertiaryKeyE = AesCrypto.decrypt("");
        tertiaryKeyF = AesCrypto.decrypt("");
        tertiaryKeyG = AesCrypto.decrypt("");
        tertiaryKeyH = AesCrypto.decrypt("");
        tertiaryKeyI = AesCrypto.decrypt("");
        tertiaryKeyJ = AesCrypto.decrypt("");
        tertiaryKeyK = AesCrypto.decrypt("");
        tertiaryKeyL = AesCrypto.decrypt("");
        tertiaryKeyM = AesCrypto.decrypt("");
        tertiaryKeyN = AesCrypto.decrypt("");
        tertiaryKeyO = AesCrypto.decrypt("");
        tertiaryKeyP = AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        tertiaryKeyQ = AesCrypto.decrypt("");
        tertiaryKeyR = AesCrypto.decrypt("");
        tertiaryKeyS = AesCrypto.decrypt("");
        tertiaryKeyT = AesCrypto.decrypt("");
        tertiaryKeyU = AesCrypto.decrypt("");
        tertiaryKeyV = AesCrypto.decrypt("");
        tertiaryKeyW = AesCrypto.decrypt("");
        tertiaryKeyX = AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        tertiaryKeyY = AesCrypto.decrypt("");
        tertiaryKeyZ = AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        tertiaryKeyCapA = AesCrypto.decrypt("");
        tertiaryKeyCapB = AesCrypto.decrypt("");
        AesCrypto.decrypt("");
        AesCrypto.decrypt("");
    }

}
