/*
 * Shows an animated scan screen with a memory figure, then reveals a clean button and a skip link.
 * initView chooses the flow from remote config, fills in the size text and wires both click
 * listeners. It also posts startAnimations until after layout, so the animators can read view
 * sizes and positions. startAnimations runs an endless pulse, sway and float loop beside seven
 * staggered fly-away animations. When the last fly-away ends, the loop is cancelled and the
 * scanning layout is swapped for the clean group, and onDestroy cancels both sets.
 */
package com.rennoren.cleaner.security.booster.boost.module.launch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySplashScanBinding;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.tools.SystemStatusUtils;

import dap.phone.junk.clean.booster.R;

import java.util.Random;

public class SplashScanActivity extends BaseActivity {
    private ActivitySplashScanBinding binding;
    private AnimatorSet scanAnimator;
    private Random random;
    private AnimatorSet finishAnimator;

    /**
     * Read by ScanButtonClickListener and by initView for the button label; initFlowMode sets it
     * before either uses it.
     */
    boolean useAlternateFlow = true;

    private void initFlowMode() {
        // A remote retry count of 2 forces the default flow, and 3 uses the alternate flow only
        // when storage access is granted. Every other value keeps the alternate flow.
        switch (RemoteConfig.getInstance().getRetryCount()) {
            case 2:
                useAlternateFlow = false;
                break;
            case 3:
                useAlternateFlow = PermissionUtils.hasStorageAccess();
                break;
            default:
                useAlternateFlow = true;
        }
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    private AnimatorSet createPulseAnimator(View view) {
        AnimatorSet set = new AnimatorSet();

        // The target alpha is one of 0.2, 0.3, 0.4 or 0.5.
        float alpha = (float) (random.nextInt(4) / 10.0f + 0.2f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, alpha);
        alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Each scale target is 0.9 or 1.0; with 1.0 that axis stays still.
        float scaleX = (float) (0.9f + random.nextInt(2) / 10.0f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleX);
        animatorX.setRepeatMode(ObjectAnimator.REVERSE);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);

        float scaleY = (float) (0.9f + random.nextInt(2) / 10.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleY);
        animatorY.setRepeatMode(ObjectAnimator.REVERSE);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);

        // The set's duration applies to all three children, so each view pulses with a single
        // period between 800 and 1 199 ms.
        long inteval = 800 + random.nextInt(400);
        set.setDuration(inteval);
        set.playTogether(alphaAnimator, animatorX, animatorY);

