/*
 * Shows the security question screen in one of two modes taken from the launching intent: mode
 * 270361 saves a new question and answer, and any other mode checks the typed answer. initView
 * reads the mode and the reset flag, and onClick sends the confirm button to the view model's
 * checkAnswer, which holds the answer text and the chosen question id. The dropdown popup is built
 * on first use, and its three items pass the chosen question to the view model before closing it.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockSecurityQuestionBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutSecurityQuestionDropDownPopupBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import dap.phone.junk.clean.booster.R;

import java.util.Calendar;

/** Lets the user set or answer the app lock security question. */
public class AppLockSecurityQuestionActivity
        extends BaseActivity<AppLockSecurityQuestionVM> implements View.OnClickListener {

    private ActivityAppLockSecurityQuestionBinding binding;

    /**
     * Request mode: 270361 sets the question, otherwise the answer is checked.
     */
    private int questionMode;

    /** When set, a correct answer opens the next screen instead of returning a result. */
    private boolean isReset;

    /** Dropdown popup for predefined questions. */
    private QMUIPopup questionPopup;

    @Override
    protected void bindVariables() {
        // Binds this activity to the layout under data binding variable id 3.
        dataBinding.setVariable(3, this);
    }

    /**
     * Current mode constant.
     *
     * @return request mode
     */
    public int getQuestionMode() {
        return questionMode;
    }

    /**
     * Handles the confirm button, the question dropdown and its items.
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        ClickDebouncer debouncer = ClickDebouncer.getInstance();
        if (v == null) {
            return;
        }
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int hashCode = v.hashCode();
        // Ignore a repeated click on the same view between 80 and 500 ms after the last one
        if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                && hashCode == ClickDebouncer.getViewHash(debouncer)) {
            return;
        }
        // A click passes when the gap is 80 ms or less, 500 ms or more, or the view differs. For
        // example, after a click at 1000 on this view, a click at 1300 is dropped but one at 1050
        // still passes. Each accepted click becomes the new reference point.
        ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
        ClickDebouncer.setViewHash(debouncer, hashCode);
        int id = v.getId();
        if (id == R.id.f6) {
            // checkAnswer returns false on blank input or a wrong answer, so the screen stays
            // open, and the analytics event below is logged on every confirm either way.
            if (viewModel.checkAnswer(questionMode)) {
                if (isReset) {
                    // In the reset flow the next screen is started with request code 11613 and
                    // this one finishes, so no result code is set here.
                    ActivityRouter.startForResult(this, 11613);
                } else if (questionMode == 270361) {
                    setResult(11936);
                } else setResult(11937);
                finish();
            }
            AnalyticsReporter.logQuestionConfirm();
        } else if (id == R.id.a16) {
            // The popup is built once and kept in the field, so later taps reuse the same instance
            // and its layout.
            if (questionPopup == null) {
                LayoutSecurityQuestionDropDownPopupBinding popupBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(this),
                                R.layout.layout_security_question_drop_down_popup,
                                null,
                                false);
                questionPopup =
                        new QMUIPopup(this, ScreenUtils.dpToPx(296.0F), ScreenUtils.dpToPx(136.0F));
                questionPopup.view(popupBinding.getRoot());
                questionPopup.borderColor(getResources().getColor(R.color.cs));
                questionPopup.borderWidth(ScreenUtils.dpToPx(1.0F));
                questionPopup.arrow(false);
                questionPopup.shadow(false);
            }
            questionPopup.show(binding.questionTitle);
        } else if (id == R.id.a3k) {
            // Each item shows its question text and records an id from 1 to 3 in the view model,
            // and dismiss relies on the popup already built by the dropdown branch.
            binding.questionTitle.setText(R.string.sc);
            viewModel.setSelectedQuestion(1);
            questionPopup.dismiss();
        } else if (id == R.id.a3l) {
            binding.questionTitle.setText(R.string.sd);
            viewModel.setSelectedQuestion(2);
            questionPopup.dismiss();
        } else if (id == R.id.a3m) {
            binding.questionTitle.setText(R.string.se);
            viewModel.setSelectedQuestion(3);
            questionPopup.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsReporter.logQuestionPageDuration((System.currentTimeMillis() - startTime) / 1000L);
    }

    @Override
    protected Class<AppLockSecurityQuestionVM> getViewModelClass() {
        return AppLockSecurityQuestionVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = getBinding(ActivityAppLockSecurityQuestionBinding.class);
        if (getIntent() != null) {
            // Missing extras leave mode 0, which checks the answer, and leave reset false.
            questionMode = getIntent().getIntExtra(ExtraKeys.EXTRA_QUESTION_MODE, 0);
            isReset = getIntent().getBooleanExtra(ExtraKeys.EXTRA_IS_RESET, false);
        }
        if (savedInstanceState != null) {
            // Saved state takes priority over the intent, and any absent key falls back to the
            // value just read from the intent.
            questionMode = savedInstanceState.getInt(ExtraKeys.EXTRA_QUESTION_MODE, questionMode);
            isReset = savedInstanceState.getBoolean(ExtraKeys.EXTRA_IS_RESET, isReset);
        }
        // The title follows the same mode test that onClick and checkAnswer use.
        if (questionMode == 270361) {
            setToolbarTitle(R.string.sj);
        } else {
            setToolbarTitle(R.string.fw);
        }
        AnalyticsReporter.logQuestionPageShow();
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_lock_security_question;
    }

    @Override
    protected int getViewModelVariableId() {
        return 4;
    }
}
