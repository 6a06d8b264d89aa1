/*
 * Reads a package's signing certificates from PackageManager and hashes the first one into
 * lowercase hex, two digits per digest byte. CryptoKeys uppercases the result and slices it into
 * decryption material.
 */
package com.rennoren.cleaner.security.booster.boost.tools.crypto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class PackageSignatures {

    /**
     * Returns null when the package is not found, otherwise the signatures array from the
     * PackageInfo.
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        Signature[] signatures = null;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return signatures;
        }

        signatures = packageInfo.signatures;
        return signatures;
    }


    public static String getSignatureSha1(Context context, String packageName) {
        Signature[] sigs = getSignatures(context, packageName);
        if (sigs.length > 0) {
            // Only the first certificate is hashed. SHA-1 gives 20 bytes, which is 40 hex
            // characters, enough for the two 16-character slices CryptoKeys takes.
            return hashSignature(sigs[0], "SHA1");
        }
        return null;
    }

    public static String hashSignature(Signature signature, String type) {
        // This value is returned unchanged when the digest algorithm is not available.
        String hex = "error!";
        MessageDigest md;
        byte[] publicKey = signature.toByteArray();

        try {
            md = MessageDigest.getInstance(type);
            if (md != null) {
                byte[] digest = md.digest(publicKey);
                //convert byte[] to hex string
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing in 0x100 forces three hex digits, so the two that are kept include
                    // any leading zero. For byte 0x0A, 0x10A prints "10a" and "0a" remains.
                    sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                }
                hex = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hex;
    }
}
