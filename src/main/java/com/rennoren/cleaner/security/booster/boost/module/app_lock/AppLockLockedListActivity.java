package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockLockedListBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemAppLockUniversalListBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.manager.ForegroundAppDetector;
import com.rennoren.cleaner.security.booster.boost.settings.ItemInfo;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.Calendar;

/** Lists installed apps by section and lets the user lock or unlock them. */
public class AppLockLockedListActivity
        extends BaseActivity<AppLockLockedListVM> implements View.OnClickListener {

    private ActivityAppLockLockedListBinding binding;

    /** Adapter showing all currently locked apps. */
    private RecyclerView.Adapter<ItemHolder> lockedAdapter;

    /** Apps of category 3: system apps and apps on the first preset list. */
    private RecyclerView.Adapter<ItemHolder> userAdapter;

    /** Apps of category 4: apps on the preset whitelist. */
    private RecyclerView.Adapter<ItemHolder> recentAdapter;

    /** Apps of category 2: the remaining non-system apps. */
    private RecyclerView.Adapter<ItemHolder> otherAdapter;

    /**
     * Binds the list adapters once the data is loaded.
     *
     * @param aBoolean whether ViewModel finished loading app data
     */
    private void bindAdapters(Boolean aBoolean) {
        // Runs on the main thread once loadedLiveData posts. The view model posted the new lists
        // before it, so getValue already returns them populated. The second argument is the
        // category each list holds, matching the codes from classifyPackage.
        lockedAdapter = new LockedListAdapter(viewModel.getLockedLiveData().getValue(), 5);
        userAdapter = new LockedListAdapter(viewModel.getThirdPartyLiveData().getValue(), 3);
        recentAdapter = new LockedListAdapter(viewModel.getSystemLiveData().getValue(), 4);
        otherAdapter = new LockedListAdapter(viewModel.getOtherLiveData().getValue(), 2);
        binding.rvLocked.setAdapter(lockedAdapter);
        binding.rvThirdParty.setAdapter(userAdapter);
        binding.rvSystem.setAdapter(recentAdapter);
        binding.rvOther.setAdapter(otherAdapter);
    }

    /** Opens app lock settings. */
    @Override
    public void onClick(View v) {
        ClickDebouncer debouncer = ClickDebouncer.getInstance();
        if (v == null) {
            return;
        }
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int hashCode = v.hashCode();
        // Ignore a repeated click on the same view between 80 and 500 ms after the last one
        if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                && hashCode == ClickDebouncer.getViewHash(debouncer)) {
            return;
        }
        // Only a click that gets through updates the stored time and view hash. Example: the last
        // accepted click on this view was at 1,000 ms. A click at 1,300 ms is dropped and the
        // stored time stays 1,000. A click at 1,050 ms, under 80 ms later, gets through.
        ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
        ClickDebouncer.setViewHash(debouncer, hashCode);
        startActivity(new Intent(this, AppLockSettingActivity.class));
        AnalyticsReporter.logSettingsClick();
    }

    @Override
    protected void onExit() {
        String adPlaceId = AdConfig.APP_LOCK_AD_PLACE;
        // When the interstitial is shown, the base permission check runs from its onAdDismissed
        // callback. When it is not shown, the check runs right away.
        boolean shown =
                AdUtils.showInterstitialAd(
                        this,
                        adPlaceId,
                        new AdUtils.AdLoadCallback(adPlaceId) {
                            @Override
                            public void onAdDismissed(AdWaterfall waterfall, String from, String adId) {
                                super.onAdDismissed(waterfall, from, adId);
                                AppLockLockedListActivity.super.onExit();
                            }
                        });
        if (!shown) {
            super.onExit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ForegroundAppDetector.getInstance().refresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Time on screen in whole seconds, truncated: 12,800 ms logs 12.
        AnalyticsReporter.logLockedListDuration((System.currentTimeMillis() - startTime) / 1000L);
    }

    @Override
    protected Class<AppLockLockedListVM> getViewModelClass() {
        return AppLockLockedListVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.bq);
        // The observer is registered before loading starts. loadData delivers through postValue,
        // which runs on the main thread only after initView returns, so binding is assigned below
        // before bindAdapters can use it.
        viewModel.getLoadedLiveData().observe(this, this::bindAdapters);
        viewModel.loadAppsAsync();
        binding = getBinding(ActivityAppLockLockedListBinding.class);
        binding.rvLocked.setLayoutManager(new LinearLayoutManager(this));
        binding.rvThirdParty.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSystem.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOther.setLayoutManager(new LinearLayoutManager(this));
        // All four lists share one decoration: the first row gets no top gap and every later row
        // gets 8 dp above it.
        RecyclerView.ItemDecoration itemDecoration =
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            @NonNull Rect outRect,
                            @NonNull View view,
                            @NonNull RecyclerView parent,
                            @NonNull RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        if (position == 0) {
                            outRect.set(0, 0, 0, 0);
                        } else {
                            outRect.set(0, ScreenUtils.dpToPx(8.0F), 0, 0);
                        }
                    }
                };
        binding.rvLocked.addItemDecoration(itemDecoration);
        binding.rvThirdParty.addItemDecoration(itemDecoration);
        binding.rvSystem.addItemDecoration(itemDecoration);
        binding.rvOther.addItemDecoration(itemDecoration);
        AdUtils.showAdIfEligible(this, AdConfig.APP_LOCK_AD_PLACE);
        setPageKey(ExtraKeys.APP_LOCK_LIST_PAGE);
        AnalyticsReporter.logStartupCheck();
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_lock_locked_list;
    }

    @Override
    protected int getViewModelVariableId() {
        return 2;
    }

    /**
     * Row holder that keeps its data binding so the click listener can read the bound item.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        ItemAppLockUniversalListBinding binding;

        public ItemHolder(@NonNull ItemAppLockUniversalListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the view model's list by reference; rows are toggled in place, not copied.
     */
    class LockedListAdapter extends RecyclerView.Adapter<ItemHolder> {

        ArrayList<ItemInfo> items;

        public LockedListAdapter(ArrayList<ItemInfo> items, int type) {
            this.items = items;
        }

        @Override
        @NonNull
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAppLockUniversalListBinding binding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.item_app_lock_universal_list,
                            parent,
                            false);
            return new ItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            ItemInfo info = items.get(position);
            holder.binding.setItem(info);
            // Applies the item to the views now rather than on the next frame, so a recycled row
            // never shows its previous item.
            holder.binding.executePendingBindings();
            // The holder is stored as the view tag so ItemClickListener can read it back and find
            // the tapped item.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(
                    new ItemClickListener(this, AppLockLockedListActivity.this));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
