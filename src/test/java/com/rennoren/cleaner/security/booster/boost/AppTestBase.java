package com.rennoren.cleaner.security.booster.boost;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;

/**
 * Starts every test behind the signing-certificate check: the application is created lazily, and
 * before that CryptoKeys is put in the state its init leaves (initialized, with some key and iv).
 * No key that passes the check is made; with any key, AesCrypto.decrypt("") gives "".
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {

    @Before
    public void initializeCryptoKeys() throws Exception {
        CryptoKeys keys = CryptoKeys.getInstance();
        set(keys, "key", "0000000000000000");
        set(keys, "iv", "0000000000000000");
        set(keys, "initialized", true);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
