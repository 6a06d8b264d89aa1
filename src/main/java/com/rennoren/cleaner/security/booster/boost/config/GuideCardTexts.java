package com.rennoren.cleaner.security.booster.boost.config;

/**
 * Title and description of the phone-boost card on the result guide page.
 */
public class GuideCardTexts {

    public static String getTitle() {
        return "Phone Boost";
    }

    public static String getDescription() {
        return "Free up memory to speed up your phone";
    }
}
