package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityLargeFileBinding;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The large file screen, opened as the home screen opens it, on external storage the test fills
 * with sparse files.
 */
public class LargeFileActivityTest extends AppTestBase {
    private static final long MIB = 1024 * 1024;

    /** The device's MediaStore, as far as the screen uses it: it records the rows deleted. */
    public static class MediaStoreRows extends ContentProvider {
        final List<String> deleted = new ArrayList<>();

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            deleted.add(uri.getPath() + " " + selection + " " + selectionArgs[0]);
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void listsOpensAndDeletesLargeFiles() throws Exception {
        Application app = startApp();
        File root = Environment.getExternalStorageDirectory();
        File small = file(root, "Movies/small.mp4", 10 * MIB - 1);
        File video = file(root, "Movies/clip.mp4", 12 * MIB);
        File bigVideo = file(root, "a/b/c/d/e/film.mkv", 20 * MIB);
        File tooDeep = file(root, "a/b/c/d/e/f/deep.mp4", 30 * MIB);
        File image = file(root, "DCIM/photo.jpg", 11 * MIB);
        File audio = file(root, "Music/song.mp3", 10 * MIB);
        File document = file(root, "Documents/book.pdf", 15 * MIB);
        File other = file(root, "Download/pack.zip", 13 * MIB);

        MediaStoreRows media = Robolectric.buildContentProvider(MediaStoreRows.class).create("media").get();
        LargeFileActivity activity = open(app);
        LargeFileVM vm = new ViewModelProvider(activity).get(LargeFileVM.class);
        assertEquals("[[film.mkv, clip.mp4], [photo.jpg], [song.mp3], [book.pdf], [pack.zip]]", names(vm));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.o_).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.o9).getVisibility());

        // Tapping a file and its open button views it through the app's FileProvider.
        ExpandableListView list = activity.findViewById(R.id.l_file_rcy);
        list.expandGroup(0);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.p1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("content://dap.phone.junk.clean.booster/external/a/b/c/d/e/film.mkv"), view.getData());

        // A file that no installed app opens leaves the screen as it is, as on a device.
        shadowOf(app).checkActivities(true);
        list.expandGroup(4);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(4, 0)), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.p1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Tick the video group and the document, then delete them.
        layout(list);
        rowCheckBox(list, 0).performClick();
        list.expandGroup(3);
        layout(list);
        int documentRow = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0)) - list.getFirstVisiblePosition();
        ((CheckBox) list.getChildAt(documentRow).findViewById(R.id.o8)).performClick();
        long ticked = bigVideo.length() + video.length() + document.length();
        assertEquals(ticked, vm.selectedBytes);
        binding(activity).b.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.uj).performClick();
        idle(100);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1006, result.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        assertEquals(ticked, result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1));
        assertTrue(activity.isFinishing());
        media.deleted.sort(null);
        assertEquals("[/external/file _data=? " + document + ", /external/video/media _data=? " + video
                + ", /external/video/media _data=? " + bigVideo + "]", media.deleted.toString());
        assertFalse(bigVideo.exists());
        assertFalse(video.exists());
        assertFalse(document.exists());
        for (File kept : new File[]{small, tooDeep, image, audio, other}) {
            assertTrue(kept.getPath(), kept.exists());
        }
    }

    @Test
    public void withNothingLargeTheTabsStayEmptyAndDeleteDoesNothing() throws Exception {
        Application app = startApp();
        File small = file(Environment.getExternalStorageDirectory(), "Movies/small.mp4", MIB);

        LargeFileActivity activity = open(app);
        LargeFileVM vm = new ViewModelProvider(activity).get(LargeFileVM.class);
        assertEquals("[[], [], [], [], []]", names(vm));
        ((CheckBox) activity.findViewById(R.id.l_file_select_all_ic).findViewById(R.id.og)).performClick();
        assertEquals(0, vm.selectedBytes);
        binding(activity).b.performClick();
        idle(100);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        assertTrue(small.exists());
    }

    private LargeFileActivity open(Application app) throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openPage8(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LargeFileActivity activity = Robolectric.buildActivity(LargeFileActivity.class, intent).setup().get();
        LargeFileVM vm = new ViewModelProvider(activity).get(LargeFileVM.class);
        long end = System.currentTimeMillis() + 10000;
        while (vm.isLoading.getValue() && System.currentTimeMillis() < end) {
            idle(100);
            Thread.sleep(20);
        }
        assertFalse("still loading", vm.isLoading.getValue());
        // The scan screen stays at least 2600 ms.
        idle(3000);
        return activity;
    }

    private static String names(LargeFileVM vm) {
        List<List<String>> tabs = new ArrayList<>();
        for (LargeTypeBean type : vm.typeBeans) {
            List<String> names = new ArrayList<>();
            for (LargeFileBean bean : type.fileBeanList) {
                names.add(bean.name);
            }
            tabs.add(names);
        }
        return tabs.toString();
    }

    private static View rowCheckBox(ExpandableListView list, int group) {
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)) - list.getFirstVisiblePosition();
        return list.getChildAt(row).findViewById(R.id.og);
    }

    private static void layout(ExpandableListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
    }

    private static ActivityLargeFileBinding binding(Activity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.l_file_rcy));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A sparse file of the given length. */
    private static File file(File root, String path, long length) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }
}
