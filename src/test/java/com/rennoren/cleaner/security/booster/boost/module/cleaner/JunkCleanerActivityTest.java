package com.rennoren.cleaner.security.booster.boost.module.cleaner;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.event.RefreshNotificationBarEvent;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;
import com.rennoren.cleaner.security.booster.boost.settings.TreeNode;
import com.rennoren.cleaner.security.booster.boost.tools.FileSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The junk cleaner screen, opened as the splash scan button opens it: it scans the storage the
 * test fills, lists the junk in its groups, and cleans the ticked rows.
 */
public class JunkCleanerActivityTest extends AppTestBase {

    public static class RefreshCounter {
        int count;

        @Subscribe
        public void onRefresh(RefreshNotificationBarEvent event) {
            count++;
        }
    }

    @Test
    public void scansListsAndCleansTheTickedJunk() throws Exception {
        Application app = startApp();
        File root = Environment.getExternalStorageDirectory();
        File apk = write(new File(root, "Download/game.apk"), 3000);
        File thumb = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                ".thumbnails/t1.jpg"), 2000);
        File empty = new File(root, "Old/empty");
        assertTrue(empty.mkdirs());
        File music = new File(root, "Music/empty");
        assertTrue(music.mkdirs());
        File log = write(new File(root, "logs/app.log"), 700);
        File temp = write(new File(root, "work/data.tmp"), 500);
        File keep = write(new File(root, "Documents/notes.txt"), 900);

        JunkCleanerActivity activity = open(app);
        JunkCleanerVM vm = new ViewModelProvider(activity).get(JunkCleanerVM.class);
        waitUntil(() -> Boolean.TRUE.equals(vm.getScanFinishedLiveData().getValue()), 15000);

        List<TreeNode> groups = vm.getGroups();
        assertEquals(4, groups.size());
        assertEquals(1, groups.get(1).getChildren().size());
        assertEquals(apk.length(), groups.get(1).getChildren().get(0).getItems().getValue().size);
        assertEquals(4, groups.get(3).getChildren().size());
        long other = 0;
        for (TreeNode child : groups.get(3).getChildren()) {
            other += child.getItems().getValue().size;
        }
        assertEquals(thumb.length() + log.length() + temp.length(), other);

        // Expand the APK group and untick its row: the APK stays.
        RecyclerView list = activity.findViewById(R.id.ws);
        clickRow(list, 1);
        clickRow(list, 2);
        assertFalse(groups.get(1).getChildren().get(0).getItems().getSelected());

        // The last group's check icon unticks its rows and takes their size off the clean button;
        // a second tap ticks them back.
        TextView clean = activity.findViewById(R.id.a2m);
        long ticked = vm.getSelectedSize();
        String cleanAll = clean.getText().toString();
        clickGroupIcon(list, groups.get(3));
        for (TreeNode child : groups.get(3).getChildren()) {
            assertFalse(child.getItems().getSelected());
        }
        assertEquals(ticked - other, vm.getSelectedSize());
        assertEquals(app.getString(R.string.d7, FileSizeUtils.formatSizeFull(ticked - other)), clean.getText().toString());
        // The click guard drops a second tap on the same view within half a second (wall clock).
        Thread.sleep(510);
        clickGroupIcon(list, groups.get(3));
        for (TreeNode child : groups.get(3).getChildren()) {
            assertTrue(child.getItems().getSelected());
        }
        assertEquals(cleanAll, clean.getText().toString());

        RefreshCounter refreshes = new RefreshCounter();
        EventBus.getDefault().register(refreshes);
        try {
            activity.findViewById(R.id.a2m).performClick();
            waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1000, result.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        assertEquals(other, result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1));
        assertTrue(refreshes.count > 0);
        assertTrue(activity.isFinishing());
        assertFalse(thumb.getParentFile().exists());
        assertFalse(empty.exists());
        assertFalse(log.exists());
        assertFalse(temp.exists());
        assertTrue(apk.exists());
        assertTrue(keep.exists());
        assertTrue(music.exists());
    }

    @Test
    public void withNoJunkLeavesForTheResultWithZero() throws Exception {
        Application app = startApp();
        write(new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt"), 900);

        JunkCleanerActivity activity = open(app);
        JunkCleanerVM vm = new ViewModelProvider(activity).get(JunkCleanerVM.class);
        waitUntil(() -> Boolean.TRUE.equals(vm.getScanFinishedLiveData().getValue()), 15000);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1000, result.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        assertEquals(0, result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withinAnHourOfAFullCleanOnlyTheSystemCacheScanRuns() throws Exception {
        Application app = startApp();
        File log = write(new File(Environment.getExternalStorageDirectory(), "logs/app.log"), 700);
        JunkCleanerActivity first = open(app, false);
        JunkCleanerVM vm = new ViewModelProvider(first).get(JunkCleanerVM.class);
        waitUntil(() -> Boolean.TRUE.equals(vm.getScanFinishedLiveData().getValue()), 15000);
        first.findViewById(R.id.a2m).performClick();
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null, 15000);
        assertFalse(log.exists());

        // Nothing left: the next open goes straight to the result page, without a scan.
        JunkCleanerActivity again = open(app, false);
        Intent result = shadowOf(again).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1000, result.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        assertTrue(again.isFinishing());
        assertFalse(new ViewModelProvider(again).get(JunkCleanerVM.class).getCleaningLiveData().getValue());

        // The system cache scan of the splash screen's other flow still scans.
        JunkCleanerVM alternate = new ViewModelProvider(open(app, true)).get(JunkCleanerVM.class);
        waitUntil(alternate::isScanned, 15000);
    }

    @Test
    public void withoutAllFilesAccessTheScanWaitsForIt() throws Exception {
        Application app = startApp();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        // As on a device: all-files access follows its permission until the user changes it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openPage1(host);
        ActivityController<JunkCleanerActivity> controller =
                Robolectric.buildActivity(JunkCleanerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        JunkCleanerVM vm = new ViewModelProvider(controller.get()).get(JunkCleanerVM.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TipRequestPermissionDialog && dialog.isShowing());
        assertFalse(vm.getCleaningLiveData().getValue());

        // Back from the settings screen with access granted.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(dialog.isShowing());
        assertTrue(vm.getCleaningLiveData().getValue());
    }

    private JunkCleanerActivity open(Application app) {
        return open(app, false);
    }

    private JunkCleanerActivity open(Application app, boolean systemCache) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        while (shadowOf(host).getNextStartedActivity() != null) {
            // Drops the screens started before.
        }
        if (systemCache) {
            ActivityRouter.openAlternateScan(host, true);
        } else {
            ActivityRouter.openDefaultScan(host, true);
        }
        Intent intent = shadowOf(host).getNextStartedActivity();
        JunkCleanerActivity activity = Robolectric.buildActivity(JunkCleanerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    private static void clickRow(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void clickGroupIcon(RecyclerView list, TreeNode group) {
        layout(list);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder instanceof JunkCleanerActivity.TitleViewHolder
                    && ((JunkCleanerActivity.TitleViewHolder) holder).binding.getItem() == group) {
                ((JunkCleanerActivity.TitleViewHolder) holder).binding.statusIcon.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                return;
            }
        }
        throw new AssertionError("no title row for " + group.getTitle());
    }

    static void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
