/*
 * Runs the cooler screen: it takes a battery temperature reading, counts a number up to it, spins
 * an icon, then opens the result screen and updates a widget. The battery broadcast hands an
 * adjusted reading to CCVM.animateTo, and its end callback swaps the scanning views for the done
 * views and starts the spin. A sweeping divider line runs alongside the count-up until the end
 * callback hides it. When the spin ends, the value is written through PreferenceStore together
 * with the time, and adjustedTemperature reads both back on the next visit.
 */
package com.rennoren.cleaner.security.booster.boost.module.cooler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.LocalizedStrings;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityCcBinding;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import dap.phone.junk.clean.booster.R;

import java.util.Locale;

public class CCActivity extends BaseActivity<CCVM> {

    private ActivityCcBinding binding;
    private BroadcastReceiver batteryReceiver;
    private ObjectAnimator rotateAnimator;
    /**
     * Number of reversals of the divider sweep; it sets the line's flip angle.
     */
    private int rotationCount;
    private boolean skipFinish = false;

    /**
     * Within five minutes (300000 ms) of the last cooling, and with a stored temperature above
     * zero, returns 95% of that stored value truncated, so 40 gives 38. Otherwise it asks
     * TemperatureManager, with the raw reading as the default. The stored value is rewritten only
     * when more than five minutes have passed, so repeat runs inside the window all show 95% of
     * the same stored value instead of shrinking further.
     */
    public static int adjustedTemperature(int originalTemperature) {
        int realTemp = originalTemperature;

        // If the time difference is less than 5 minutes
        if (System.currentTimeMillis() - com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore.getInstance().getLastCoolTime() < 300000) {

            // If the record temperature already exists
            if (com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore.getInstance().getLastCoolTemperature() > 0) {
                realTemp = (int) (com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore.getInstance().getLastCoolTemperature() * 0.95);
            } else {
                realTemp = TemperatureManager.getInstance().getTemperatureOrDefault(realTemp);
            }

            // If the time difference is 5 minutes or more
        } else {
            realTemp = TemperatureManager.getInstance().getTemperatureOrDefault(realTemp);
        }

        return realTemp;
    }

