/*
 * Lists installed apps in a RecyclerView fed by AppManagerVM's LiveData, lets the user check rows,
 * and keeps the list in step with package install and removal broadcasts. initView wires the
 * adapter, observers and receiver, then onResume decides whether to check usage access and starts
 * loadApps, guarded by dialogShown so each reset of that flag loads at most once. The loading
 * dialog's dismiss and cancel listeners, the usage-access result and onResume all race to flip the
 * same flag. Clicks on the activity and on rows are routed through a hand-built join point and the
 * shared ClickDebouncer, which drops a quick repeat on the same view. onExit tries an interstitial
 * first and finishes only after it closes or fails to show.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppManagerBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.AppManagerRcyItemLayoutBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.module.pms_require.PmsRequreDialog;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;
import java.util.List;

public class AppManagerActivity extends BaseActivity<AppManagerVM> implements View.OnClickListener {
    /**
     * Filled once by the static initializer so every onClick can build a join point without
     * rebuilding the method signature.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private ActivityAppManagerBinding binding;
    private AppManagerAdapter adapter;
    private TipRequestPermissionDialog progressDialog;
    private BroadcastReceiver packageReceiver;
    /**
     * Guard shared by every path that calls loadApps: the first path to see false sets it true and
     * loads, later ones do nothing; the R.id.de click clears it to allow one more load.
     */
    private boolean dialogShown;
    /**
     * Counter value read in onResume on Android O and later; handleScanResult treats 0 differently
     * from any other value, and below O it stays at its default 0.
     */
    private int state;

    static {
        initStaticParts();
    }

    // Builds the join point metadata used to route onClick through the click debouncer
    private static void initStaticParts() {
        Factory factory = new Factory("AppManagerActivity.java", AppManagerActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerActivity",
                        "android.view.View", "v", "", "void"), 151);
    }

    private void closeActivity(View v) {
        finish();
    }

    /**
     * Re-runs the resume checks; dialogShown is not cleared here, so apps reload only if no load
     * has started yet.
     */
    private void onRefreshClick(View v) {
        cleanUp();
        onResume();
    }

    /**
     * Observer of the usage-access LiveData. With state 0, granted access closes the dialog and
     * loads after 400 ms, while denied access shows the loading dialog, whose dismiss or cancel
     * later triggers the load; for any other state the dialog is closed after 400 ms whatever the
     * result.
     */
    private void handleScanResult(Boolean granted) {
        if (state == 0) {
            if (granted) {
                handler.postDelayed(() -> dismissLoadingDialog(), 400L);
            } else {
                showLoadingDialog();
            }
        } else {
            handler.postDelayed(() -> dismissLoadingDialogDelayed(), 400L);
        }

    }

    /**
     * Dismissing also fires onLoadingDismissed, which checks the same flag, so loadApps still runs
     * only once whichever of these runs first.
     */
    private void dismissLoadingDialogDelayed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!dialogShown) {
            dialogShown = true;
            viewModel.loadApps();
        }
    }

    private void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!dialogShown) {
            dialogShown = true;
            viewModel.loadApps();
        }
    }

    /**
     * Created lazily and reused, so the cancel and dismiss listeners are attached only once.
     */
    private void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new TipRequestPermissionDialog(this, 4);
            progressDialog.setOnCancelListener(this::onLoadingCancelled);
            progressDialog.setOnDismissListener(this::onLoadingDismissed);
        }
        progressDialog.show();
    }

    private void onLoadingCancelled(DialogInterface dialog) {
        if (!dialogShown) {
            dialogShown = true;
            viewModel.loadApps();
        }
    }

    private void onLoadingDismissed(DialogInterface dialog) {
        if (!dialogShown) {
            dialogShown = true;
            viewModel.loadApps();
        }
    }

    /**
     * Each new app list re-enables the controls and replaces the adapter's data, then subscribes
     * to every bean so a finished size load redraws just that row and any check change updates the
     * primary button.
     */
    private void observeViewModel() {
        viewModel.appsLiveData.observe(this, new Observer<List<AppManagerBean>>() {
            @Override
            public void onChanged(List<AppManagerBean> appManagerBeans) {
                findViewById(R.id.de).setClickable(true);
                adapter.setItems(appManagerBeans);
                for (int i = 0; i < appManagerBeans.size(); i++) {
                    // Copy of the loop index so the observer can capture it; each observer redraws
                    // the row at the position the bean had when the list arrived.
                    int index = i;
                    appManagerBeans.get(i).isLoading.observe(AppManagerActivity.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            adapter.notifyItemChanged(index);
                        }
                    });
                    appManagerBeans.get(i).isCheck.observe(AppManagerActivity.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            // Selected while at least one app is checked, e.g. unchecking the last
                            // checked app gives 0 and deselects it.
                            binding.primaryButton.setSelected(viewModel.countChecked() > 0);
                        }
                    });
                }

                binding.thirdButton.setClickable(true);
                binding.secondaryButton.setClickable(true);
            }
        });
        viewModel.sortMode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Mode 1 highlights secondaryButton and mode 0 highlights thirdButton; any other
                // value leaves both unchanged.
                if (integer == 1) {
                    binding.thirdButton.setSelected(false);
                    binding.secondaryButton.setSelected(true);
                } else if (integer == 0) {
                    binding.secondaryButton.setSelected(false);
                    binding.thirdButton.setSelected(true);
                }
            }
        });
    }

    private void observeResult() {
        viewModel.getUsageAccess().observe(this, this::handleScanResult);
    }

    private static final void onClickBody(AppManagerActivity activity, View v, JoinPoint joinPoint) {
        // Only the view with id R.id.de reacts: it shows the loading dialog and clears dialogShown
        // so the next dismiss, cancel or resume path loads the apps again.
        if (v.getId() == R.id.de) {
            activity.showLoadingDialog();
            activity.dialogShown = false;
        }
    }

    /**
     * Takes the last View among the join point's arguments. The debouncer is a singleton shared
     * with the rows, so it holds the time and hash of the last click anywhere. With a last click
     * at 1000 ms on the same view, a click at 1300 ms (300 ms apart) is dropped, while clicks at
     * 1050 ms (50 ms) or 1600 ms (600 ms), or any click on a different view, go through and become
     * the new last click.
     */
    private static final void onClickAroundAdvice(AppManagerActivity activity, View v, JoinPoint joinPoint,
            ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            int hashCode = clickedView.hashCode();
            // Swallow a repeated click on the same view inside the debounce window
            if (now - ClickDebouncer.getLastClickTime(debouncer) > 80L
                    && now - ClickDebouncer.getLastClickTime(debouncer) < 500L
                    && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            ClickDebouncer.setLastClickTime(debouncer, now);
            ClickDebouncer.setViewHash(debouncer, hashCode);
            onClickBody(activity, v, proceedingJoinPoint);
        }
    }

    /**
     * An install reloads the whole list, while a removal drops only the matching row, updates the
     * app count and reports the uninstall.
     */
    private void registerPackageReceiver() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                    viewModel.loadApps();
                }

                if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                    // The broadcast's data URI carries the package name as its scheme-specific
                    // part.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    adapter.removeByPackageName(packageName);
                    viewModel.appCount.setValue(adapter.getItemCount());
                    AnalyticsReporter.onAppUninstalled();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // These broadcasts carry a data URI, so a filter with no data scheme would not match them.
        intentFilter.addDataScheme(TertiaryKeys.PACKAGE_SCHEME);
        registerReceiver(packageReceiver, intentFilter);
    }

    @Override
    protected void onExit() {
        String placement = AdConfig.APP_MANAGER_AD;
        // When the ad is shown, leaving the screen is deferred until the ad is dismissed; a false
        // result means no ad was shown, so the screen is left at once.
        boolean success = AdUtils.showInterstitialAd(this, placement, new AdUtils.AdLoadCallback(placement) {
            @Override
            public void onAdDismissed(AdWaterfall adWaterfall, String childId, String network) {
                super.onAdDismissed(adWaterfall, childId, network);
                AppManagerActivity.super.onExit();
            }
        });
        if (!success) super.onExit();
    }

    @Override
    public void onClick(View v) {
        // Builds the join point with this activity and the clicked view, so the advice finds the
        // view among its arguments.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs only if the receiver was registered; any exception from cancelling or
        // unregistering is caught so destruction still completes.
        if (packageReceiver != null)
            try {
                viewModel.cancel();
                unregisterReceiver(packageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is checked or loaded while the base class reports not initialized or while
        // PmsRequreDialog should show.
        if (!initialized) return;
        if (PmsRequreDialog.shouldShow()) return;
        // On O and later the counter is read and advanced. At 0 only usage access is checked and
        // loading waits for handleScanResult; at other values loading also starts here. Below O
        // access is set to true directly, which reaches handleScanResult with state 0, and its
        // delayed dismiss then finds dialogShown already true and does not load again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            state = PreferenceStore.getInstance().getAndIncrementCounter();
            if (state == 0) {
                viewModel.checkUsageAccess();
            } else {
                viewModel.checkUsageAccess();
                if (!dialogShown) {
                    dialogShown = true;
                    viewModel.loadApps();
                }
            }
        } else {
            viewModel.usageAccess.setValue(true);
            if (!dialogShown) {
                dialogShown = true;
                viewModel.loadApps();
            }
        }
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    protected int getViewModelVariableId() {
        return 27;
    }

    @Override
    protected Class<AppManagerVM> getViewModelClass() {
        return AppManagerVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.c1);
        binding = getBinding(ActivityAppManagerBinding.class);
        adapter = new AppManagerAdapter();
        binding.appList.setAdapter(adapter);
        binding.appList.setLayoutManager(new LinearLayoutManager(this));
        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.er);
        binding.appList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                if (layoutManager != null) {
                    int position = parent.getChildAdapterPosition(view);
                    // The last row gets no bottom gap and every other row gets half of the
                    // R.dimen.er size, e.g. 16 px gives an 8 px gap.
                    if (position == layoutManager.getItemCount() - 1) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = itemSpacing / 2;
                    }
                }
            }
        });
        observeViewModel();
        observeResult();
        registerPackageReceiver();
        AdUtils.showAdIfEligible(this, AdConfig.APP_MANAGER_AD);
        showTipDialog(this::closeActivity, this::onRefreshClick);
        setPageKey(ExtraKeys.APP_MANAGER);
        AnalyticsReporter.onAppManagerOpened();
        PreferenceStore.getInstance().markAppManagerOpened();
    }

    /**
     * Row holder; a checkbox toggle and a tap anywhere on the row both write the bound bean's
     * isCheck.
     */
    private static class AppManagerVH extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private AppManagerRcyItemLayoutBinding binding;
        private AppManagerBean bean;

        static {
            initStaticParts();
        }

        public AppManagerVH(@NonNull AppManagerRcyItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.checkBox.setOnCheckedChangeListener(this);
            this.binding.getRoot().setOnClickListener(this);
        }

        // Builds the join point metadata used to route onClick through the click debouncer
        private static void initStaticParts() {
            Factory factory = new Factory("AppManagerActivity.java", AppManagerVH.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.rennoren.cleaner.security.booster.boost.module.app_manager.AppManagerActivity$AppManagerVH",
                            "android.view.View", "v", "", "void"), 354);
        }

        /**
         * Flips the bean's check state and mirrors it on the checkbox; isCheck starts as false, so
         * getValue is never null for a fresh bean.
         */
        private static final void onClickBody(AppManagerVH holder, View v, JoinPoint joinPoint) {
            holder.bean.isCheck.setValue(!holder.bean.isCheck.getValue());
            holder.binding.checkBox.setChecked(holder.bean.isCheck.getValue());
        }

        /**
         * Same debounce rule as the activity's advice and the same shared debouncer, so quick taps
         * on two different rows are not dropped because their hashes differ.
         */
        private static final void onClickAroundAdvice(AppManagerVH holder, View v, JoinPoint joinPoint,
                ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
            Object[] args = proceedingJoinPoint.getArgs();
            View clickedView = null;
            for (Object arg : args) {
                if (arg instanceof View) {
                    clickedView = (View) arg;
                }
            }
            if (clickedView != null) {
                long now = Calendar.getInstance().getTimeInMillis();
                int hashCode = clickedView.hashCode();
                // Swallow a repeated click on the same view inside the debounce window
                if (now - ClickDebouncer.getLastClickTime(debouncer) > 80L
                        && now - ClickDebouncer.getLastClickTime(debouncer) < 500L
                        && hashCode == ClickDebouncer.getViewHash(debouncer)) {
                    return;
                }
                ClickDebouncer.setLastClickTime(debouncer, now);
                ClickDebouncer.setViewHash(debouncer, hashCode);
                onClickBody(holder, v, proceedingJoinPoint);
            }
        }

        /**
         * Keeps the bean for the click and check handlers; executePendingBindings applies the data
         * now, so a recycled row does not briefly show its previous app.
         */
        public void bind(AppManagerBean bean) {
            this.bean = bean;
            binding.setItem(bean);
            binding.executePendingBindings();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            bean.isCheck.setValue(isChecked);
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            onClickAroundAdvice(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * Holds the list object passed from the view model, so removals here change that same list in
     * place.
     */
    private static class AppManagerAdapter extends RecyclerView.Adapter<AppManagerVH> {

        private List<AppManagerBean> items;

        @NonNull
        @Override
        public AppManagerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppManagerRcyItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_manager_rcy_item_layout, parent, false);
            return new AppManagerVH(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull AppManagerVH holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // Reports 0 before the first list arrives.
            return items == null ? 0 : items.size();
        }

        /**
         * Removes only the first matching row, clearing its check first so the isCheck observer
         * refreshes the primary button; without a list or a match nothing changes.
         */
        public void removeByPackageName(String packageName) {
            if (items == null) return;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getPackageInfo().packageName.equals(packageName)) {
                    items.get(i).isCheck.setValue(false);
                    items.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }

        public void setItems(List<AppManagerBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
