package com.rennoren.cleaner.security.booster.boost;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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

    /**
     * Creates the application as the device would: WorkManager initialised as the merged manifest's
     * startup provider does, and a device that reports its memory.
     */
    protected Application startApp() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManager.initialize(app, new Configuration.Builder().build());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        return app;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
