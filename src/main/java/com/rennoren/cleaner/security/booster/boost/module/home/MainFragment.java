/*
 * Shows the home tab. It binds the HomeVM shared through HomeActivity, wires the boost button
 * through DebouncedClickListener, evens out child heights in two containers and hosts an ad in
 * contentLayout. setupViews creates the ad view, onResume refreshes the usage hint and progress
 * and reloads the ad, and onDestroyView releases it. The ad field is therefore non-null only
 * between setupViews and onDestroyView.
 */
package com.rennoren.cleaner.security.booster.boost.module.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.AndroidViewModel;

import com.rennoren.cleaner.security.booster.boost.BaseFragment;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.databinding.FragmentMain2Binding;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListener2;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;

import dap.phone.junk.clean.booster.R;

public class MainFragment extends BaseFragment<AndroidViewModel, FragmentMain2Binding> {
  private HomeVM homeVM;
  private AdWaterfall adView;

  private void equalizeChildHeights(final LinearLayoutCompat layout) {
    ViewTreeObserver viewTreeObserver = layout.getViewTreeObserver();
    // The listener stays registered, so it runs on every layout pass. Children measured at 120,
    // 160 and 140 px are all set to 160, and the next pass finds nothing shorter.
    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int childCount = layout.getChildCount();
        int maxHeight = 0;
        for (int i = 0; i < childCount; i++) {
          maxHeight = Math.max(maxHeight, layout.getChildAt(i)
              .getMeasuredHeight());
        }
        for (int i = 0; i < childCount; i++) {
          View childAt = layout.getChildAt(i);
          if (childAt.getMeasuredHeight() < maxHeight) {
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.height = maxHeight;
            childAt.setLayoutParams(layoutParams);
          }
        }
      }
    });
  }

  private void loadAd() {
    adView = AdUtils.createDefaultAdView(getActivity(), AdConfig.homePlacement, false, binding.contentLayout, new AdListener2() {
      @Override
      public void onAdReady(AdWaterfall waterfall, String str) {
        Activity activity = getActivity();
        // Skips showing when the fragment is detached or its activity is finishing.
        if (activity != null && !activity.isFinishing()) {
          waterfall.tryShow(activity);
        }
      }

      @Override
      public void onAdShown(String str, String str2, String str4, int i, int i2, int i3) {
        // A shown ad reveals the container.
        binding.contentLayout.setVisibility(View.VISIBLE);
      }
    });
  }

  private void setPercentText(String str) {
    binding.cleanItem.percentText.setText(str);
  }

  private void resumeAd() {
    // Null before setupViews and after onDestroyView.
    if (adView != null) {
      adView.load();
    }
  }

  @Override
  protected void bindViewModel() {
    // This fragment uses the activity's HomeVM; getViewModelClass only returns the base class.
    homeVM = HomeActivity.getHomeVM();
    binding.setHomeVM(homeVM);
    binding.setVariable(23, BoostStatusManager.getInstance());
  }

  @Override
  protected Class<AndroidViewModel> getViewModelClass() {
    return AndroidViewModel.class;
  }

  @Override
  protected void setupViews() {
    // Percent strings from the progress view are copied into the clean item's text for as long as
    // this fragment's lifecycle lasts.
    binding.cleanItem.progressView.getPercentStr()
        .observe(this, this::setPercentText);
    binding.cleanItem.boostButton.setOnClickListener(new DebouncedClickListener(this));
    equalizeChildHeights(binding.mainContainer);
    equalizeChildHeights(binding.sideContainer);
    loadAd();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (adView != null) {
      adView.release();
      // Cleared so resumeAd skips it until setupViews builds a new one.
      adView = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Needs homeVM, which bindViewModel sets.
    homeVM.updateUsageHint();
    binding.cleanItem.progressView.updateProgress();
    resumeAd();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_main2;
  }

  @Override
  protected int getHeaderHeight() {
    return 0;
  }

  @Override
  protected boolean isToolbarEnabled() {
    return false;
  }
}
