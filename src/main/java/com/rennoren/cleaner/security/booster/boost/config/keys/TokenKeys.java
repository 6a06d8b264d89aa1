package com.rennoren.cleaner.security.booster.boost.config.keys;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

public class TokenKeys {

    /** 混淆key */
    public static final String configKey01 = AesCrypto.decrypt(
            ""
    );

}
