/*
 * Holds sets of display strings and picks one string per set for the device language. Every string
 * is produced by AesCrypto.decrypt when the class is first initialized. Most sets are 18-element
 * arrays: index 0 is the fallback, indices 1 to 15 match the language codes AdConfig.K through
 * AdConfig.Y in order, and indices 16 and 17 both belong to AdConfig.Z, split by the default
 * locale string. Each getter passes one array to selectByLocale, which reads the application's
 * resource configuration on every call, so results follow locale changes without any caching. The
 * getters need RennoRenApplication.getInstance() to already return the running application.
 */
package com.rennoren.cleaner.security.booster.boost.config;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

import java.util.Locale;

/**
 * 多语言字符串资源管理类
 */
public class LocalizedStrings {

    /**
     * Static initializers run top to bottom once, when any member of the class is first touched,
     * so every decrypt call in the class runs then, not when a getter is called. If one of them
     * throws, class initialization fails as a whole.
     */
    public static final String text1 = AesCrypto.decrypt(""),
            text2 = AesCrypto.decrypt(""),
            text3 = AesCrypto.decrypt(""),
            text4 = AesCrypto.decrypt("");

    /**
     * Splitting the fields over two declarations does not change order: variants1 lists text1 to
     * text18 in a row, so textN sits at index N-1. For example, text16 at index 15 is returned for
     * AdConfig.Y.
     */
    public static final String text5 = AesCrypto.decrypt(""),
            text6 = AesCrypto.decrypt(""),
            text7 = AesCrypto.decrypt(""),
            text8 = AesCrypto.decrypt(""),
            text9 = AesCrypto.decrypt(""),
            text10 = AesCrypto.decrypt(""),
            text11 = AesCrypto.decrypt(""),
            text12 = AesCrypto.decrypt(""),
            text13 = AesCrypto.decrypt(""),
            text14 = AesCrypto.decrypt(""),
            text15 = AesCrypto.decrypt(""),
            text16 = AesCrypto.decrypt(""),
            text17 = AesCrypto.decrypt(""),
            text18 = AesCrypto.decrypt("");

    /**
     * The array must follow the fields it lists, because Java rejects reading a static field by
     * simple name before its declaration. The position of each entry decides which language gets
     * which string. This array is read by getTextGroupTwelve.
     */
    public static final String[] variants1 = {
            text1, text2, text3, text4, text5, text6, text7, text8, text9,
            text10, text11, text12, text13, text14, text15, text16, text17, text18
    };

    /**
     * text19 is the index 0 fallback of variants2, returned when the language matches none of the
     * AdConfig codes.
     */
    public static final String text19 = AesCrypto.decrypt("");
    /**
     * text20 through text34 take indices 1 to 15 of variants2, one per code from AdConfig.K to
     * AdConfig.Y in that order. For example, text25 sits at index 6 and is returned for
     * AdConfig.P.
     */
    public static final String text20 = AesCrypto.decrypt(""),
            text21 = AesCrypto.decrypt(""), text22 = AesCrypto.decrypt(""), text23 = AesCrypto.decrypt(""),
            text24 = AesCrypto.decrypt(""), text25 = AesCrypto.decrypt(""), text26 = AesCrypto.decrypt(""),
            text27 = AesCrypto.decrypt(""), text28 = AesCrypto.decrypt(""), text29 = AesCrypto.decrypt(""),
            text30 = AesCrypto.decrypt(""), text31 = AesCrypto.decrypt(""), text32 = AesCrypto.decrypt(""),
            text33 = AesCrypto.decrypt(""), text34 = AesCrypto.decrypt("");
    /**
     * text35 at index 16 is chosen for AdConfig.Z when the default locale string also contains
     * AdConfig.a0 or AdConfig.b0. text36 at index 17 covers AdConfig.Z in every other case.
     */
    public static final String text35 = AesCrypto.decrypt(""),
            text36 = AesCrypto.decrypt("");
    /**
     * The trailing comma after text36 adds no element, so the array still has the 18 entries
     * selectByLocale needs, since it can index up to 17. This array is read by getTextGroupEleven.
     */
    public static final String[] variants2 = {
            text19, text20, text21, text22, text23, text24,
            text25, text26, text27, text28, text29, text30,
            text31, text32, text33, text34, text35, text36,
    };

