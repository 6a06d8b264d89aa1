/*
 * Holds eighteen-entry tables of localized texts and returns the one that fits the device's
 * current language. Every table is a static final array whose entries come from AesCrypto.decrypt,
 * so all of them are computed once, at the moment FileItem is first touched. Each public getter
 * passes one table to getMatchedLanguage. That method reads the language each time it is called
 * and maps it to a slot index through the FileScanner language constants. It relies on every table
 * sharing the same slot order, with slot 0 as the fallback and slots 16 and 17 as two regional
 * variants of one language.
 */
package com.rennoren.cleaner.security.booster.boost.config;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

import java.util.Locale;

/**
 * The class keeps no instance state and no mutable state; everything is static final. If
 * AesCrypto.decrypt throws during class initialization, Java reports it as
 * ExceptionInInitializerError on first use. After that, any later use of FileItem fails with
 * NoClassDefFoundError rather than retrying. In all, 288 decrypt calls run at that point: ten
 * named groups and six inline tables, each with 18 entries.
 */
public class FileItem {
    /**
     * Item numbers are one higher than array indices, so Item01 sits at index 0 and is the
     * fallback text returned when no language constant matches. Likewise Item02 is index 1, chosen
     * when the language contains FileScanner.LANGUAGE_ITEM_01.
     */
    public static final String groupOneItem01 = AesCrypto.decrypt("");;
    public static final String groupOneItem02 = AesCrypto.decrypt("");;
    public static final String groupOneItem03 = AesCrypto.decrypt("");;
    public static final String groupOneItem04 = AesCrypto.decrypt("");;
    public static final String groupOneItem05 = AesCrypto.decrypt("");;
    public static final String groupOneItem06 = AesCrypto.decrypt("");;
    public static final String groupOneItem07 = AesCrypto.decrypt("");;
    public static final String groupOneItem08 = AesCrypto.decrypt("");;
    public static final String groupOneItem09 = AesCrypto.decrypt("");;
    public static final String groupOneItem10 = AesCrypto.decrypt("");;
    public static final String groupOneItem11 = AesCrypto.decrypt("");;
    public static final String groupOneItem12 = AesCrypto.decrypt("");;
    public static final String groupOneItem13 = AesCrypto.decrypt("");;
    public static final String groupOneItem14 = AesCrypto.decrypt("");;
    public static final String groupOneItem15 = AesCrypto.decrypt("");;
    public static final String groupOneItem16 = AesCrypto.decrypt("");;
    public static final String groupOneItem17 = AesCrypto.decrypt("");;
    /**
     * Item18 lands at index 17. That slot is reached only when the language contains
     * LANGUAGE_ITEM_16_17 but the full locale string contains neither LOCALE_ITEM_16 constant.
     */
    public static final String groupOneItem18 = AesCrypto.decrypt("");
    /**
     * The position in this array, not the field name, decides which language gets which text.
     * Reordering the initializer would silently hand texts to the wrong languages. The array must
     * keep at least 18 entries, because getMatchedLanguage may read index 17. Java rejects a
     * forward reference by simple name here, so the item fields have to stay declared above the
     * array.
     */
    public static final String[] groupOne = new String[] {
            groupOneItem01, groupOneItem02, groupOneItem03, groupOneItem04, groupOneItem05, groupOneItem06, groupOneItem07, groupOneItem08, groupOneItem09,
            groupOneItem10, groupOneItem11, groupOneItem12, groupOneItem13, groupOneItem14, groupOneItem15, groupOneItem16, groupOneItem17, groupOneItem18
    };

