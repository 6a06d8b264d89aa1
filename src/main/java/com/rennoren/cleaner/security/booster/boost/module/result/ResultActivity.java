/*
 * Result screen shown after a task. A circle animation plays first, then a native result ad is
 * revealed through a constraint transition. Leaving the page may pass through an interstitial and
 * a guide-card screen before the base exit runs. The native ad is loaded in initView, and
 * whichever of onFinished and onAdReady sees both the finished animation and a ready ad shows it
 * and starts the transition; the boolean flags keep that to one run. An interstitial shown at
 * start delays the animation until it is dismissed, and because it sets adShown it also blocks the
 * exit interstitial.
 */
package com.rennoren.cleaner.security.booster.boost.module.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityResultBinding;
import com.rennoren.cleaner.security.booster.boost.event.ResultClosedEvent;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdCache;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListener2;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.views.ResultCircleAnimationView;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ResultActivity extends BaseActivity<ResultVM> implements ResultCircleAnimationView.AnimationCallback {
    private ActivityResultBinding binding;
    private AdWaterfall resultAd;

    /**
     * Set when the circle animation ends, not when the ad loads. onAdReady reads it to learn
     * whether the animation is already done.
     */
    private boolean adLoaded = false;
    /**
     * transitioning is true while the card transition runs, and transitionDone becomes true after
     * it ends. Together they limit startCardTransition to a single run.
     */
    private boolean transitionDone = false;
    private boolean transitioning = false;
    private boolean adShown = false;
    private boolean needsRefresh = false;
    /**
     * Handle shown from onAdReady, kept so onDestroy can release it.
     */
    private AdWaterfall pendingAd = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected Class<ResultVM> getViewModelClass() {
        return ResultVM.class;
    }

    @Override
    protected int getViewModelVariableId() {
        return 19;
    }

    /**
     * Returns false for shortcut launches or when pickCards finds nothing. Otherwise it opens the
     * guide screen with the picked cards under request 997, and onActivityResult handles the
     * return.
     */
    private boolean tryShowGuide() {
        if (viewModel.isFromShortcut()) {
            return false;
        }
        ArrayList<Integer> cards = ResultGuidActivity.pickCards();
        if (cards.size() > 0) {
            ActivityRouter.routeForResult(this, cards, viewModel.getResultCode(), 997);
            return true;
        }
        return false;
    }

    private boolean tryShowInterstitial() {
        // adShown is already true after either the start ad or an earlier exit ad, so this path
        // shows at most one interstitial. When the dismissal calls onExit again, this check fails
        // and the exit moves on to the guide.
        if (RemoteConfig.getInstance().isEnabledFlag() && !adShown) {
            adShown = showAd(new AdUtils.AdLoadCallback(viewModel.getTarget()) {
                @Override
                public void onAdDismissed(AdWaterfall handle, String placement, String scene) {
                    super.onAdDismissed(handle, placement, scene);
                    onExit();
                    overridePendingTransition(0, 0);
                }
            });
            if (adShown) {
                AnalyticsReporter.logStringEvent03(viewModel.getTarget());
            }
            return adShown;
        }
        return false;
    }

    private void loadResultAd() {
        resultAd = AdUtils.createAdView(this, AdConfig.RESULT_NATIVE_PLACEMENT,
                viewModel.getTarget(), true, binding.resultLayout, new AdListener2() {
                    @Override
                    public void onAdReady(AdWaterfall handle, String type) {
                        // Show the card only if the circle animation already finished
                        if (adLoaded && !transitionDone && !transitioning) {
                            if (handle.tryShow(ResultActivity.this)) {
                                pendingAd = handle;
                                startCardTransition();
                            }
                        }
                    }
                });
        resultAd.load();
    }

    private void startCardTransition() {
        if (transitionDone || transitioning) {
            return;
        }
        transitioning = true;

        // The end state comes from a second layout file. Applying its constraints inside
        // beginDelayedTransition animates the root from the current layout to that one over 500
        // ms.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(ResultActivity.this, R.layout.activity_result_animation);

        TransitionSet transition = new AutoTransition();
        transition.setDuration(500);
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {
                // The result layout becomes visible as the transition starts, so the card takes
                // part in the animated change.
                binding.resultLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                transitionDone = true;
                transitioning = false;
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {
            }
        });

        TransitionManager.beginDelayedTransition(binding.rootLayout, transition);
        constraintSet.applyTo(binding.rootLayout);
    }



    private boolean showAd(AdUtils.AdLoadCallback callback) {
        return AdUtils.loadAndShowAd(this, AdConfig.RESULT_INTERSTITIAL_PLACEMENT,
                viewModel.getTarget(), true, callback);
    }

    @Override
    protected void onExit() {
        AnalyticsReporter.logEnabledCountEvent01();
        if (tryShowInterstitial()) {
            return;
        }
        if (tryShowGuide()) {
            return;
        }

        // Shortcut launches log a separate event for result codes 1001 and 1000. Any other code
        // logs nothing here.
        if(viewModel.isFromShortcut()) {
            if (viewModel.getResultCode() == 1001) {
                AnalyticsReporter.logPlainEvent41();
            } else if (viewModel.getResultCode() == 1000) {
                AnalyticsReporter.logPlainEvent52();
            }
        }

        super.onExit();
    }

    @Override
    public void onFinished() {
        // If the ad is not ready yet, adLoaded lets onAdReady show it later.
        if (resultAd.isReady()) {
            if (resultAd.tryShow(ResultActivity.this)) {
                startCardTransition();
            }
        }

        adLoaded = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The return from the guide screen skips this class's onExit, which would try the
        // interstitial and the guide again, and goes straight to the base exit. The guide screen's
        // result code is not looked at.
        if (requestCode == 997) {
            super.onExit();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // needsRefresh is true only if the flag was read and cleared in initView.
        if (needsRefresh && RemoteConfig.getInstance().isRefreshEnabled()) {
            EventBus.getDefault().post(new ResultClosedEvent());
        }
        // Releases the cached native result ad and any handle that onAdReady showed.
        AdCache.getInstance().release(AdConfig.RESULT_NATIVE_PLACEMENT);
        if (pendingAd != null) {
            pendingAd.release();
            pendingAd = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Time spent on this page, in seconds
        AnalyticsReporter.logStayDuration((System.currentTimeMillis() - startTime) / 1000L);
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation, the view model reloads its state from the saved bundle before anything
        // reads it.
        if (savedInstanceState != null) {
            viewModel.loadFromBundle(savedInstanceState);
        }
        setToolbarTitle(viewModel.getDescription());

        binding = getBinding(ActivityResultBinding.class);
        binding.circleAnimationView.setAnimationCallback(this);
        loadResultAd();

        if (getIntent().getBooleanExtra(ExtraKeys.SHOW_AD_ON_START, false)) {
            // When the start ad shows, the animation waits for onAdDismissed instead of playing
            // now.
            adShown = showAd(new AdUtils.AdLoadCallback(viewModel.getTarget()) {
                @Override
                public void onAdDismissed(AdWaterfall handle, String placement, String scene) {
                    super.onAdDismissed(handle, placement, scene);
                    binding.circleAnimationView.play();
                }
            });
        }

        if (!adShown) {
            binding.circleAnimationView.play();
        } else {
            AnalyticsReporter.logStringEvent02(viewModel.getTarget());
        }

        // Preloads an ad for the guide placement only when some guide card could be shown. This
        // runs ahead of ResultGuidActivity, which uses the same placement.
        if (ResultGuidActivity.hasAvailableCards()) {
            AdUtils.createDefaultAdView(this, AdConfig.GUIDE_NATIVE_PLACEMENT,
                    true, null, null).load();
        }

        // Shortcut launches leave the stored flag untouched and needsRefresh false.
        if(!viewModel.isFromShortcut()) {
            needsRefresh = PreferenceStore.getInstance().getAndClearFlag7();
        }

        String label = viewModel.getLabel();
        setPageKey(label);
        AnalyticsReporter.logCountSourceEvent01(viewModel.getResultCode(), label);
    }
}