    /**
     * text37 through text54 fill variants3 in order, so text37 is the fallback and text37 plus i
     * answers index i. For example, text52 at index 15 is returned for AdConfig.Y.
     */
    public static final String text37 = AesCrypto.decrypt(""),
            text38 = AesCrypto.decrypt(""), text39 = AesCrypto.decrypt(""),
            text40 = AesCrypto.decrypt(""), text41 = AesCrypto.decrypt(""),
            text42 = AesCrypto.decrypt(""), text43 = AesCrypto.decrypt(""),
            text44 = AesCrypto.decrypt(""), text45 = AesCrypto.decrypt(""),
            text46 = AesCrypto.decrypt(""), text47 = AesCrypto.decrypt(""),
            text48 = AesCrypto.decrypt(""), text49 = AesCrypto.decrypt(""),
            text50 = AesCrypto.decrypt(""), text51 = AesCrypto.decrypt(""),
            text52 = AesCrypto.decrypt(""), text53 = AesCrypto.decrypt(""),
            text54 = AesCrypto.decrypt("");
    /**
     * This array also has 18 entries despite the trailing comma, and getTextGroupThree is the
     * getter that reads it.
     */
    public static final String[] variants3 = {
            text37, text38, text39, text40, text41, text42,
            text43, text44, text45, text46, text47, text48,
            text49, text50, text51, text52, text53, text54,
    };

    /**
     * Resolves the current language against variants3. The result is computed fresh on each call,
     * so a caller that keeps the returned string will not see later locale changes.
     */
    public static String getTextGroupThree() {
        return selectByLocale(variants3);
    }

    /**
     * text55 sits in none of the arrays and getDefaultText returns it unchanged, so it has no
     * per-language alternatives.
     */
    public static final String text55 = AesCrypto.decrypt("");
    /**
     * text56 to text73 fill variants4 from index 0, so text56 is its fallback and text73 is the
     * AdConfig.Z entry used when the region test fails.
     */
    public static final String text56 = AesCrypto.decrypt(""),
            text57 = AesCrypto.decrypt(""), text58 = AesCrypto.decrypt(""),
            text59 = AesCrypto.decrypt(""), text60 = AesCrypto.decrypt(""),
            text61 = AesCrypto.decrypt(""), text62 = AesCrypto.decrypt(""),
            text63 = AesCrypto.decrypt(""), text64 = AesCrypto.decrypt(""),
            text65 = AesCrypto.decrypt(""), text66 = AesCrypto.decrypt(""),
            text67 = AesCrypto.decrypt(""), text68 = AesCrypto.decrypt(""),
            text69 = AesCrypto.decrypt(""), text70 = AesCrypto.decrypt(""),
            text71 = AesCrypto.decrypt(""), text72 = AesCrypto.decrypt(""),
            text73 = AesCrypto.decrypt("");
    public static final String[] variants4 = {
            text56, text57, text58, text59, text60, text61,
            text62, text63, text64, text65, text66, text67,
            text68, text69, text70, text71, text72, text73
    };
    /**
     * text74 to text91 become variants5 in order. text90 at index 16 is the region-specific
     * AdConfig.Z entry.
     */
    public static final String text74 = AesCrypto.decrypt(""),
            text75 = AesCrypto.decrypt(""), text76 = AesCrypto.decrypt(""),
            text77 = AesCrypto.decrypt(""), text78 = AesCrypto.decrypt(""),
            text79 = AesCrypto.decrypt(""), text80 = AesCrypto.decrypt(""),
            text81 = AesCrypto.decrypt(""), text82 = AesCrypto.decrypt(""),
            text83 = AesCrypto.decrypt(""), text84 = AesCrypto.decrypt(""),
            text85 = AesCrypto.decrypt(""), text86 = AesCrypto.decrypt(""),
            text87 = AesCrypto.decrypt(""), text88 = AesCrypto.decrypt(""),
            text89 = AesCrypto.decrypt(""), text90 = AesCrypto.decrypt(""),
            text91 = AesCrypto.decrypt("");
    public static final String[] variants5 = {
            text74, text75, text76, text77, text78, text79,
            text80, text81, text82, text83, text84, text85,
            text86, text87, text88, text89, text90, text91
    };
    /**
     * text92 to text109 fill variants6, so text92 is the fallback and text93 answers AdConfig.K.
     */
    public static final String text92 = AesCrypto.decrypt(""),
            text93 = AesCrypto.decrypt(""), text94 = AesCrypto.decrypt(""), 
            text95 = AesCrypto.decrypt(""), text96 = AesCrypto.decrypt(""), 
            text97 = AesCrypto.decrypt(""), text98 = AesCrypto.decrypt(""), 
            text99 = AesCrypto.decrypt(""), text100 = AesCrypto.decrypt(""), 
            text101 = AesCrypto.decrypt(""), text102 = AesCrypto.decrypt(""), 
            text103 = AesCrypto.decrypt(""), text104 = AesCrypto.decrypt(""), 
            text105 = AesCrypto.decrypt(""), text106 = AesCrypto.decrypt(""), 
            text107 = AesCrypto.decrypt(""), text108 = AesCrypto.decrypt(""), 
            text109= AesCrypto.decrypt("");
    public static final String[] variants6 = {
            text92, text93, text94, text95, text96, text97,
            text98, text99, text100, text101, text102, text103,
            text104, text105, text106, text107, text108, text109
    };

