/*
 * Runs a timed two-stage animation screen, then opens a result screen with a usage percent.
 * initView shows entry ads. If PBSVM reports a boost in the last 30 minutes, it goes straight to
 * the result with 0. Otherwise the slide stage starts, and after 4 to 5 seconds transitionToResult
 * reveals two views and starts the loading stage. After another 5 to 6 seconds
 * startFinishAnimation plays a last move, and the end of that move starts the view model's
 * background load. The observed LiveData then delivers true, finishWithResult passes PBSVM's
 * percent to ActivityRouter, and every delay runs through the shared handler that onDestroy
 * clears.
 */
package com.rennoren.cleaner.security.booster.boost.module.pbs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.LayoutDirection;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.FileItem;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityPbsBinding;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class PBSActivity extends BaseActivity<PBSVM> {

    /**
     * Horizontal range, in pixels, where ViewLoopListener places each fading view; nextInt
     * excludes maxX.
     */
    private final int minX = ScreenUtils.dpToPx(31f);

    private final int maxX = ScreenUtils.dpToPx(321f);

    private final int minY = ScreenUtils.dpToPx(25f);

    /**
     * Size range for the fading views; each fade cycle picks a new square size within it.
     */
    private final int minSize = ScreenUtils.dpToPx(5f);

    private final int maxSize = ScreenUtils.dpToPx(30f);

    /**
     * Sets the moving images' end X (-spacing), adds to their end Y, and pushes maxStartX past the
     * real width by five spacings.
     */
    private final int spacing = ScreenUtils.dpToPx(30f);

    /**
     * Start X range for moving images. maxStartX is the real width plus 150dp, so some starts lie
     * beyond the right edge.
     */
    private final int minStartX = ScreenUtils.dpToPx(171f);

    private final int maxStartX = ScreenUtils.getRealWidth() + spacing * 5;

    /**
     * Every moving image starts at Y = -41dp.
     */
    private final int lowerOffset = ScreenUtils.dpToPx(41f);
    /**
     * Set by onExit once an interstitial is shown; finishWithResult then returns without doing
     * anything.
     */
    private boolean permissionHandled = false;
    /**
     * Assigned only from savedInstanceState in initView, so it stays false on a first creation.
     */
    private boolean fromNotification = false;
    private boolean isFirstLaunch;

    /**
     * Counts slide repeats; x's rotation is set to this count times 180 degrees.
     */
    private int rotateCount;

    /**
     * Exclusive upper bound for the fading views' Y. It is 0 until computeLimitY runs after the
     * first layout, which the 4 to 5 second delay before the loading stage comes well after.
     */
    private int limitY;

    /**
     * Fades view from 0 to a random alpha in [0.1, 1.1) over 800 ms, after a random delay of 0 to
     * 399 ms. The listener moves and resizes the view at each start and queues a fresh fade at
     * each end, so the cycle repeats with new values.
     */
    private AlphaAnimation createAlphaAnimation(View view) {

        float toAlpha = (float) ThreadLocalRandom.current().nextDouble(0.1, 1.1);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, toAlpha);

        alphaAnimation.setFillAfter(true);

        alphaAnimation.setDuration(800);

        alphaAnimation.setStartOffset(new Random().nextInt(400));

        alphaAnimation.setInterpolator(new LinearInterpolator());

        alphaAnimation.setAnimationListener(new ViewLoopListener(view));
        return alphaAnimation;
    }

    /**
     * Moves the image diagonally in absolute pixels from (startX, -lowerOffset) to (-spacing,
     * startX + spacing). For example, startX 200, spacing 30 and offset 41 go from (200, -41) to
     * (-30, 230): 230 px left and 271 px down.
     */
    private TranslateAnimation createTranslateAnimation(ImageView view) {

        int startX = ThreadLocalRandom.current().nextInt(minStartX, maxStartX);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, startX, Animation.ABSOLUTE, -spacing,
                Animation.ABSOLUTE, -lowerOffset, Animation.ABSOLUTE, (startX + spacing));


        translateAnimation.setFillAfter(true);

        translateAnimation.setDuration(800);

        translateAnimation.setStartOffset(new Random().nextInt(600));

        translateAnimation.setInterpolator(new LinearInterpolator());

        translateAnimation.setAnimationListener(new ImageLoopListener(view));
        return translateAnimation;
    }


    /**
     * One full turn about the view's centre every 600 ms, repeating until clearAnimation is
     * called.
     */
    private RotateAnimation createRotateAnimation() {

        RotateAnimation rotateAnimation = new RotateAnimation(0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        return rotateAnimation;
    }

    /**
     * Places the bound 98dp above l's top. If that is not above minY, limitY becomes minY + 1, so
     * the Y range keeps one value. For example, at density 2 minY is 50, and a top of 100 gives
     * -96, which becomes 51.
     */
    private void computeLimitY() {
        limitY = (binding.l.getTop() - ScreenUtils.dpToPx(98f));
        if (minY >= limitY) {
            limitY = minY + 1;
        }
    }

    /**
     * Only true, as posted by PBSVM, finishes the screen.
     */
    private void onLoadingResult(Boolean loaded) {
        if (loaded) {
            finishWithResult(viewModel.getUsagePercent());
        }
    }

    private void startLoadingAnimation() {
        //rotate 360
        binding.b.startAnimation(createRotateAnimation());
        binding.w.setImageResource(R.drawable.jx);
        // The offset runs from -0.5dp to +0.5dp on both axes, so w jitters diagonally; REVERSE
        // sends it back and forth every 50 ms.
        TranslateAnimation shakeAnimation = new TranslateAnimation(Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(-0.5f), Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(0.5f),
                Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(-0.5f), Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(0.5f));
        shakeAnimation.setDuration(50);
        shakeAnimation.setFillAfter(true);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        binding.w.startAnimation(shakeAnimation);

        //random alpha view
        showViews(binding.m, binding.n, binding.o, binding.p, binding.q, binding.r, binding.s, binding.t);

        //random move images
        showImageViews(binding.c, binding.d, binding.e, binding.f, binding.g, binding.h, binding.i, binding.j);

        //log
        AnalyticsReporter.logLoadingAnimationShown();

        //after 5-6s start finish animation
        handler.postDelayed(this::startFinishAnimation, new Random().nextInt(1000) + 5000);
    }

    /**
     * Stops the shake and spin and sets b's final image. After 500 ms it moves w right and up by
     * 2.6 times its own size over 500 ms, and fillAfter keeps it there. On the animated path the
     * result screen opens only after this move ends, because only its end starts the load.
     */
    private void startFinishAnimation() {
        binding.w.clearAnimation();
        binding.b.clearAnimation();
        binding.b.setImageResource(R.drawable.kb);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2.6f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -2.6f);
        translateAnimation.setDuration(500);
        translateAnimation.setStartOffset(500);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //start load memory usage
                viewModel.startBackgroundLoad();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.w.startAnimation(translateAnimation);
    }

    /**
     * Each view gets its own animation and listener, so the random delays let their cycles drift
     * apart.
     */
    private void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(createAlphaAnimation(view));
        }
    }

    private void showImageViews(ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(createTranslateAnimation(imageView));
        }
    }

    /**
     * First stage. The deltas are relative to x's translated position: in LTR from 0 to the screen
     * width plus the offset, and in RTL from the +148dp offset to minus the width plus that
     * offset. The slide takes 1500 ms each way and repeats forever. Meanwhile w pulses between
     * full and half alpha, y spins, and the switch to the next stage is scheduled.
     */
    private void startSlideAnimation() {
        float fromXDelta;
        float toXDelta;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) {
            fromXDelta = binding.x.getTranslationX();
            toXDelta = -(ScreenUtils.getRealWidth() + binding.x.getTranslationX());
        } else {
            fromXDelta = 0f;
            toXDelta = ScreenUtils.getRealWidth() + Math.abs(binding.x.getTranslationX());
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        translateAnimation.setDuration(1500);
        translateAnimation.setFillAfter(true);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Turns x another 180 degrees on every repeat. In RTL an extra 180 keeps the
                // offset set in initView.
                rotateCount++;
                float rotation = rotateCount * 180f;
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) {
                    rotation += 180f;
                }
                binding.x.setRotation(rotation);
            }

        });
        binding.x.startAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        binding.w.startAnimation(alphaAnimation);

        binding.y.startAnimation(createRotateAnimation());

        AnalyticsReporter.logSlideAnimationShown();


        //after 4-5s switch to the loading animation
        handler.postDelayed(this::transitionToResult, new Random().nextInt(1000) + 4000);
    }

    /**
     * Stops every first-stage animation and sets y's final image. It then clones l's constraints,
     * makes ta and t1 visible and applies the change.
     */
    private void transitionToResult() {
        binding.x.clearAnimation();
        binding.w.clearAnimation();
        binding.y.clearAnimation();
        binding.y.setImageResource(R.drawable.kb);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.l);
        constraintSet.setVisibility(R.id.ta, View.VISIBLE);
        constraintSet.setVisibility(R.id.t1, View.VISIBLE);
        // Must come before applyTo; otherwise the visibility change would show at once instead of
        // animating.
        TransitionManager.beginDelayedTransition(binding.l);

        constraintSet.applyTo(binding.l);

        //start loading
        startLoadingAnimation();

    }

    /**
     * Assigned in initView; onDestroy reads it only when initialized is set.
     */
    private ActivityPbsBinding binding;

    @Override
    protected void bindVariables() {
        super.bindVariables();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!initialized) return;
        clearViewAnimations(binding.m, binding.n, binding.o, binding.p, binding.q, binding.r, binding.s, binding.t);
        // Drops pending stage switches and queued fade or move restarts that were posted to the
        // handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Keeps one fading view cycling: each start picks a new position and size, and each end posts
     * a new fade.
     */
    class ViewLoopListener implements Animation.AnimationListener {
        View view;

        public ViewLoopListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Ranges are x in [minX, maxX), y in [minY, limitY) and size in [minSize, maxSize).
            // nextInt throws unless the upper bound is above the lower, which computeLimitY
            // ensures for Y.
            int x = ThreadLocalRandom.current().nextInt(minX, maxX);
            int y = ThreadLocalRandom.current().nextInt(minY, limitY);
            view.setTranslationX(x);
            view.setTranslationY(y);

            int size = ThreadLocalRandom.current().nextInt(minSize, maxSize);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = size;
            lp.height = size;
            view.setLayoutParams(lp);
        }

        private void restartFade() {
            view.startAnimation(createAlphaAnimation(view));
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Posted rather than started directly, so the new animation begins after this end
            // callback returns.
            handler.post(this::restartFade);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Restarts the move with a fresh random start each time it ends, posted for the same reason as
     * the fade.
     */
    class ImageLoopListener implements Animation.AnimationListener {

        ImageView view;

        public ImageLoopListener(ImageView view) {
            this.view = view;
        }

        private void restartMove() {
            view.startAnimation(createTranslateAnimation(view));
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            handler.post(this::restartMove);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Integer division truncates to whole seconds, e.g. 4700 ms logs 4; this runs at every
        // stop.
        AnalyticsReporter.logPageDuration((System.currentTimeMillis() - startTime) / 1000L);
    }

    @Override
    protected Class<PBSVM> getViewModelClass() {
        return PBSVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(FileItem.getGroupOne());
        setupToolbar();
        setStatusBarColor(R.color.cx, true);
        // fromNotification is restored before the entry placement is chosen from it.
        if (savedInstanceState != null) {
            this.fromNotification = savedInstanceState.getBoolean(ExtraKeys.keyFromNotification, false);
        }
        binding = getBinding(ActivityPbsBinding.class);
        // RTL starts x at +148dp and flipped; LTR starts it at -148dp and unrotated.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) {
            binding.x.setTranslationX(ScreenUtils.dpToPx(148f));
            binding.x.setRotation(180);
        } else {
            binding.x.setTranslationX(ScreenUtils.dpToPx(-148f));
        }
        binding.k.setText(FileItem.getGroupThree());
        binding.z.setText(FileItem.getGroupTwo());

        //进入页面广告
        AdUtils.showPlacementAds(this, fromNotification ? AdConfig.boostEnterFromNotification : AdConfig.boostEnter);
        // Entry ads are already requested at this point. A boost within 30 minutes skips both
        // stages, and finishWithResult(0) opens the result without logging or saving a new boost.
        if (PBSVM.isRecentlyBoosted()) {
            finishWithResult(0.0f);
            return;
        }
        AdUtils.showAdIfEligible(this, AdConfig.boostInterstitial);
        startSlideAnimation();
        // Posted so l has its layout position when limitY is computed.
        binding.getRoot().post(this::computeLimitY);
        viewModel.getLoadingState().observe(this, this::onLoadingResult);
        isFirstLaunch = PreferenceStore.getInstance().toggleFlag1();
        setPageKey(ExtraKeys.boostScreen);
        AnalyticsReporter.logPageShown(isFirstLaunch, fromNotification);
    }


    private void clearViewAnimations(View... viewArray) {
        for (View view : viewArray) {
            view.clearAnimation();
        }
    }

    /**
     * Does nothing once an interstitial was shown in onExit. The percent is
     * truncated to long, e.g. 73.8 becomes 73.
     */
    private void finishWithResult(float usagePercent) {
        if (permissionHandled) return;
        // A zero percent, as the recently-boosted path passes, skips the analytics call and the
        // saved boost state.
        if (usagePercent != 0) {
            AnalyticsReporter.logBoostFinished(isFirstLaunch, fromNotification);
            viewModel.onBoostFinished();
        }
        ActivityRouter.openResult(this, 1001, (long) usagePercent, true, fromNotification);
        finish();
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pbs;
    }

    /**
     * If an ad is shown, the base start waits for onAdDismissed and permissionHandled is set.
     * Otherwise the base start runs at once.
     */
    @Override
    protected void onExit() {
        String placementId = AdConfig.boostInterstitial;
        boolean adShown = AdUtils.showInterstitialAd(this, placementId, new AdUtils.AdLoadCallback(placementId) {
            @Override
            public void onAdDismissed(AdWaterfall adInstance, String placementId, String source) {
                super.onAdDismissed(adInstance, placementId, source);
                // Calls the base onExit rather than this override, so the dismissal does not try
                // to show another ad.
                PBSActivity.super.onExit();
            }
        });
        if (!adShown) {
            if (fromNotification) {
                // Logged only when entry came from a notification and no ad was shown.
                AnalyticsReporter.logNotificationNoAd();
            }
            super.onExit();
        } else {
            permissionHandled = true;
        }
    }
}
