package com.rennoren.cleaner.security.booster.boost.module.pbs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;
import com.rennoren.cleaner.security.booster.boost.tools.SystemStatusUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PBSActivityTest extends AppTestBase {

    /** Starts the phone boost screen from the intent the home card's router call makes. */
    private PBSActivity openFromHome(Bundle extras) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openPage2(home);
        Intent intent = shadowOf(home).getNextStartedActivity().putExtras(extras);
        return Robolectric.buildActivity(PBSActivity.class, intent).setup().get();
    }

    private static Intent nextResult(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1001, next.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        }
        return next;
    }

    @Test
    public void boostRunsItsAnimationsThenOpensTheResultWithTheScore() throws Exception {
        // Frames only when the test moves the clock: the loading phase animates without end.
        ShadowChoreographer.setPaused(true);
        freshPreferences();
        Application app = startApp();
        for (String name : new String[]{"com.example.pbs.one", "com.example.pbs.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        PBSActivity pbs = openFromHome(new Bundle());
        // Slide 4-5 s, loading 5-6 s, finish animation 1 s, frame by frame; nothing opens before.
        for (int t = 0; t < 10000; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertNull(nextResult(pbs));
        // The score is computed on a worker thread and posted back.
        Intent result = null;
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            result = nextResult(pbs);
        }
        assertNotNull(result);
        long score = result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1);
        // Two user apps count 2, plus the bonus kept for two days.
        assertEquals(2 + PreferenceStore.getInstance().getScoreBonus(), score);
        assertTrue(pbs.isFinishing());
        assertTrue(PBSVM.isRecentlyBoosted());
        // 3 GB of 4 GB used (75%) is saved lowered to 90-95% of it, and home shows that figure.
        int saved = SystemStatusUtils.getCachedMemoryPercent();
        assertTrue(String.valueOf(saved), saved >= 67 && saved <= 71);
    }

    @Test
    public void secondStartWithinThirtyMinutesGoesStraightToTheResultWithZero() throws Exception {
        freshPreferences();
        startApp();
        PreferenceStore.getInstance().saveBoostTime();
        Bundle fromNotification = new Bundle();
        fromNotification.putBoolean(ExtraKeys.keyFromNotification, true);
        PBSActivity pbs = openFromHome(fromNotification);
        Intent result = nextResult(pbs);
        assertNotNull(result);
        assertEquals(0, result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1));
        // The flag of a start from the notification is read from the intent and handed on.
        assertTrue(result.getBooleanExtra(ExtraKeys.EXTRA_FROM_SHORTCUT, false));
        assertTrue(pbs.isFinishing());
    }
}
