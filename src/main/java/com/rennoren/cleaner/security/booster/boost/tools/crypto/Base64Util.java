package com.rennoren.cleaner.security.booster.boost.tools.crypto;

import android.util.Base64;

/**
 * Base64 for AesCrypto's ciphertext. Decoding skips line breaks; encoding writes one line.
 */
public class Base64Util {
    public static byte[] decode(String content) {
        return Base64.decode(content, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