    /**
     * Second group, with the same 18-slot layout and the same rules as groupOne; getGroupTwo reads
     * it.
     */
    public static final String groupTwoItem01 = AesCrypto.decrypt("");;
    public static final String groupTwoItem02 = AesCrypto.decrypt("");;
    public static final String groupTwoItem03 = AesCrypto.decrypt("");;
    public static final String groupTwoItem04 = AesCrypto.decrypt("");;
    public static final String groupTwoItem05 = AesCrypto.decrypt("");;
    public static final String groupTwoItem06 = AesCrypto.decrypt("");;
    public static final String groupTwoItem07 = AesCrypto.decrypt("");;
    public static final String groupTwoItem08 = AesCrypto.decrypt("");;
    public static final String groupTwoItem09 = AesCrypto.decrypt("");;
    public static final String groupTwoItem10 = AesCrypto.decrypt("");;
    public static final String groupTwoItem11 = AesCrypto.decrypt("");;
    public static final String groupTwoItem12 = AesCrypto.decrypt("");;
    public static final String groupTwoItem13 = AesCrypto.decrypt("");;
    public static final String groupTwoItem14 = AesCrypto.decrypt("");;
    public static final String groupTwoItem15 = AesCrypto.decrypt("");;
    public static final String groupTwoItem16 = AesCrypto.decrypt("");;
    public static final String groupTwoItem17 = AesCrypto.decrypt("");;
    public static final String groupTwoItem18 = AesCrypto.decrypt("");
    /**
     * Built from the groupTwo fields in slot order; for example, groupTwoItem05 is served when the
     * language contains LANGUAGE_ITEM_04.
     */
    public static final String[] groupTwo = new String[] {
            groupTwoItem01, groupTwoItem02, groupTwoItem03, groupTwoItem04, groupTwoItem05, groupTwoItem06, groupTwoItem07, groupTwoItem08, groupTwoItem09,
            groupTwoItem10, groupTwoItem11, groupTwoItem12, groupTwoItem13, groupTwoItem14, groupTwoItem15, groupTwoItem16, groupTwoItem17, groupTwoItem18
    };

    /**
     * Third group, with the same slot layout; it is read only through getGroupThree.
     */
    public static final String groupThreeItem01 = AesCrypto.decrypt("");;
    public static final String groupThreeItem02 = AesCrypto.decrypt("");;
    public static final String groupThreeItem03 = AesCrypto.decrypt("");;
    public static final String groupThreeItem04 = AesCrypto.decrypt("");;
    public static final String groupThreeItem05 = AesCrypto.decrypt("");;
    public static final String groupThreeItem06 = AesCrypto.decrypt("");;
    public static final String groupThreeItem07 = AesCrypto.decrypt("");;
    public static final String groupThreeItem08 = AesCrypto.decrypt("");;
    public static final String groupThreeItem09 = AesCrypto.decrypt("");;
    public static final String groupThreeItem10 = AesCrypto.decrypt("");;
    public static final String groupThreeItem11 = AesCrypto.decrypt("");;
    public static final String groupThreeItem12 = AesCrypto.decrypt("");;
    public static final String groupThreeItem13 = AesCrypto.decrypt("");;
    public static final String groupThreeItem14 = AesCrypto.decrypt("");;
    public static final String groupThreeItem15 = AesCrypto.decrypt("");;
    public static final String groupThreeItem16 = AesCrypto.decrypt("");;
    public static final String groupThreeItem17 = AesCrypto.decrypt("");;
    public static final String groupThreeItem18 = AesCrypto.decrypt("");
    public static final String[] groupThree = new String[] {
            groupThreeItem01, groupThreeItem02, groupThreeItem03, groupThreeItem04, groupThreeItem05, groupThreeItem06, groupThreeItem07, groupThreeItem08, groupThreeItem09,
            groupThreeItem10, groupThreeItem11, groupThreeItem12, groupThreeItem13, groupThreeItem14, groupThreeItem15, groupThreeItem16, groupThreeItem17, groupThreeItem18
    };

    /**
     * Fourth group, with the same slot layout; it is read only through getGroupFour.
     */
    public static final String groupFourItem01 = AesCrypto.decrypt("");;
    public static final String groupFourItem02 = AesCrypto.decrypt("");;
    public static final String groupFourItem03 = AesCrypto.decrypt("");;
    public static final String groupFourItem04 = AesCrypto.decrypt("");;
    public static final String groupFourItem05 = AesCrypto.decrypt("");;
    public static final String groupFourItem06 = AesCrypto.decrypt("");;
    public static final String groupFourItem07 = AesCrypto.decrypt("");;
    public static final String groupFourItem08 = AesCrypto.decrypt("");;
    public static final String groupFourItem09 = AesCrypto.decrypt("");;
    public static final String groupFourItem10 = AesCrypto.decrypt("");;
    public static final String groupFourItem11 = AesCrypto.decrypt("");;
    public static final String groupFourItem12 = AesCrypto.decrypt("");;
    public static final String groupFourItem13 = AesCrypto.decrypt("");;
    public static final String groupFourItem14 = AesCrypto.decrypt("");;
    public static final String groupFourItem15 = AesCrypto.decrypt("");;
    public static final String groupFourItem16 = AesCrypto.decrypt("");;
    public static final String groupFourItem17 = AesCrypto.decrypt("");;
    public static final String groupFourItem18 = AesCrypto.decrypt("");
    public static final String[] groupFour = new String[] {
            groupFourItem01, groupFourItem02, groupFourItem03, groupFourItem04, groupFourItem05, groupFourItem06, groupFourItem07, groupFourItem08, groupFourItem09,
            groupFourItem10, groupFourItem11, groupFourItem12, groupFourItem13, groupFourItem14, groupFourItem15, groupFourItem16, groupFourItem17, groupFourItem18
    };