    public static final String text110 = AesCrypto.decrypt(""),
            text111 = AesCrypto.decrypt(""), text112 = AesCrypto.decrypt(""),
            text113 = AesCrypto.decrypt(""), text114 = AesCrypto.decrypt(""),
            text115 = AesCrypto.decrypt(""), text116 = AesCrypto.decrypt(""),
            text117 = AesCrypto.decrypt(""), text118 = AesCrypto.decrypt(""),
            text119 = AesCrypto.decrypt(""), text120 = AesCrypto.decrypt(""),
            text121 = AesCrypto.decrypt(""), text122 = AesCrypto.decrypt(""),
            text123 = AesCrypto.decrypt(""), text124 = AesCrypto.decrypt(""),
            text125 = AesCrypto.decrypt(""), text126 = AesCrypto.decrypt(""),
            text127 = AesCrypto.decrypt("");
	/**
	 * text128 to text145 fill variants7, the array behind getTextGroupThirteen. text129 answers
	 * AdConfig.K and text144 the region-specific AdConfig.Z case.
	 */
	public static final String text128 = AesCrypto.decrypt(""),
			text129 = AesCrypto.decrypt(""), text130 = AesCrypto.decrypt(""), 
			text131 = AesCrypto.decrypt(""), text132 = AesCrypto.decrypt(""), 
			text133 = AesCrypto.decrypt(""), text134 = AesCrypto.decrypt(""), 
			text135 = AesCrypto.decrypt(""), text136 = AesCrypto.decrypt(""), 
			text137 = AesCrypto.decrypt(""), text138 = AesCrypto.decrypt(""), 
			text139 = AesCrypto.decrypt(""), text140 = AesCrypto.decrypt(""), 
			text141 = AesCrypto.decrypt(""), text142 = AesCrypto.decrypt(""), 
			text143 = AesCrypto.decrypt(""), text144 = AesCrypto.decrypt(""), 
			text145 = AesCrypto.decrypt("");
    public static final String[] variants7 = {
            text128, text129, text130, text131, text132, text133,
            text134, text135, text136, text137, text138, text139,
            text140, text141, text142, text143, text144, text145
    };
    /**
     * text146 to text163 fill variants8, which getTextGroupTwo reads. text161 at index 15 answers
     * AdConfig.Y.
     */
    public static final String text146 = AesCrypto.decrypt(""), 
            text147 = AesCrypto.decrypt(""), text148 = AesCrypto.decrypt(""), 
            text149 = AesCrypto.decrypt(""), text150 = AesCrypto.decrypt(""), 
            text151 = AesCrypto.decrypt(""), text152 = AesCrypto.decrypt(""), 
            text153 = AesCrypto.decrypt(""), text154 = AesCrypto.decrypt(""), 
            text155 = AesCrypto.decrypt(""), text156 = AesCrypto.decrypt(""), 
            text157 = AesCrypto.decrypt(""), text158 = AesCrypto.decrypt(""), 
            text159 = AesCrypto.decrypt(""), text160 = AesCrypto.decrypt(""), 
            text161 = AesCrypto.decrypt(""), text162 = AesCrypto.decrypt(""), 
            text163 = AesCrypto.decrypt("");
    public static final String[] variants8 = {
            text146, text147, text148, text149, text150, text151,
            text152, text153, text154, text155, text156, text157,
            text158, text159, text160, text161, text162, text163
    };

