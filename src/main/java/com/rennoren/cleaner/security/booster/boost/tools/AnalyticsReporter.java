/*
 * Funnels the app's analytics into FlurryAgent. A few private helpers shape each call as a plain
 * name, one key and value, or a parameter map, and hundreds of public methods pick an event name
 * from AnalyticsEvents or a literal and feed one of them. Some helpers wrap a single event in
 * FlurryAgent.onStartSession/onEndSession on a given context, runWithSession wraps a whole block
 * on the application instance, and the plain helpers open nothing. Many methods read or write
 * shared state in PreferenceStore and AppConfig: once-per-date strings, per-tier sent flags,
 * one-shot flags and one counter that several events advance together. Days since first launch,
 * from TimeUtils, select extra day-0, day-1 or day-2 events, and bucket helpers turn raw durations
 * and sizes into fixed label strings before logging.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdValue;
import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.ads.ConfigKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.AnalyticsEvents;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashActivity;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the class keeps no fields of its own, so every piece of state it
 * consults lives in PreferenceStore, AppConfig, WidgetHelper or the application instance.
 */
public class AnalyticsReporter {

    /**
     * Callback that runWithSession runs between its session start and end calls; the lambdas
     * passed to it capture their method arguments, such as flags and values, through this single
     * method.
     */
    private interface SessionBlock {
        void run();
    }

    /**
     * Runs the block synchronously between onStartSession and onEndSession on the application
     * instance. Events the block sends through logPlainNamedEvent, logKeyValueEvent or
     * logMapEvent, which open nothing, therefore fall inside this one start/end pair. Blocks that
     * also call logSessionEvent or logContextNamedEvent nest a second pair on the same context.
     * Nothing is deferred, so when this returns the block has finished, including any preference
     * writes it made.
     */
    private static void runWithSession(@NonNull SessionBlock block) {
        FlurryAgent.onStartSession(RennoRenApplication.getInstance());
        block.run();
        FlurryAgent.onEndSession(RennoRenApplication.getInstance());
    }

    /**
     * Builds the agent against the application instance with its log output switched off. Every
     * session helper below passes either this same application instance or an activity as its
     * context.
     */
    public static void initFlurry() {
        new FlurryAgent.Builder()
                .withLogEnabled(false)
                .build(RennoRenApplication.getInstance(), "YOUR_FLURRY_API_KEY");
    }

    /**
     * Ends a session on the given activity without starting one. startFlurrySession, further down,
     * is its counterpart, and nothing in this class pairs the two calls automatically.
     */
    public static void endFlurrySession(Activity activity) {
        FlurryAgent.onEndSession(activity);
    }

    /**
     * Formats the current time as a two-digit 24-hour string in the default time zone, e.g. 09:41
     * gives "09" and 21:05 gives "21", building a new formatter on each call. Because the result
     * is never empty, events that pass it through logSessionEvent are never dropped by that
     * helper's empty check.
     */
    private static String currentHourText() {
        return new SimpleDateFormat("HH").format(new Date());
    }

    /**
     * Logs a bare event name with no parameters and opens no session of its own. Each
     * logPlainEventNN wrapper is a one-line call to this, and the grouped methods call it inside
     * runWithSession.
     */
    public static void logPlainNamedEvent(String eventName) {
        FlurryAgent.logEvent(eventName);
    }

    /**
     * Same as logPlainNamedEvent but bracketed by its own start/end pair on ctx; a null context
     * logs nothing. Most callers pass the application instance, so the check only matters when
     * that instance is null.
     */
    public static void logContextNamedEvent(Context ctx, String eventName) {
        if (ctx == null) return;
        FlurryAgent.onStartSession(ctx);
        FlurryAgent.logEvent(eventName);
        FlurryAgent.onEndSession(ctx);
    }

    /**
     * Wraps a single pair in a fresh map and logs it without a session. Unlike logSessionEvent it
     * has no empty check, so a null or empty value is still sent, e.g. logLockSwitch(null) sends
     * the text "null".
     */
    private static void logKeyValueEvent(String eventName, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        FlurryAgent.logEvent(eventName, params);
    }

    /**
     * The most used helper. A null context, or a value that TextUtils.isEmpty reports as null or
     * zero-length, returns before the session starts, so nothing is logged at all. Example:
     * logStringArrayEvent01 with a one-element array gets "" from joinTwoParts and sends no event.
     * Otherwise one start/end pair on ctx surrounds a single-pair map event.
     */
    private static void logSessionEvent(Context ctx, String eventName, String key, String value) {
        if (ctx == null) return;
        if (TextUtils.isEmpty(value)) return;
        FlurryAgent.onStartSession(ctx);
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        FlurryAgent.logEvent(eventName, params);
        FlurryAgent.onEndSession(ctx);
    }

    /**
     * Logs a caller-built map without a session. Several callers log the same map under more than
     * one name and add keys between the calls, so the order of puts and logs decides which keys
     * each call is made with.
     */
    private static void logMapEvent(String eventName, Map<String, String> params) {
        FlurryAgent.logEvent(eventName, params);
    }

    /**
     * Map counterpart of logSessionEvent with only the null-context check. The map's values are
     * not inspected, so empty or null entries are still passed on.
     */
    private static void logSessionMapEvent(Context ctx, String eventName, Map<String, String> params) {
        if (ctx == null) return;
        FlurryAgent.onStartSession(ctx);
        FlurryAgent.logEvent(eventName, params);
        FlurryAgent.onEndSession(ctx);
    }