    /**
     * Fifth group, with the same slot layout; it is read only through getGroupFive.
     */
    public static final String groupFiveItem01 = AesCrypto.decrypt("");;
    public static final String groupFiveItem02 = AesCrypto.decrypt("");;
    public static final String groupFiveItem03 = AesCrypto.decrypt("");;
    public static final String groupFiveItem04 = AesCrypto.decrypt("");;
    public static final String groupFiveItem05 = AesCrypto.decrypt("");;
    public static final String groupFiveItem06 = AesCrypto.decrypt("");;
    public static final String groupFiveItem07 = AesCrypto.decrypt("");;
    public static final String groupFiveItem08 = AesCrypto.decrypt("");;
    public static final String groupFiveItem09 = AesCrypto.decrypt("");;
    public static final String groupFiveItem10 = AesCrypto.decrypt("");;
    public static final String groupFiveItem11 = AesCrypto.decrypt("");;
    public static final String groupFiveItem12 = AesCrypto.decrypt("");;
    public static final String groupFiveItem13 = AesCrypto.decrypt("");;
    public static final String groupFiveItem14 = AesCrypto.decrypt("");;
    public static final String groupFiveItem15 = AesCrypto.decrypt("");;
    public static final String groupFiveItem16 = AesCrypto.decrypt("");;
    public static final String groupFiveItem17 = AesCrypto.decrypt("");;
    public static final String groupFiveItem18 = AesCrypto.decrypt("");
    public static final String[] groupFive = new String[] {
            groupFiveItem01, groupFiveItem02, groupFiveItem03, groupFiveItem04, groupFiveItem05, groupFiveItem06, groupFiveItem07, groupFiveItem08, groupFiveItem09,
            groupFiveItem10, groupFiveItem11, groupFiveItem12, groupFiveItem13, groupFiveItem14, groupFiveItem15, groupFiveItem16, groupFiveItem17, groupFiveItem18
    };

    /**
     * Sixth group, with the same slot layout; it is read only through getGroupSix.
     */
    public static final String groupSixItem01 = AesCrypto.decrypt("");;
    public static final String groupSixItem02 = AesCrypto.decrypt("");;
    public static final String groupSixItem03 = AesCrypto.decrypt("");;
    public static final String groupSixItem04 = AesCrypto.decrypt("");;
    public static final String groupSixItem05 = AesCrypto.decrypt("");;
    public static final String groupSixItem06 = AesCrypto.decrypt("");;
    public static final String groupSixItem07 = AesCrypto.decrypt("");;
    public static final String groupSixItem08 = AesCrypto.decrypt("");;
    public static final String groupSixItem09 = AesCrypto.decrypt("");;
    public static final String groupSixItem10 = AesCrypto.decrypt("");;
    public static final String groupSixItem11 = AesCrypto.decrypt("");;
    public static final String groupSixItem12 = AesCrypto.decrypt("");;
    public static final String groupSixItem13 = AesCrypto.decrypt("");;
    public static final String groupSixItem14 = AesCrypto.decrypt("");;
    public static final String groupSixItem15 = AesCrypto.decrypt("");;
    public static final String groupSixItem16 = AesCrypto.decrypt("");;
    public static final String groupSixItem17 = AesCrypto.decrypt("");;
    public static final String groupSixItem18 = AesCrypto.decrypt("");
    public static final String[] groupSix = new String[] {
            groupSixItem01, groupSixItem02, groupSixItem03, groupSixItem04, groupSixItem05, groupSixItem06, groupSixItem07, groupSixItem08, groupSixItem09,
            groupSixItem10, groupSixItem11, groupSixItem12, groupSixItem13, groupSixItem14, groupSixItem15, groupSixItem16, groupSixItem17, groupSixItem18
    };

