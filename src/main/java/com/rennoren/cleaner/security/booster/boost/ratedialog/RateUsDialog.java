/*
 * Runs a two-step rating dialog. The user taps one of five stars, then a button leads either to a
 * store-rating screen (fifth star only) or to a feedback screen with a text field. The text, icon
 * and visibility state live in observable fields exposed by getters for the data-bound layout,
 * which receives this dialog through setDialog. The constructor inflates the binding and sizes the
 * window; onCreate then sets the first-step content and attaches listeners, and onClick moves
 * through the steps using the step and rating fields. A text watcher keeps submit disabled until
 * the feedback contains non-blank text.
 */
package com.rennoren.cleaner.security.booster.boost.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.DialogRateUsBinding;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;

public class RateUsDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private DialogRateUsBinding binding;
    private ArrayList<ImageView> starIcons;
    /**
     * Zero-based index of the tapped star, from 0 for star1 to 4 for star5. It stays 0 if no star
     * was tapped, which leads to the low-rating path.
     */
    private int rating;
    private final ObservableInt iconRes = new ObservableInt();
    private final ObservableField<String> titleText = new ObservableField<>();
    private final ObservableField<String> messageText = new ObservableField<>();
    private final ObservableBoolean ratingChosen = new ObservableBoolean();
    private final ObservableBoolean lowRatingVisible = new ObservableBoolean();
    private final ObservableBoolean highRatingVisible = new ObservableBoolean();
    private final ObservableBoolean firstStep = new ObservableBoolean();
    private final ObservableField<String> feedbackHint = new ObservableField<>();
    private int step = 1; // 1 = chọn sao, 2 = bước tiếp theo

    public RateUsDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Inflating here, before onCreate, ensures binding exists when onCreate attaches its
        // listeners.
        setupWindow();
    }

    private void setupWindow() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rate_us, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // Applies the bindings immediately rather than waiting for the next frame, so the first
        // layout pass already reflects them.
        binding.executePendingBindings();
        Window window = getWindow();
        if (window != null) {
            int statusBarColor = getContext().getResources().getColor(R.color.cz);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The status and navigation bar colors take effect only when the window draws system
            // bar backgrounds, so this flag is set before the color calls.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(statusBarColor);
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(true);
    }

    public ObservableBoolean getRatingChosen() {
        return ratingChosen;
    }

    public ObservableField<String> getFeedbackHint() {
        return feedbackHint;
    }
    public ObservableBoolean getLowRatingVisible() {
        return lowRatingVisible;
    }
    public ObservableBoolean getHighRatingVisible() {
        return highRatingVisible;
    }
    public ObservableInt getIconRes() {
        return iconRes;
    }

    public ObservableBoolean getFirstStep() {
        return firstStep;
    }

    public ObservableField<String> getMessageText() {
        return messageText;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    // Rapid repeat clicks are filtered by the click-debounce aspect woven in at build time.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // After the id check, the loop matches v against starIcons, which onCreate fills, so this
        // branch relies on onCreate having run.
        if (id == R.id.nj || id == R.id.nk || id == R.id.nl || id == R.id.nm || id == R.id.nn) {
            boolean handled = false;
            for (int i = 0; i < starIcons.size(); i++) {
                // The image is set before the match test, so the tapped star and every star before
                // it get kk, and later stars get kj. Tapping star3 gives kk to indexes 0 to 2,
                // sets rating to 2, and gives kj to indexes 3 and 4.
                starIcons.get(i).setImageResource(handled ? R.drawable.kj : R.drawable.kk);
                if (v == starIcons.get(i)) {
                    handled = true;
                    rating = i;
                }
            }
            ratingChosen.set(true);
            // Only the fifth star (index 4) exceeds 3, so four stars still take the low branch.
            if (rating > 3) {
                iconRes.set(R.drawable.j2);
            } else {
                iconRes.set(R.drawable.ku);
            }
        } else if (id == R.id.a3a) {
            // Step 1 branches on rating and moves to step 2. Step 2 only dismisses and shows a
            // toast, so there is no third step.
            if (step == 1) {
                step = 2;
                firstStep.set(false);
                if (rating > 3) {
                    iconRes.set(R.drawable.j9);
                    titleText.set(getContext().getString(R.string.t0));
                    messageText.set(getContext().getString(R.string.pq));
                    // ratingChosen is cleared only on the high-rating path.
                    ratingChosen.set(false);
                    highRatingVisible.set(true);
                } else {
                    iconRes.set(R.drawable.k7);
                    titleText.set(getContext().getString(R.string.t2));
                    messageText.set(getContext().getString(R.string.pr));
                    lowRatingVisible.set(true);
                    // On the low path, submit starts disabled; the text watcher enables it once
                    // non-blank feedback is typed.
                    binding.submitButton.setEnabled(false);
                }
            } else if (step == 2) {
                dismiss();
                ToastUtils.showShortToast( R.string.t1);
            }
        } else if (id == R.id.a3_ || id == R.id.pw) {
            dismiss();
        } else if (id == R.id.a3b) {
            // The explicit class name targets one store activity. resolveActivityInfo returns null
            // when that activity is absent, so startActivity is reached only when the target
            // exists.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ExtraKeys.STORE_URI_PREFIX + getContext().getPackageName()));
            intent.setClassName(ExtraKeys.STORE_PACKAGE, ExtraKeys.STORE_ACTIVITY);
            if (intent.resolveActivityInfo(getContext().getPackageManager(), 0) != null) {
                getContext().startActivity(intent);
            } else {
                // No activity can handle the intent.
                ToastUtils.showLongToast( R.string.g0);
            }
            // The dialog is dismissed in both outcomes, whether the store opened or the toast was
            // shown.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If setJson has not been called, the boolean helper falls back to false, so the
        // first-step message is an empty string.
        boolean show = RemoteConfig.getInstance().isRateHintEnabled();

        iconRes.set(R.drawable.kf);
        titleText.set(getContext().getString(R.string.fd));
        messageText.set(show ? getContext().getString(R.string.pp) : "");
        firstStep.set(true);

        binding.closeButton.setOnClickListener(this);
        binding.star1.setOnClickListener(this);
        binding.star2.setOnClickListener(this);
        binding.star3.setOnClickListener(this);
        binding.star4.setOnClickListener(this);
        binding.star5.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.rateButton.setOnClickListener(this);

        // The list order matches the star order, so a list index is the rating value that onClick
        // stores.
        starIcons = new ArrayList<>();
        starIcons.add(binding.star1);
        starIcons.add(binding.star2);
        starIcons.add(binding.star3);
        starIcons.add(binding.star4);
        starIcons.add(binding.star5);

        binding.feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three states: empty text clears the error and disables submit; whitespace only,
                // such as "   ", shows error R.string.pl and disables submit; anything else clears
                // the error and enables submit.
                if (s.length() == 0) {
                    binding.feedbackInputLayout.setErrorEnabled(false);
                    binding.submitButton.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        binding.submitButton.setEnabled(false);
                        binding.feedbackInputLayout.setErrorEnabled(true);
                        binding.feedbackInputLayout.setError(getContext().getString(R.string.pl));
                    } else {
                        binding.feedbackInputLayout.setErrorEnabled(false);
                        binding.submitButton.setEnabled(true);
                    }
                }
            }
        });
    }
}
