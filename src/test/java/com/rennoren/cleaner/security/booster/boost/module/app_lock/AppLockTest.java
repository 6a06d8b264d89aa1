package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.manager.DatabaseProvider;
import com.rennoren.cleaner.security.booster.boost.manager.ForegroundAppDetector;
import com.rennoren.cleaner.security.booster.boost.manager.LockedAppMonitor;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;
import com.rennoren.cleaner.security.booster.boost.views.AppLockPatternView;
import com.tencent.mmkv.MMKV;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

/**
 * The app lock: setup, unlock, the locked-app list, settings and the background lock,
 * each from the screen or event the app itself starts it with.
 */
public class AppLockTest extends AppTestBase {
    private static final String CHAT = "com.example.chat";
    private static final String BANK = "com.example.bank";

    private Application app;

    @Before
    public void newProcess() throws Exception {
        // Robolectric keeps static fields from test to test, where a device starts a new process:
        // the app's singletons of an earlier test go, with their database and preferences.
        endProcess();
        SQLiteOpenHelper database = (SQLiteOpenHelper) clearStatic(DatabaseProvider.class, "instance");
        if (database != null) {
            database.close();
        }
        clearStatic(PreferenceStore.class, "instance");
        clearStatic(MMKV.class, "defaultInstance");
        clearStatic(MMKV.class, "rootDir");
        app = startApp();
        ShadowSettings.setCanDrawOverlays(true);
        install(CHAT, 0);
        install(BANK, 0);
    }

    /** Stops the detector's polling and the subscriptions, which would outlive this test. */
    @After
    public void endProcess() throws Exception {
        ForegroundAppDetector detector = (ForegroundAppDetector) clearStatic(ForegroundAppDetector.class, "instance");
        if (detector != null) {
            Timer timer = (Timer) field(ForegroundAppDetector.class, "timer").get(detector);
            if (timer != null) {
                timer.cancel();
            }
            EventBus.getDefault().unregister(detector);
        }
        Object monitor = clearStatic(LockedAppMonitor.class, "instance");
        if (monitor != null) {
            EventBus.getDefault().unregister(monitor);
        }
    }

