package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;

import dap.phone.junk.clean.booster.R;

/**
 * Checks or stores the app lock security answer and question id.
 */
public class AppLockSecurityQuestionVM extends AndroidViewModel {

    /** Observed answer text from the input field. */
    private final MutableLiveData<String> answerLiveData = new MutableLiveData<>();

    /** Stored question id. */
    private final int storedQuestionId;

    /** Question chosen from the dropdown. */
    private int selectedQuestion;

    public AppLockSecurityQuestionVM(@NonNull Application application) {
        super(application);
        // Read once at construction, so a question id saved later through this instance is not
        // seen by checkAnswer.
        storedQuestionId = PreferenceStore.getInstance().getSecurityQuestionId();
    }

    /**
     * Validates or saves the answer depending on mode.
     *
     * @param mode set vs verify request code
     * @return true if the flow should finish successfully
     */
    public boolean checkAnswer(int mode) {
        // The answer is trimmed, and blank or untouched input returns false with no toast. Setting
        // mode stores the answer and the selected question, which is 0 if none was picked.
        // Verifying needs the exact, case-sensitive answer and the same question id, and shows a
        // toast on mismatch.
        String value = answerLiveData.getValue() == null ? "" : answerLiveData.getValue().trim();
        if (!TextUtils.isEmpty(value)) {
            if (mode == 270361) {
                PreferenceStore.getInstance().setSecurityAnswer(value);
                PreferenceStore.getInstance().setSecurityQuestionId(selectedQuestion);
                return true;
            } else {
                if (value.equals(PreferenceStore.getInstance().getSecurityAnswer()) && storedQuestionId == selectedQuestion) {
                    return true;
                } else {
                    ToastUtils.showShortToast(R.string.bo);
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    public MutableLiveData<String> getAnswerLiveData() {
        return answerLiveData;
    }

    public void setSelectedQuestion(int selectedQuestion) {
        this.selectedQuestion = selectedQuestion;
    }
}
