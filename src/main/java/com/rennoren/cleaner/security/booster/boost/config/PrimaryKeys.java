/*
 * Holds string constants, each produced by passing a literal to AesCrypto.decrypt. Because the
 * fields are static final but not compile-time constants, every decrypt call runs once, in order
 * from top to bottom, when the class is first initialized, and callers then read the stored
 * results. If any decrypt call throws, class initialization fails and later uses of the class fail
 * as well.
 */
package com.rennoren.cleaner.security.booster.boost.config;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

public class PrimaryKeys {

    /**
     * Each value is fixed for the life of the process, so changing one means changing its literal,
     * not the field.
     */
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

    /**
     * These fields are runtime values like the ones above, so they cannot serve as switch case
     * labels or annotation arguments; compare them with equals instead.
     */
    public static final String MIME_AUDIO = AesCrypto.decrypt("");
    public static final String MIME_VIDEO = AesCrypto.decrypt("");
    public static final String MIME_IMAGE = AesCrypto.decrypt("");
    public static final String MIME_APK = AesCrypto.decrypt("");
    public static final String MIME_PPT = AesCrypto.decrypt("");
    public static final String MIME_EXCEL = AesCrypto.decrypt("");
    public static final String MIME_WORD = AesCrypto.decrypt("");
    public static final String MIME_PDF = AesCrypto.decrypt("");
    public static final String MIME_CHM = AesCrypto.decrypt("");
    public static final String MIME_TEXT = AesCrypto.decrypt("");
    public static final String MIME_ZIP = AesCrypto.decrypt("");
    public static final String MIME_ANY = AesCrypto.decrypt("");
    public static final String MIME_HTML = AesCrypto.decrypt("");
    public static final String HTML_AUTHORITY = AesCrypto.decrypt("");
    public static final String HTML_SCHEME = AesCrypto.decrypt("");
    public static final String FILE_PROVIDER_SUFFIX = AesCrypto.decrypt("");
    public static final String PROVIDER_SUFFIX = AesCrypto.decrypt("");

}
