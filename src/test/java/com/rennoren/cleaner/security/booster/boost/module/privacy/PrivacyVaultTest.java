package com.rennoren.cleaner.security.booster.boost.module.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;

import dap.phone.junk.clean.booster.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The privacy vault, on external storage that holds photos and videos with their
 * MediaStore rows, as a device would.
 */
public class PrivacyVaultTest extends AppTestBase {
    private Application app;
    private File root;

    /** MediaStore as the device keeps it: one row per file, by kind (images, video). */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, mime_type TEXT, date_modified INTEGER)");
            return true;
        }

        private static String where(String selection) {
            return selection == null ? "kind = ?" : "kind = ? AND (" + selection + ")";
        }

        private static String[] args(Uri uri, String[] args) {
            List<String> all = new ArrayList<>(Collections.singletonList(uri.getPathSegments().get(1)));
            if (args != null) {
                all.addAll(Arrays.asList(args));
            }
            return all.toArray(new String[0]);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("files", projection, where(selection), args(uri, selectionArgs), null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            values.put("kind", uri.getPathSegments().get(1));
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete("files", where(selection), args(uri, selectionArgs));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update("files", values, where(selection), args(uri, selectionArgs));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void storageWithMedia() {
        app = startApp();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        root = Environment.getExternalStorageDirectory();
        ShadowEnvironment.addExternalDir(root.getAbsolutePath());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** From the home card and the photo tab's add button, the photos of the chosen folder go into the vault. */
    @Test
    public void hidePhotosOfTheChosenFolder() throws Exception {
        File a = media("DCIM/Camera/a.jpg");
        File b = media("DCIM/Camera/b.jpg");
        File other = media("Pictures/other.png");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        clickText(home.getWindow().getDecorView(), app.getString(R.string.qe));
        Intent galleryIntent = shadowOf(home).getNextStartedActivity();
        ActivityController<PrivacyGalleryActivity> gallery = Robolectric.buildActivity(PrivacyGalleryActivity.class, galleryIntent).setup();
        PrivacyPhotoFragment photos = fragment(gallery.get(), PrivacyPhotoFragment.class);
        photos.getView().findViewById(R.id.uc).performClick();

        PrivacySelectFileActivity picker = Robolectric.buildActivity(PrivacySelectFileActivity.class,
                shadowOf(gallery.get()).getNextStartedActivity()).setup().get();
        picker.findViewById(R.id.j1).performClick();
        RecyclerView folders = picker.findViewById(R.id.j0);
        layout(folders);
        clickText(folders, "Camera");
        picker.findViewById(R.id.k4).performClick();
        picker.findViewById(R.id.k5).performClick();
        waitFor(picker::isFinishing);

        assertFalse(a.exists() || b.exists());
        assertTrue(new File(root, ".ncPrivacy/photo" + a.getAbsolutePath()).exists());
        assertTrue(new File(root, ".ncPrivacy/photo" + b.getAbsolutePath()).exists());
        assertTrue(other.exists());
        assertEquals(Collections.singletonList(other.getAbsolutePath()), rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        gallery.pause().resume();
        waitFor(() -> grid(photos).getAdapter().getItemCount() == 2);
    }

    /** A ticked photo goes back to its folder and MediaStore; the other stays in the vault. */
    @Test
    public void unhideTickedPhoto() throws Exception {
        hide(media("DCIM/a.jpg"), media("DCIM/b.jpg"));
        PrivacyGalleryActivity gallery = openGallery().get();
        PrivacyPhotoFragment photos = fragment(gallery, PrivacyPhotoFragment.class);
        waitFor(() -> grid(photos).getAdapter().getItemCount() == 2);
        File ticked = new File(tick(gallery, photos));
        photos.getView().findViewById(R.id.privacy_unhide_btn).performClick();
        confirm(gallery);
        assertEquals(1, grid(photos).getAdapter().getItemCount());

        File original = new File(ticked.getAbsolutePath().substring(new File(root, ".ncPrivacy/photo").getAbsolutePath().length()));
        assertTrue(original.exists());
        assertFalse(ticked.exists());
        assertEquals(Collections.singletonList(original.getAbsolutePath()), rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(1, PrivacyFileManager.getInstance().getHiddenFiles(false).size());
    }

    /** A ticked photo and a ticked video are deleted from disk and from the vault, after a recreate. */
    @Test
    public void deleteTickedPhotoAndVideo() throws Exception {
        File photo = media("DCIM/a.jpg");
        File video = media("Movies/v.mp4");
        hide(photo, video);
        // The screen is recreated first, as on a rotation: it works on the fragments the pager shows.
        ActivityController<PrivacyGalleryActivity> controller = openGallery();
        controller.recreate();
        PrivacyGalleryActivity gallery = controller.get();
        PrivacyPhotoFragment photos = fragment(gallery, PrivacyPhotoFragment.class);
        PrivacyVideoFragment videos = fragment(gallery, PrivacyVideoFragment.class);
        waitFor(() -> grid(photos).getAdapter().getItemCount() == 1 && grid(videos).getAdapter().getItemCount() == 1);
        tick(gallery, photos);
        photos.getView().findViewById(R.id.privacy_delete_btn).performClick();
        confirm(gallery);
        assertEquals(0, grid(photos).getAdapter().getItemCount());
        tick(gallery, videos);
        videos.getView().findViewById(R.id.privacy_delete_btn).performClick();
        confirm(gallery);
        assertEquals(0, grid(videos).getAdapter().getItemCount());

        assertFalse(new File(root, ".ncPrivacy/photo" + photo.getAbsolutePath()).exists());
        assertFalse(new File(video.getAbsolutePath() + ".ncv").exists());
        assertFalse(new File(root, ".ncPrivacy/video" + video.getAbsolutePath()).exists());
        assertFalse(photo.exists() || video.exists());
        assertTrue(PrivacyFileManager.getInstance().getHiddenFiles(false).isEmpty());
        assertTrue(PrivacyFileManager.getInstance().getHiddenFiles(true).isEmpty());
    }

    /**
     * A video hidden from the video tab (renamed .ncv, with a marker) opens through the
     * FileProvider as video/*; a photo shows in the preview, which can unhide it.
     */
    @Test
    public void openVideoAndPreviewPhoto() throws Exception {
        File video = media("Movies/v.mp4");
        File photo = media("DCIM/a.jpg");
        hide(photo);
        ActivityController<PrivacyGalleryActivity> controller = openGallery();
        PrivacyGalleryActivity gallery = controller.get();
        PrivacyVideoFragment videos = fragment(gallery, PrivacyVideoFragment.class);
        videos.getView().findViewById(R.id.uc).performClick();
        PrivacySelectFileActivity picker = Robolectric.buildActivity(PrivacySelectFileActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        RecyclerView files = picker.findViewById(R.id.k6);
        layout(files);
        files.getChildAt(0).performClick();
        picker.findViewById(R.id.k5).performClick();
        waitFor(picker::isFinishing);
        assertTrue(new File(video.getAbsolutePath() + ".ncv").exists());
        assertTrue(new File(root, ".ncPrivacy/video" + video.getAbsolutePath()).exists());
        assertTrue(rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).isEmpty());

        controller.pause().resume();
        waitFor(() -> grid(videos).getAdapter().getItemCount() == 1);
        layout(grid(videos));
        grid(videos).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.ut).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.uw).getVisibility());
        gallery.findViewById(R.id.uu).performClick();
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("content://dap.phone.junk.clean.booster/external" + video.getAbsolutePath().substring(root.getAbsolutePath().length()) + ".ncv",
                view.getData().toString());

        PrivacyPhotoFragment photos = fragment(gallery, PrivacyPhotoFragment.class);
        layout(grid(photos));
        grid(photos).getChildAt(0).performClick();
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.uw).getVisibility());
        gallery.findViewById(R.id.uu).performClick();
        assertNull(shadowOf(gallery).getNextStartedActivity());
        gallery.findViewById(R.id.ut).findViewById(R.id.privacy_unhide_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.uj).performClick();
        assertTrue(photo.exists());
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.ut).getVisibility());
    }

    /** Without all-files access the gallery shows the permission dialog, and closing it leaves the vault. */
    @Test
    public void galleryAsksForAllFilesAccess() throws Exception {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ERRORED);
        PrivacyGalleryActivity gallery = openGallery().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TipRequestPermissionDialog && dialog.isShowing());
        dialog.findViewById(R.id.nq).performClick();
        idle();
        assertTrue(gallery.isFinishing());
    }

    /** Hides the files as the picker does, through the app's file manager. */
    private static void hide(File... files) {
        List<PrivacyFile> list = new ArrayList<>();
        for (File f : files) {
            list.add(new PrivacyFile(f.getAbsolutePath(), f.getName().endsWith(".mp4")));
        }
        PrivacyFileManager.getInstance().hideFiles(list);
    }

    /** The gallery as ActivityRouter opens it from the home card. */
    private ActivityController<PrivacyGalleryActivity> openGallery() {
        return Robolectric.buildActivity(PrivacyGalleryActivity.class, new Intent(app, PrivacyGalleryActivity.class)).setup();
    }

    /** Turns on select mode (ul) and ticks the first cell of the fragment's grid; returns its path. */
    private static String tick(PrivacyGalleryActivity gallery, Fragment fragment) {
        gallery.findViewById(R.id.ul).performClick();
        idle();
        RecyclerView grid = grid(fragment);
        layout(grid);
        grid.getChildAt(0).performClick();
        idle();
        return ((PrivacyRecyApt<?, PrivacyFile>) grid.getAdapter()).getDataSet().get(0).path;
    }

    /** Confirms the open delete or unhide dialog and waits for the batch, which ends select mode. */
    private void confirm(PrivacyGalleryActivity gallery) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.uj).performClick();
        TextView select = gallery.findViewById(R.id.ul);
        waitFor(() -> app.getString(R.string.q6).contentEquals(select.getText()));
    }

    static <T extends Fragment> T fragment(PrivacyGalleryActivity gallery, Class<T> type) {
        for (Fragment f : gallery.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView grid(Fragment fragment) {
        return fragment.getView().findViewById(R.id.ij);
    }

    /** A file on external storage with its MediaStore row. */
    private File media(String path) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(path.getBytes());
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        boolean video = path.endsWith(".mp4");
        app.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private List<String> rows(Uri uri) {
        List<String> paths = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        return paths;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The vault works on its own threads: polls for a few seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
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
}
