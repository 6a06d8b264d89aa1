/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text, and also gives an MD5 hex digest. The variants without key arguments take the
 * key and IV from the CryptoKeys singleton, so its init must already have run or getKey throws.
 * The key string is hashed with SHA-256, while the IV string's UTF-8 bytes are used directly. Any
 * cipher failure comes back wrapped in a RuntimeException.
 */
package com.rennoren.cleaner.security.booster.boost.tools.crypto;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static String decrypt(String content) {
        return decryptWithKeys(content, CryptoKeys.getInstance().getKey(), CryptoKeys.getInstance().getIv());
    }

    /**
     * This reverses encryptWithKeys. It decodes the Base64 text, decrypts it, and builds a String
     * from the bytes using the platform default charset. A wrong key, IV or input fails in init or
     * doFinal and is rethrown unchecked.
     */
    public static String decryptWithKeys(String content, String key, String iv) {
        try {
            byte[] enc = Base64Util.decode(content);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, createKey(key), createIv(iv));
            byte[] decrypted = cipher.doFinal(enc);
            return new String(decrypted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String encrypt(String content) {
        return encryptWithKeys(content, CryptoKeys.getInstance().getKey(), CryptoKeys.getInstance().getIv());
    }

    public static String encryptWithKeys(String content, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, createKey(key), createIv(iv));
            return Base64Util.encode(cipher.doFinal(content.getBytes()));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * CBC needs exactly 16 IV bytes, so ivStr must encode to 16 UTF-8 bytes. A 16-character hex
     * slice meets this, and other lengths make cipher.init throw.
     */
    static AlgorithmParameterSpec createIv(String ivStr) {
        try {
            return new IvParameterSpec(ivStr.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    /**
     * SHA-256 always yields 32 bytes, so a key string of any length becomes a 256-bit AES key, and
     * the same string always gives the same key.
     */
    static Key createKey(String keyStr) {
        byte[] key = null;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            key = keyStr.getBytes("UTF-8");
            key = sha.digest(key);
            SecretKeySpec skc = new SecretKeySpec(key, "AES");
            return skc;
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    public static String md5(String s)
    {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        digest.update(s.getBytes());
        // Signum 1 makes the digest read as a positive number before it is written in base 16.
        BigInteger bigInt = new BigInteger(1,digest.digest());
        return bigInt.toString(16);
    }
}