    /**
     * Logs up to three events for one ad placement inside a single session. The if-chain maps each
     * of the ten AdPlacements values to its own event; a null or unmatched adType skips all ten
     * but still reaches X1 and the day-based events.
     */
    public static void logRouteEvent(String adType) {
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            // The hour key goes in before the first log call, so every event this method sends
            // carries it.
            params.put(AnalyticsEvents.F3, currentHourText());
            if (AdPlacements.T.equals(adType)) {
                logMapEvent(AnalyticsEvents.z1, params);
            } else if (AdPlacements.U.equals(adType)) {
                logMapEvent(AnalyticsEvents.D1, params);
            } else if (AdPlacements.V.equals(adType)) {
                logMapEvent(AnalyticsEvents.H1, params);
            } else if (AdPlacements.W.equals(adType)) {
                logMapEvent(AnalyticsEvents.L1, params);
            } else if (AdPlacements.X.equals(adType)) {
                logMapEvent(AnalyticsEvents.P1, params);
            } else if (AdPlacements.Y.equals(adType)) {
                logMapEvent(AnalyticsEvents.T1, params);
            } else if (AdPlacements.Z.equals(adType)) {
                logMapEvent(AnalyticsEvents.f2, params);
            } else if (AdPlacements.a0.equals(adType)) {
                logMapEvent(AnalyticsEvents.j2, params);
            } else if (AdPlacements.b0.equals(adType)) {
                logMapEvent(AnalyticsEvents.n2, params);
            } else if (AdPlacements.c0.equals(adType)) {
                logMapEvent(AnalyticsEvents.r2, params);
            }
            // The placement value is added only after the placement-specific call has been made
            // with the hour-only map. X1 and the day-based events below are called with both keys.
            params.put(AnalyticsEvents.w3, adType);
            logMapEvent(AnalyticsEvents.X1, params);
            // The day count picks at most one extra event: day 0 gives R4, day 1 gives V4, and
            // later days add nothing.
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (elapsed == 0L) {
                logMapEvent(AnalyticsEvents.R4, params);
            } else if (elapsed == 1L) {
                logMapEvent(AnalyticsEvents.V4, params);
            }
        });
    }

    /**
     * On the first day only, a counter snapshot tagged ExtraKeys.q1 is logged before U0. U0 is
     * logged on every call, all inside one session.
     */
    public static void logStartupCheck() {
        runWithSession(() -> {
            if (TimeUtils.daysSinceFirstLaunch() == 0L) {
                logCounterSnapshot(ExtraKeys.q1);
            }
            logPlainNamedEvent(AnalyticsEvents.U0);
        });
    }

    /**
     * Runs outside any session helper. Event o is added only while getLong2 reads 0, and F follows
     * on every call.
     */
    public static void logFirstRunEvent01() {
        if (PreferenceStore.getInstance().getLong2() == 0L) {
            logPlainNamedEvent(AnalyticsEvents.o);
        }
        logPlainNamedEvent(AnalyticsEvents.F);
    }

    /**
     * Sends the count fused with the user's new or old state. Example: count 3 for a new user
     * gives w3 "3_new" and E3 "true". The new-user flag is read once, so both keys agree.
     */
    public static void logCountEvent01(int count) {
        boolean isNew = AppConfig.getInstance().isNewUser();
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.E3, String.valueOf(isNew));
        params.put(AnalyticsEvents.w3, count + (isNew ? "_new" : "_old"));
        logMapEvent(AnalyticsEvents.v1, params);
    }

    /**
     * Same parameters as logCountEvent01, sent under t1 inside its own session on the application
     * instance.
     */
    public static void logCountSessionEvent01(int count) {
        boolean isNew = AppConfig.getInstance().isNewUser();
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.E3, String.valueOf(isNew));
        params.put(AnalyticsEvents.w3, count + (isNew ? "_new" : "_old"));
        logSessionMapEvent(RennoRenApplication.getInstance(), AnalyticsEvents.t1, params);
    }

    /**
     * Adds the total as y3 to the logCountEvent01 parameters. Example: total 10, count 3 and an
     * old user give w3 "3_old", y3 "10" and E3 "false".
     */
    public static void logCountPairEvent01(int total, int count) {
        boolean isNew = AppConfig.getInstance().isNewUser();
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.E3, String.valueOf(isNew));
        params.put(AnalyticsEvents.w3, count + (isNew ? "_new" : "_old"));
        params.put(AnalyticsEvents.y3, String.valueOf(total));
        logMapEvent(AnalyticsEvents.u1, params);
    }

    /**
     * Reports two stored counts read through getIntByKey: the one under "ALL" as z3, and the tag's
     * own as "tag_count" in A3. Example: tag "scan" with 4 stored gives A3 "scan_4". It differs
     * from logCounterSnapshot only in reading getIntByKey instead of getIntByKey2 and in logging
     * C4 instead of B4.
     */
    private static void logCounterSnapshotB(String tag) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.z3, "" + PreferenceStore.getInstance().getIntByKey("ALL"));
        params.put(AnalyticsEvents.A3, tag + "_" + PreferenceStore.getInstance().getIntByKey(tag));
        logMapEvent(AnalyticsEvents.C4, params);
    }

    /**
     * Runs at most once per calendar date. The device-local yyyy-MM-dd string is compared with the
     * one kept through getString2/setString2, and the new date is stored before any event is sent,
     * so a second call on the same date returns at once. logDailyWidgetEvent keeps its own date
     * string, so the two gate independently.
     */
    public static void logDailyScreenEvent(Activity activity, Intent intent) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(PreferenceStore.getInstance().getString2())) return;
        PreferenceStore.getInstance().setString2(today);
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            Map<String, String> params = new HashMap<>();
            // The screen name comes from resolveScreenName: "install" on day 0, otherwise a splash
            // extra or the activity's class name.
            params.put(AnalyticsEvents.y3, resolveScreenName(elapsed, activity, intent));
            params.put(AnalyticsEvents.F3, currentHourText());
            params.put(AnalyticsEvents.J3, String.valueOf(WidgetHelper.getInstance().hasActiveWidget()));
            // Day 1 and day 2 each get their own event with the three keys. B3 is added only
            // afterwards, so those two calls are made before the day count is in the map.
            if (elapsed == 1L) {
                logMapEvent(AnalyticsEvents.E4, params);
            } else if (elapsed == 2L) {
                logMapEvent(AnalyticsEvents.F4, params);
            }
            params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
            // N4 is logged on every reporting day. Example: on day 5 it is called with y3, F3, J3
            // and B3 "5".
            logMapEvent(AnalyticsEvents.N4, params);
        });
    }

    /**
     * Reports a screen name only when AppConfig's session count is at least 52 and the application
     * holds no pattern yet. The pattern is set before logging, so later calls return early for as
     * long as it stays non-empty. The name goes first to AnalyticsHelper as a Bundle under
     * "screen_name", then one second later, on the main looper, to Flurry through logSessionEvent
     * with the activity itself as context.
     */
    public static void trackScreenView(Activity activity) {
        if (AppConfig.getInstance().getSessionCount() < 52) return;
        if (!TextUtils.isEmpty(RennoRenApplication.getInstance().getPattern())) return;
        String screen = activity.getClass().getSimpleName();
        RennoRenApplication.getInstance().setPattern(screen);
        Bundle params = new Bundle();
        params.putString("screen_name", screen);
        AnalyticsHelper.getInstance().logEventWithParams(AnalyticsEvents.a, params);
        // The runnable captures the screen name read now, so the delayed Flurry event uses that
        // name even if the pattern changes during the second.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                logSessionEvent(activity, AnalyticsEvents.a, AnalyticsEvents.y3, screen);
            }
        }, 1000L);
    }

    /**
     * Does nothing unless RemoteConfig's feature switch is on. The checks run from the largest day
     * threshold down and the first one met wins, so each call logs at most one tier. At 24 or more
     * days nothing is logged, 16 to 23 days logs tier 16, and so on down to tier 1. Example: 13
     * days fails 24 and 16 and passes 12, giving logSdkVersionEvent(12).
     */
    public static void logTieredCountEvent() {
        if (!RemoteConfig.getInstance().isFeatureEnabled()) {
            return;
        }
        if (isDayCountReached(24)) {
            return;
        }
        if (isDayCountReached(16)) {
            logSdkVersionEvent(16);
            return;
        }
        if (isDayCountReached(12)) {
            logSdkVersionEvent(12);
            return;
        }
        if (isDayCountReached(8)) {
            logSdkVersionEvent(8);
            return;
        }
        if (isDayCountReached(4)) {
            logSdkVersionEvent(4);
            return;
        }
        if (isDayCountReached(2)) {
            logSdkVersionEvent(2);
            return;
        }
        if (isDayCountReached(1)) {
            logSdkVersionEvent(1);
            return;
        }
        // Reached only when isDayCountReached(1) is false. It then compares the week count with 30
        // and uses tier index 500.
        if (isWeekCountReached(30)) {
            logSdkVersionEvent(500);
        }
    }

    /**
     * Counts whole days between AppConfig's first launch time and now through
     * TimeUtils.daysBetween, narrows the count to int, and reports whether it is at least days.
     */
    private static boolean isDayCountReached(int days) {
        int elapsed = (int) TimeUtils.daysBetween(AppConfig.getInstance().getFirstLaunchTime(),
                System.currentTimeMillis());
        return days != -1 && elapsed >= days;
    }

    /**
     * Week-based twin of isDayCountReached, using TimeUtils.weeksBetween on the same two instants.
     */
    private static boolean isWeekCountReached(int weeks) {
        int elapsed = TimeUtils.weeksBetween(AppConfig.getInstance().getFirstLaunchTime(),
                System.currentTimeMillis());
        return weeks != -1 && elapsed >= weeks;
    }

    /**
     * Sends each tier's events once: getBooleanForIndex2(day) is checked first, and
     * enableFlagForIndex(day) is called after logging inside the same synchronous session. The
     * name is AnalyticsEvents.P5 with the day appended; on API 29, 30 or 31 a plain event with a
     * "_v29", "_v30" or "_v31" suffix goes first. Example: tier 12 on API 30 logs P5+"12_v30",
     * then P5+"12" with G3 "30"; other API levels get only the second event.
     */
    private static void logSdkVersionEvent(int day) {
        if (PreferenceStore.getInstance().getBooleanForIndex2(day)) return;
        runWithSession(() -> {
            String base = AnalyticsEvents.P5 + day;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt == 29) {
                logPlainNamedEvent(base + "_v29");
            } else if (sdkInt == 30) {
                logPlainNamedEvent(base + "_v30");
            } else if (sdkInt == 31) {
                logPlainNamedEvent(base + "_v31");
            }
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.G3, String.valueOf(sdkInt));
            logMapEvent(base, params);
            PreferenceStore.getInstance().enableFlagForIndex(day);
        });
    }

    /**
     * I2 is logged only when powerSaveOn is set and J2 only while long 40 is zero. C2 is always
     * logged, and all three share one parameter map.
     */
    public static void logFrontRemoteEvent(boolean powerSaveOn, boolean front) {
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            // The flag becomes the text "front" or "remote" under y3, so the value is never empty.
            params.put(AnalyticsEvents.y3, front ? "front" : "remote");
            if (powerSaveOn) {
                logMapEvent(AnalyticsEvents.I2, params);
            }
            if (PreferenceStore.getInstance().getLong40() == 0L) {
                logMapEvent(AnalyticsEvents.J2, params);
            }
            logMapEvent(AnalyticsEvents.C2, params);
        });
    }

    /**
     * Own-session form that sends only the front or remote text, under B2. Since the value is
     * never empty, the event is always sent when the application instance is set.
     */
    public static void logFrontRemoteContextEvent(boolean isFront) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.B2, AnalyticsEvents.y3,
                isFront ? "front" : "remote");
    }

    /**
     * Logs the shared a2 event with w3 set to the name Q1, then Q1 as its own event, both in one
     * session. The same two-step shape repeats for g2, M1, I1, k2, U1, A1, s2, o2, E1 and two
     * literal names below, so a2 collects which of those steps fired.
     */
    public static void logDeferredStringEvent01() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.Q1);
            logPlainNamedEvent(AnalyticsEvents.Q1);
        });
    }

    public static void logContextEvent01() {
        // Wrappers of this shape send one name in its own session on the application instance; the
        // logPlainEventNN ones send a name with no session.
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.e0);
    }

    /**
     * Adds h4, through logPlainEvent59, before G when flag is set; G is logged either way, in one
     * session.
     */
    public static void logDeferredConditionalEvent01(boolean flag) {
        runWithSession(() -> {
            if (flag) {
                logPlainEvent59();
            }
            logPlainNamedEvent(AnalyticsEvents.G);
        });
    }

    public static void logPlainEvent65() {
        logPlainNamedEvent(AnalyticsEvents.k4);
    }

    /**
     * This is the shape the logDeferredCountEvent methods share. When the gate, here
     * getAndClearFlag12, is true, the shared counter is advanced with incrementCounter3 and l is
     * logged with that value as z3 and the day count as B3. On day 0 an ExtraKeys.u1 snapshot
     * follows, and k ends every call. Because many methods call incrementCounter3, z3 reports the
     * counter as the whole group has advanced it.
     */
    public static void logDeferredCountEvent01() {
        runWithSession(() -> {
            // The day count is read once, so B3 and the day-0 check agree even if the date changes
            // during the block.
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (PreferenceStore.getInstance().getAndClearFlag12()) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.l, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.u1);
            }
            logPlainNamedEvent(AnalyticsEvents.k);
        });
    }

    public static void logStringKeyEvent01(String value) {
        // Unlike the logStringEvent methods, these key-value forms carry no empty check, so an
        // empty or null value is sent as well.
        logKeyValueEvent(AnalyticsEvents.a4, AnalyticsEvents.w3, value);
    }

    public static void logStringEvent01(String value) {
        logKeyValueEvent(AnalyticsEvents.t5, AnalyticsEvents.y3, value);
    }

    public static void logPlainEvent56() {
        logPlainNamedEvent(AnalyticsEvents.i4);
    }

    public static void logPlainEvent49() {
        logPlainNamedEvent(AnalyticsEvents.Q3);
    }

    /**
     * Same shape as logDeferredCountEvent01, gated by getAndClearFlag13, logging Z4, an
     * ExtraKeys.w1 snapshot on day 0, then Y4.
     */
    public static void logDeferredCountEvent02() {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (PreferenceStore.getInstance().getAndClearFlag13()) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.Z4, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.w1);
            }
            logPlainNamedEvent(AnalyticsEvents.Y4);
        });
    }

    public static void logPlainEvent74() {
        logPlainNamedEvent(AnalyticsEvents.V3);
    }

    public static void logPlainEvent04() {
        logPlainNamedEvent(AnalyticsEvents.G0);
    }

    /**
     * Own-session form carrying a value under y3; an empty value means nothing is sent.
     */
    public static void logStringEvent02(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.r3, AnalyticsEvents.y3, value);
    }

    public static void logPlainEvent32() {
        logPlainNamedEvent(AnalyticsEvents.z);
    }

    /**
     * The value doubles as a preference key. F5 is logged only when isFlagSetForKey(value) is true
     * and E5 on every call, both with w3 set to the value, in one session.
     */
    public static void logDeferredStringEvent02(String value) {
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.w3, value);
            if (PreferenceStore.getInstance().isFlagSetForKey(value)) {
                logMapEvent(AnalyticsEvents.F5, params);
            }
            logMapEvent(AnalyticsEvents.E5, params);
        });
    }

    /**
     * Hour and value go in one map under d2 with no session. logStringSessionEvent02 and 03 build
     * the same map but log e2 and b2 inside their own session.
     */
    public static void logStringSessionEvent01(String value) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.F3, currentHourText());
        params.put(AnalyticsEvents.y3, value);
        logMapEvent(AnalyticsEvents.d2, params);
    }

    /**
     * The values in this map are not checked for emptiness, since logSessionMapEvent only guards
     * the context.
     */
    public static void logStringSessionEvent02(String value) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.F3, currentHourText());
        params.put(AnalyticsEvents.y3, value);
        logSessionMapEvent(RennoRenApplication.getInstance(), AnalyticsEvents.e2, params);
    }

    public static void logStringSessionEvent03(String value) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.F3, currentHourText());
        params.put(AnalyticsEvents.y3, value);
        logSessionMapEvent(RennoRenApplication.getInstance(), AnalyticsEvents.b2, params);
    }

    public static void logPlainEvent05() {
        logPlainNamedEvent(AnalyticsEvents.X0);
    }

    public static void logContextEvent02() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.S1);
    }

    public static void logDeferredStringEvent03() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.g2);
            logPlainNamedEvent(AnalyticsEvents.g2);
        });
    }

    /**
     * The boolean is sent as "true" or "false" under D3, so the value is never empty.
     */
    public static void logBoolKeyEvent(boolean flag) {
        logKeyValueEvent(AnalyticsEvents.b1, AnalyticsEvents.D3, String.valueOf(flag));
    }

    /**
     * The flag only picks the event name, z5 for true and D5 for false. The value goes under y3
     * either way, and an empty value sends neither event.
     */
    public static void logBoolStringEvent01(boolean flag, String value) {
        if (flag) {
            logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.z5, AnalyticsEvents.y3, value);
        } else {
            logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.D5, AnalyticsEvents.y3, value);
        }
    }

    public static void logBoolEvent01(boolean flag) {
        logKeyValueEvent(AnalyticsEvents.E0, AnalyticsEvents.D3, String.valueOf(flag));
    }

    /**
     * Logs q1 with the new or old count, as logCountEvent01 does, and on day 0 only adds a
     * getIntByKey snapshot tagged with source through logCounterSnapshotB, all in one session.
     */
    public static void logCountSourceEvent01(int count, String source) {
        runWithSession(() -> {
            boolean isNew = AppConfig.getInstance().isNewUser();
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.E3, String.valueOf(isNew));
            params.put(AnalyticsEvents.w3, count + (isNew ? "_new" : "_old"));
            logMapEvent(AnalyticsEvents.q1, params);
            if (TimeUtils.daysSinceFirstLaunch() == 0L) {
                logCounterSnapshotB(source);
            }
        });
    }

    public static void logStringEvent03(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.s3, AnalyticsEvents.y3, value);
    }

    public static void logPlainEvent06() {
        logPlainNamedEvent(AnalyticsEvents.T0);
    }

    public static void logContextEvent03() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.R1);
    }

    public static void logContextEvent05() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.C0);
    }

    public static void logPlainEvent36() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.m2);
    }

    public static void logPlainEvent14() {
        logPlainNamedEvent(AnalyticsEvents.d1);
    }

    public static void logPlainEvent07() {
        logPlainNamedEvent(AnalyticsEvents.x5);
    }

    public static void logPlainEvent08() {
        logPlainNamedEvent(AnalyticsEvents.F0);
    }

    public static void logContextEvent22() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.w1);
    }

    public static void logPlainEvent60() {
        logPlainNamedEvent(AnalyticsEvents.O3);
    }

    public static void logContextEvent04() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.i2);
    }

    /**
     * Same shape as logDeferredCountEvent01, gated by getAndClearFlag7: n with the counter and day
     * count, an ExtraKeys.o1 snapshot on day 0, then m.
     */
    public static void logDeferredCountEvent03() {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (PreferenceStore.getInstance().getAndClearFlag7()) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.n, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.o1);
            }
            logPlainNamedEvent(AnalyticsEvents.m);
        });
    }

    public static void logPlainEvent80() {
        logPlainNamedEvent(AnalyticsEvents.L5);
    }

    public static void logPlainEvent48() {
        logPlainNamedEvent(AnalyticsEvents.r4);
    }

    public static void logContextEvent06() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.R0);
    }

    /**
     * In one session, in this order: q0 when flag is set, e4 through logPlainEvent38 when flag2 is
     * set, r0 while getLong1 reads 0, and o0 on every call.
     */
    public static void logDeferredFlagsEvent01(boolean flag, boolean flag2) {
        runWithSession(() -> {
            if (flag) {
                logPlainNamedEvent(AnalyticsEvents.q0);
            }
            if (flag2) {
                logPlainEvent38();
            }
            if (PreferenceStore.getInstance().getLong1() == 0L) {
                logPlainNamedEvent(AnalyticsEvents.r0);
            }
            logPlainNamedEvent(AnalyticsEvents.o0);
        });
    }

    public static void logPlainEvent19() {
        logPlainNamedEvent(AnalyticsEvents.n0);
    }

    public static void logContextEvent07() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.h2);
    }

    public static void logPlainEvent88() {
        logPlainNamedEvent(AnalyticsEvents.u5);
    }

    /**
     * a5 is sent in its own session only when getAndClearFlag8 returns true; otherwise the call
     * does nothing.
     */
    public static void logConditionalContextEvent01() {
        if (PreferenceStore.getInstance().getAndClearFlag8()) {
            logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.a5);
        }
    }

    public static void logPlainEvent46() {
        logPlainNamedEvent(AnalyticsEvents.x);
    }

    /**
     * Sends the current hour under F3 as event e. The hour string is never empty, so the empty
     * check in logSessionEvent never suppresses it, and the logTimeEvent methods further down
     * share this form.
     */
    public static void logTimeEvent17() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.e, AnalyticsEvents.F3, currentHourText());
    }

    public static void logContextEvent08() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.P0);
    }

    public static void logDeferredStringEvent04() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.M1);
            logPlainNamedEvent(AnalyticsEvents.M1);
        });
    }

    public static void logTimeEvent13() {
        logPlainNamedEvent(AnalyticsEvents.A);
    }

    public static void logContextEvent09() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.g);
    }

    public static void logPlainEvent42() {
        logPlainNamedEvent(AnalyticsEvents.D);
    }

    public static void logDeferredStringEvent05() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.I1);
            logPlainNamedEvent(AnalyticsEvents.I1);
        });
    }

    public static void logPlainEvent57() {
        logPlainNamedEvent(AnalyticsEvents.z2);
    }

    public static void logPlainEvent39() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.l2);
    }

    public static void logPlainEvent11() {
        logPlainNamedEvent(AnalyticsEvents.A5);
    }

    public static void logPlainEvent12() {
        logPlainNamedEvent(AnalyticsEvents.c1);
    }

    public static void logContextEvent12() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.N1);
    }

    public static void logStringEvent04(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.Y1, AnalyticsEvents.y3, value);
    }

    public static void logContextEvent13() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.K1);
    }

    public static void logPlainEvent13() {
        logPlainNamedEvent(AnalyticsEvents.y4);
    }

    public static void logContextEvent10() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.O1);
    }

    public static void logPlainEvent18() {
        logPlainNamedEvent(AnalyticsEvents.W);
    }

    /**
     * Logs three events with built names and then the day events, all in one session. Example with
     * prefix "p", source "s", variant "v", index 2, total 5: "p-"+n3 gets v3 "v_2", "p_v-"+n3 gets
     * x3 "2", and "v-"+n3 gets z3 "v_5", each also with y3 "s". Then, on day 0, 1 or 2, one of z4,
     * G4 or H4 gets w3 "p_s".
     */
    public static void logVariantEvent(String prefix, String source, String variant, int index, int total) {
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.v3, variant + "_" + index);
            params.put(AnalyticsEvents.y3, source);
            logMapEvent(prefix + "-" + AnalyticsEvents.n3, params);
            Map<String, String> params2 = new HashMap<>();
            params2.put(AnalyticsEvents.x3, String.valueOf(index));
            params2.put(AnalyticsEvents.y3, source);
            logMapEvent(prefix + "_" + variant + "-" + AnalyticsEvents.n3, params2);
            Map<String, String> params3 = new HashMap<>();
            params3.put(AnalyticsEvents.z3, variant + "_" + total);
            params3.put(AnalyticsEvents.y3, source);
            logMapEvent(variant + "-" + AnalyticsEvents.n3, params3);
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (elapsed == 0L) {
                // An empty source drops the "_source" part, so w3 is just the prefix.
                logKeyValueEvent(AnalyticsEvents.z4, AnalyticsEvents.w3, TextUtils.isEmpty(source) ? prefix : prefix + "_" + source);
            } else if (elapsed == 1L) {
                logKeyValueEvent(AnalyticsEvents.G4, AnalyticsEvents.w3, TextUtils.isEmpty(source) ? prefix : prefix + "_" + source);
            } else if (elapsed == 2L) {
                logKeyValueEvent(AnalyticsEvents.H4, AnalyticsEvents.w3, TextUtils.isEmpty(source) ? prefix : prefix + "_" + source);
            }
            // M4 is sent on every day with the day count under B3, unlike the three day-specific
            // events above.
            logKeyValueEvent(AnalyticsEvents.M4, AnalyticsEvents.B3, String.valueOf(elapsed));
        });
    }

    public static void logPlainEvent75() {
        logPlainNamedEvent(AnalyticsEvents.p5);
    }

    public static void logPlainEvent10() {
        logPlainNamedEvent(AnalyticsEvents.B5);
    }

    public static void logPlainEvent40() {
        logPlainNamedEvent(AnalyticsEvents.l5);
    }

    public static void logPlainEvent16() {
        logPlainNamedEvent(AnalyticsEvents.X);
    }

    public static void logPlainEvent47() {
        logPlainNamedEvent(AnalyticsEvents.j5);
    }

    public static void logContextEvent11() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.h);
    }

    /**
     * Sends the first two array elements joined by "-" under y3. A null array or one with fewer
     * than two elements yields "", which through logSessionEvent means no event at all. Elements
     * past the second are ignored.
     */
    public static void logStringArrayEvent01(String[] arr) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.v4, AnalyticsEvents.y3, joinTwoParts(arr));
    }

    /**
     * Same as logStringArrayEvent01, sent under t4.
     */
    public static void logStringArrayEvent02(String[] arr) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.t4, AnalyticsEvents.y3, joinTwoParts(arr));
    }

    /**
     * Lighter sibling of logVariantEvent in one session: "prefix-"+q3 gets w3 "variant_total" and
     * y3 source, e.g. variant "v" and total 5 give "v_5". Then, on day 0, 1 or 2, one of A4, K4 or
     * L4 gets the prefix or "prefix_source". No every-day event follows.
     */
    public static void logVariantStateEvent(String prefix, String source, String variant, int total) {
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.w3, variant + "_" + total);
            params.put(AnalyticsEvents.y3, source);
            logMapEvent(prefix + "-" + AnalyticsEvents.q3, params);
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (elapsed == 0L) {
                logKeyValueEvent(AnalyticsEvents.A4, AnalyticsEvents.w3, TextUtils.isEmpty(source) ? prefix : prefix + "_" + source);
            } else if (elapsed == 1L) {
                logKeyValueEvent(AnalyticsEvents.K4, AnalyticsEvents.w3, TextUtils.isEmpty(source) ? prefix : prefix + "_" + source);
            } else if (elapsed == 2L) {
                logKeyValueEvent(AnalyticsEvents.L4, AnalyticsEvents.w3, TextUtils.isEmpty(source) ? prefix : prefix + "_" + source);
            }
        });
    }

    public static void logPlainEvent52() {
        logPlainNamedEvent(AnalyticsEvents.s4);
    }

    /**
     * m5 is sent with no session, and only when getAndClearFlag5 returns true.
     */
    public static void logConditionalPlainEvent01() {
        if (PreferenceStore.getInstance().getAndClearFlag5()) {
            logPlainNamedEvent(AnalyticsEvents.m5);
        }
    }

    public static void logPlainEvent62() {
        logPlainNamedEvent(AnalyticsEvents.N3);
    }

    public static void logPlainEvent22() {
        logPlainNamedEvent(AnalyticsEvents.d0);
    }

    public static void logPlainEvent24() {
        logPlainNamedEvent(AnalyticsEvents.c0);
    }

    public static void logContextEvent19() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.F1);
    }

    public static void logPlainEvent33() {
        logPlainNamedEvent(AnalyticsEvents.d4);
    }

    public static void logContextEvent16() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.Z0);
    }

    public static void logContextEvent15() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.q2);
    }

    public static void logPlainEvent21() {
        logPlainNamedEvent(AnalyticsEvents.h0);
    }

    public static void logPlainEvent67() {
        logPlainNamedEvent(AnalyticsEvents.X3);
    }

    public static void logPlainEvent64() {
        logPlainNamedEvent(AnalyticsEvents.y2);
    }

    /**
     * L2 is logged with the hour and the value on every call, then on day 0 Q4 or on day 1 U4 with
     * the same map, in one session. logDeferredStringEvent10 and 11 repeat this with K2/P4/T4 and
     * Z1/S4/W4; 11 keys the value as y3 instead of w3.
     */
    public static void logDeferredStringEvent08(String value) {
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.F3, currentHourText());
            params.put(AnalyticsEvents.w3, value);
            logMapEvent(AnalyticsEvents.L2, params);
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (elapsed == 0L) {
                logMapEvent(AnalyticsEvents.Q4, params);
            } else if (elapsed == 1L) {
                logMapEvent(AnalyticsEvents.U4, params);
            }
        });
    }

    public static void logPlainEvent68() {
        logPlainNamedEvent(AnalyticsEvents.M5);
    }

    public static void logDeferredStringEvent09() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.k2);
            logPlainNamedEvent(AnalyticsEvents.k2);
        });
    }

    public static void logDeferredStringEvent10(String value) {
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.F3, currentHourText());
            params.put(AnalyticsEvents.w3, value);
            logMapEvent(AnalyticsEvents.K2, params);
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (elapsed == 0L) {
                logMapEvent(AnalyticsEvents.P4, params);
            } else if (elapsed == 1L) {
                logMapEvent(AnalyticsEvents.T4, params);
            }
        });
    }

    public static void logDeferredStringEvent11(String value) {
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.F3, currentHourText());
            params.put(AnalyticsEvents.y3, value);
            logMapEvent(AnalyticsEvents.Z1, params);
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (elapsed == 0L) {
                logMapEvent(AnalyticsEvents.S4, params);
            } else if (elapsed == 1L) {
                logMapEvent(AnalyticsEvents.W4, params);
            }
        });
    }

    public static void logDeferredStringEvent12() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.U1);
            logPlainNamedEvent(AnalyticsEvents.U1);
        });
    }

    public static void logDeferredStringEvent13() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.A1);
            logPlainNamedEvent(AnalyticsEvents.A1);
        });
    }

    public static void logDeferredStringEvent14() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.s2);
            logPlainNamedEvent(AnalyticsEvents.s2);
        });
    }

    public static void logPlainEvent15() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.J1);
    }

    /**
     * Sends the label from formatDurationBucket under C3 in its own session. The label is never
     * empty, so the event is always sent when a context exists. Example: 7 gives "5~8s".
     */
    public static void logDurationEvent01(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.x0, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent02(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.V0, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent03(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.D0, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent04(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.S0, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent05(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.r1, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent06(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.Q0, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent09(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.N0, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent10(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.f1, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent11(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.d, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    /**
     * Unlike its neighbours, this buckets with formatSizeBucket and sends z3 under q4 without a
     * session. Example: 2,000,000 gives "<10M".
     */
    public static void logDurationEvent12(long elapsed) {
        logKeyValueEvent(AnalyticsEvents.q4, AnalyticsEvents.z3, formatSizeBucket(elapsed));
    }

    public static void logDurationEvent13(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.q, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent14(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.L3, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    /**
     * Same as logDurationEvent12, sent under o4.
     */
    public static void logDurationEvent15(long elapsed) {
        logKeyValueEvent(AnalyticsEvents.o4, AnalyticsEvents.z3, formatSizeBucket(elapsed));
    }

    public static void logDurationEvent16(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.K, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent17(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.u0, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    /**
     * Maps a count to one of six labels by half-open ranges: below 2, 2 to 4, 5 to 7, 8 to 14, 15
     * to 29, and 30 or more. Zero and negative values fall into "<2s". Each check is a strict
     * less-than, so exactly 15 gives "15~30s".
     */
    private static String formatDurationBucket(long elapsed) {
        if (elapsed < 2L) {
            return "<2s";
        }
        if (elapsed < 5L) {
            return "2~5s";
        }
        if (elapsed < 8L) {
            return "5~8s";
        }
        if (elapsed < 15L) {
            return "8~15s";
        }
        if (elapsed < 30L) {
            return "15~30s";
        }
        return ">30s";
    }

    /**
     * Buckets a byte count against binary multiples: 1024 is 1K, 1048576 is 1M, 10485760 is 10M,
     * and so on up to 1073741824 for 1G. Zero and negatives give "=0". Each check is strict, so
     * exactly 1024 gives "<1M" and exactly 1073741824 gives ">=1G".
     */
    private static String formatSizeBucket(long elapsed) {
        if (elapsed <= 0L) {
            return "=0";
        }
        if (elapsed < 1024L) {
            return "<1K";
        }
        if (elapsed < 1048576L) {
            return "<1M";
        }
        if (elapsed < 10485760L) {
            return "<10M";
        }
        if (elapsed < 52428800L) {
            return "<50M";
        }
        if (elapsed < 104857600L) {
            return "<100M";
        }
        if (elapsed < 314572800L) {
            return "<300M";
        }
        if (elapsed < 536870912L) {
            return "<512M";
        }
        if (elapsed < 1073741824L) {
            return "<1G";
        }
        return ">=1G";
    }

    public static void logPlainEvent51() {
        logPlainNamedEvent(AnalyticsEvents.P3);
    }

    public static void logTimeEvent16() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.T2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent03() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.U2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent20() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.O2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent07() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.R2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent04() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.Y2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent05() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.j3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent06() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.i3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent18() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.S2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent08() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.Q2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent10() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.a3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent19() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.h3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent11() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.X2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent09() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.b3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent14() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.f3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logContextEvent18() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.I0);
    }

    public static void logTimeEvent22() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.g3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logPlainEvent45() {
        logPlainNamedEvent(AnalyticsEvents.g5);
    }

    public static void logContextEvent41() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.J0);
    }

    /**
     * f5 is sent in its own session only when getAndClearFlag17 returns true.
     */
    public static void logConditionalContextEvent02() {
        if (PreferenceStore.getInstance().getAndClearFlag17()) {
            logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.f5);
        }
    }

    public static void logContextEvent26() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.Z3);
    }

    public static void logContextEvent23() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.u4);
    }

    public static void logContextEvent34() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.K3);
    }

    public static void logContextEvent31() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.G2);
    }

    public static void logContextEvent21() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.e1);
    }

    public static void logPlainEvent43() {
        logPlainNamedEvent(AnalyticsEvents.s);
    }

    public static void logContextEvent37() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.V);
    }

    public static void logContextEvent35() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.x2);
    }

    public static void logPlainEvent17() {
        logPlainNamedEvent(AnalyticsEvents.O0);
    }

    public static void logPlainEvent31() {
        logPlainNamedEvent(AnalyticsEvents.b4);
    }

    public static void logPlainEvent76() {
        logPlainNamedEvent(AnalyticsEvents.J5);
    }

    public static void logPlainEvent82() {
        logPlainNamedEvent(AnalyticsEvents.I5);
    }

    public static void logPlainEvent66() {
        logPlainNamedEvent(AnalyticsEvents.O5);
    }

    public static void logPlainEvent23() {
        logPlainNamedEvent(AnalyticsEvents.v);
    }

    public static void logPlainEvent20() {
        logPlainNamedEvent(AnalyticsEvents.m0);
    }

    public static void logContextEvent43() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.V1);
    }

    public static void logPlainEvent78() {
        logPlainNamedEvent(AnalyticsEvents.K5);
    }

    public static void logContextEvent28() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.K0);
    }

    public static void logContextEvent29() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.L0);
    }

    public static void logContextEvent30() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.F2);
    }

    public static void logContextEvent24() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.y1);
    }

    public static void logPlainEvent77() {
        logPlainNamedEvent(AnalyticsEvents.v0);
    }

    public static void logPlainEvent84() {
        logPlainNamedEvent(AnalyticsEvents.q5);
    }

    public static void logPlainEvent85() {
        logPlainNamedEvent(AnalyticsEvents.H5);
    }

    public static void logPlainEvent90() {
        logPlainNamedEvent(AnalyticsEvents.s5);
    }

    public static void logPlainEvent89() {
        logPlainNamedEvent(AnalyticsEvents.A0);
    }

    public static void logPlainEvent81() {
        logPlainNamedEvent(AnalyticsEvents.n5);
    }

    public static void logPlainEvent69() {
        logPlainNamedEvent(AnalyticsEvents.W3);
    }

    public static void logPlainEvent61() {
        logPlainNamedEvent(AnalyticsEvents.l4);
    }

    public static void logPlainEvent92() {
        logPlainNamedEvent(AnalyticsEvents.z0);
    }

    public static void logPlainEvent94() {
        logPlainNamedEvent(AnalyticsEvents.g0);
    }

    public static void logPlainEvent27() {
        logPlainNamedEvent(AnalyticsEvents.j0);
    }

    public static void logPlainEvent91() {
        logPlainNamedEvent(AnalyticsEvents.i0);
    }

    public static void logPlainEvent83() {
        logPlainNamedEvent(AnalyticsEvents.k5);
    }

    public static void logPlainEvent86() {
        logPlainNamedEvent(AnalyticsEvents.v2);
    }

    public static void logPlainEvent01() {
        logPlainNamedEvent(AnalyticsEvents.E);
    }

    public static void logPlainEvent44() {
        logPlainNamedEvent(AnalyticsEvents.B);
    }

    public static void logPlainEvent37() {
        logPlainNamedEvent(AnalyticsEvents.i5);
    }

    public static void logPlainEvent70() {
        logPlainNamedEvent(AnalyticsEvents.N5);
    }

    public static void logPlainEvent53() {
        logPlainNamedEvent(AnalyticsEvents.R3);
    }

    public static void logPlainEvent41() {
        logPlainNamedEvent(AnalyticsEvents.f4);
    }

    public static void logPlainEvent55() {
        logPlainNamedEvent(AnalyticsEvents.S3);
    }

    public static void logPlainEvent25() {
        logPlainNamedEvent(AnalyticsEvents.w);
    }

    public static void logPlainEvent54() {
        logPlainNamedEvent(AnalyticsEvents.j4);
    }

    public static void logPlainEvent50() {
        logPlainNamedEvent(AnalyticsEvents.g4);
    }

    /**
     * The event name is prefix + "-" + l3, and v3 is source + "_" + index. Example: prefix "p",
     * source "s" and index 3 give v3 "s_3". The value is never empty, so the event always goes
     * out; logIndexedEvent02 uses m3 instead.
     */
    public static void logIndexedEvent01(String prefix, String source, int index) {
        logSessionEvent(RennoRenApplication.getInstance(), prefix + "-" + AnalyticsEvents.l3, AnalyticsEvents.v3, source + "_" + index);
    }

    public static void logIndexedEvent02(String prefix, String source, int index) {
        logSessionEvent(RennoRenApplication.getInstance(), prefix + "-" + AnalyticsEvents.m3, AnalyticsEvents.v3, source + "_" + index);
    }

    /**
     * Posts the T3 event to the main looper 500 ms later. The empty-value check in logSessionEvent
     * runs at that time, so an empty value is dropped then rather than at the call.
     */
    public static void logDelayedStringEvent01(String value) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.T3, AnalyticsEvents.w3, value);
            }
        }, 500L);
    }

    public static void logStringTimeEvent01(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.E2, AnalyticsEvents.y3, value);
    }

    /**
     * Same map shape as logStringSessionEvent01, sent under c2 without a session.
     */
    public static void logStringTimeEvent02(String value) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.F3, currentHourText());
        params.put(AnalyticsEvents.y3, value);
        logMapEvent(AnalyticsEvents.c2, params);
    }

    /**
     * Returns "" for a null array or one with fewer than two elements, which makes logSessionEvent
     * skip the event. Otherwise it returns "first-second", e.g. {"a","b","c"} gives "a-b".
     */
    private static String joinTwoParts(String[] arr) {
        if (arr == null || arr.length < 2) {
            return "";
        }
        return arr[0] + "-" + arr[1];
    }

    /**
     * The name is built as suffix + "-" + k3; string concatenation turns a null suffix into a name
     * starting with "null-".
     */
    public static void logContextSuffixEvent(String suffix) {
        logContextNamedEvent(RennoRenApplication.getInstance(), suffix + "-" + AnalyticsEvents.k3);
    }

    public static void logPlainEvent35() {
        logPlainNamedEvent(AnalyticsEvents.c4);
    }

    public static void logFlurryStringEvent() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.o2);
            logPlainNamedEvent(AnalyticsEvents.o2);
        });
    }

    public static void logPlainEvent28() {
        logPlainNamedEvent(AnalyticsEvents.C);
    }

    public static void logDeferredConditionalEvent02(boolean flag) {
        runWithSession(() -> {
            if (flag) {
                logPlainEvent54();
            }
            logPlainNamedEvent(AnalyticsEvents.I);
        });
    }

    public static void logContextEvent27() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.f0);
    }

    public static void logContextEvent40() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.W1);
    }

    public static void logContextEvent33() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.p);
    }

    public static void logContextEvent42() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.n1);
    }

    public static void logDeferredConditionalEvent03(boolean flag) {
        runWithSession(() -> {
            if (flag) {
                logPlainEvent56();
            }
            logPlainNamedEvent(AnalyticsEvents.H);
        });
    }

    /**
     * Opens no session. When flag is set, the size bucket goes out through logDurationEvent12 as
     * q4 with z3, then P is logged on every call.
     */
    public static void logDeferredConditionalEvent04(boolean flag, long size) {
        if (flag) {
            logDurationEvent12(size);
        }
        logPlainNamedEvent(AnalyticsEvents.P);
    }

    /**
     * The caller's flag replaces the preference gate used by the other logDeferredCountEvent
     * methods. The final w2 event goes through logContextNamedEvent, which nests its own start/end
     * pair inside this session.
     */
    public static void logDeferredCountEvent04(boolean flag) {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (flag) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.H2, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.n1);
            }
            logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.w2);
        });
    }

    /**
     * Same shape, gated by getAndClearFlag20: j, an ExtraKeys.t1 snapshot on day 0, then i.
     */
    public static void logDeferredCountEvent06() {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (PreferenceStore.getInstance().getAndClearFlag20()) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.j, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.t1);
            }
            logPlainNamedEvent(AnalyticsEvents.i);
        });
    }

    /**
     * Same shape, gated by getAndClearFlag16: e5, an ExtraKeys.x1 snapshot on day 0, then d5.
     */
    public static void logDeferredCountEvent07() {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (PreferenceStore.getInstance().getAndClearFlag16()) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.e5, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.x1);
            }
            logPlainNamedEvent(AnalyticsEvents.d5);
        });
    }

    /**
     * Same shape, gated by getAndClearFlag18: s0, an ExtraKeys.r1 snapshot on day 0, then t0.
     */
    public static void logDeferredCountEvent08() {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (PreferenceStore.getInstance().getAndClearFlag18()) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.s0, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.r1);
            }
            logPlainNamedEvent(AnalyticsEvents.t0);
        });
    }

    /**
     * Has no counter step: only the day-0 ExtraKeys.s1 snapshot, then w0.
     */
    public static void logDeferredCountEvent09() {
        runWithSession(() -> {
            if (TimeUtils.daysSinceFirstLaunch() == 0L) {
                logCounterSnapshot(ExtraKeys.s1);
            }
            logPlainNamedEvent(AnalyticsEvents.w0);
        });
    }

    /**
     * Reads counts through getIntByKey2, the one under "ALL" as z3 and the tag's own as
     * "tag_count" in A3, and logs them as B4 without a session. Every caller runs it inside
     * runWithSession and only on day 0. Example: a tag with 2 stored gives an A3 ending in "_2".
     */
    private static void logCounterSnapshot(String tag) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.z3, "" + PreferenceStore.getInstance().getIntByKey2("ALL"));
        params.put(AnalyticsEvents.A3, tag + "_" + PreferenceStore.getInstance().getIntByKey2(tag));
        logMapEvent(AnalyticsEvents.B4, params);
    }

    /**
     * In one session: l4, through logPlainEvent61, when flag is set, then W through
     * logPlainEvent18.
     */
    public static void logDeferredFlagEvent(boolean flag) {
        runWithSession(() -> {
            if (flag) {
                logPlainEvent61();
            }
            logPlainEvent18();
        });
    }

    /**
     * In one session: a counter step on flag, logged as p0 with z3 and B3; c4, through
     * logPlainEvent35, on flag2; an ExtraKeys.m1 snapshot on day 0; and k0 on every call.
     */
    public static void logDeferredFlagsEvent02(boolean flag, boolean flag2) {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (flag) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.p0, params);
            }
            if (flag2) {
                logPlainEvent35();
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.m1);
            }
            logPlainNamedEvent(AnalyticsEvents.k0);
        });
    }

    /**
     * T needs both getLong3 and getLong5 to read 0. S and r4, through logPlainEvent48, follow the
     * two flags, and Q closes every call.
     */
    public static void logDeferredFlagsEvent03(boolean flag, boolean flag2) {
        runWithSession(() -> {
            if (flag) {
                logPlainNamedEvent(AnalyticsEvents.S);
            }
            if (flag2) {
                logPlainEvent48();
            }
            if (PreferenceStore.getInstance().getLong3() == 0L && PreferenceStore.getInstance().getLong5() == 0L) {
                logPlainNamedEvent(AnalyticsEvents.T);
            }
            logPlainNamedEvent(AnalyticsEvents.Q);
        });
    }

    /**
     * In one session: a counter step on flag, logged as R; g4, through logPlainEvent50, on flag2;
     * an ExtraKeys.l1 snapshot on day 0; and J on every call.
     */
    public static void logDeferredFlagsEvent04(boolean flag, boolean flag2) {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (flag) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.R, params);
            }
            if (flag2) {
                logPlainEvent50();
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.l1);
            }
            logPlainNamedEvent(AnalyticsEvents.J);
        });
    }

    public static void logPlainEvent87() {
        logPlainNamedEvent(AnalyticsEvents.y0);
    }

    /**
     * Day 0 returns "install" whatever the activity. For a SplashActivity whose intent extra
     * ExtraKeys.w equals ExtraKeys.a, a non-empty ExtraKeys.i extra is returned. Every other case
     * falls back to the activity's simple class name, and the intent is only read in the splash
     * branch.
     */
    private static String resolveScreenName(long elapsed, Activity activity, Intent intent) {
        if (elapsed == 0L) {
            return "install";
        }
        if (activity instanceof SplashActivity) {
            if (TextUtils.equals(intent.getStringExtra(ExtraKeys.w), ExtraKeys.a)) {
                String screenFrom = intent.getStringExtra(ExtraKeys.i);
                if (!TextUtils.isEmpty(screenFrom)) {
                    return screenFrom;
                }
            }
        }
        return activity.getClass().getSimpleName();
    }

    /**
     * Buckets milliseconds. Non-positive values give "=0", then come 5-second steps up to 20 s,
     * 10-second steps up to 60 s, "60s~2min" below 120000 and ">=2min" from there on. Example:
     * 12000 gives "10~15s", and exactly 60000 gives "60s~2min".
     */
    private static String formatMillisBucket(long elapsed) {
        if (elapsed <= 0L) {
            return "=0";
        }
        if (elapsed < 5000L) {
            return "<5s";
        }
        if (elapsed < 10000L) {
            return "5~10s";
        }
        if (elapsed < 15000L) {
            return "10~15s";
        }
        if (elapsed < 20000L) {
            return "15~20s";
        }
        if (elapsed < 30000L) {
            return "20~30s";
        }
        if (elapsed < 40000L) {
            return "30~40s";
        }
        if (elapsed < 50000L) {
            return "40~50s";
        }
        if (elapsed < 60000L) {
            return "50~60s";
        }
        if (elapsed < 120000L) {
            return "60s~2min";
        }
        return ">=2min";
    }

    public static void logPlainEvent29() {
        logPlainNamedEvent(AnalyticsEvents.y);
    }

    public static void logPlainEvent59() {
        logPlainNamedEvent(AnalyticsEvents.h4);
    }

    /**
     * Package-private access to the hour text; logLaunchEvent's deferred block reads the hour
     * through it.
     */
    static String getCurrentHour() {
        return currentHourText();
    }

    public static void logPlainEvent38() {
        logPlainNamedEvent(AnalyticsEvents.e4);
    }

    public static void logPlainEvent95() {
        logPlainNamedEvent(AnalyticsEvents.B0);
    }

    public static void logPlainEvent96() {
        logPlainNamedEvent(AnalyticsEvents.W0);
    }

    public static void logPlainEvent97() {
        logPlainNamedEvent(AnalyticsEvents.w5);
    }

    public static void logPlainEvent98() {
        logPlainNamedEvent(AnalyticsEvents.Y);
    }

    public static void logPlainEvent99() {
        logPlainNamedEvent(AnalyticsEvents.g1);
    }

    public static void logPlainEvent100() {
        logPlainNamedEvent(AnalyticsEvents.t);
    }

    public static void logPlainEvent101() {
        logPlainNamedEvent(AnalyticsEvents.r);
    }

    public static void logPlainEvent102() {
        logPlainNamedEvent(AnalyticsEvents.u);
    }

    public static void logPlainEvent103() {
        logPlainNamedEvent(AnalyticsEvents.M3);
    }

    public static void logPlainEvent104() {
        logPlainNamedEvent(AnalyticsEvents.m4);
    }

    public static void logPlainEvent105() {
        logPlainNamedEvent(AnalyticsEvents.U3);
    }

    public static void logPlainEvent106() {
        logPlainNamedEvent(AnalyticsEvents.n4);
    }

    public static void logPlainEvent107() {
        logPlainNamedEvent(AnalyticsEvents.o5);
    }

    public static void logPlainEvent108() {
        logPlainNamedEvent(AnalyticsEvents.h5);
    }

    public static void logPlainEvent109() {
        logPlainNamedEvent(AnalyticsEvents.Y0);
    }

    public static void logContextEvent47() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.p2);
    }

    public static void logContextEvent48() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.G1);
    }

    public static void logContextEvent49() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.x1);
    }

    public static void logContextEvent50() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.b0);
    }

    public static void logContextEvent51() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.f);
    }

    public static void logContextEvent52() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.U);
    }

    public static void logContextEvent53() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.i1);
    }

    public static void logContextEvent54() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.j1);
    }

    public static void logContextEvent55() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.H0);
    }

    public static void logContextEvent56() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.k1);
    }

    public static void logContextEvent57() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.l1);
    }

    public static void logContextEvent58() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.m1);
    }

    public static void logContextEvent59() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.h1);
    }

    public static void logContextEvent60() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.p1);
    }

    public static void logContextEvent61() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.C1);
    }

    public static void logContextEvent62() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.u2);
    }

    public static void logContextEvent63() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.B1);
    }

    public static void logContextEvent64() {
        logContextNamedEvent(RennoRenApplication.getInstance(), AnalyticsEvents.t2);
    }

    public static void logTimeEvent23() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.V2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent24() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.Z2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent25() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.W2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent26() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.N2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent27() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.e3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent28() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.P2, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent29() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.d3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logTimeEvent30() {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.c3, AnalyticsEvents.F3,
                currentHourText());
    }

    public static void logDurationEvent18(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.a1, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logDurationEvent19(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.l0, AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logStringEvent05(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.G5, AnalyticsEvents.y3, value);
    }

    public static void logStringEvent06(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.u3, AnalyticsEvents.y3, value);
    }

    public static void logStringEvent08(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.t3, AnalyticsEvents.y3, value);
    }

    public static void logStringEvent09(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.v5, AnalyticsEvents.y3, value);
    }

    public static void logStringEvent10(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), AnalyticsEvents.r5, AnalyticsEvents.y3, value);
    }

    public static void logStringKeyEvent02(String value) {
        logKeyValueEvent(AnalyticsEvents.p4, AnalyticsEvents.w3, value);
    }

    public static void logStringKeyEvent03(String value) {
        logKeyValueEvent(AnalyticsEvents.A2, AnalyticsEvents.z3, value);
    }

    public static void logStringKeyEvent04(String value) {
        logKeyValueEvent(AnalyticsEvents.Y3, AnalyticsEvents.y3, value);
    }

    /**
     * Puts the hour with the value under w3 rather than y3, and logs M2 in its own session.
     */
    public static void logStringSessionEvent04(String value) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.F3, currentHourText());
        params.put(AnalyticsEvents.w3, value);
        logSessionMapEvent(RennoRenApplication.getInstance(), AnalyticsEvents.M2, params);
    }

    public static void logStringSessionEvent05(String value) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.F3, currentHourText());
        params.put(AnalyticsEvents.y3, value);
        logSessionMapEvent(RennoRenApplication.getInstance(), AnalyticsEvents.X4, params);
    }

    /**
     * Source goes under y3 and count under z3 in one own-session map under D2; neither is checked
     * for emptiness.
     */
    public static void logStringPairEvent01(String source, String count) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.y3, source);
        params.put(AnalyticsEvents.z3, count);
        logSessionMapEvent(RennoRenApplication.getInstance(), AnalyticsEvents.D2, params);
    }

    /**
     * The new-user state is sent as "true" or "false" under E3, as event s1, with no session.
     */
    public static void logNewUserFlagEvent() {
        logKeyValueEvent(AnalyticsEvents.s1, AnalyticsEvents.E3, String.valueOf(AppConfig.getInstance().isNewUser()));
    }

    /**
     * c5 only when getAndClearFlag22 returns true, then b5 on every call, with no session.
     */
    public static void logConditionalPlainEvent02() {
        if (PreferenceStore.getInstance().getAndClearFlag22()) {
            logPlainNamedEvent(AnalyticsEvents.c5);
        }
        logPlainNamedEvent(AnalyticsEvents.b5);
    }

    /**
     * The flag only picks the name, so exactly one of y5 or C5 is sent.
     */
    public static void logBoolPlainEvent01(boolean flag) {
        if (flag) {
            logPlainNamedEvent(AnalyticsEvents.y5);
        } else {
            logPlainNamedEvent(AnalyticsEvents.C5);
        }
    }

    public static void logDeferredStringEvent15() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, AnalyticsEvents.E1);
            logPlainNamedEvent(AnalyticsEvents.E1);
        });
    }

    /**
     * Same shape, gated by getAndClearFlag23: x4, an ExtraKeys.v1 snapshot on day 0, then w4.
     */
    public static void logDeferredCountEvent10() {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (PreferenceStore.getInstance().getAndClearFlag23()) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.x4, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.v1);
            }
            logPlainNamedEvent(AnalyticsEvents.w4);
        });
    }

    /**
     * Same shape, gated by getAndClearFlag24: o1, an ExtraKeys.p1 snapshot on day 0, then M0.
     */
    public static void logDeferredCountEvent11() {
        runWithSession(() -> {
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (PreferenceStore.getInstance().getAndClearFlag24()) {
                int count = PreferenceStore.getInstance().incrementCounter3();
                Map<String, String> params = new HashMap<>();
                params.put(AnalyticsEvents.z3, String.valueOf(count));
                params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
                logMapEvent(AnalyticsEvents.o1, params);
            }
            if (elapsed == 0L) {
                logCounterSnapshot(ExtraKeys.p1);
            }
            logPlainNamedEvent(AnalyticsEvents.M0);
        });
    }

    /**
     * m4, through logPlainEvent104, when flag is set, then a0, in one session.
     */
    public static void logDeferredConditionalEvent05(boolean flag) {
        runWithSession(() -> {
            if (flag) {
                logPlainEvent104();
            }
            logPlainNamedEvent(AnalyticsEvents.a0);
        });
    }

    /**
     * k4, through logPlainEvent65, when flag is set, then Z, in one session.
     */
    public static void logDeferredConditionalEvent06(boolean flag) {
        runWithSession(() -> {
            if (flag) {
                logPlainEvent65();
            }
            logPlainNamedEvent(AnalyticsEvents.Z);
        });
    }

    /**
     * Opens no session: n4, through logPlainEvent106, when flag is set; L when getAndClearFlag26
     * returns true; and M on every call.
     */
    public static void logFlagPlainEvent01(boolean flag) {
        if (flag) {
            logPlainEvent106();
        }
        if (PreferenceStore.getInstance().getAndClearFlag26()) {
            logPlainNamedEvent(AnalyticsEvents.L);
        }
        logPlainNamedEvent(AnalyticsEvents.M);
    }

    /**
     * Starts a session on the given activity; endFlurrySession is its counterpart, and nothing
     * here pairs them automatically.
     */
    public static void startFlurrySession(Activity activity) {
        FlurryAgent.onStartSession(activity);
    }

    /**
     * Sends two own-session events. The first, prefix + "-" + o3, carries the type under w3 and
     * the new-user text under E3; the second, prefix + "_" + type + "-" + o3, carries the new-user
     * text only. Example: prefix "p" and type "t" give "p-"+o3 and "p_t-"+o3. The new-user text is
     * read once, so both events agree, and it is never empty.
     */
    public static void logPrefixTypeEvent(String prefix, String type) {
        String isNewText = "" + AppConfig.getInstance().isNewUser();
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.w3, type);
        String isNewKey = AnalyticsEvents.E3;
        params.put(isNewKey, isNewText);
        RennoRenApplication application = RennoRenApplication.getInstance();
        String suffix = AnalyticsEvents.o3;
        logSessionMapEvent(application, prefix + "-" + suffix, params);
        logSessionEvent(RennoRenApplication.getInstance(), prefix + "_" + type + "-" + suffix, isNewKey, isNewText);
    }

    /**
     * A launch count of 1 or less defers the work by one second on the main looper, and larger
     * counts log at once. The deferred path sends event b, plus an API-specific "_v29", "_v30" or
     * "_v31" copy on those levels, with hour, API level and the application's pattern; then D4
     * with the count added; then c. The immediate path sends D4 with only the count on day 0, then
     * c.
     */
    public static void logLaunchEvent(int launchCount) {
        if (launchCount <= 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    runWithSession(() -> {
                        Map<String, String> params = new HashMap<>();
                        params.put(AnalyticsEvents.F3, getCurrentHour());
                        int sdkInt = Build.VERSION.SDK_INT;
                        params.put(AnalyticsEvents.G3, String.valueOf(sdkInt));
                        // The pattern, as trackScreenView stores it, is read when the runnable
                        // runs, one second after the call.
                        params.put(AnalyticsEvents.a, RennoRenApplication.getInstance().getPattern());
                        if (sdkInt == 29) {
                            logMapEvent(AnalyticsEvents.b + "_v29", params);
                        } else if (sdkInt == 30) {
                            logMapEvent(AnalyticsEvents.b + "_v30", params);
                        } else if (sdkInt == 31) {
                            logMapEvent(AnalyticsEvents.b + "_v31", params);
                        }
                        logMapEvent(AnalyticsEvents.b, params);
                        // z3 is added after b and its API copy were logged, so only the D4 call is
                        // made with the launch count in the map.
                        params.put(AnalyticsEvents.z3, String.valueOf(launchCount));
                        logMapEvent(AnalyticsEvents.D4, params);
                        logPlainNamedEvent(AnalyticsEvents.c);
                    });
                }
            }, 1000L);
        } else {
            runWithSession(() -> {
                if (launchCount <= 1) {
                    logKeyValueEvent(AnalyticsEvents.b, AnalyticsEvents.F3, currentHourText());
                }
                if (TimeUtils.daysSinceFirstLaunch() == 0L) {
                    logKeyValueEvent(AnalyticsEvents.D4, AnalyticsEvents.z3, String.valueOf(launchCount));
                }
                logPlainNamedEvent(AnalyticsEvents.c);
            });
        }
    }

    /**
     * Forwards one paid-ad value in its own session: ad unit id, ad source, currency code, the
     * precision type as int text, and the amount in micros as text, e.g. 1500 micros gives "1500".
     * The value is dereferenced directly, so it must be non-null.
     */
    public static void logAdRevenue(String adUnitId, String adSource, AdValue value) {
        Map<String, String> params = new HashMap<>();
        params.put(ConfigKeys.l, adUnitId);
        params.put(ConfigKeys.j, adSource);
        params.put(ConfigKeys.p, value.getCurrencyCode());
        params.put(ConfigKeys.q, String.valueOf(value.getPrecisionType()));
        params.put(ConfigKeys.o, String.valueOf(value.getValueMicros()));
        logSessionMapEvent(RennoRenApplication.getInstance(), AnalyticsEvents.p3, params);
    }

    /**
     * Runs once per device-local date, tracked in getString3/setString3 apart from
     * logDailyScreenEvent's date. It sends the widget state as J3 under I4 on day 1 or J4 on day
     * 2, then O4 with the day count added on every reporting day.
     */
    public static void logDailyWidgetEvent() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(PreferenceStore.getInstance().getString3())) return;
        PreferenceStore.getInstance().setString3(today);
        runWithSession(() -> {
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsEvents.J3, String.valueOf(WidgetHelper.getInstance().hasActiveWidget()));
            long elapsed = TimeUtils.daysSinceFirstLaunch();
            if (elapsed == 1L) {
                logMapEvent(AnalyticsEvents.I4, params);
            } else if (elapsed == 2L) {
                logMapEvent(AnalyticsEvents.J4, params);
            }
            params.put(AnalyticsEvents.B3, String.valueOf(elapsed));
            logMapEvent(AnalyticsEvents.O4, params);
        });
    }

    /**
     * Builds one map with the size bucket, the millisecond bucket of the duration's magnitude and
     * the API level. N is logged only when getAndClearFlag25 returns true and O on every call,
     * neither inside a session. Math.abs makes -12000 and 12000 both "10~15s".
     */
    public static void logSizeTimeEvent(long size, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.H3, formatSizeBucket(size));
        params.put(AnalyticsEvents.I3, formatMillisBucket(Math.abs(duration)));
        params.put(AnalyticsEvents.G3, String.valueOf(Build.VERSION.SDK_INT));
        if (PreferenceStore.getInstance().getAndClearFlag25()) {
            logMapEvent(AnalyticsEvents.N, params);
        }
        logMapEvent(AnalyticsEvents.O, params);
    }

    /*
     * The events below have no name in AnalyticsEvents: each is named after its method. Each
     * follows the shape of the methods above for what its callers pass: a plain or own-session
     * event, an hour, a value, a duration bucket or a flag.
     */

    public static void logAddGuideShown() {
        logPlainNamedEvent("add_guide_shown");
    }

    public static void logAndroidDataTipCancel() {
        logPlainNamedEvent("android_data_tip_cancel");
    }

    public static void logAppLocked() {
        logPlainNamedEvent("app_locked");
    }

    public static void logAppUnlocked() {
        logPlainNamedEvent("app_unlocked");
    }

    public static void logBackPermissionFlow() {
        logPlainNamedEvent("back_permission_flow");
    }

    public static void logBackWithoutPermission() {
        logPlainNamedEvent("back_without_permission");
    }

    public static void logBoostClick() {
        logPlainNamedEvent("boost_click");
    }

    public static void logConditionalEvent01() {
        logPlainNamedEvent("conditional_event_01");
    }

    public static void logCoolerDone() {
        logPlainNamedEvent("cooler_done");
    }

    public static void logCoolerOpened() {
        logPlainNamedEvent("cooler_opened");
    }

    public static void logEnabledCountEvent01() {
        logPlainNamedEvent("enabled_count_event_01");
    }

    public static void logGuideBackExit() {
        logPlainNamedEvent("guide_back_exit");
    }

    public static void logGuideGrantClick() {
        logPlainNamedEvent("guide_grant_click");
    }

    public static void logGuideShow() {
        logPlainNamedEvent("guide_show");
    }

    public static void logListShown() {
        logPlainNamedEvent("list_shown");
    }

    public static void logLoadingAnimationShown() {
        logPlainNamedEvent("loading_animation_shown");
    }

    public static void logLockPanelClick() {
        logPlainNamedEvent("lock_panel_click");
    }

    public static void logNotificationNoAd() {
        logPlainNamedEvent("notification_no_ad");
    }

    public static void logNotifyCleanAppDisabled() {
        logPlainNamedEvent("notify_clean_app_disabled");
    }

    public static void logNotifyCleanAppEnabled() {
        logPlainNamedEvent("notify_clean_app_enabled");
    }

    public static void logNotifyCleanClick() {
        logPlainNamedEvent("notify_clean_click");
    }

    public static void logNotifyCleanItemLongPress() {
        logPlainNamedEvent("notify_clean_item_long_press");
    }

    public static void logNotifyCleanItemOpen() {
        logPlainNamedEvent("notify_clean_item_open");
    }

    public static void logNotifyCleanListShow() {
        logPlainNamedEvent("notify_clean_list_show");
    }

    public static void logNotifyCleanSettingClick() {
        logPlainNamedEvent("notify_clean_setting_click");
    }

    public static void logNotifyCleanSettingShow() {
        logPlainNamedEvent("notify_clean_setting_show");
    }

    public static void logOpenFromGuideClick() {
        logPlainNamedEvent("open_from_guide_click");
    }

    public static void logPermissionDenied() {
        logPlainNamedEvent("permission_denied");
    }

    public static void logPermissionGranted() {
        logPlainNamedEvent("permission_granted");
    }

    public static void logPermissionRequest() {
        logPlainNamedEvent("permission_request");
    }

    public static void logPinUnsupported() {
        logPlainNamedEvent("pin_unsupported");
    }

    public static void logPlainEvent30() {
        logPlainNamedEvent("plain_event_30");
    }

    public static void logPlainEvent34() {
        logPlainNamedEvent("plain_event_34");
    }

    public static void logPlainEvent73() {
        logPlainNamedEvent("plain_event_73");
    }

    public static void logPlainEvent79() {
        logPlainNamedEvent("plain_event_79");
    }

    public static void logPmsTipsShow() {
        logPlainNamedEvent("pms_tips_show");
    }

    public static void logPrivacyDelete() {
        logPlainNamedEvent("privacy_delete");
    }

    public static void logPrivacyUnhide() {
        logPlainNamedEvent("privacy_unhide");
    }

    public static void logQuestionConfirm() {
        logPlainNamedEvent("question_confirm");
    }

    public static void logQuestionPageShow() {
        logPlainNamedEvent("question_page_show");
    }

    public static void logScanStart() {
        logPlainNamedEvent("scan_start");
    }

    public static void logSetPasswordShown() {
        logPlainNamedEvent("set_password_shown");
    }

    public static void logSettingPasswordClick() {
        logPlainNamedEvent("setting_password_click");
    }

    public static void logSettingQuestionClick() {
        logPlainNamedEvent("setting_question_click");
    }

    public static void logSettingShown() {
        logPlainNamedEvent("setting_shown");
    }

    public static void logSettingsClick() {
        logPlainNamedEvent("settings_click");
    }

    public static void logSlideAnimationShown() {
        logPlainNamedEvent("slide_animation_shown");
    }

    public static void logSplashScanShown() {
        logPlainNamedEvent("splash_scan_shown");
    }

    public static void logSplashScanSkip() {
        logPlainNamedEvent("splash_scan_skip");
    }

    public static void logStartClick() {
        logPlainNamedEvent("start_click");
    }

    public static void logStartLockClick() {
        logPlainNamedEvent("start_lock_click");
    }

    public static void logStartPermissionFlow() {
        logPlainNamedEvent("start_permission_flow");
    }

    public static void logStartShown() {
        logPlainNamedEvent("start_shown");
    }

    public static void logStartWithoutPermission() {
        logPlainNamedEvent("start_without_permission");
    }

    public static void logUninstallSelected() {
        logPlainNamedEvent("uninstall_selected");
    }

    public static void logWidgetGuideConfirmAgain() {
        logPlainNamedEvent("widget_guide_confirm_again");
    }

    public static void logWidgetGuideConfirmFirst() {
        logPlainNamedEvent("widget_guide_confirm_first");
    }

    public static void logWidgetGuideShownAgain() {
        logPlainNamedEvent("widget_guide_shown_again");
    }

    public static void logWidgetGuideShownFirst() {
        logPlainNamedEvent("widget_guide_shown_first");
    }

    public static void onAppManagerOpened() {
        logPlainNamedEvent("on_app_manager_opened");
    }

    public static void onAppUninstalled() {
        logPlainNamedEvent("on_app_uninstalled");
    }

    public static void logContextEvent14() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_14");
    }

    public static void logContextEvent17() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_17");
    }

    public static void logContextEvent20() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_20");
    }

    public static void logContextEvent25() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_25");
    }

    public static void logContextEvent36() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_36");
    }

    public static void logContextEvent38() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_38");
    }

    public static void logContextEvent39() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_39");
    }

    public static void logContextEvent44() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_44");
    }

    public static void logContextEvent45() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_45");
    }

    public static void logContextEvent46() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "context_event_46");
    }

    public static void logAppStart() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "app_start");
    }

    public static void logAppLockReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "app_lock_reminder");
    }

    public static void logAutoReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "auto_reminder");
    }

    public static void logClipboardReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "clipboard_reminder");
    }

    public static void logDeepCleanReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "deep_clean_reminder");
    }

    public static void logDuplicatePhotoReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "duplicate_photo_reminder");
    }

    public static void logLargeFileReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "large_file_reminder");
    }

    public static void logNetworkReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "network_reminder");
    }

    public static void logNotificationCleanReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "notification_clean_reminder");
    }

    public static void logPbsReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "pbs_reminder");
    }

    public static void logPowerSavingReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "power_saving_reminder");
    }

    public static void logVersionUpdateReminder() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "version_update_reminder");
    }

    public static void logLargeFileNotificationShown() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "large_file_notification_shown");
    }

    public static void logPbsNotificationShown() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "pbs_notification_shown");
    }

    public static void logResidualNotificationShown() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "residual_notification_shown");
    }

    public static void logResidualNotificationDisabled() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "residual_notification_disabled");
    }

    public static void logSavingNotificationShown() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "saving_notification_shown");
    }

    public static void logWifiTestNotificationShown() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "wifi_test_notification_shown");
    }

    public static void reportLargeFileScan() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "report_large_file_scan");
    }

    public static void reportLargeFileShown() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "report_large_file_shown");
    }

    public static void reportPrivacyDelete() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "report_privacy_delete");
    }

    public static void reportPrivacyUnhide() {
        logContextNamedEvent(RennoRenApplication.getInstance(), "report_privacy_unhide");
    }

    /**
     * Sends the hour under F3 in its own session, as logTimeEvent17 does; only the literal name
     * differs.
     */
    public static void logTimeEvent01() {
        logSessionEvent(RennoRenApplication.getInstance(), "time_event_01", AnalyticsEvents.F3, currentHourText());
    }

    public static void logTimeEvent21() {
        logSessionEvent(RennoRenApplication.getInstance(), "time_event_21", AnalyticsEvents.F3, currentHourText());
    }

    /**
     * Same a2-then-own-name pair as logDeferredStringEvent01, with the literal name used both as
     * the w3 value and as the second event.
     */
    public static void logDeferredStringEvent06() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, "deferred_string_event_06");
            logPlainNamedEvent("deferred_string_event_06");
        });
    }

    public static void logDeferredStringEvent07() {
        runWithSession(() -> {
            logKeyValueEvent(AnalyticsEvents.a2, AnalyticsEvents.w3, "deferred_string_event_07");
            logPlainNamedEvent("deferred_string_event_07");
        });
    }

    /**
     * The value goes under w3 through logSessionEvent, so an empty or null value sends nothing.
     * The widget and reminder methods that follow behave the same way.
     */
    public static void logInterstitialRequest(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "interstitial_request", AnalyticsEvents.w3, value);
    }

    public static void logInterstitialShown(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "interstitial_shown", AnalyticsEvents.w3, value);
    }

    public static void logJunkReminder(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "junk_reminder", AnalyticsEvents.w3, value);
    }

    public static void logReminderShown(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "reminder_shown", AnalyticsEvents.w3, value);
    }

    public static void logSplashScanClick(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "splash_scan_click", AnalyticsEvents.w3, value);
    }

    public static void logWidgetClicked(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "widget_clicked", AnalyticsEvents.w3, value);
    }

    public static void logWidgetPinned(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "widget_pinned", AnalyticsEvents.w3, value);
    }

    /**
     * These methods put the value under y3 instead of w3, with the same empty-value drop.
     */
    public static void logGuideFinish(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "guide_finish", AnalyticsEvents.y3, value);
    }

    public static void logInstallerPackage(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "installer_package", AnalyticsEvents.y3, value);
    }

    public static void logProgress(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "progress", AnalyticsEvents.y3, value);
    }

    public static void logResultShown(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "result_shown", AnalyticsEvents.y3, value);
    }

    public static void logWidgetPageOpened(String value) {
        logSessionEvent(RennoRenApplication.getInstance(), "widget_page_opened", AnalyticsEvents.y3, value);
    }

    /**
     * Sends the duration bucket under C3 in its own session; e.g. 0 and -3 both give "<2s".
     */
    public static void logGuideDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "guide_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logGuideStayDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "guide_stay_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logLockedListDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "locked_list_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logNotifyCleanListDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "notify_clean_list_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logNotifyCleanSettingDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "notify_clean_setting_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logPageDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "page_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logQuestionPageDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "question_page_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logSetPasswordDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "set_password_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logSettingDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "setting_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logSplashDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "splash_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logStartDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "start_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    public static void logStayDuration(long elapsed) {
        logSessionEvent(RennoRenApplication.getInstance(), "stay_duration", AnalyticsEvents.C3, formatDurationBucket(elapsed));
    }

    /**
     * Sends the flag as "true" or "false" under D3, with no session.
     */
    public static void logDeferredCountFlagEvent(boolean flag) {
        logKeyValueEvent("deferred_count_flag_event", AnalyticsEvents.D3, String.valueOf(flag));
    }

    public static void logFlaggedEvent(boolean flag) {
        logKeyValueEvent("flagged_event", AnalyticsEvents.D3, String.valueOf(flag));
    }

    /**
     * Takes a boxed Boolean. String.valueOf on null gives "null", and logKeyValueEvent sends it,
     * since it has no empty check.
     */
    public static void logLockSwitch(Boolean flag) {
        logKeyValueEvent("lock_switch", AnalyticsEvents.D3, String.valueOf(flag));
    }

    public static void logNotifyCleanSwitch(boolean flag) {
        logKeyValueEvent("notify_clean_switch", AnalyticsEvents.D3, String.valueOf(flag));
    }

    public static void logWidgetPinRequested(boolean flag) {
        logKeyValueEvent("widget_pin_requested", AnalyticsEvents.D3, String.valueOf(flag));
    }

    /**
     * Both flags go in one own-session map. C3, which carries duration buckets elsewhere, holds
     * the first flag here.
     */
    public static void logBoostFinished(boolean flag, boolean flag2) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.C3, String.valueOf(flag));
        params.put(AnalyticsEvents.D3, String.valueOf(flag2));
        logSessionMapEvent(RennoRenApplication.getInstance(), "boost_finished", params);
    }

    public static void logPageShown(boolean flag, boolean flag2) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.C3, String.valueOf(flag));
        params.put(AnalyticsEvents.D3, String.valueOf(flag2));
        logSessionMapEvent(RennoRenApplication.getInstance(), "page_shown", params);
    }

    /**
     * The value goes under w3 and the count under z3. Both are sent as given, even when empty,
     * because logSessionMapEvent checks only the context.
     */
    public static void logTwoKeyEvent(String value, String count) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.w3, value);
        params.put(AnalyticsEvents.z3, count);
        logSessionMapEvent(RennoRenApplication.getInstance(), "two_key_event", params);
    }

    public static void logWidgetPinResult(boolean flag, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.D3, String.valueOf(flag));
        params.put(AnalyticsEvents.w3, value);
        logSessionMapEvent(RennoRenApplication.getInstance(), "widget_pin_result", params);
    }

    /**
     * Sends a snapshot of four current values as one own-session event: new-user state, days since
     * first launch, API level, and whether WidgetHelper reports an active widget, e.g. E3 "false",
     * B3 "12", G3 "33" and J3 "true".
     */
    public static void logUserProperties() {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsEvents.E3, String.valueOf(AppConfig.getInstance().isNewUser()));
        params.put(AnalyticsEvents.B3, String.valueOf(TimeUtils.daysSinceFirstLaunch()));
        params.put(AnalyticsEvents.G3, String.valueOf(Build.VERSION.SDK_INT));
        params.put(AnalyticsEvents.J3, String.valueOf(WidgetHelper.getInstance().hasActiveWidget()));
        logSessionMapEvent(RennoRenApplication.getInstance(), "user_properties", params);
    }
}
