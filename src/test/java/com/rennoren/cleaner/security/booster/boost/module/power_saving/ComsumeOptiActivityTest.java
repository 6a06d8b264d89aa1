package com.rennoren.cleaner.security.booster.boost.module.power_saving;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.event.HomePressedEvent;
import com.rennoren.cleaner.security.booster.boost.event.ScreenOffEvent;
import com.rennoren.cleaner.security.booster.boost.manager.BoostAppScanner;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;
import com.rennoren.cleaner.security.booster.boost.settings.ItemLists;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComsumeOptiActivityTest extends AppTestBase {

    private static void install(Application app, String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = "Label of " + packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Starts the app with the user apps and one system app installed. */
    private void installApps(List<String> userApps) throws Exception {
        ShadowChoreographer.setPaused(true);
        freshPreferences();
        Application app = startApp();
        for (String name : userApps) {
            install(app, name, 0);
        }
        install(app, userApps.get(0) + ".system", ApplicationInfo.FLAG_SYSTEM);
    }

    /** Opens the screen as the home card does. */
    private static ActivityController<ComsumeOptiActivity> open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openPage3(home);
        return Robolectric.buildActivity(ComsumeOptiActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** The scan runs on a worker thread; its list shows 6 s after the start. */
    private static void awaitList(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && activity.findViewById(R.id.eb).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.eb).getVisibility());
    }

    /** Runs frame by frame until the result page is opened. */
    private static Intent awaitResult(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002, next.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        return next;
    }

    /** Records are written on greenDAO's thread: the given apps with a record, once there are count. */
    private static List<String> awaitRecords(List<String> apps, int count) throws InterruptedException {
        List<String> saved = new ArrayList<>();
        for (int i = 0; i < 100 && saved.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            saved = new ArrayList<>(apps);
            saved.retainAll(BatterySaveRecords.loadExpiredPackages());
        }
        return saved;
    }

    private static List<String> primaryPackages(ItemLists lists) {
        List<String> names = new ArrayList<>();
        for (SelectableItem item : lists.getPrimaryItems()) {
            names.add(item.getTitle());
        }
        return names;
    }

    private static void collectTexts(View view, int id, List<String> texts) {
        if (view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    @Test
    public void listsTheUserAppsSavesTheTickedOnesAndLaterScansLeaveThemOut() throws Exception {
        List<String> apps = Arrays.asList("com.example.saver.a", "com.example.saver.b", "com.example.saver.c");
        installApps(apps);
        ComsumeOptiActivity saver = open().get();
        awaitList(saver);
        // Only the user apps are listed, all ticked in one group.
        assertEquals("3", ((TextView) saver.findViewById(R.id.a1h)).getText().toString());
        List<String> rows = new ArrayList<>();
        collectTexts(saver.findViewById(R.id.jr), R.id.a1g, rows);
        Collections.sort(rows);
        assertEquals(Arrays.asList("Label of com.example.saver.a", "Label of com.example.saver.b",
                "Label of com.example.saver.c"), rows);
        Button boost = saver.findViewById(R.id.f_);
        assertEquals(saver.getString(R.string.ch) + "(3)", boost.getText().toString());

        boost.performClick();
        Intent result = awaitResult(saver);
        assertEquals(3, result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1));
        assertFalse(ComsumeOptiActivity.isScanDue());

        assertEquals(apps, awaitRecords(apps, 3));
        // While their saved time runs, a new scan leaves them out.
        assertTrue(Collections.disjoint(apps, primaryPackages(BoostAppScanner.getInstance().scan(true))));
    }

    /** Opens the screen again, waits for its list, starts the run and lets the first app go. */
    private static ActivityController<ComsumeOptiActivity> runUntilFirstAppDone() throws Exception {
        ActivityController<ComsumeOptiActivity> controller = open();
        awaitList(controller.get());
        controller.get().findViewById(R.id.f_).performClick();
        // The cover waits 500 ms, the first app goes after 100-199 ms and its row slides out for
        // 300 ms before the next one starts. Frame by frame, so the slide takes its 300 ms.
        for (int t = 0; t < 900; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return controller;
    }

    @Test
    public void homeScreenOffOrBackDuringTheRunSaveAndShowOnlyTheAppsDoneSoFar() throws Exception {
        List<String> apps = Arrays.asList("com.example.partial.a", "com.example.partial.b",
                "com.example.partial.c", "com.example.partial.d");
        installApps(apps);
        Object[] interruptions = {new HomePressedEvent(), new ScreenOffEvent(), R.id.iv_layout_title_back};
        for (int round = 1; round <= interruptions.length; round++) {
            ActivityController<ComsumeOptiActivity> run = runUntilFirstAppDone();
            Object interruption = interruptions[round - 1];
            if (interruption instanceof Integer) {
                // The back button on the cover that spans the screen during the run.
                ViewGroup container = run.get().findViewById(R.id.gp);
                container.getChildAt(container.getChildCount() - 1).findViewById((Integer) interruption).performClick();
            } else {
                EventBus.getDefault().post(interruption);
            }
            Intent result = awaitResult(run.get());
            assertEquals(1, result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1));
            // One more record each round; the next scan lists the apps left.
            assertEquals(round, awaitRecords(apps, round).size());
            run.destroy();
        }
    }

    @Test
    public void withinThirtyMinutesAndNothingFoundItGoesStraightToTheResult() throws Exception {
        ShadowChoreographer.setPaused(true);
        freshPreferences();
        startApp();
        // The phone boost keeps its own clock: it does not hold the battery saver back.
        PreferenceStore.getInstance().saveBoostTime();
        assertTrue(ComsumeOptiActivity.isScanDue());
        PreferenceStore.getInstance().saveLastBoostTime();
        assertFalse(ComsumeOptiActivity.isScanDue());
        assertEquals(0, BoostAppScanner.getInstance().scan(true).getPrimaryCount());

        // Back before the result opens just closes the screen.
        ComsumeOptiActivity left = open().get();
        left.onBackPressed();
        assertTrue(left.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(left).getNextStartedActivity());
        ComsumeOptiActivity saver = open().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent result = shadowOf(saver).getNextStartedActivity();
        assertEquals(1002, result.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        assertEquals(0, result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1));
        assertTrue(saver.isFinishing());
    }
}
