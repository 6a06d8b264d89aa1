/*
 * Shows the policy page in a WebView under the toolbar and uses the layout's progress bar to track
 * loading. The screen creates no view model, since getViewModelClass returns null.
 */
package com.rennoren.cleaner.security.booster.boost.module.sidebar.privacy_policy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityPrivacyPolicyBinding;

import dap.phone.junk.clean.booster.R;

public class PrivacyPolicyActivity extends BaseActivity {

    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.qf);
        binding = (ActivityPrivacyPolicyBinding) getBinding(ActivityPrivacyPolicyBinding.class);
        binding.webView.loadUrl(ExtraKeys.PRIVACY_POLICY_URL);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives as a value from 0 to 100. At 40 the bar is visible and shows
                // 40, and at 100 it is hidden. Any later progress below 100, such as a new page
                // load, makes the bar visible again.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }
}
