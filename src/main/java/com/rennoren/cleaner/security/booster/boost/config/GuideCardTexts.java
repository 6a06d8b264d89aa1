package com.rennoren.cleaner.security.booster.boost.config;

/**
 * Title and description of the phone-boost card on the result guide page. The texts are not in
 * the code; each getter gives its own name.
 */
public class GuideCardTexts {

    public static String getTitle() {
        return "getTitle";
    }

    public static String getDescription() {
        return "getDescription";
    }
}
