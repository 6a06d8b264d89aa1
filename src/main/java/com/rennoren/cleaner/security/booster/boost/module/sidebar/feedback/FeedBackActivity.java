/*
 * Feedback screen whose layout reads and writes the text through getFeedbackText. The send icon
 * calls submit, which ignores blank input and otherwise shows a short toast and closes the screen.
 */
package com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;

import dap.phone.junk.clean.booster.R;

public class FeedBackActivity extends BaseActivity {
    /**
     * Starts as an empty string rather than null, so submit can call trim on it before anything
     * has been typed.
     */
    private final MutableLiveData<String> feedbackText = new MutableLiveData<>("");

    public MutableLiveData<String> getFeedbackText() {
        return feedbackText;
    }

    public void submit() {
        // Whitespace-only text such as "   " trims to empty, and the screen stays open without a
        // toast.
        if (TextUtils.isEmpty(feedbackText.getValue().trim())) {
            return;
        }
        ToastUtils.showShortToast(R.string.sh);
        finish();
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle state) {
        setToolbarTitle(R.string.a);
        findViewById(R.id.iv_feedback_send).setOnClickListener(v -> submit());
    }

    @Override
    protected void bindVariables() {
        // Binds this activity itself as binding variable 8, so the layout can read
        // getFeedbackText() and its back arrow can call onImageBackClick().
        dataBinding.setVariable(8, this);
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }
}
