package com.rennoren.cleaner.security.booster.boost.manager;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.event.RefreshNotificationBarEvent;
import com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity;
import com.rennoren.cleaner.security.booster.boost.receiver.NotificationReceiverActivity;
import com.rennoren.cleaner.security.booster.boost.receiver.ScreenChain;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BoostStatusManagerTest extends AppTestBase {

    /** The junk-permission reminder: item 1001, posted under 1001 + 2. */
    private static final int REMINDER_ID = 1003;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void freshProcess() throws Exception {
        freshPreferences();
        ScreenChain.freshProcess();
    }

    /** The pass records the reminder's time right after posting it: wait for that too. */
    private static boolean reminderRecorded() {
        return PreferenceStore.getInstance().getLastReminderTime() > 0;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void reminderIsPostedWhenItsConditionHoldsAndItsTapOpensItsPage() throws Exception {
        ScreenChain.setLocalHour(12);
        Application app = startApp();
        ScreenChain.serverConfig("{\"PLACEMENT_CONFIGS\":{\"\":{\"\":1}}}");
        ScreenChain.ageApp(app, 61_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ScreenChain.waitUntil(() -> notification(app, REMINDER_ID) != null && reminderRecorded());

        Notification reminder = notification(app, REMINDER_ID);
        assertEquals(ExtraKeys.HIGH_CHANNEL_ID, reminder.getChannelId());
        // Every field of the item's config has the same hidden key, so its one value is the text.
        TextView message = reminder.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.a2w);
        assertEquals("1", message.getText().toString());

        reminder.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationReceiverActivity.class.getName(), tap.getComponent().getClassName());
        Intent feature = ScreenChain.follow(tap, JunkCleanerActivity.class);
        assertEquals(JunkCleanerActivity.class.getName(), feature.getComponent().getClassName());
        assertNull(notification(app, REMINDER_ID));
    }

    @Test
    public void remindersKeepToTheirHoursAndInterval() throws Exception {
        ScreenChain.setLocalHour(23);
        Application app = startApp();
        ScreenChain.serverConfig("{\"PLACEMENT_CONFIGS\":{\"\":{\"\":1}}}");
        ScreenChain.ageApp(app, 61_000L);
        AtomicInteger passes = countPasses();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNoReminderAfterPass(app, passes);

        ScreenChain.setLocalHour(12);
        BoostStatusManager.getInstance().initialize();
        ScreenChain.waitUntil(() -> notification(app, REMINDER_ID) != null && reminderRecorded());

        // Within the interval (60 minutes by default) since the last one, no other is posted.
        cancel(app, REMINDER_ID);
        BoostStatusManager.getInstance().initialize();
        assertNoReminderAfterPass(app, passes);
    }

    @Test
    public void workerIsScheduledAtStartAndItsRunPostsTheReminder() throws Exception {
        ScreenChain.setLocalHour(12);
        Application app = startApp();
        ScreenChain.serverConfig("{\"PLACEMENT_CONFIGS\":{\"\":{\"\":1}}}");
        AtomicInteger passes = countPasses();
        // The start-up pass comes within a minute of the start: no reminder yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNoReminderAfterPass(app, passes);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RefreshStatusWorker").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // When the work comes due (15 minutes later), WorkManager creates the worker from the enqueued
        // class and starts it; the run refreshes the status and reminds.
        ScreenChain.ageApp(app, 15 * 60_000L);
        WorkInfo info = work.get(0);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(info.getId(), Data.EMPTY, info.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, info.getTags().iterator().next(), parameters);
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(5, TimeUnit.SECONDS));
        executor.shutdown();
        ScreenChain.waitUntil(() -> notification(app, REMINDER_ID) != null && reminderRecorded());
    }

    /** Counts the status events each reminder pass posts (off the main thread) before it picks a reminder. */
    public static class PassCounter {
        final AtomicInteger passes = new AtomicInteger();

        @Subscribe
        public void onStatus(RefreshNotificationBarEvent event) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                passes.incrementAndGet();
            }
        }
    }

    private static AtomicInteger countPasses() {
        PassCounter counter = new PassCounter();
        EventBus.getDefault().register(counter);
        return counter.passes;
    }

    private static void assertNoReminderAfterPass(Application app, AtomicInteger passes) throws Exception {
        int before = passes.get();
        ScreenChain.waitUntil(() -> passes.get() > before);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notification(app, REMINDER_ID));
    }

    private static Notification notification(Application app, int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static void cancel(Application app, int id) {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
