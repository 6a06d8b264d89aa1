package com.rennoren.cleaner.security.booster.boost.ratedialog;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.home.HomeActivity;

import dap.phone.junk.clean.booster.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RateUsDialogTest extends AppTestBase {

    /** The dialog as the home drawer's "Rate us" item opens it. */
    private static RateUsDialog openFromDrawer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_home_end_drawer_rate_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (RateUsDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(RateUsDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.a3u)).getText().toString();
    }

    /** Five stars lead to the store's page of the app; without a store app the user is told so. */
    @Test
    public void fiveStarsOpenTheStorePage() {
        Application app = startApp();
        RateUsDialog dialog = openFromDrawer();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.a3a).getVisibility());
        click(dialog, R.id.nn);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.a3a).getVisibility());
        click(dialog, R.id.a3a);
        assertEquals("Thank you!", dialog.getTitleText().get());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.a3b).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.a3a).getVisibility());
        click(dialog, R.id.a3b);
        assertFalse(dialog.isShowing());
        assertEquals("No app store found", latestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(ExtraKeys.STORE_PACKAGE, ExtraKeys.STORE_ACTIVITY));
        dialog = openFromDrawer();
        click(dialog, R.id.nn);
        click(dialog, R.id.a3a);
        click(dialog, R.id.a3b);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals(ExtraKeys.STORE_ACTIVITY, store.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    /** A lower rating asks what to improve; only a text that is not blank can be sent. */
    @Test
    public void lowerRatingTakesFeedbackText() {
        startApp();
        RateUsDialog dialog = openFromDrawer();
        click(dialog, R.id.nl);
        click(dialog, R.id.a3a);
        assertEquals("Sorry to hear that", dialog.getTitleText().get());
        assertEquals(View.GONE, dialog.findViewById(R.id.a3b).getVisibility());
        TextView input = find(dialog.findViewById(R.id.a3a).getRootView());
        assertEquals(View.VISIBLE, ((View) input.getParent().getParent()).getVisibility());
        assertFalse(dialog.findViewById(R.id.a3a).isEnabled());
        input.setText("   ");
        assertFalse(dialog.findViewById(R.id.a3a).isEnabled());
        input.setText("More languages");
        assertTrue(dialog.findViewById(R.id.a3a).isEnabled());
        click(dialog, R.id.a3a);
        assertFalse(dialog.isShowing());
        assertEquals("Thanks for your feedback", latestToast());
    }

    private static TextView find(View view) {
        if (view instanceof android.widget.EditText) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
