package com.rennoren.cleaner.security.booster.boost.module.sidebar.privacy_policy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;

import dap.phone.junk.clean.booster.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyPolicyActivityTest extends AppTestBase {

    /** The page loads the policy's address; its bar follows the load and hides once it is done. */
    @Test
    public void loadsThePolicyAndTracksItsProgress() {
        startApp();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("Privacy Policy", ((TextView) policy.findViewById(R.id.tv_layout_title_page_title)).getText().toString());
        WebView web = policy.findViewById(R.id.a64);
        ProgressBar bar = policy.findViewById(R.id.sz);
        assertEquals(ExtraKeys.PRIVACY_POLICY_URL, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        policy.findViewById(R.id.iv_layout_title_back).performClick();
        assertTrue(policy.isFinishing());
    }
}
