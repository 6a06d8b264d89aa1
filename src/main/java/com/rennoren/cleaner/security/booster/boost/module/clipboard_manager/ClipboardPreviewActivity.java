/*
 * Shows one clipboard text under the R.string.dq title, using the ExtraKeys.KEY_TEXT extra sent by
 * the manager screen's row tap. getViewModelClass returns null, as no view model backs this
 * screen.
 */
package com.rennoren.cleaner.security.booster.boost.module.clipboard_manager;

import android.os.Bundle;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;

import dap.phone.junk.clean.booster.R;

public class ClipboardPreviewActivity extends BaseActivity {
    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clipboard_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.dq);

        Bundle bundle = getIntent().getExtras();
        String text = bundle.getString(ExtraKeys.KEY_TEXT);

        TextView textView = findViewById(R.id.hj);
        // A missing text extra shows an empty string instead of null.
        textView.setText(text == null ? "" : text);
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

}
