package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The junk scan engine as the home screen's background scan and the cleaner run it, on external
 * storage the test fills.
 */
public class JunkScanManagerTest extends AppTestBase {

    @Test
    public void backgroundScanGivesTheJunkTotal() throws Exception {
        Application app = startApp();
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Download/game.apk"), 3000);
        write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".thumbnails/t.jpg"), 2000);
        assertTrue(new File(root, "Old/empty").mkdirs());
        write(new File(root, "logs/app.log"), 700);
        write(new File(root, "work/data.tmp"), 500);
        write(new File(root, "Documents/notes.txt"), 900);
        grantStorage(app);

        // What the periodic refresh worker runs.
        BoostStatusManager.getInstance().initialize();
        waitUntil(() -> BoostStatusManager.getInstance().getJunkSize().getValue() == 6200L, 15000);
        assertEquals(6200L, PreferenceStore.getInstance().getJunkSize());
    }

    @Test
    public void scannerRulesDecideWhatIsJunk() throws Exception {
        Application app = startApp();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.kept.app";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.kept.app";
        installed.applicationInfo.name = "Kept";
        shadowOf(app.getPackageManager()).installPackage(installed);
        File root = Environment.getExternalStorageDirectory();
        File leftover = write(new File(root, "Android/data/com.gone.game/files/save.dat"), 400);
        write(new File(root, "Android/data/com.kept.app/files/own.dat"), 300);
        File residual = write(new File(root, "icloudzone/cache.dat"), 600);
        assertTrue(new File(root, "Music/empty").mkdirs());
        assertTrue(new File(root, "a/b/c/d/e/f").mkdirs());
        File empty = new File(root, "a/b/c/d/e2");
        assertTrue(empty.mkdirs());
        File log = write(new File(root, "logs/app.log"), 700);
        write(new File(root, "logs/app.log.txt"), 800);
        File tmp = write(new File(root, "t/x.tmp"), 10);
        File temp = write(new File(root, "t/y.temp"), 20);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".thumbnails").mkdirs());
        grantStorage(app);

        final boolean[] finished = new boolean[1];
        JunkScanManager manager = JunkScanManager.getInstance(app);
        manager.doStartScan(29, new BoostStatusManager.NoOpJunkCallback() {
            @Override
            public void onScanFinished(int scanId) {
                finished[0] = true;
            }
        });
        waitUntil(() -> finished[0], 15000);

        // The folder of an uninstalled package is cache junk, that of an installed one is not.
        List<SortedNode<JunkInfo>> cache = manager.getGroupItems(2);
        assertEquals(1, cache.size());
        assertEquals(new File(root, "Android/data/com.gone.game").getPath(), cache.get(0).getValue().path);
        assertEquals(leftover.length(), cache.get(0).getValue().size);

        // A folder that a built-in rule names is a leftover.
        List<SortedNode<JunkInfo>> leftovers = manager.getGroupItems(3);
        assertEquals(1, leftovers.size());
        assertEquals(residual.getParent(), leftovers.get(0).getValue().path);
        assertEquals(residual.length(), leftovers.get(0).getValue().size);

        // Empty folders outside the public folders and at most five levels down; .log, .tmp and
        // .temp files outside Android/data. An empty thumbnails folder is no junk.
        List<String> other = new ArrayList<>();
        for (SortedNode<JunkInfo> node : manager.getGroupItems(4)) {
            JunkInfo info = node.getValue();
            other.add(info.kind + ":" + new TreeSet<>(info.kind == 2 ? info.pathSet2 : info.kind == 5 ? info.pathSet5 : info.pathSet6));
        }
        other.sort(null);
        assertEquals("[2:[" + empty.getPath() + "], 5:[" + log.getPath() + "], 6:[" + tmp.getPath() + ", " + temp.getPath() + "]]",
                other.toString());
        assertEquals(0, manager.getGroupItems(1).size());
        assertEquals(leftover.length() + residual.length() + log.length() + tmp.length() + temp.length(), manager.getTotalSize());
    }

    private static void grantStorage(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
    }

    private static void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
