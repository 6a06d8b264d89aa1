package com.rennoren.cleaner.security.booster.boost.datasync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.receiver.ScreenChain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SyncAccountTest extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        freshPreferences();
        ScreenChain.freshProcess();
    }

    @Test
    public void appStartAddsTheSyncAccountWhoseServicesTheSystemBinds() {
        Application app = startApp();
        Account[] accounts = AccountManager.get(app).getAccountsByType(app.getString(R.string.bg_account_type));
        assertEquals(1, accounts.length);
        String authority = app.getString(R.string.bg_sync_authority);
        assertEquals(1, ContentResolver.getIsSyncable(accounts[0], authority));
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], authority));
        assertEquals(3600L, ContentResolver.getPeriodicSyncs(accounts[0], authority).get(0).period);

        assertEquals(SyncService.class.getName(), bound(app, "android.content.SyncAdapter"));
        assertNotNull(Robolectric.buildService(SyncService.class).create().get()
                .onBind(new Intent("android.content.SyncAdapter")));
        assertEquals(AuthenticatorService.class.getName(), bound(app, AccountManager.ACTION_AUTHENTICATOR_INTENT));
        assertNotNull(Robolectric.buildService(AuthenticatorService.class).create().get()
                .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));

    }

    /** The app's service the system binds for the action, as declared in the manifest. */
    private static String bound(Application app, String action) {
        ResolveInfo info = app.getPackageManager().resolveService(new Intent(action).setPackage(app.getPackageName()),
                PackageManager.GET_META_DATA);
        assertNotNull(info.serviceInfo.metaData.get(action));
        return info.serviceInfo.name;
    }
}
