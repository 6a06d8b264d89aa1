package com.rennoren.cleaner.security.booster.boost.module.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityHomeBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.HomeTabItemLayoutBinding;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.feedback.FeedBackActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.privacy_policy.PrivacyPolicyActivity;
import com.rennoren.cleaner.security.booster.boost.module.sidebar.settings.SettingsActivity;
import com.rennoren.cleaner.security.booster.boost.ratedialog.RateUsDialog;
import com.rennoren.cleaner.security.booster.boost.settings.LiveMessage;
import com.rennoren.cleaner.security.booster.boost.tools.VersionUpdateTool;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import dap.phone.junk.clean.booster.R;

/**
 * Home screen: the HomeVM tabs in a ViewPager2 with their TabLayout, and an end drawer with
 * settings, feedback, rate us and privacy policy. A selected feature card, or the page a
 * notification or widget started the app with, opens its feature.
 */
public class HomeActivity extends BaseActivity<HomeVM> {
  /** The view model of the current home screen; MainFragment reads it. */
  private static HomeVM homeVM;
  private ActivityHomeBinding binding;

  public static HomeVM getHomeVM() {
    return homeVM;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_home;
  }

  @Override
  protected Class<HomeVM> getViewModelClass() {
    return HomeVM.class;
  }

  @Override
  protected int getViewModelVariableId() {
    return 10;
  }

  @Override
  protected void bindVariables() {
    dataBinding.setVariable(23, BoostStatusManager.getInstance());
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    homeVM = viewModel;
    binding = getBinding(ActivityHomeBinding.class);
    binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
      @NonNull
      @Override
      public Fragment createFragment(int position) {
        return viewModel.tabItems.get(position).fragment;
      }

      @Override
      public int getItemCount() {
        return viewModel.tabItems.size();
      }
    });
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewModel.tabItems.get(tab.getPosition()).setSelected(true);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        viewModel.tabItems.get(tab.getPosition()).setSelected(false);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
      HomeTabItemLayoutBinding tabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_tab_item_layout, binding.tabLayout, false);
      tabBinding.setTabItem(viewModel.tabItems.get(position));
      tab.setCustomView(tabBinding.getRoot());
    }).attach();

    binding.drawerIcon.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.END));
    binding.textMenuThird.setOnClickListener(v -> openFromDrawer(new Intent(this, SettingsActivity.class)));
    binding.textMenuFirst.setOnClickListener(v -> openFromDrawer(new Intent(this, FeedBackActivity.class)));
    binding.textMenuFourth.setOnClickListener(v -> openFromDrawer(new Intent(this, PrivacyPolicyActivity.class)));
    binding.textMenuSecond.setOnClickListener(v -> {
      binding.drawerLayout.closeDrawer(GravityCompat.END);
      new RateUsDialog(this).show();
    });

    viewModel.selectedItem.observe(this, item -> {
      if (item != null) {
        open(item.label);
      }
    });
    open(getPage(getIntent()));
    VersionUpdateTool.getInstance().tryShow(this, null);
  }

  private void openFromDrawer(Intent intent) {
    binding.drawerLayout.closeDrawer(GravityCompat.END);
    startActivity(intent);
  }

  /**
   * The page a notification names, or the one a widget's type stands for. Null when the app was
   * started without one.
   */
  private static String getPage(Intent intent) {
    Object widgetType = intent.getSerializableExtra(ExtraKeys.EXTRA_WIDGET_TYPE);
    if (widgetType == WidgetHelper.WidgetType.JUNK_CLEAN || widgetType == WidgetHelper.WidgetType.TOOL_SET_JUNK_CLEAN) {
      return ExtraKeys.PAGE_CLEAN;
    } else if (widgetType == WidgetHelper.WidgetType.BATTERY_SAVE || widgetType == WidgetHelper.WidgetType.TOOL_SET_BATTERY_SAVE) {
      return ExtraKeys.PAGE_SAVING;
    } else if (widgetType == WidgetHelper.WidgetType.PBS) {
      return ExtraKeys.PAGE_PBS;
    }
    return intent.getStringExtra(ExtraKeys.EXTRA_PAGE);
  }

  /**
   * Opens the feature of a home card (its HomeVM key, which LiveMessage holds as label) or of a
   * page extra. The launch page and unknown keys stay on home.
   */
  private void open(String target) {
    if (ExtraKeys.PAGE_CLEAN.equals(target) || ExtraKeys.PAGE_RESIDUAL.equals(target)) {
      ActivityRouter.openPage1(this);
    } else if (ExtraKeys.PAGE_PBS.equals(target) || ExtraKeys.USAGE_ITEM.equals(target)) {
      ActivityRouter.openPage2(this);
    } else if (ExtraKeys.PAGE_SAVING.equals(target) || ExtraKeys.PAGE_CHARGE.equals(target)
        || ExtraKeys.STORAGE_ITEM.equals(target)) {
      ActivityRouter.openPage3(this);
    } else if (ExtraKeys.COOL_ITEM.equals(target)) {
      ActivityRouter.openPage4(this);
    } else if (ExtraKeys.PAGE_CPU.equals(target) || ExtraKeys.CACHE_ITEM.equals(target)) {
      ActivityRouter.openPage6(this);
    } else if (ExtraKeys.PAGE_CLIPBOARD.equals(target) || ExtraKeys.NOTIFY_ITEM.equals(target)) {
      ActivityRouter.openPage7(this);
    } else if (ExtraKeys.PAGE_LARGE_FILE.equals(target) || ExtraKeys.BOOST_ITEM.equals(target)) {
      ActivityRouter.openPage8(this);
    } else if (ExtraKeys.BATTERY_ITEM.equals(target)) {
      ActivityRouter.openPage9(this);
    } else if (ExtraKeys.SCAN_ITEM.equals(target)) {
      ActivityRouter.openPage10(this);
    } else if (ExtraKeys.PAGE_WIFI.equals(target) || ExtraKeys.WIFI_ITEM.equals(target)) {
      ActivityRouter.openPage11(this);
    } else if (ExtraKeys.PAGE_APP_MANAGER.equals(target) || ExtraKeys.LAST_ITEM.equals(target)) {
      // ActivityRouter has no route to the app manager: nothing else opens it.
      startActivity(new Intent(this, AppManagerActivity.class));
    }
  }

  /** Back closes the open drawer first. */
  @Override
  protected void onExit() {
    if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
      binding.drawerLayout.closeDrawer(GravityCompat.END);
    } else {
      super.onExit();
    }
  }
}
