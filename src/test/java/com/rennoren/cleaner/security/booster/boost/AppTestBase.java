package com.rennoren.cleaner.security.booster.boost;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        endAppThreads();
        // WorkManager and FileProvider keep their state in statics, which outlive an earlier
        // test's application (and its storage folders) in the same sandbox: a new process has none.
        WorkManagerImpl.setDelegate(null);
        try {
            Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        WorkManager.initialize(app, new Configuration.Builder().build());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        return app;
    }

    /**
     * Drops the preference store an earlier test's application left in the sandbox's statics, so
     * the next startApp() reads a fresh install's (empty) preferences.
     */
    protected static void freshPreferences() throws Exception {
        // An earlier test's background work would write into the fresh store: it ends first.
        endAppThreads();
        for (Class<?> type : new Class<?>[]{com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore.class,
                com.tencent.mmkv.MMKV.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /**
     * The app's thread pool and serial thread outlive an earlier test's application in the same
     * JVM, with its queued, delayed and repeating tasks; a new process has none. They are ended
     * (running tasks finish, the serial thread drains its queue) and the next use makes new ones.
     */
    private static void endAppThreads() {
        try {
            Field instance = ThreadManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            ThreadManager threads = (ThreadManager) instance.get(null);
            if (threads == null) {
                return;
            }
            ExecutorService pool = (ExecutorService) get(threads, "scheduler");
            Thread serial = (Thread) get(threads, "looperThread");
            pool.shutdownNow();
            // Anything but a Runnable ends the serial thread once the tasks before it have run.
            ((BlockingQueue<Object>) get(serial, "taskQueue")).add(new Object());
            assertTrue("app threads still busy", pool.awaitTermination(60, TimeUnit.SECONDS));
            serial.join(60_000);
            assertFalse("app serial thread still busy", serial.isAlive());
            instance.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