    private void registerBatteryReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registration and again on each change.
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // want to get the value only once
                if (viewModel.currentValue == 0) {
                    // currentValue leaves 0 as soon as the count-up starts, so later broadcasts
                    // are ignored.
                    final int batteryTemp = adjustedTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
                    viewModel.animateTo(batteryTemp, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // Once the count reaches the reading, the scanning views and the
                            // divider are hidden and the done icon and title are shown;
                            // clearAnimation stops the divider's endless sweep.
                            binding.textSubtitle.setVisibility(View.GONE);
                            binding.imageArrow.setVisibility(View.GONE);
                            binding.textResult.setVisibility(View.GONE);
                            binding.viewDivider.setVisibility(View.GONE);
                            binding.viewDivider.clearAnimation();
                            binding.imageIcon.setVisibility(View.VISIBLE);
                            binding.textTitle.setVisibility(View.VISIBLE);

                            startRotateAnimation();
                        }
                    });
                    // The divider sweep runs alongside the count-up.
                    startTranslateAnimation();
                }
            }
        };
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private void startRotateAnimation() {
        // Rotates the icon from 0 to (360 * 5000 / 1000) * 2 = 3600 degrees, which is ten full
        // turns over the 5000 ms duration.
        rotateAnimator = ObjectAnimator.ofFloat(
                binding.imageIcon,
                "rotation",
                0,
                (360 * 5000f / 1000) * 2

        );
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                binding.snowflakeAnim.stop();

                // skipFinish is set when an interstitial was shown in onExit. In that
                // case the result screen is not opened here.
                if (!skipFinish) {
                    AnalyticsReporter.logCoolerDone();
                    // Opens the result screen and then finishes this one; the writes below still
                    // run afterwards in the same callback.
                    ActivityRouter.openResult(CCActivity.this, 1005, 0, true);
                    finish();

                    // If the time difference is more than 5 minutes
                    if (viewModel.currentValue > 0 && System.currentTimeMillis() - com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore.getInstance().getLastCoolTime() > 300000) {
                        com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore.getInstance().setLastCoolTemperature(viewModel.currentValue);
                        WidgetHelper.getInstance().getBatteryReceiver().setLevel((int) (viewModel.currentValue * 0.95));

                    } else {
                        WidgetHelper.getInstance().getBatteryReceiver().setLevel(viewModel.currentValue);
                    }
                    // Saved after the check above, which compares against the previous cool time.
                    com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore.getInstance().saveLastCoolTime();
                }
            }
        });
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimator.setDuration(5000);
        rotateAnimator.start();

        binding.snowflakeAnim.start();
    }

    private void startTranslateAnimation() {
        // In RTL the divider starts 148 dp below its place and turned 180 degrees; in LTR it
        // starts 148 dp above.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            binding.viewDivider.setTranslationY(ScreenUtils.dpToPx(148));
            binding.viewDivider.setRotation(180f);
        } else {
            binding.viewDivider.setTranslationY(ScreenUtils.dpToPx(-148));
        }

        float startY, endY;

        // The sweep covers the screen's real height plus the 148 dp offset, downward in LTR and
        // upward in RTL.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            startY = binding.viewDivider.getTranslationY();
            endY = -(ScreenUtils.getRealHeight() + binding.viewDivider.getTranslationY());
        } else {
            startY = 0;
            endY = ScreenUtils.getRealHeight() + Math.abs(binding.viewDivider.getTranslationY());
        }
        TranslateAnimation animation = new TranslateAnimation(0, 0, startY, endY);
        // Each 800 ms pass reverses direction and the sweep repeats without end, until the
        // count-up's end callback clears it.
        animation.setDuration(800);
        animation.setFillAfter(true);
        animation.setRepeatMode(ValueAnimator.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                rotationCount++;//every time you repeat your animation add 1 to rotation count

                float newAngle;

                // Flip the line by 180 degrees on each reversal; in RTL it starts already flipped
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    // After the first reversal the line sits at 360 degrees in RTL and 180 in LTR,
                    // after the second at 540 and 360.
                    newAngle = 180 + rotationCount * 180;
                } else {
                    newAngle = rotationCount * 180;
                }

                binding.viewDivider.setRotation(newAngle);
            }
        });
        binding.viewDivider.startAnimation(animation);
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected Class<CCVM> getViewModelClass() {
        return CCVM.class;
    }

    @Override
    protected int getViewModelVariableId() {
        return 29;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(LocalizedStrings.getCoolerTitle());
        binding = getBinding(ActivityCcBinding.class);
        binding.textSubtitle.setText(LocalizedStrings.getCoolerScanningText());
        binding.textTitle.setText(LocalizedStrings.getCoolerDoneText());
        // Mirrors the count-up text into textResult as CCVM updates it.
        viewModel.displayText.observe(this, binding.textResult::setText);

        registerBatteryReceiver();

        AdUtils.showPlacementAds(this, AdConfig.COOLER_PLACEMENT);
        AdUtils.showAdIfEligible(this, AdConfig.COOLER_INTERSTITIAL);

        setPageKey(ExtraKeys.CPU_COOLER);
        AnalyticsReporter.logCoolerOpened();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cc;
    }

    @Override
    protected void onExit() {
        // A false result means no ad was shown, so the screen exits at once. A true result means
        // the exit runs from onAdDismissed instead.
        if (!AdUtils.showInterstitialAd(this, AdConfig.COOLER_INTERSTITIAL, new AdUtils.AdLoadCallback(AdConfig.COOLER_INTERSTITIAL) {
            @Override
            public void onAdDismissed(AdWaterfall adWaterfall, String placement, String adUnit) {
                super.onAdDismissed(adWaterfall, placement, adUnit);
                // CCActivity.super reaches the base class's onExit from inside the anonymous
                // callback, bypassing this override so no second ad is requested.
                CCActivity.super.onExit();
            }
        })) {
            super.onExit();
        } else {
            skipFinish = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If initView never ran, the fields below are unset.
        if (!initialized) return;
        try {
            // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
            // would open the result screen and finish during destroy.
            if (rotateAnimator != null) {
                rotateAnimator.removeAllListeners();
                rotateAnimator.cancel();
            }
            // Drops the count-up's end listener before cancelling, so the spin is not started.
            viewModel.cancelAnimation();
            binding.snowflakeAnim.stop();
            // Sits inside the try because unregisterReceiver throws if the receiver is not
            // registered.
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
