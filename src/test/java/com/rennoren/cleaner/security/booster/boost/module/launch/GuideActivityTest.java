package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.privacy_policy.PrivacyPolicyActivity;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;

import dap.phone.junk.clean.booster.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideActivityTest extends AppTestBase {

    @After
    public void restoreTheAppsConfig() {
        RemoteConfig.getInstance().setJson(AppConfig.getInstance().getConfig());
    }

    /** The guide as the splash opens it: a copy of the launch intent, sent to GuideActivity. */
    private static GuideActivity open(Application app) {
        Intent launch = new Intent(app, SplashActivity.class).putExtra(ExtraKeys.EXTRA_PAGE, ExtraKeys.PAGE_CLEAN);
        return Robolectric.buildActivity(GuideActivity.class, new Intent(launch).setClass(app, GuideActivity.class)).setup().get();
    }

    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensHomeAndThePolicyLinkOpensThePolicy() {
        Application app = startApp();
        GuideActivity guide = open(app);
        guide.findViewById(R.id.a1z).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(guide).getComponent().getClassName());
        guide.findViewById(R.id.a20).performClick();
        Intent home = next(guide);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ExtraKeys.PAGE_CLEAN, home.getStringExtra(ExtraKeys.EXTRA_PAGE));
    }

    /**
     * With the start-permission flow on, start shows the tips dialog counting down 3-2-1; at its end
     * the storage permissions are asked for, and once answered the guide goes home and closes.
     */
    @Test
    public void startPermissionFlowCountsDownAsksForStorageThenGoesHome() throws Exception {
        Application app = startApp();
        RemoteConfig.getInstance().setJson(new JSONObject().put("START_PERMISSION", true).put("PMS_TIPS", true));
        GuideActivity guide = open(app);
        guide.findViewById(R.id.a20).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof GuideActivity.PmsTipsDialog);
        assertTrue(tips.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) tips.findViewById(R.id.u7)).getText().toString().startsWith("Allow ("));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(tips.isShowing());

        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        assertFalse(guide.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(guide).getAction());
        shadowOf(app).grantPermissions(request.requestedPermissions);
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(HomeActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** Back leaves the guide, unless the back flow is on: then it goes home like start does. */
    @Test
    public void backLeavesOrGoesHomeByTheBackFlowSwitch() throws Exception {
        Application app = startApp();
        GuideActivity guide = open(app);
        guide.onBackPressed();
        assertTrue(guide.isFinishing());

        RemoteConfig.getInstance().setJson(new JSONObject().put("BACK_FLOW", true));
        guide = open(app);
        guide.onBackPressed();
        assertEquals(HomeActivity.class.getName(), next(guide).getComponent().getClassName());
    }
}
