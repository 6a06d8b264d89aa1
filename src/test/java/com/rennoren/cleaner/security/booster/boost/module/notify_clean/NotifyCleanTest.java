package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.receiver.ScreenChain;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyRecord;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;
import com.rennoren.cleaner.security.booster.boost.service.NotifyListenerService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotifyCleanTest extends AppTestBase {

    private static final String CHAT = "com.example.chat";
    private static final String GAME = "com.example.game";

    @Before
    public void freshProcess() throws Exception {
        freshPreferences();
        ScreenChain.freshProcess();
    }

    @Test
    public void guideAsksForAccessAndOnceGrantedTurnsOnAndOpensTheSettings() {
        Application app = startApp();
        ActivityController<NotifyCleanGuideActivity> guide = Robolectric.buildActivity(NotifyCleanGuideActivity.class).setup();
        guide.get().findViewById(R.id.a30).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(View.VISIBLE, tip.findViewById(R.id.gx).getVisibility());

        grantListenerAccess(app);
        guide.pause().resume();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertTrue(PreferenceStore.getInstance().isNotifyCleanEnabled());
        assertEquals(-12138, NotifyCleanHelper.getAllSortedBySendTime().get(0).getNotifyId());
        assertEquals("1 notifications collected", collectMessage(app));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyCleanSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.get().isFinishing());

        // Back from the settings the guide opened goes on to the list.
        NotifyCleanSettingActivity settings = Robolectric.buildActivity(NotifyCleanSettingActivity.class, next).setup().get();
        settings.onBackPressed();
        assertEquals(NotifyCleanListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsSelectAnAppAndSwitchTheFeatureOff() {
        Application app = startApp();
        installApp(app, CHAT);
        PreferenceStore.getInstance().setNotifyCleanEnabled(true);
        NotifyCleanSettingActivity settings = Robolectric.buildActivity(NotifyCleanSettingActivity.class).setup().get();
        RecyclerView others = settings.findViewById(R.id.wp);
        waitUntil(() -> others.getAdapter() != null && others.getAdapter().getItemCount() == 1);
        layout(others);

        others.getChildAt(0).performClick();
        waitUntil(() -> NotifyCleanHelper.getSelectedPackageNames().contains(CHAT));

        View enable = settings.findViewById(R.id.wx);
        enable.setPressed(true);
        enable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceStore.getInstance().isNotifyCleanEnabled());
    }

    @Test
    public void collectsNotificationsOfSelectedAppsOnly() {
        Application app = startApp();
        selectAndEnable(CHAT);
        NotifyListenerService service = Robolectric.buildService(NotifyListenerService.class).create().get();

        StatusBarNotification chat = post(service, CHAT, 7, "Ann", "See you at six");
        StatusBarNotification game = post(service, GAME, 8, "Energy full", "Play now");
        service.onNotificationPosted(chat);
        service.onNotificationPosted(game);
        waitUntil(() -> collectMessage(app) != null);

        assertEquals("1 notifications collected", collectMessage(app));
        List<String> active = new ArrayList<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            active.add(sbn.getPackageName());
        }
        assertEquals(List.of(GAME), active);
        List<NotifyCleanItem> stored = NotifyCleanHelper.getAllSortedBySendTime();
        assertEquals(1, stored.size());
        assertEquals(7, stored.get(0).getNotifyId());
        assertEquals("Ann", stored.get(0).getTitle());
        assertEquals("See you at six", stored.get(0).getText());
    }

    @Test
    public void aRepostReplacesItsItemOngoingOnesStayAndSwitchingOffClearsAll() {
        Application app = startApp();
        selectAndEnable(CHAT);
        NotifyListenerService service = Robolectric.buildService(NotifyListenerService.class).create().get();
        StatusBarNotification call = post(service, CHAT, 5, "Call", "In progress");
        call.getNotification().flags |= Notification.FLAG_ONGOING_EVENT;
        service.onNotificationPosted(call);
        service.onNotificationPosted(post(service, CHAT, 7, "Ann", "See you at six"));
        waitUntil(() -> NotifyCleanHelper.getAllSortedBySendTime().size() == 1);
        service.onNotificationPosted(post(service, CHAT, 7, "Ann", "Running late"));
        // The row is stored on a pool thread before the collect notification is posted on the main one.
        waitUntil(() -> "Running late".equals(NotifyCleanHelper.getAllSortedBySendTime().get(0).getText())
                && collectMessage(app) != null);
        assertEquals(1, NotifyCleanHelper.getAllSortedBySendTime().size());
        assertEquals("1 notifications collected", collectMessage(app));
        assertEquals(5, service.getActiveNotifications()[0].getId());

        View enable = Robolectric.buildActivity(NotifyCleanSettingActivity.class).setup().get().findViewById(R.id.wx);
        enable.setPressed(true);
        enable.performClick();
        waitUntil(() -> NotifyCleanHelper.getAllSortedBySendTime().isEmpty());
        assertNull(collectMessage(app));
        assertTrue(service.getNotifications().getValue().isEmpty());
        service.onNotificationPosted(post(service, CHAT, 8, "Bob", "Hi"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, service.getActiveNotifications().length);
    }

    @Test
    public void listOpensATappedNotificationAndCleanAllOpensTheResult() {
        Application app = startApp();
        grantListenerAccess(app);
        selectAndEnable(CHAT);
        NotifyListenerService service = Robolectric.buildService(NotifyListenerService.class).create().get();
        post(service, CHAT, 7, "Ann", "See you at six");
        post(service, CHAT, 9, "Bob", "Call me");
        IBinder binder = service.onBind(new Intent(app, NotifyListenerService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NotifyListenerService.class), binder);
        List<Intent> opened = new ArrayList<>();
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                opened.add(intent);
            }
        }, new IntentFilter("chat.OPEN"));

        NotifyCleanListActivity list = Robolectric.buildActivity(NotifyCleanListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.wu);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        View bob = rows.getChildAt(0);
        if (!"Bob".equals(title(bob))) {
            bob = rows.getChildAt(1);
        }
        assertEquals("Bob", title(bob));

        bob.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, opened.get(0).getIntExtra("id", 0));
        assertEquals(1, rows.getAdapter().getItemCount());

        list.findViewById(R.id.f8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1003, result.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        waitUntil(() -> NotifyCleanHelper.getAllSortedBySendTime().isEmpty());
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3));
    }

    /** What the system writes when the user grants notification access to the listener. */
    private static void grantListenerAccess(Application app) {
        Settings.Secure.putString(app.getContentResolver(), TertiaryKeys.ENABLED_SERVICES_SETTING,
                new ComponentName(app, NotifyListenerService.class).flattenToString());
    }

    /** The feature switched on and one app chosen, as the settings screen stores them. */
    private static void selectAndEnable(String packageName) {
        PreferenceStore.getInstance().setNotifyCleanEnabled(true);
        NotifyRecord record = new NotifyRecord();
        record.setPackageName(packageName);
        record.setLabel(packageName);
        NotifyCleanHelper.deleteSelectedItem(record);
        waitUntil(() -> NotifyCleanHelper.getSelectedPackageNames().contains(packageName));
    }

    private static void installApp(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName component = new ComponentName(packageName, activity.name);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static StatusBarNotification post(NotifyListenerService service, String packageName, int id,
                                              String title, String text) {
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        PendingIntent open = PendingIntent.getBroadcast(app, id, new Intent("chat.OPEN").putExtra("id", id),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(app, "chat")
                .setSmallIcon(R.drawable.kt)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(open)
                .build();
        ShadowNotificationListenerService listener = Shadow.extract(service);
        String key = listener.addActiveNotification(packageName, id, notification);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                return sbn;
            }
        }
        throw new AssertionError(key);
    }

    /** The message of the collect notification (id 3), or null when none is posted. */
    private static String collectMessage(Application app) {
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        if (notification == null) {
            return null;
        }
        View view = notification.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.a2y)).getText().toString();
    }

    /** The bold first line of a list row. */
    private static String title(View row) {
        return ((TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(1)).getChildAt(0)).getText().toString();
    }

    private static void layout(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
    }

    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