    /** Setup with a PIN: from the home card, untick one app, set PIN and answer; the rest is locked. */
    @Test
    public void setupWithPinLocksTheTickedApps() throws Exception {
        PreferenceStore.getInstance().setLockType("pin");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        clickText(home.getWindow().getDecorView(), app.getString(R.string.bq));
        Intent startIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(AppLockStartActivity.class.getName(), startIntent.getComponent().getClassName());
        AppLockStartActivity start = Robolectric.buildActivity(AppLockStartActivity.class, startIntent).setup().get();
        RecyclerView list = (RecyclerView) findType(start.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        clickRowOf(list, BANK);

        start.findViewById(R.id.f7).performClick();
        idle();
        ShadowActivity.IntentForResult password = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(AppLockSetPasswordActivity.class.getName(), password.intent.getComponent().getClassName());
        AppLockSetPasswordActivity set = Robolectric.buildActivity(AppLockSetPasswordActivity.class, password.intent).setup().get();
        type(set.getWindow().getDecorView(), "1234");
        type(set.getWindow().getDecorView(), "1234");
        assertTrue(set.isFinishing());
        shadowOf(start).receiveResult(password.intent, shadowOf(set).getResultCode(), null);
        idle();

        ShadowActivity.IntentForResult question = shadowOf(start).getNextStartedActivityForResult();
        AppLockSecurityQuestionActivity ask = Robolectric.buildActivity(AppLockSecurityQuestionActivity.class, question.intent).setup().get();
        ask.findViewById(R.id.a16).performClick();
        idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.a3l).performClick();
        idle();
        answer(ask, "  blue  ");
        ask.findViewById(R.id.f6).performClick();
        idle();
        assertTrue(ask.isFinishing());
        shadowOf(start).receiveResult(question.intent, shadowOf(ask).getResultCode(), null);
        waitFor(() -> AppLockRepository.getAllPackages().size() == 1);

        assertEquals(Collections.singletonList(CHAT), AppLockRepository.getAllPackages());
        assertEquals("pin", PreferenceStore.getInstance().getStringByKey("pattern"));
        assertEquals("1234", PreferenceStore.getInstance().getStringWithPrefix("pin"));
        assertEquals("blue", PreferenceStore.getInstance().getSecurityAnswer());
        assertEquals(2, PreferenceStore.getInstance().getSecurityQuestionId());
        assertEquals(AppLockLockedListActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    /**
     * Setup with a pattern (the stored lock type's default): every app stays ticked and is
     * locked; the unlock screen then takes that pattern only.
     */
    @Test
    public void setupWithPatternLocksEveryApp() throws Exception {
        AppLockStartActivity start = Robolectric.buildActivity(AppLockStartActivity.class).setup().get();
        AppLockStartVM vm = new ViewModelProvider(start).get(AppLockStartVM.class);
        waitFor(() -> vm.getAppItems().size() == 2);
        start.findViewById(R.id.f7).performClick();
        idle();
        ShadowActivity.IntentForResult password = shadowOf(start).getNextStartedActivityForResult();
        AppLockSetPasswordActivity set = Robolectric.buildActivity(AppLockSetPasswordActivity.class, password.intent).setup().get();
        AppLockPatternView pattern = set.findViewById(R.id.o0);
        draw(pattern, 0, 1, 2, 5);
        draw(pattern, 0, 1, 2, 5);
        assertEquals(11632, shadowOf(set).getResultCode());
        shadowOf(start).receiveResult(password.intent, 11632, null);
        idle();
        ShadowActivity.IntentForResult question = shadowOf(start).getNextStartedActivityForResult();
        AppLockSecurityQuestionActivity ask = Robolectric.buildActivity(AppLockSecurityQuestionActivity.class, question.intent).setup().get();
        answer(ask, "blue");
        ask.findViewById(R.id.f6).performClick();
        assertEquals(11936, shadowOf(ask).getResultCode());
        shadowOf(start).receiveResult(question.intent, 11936, null);
        waitFor(() -> AppLockRepository.getAllPackages().size() == 2);

        assertEquals("pattern", PreferenceStore.getInstance().getStringByKey("pin"));
        assertEquals("0125", PreferenceStore.getInstance().getStringWithPrefix("pattern"));

        AppLockUnlockActivity unlock = Robolectric.buildActivity(AppLockUnlockActivity.class).setup().get();
        AppLockPatternView unlockPattern = unlock.findViewById(R.id.o0);
        draw(unlockPattern, 0, 3, 6, 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(unlock.isFinishing());
        draw(unlockPattern, 0, 1, 2, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(unlock.isFinishing());
    }

    /**
     * A configured lock opens the unlock screen; a wrong PIN is refused, "forgot" with the
     * right answer sets a new PIN, which then opens the locked-app list.
     */
    @Test
    public void unlockRefusesWrongPinAndForgotSetsANewOne() throws Exception {
        storePinAndAnswer("1234", "blue");
        AppLockStartActivity start = Robolectric.buildActivity(AppLockStartActivity.class).setup().get();
        assertTrue(start.isFinishing());
        Intent unlockIntent = shadowOf(start).getNextStartedActivity();
        AppLockUnlockActivity unlock = Robolectric.buildActivity(AppLockUnlockActivity.class, unlockIntent).setup().get();
        View panel = unlock.findViewById(R.id.q2);
        type(panel, "9999");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(unlock.isFinishing());
        assertNull(shadowOf(unlock).getNextStartedActivity());

        unlock.findViewById(R.id.lx).performClick();
        idle();
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), app.getString(R.string.fw));
        ShadowActivity.IntentForResult question = shadowOf(unlock).getNextStartedActivityForResult();
        assertEquals(11918, question.requestCode);
        AppLockSecurityQuestionActivity ask = Robolectric.buildActivity(AppLockSecurityQuestionActivity.class, question.intent).setup().get();
        answer(ask, "blue");
        ask.findViewById(R.id.f6).performClick();
        shadowOf(unlock).receiveResult(question.intent, shadowOf(ask).getResultCode(), null);
        idle();
        ShadowActivity.IntentForResult password = shadowOf(unlock).getNextStartedActivityForResult();
        assertEquals(11613, password.requestCode);
        AppLockSetPasswordActivity set = Robolectric.buildActivity(AppLockSetPasswordActivity.class, password.intent).setup().get();
        type(set.findViewById(R.id.q1), "5678");
        type(set.findViewById(R.id.q1), "5678");
        shadowOf(unlock).receiveResult(password.intent, shadowOf(set).getResultCode(), null);
        idle();

        type(panel, "1234");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(unlock.isFinishing());
        type(panel, "5678");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(unlock.isFinishing());
        assertEquals(AppLockLockedListActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list shows locked, system and other apps; a tap locks or unlocks the app. */
    @Test
    public void lockedListLocksAndUnlocksOnTap() throws Exception {
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        AppLockRepository.addPackage(BANK);
        waitFor(() -> AppLockRepository.getAllPackages().size() == 1);
        AppLockLockedListActivity list = Robolectric.buildActivity(AppLockLockedListActivity.class).setup().get();
        RecyclerView locked = list.findViewById(R.id.wo);
        RecyclerView other = list.findViewById(R.id.wp);
        RecyclerView systemApps = list.findViewById(R.id.wr);
        waitFor(() -> locked.getAdapter() != null && locked.getAdapter().getItemCount() == 1);
        assertEquals(1, other.getAdapter().getItemCount());
        assertEquals(1, systemApps.getAdapter().getItemCount());
        layout(list.getWindow().getDecorView());

        clickRowOf(other, CHAT);
        assertEquals(app.getString(R.string.g5, "chat"), toastText());
        clickRowOf(locked, BANK);
        waitFor(() -> AppLockRepository.getAllPackages().equals(Collections.singletonList(CHAT)));
    }

    /** From the list's settings icon, the switch turns the lock off; pk and pl reopen password and question. */
    @Test
    public void settingsSwitchAndChangeLinks() throws Exception {
        AppLockLockedListActivity list = Robolectric.buildActivity(AppLockLockedListActivity.class).setup().get();
        list.findViewById(R.id.lw).performClick();
        Intent settingsIntent = shadowOf(list).getNextStartedActivity();
        AppLockSettingActivity settings = Robolectric.buildActivity(AppLockSettingActivity.class, settingsIntent).setup().get();
        Switch lockSwitch = (Switch) findType(settings.getWindow().getDecorView(), Switch.class);
        assertTrue(lockSwitch.isChecked());
        lockSwitch.performClick();
        idle();
        assertFalse(PreferenceStore.getInstance().isAppLockEnabled());

        settings.findViewById(R.id.pk).performClick();
        ShadowActivity.IntentForResult password = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(AppLockSetPasswordActivity.class.getName(), password.intent.getComponent().getClassName());
        assertEquals(11613, password.requestCode);
        settings.findViewById(R.id.pl).performClick();
        ShadowActivity.IntentForResult question = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(AppLockSecurityQuestionActivity.class.getName(), question.intent.getComponent().getClassName());
        assertEquals(270361, question.intent.getIntExtra("EXTRA_QUESTION_MODE", 0));
    }

    /**
     * After an app is locked from the list, the app coming to the front (a usage event as
     * the device records it) is covered by the lock panel, and the right PIN removes it.
     */
    @Test
    public void lockedAppInFrontIsCoveredUntilTheRightPin() throws Exception {
        storePinAndAnswer("1234", "blue");
        lockFromList(CHAT);
        moveToFront(CHAT);
        View overlay = waitForOverlay();
        assertEquals("chat", ((TextView) overlay.findViewById(R.id.a14)).getText().toString());

        type(overlay, "1234");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(overlays().isEmpty());
    }

    /**
     * Without the overlay grant, setup's button and the unlock screen show the permission dialog;
     * setup goes on once the grant is back, and closing the dialog closes the unlock screen.
     */
    @Test
    public void missingOverlayGrantShowsThePermissionDialog() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<AppLockStartActivity> controller = Robolectric.buildActivity(AppLockStartActivity.class).setup();
        AppLockStartActivity start = controller.get();
        start.findViewById(R.id.f7).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TipRequestPermissionDialog && dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivityForResult());
        dialog.findViewById(R.id.a1p).performClick();
        controller.pause();
        ShadowSettings.setCanDrawOverlays(true);
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        controller.newIntent(shadowOf(start).getNextStartedActivity()).resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(dialog.isShowing());
        start.findViewById(R.id.f7).performClick();
        idle();
        assertEquals(11613, shadowOf(start).getNextStartedActivityForResult().requestCode);

        ShadowSettings.setCanDrawOverlays(false);
        AppLockUnlockActivity unlock = Robolectric.buildActivity(AppLockUnlockActivity.class).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip != dialog && tip.isShowing());
        tip.findViewById(R.id.nq).performClick();
        idle();
        assertTrue(unlock.isFinishing());
    }

    /** A new pattern needs 4 cells and two equal entries; a mismatch or the reset text starts over. */
    @Test
    public void newPatternNeedsTwoEqualEntriesOfFourCells() throws Exception {
        AppLockSetPasswordActivity set = Robolectric.buildActivity(AppLockSetPasswordActivity.class).setup().get();
        View root = set.getWindow().getDecorView();
        AppLockPatternView pattern = set.findViewById(R.id.o0);
        draw(pattern, 0, 1, 2);
        assertEquals(app.getString(R.string.cb), toastText());
        draw(pattern, 0, 1, 2, 5);
        assertNotNull(findText(root, app.getString(R.string.fg)));
        draw(pattern, 0, 3, 6, 7);
        assertNotNull(findText(root, app.getString(R.string.t3)));
        draw(pattern, 0, 1, 2, 5);
        clickText(root, app.getString(R.string.app_lock_reset));
        assertNotNull(findText(root, app.getString(R.string.ff)));
        draw(pattern, 0, 3, 6, 7);
        assertFalse(set.isFinishing());
        draw(pattern, 0, 3, 6, 7);
        assertTrue(set.isFinishing());
        assertEquals("0367", PreferenceStore.getInstance().getStringWithPrefix("pattern"));
    }

    /**
     * The reset question (as the overlay's "forgot" opens it) needs the stored answer and the
     * stored question: a blank answer, a wrong answer or another question keep it open.
     */
    @Test
    public void securityQuestionNeedsTheStoredAnswerAndQuestion() throws Exception {
        storePinAndAnswer("1234", "blue");
        PreferenceStore.getInstance().setSecurityQuestionId(1);
        com.rennoren.cleaner.security.booster.boost.ActivityRouter.start(app, 270374, -1);
        AppLockSecurityQuestionActivity ask = Robolectric.buildActivity(AppLockSecurityQuestionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View confirm = ask.findViewById(R.id.f6);
        confirm.performClick();
        assertFalse(ask.isFinishing());
        answer(ask, "blue");
        clickAgain(confirm);
        assertEquals(app.getString(R.string.bo), toastText());
        ask.findViewById(R.id.a16).performClick();
        idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.a3k).performClick();
        answer(ask, "red");
        confirm.performClick();
        assertFalse(ask.isFinishing());
        answer(ask, "blue");
        clickAgain(confirm);
        assertTrue(ask.isFinishing());
        ShadowActivity.IntentForResult password = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(AppLockSetPasswordActivity.class.getName(), password.intent.getComponent().getClassName());
    }

    /**
     * The overlay stays for a wrong PIN and goes when another app comes to the front; its
     * "forgot" opens the reset question; with the lock switched off nothing is covered.
     */
    @Test
    public void overlayStaysForWrongPinAndGoesWithItsApp() throws Exception {
        storePinAndAnswer("1234", "blue");
        lockFromList(CHAT);
        moveToFront(CHAT);
        View overlay = waitForOverlay();
        type(overlay, "9999");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, overlays().size());
        overlay.findViewById(R.id.lv).performClick();
        idle();
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), app.getString(R.string.fw));
        Intent reset = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLockSecurityQuestionActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("EXTRA_IS_RESET", false));

        moveToFront(BANK);
        waitFor(() -> overlays().isEmpty());
        PreferenceStore.getInstance().setAppLockEnabled(false);
        moveToFront(CHAT);
        waitFor(() -> CHAT.equals(lastForegroundPackage()));
        idle();
        assertTrue(overlays().isEmpty());
    }

    static Object clearStatic(Class<?> type, String name) throws Exception {
        Field f = field(type, name);
        Object old = f.get(null);
        f.set(null, null);
        return old;
    }

    static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private void storePinAndAnswer(String pin, String answer) {
        PreferenceStore.getInstance().setLockType("pin");
        PreferenceStore.getInstance().setStringWithPrefix("pin", pin);
        PreferenceStore.getInstance().setSecurityAnswer(answer);
    }

    /** Locks the app with a tap in the list and leaves the list, which refreshes the detector. */
    private void lockFromList(String pkg) throws Exception {
        ActivityController<AppLockLockedListActivity> controller =
                Robolectric.buildActivity(AppLockLockedListActivity.class).setup();
        RecyclerView other = controller.get().findViewById(R.id.wp);
        waitFor(() -> other.getAdapter() != null && other.getAdapter().getItemCount() == 2);
        layout(controller.get().getWindow().getDecorView());
        clickRowOf(other, pkg);
        waitFor(() -> AppLockRepository.getAllPackages().contains(pkg));
        controller.pause().stop().destroy();
    }

    private void moveToFront(String pkg) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(pkg).setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    private List<View> overlays() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private View waitForOverlay() throws InterruptedException {
        waitFor(() -> overlays().size() == 1);
        return overlays().get(0);
    }

    private static String lastForegroundPackage() {
        try {
            return (String) field(ForegroundAppDetector.class, "lastForegroundPackage").get(ForegroundAppDetector.getInstance());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the same view again past the app's 500 ms debounce. */
    static void clickAgain(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        idle();
    }

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.a3u)).getText().toString();
    }

    static void draw(AppLockPatternView view, int... cells) {
        float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, size * (cell % 3 + 0.5f), size * (cell / 3 + 0.5f), 0));
        }
        idle();
    }

    private void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Background work of the app needs real time: polls for a few seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        idle();
    }

    /** Taps the row that shows the app's label. */
    static void clickRowOf(RecyclerView list, String pkg) {
        String label = pkg.substring(pkg.lastIndexOf('.') + 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), label) != null) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row for " + pkg);
    }

    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(View panel, String pin) {
        int[] keys = {R.id.numlock_b0, R.id.numlock_b1, R.id.numlock_b2, R.id.numlock_b3, R.id.numlock_b4,
                R.id.numlock_b5, R.id.numlock_b6, R.id.numlock_b7, R.id.numlock_b8, R.id.numlock_b9};
        for (char c : pin.toCharArray()) {
            panel.findViewById(keys[c - '0']).performClick();
            idle();
        }
    }

    static void answer(Activity ask, String text) {
        TextInputEditText edit = (TextInputEditText) findType(ask.getWindow().getDecorView(), TextInputEditText.class);
        edit.setText(text);
        idle();
    }

    static View findType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
