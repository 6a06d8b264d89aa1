/*
 * Drives the speed test screen. initView sets the view model listener and, once the root view is
 * laid out, starts the test and a sliding footer animation while the state is still testing. When
 * the view model reports completion through onTestFinished, the animation stops and a result
 * circle plays, revealing the second layout when it is done. The animating flag and spinCount are
 * shared by the start, stop and repeat callbacks. Both leaving and destroying the screen release
 * the view model, which drops its listener so onTestFinished is no longer called.
 */
package com.rennoren.cleaner.security.booster.boost.module.speed_test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySpeedTestBinding;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView;

import dap.phone.junk.clean.booster.R;

import java.util.Locale;

public class SpeedTestActivity extends BaseActivity<SpeedTestVM> implements SpeedTestVM.ResultListener {
    private ActivitySpeedTestBinding binding;
    /**
     * Counts completed animation legs; each repeat adds one and turns the footer a further 180
     * degrees.
     */
    private int spinCount = 0;
    /**
     * True while the footer animation should keep running. It blocks a second start and is checked
     * on every repeat.
     */
    private boolean animating = false;

    private void startSpinAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        float oldX;
        float newX;
        // In right-to-left layouts the motion runs toward the left, from the current offset to
        // minus the screen width plus that offset.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            oldX = binding.footerView.getTranslationX();
            newX = -(ScreenUtils.getRealWidth() + binding.footerView.getTranslationX());

        } else {
            oldX = 0;
            // Left-to-right example: with a 1080 px screen and the -444 px offset set by
            // resetNeedle, the delta is 1524 px, so the footer ends 1080 px from its laid-out
            // position.
            newX = ScreenUtils.getRealWidth() + Math.abs(binding.footerView.getTranslationX());
        }
        TranslateAnimation animation = new TranslateAnimation(
                oldX,
                newX,
                0,
                0
        );
        animation.setDuration(1500);
        animation.setFillAfter(true);
        // REVERSE with INFINITE repeats moves the footer back and forth until stopSpinAnimation
        // clears it, and fillAfter keeps the last frame instead of snapping back.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation _animation) {
                // A repeat that arrives after stopSpinAnimation cancels the animation instead of
                // turning the footer.
                if (!animating) {
                    _animation.cancel();
                    return;
                }
                spinCount++;
                float rotate;
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    // Right-to-left adds 180 to match the initial 180-degree rotation from
                    // resetNeedle, so its first repeat gives 360 while left-to-right gives 180.
                    rotate = 180 + spinCount * 180;

                } else {
                    rotate = spinCount * 180;
                }
                binding.footerView.setRotation(rotate);
            }
        });
        binding.footerView.startAnimation(animation);
    }

    /**
     * Places the footer 148 dp off toward its start side before the test begins; in right-to-left
     * it is also rotated 180 degrees.
     */
    private void resetNeedle() {
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            binding.footerView.setTranslationX(ScreenUtils.dpToPx(148));
            binding.footerView.setRotation(180);

        } else {
            binding.footerView.setTranslationX(ScreenUtils.dpToPx(-148));
        }
    }

    /**
     * Called both on completion and on destroy, so it can run twice; a second call only repeats
     * the same assignments.
     */
    private void stopSpinAnimation() {
        animating = false;
        binding.footerView.clearAnimation();
        binding.footerView.setVisibility(View.GONE);
    }

    @Override
    protected void onExit() {
        AnalyticsReporter.logPlainEvent13();
        // Stops the test before the ad appears. If an interstitial is shown, leaving happens in
        // onAdDismissed. Otherwise the screen leaves at once.
        viewModel.release();
        String unit = AdConfig.PLACEMENT_SPEED_TEST;
        if (!AdUtils.showInterstitialAd(this, unit, new AdUtils.AdLoadCallback(unit) {
            @Override
            public void onAdDismissed(AdWaterfall adWaterfall, String placement, String adUnit) {
                super.onAdDismissed(adWaterfall, placement, adUnit);
                SpeedTestActivity.super.onExit();
            }
        })) {
            super.onExit();
        }
    }

    @Override
    public void onTestFinished() {
        // The circle is made visible first and play is posted so that it runs after the view is
        // laid out; the second layout appears only when the circle animation calls back.
        stopSpinAnimation();
        binding.speedCircleView.setVisibility(View.VISIBLE);
        binding.speedCircleView.setAnimationCallback(new ResultCircleAnimationView.AnimationCallback() {
            @Override
            public void onFinished() {
                binding.secondLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.speedCircleView.post(new Runnable() {
            @Override
            public void run() {
                binding.speedCircleView.play();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup is skipped while initialized is false, because binding is assigned only in
        // initView and stopSpinAnimation uses it.
        if (!initialized) {
            return;
        }
        viewModel.release();
        stopSpinAnimation();
    }

    @Override
    protected Class<SpeedTestVM> getViewModelClass() {
        return SpeedTestVM.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed_test;
    }

    @Override
    protected int getViewModelVariableId() {
        return 22;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.fy);
        // The listener is set before start runs, so a test that ends immediately still reaches
        // onTestFinished.
        viewModel.setListener(this);
        binding = getBinding(ActivitySpeedTestBinding.class);
        resetNeedle();
        // Posted so that start and the footer animation run after layout, when the screen width
        // and the footer's translation are in place.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                viewModel.start();
                // start can end the test synchronously, as its isWifi branch sets the error state.
                // In that case the state is no longer testing and the footer stays hidden.
                if (viewModel.connectionState.get() == SpeedTestVM.CONNECTION_STATE_TESTING) {
                    binding.footerView.setVisibility(View.VISIBLE);
                    startSpinAnimation();
                }
            }
        });
        AdUtils.showAdIfEligible(this, AdConfig.PLACEMENT_SPEED_TEST);
        setPageKey(ExtraKeys.SPEED_TEST_PAGE);
        AnalyticsReporter.logDeferredCountEvent04(PreferenceStore.getInstance().getAndClearFlag11());
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }
}
