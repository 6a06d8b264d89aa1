package com.rennoren.cleaner.security.booster.boost.module.clipboard_manager;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityClipboardManagerBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ChlipboardRcyItemLayoutBinding;
import com.rennoren.cleaner.security.booster.boost.module.result.ResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clipboard manager, opened as the home card opens it, over the system clipboard. */
public class ClipboardManagerActivityTest extends AppTestBase {

    @Test
    public void listsTheClipboardTextAndPreviewsATappedItem() {
        ClipboardManagerActivity activity = open(clip("first note", "   ", "second note"));
        assertEquals(Arrays.asList("first note", "second note"), rows(activity));
        assertEquals("2 items", binding(activity).textCount.getText().toString());

        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClipboardPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(ClipboardPreviewActivity.class, preview).setup().get();
        assertEquals("second note", ((TextView) shown.findViewById(R.id.hj)).getText().toString());
        assertEquals(shown.getString(R.string.dq), ((TextView) shown.findViewById(R.id.tv_layout_title_page_title)).getText().toString());
    }

    @Test
    public void clearingEmptiesTheClipboardAndReportsTheCountOnTheResultPage() {
        ClipboardManager clipboard = clip("first note", "second note");
        ClipboardManagerActivity activity = open(clipboard);
        binding(activity).buttonClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim().length() > 0);
        assertResult(activity, 2);
    }

    @Test
    public void anEmptyClipboardGoesStraightToTheResultPage() {
        ClipboardManager clipboard = startApp().getSystemService(ClipboardManager.class);
        clipboard.clearPrimaryClip();
        assertResult(open(clipboard), 0);
    }

    private ClipboardManager clip(String first, String... more) {
        Application app = startApp();
        ClipData data = ClipData.newPlainText("notes", first);
        for (String text : more) {
            data.addItem(new ClipData.Item(text));
        }
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(data);
        return clipboard;
    }

    private static ClipboardManagerActivity open(ClipboardManager clipboard) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openPage7(host);
        ClipboardManagerActivity activity = Robolectric.buildActivity(ClipboardManagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return activity;
    }

    private static void assertResult(ClipboardManagerActivity activity, long count) {
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1004, result.getIntExtra(ExtraKeys.EXTRA_RESULT_TYPE, 0));
        assertEquals(count, result.getLongExtra(ExtraKeys.EXTRA_RESULT_VALUE, -1));
        assertTrue(activity.isFinishing());
    }

    private static ActivityClipboardManagerBinding binding(ClipboardManagerActivity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.hh));
    }

    private static RecyclerView list(ClipboardManagerActivity activity) {
        RecyclerView list = binding(activity).recyclerList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static List<String> rows(ClipboardManagerActivity activity) {
        RecyclerView list = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ChlipboardRcyItemLayoutBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            rows.add(row.contentText.getText().toString());
        }
        return rows;
    }
}
