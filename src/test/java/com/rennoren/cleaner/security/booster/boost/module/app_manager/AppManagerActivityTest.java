package com.rennoren.cleaner.security.booster.boost.module.app_manager;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppManagerBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.AppManagerRcyItemLayoutBinding;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app manager, opened from home by its page extra, on a device with three user apps, a system
 * app and an app without a launcher entry, and without usage access, so sizes are the APK lengths.
 */
public class AppManagerActivityTest extends AppTestBase {

    private static final List<String> BY_NAME = Arrays.asList("Alpha 8.79 KB", "Beta 1000 B", "Gamma 4.88 KB");

    @Test
    public void asksForUsageAccessFirstThenListsLaunchableUserApps() throws Exception {
        AppManagerActivity activity = open(device());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipRequestPermissionDialog && tip.isShowing());
        assertEquals(0, rows(activity).size());

        tip.findViewById(R.id.nq).performClick();
        waitUntil(() -> rows(activity).equals(BY_NAME));
        assertEquals("3 apps", binding(activity).titleText.getText().toString());

        activity.findViewById(R.id.de).performClick();
        assertTrue(tip.isShowing());
    }

    @Test
    public void theTipsOnlyRowAsksForUsageAccessAndComesBackOnceGranted() throws Exception {
        Application app = device();
        AppManagerActivity activity = open(app);
        Dialog tip = ShadowDialog.getLatestDialog();
        View visibleRow = null;
        for (int id : new int[]{R.id.gy, R.id.gz, R.id.gx, R.id.gw, R.id.gv}) {
            if (tip.findViewById(id).getVisibility() == View.VISIBLE) {
                assertNull("one row only", visibleRow);
                visibleRow = tip.findViewById(id);
            }
        }
        visibleRow.performClick();
        // The settings screen whose presence the usage-access check looks for.
        assertEquals(TertiaryKeys.ACCESSIBILITY_SETTINGS_ACTION, shadowOf(activity).getNextStartedActivity().getAction());
        usageAccess(app, AppOpsManager.MODE_ALLOWED);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppManagerActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra(ExtraKeys.EXTRA_KEY_RETURN_AFTER_GRANT, false));
    }

    @Test
    public void sortsByNameAndBySize() throws Exception {
        AppManagerActivity activity = listed(device());
        binding(activity).thirdButton.performClick();
        assertEquals(Arrays.asList("Alpha 8.79 KB", "Gamma 4.88 KB", "Beta 1000 B"), rows(activity));
        binding(activity).secondaryButton.performClick();
        assertEquals(BY_NAME, rows(activity));
    }

    @Test
    public void uninstallsTheTickedAppsAndFollowsPackageBroadcasts() throws Exception {
        Application app = device();
        AppManagerActivity activity = listed(app);
        RecyclerView list = list(activity);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Uninstall (2)", binding(activity).primaryButton.getText().toString());

        binding(activity).primaryButton.performClick();
        Set<Uri> deleted = new HashSet<>();
        for (Intent delete; (delete = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_DELETE, delete.getAction());
            deleted.add(delete.getData());
        }
        assertEquals(new HashSet<>(Arrays.asList(Uri.parse(TertiaryKeys.PACKAGE_PREFIX + "com.example.alpha"),
                Uri.parse(TertiaryKeys.PACKAGE_PREFIX + "com.example.gamma"))), deleted);

        // The system's package broadcasts, their data in the form the receiver's filter takes.
        shadowOf(app.getPackageManager()).deletePackage("com.example.gamma");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse(TertiaryKeys.PACKAGE_PREFIX + "com.example.gamma")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BY_NAME.subList(0, 2), rows(activity));
        assertEquals("2 apps", binding(activity).titleText.getText().toString());

        install(app, "com.example.delta", "Delta", 2000, false, true);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse(TertiaryKeys.PACKAGE_PREFIX + "com.example.delta")));
        // The list is refilled in place on the loading thread: rows are read once it is posted.
        AppManagerVM vm = new ViewModelProvider(activity).get(AppManagerVM.class);
        waitUntil(() -> vm.appCount.getValue() == 3);
        waitUntil(() -> rows(activity).equals(Arrays.asList("Alpha 8.79 KB", "Beta 1000 B", "Delta 1.95 KB")));
    }

    private Application device() throws Exception {
        freshPreferences();
        Application app = startApp();
        install(app, "com.example.gamma", "Gamma", 5000, false, true);
        install(app, "com.example.alpha", "Alpha", 9000, false, true);
        install(app, "com.example.beta", "Beta", 1000, false, true);
        install(app, "com.example.system", "System", 7000, true, true);
        install(app, "com.example.service", "Service", 7000, false, false);
        // The usage-access settings screen exists and the app op is not allowed.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(TertiaryKeys.ACCESSIBILITY_SETTINGS_ACTION), settings);
        usageAccess(app, AppOpsManager.MODE_IGNORED);
        return app;
    }

    private static void usageAccess(Application app, int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(TertiaryKeys.APP_OPS_NAME,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static AppManagerActivity open(Application app) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra(ExtraKeys.EXTRA_PAGE, ExtraKeys.PAGE_APP_MANAGER)).setup().get();
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /** Opens the screen, closes the tip and waits for the list with its sizes. */
    private static AppManagerActivity listed(Application app) throws Exception {
        AppManagerActivity activity = open(app);
        ShadowDialog.getLatestDialog().findViewById(R.id.nq).performClick();
        waitUntil(() -> rows(activity).equals(BY_NAME));
        return activity;
    }

    private static ActivityAppManagerBinding binding(AppManagerActivity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.dh));
    }

    private static RecyclerView list(AppManagerActivity activity) {
        RecyclerView list = binding(activity).appList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /** Each row as "name size"; the size shows once it is known. */
    private static List<String> rows(AppManagerActivity activity) {
        RecyclerView list = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            AppManagerRcyItemLayoutBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            rows.add(row.nameText.getText() + (row.sizeText.getVisibility() == View.VISIBLE ? " " + row.sizeText.getText().toString().trim() : ""));
        }
        return rows;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void install(Application app, String pkg, String label, int apkBytes, boolean system, boolean launchable) throws Exception {
        File apk = File.createTempFile(pkg, ".apk");
        apk.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[apkBytes]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.publicSourceDir = apk.getPath();
        if (system) {
            info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        }
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }
}
