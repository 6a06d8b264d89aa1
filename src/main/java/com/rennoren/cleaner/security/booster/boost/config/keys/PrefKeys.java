package com.rennoren.cleaner.security.booster.boost.config.keys;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

public class PrefKeys {

    /** 混淆key */
    public static final String configKey01 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey02 = AesCrypto.decrypt(
            ""
    );


    /** 混淆key */
    public static final String configKey03 = AesCrypto.decrypt(
            ""
    );


    /** 混淆key */
    public static final String configKey04 = AesCrypto.decrypt(
            ""
    );


    /** 混淆key */
    public static final String configKey05 = AesCrypto.decrypt(
            ""
    );
}