        return set;
    }

    private AnimatorSet createFlyAnimator(View view, long startDelay) {
        AnimatorSet set = new AnimatorSet();

        // Horizontal offset that puts the view's center on layout3's horizontal center, given the
        // view's current x. Example: layout3 400 px wide and a view 40 px wide at x 50 gives 200 −
        // 20 − 50 = 130.
        final float destPointX = (float) (binding.layout3.getWidth() / 2.0f - view.getWidth() / 2.0f - view.getX());
        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX", 0, destPointX);
        moveX.setDuration(1400);

        // Moving up by y plus height puts the view's bottom edge at its parent's top edge.
        final float destPointY = -view.getY() - view.getHeight();
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", 0, destPointY);
        moveY.setDuration(2200);
        moveY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The view is made visible when the vertical move starts and hidden when it ends,
                // so it vanishes after flying out.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });


        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.6f, 1.0f);
        animator.setDuration(600);

        set.playTogether(moveX, moveY, animator);
        set.setStartDelay(startDelay);

        return set;
    }

    private AnimatorSet createFloatAnimator(View view, long startDelay) {
        AnimatorSet set = new AnimatorSet();

        // Uses the same center target as createFlyAnimator, but the float travels only half of it
        // and restarts from the beginning on every repeat.
        final float destX = (float) (binding.layout3.getWidth() / 2.0f - view.getWidth() / 2.0f - view.getX());
        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX", 0, destX / 2.0f);
        moveX.setDuration(1600);
        moveX.setRepeatCount(ValueAnimator.INFINITE);
        final float destPointY = -view.getY() - view.getHeight();
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", 0, destPointY);
        moveY.setDuration(1600);
        moveY.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.6f, 1.0f);
        alphaAnimator.setDuration(400);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        set.playTogether(moveX, moveY, alphaAnimator);
        set.setStartDelay(startDelay);

        return set;
    }

    /**
     * Must run after layout, because the float and fly animators read widths and positions when
     * they are created.
     */
    private void startAnimations() {
        scanAnimator = new AnimatorSet();
        scanAnimator.playTogether(
                createPulseAnimator(binding.image11),
                createPulseAnimator(binding.image12),
                createPulseAnimator(binding.image13),
                createPulseAnimator(binding.image14),
                createPulseAnimator(binding.image15),
                createShakeAnimator(),
                createFloatAnimator(binding.image8, 0),
                createFloatAnimator(binding.image9, 200),
                createFloatAnimator(binding.image10, 500)
        );
        scanAnimator.start();

        finishAnimator = new AnimatorSet();
        // Start delays run from 0 to 3 600 ms; with the 2 200 ms vertical move, the set ends about
        // 5 800 ms after it starts.
        finishAnimator.playTogether(
                createFlyAnimator(binding.image1, 0),
                createFlyAnimator(binding.image2, 1000),
                createFlyAnimator(binding.image3, 1600),
                createFlyAnimator(binding.image4, 2100),
                createFlyAnimator(binding.image5, 2600),
                createFlyAnimator(binding.image6, 3100),
                createFlyAnimator(binding.image7, 3600)
        );
        finishAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Without this cancel, the endless loop would keep running behind the clean group.
                scanAnimator.cancel();
                binding.layout1.setVisibility(View.INVISIBLE);
                binding.layout1.requestLayout();
                binding.cleanGroup.setVisibility(View.VISIBLE);
                binding.cleanGroup.requestLayout();
            }
        });

        finishAnimator.start();
    }

    private AnimatorSet createShakeAnimator() {
        AnimatorSet set = new AnimatorSet();

        // image16 sways between +16 dp and −16 dp every 1 600 ms while pulsing 4 % larger every
        // 200 ms; layout2 sways with the same range and period.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(binding.image16, "translationX", ScreenUtils.dpToPx(16f), -ScreenUtils.dpToPx(16f));
        moveX.setDuration(1600);
        moveX.setRepeatMode(ObjectAnimator.REVERSE);
        moveX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.image16, "scaleX", 1, 1.04f);
        animatorX.setDuration(200);
        animatorX.setRepeatMode(ObjectAnimator.REVERSE);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.image16, "scaleY", 1, 1.04f);
        animatorY.setDuration(200);
        animatorY.setRepeatMode(ObjectAnimator.REVERSE);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator moveX2 = ObjectAnimator.ofFloat(binding.layout2, "translationX", ScreenUtils.dpToPx(16f), -ScreenUtils.dpToPx(16f));
        moveX2.setDuration(1600);
        moveX2.setRepeatMode(ObjectAnimator.REVERSE);
        moveX2.setRepeatCount(ObjectAnimator.INFINITE);

        set.playTogether(
                moveX,
                animatorX,
                animatorY,
                moveX2
        );

        return set;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_scan;
    }


    public void showJunkSize(Context context) {

        // formatFileSize output is split at fixed positions: everything but the last three
        // characters is the number, and the last two are the unit. Example: "1.23 GB" gives "1.23"
        // and "GB".
        long size = SystemStatusUtils.getTargetMemoryBytes();
        String formatedSize = Formatter.formatFileSize(context, size);
        binding.sizeText.setText(formatedSize.substring(0, formatedSize.length() - 3));
        binding.unitText.setText(formatedSize.substring(formatedSize.length() - 2, formatedSize.length()));
    }


    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel because cancelling ends the set, which would
        // otherwise run the end listener and change views on a destroyed activity.
        super.onDestroy();
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }

        if (finishAnimator != null) {
            finishAnimator.removeAllListeners();
            finishAnimator.cancel();
        }
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PreferenceStore.getInstance().markSplashScanShown();

        setStatusBarColor(R.color.je, true);

        random = new Random();
        // random must exist and the flow mode must be set before the posted animations and the
        // button label use them.
        initFlowMode();

        binding = (ActivitySplashScanBinding) getBinding(ActivitySplashScanBinding.class);
        // Posting to a view runs startAnimations after the pending layout pass, when sizes and
        // positions are known.
        binding.contentText.post(new Runnable() {
            @Override
            public void run() {
                startAnimations();
            }
        });

        showJunkSize(this);
        binding.cleanButton.setText(useAlternateFlow ? R.string.db : R.string.sq);
        // The clean button goes to ScanButtonClickListener, which opens a scan screen; the skip
        // text goes to CleanButtonClickListener, which opens the main screen.
        binding.cleanButton.setOnClickListener(new ScanButtonClickListener(this));
        binding.skipText.setOnClickListener(new CleanButtonClickListener(this));
        AnalyticsReporter.logSplashScanShown();
    }
}
