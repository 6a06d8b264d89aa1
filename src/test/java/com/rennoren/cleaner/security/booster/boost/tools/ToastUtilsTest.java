package com.rennoren.cleaner.security.booster.boost.tools;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutToastBgBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ToastUtilsTest extends AppTestBase {

    /** The app's toast view is inflated through DataBindingUtil, and shows the text it is given. */
    @Test
    public void toastViewIsABindingOfItsLayout() {
        startApp();
        ToastUtils.showToastText("Cleaned");
        shadowOf(Looper.getMainLooper()).idle();
        View view = ShadowToast.getLatestToast().getView();
        assertTrue(DataBindingUtil.getBinding(view) instanceof LayoutToastBgBinding);
        assertEquals("Cleaned", ((TextView) view.findViewById(R.id.a3u)).getText().toString());
    }
}