    /**
     * text164 to text181 fill variants9, which getTextGroupOne reads, with text164 as the fallback
     * for unmatched languages.
     */
    public static final String text164 = AesCrypto.decrypt(""), 
            text165 = AesCrypto.decrypt(""), text166 = AesCrypto.decrypt(""), 
            text167 = AesCrypto.decrypt(""), text168 = AesCrypto.decrypt(""), 
            text169 = AesCrypto.decrypt(""), text170 = AesCrypto.decrypt(""), 
            text171 = AesCrypto.decrypt(""), text172 = AesCrypto.decrypt(""), 
            text173 = AesCrypto.decrypt(""), text174 = AesCrypto.decrypt(""), 
            text175 = AesCrypto.decrypt(""), text176 = AesCrypto.decrypt(""), 
            text177 = AesCrypto.decrypt(""), text178 = AesCrypto.decrypt(""), 
            text179 = AesCrypto.decrypt(""), text180 = AesCrypto.decrypt(""), 
            text181 = AesCrypto.decrypt("");
    public static final String[] variants9 = {
            text164, text165, text166, text167, text168, text169,
            text170, text171, text172, text173, text174, text175,
            text176, text177, text178, text179, text180, text181
    };

    /**
     * text182 to text199 fill variants10 for getTextGroupTen. text198 at index 16 is its
     * region-specific AdConfig.Z entry.
     */
    public static final String text182 = AesCrypto.decrypt(""), 
            text183 = AesCrypto.decrypt(""), text184 = AesCrypto.decrypt(""), 
            text185 = AesCrypto.decrypt(""), text186 = AesCrypto.decrypt(""), 
            text187 = AesCrypto.decrypt(""), text188 = AesCrypto.decrypt(""), 
            text189 = AesCrypto.decrypt(""), text190 = AesCrypto.decrypt(""), 
            text191 = AesCrypto.decrypt(""), text192 = AesCrypto.decrypt(""), 
            text193 = AesCrypto.decrypt(""), text194 = AesCrypto.decrypt(""), 
            text195 = AesCrypto.decrypt(""), text196 = AesCrypto.decrypt(""), 
            text197 = AesCrypto.decrypt(""), text198 = AesCrypto.decrypt(""), 
            text199 = AesCrypto.decrypt("");
    public static final String[] variants10 = {
            text182, text183, text184, text185, text186, text187,
            text188, text189, text190, text191, text192, text193,
            text194, text195, text196, text197, text198, text199
    };

    /**
     * text200 to text217 fill variants11 for getTextGroupNine, with text201 answering AdConfig.K.
     */
    public static final String text200 = AesCrypto.decrypt(""),
            text201 = AesCrypto.decrypt(""), text202 = AesCrypto.decrypt(""),
            text203 = AesCrypto.decrypt(""), text204 = AesCrypto.decrypt(""),
            text205 = AesCrypto.decrypt(""), text206 = AesCrypto.decrypt(""),
            text207 = AesCrypto.decrypt(""), text208 = AesCrypto.decrypt(""),
            text209 = AesCrypto.decrypt(""), text210 = AesCrypto.decrypt(""),
            text211 = AesCrypto.decrypt(""), text212 = AesCrypto.decrypt(""),
            text213 = AesCrypto.decrypt(""), text214 = AesCrypto.decrypt(""),
            text215 = AesCrypto.decrypt(""), text216 = AesCrypto.decrypt(""),
            text217 = AesCrypto.decrypt("");
    public static final String[] variants11 = {
            text200, text201, text202, text203, text204, text205,
            text206, text207, text208, text209, text210, text211,
            text212, text213, text214, text215, text216, text217
    };