    /**
     * Seventh group, with the same slot layout; it is read only through getGroupSeven.
     */
    public static final String groupSevenItem01 = AesCrypto.decrypt("");;
    public static final String groupSevenItem02 = AesCrypto.decrypt("");;
    public static final String groupSevenItem03 = AesCrypto.decrypt("");;
    public static final String groupSevenItem04 = AesCrypto.decrypt("");;
    public static final String groupSevenItem05 = AesCrypto.decrypt("");;
    public static final String groupSevenItem06 = AesCrypto.decrypt("");;
    public static final String groupSevenItem07 = AesCrypto.decrypt("");;
    public static final String groupSevenItem08 = AesCrypto.decrypt("");;
    public static final String groupSevenItem09 = AesCrypto.decrypt("");;
    public static final String groupSevenItem10 = AesCrypto.decrypt("");;
    public static final String groupSevenItem11 = AesCrypto.decrypt("");;
    public static final String groupSevenItem12 = AesCrypto.decrypt("");;
    public static final String groupSevenItem13 = AesCrypto.decrypt("");;
    public static final String groupSevenItem14 = AesCrypto.decrypt("");;
    public static final String groupSevenItem15 = AesCrypto.decrypt("");;
    public static final String groupSevenItem16 = AesCrypto.decrypt("");;
    public static final String groupSevenItem17 = AesCrypto.decrypt("");;
    public static final String groupSevenItem18 = AesCrypto.decrypt("");
    public static final String[] groupSeven = new String[] {
            groupSevenItem01, groupSevenItem02, groupSevenItem03, groupSevenItem04, groupSevenItem05, groupSevenItem06, groupSevenItem07, groupSevenItem08, groupSevenItem09,
            groupSevenItem10, groupSevenItem11, groupSevenItem12, groupSevenItem13, groupSevenItem14, groupSevenItem15, groupSevenItem16, groupSevenItem17, groupSevenItem18
    };

    /**
     * Eighth group. Unlike the others, its chosen text is passed through two string replacements
     * in getHighlightedGroupEight before it is returned.
     */
    public static final String groupEightItem01 = AesCrypto.decrypt("");;
    public static final String groupEightItem02 = AesCrypto.decrypt("");;
    public static final String groupEightItem03 = AesCrypto.decrypt("");;
    public static final String groupEightItem04 = AesCrypto.decrypt("");;
    public static final String groupEightItem05 = AesCrypto.decrypt("");;
    public static final String groupEightItem06 = AesCrypto.decrypt("");;
    public static final String groupEightItem07 = AesCrypto.decrypt("");;
    public static final String groupEightItem08 = AesCrypto.decrypt("");;
    public static final String groupEightItem09 = AesCrypto.decrypt("");;
    public static final String groupEightItem10 = AesCrypto.decrypt("");;
    public static final String groupEightItem11 = AesCrypto.decrypt("");;
    public static final String groupEightItem12 = AesCrypto.decrypt("");;
    public static final String groupEightItem13 = AesCrypto.decrypt("");;
    public static final String groupEightItem14 = AesCrypto.decrypt("");;
    public static final String groupEightItem15 = AesCrypto.decrypt("");;
    public static final String groupEightItem16 = AesCrypto.decrypt("");;
    public static final String groupEightItem17 = AesCrypto.decrypt("");;
    public static final String groupEightItem18 = AesCrypto.decrypt("");
    public static final String[] groupEight = new String[] {
            groupEightItem01, groupEightItem02, groupEightItem03, groupEightItem04, groupEightItem05, groupEightItem06, groupEightItem07, groupEightItem08, groupEightItem09,
            groupEightItem10, groupEightItem11, groupEightItem12, groupEightItem13, groupEightItem14, groupEightItem15, groupEightItem16, groupEightItem17, groupEightItem18
    };

