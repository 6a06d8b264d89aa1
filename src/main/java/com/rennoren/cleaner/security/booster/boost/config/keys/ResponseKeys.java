package com.rennoren.cleaner.security.booster.boost.config.keys;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

/**
 * 服务返回配置数据返回key
 */
public class ResponseKeys {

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

    /** 混淆key */
    public static final String configKey06 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey07 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey08 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey09 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey10 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey11 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey12 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey13 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey14 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey15 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey16 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey17 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey18 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey19 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey20 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey21 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey22 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey23 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey24 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey25 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey26 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey27 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey28 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey29 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey30 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey31 = AesCrypto.decrypt(
            ""
    );

    /** 混淆key */
    public static final String configKey32 = AesCrypto.decrypt(
            ""
    );

}
