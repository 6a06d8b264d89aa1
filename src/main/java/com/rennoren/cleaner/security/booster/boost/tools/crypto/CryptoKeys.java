/*
 * A lazily created singleton holding the AES key and IV that AesCrypto.encrypt and decrypt use.
 * Its init hashes the app's first signing certificate into uppercase hex. It passes characters
 * 0–15 as key and 16–31 as IV to decrypt the stored key and IV. getKey and getIv throw until init
 * has run.
 */
package com.rennoren.cleaner.security.booster.boost.tools.crypto;

import android.content.Context;

public class CryptoKeys {

    private static CryptoKeys instance;
    private boolean        initialized=false;
    private String         iv;
    private String         key;

    private CryptoKeys() {

    }

    public static CryptoKeys getInstance() {
        synchronized (CryptoKeys.class) {
            if (instance == null) {
                instance = new CryptoKeys();

            }
        }
        return instance;
    }

    public String getIv() {
        if (!initialized) {
            throw new RuntimeException("You need init before call getKey!");
        }
        return iv;
    }

    public String getKey() {
        if (!initialized) {
            throw new RuntimeException("You need init before call getKey!");
        }
        return key;
    }

    public void init(Context context) {
        if (initialized == true) {
            return;
        }
        // Because the flag is set before decrypting, every later init call returns at once.
        initialized = true;
        String str = PackageSignatures.getSignatureSha1(context, context.getPackageName()).toUpperCase();
        key = AesCrypto.decryptWithKeys("jZb+U/Fk+0b4daIfAqcPiA==", str.substring(0, 16), str.substring(16, 32));
        iv = AesCrypto.decryptWithKeys("A0C0XtJozJe4aR3Pgk0EeAW523QHXynYpOUPii+Srco=", str.substring(0, 16), str.substring(16, 32));
    }
}