    /**
     * Ninth group, with the same slot layout; it is read only through getGroupNine.
     */
    public static final String groupNineItem01 = AesCrypto.decrypt("");;
    public static final String groupNineItem02 = AesCrypto.decrypt("");;
    public static final String groupNineItem03 = AesCrypto.decrypt("");;
    public static final String groupNineItem04 = AesCrypto.decrypt("");;
    public static final String groupNineItem05 = AesCrypto.decrypt("");;
    public static final String groupNineItem06 = AesCrypto.decrypt("");;
    public static final String groupNineItem07 = AesCrypto.decrypt("");;
    public static final String groupNineItem08 = AesCrypto.decrypt("");;
    public static final String groupNineItem09 = AesCrypto.decrypt("");;
    public static final String groupNineItem10 = AesCrypto.decrypt("");;
    public static final String groupNineItem11 = AesCrypto.decrypt("");;
    public static final String groupNineItem12 = AesCrypto.decrypt("");;
    public static final String groupNineItem13 = AesCrypto.decrypt("");;
    public static final String groupNineItem14 = AesCrypto.decrypt("");;
    public static final String groupNineItem15 = AesCrypto.decrypt("");;
    public static final String groupNineItem16 = AesCrypto.decrypt("");;
    public static final String groupNineItem17 = AesCrypto.decrypt("");;
    public static final String groupNineItem18 = AesCrypto.decrypt("");
    public static final String[] groupNine = new String[] {
            groupNineItem01, groupNineItem02, groupNineItem03, groupNineItem04, groupNineItem05, groupNineItem06, groupNineItem07, groupNineItem08, groupNineItem09,
            groupNineItem10, groupNineItem11, groupNineItem12, groupNineItem13, groupNineItem14, groupNineItem15, groupNineItem16, groupNineItem17, groupNineItem18
    };

    /**
     * Tenth group, with the same slot layout; it is read only through getGroupTen.
     */
    public static final String groupTenItem01 = AesCrypto.decrypt("");;
    public static final String groupTenItem02 = AesCrypto.decrypt("");;
    public static final String groupTenItem03 = AesCrypto.decrypt("");;
    public static final String groupTenItem04 = AesCrypto.decrypt("");;
    public static final String groupTenItem05 = AesCrypto.decrypt("");;
    public static final String groupTenItem06 = AesCrypto.decrypt("");;
    public static final String groupTenItem07 = AesCrypto.decrypt("");;
    public static final String groupTenItem08 = AesCrypto.decrypt("");;
    public static final String groupTenItem09 = AesCrypto.decrypt("");;
    public static final String groupTenItem10 = AesCrypto.decrypt("");;
    public static final String groupTenItem11 = AesCrypto.decrypt("");;
    public static final String groupTenItem12 = AesCrypto.decrypt("");;
    public static final String groupTenItem13 = AesCrypto.decrypt("");;
    public static final String groupTenItem14 = AesCrypto.decrypt("");;
    public static final String groupTenItem15 = AesCrypto.decrypt("");;
    public static final String groupTenItem16 = AesCrypto.decrypt("");;
    public static final String groupTenItem17 = AesCrypto.decrypt("");;
    public static final String groupTenItem18 = AesCrypto.decrypt("");
    public static final String[] groupTen = new String[] {
            groupTenItem01, groupTenItem02, groupTenItem03, groupTenItem04, groupTenItem05, groupTenItem06, groupTenItem07, groupTenItem08, groupTenItem09,
            groupTenItem10, groupTenItem11, groupTenItem12, groupTenItem13, groupTenItem14, groupTenItem15, groupTenItem16, groupTenItem17, groupTenItem18
    };

    // Texts of the toolbar notification and the phone-boost and power-saving popups, one per language.
    public static final String[] groupBoost = new String[] {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };
    /**
     * Its entries are written inline rather than through named fields, so each one can only be
     * reached by its index. Entry 0 is the fallback and entry 17 is the second regional variant,
     * exactly as in the named groups. getPbsText reads it.
     */
    public static final String[] groupPbs = new String[] {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };
    /**
     * Same inline 18-entry layout; read only by getPbsTitle.
     */
    public static final String[] groupPbsTitle = new String[] {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };
    /**
     * Same inline 18-entry layout; read only by getPbsMessage.
     */
    public static final String[] groupPbsMessage = new String[] {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };
    /**
     * Same inline 18-entry layout; read only by getPbsButtonText.
     */
    public static final String[] groupPbsButton = new String[] {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };
    /**
     * Same inline 18-entry layout; read only by getSavingMessage.
     */
    public static final String[] groupSavingMessage = new String[] {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };

    /**
     * Nothing is cached, so each call looks at the language again. If the app's configuration
     * changes between calls, the next call returns the newly matching entry.
     */
    public static String getBoostText() {
        return getMatchedLanguage(groupBoost);
    }

