package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

/**
 * PIN keypad of the lock panel: keys 1-9, then clear (numlock_bLeft), 0 and delete
 * (numlock_bRight). Each key changes the typed password and tells the listener; setPassword and
 * clearPassword change it silently.
 */
public class AppLockPwdLayout extends LinearLayout implements View.OnClickListener {

    private static final int MAX_LENGTH = 6;

    private static final int[] KEY_IDS = {
            R.id.numlock_b1, R.id.numlock_b2, R.id.numlock_b3,
            R.id.numlock_b4, R.id.numlock_b5, R.id.numlock_b6,
            R.id.numlock_b7, R.id.numlock_b8, R.id.numlock_b9,
            R.id.numlock_bLeft, R.id.numlock_b0, R.id.numlock_bRight};

    private String password = "";
    private boolean tactileFeedback;
    private OnInputListener listener;

    public AppLockPwdLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the 4 x 3 keys once. */
    public void setupKeyboard() {
        if (getChildCount() > 0) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < KEY_IDS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(64)));
            }
            TextView key = new TextView(getContext());
            key.setId(KEY_IDS[i]);
            key.setGravity(android.view.Gravity.CENTER);
            key.setTextSize(24);
            key.setTextColor(Color.WHITE);
            if (KEY_IDS[i] == R.id.numlock_bLeft) {
                key.setText(R.string.app_lock_key_clear);
            } else if (KEY_IDS[i] == R.id.numlock_bRight) {
                key.setText(R.string.app_lock_key_delete);
            } else {
                key.setText(String.valueOf(i == 10 ? 0 : i + 1));
            }
            key.setOnClickListener(this);
            row.addView(key, new LayoutParams(ScreenUtils.dpToPx(80), LayoutParams.MATCH_PARENT));
        }
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public void clearPassword() {
        password = "";
    }

    @Override
    public void onClick(View v) {
        if (tactileFeedback) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        int id = v.getId();
        if (id == R.id.numlock_bLeft) {
            clearPassword();
            if (listener != null) {
                listener.onClear();
            }
        } else if (id == R.id.numlock_bRight) {
            if (!password.isEmpty()) {
                password = password.substring(0, password.length() - 1);
            }
            if (listener != null) {
                listener.onDelete();
            }
        } else if (password.length() < MAX_LENGTH) {
            if (password.isEmpty() && listener != null) {
                listener.onStart();
            }
            password += ((TextView) v).getText();
            if (listener != null) {
                listener.onPasswordChanged(password);
                if (password.length() == MAX_LENGTH) {
                    listener.onFinish();
                }
            }
        }
    }

    public interface OnInputListener {
        void onDelete();

        void onClear();

        void onFinish();

        void onCancel();

        void onPasswordChanged(String password);

        void onStart();
    }
}
