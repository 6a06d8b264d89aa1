/*
 * Entry screen for app-lock setup. If a pattern and a security answer both exist, it goes straight
 * to AppLockUnlockActivity. Otherwise it lists installed apps from AppLockStartVM, where tapping a
 * row toggles that ItemInfo's custom flag, after an optional tip dialog. Button f7 calls
 * startUnlock. That view model's LiveData drives a permission dialog and launches request 11613. A
 * result of 11632 from that request launches request 11917, and a result of 11936 from 11917 saves
 * the selected apps, refreshes the foreground detector, opens home and finishes.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockStartBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemAppLockUniversalListBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.manager.BoostAnimator;
import com.rennoren.cleaner.security.booster.boost.manager.ForegroundAppDetector;
import com.rennoren.cleaner.security.booster.boost.settings.ItemInfo;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import java.util.Calendar;

public class AppLockStartActivity extends BaseActivity<AppLockStartVM> implements View.OnClickListener {
    /**
     * Created on first use in showDialog and reused afterwards.
     */
    private TipRequestPermissionDialog loadingDialog;
    /**
     * Kept as a field so the adapter's own onItemClick can reach it through
     * adapter.notifyItemChanged.
     */
    private RecyclerView.Adapter<AppLockItemViewHolder> adapter;

    static class AppLockItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Written on every bind, so a tap can refresh just that row.
         */
        int position;
        ItemAppLockUniversalListBinding binding;

        public AppLockItemViewHolder(@NonNull ItemAppLockUniversalListBinding itemAppLockUniversalListBinding) {
            super(itemAppLockUniversalListBinding.getRoot());
            binding = itemAppLockUniversalListBinding;
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * When the interstitial is shown, the permission request waits for onAdDismissed. When
     * showInterstitialAd returns false, the request runs at once.
     */
    @Override
    protected void onExit() {
        String placementId = AdConfig.APP_LOCK_PLACEMENT;
        if (!AdUtils.showInterstitialAd(this, placementId, new AdUtils.AdLoadCallback(placementId) {
            @Override
            public void onAdDismissed(AdWaterfall waterfall, String placementId1, String placementId) {
                super.onAdDismissed(waterfall, placementId1, placementId);
                // The qualified super call reaches BaseActivity.onExit from inside the anonymous
                // callback.
                AppLockStartActivity.super.onExit();
            }
        })) {
            super.onExit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11613) {
            if (resultCode == 11632) {
                // Request 11917 is reused as the result code here, so its outcome comes back
                // through the branch below.
                ActivityRouter.startForResultWithCode(this, 270361, 11917);
            }
        } else if (requestCode == 11917) {
            if (resultCode == 11936) {
                ForegroundAppDetector foregroundAppDetector = ForegroundAppDetector.getInstance();
                // The detector is refreshed before the selected packages are stored and the home
                // screen opens.
                foregroundAppDetector.refresh();
                viewModel.saveSelectedApps();
                ActivityRouter.openHome(this);
                finish();
            }
        } else if (requestCode == 1013) {
            // The stop broadcast is sent for request 1013 whatever the result code is.
            BoostAnimator.sendStopBroadcast(this);
        }
    }

    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new TipRequestPermissionDialog(this, 1);
        }
        loadingDialog.show();
    }

    @Override
    protected Class<AppLockStartVM> getViewModelClass() {
        return AppLockStartVM.class;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returning with this extra runs startUnlock again, so the permissions are checked once
        // more.
        if (intent.getBooleanExtra(ExtraKeys.EXTRA_KEY_RETURN_AFTER_GRANT, false)) {
            viewModel.startUnlock();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows initView, which starts its own flow. Only later resumes
        // re-check permissions, so the dialog follows changes made while the screen was hidden.
        resumeCount++;
        if (resumeCount > 1) {
            viewModel.checkPermissions();
        }
    }

    /**
     * Counts onResume calls for this instance; it starts at 0 again when the activity is
     * recreated.
     */
    private int resumeCount = 0;

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsReporter.logStartDuration((System.currentTimeMillis() - startTime) / 1000);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fully set up means both a pattern and a security answer are stored. In that case the
        // list is skipped and nothing below runs.
        if (viewModel.isFullyConfigured()) {
            startActivity(new Intent(this, AppLockUnlockActivity.class));
            finish();
            return;
        }
        AdUtils.showAdIfEligible(this, AdConfig.APP_LOCK_PLACEMENT);
        setToolbarTitle(R.string.bq);
        ActivityAppLockStartBinding binding = getBinding(ActivityAppLockStartBinding.class);
        // The observers are registered before any load or check can post values.
        observeUnlock();
        observeLoading();
        observePermission();
        observeItems();
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row has no top gap; every later row gets 8 dp above it.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, ScreenUtils.dpToPx(8), 0, 0);
                }
            }
        });
        adapter = new RecyclerView.Adapter<AppLockItemViewHolder>() {
            private void onItemClick(View v) {
                // The tag is set to the holder in onBindViewHolder, so it always points to the
                // row's current holder.
                AppLockItemViewHolder holder = (AppLockItemViewHolder) v.getTag();
                ItemInfo appInfo = holder.binding.getItem();
                appInfo.setCustom(!appInfo.isCustom());
                adapter.notifyItemChanged(holder.position);
                // The view model recounts the selected items and posts a new title.
                viewModel.updateSelectedCount();
            }

            @Override
            public void onBindViewHolder(@NonNull AppLockItemViewHolder holder, int position) {
                // The adapter reads the view model's list directly. loadApps fills it on a
                // background thread, and the adapter is refreshed when itemsLiveData delivers
                // true.
                ItemInfo item = viewModel.getAppItems().get(position);
                holder.position = position;
                holder.binding.setItem(item);
                holder.binding.executePendingBindings();
                holder.binding.getRoot().setTag(holder);
                // The listener is set again on every bind because holders are recycled.
                holder.itemView.setOnClickListener(v -> onItemClick(v));
            }

            @NonNull
            @Override
            public AppLockItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemAppLockUniversalListBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_app_lock_universal_list, parent, false);
                return new AppLockItemViewHolder(itemBinding);
            }

            @Override
            public int getItemCount() {
                return viewModel.getAppItems().size();
            }
        };
        binding.itemList.setAdapter(adapter);
        // If showTipDialog returns false, the items load now. Otherwise the load waits for
        // Confirm, and Cancel closes the screen.
        if (!showTipDialog(v -> onCancelClick(v),
                v -> onConfirmClick(v))) {
            viewModel.loadItems();
        }
        setPageKey(ExtraKeys.APP_LOCK);
        AnalyticsReporter.logStartShown();
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onConfirmClick(View v) {
        cleanUp();
        viewModel.loadItems();
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_lock_start;
    }

    private void observeItems() {
        // Each true posted after a load redraws the whole list.
        viewModel.getItemsLiveData().observe(this, this::onDataChanged);
    }

    private void onDataChanged(Boolean change) {
        if (change) {
            adapter.notifyDataSetChanged();
        }
    }

    private void observeLoading() {
        // permissionLiveData is true when a required permission is missing, which shows the
        // dialog. A false closes it after 400 ms.
        viewModel.getPermissionLiveData().observe(this, this::onLoadingChanged);
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showDialog();
        } else {
            handler.postDelayed(this::dismissDialog, 400);
        }
    }

    private void observePermission() {
        // unlockLiveData turning true starts request 11613.
        viewModel.getUnlockLiveData().observe(this, this::onPermissionChanged);
    }

    private void onPermissionChanged(Boolean hasPermission) {
        if (hasPermission) {
            ActivityRouter.startForResult(this, 11613);
        }
    }

    private void observeUnlock() {
        viewModel.getLockEnabledLiveData().observe(this, this::onUnlockedChanged);
    }

    private void onUnlockedChanged(Boolean unlocked) {
        if (unlocked) {
            startActivity(new Intent(this, AppLockUnlockActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer debouncer = ClickDebouncer.getInstance();
        if (v == null) {
            return;
        }
        // Ignore a repeated click on the same view between 80 and 500 ms after the last one
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int hashCode = v.hashCode();
        if (timeInMillis - ClickDebouncer.getLastClickTime(debouncer) > 80L
                && timeInMillis - ClickDebouncer.getLastClickTime(debouncer) < 500L
                && hashCode == ClickDebouncer.getViewHash(debouncer)) {
            return;
        }
        ClickDebouncer.setLastClickTime(debouncer, timeInMillis);
        ClickDebouncer.setViewHash(debouncer, hashCode);
        int viewId = v.getId();
        // Only R.id.f7 does anything; other ids only update the debounce state.
        if (viewId == R.id.f7) {
            viewModel.startUnlock();
            AnalyticsReporter.logStartLockClick();
        }
    }

    @Override
    protected int getViewModelVariableId() {
        return 6;
    }
}
