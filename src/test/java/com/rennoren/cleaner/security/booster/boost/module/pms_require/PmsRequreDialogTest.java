package com.rennoren.cleaner.security.booster.boost.module.pms_require;

import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.databinding.DialogPmsRequireBinding;
import com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerActivity;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;

import dap.phone.junk.clean.booster.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PmsRequreDialogTest extends AppTestBase {

    @Before
    public void permissionNoticeOnAndNotYetAgreed() throws Exception {
        startApp();
        RemoteConfig.getInstance().setJson(new JSONObject().put("PMS_REQUIRE", true));
        PreferenceStore.getInstance().setFlagForIndex(2, false);
    }

    @After
    public void restoreTheAppsConfig() {
        RemoteConfig.getInstance().setJson(AppConfig.getInstance().getConfig());
    }

    /** The app manager as its home card opens it, with the notice it shows while it is due. */
    private static PmsRequreDialog openAppManager(FragmentActivity[] host) {
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host[0] = manager;
        return (PmsRequreDialog) manager.getSupportFragmentManager().findFragmentByTag("PmsRequreDialog_2");
    }

    /**
     * Home marks the app lock card while the notice is due. Confirming without the box only asks
     * for it; with the box ticked the consent is stored, the notice closes and is not due again.
     */
    @Test
    public void confirmNeedsTheBoxThenStoresTheConsent() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission required", HomeActivity.getHomeVM().scanItem.liveText.getValue().toString());

        FragmentActivity[] host = new FragmentActivity[1];
        PmsRequreDialog dialog = openAppManager(host);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Allow usage access to see which apps use your memory.", dialog.viewModel.message);
        dialog.getDialog().findViewById(R.id.bu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please tick the box to agree first",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.a3u)).getText().toString());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(PmsRequreDialog.shouldShow());

        DialogPmsRequireBinding binding = DataBindingUtil.findBinding(dialog.getView());
        binding.checkBox.performClick();
        assertTrue(dialog.viewModel.checked.getValue());
        // A second tap on the same button within half a second is taken for a double tap.
        Thread.sleep(600);
        dialog.getDialog().findViewById(R.id.bu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceStore.getInstance().getBooleanForIndex(2));
        assertFalse(PmsRequreDialog.shouldShow());
        assertNull(host[0].getSupportFragmentManager().findFragmentByTag("PmsRequreDialog_2"));
        assertNull(openAppManager(host));
    }

    /** Cancel closes the notice and the screen that needed the permission. */
    @Test
    public void cancelClosesTheScreen() {
        FragmentActivity[] host = new FragmentActivity[1];
        PmsRequreDialog dialog = openAppManager(host);
        dialog.getDialog().findViewById(R.id.fh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host[0].isFinishing());
        assertNull(host[0].getSupportFragmentManager().findFragmentByTag("PmsRequreDialog_2"));
        assertTrue(PmsRequreDialog.shouldShow());
    }
}
