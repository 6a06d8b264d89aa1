package com.rennoren.cleaner.security.booster.boost.module.widget;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.receiver.ScreenChain;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.widget.JunkCleanWidget;
import com.rennoren.cleaner.security.booster.boost.widget.ToolSetWidget;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WidgetActivityTest extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        freshPreferences();
        ScreenChain.freshProcess();
    }

    @Test
    public void addButtonRequestsAPinAndFallsBackToTheManualDialog() {
        Application app = startApp();
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        WidgetActivity page = Robolectric.buildActivity(WidgetActivity.class,
                new Intent(app, WidgetActivity.class).putExtra(ExtraKeys.EXTRA_SOURCE, ExtraKeys.GUIDE_CARD_SOURCE)).setup().get();

        page.findViewById(R.id.a5s).findViewById(R.id.a53).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, ToolSetWidget.class)).length);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent pinned = broadcasts.get(broadcasts.size() - 1);
        assertEquals(ExtraKeys.ACTION_WIDGET_PINNED, pinned.getAction());
        assertEquals(4, pinned.getIntExtra(ExtraKeys.EXTRA_WIDGET_TYPE, 0));

        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        page.findViewById(R.id.a5p).findViewById(R.id.a53).performClick();
        assertEquals(0, widgets.getAppWidgetIds(new ComponentName(app, JunkCleanWidget.class)).length);
        Dialog manual = ShadowDialog.getLatestDialog();
        assertTrue(manual.isShowing());
        manual.findViewById(R.id.a5f).performClick();
        assertFalse(manual.isShowing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.a5o).getVisibility());
        page.onBackPressed();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.a5o).getVisibility());
        assertFalse(page.isFinishing());
    }
}
