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

    /** 混淆key */
    public static final String ACTION = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String COMMAND = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String RESULT = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String ERROR_CODE = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String CURRENT_TIME = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String SERVER_TIME = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String APP_ID = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String CHANNEL = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String USER_ID = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String ANDROID_ID = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String VERSION_CODE = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String MAIN_VERSION_CODE = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String MODEL = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String DEVICE_MODEL = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String OS_RELEASE = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String OS_VERSION = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String TIME_ZONE = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String PACKAGE_NAME = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String PLATFORM = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String PLATFORM_VALUE = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String REFERRER = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String REFERRER_VERSION = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String INSTALLER = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String FLAG = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String EVENTS = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String EVENT_NAME = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String EVENT_TIME = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String EVENT_PARAMS = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String cmd = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String resp = AesCrypto.decrypt("");
    /** 混淆key */
    public static final String signature = AesCrypto.decrypt("");

}