    /**
     * text218 to text235 fill variants12 for getTextGroupEight. text235 at index 17 answers
     * AdConfig.Z when the region test fails.
     */
    public static final String text218 = AesCrypto.decrypt(""),
            text219 = AesCrypto.decrypt(""), text220 = AesCrypto.decrypt(""),
            text221 = AesCrypto.decrypt(""), text222 = AesCrypto.decrypt(""),
            text223 = AesCrypto.decrypt(""), text224 = AesCrypto.decrypt(""),
            text225 = AesCrypto.decrypt(""), text226 = AesCrypto.decrypt(""),
            text227 = AesCrypto.decrypt(""), text228 = AesCrypto.decrypt(""),
            text229 = AesCrypto.decrypt(""), text230 = AesCrypto.decrypt(""),
            text231 = AesCrypto.decrypt(""), text232 = AesCrypto.decrypt(""),
            text233 = AesCrypto.decrypt(""), text234 = AesCrypto.decrypt(""),
            text235 = AesCrypto.decrypt("");
    public static final String[] variants12 = {
            text218, text219, text220, text221, text222, text223,
            text224, text225, text226, text227, text228, text229,
            text230, text231, text232, text233, text234, text235
    };

    public static final String text236 = AesCrypto.decrypt(""),
            text237 = AesCrypto.decrypt(""), text238 = AesCrypto.decrypt(""),
            text239 = AesCrypto.decrypt(""), text240 = AesCrypto.decrypt(""),
            text241 = AesCrypto.decrypt(""), text242 = AesCrypto.decrypt(""),
            text243 = AesCrypto.decrypt(""), text244 = AesCrypto.decrypt(""),
            text245 = AesCrypto.decrypt(""), text246 = AesCrypto.decrypt(""),
            text247 = AesCrypto.decrypt(""), text248 = AesCrypto.decrypt(""),
            text249 = AesCrypto.decrypt(""), text250 = AesCrypto.decrypt(""),
            text251 = AesCrypto.decrypt(""), text252 = AesCrypto.decrypt(""),
            text253 = AesCrypto.decrypt("");

    /**
     * 不区分语言的文本
     */
    public static String getDefaultText() {
        // Returns the field directly without going through selectByLocale, so it never reads
        // application resources and does not depend on RennoRenApplication.getInstance().
        return text55;
    }

    public static String getTextGroupEleven() {
        // variants2 is the array behind this getter, even though the getter's number does not
        // match the array's.
        return selectByLocale(variants2);
    }

    public static String getTextGroupTwelve() {
        // variants1 is the array read here, so the first declared group of strings answers to the
        // getter named twelve.
        return selectByLocale(variants1);
    }