    /**
     * Delegates straight to the shared lookup; any new table needs the same 18-entry order to work
     * with it.
     */
    public static String getPbsText() {
        return getMatchedLanguage(groupPbs);
    }

    public static String getPbsTitle() {
        return getMatchedLanguage(groupPbsTitle);
    }

    public static String getPbsMessage() {
        return getMatchedLanguage(groupPbsMessage);
    }

    public static String getPbsButtonText() {
        return getMatchedLanguage(groupPbsButton);
    }

    public static String getSavingMessage() {
        return getMatchedLanguage(groupSavingMessage);
    }

    public static String getGroupTen() {
        return getMatchedLanguage(groupTen);
    }

    public static String getGroupNine() {
        return getMatchedLanguage(groupNine);
    }

    /**
     * The lookup picks the language first, and the two replacements then run on that single chosen
     * string. The opening font tag, in color #EF4983, is inserted before the closing tag. The
     * result is meant to be shown as HTML, so a plain text view would display the tags literally.
     */
    public static String getHighlightedGroupEight() {
        return getMatchedLanguage(groupEight).replace("", "<font color=\"#EF4983\">").replace("", "</font>");
    }

    /**
     * Returns groupOne's entry for the current language, falling back to groupOneItem01 when
     * nothing matches.
     */
    public static String getGroupOne() {
        return getMatchedLanguage(groupOne);
    }

    public static String getGroupSeven() {
        return getMatchedLanguage(groupSeven);
    }

    public static String getGroupThree() {
        return getMatchedLanguage(groupThree);
    }

    public static String getGroupFive() {
        return getMatchedLanguage(groupFive);
    }

    public static String getGroupFour() {
        return getMatchedLanguage(groupFour);
    }

    public static String getGroupTwo() {
        return getMatchedLanguage(groupTwo);
    }

    public static String getGroupSix() {
        return getMatchedLanguage(groupSix);
    }

    // Picks the entry for the app's current language; entry 0 is the fallback.
    private static String getMatchedLanguage(String[] items) {
        // The language comes from the application's resource configuration, not the JVM default,
        // so a locale set on the app's resources takes priority here. If getInstance returned
        // null, this chained call would throw NullPointerException before any slot is chosen.
        String defaultLanguageEn = RennoRenApplication.getInstance().getResources().getConfiguration().locale.getLanguage();
        // The second source is the JVM default Locale in its toString form, which joins the
        // language and the country with an underscore. It is consulted only to split slots 16 and
        // 17, so it can disagree with the resource configuration without affecting the other
        // branches.
        String defaultLanguageZNCN = Locale.getDefault().toString();
        // The branches are tested in order and the first match wins. Each test uses contains, not
        // equals, so a constant that is a substring of a later language's code would capture that
        // language too. Example: when the language contains LANGUAGE_ITEM_03, the first two tests
        // fail, the third succeeds, and items[3] is returned without looking further.
        if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_01)) {
            return items[1];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_02)) {
            return items[2];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_03)) {
            return items[3];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_04)) {
            return items[4];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_05)) {
            return items[5];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_06)) {
            return items[6];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_07)) {
            return items[7];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_08)) {
            return items[8];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_09)) {
            return items[9];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_10)) {
            return items[10];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_11)) {
            return items[11];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_12)) {
            return items[12];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_13)) {
            return items[13];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_14)) {
            return items[14];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_15)) {
            // Last single-slot branch. Each branch N returns items[N], so adding a language means
            // adding a constant, a branch and a new slot to every table.
            return items[15];
        } else if (defaultLanguageEn.contains(FileScanner.LANGUAGE_ITEM_16_17)) {
            // Same language, two regional variants chosen by the full locale.
            if (defaultLanguageZNCN.contains(FileScanner.LOCALE_ITEM_16_FIRST) || defaultLanguageZNCN.contains(FileScanner.LOCALE_ITEM_16_SECOND)) {
                // Either regional constant found in the full default-locale string selects slot
                // 16. The check is again a substring match on the toString form.
                return items[16];
            }
            // The language matched but neither regional constant did, so the other variant in slot
            // 17 is used.
            return items[17];
        }
        // Reached when no constant matches, including when the configured language is an empty
        // string; slot 0 is the shared fallback of every table.
        return items[0];
    }

}
