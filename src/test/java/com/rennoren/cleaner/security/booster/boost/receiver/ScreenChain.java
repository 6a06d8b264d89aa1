package com.rennoren.cleaner.security.booster.boost.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the background tests: following started screens, waiting, the local hour. */
public final class ScreenChain {
    private ScreenChain() {
    }

    /**
     * Starts the screen the intent names and each screen it goes on to (relay, splash, home), as
     * the system would, until one starts the target; returns the intent that starts the target.
     */
    public static Intent follow(Intent intent, Class<? extends Activity> target) {
        for (int hop = 0; hop < 6; hop++) {
            Activity activity = start(intent);
            List<Intent> started = new ArrayList<>();
            for (int i = 0; i < 120 && started.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    started.add(next);
                }
            }
            if (started.isEmpty()) {
                fail(activity.getClass().getSimpleName() + " started nothing; finishing=" + activity.isFinishing());
            }
            for (Intent next : started) {
                if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            intent = started.get(0);
        }
        throw new AssertionError("never reached " + target.getSimpleName());
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app's own background threads (20 s at most, for slow machines), running the main looper. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A default time zone in which the wall clock now reads about half past the given hour. */
    public static void setLocalHour(int hour) {
        long day = 24 * 3600_000L;
        long offset = (hour * 3600_000L + 1800_000L - new Date().getTime() % day) % day;
        if (offset > day / 2) {
            offset -= day;
        } else if (offset < -day / 2) {
            offset += day;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    /**
     * The app reads the wall clock, which a test can't move: this makes the running app as old as
     * if it had been created the given time ago (reminders wait a minute after the start).
     */
    public static void ageApp(Application app, long millis) throws Exception {
        Field createdAt = RennoRenApplication.class.getDeclaredField("createdAt");
        createdAt.setAccessible(true);
        createdAt.setLong(app, createdAt.getLong(app) - millis);
    }

    /**
     * Tests share one sandbox, whose statics outlive an earlier test's application: this drops
     * what the background flows keep there (singletons bound to the old application, the event
     * bus and its subscribers, start-up flags, the open database), as a new process would have none.
     */
    public static void freshProcess() throws Exception {
        String app = "com.rennoren.cleaner.security.booster.boost.";
        for (String name : new String[]{"report.AppConfig", "report.ReportPrefs", "report.ReportApi",
                "manager.AppOpenManager", "manager.BoostAppScanner", "manager.BoostNotifier",
                "manager.BoostStatusManager", "service.CleanReminderManager", "tools.AppWhitelistManager",
                "ads.RemoteConfig", "module.speed_test.network.NetworkStateMonitor", "junk_clean.cache.JunkScanManager"}) {
            Class<?> type = Class.forName(app + name);
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        setStatic(Class.forName(app + "manager.DatabaseProvider"), "instance", null);
        setStatic(Class.forName(app + "tools.AppInitializer"), "initialized", false);
        setStatic(Class.forName(app + "service.RennoRenService"), "running", false);
        setStatic(Class.forName(app + "module.home.HomeActivity4"), "displayEnabled", false);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Hands the JSON to the app's config callback, as the config server's answer would be. */
    public static void serverConfig(String json) throws Exception {
        Object scheduler = field(AppConfig.getInstance(), "fetcher");
        Object session = field(scheduler, "session");
        Object listener = field(session, "listener");
        Method received = listener.getClass().getMethod("onConfigReceived", JSONObject.class);
        received.setAccessible(true);
        received.invoke(listener, new JSONObject(json));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

}
