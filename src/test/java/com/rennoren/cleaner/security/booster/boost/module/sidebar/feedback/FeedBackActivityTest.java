package com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityFeedBackBinding;

import dap.phone.junk.clean.booster.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends AppTestBase {

    /** Blank or whitespace-only text keeps the screen open; a text thanks the user and closes it. */
    @Test
    public void sendNeedsATextThenThanksAndCloses() {
        startApp();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText input = (EditText) findEditText(feedback.getWindow().getDecorView());
        for (String blank : new String[]{"", "   "}) {
            input.setText(blank);
            feedback.findViewById(R.id.iv_feedback_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(feedback.isFinishing());
            assertNull(ShadowToast.getLatestToast());
        }
        input.setText("The cleaner works well");
        assertEquals("The cleaner works well", feedback.getFeedbackText().getValue());
        feedback.findViewById(R.id.iv_feedback_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.isFinishing());
        assertEquals("Thanks for your feedback",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.a3u)).getText().toString());

        // The back arrow closes the screen without sending.
        FeedBackActivity again = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ActivityFeedBackBinding binding = DataBindingUtil.findBinding(findEditText(again.getWindow().getDecorView()));
        binding.imageBack.performClick();
        assertTrue(again.isFinishing());
    }

    private static android.view.View findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