    // 根据language判断各类文本
    private static String selectByLocale(String[] textGroups) {
        // The variable is final with no initializer, so Java's definite-assignment rule forces
        // every branch of the chain below to set it exactly once. A new branch that forgets to
        // assign it fails to compile.
        final String variant;
        // Calling getResources on the value of getInstance() throws NullPointerException if that
        // value is null, so this lookup only works once the application object exists.
        final Resources resources = RennoRenApplication.getInstance().getResources();
        final Configuration configuration = resources.getConfiguration();
        // Only the language part of the resource configuration's primary locale is taken here,
        // without region, so region-dependent choices rely on the separate string below.
        final String language = configuration.locale.getLanguage();
        // Locale.getDefault() is the process default locale, which can differ from the resource
        // configuration locale. Its toString joins language, country and variant with underscores,
        // as in en_US, so substring tests on it can see the region.
        final String variantIdentifier = Locale.getDefault().toString();
        // contains is a case-sensitive substring test, not an equality test. The branches are
        // tried in order and the first match wins, so an earlier code that occurs inside a later
        // one would shadow it.
        if (language.contains(AdConfig.K)) {
            // This index and each following one up to 15 assume that every array lists its strings
            // in the same language order as this chain. Reordering the chain or an array alone
            // swaps translations.
            variant = textGroups[1];
        } else if (language.contains(AdConfig.L)) {
            variant = textGroups[2];
        } else if (language.contains(AdConfig.M)) {
            variant = textGroups[3];
        } else if (language.contains(AdConfig.N)) {
            variant = textGroups[4];
        } else if (language.contains(AdConfig.O)) {
            variant = textGroups[5];
        } else if (language.contains(AdConfig.P)) {
            variant = textGroups[6];
        } else if (language.contains(AdConfig.Q)) {
            variant = textGroups[7];
        } else if (language.contains(AdConfig.R)) {
            variant = textGroups[8];
        } else if (language.contains(AdConfig.S)) {
            variant = textGroups[9];
        } else if (language.contains(AdConfig.T)) {
            variant = textGroups[10];
        } else if (language.contains(AdConfig.U)) {
            variant = textGroups[11];
        } else if (language.contains(AdConfig.V)) {
            variant = textGroups[12];
        } else if (language.contains(AdConfig.W)) {
            variant = textGroups[13];
        } else if (language.contains(AdConfig.X)) {
            variant = textGroups[14];
        } else if (language.contains(AdConfig.Y)) {
            variant = textGroups[15];
        } else if (language.contains(AdConfig.Z)
                && (variantIdentifier.contains(AdConfig.a0) || variantIdentifier.contains(AdConfig.b0))) {
            // 同一语言按地区区分第16、17项
            variant = textGroups[16];
        } else if (language.contains(AdConfig.Z)) {
            // This branch is reached for AdConfig.Z only when the region test above failed. It
            // must stay after that branch, because swapping them would leave index 16 unreachable.
            variant = textGroups[17];
        } else {
            // Fallback for any language that matches none of the codes, so index 0 of every array
            // must hold a usable string.
            variant = textGroups[0];
        }
        return variant;
    }

    /**
     * final on a static method only stops a subclass from hiding it and does not change the
     * lookup. variants5 is read here while variants4 is read by getTextGroupFive, so always check
     * the getter body before editing an array.
     */
    public static final String getTextGroupFour() {
        return selectByLocale(variants5);
    }

    public static final String getTextGroupFive() {
        return selectByLocale(variants4);
    }

    public static final String getTextGroupOne() {
        // variants9 is the array read here, so the getter numbers and the array numbers run
        // independently.
        return selectByLocale(variants9);
    }

    public static final String getTextGroupTwo() {
        return selectByLocale(variants8);
    }

    public static final String getTextGroupEight() {
        // variants12 is the array read here, while variants11 backs getTextGroupNine and
        // variants10 backs getTextGroupTen.
        return selectByLocale(variants12);
    }

    public static final String getTextGroupNine() {
        return selectByLocale(variants11);
    }

    public static final String getTextGroupTen() {
        return selectByLocale(variants10);
    }

    public static final String getTextGroupSix() {
        return selectByLocale(variants6);
    }

    public static final String getTextGroupThirteen() {
        // variants7 is the array read here, and its region-specific AdConfig.Z entry is text144.
        return selectByLocale(variants7);
    }

    // The cache card text of the home screen and the CPU cooler texts, one per language.
    public static final String[] variants13 = {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };
    /**
     * Like the other arrays, these 18 decrypted entries follow the index order of selectByLocale.
     * They have no field names, so they can only be reached through the array.
     */
    public static final String[] coolerTitles = {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };
    /**
     * This array holds 18 entries in the same language order, and getCoolerScanningText is the
     * getter that reads it.
     */
    public static final String[] coolerScanningTexts = {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };
    /**
     * This array holds 18 entries in the same language order, and getCoolerDoneText is the getter
     * that reads it.
     */
    public static final String[] coolerDoneTexts = {
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt("")
    };

    public static String getTextGroupFourteen() {
        // variants13 goes through the same lookup as the numbered groups, so its element positions
        // must keep the language order.
        return selectByLocale(variants13);
    }

    public static String getCoolerTitle() {
        // Each of these three getters runs the full lookup and reads the configuration again on
        // every call. Callers that show several cooler strings together therefore get strings for
        // the same language only if the locale does not change between the calls.
        return selectByLocale(coolerTitles);
    }

    public static String getCoolerScanningText() {
        return selectByLocale(coolerScanningTexts);
    }

    public static String getCoolerDoneText() {
        return selectByLocale(coolerDoneTexts);
    }
}
