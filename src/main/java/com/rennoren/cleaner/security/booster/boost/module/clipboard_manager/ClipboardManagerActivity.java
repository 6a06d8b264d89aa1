/*
 * Lists the text items now on the clipboard, opens a preview of a tapped item, and leaves for a
 * result page once the list comes back empty. initView wires the adapter and, 400 ms later, starts
 * observing the view model's clipboardItems and asks it to load. Each list that arrives either
 * fills the adapter or, when it is empty after an earlier delivery, refreshes a timestamp, opens
 * the result page with the previous count and finishes. Row taps go from ClipboardViewHolder
 * through ViewHolderClickListener to the listener given to ClipboardAdapter. On exit an
 * interstitial may be shown before the base exit runs.
 */
package com.rennoren.cleaner.security.booster.boost.module.clipboard_manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityClipboardManagerBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ChlipboardRcyItemLayoutBinding;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import dap.phone.junk.clean.booster.R;

import java.util.List;

public class ClipboardManagerActivity extends BaseActivity<ClipboardManagerVM> {
    private ActivityClipboardManagerBinding binding;
    private ClipboardAdapter adapter;
    /**
     * Stays -1 until the first list arrives. After that it holds the size of the last list given
     * to the adapter, which is the count sent to the result page.
     */
    private int lastItemCount = -1;

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clipboard_manager;
    }

    @Override
    protected Class<ClipboardManagerVM> getViewModelClass() {
        return ClipboardManagerVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.dp);
        binding = getBinding(ActivityClipboardManagerBinding.class);
        adapter = new ClipboardAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(ClipboardBean bean) {
                // getText() is non-null here because the view model wraps only items whose text is
                // non-blank.
                ActivityRouter.openClipboardPreview(ClipboardManagerActivity.this, bean.getClipItem().getText().toString());
            }
        });
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setAdapter(adapter);

        // Observing and loading both wait 400 ms, so until then the adapter has no list and shows
        // zero rows.
        binding.recyclerList.postDelayed(new Runnable() {
            @Override
            public void run() {
                observeClipboard();
                viewModel.loadClipboardItems();
            }
        }, 400L);
        AdUtils.showPlacementAds(this, AdConfig.PLACEMENT_SLOT);
        AdUtils.showAdIfEligible(this, AdConfig.INTERSTITIAL_SLOT);
        setPageKey(ExtraKeys.CLIPBOARD_MANAGER_PAGE);
        AnalyticsReporter.logDeferredCountEvent01();
    }

    private void observeClipboard() {
        // The view model's initial value is its empty list, which observe delivers first once the
        // activity is started. That sets lastItemCount to 0, so if the load that follows also
        // finds nothing, the page goes to the result with 0 and closes.
        viewModel.clipboardItems.observe(this, new Observer<List<ClipboardBean>>() {
            @Override
            public void onChanged(List<ClipboardBean> clipboardBeans) {
                // An empty list after a previous load means the clipboard was cleared
                if (clipboardBeans.size() == 0 && lastItemCount != -1) {
                    // lastItemCount is never -1 here, so both branches pass its value. For
                    // example, three rows shown and then an empty load gives startResultPage(3).
                    if (lastItemCount > 0) {
                        startResultPage(lastItemCount);
                    } else {
                        startResultPage(0);
                    }
                    finish();
                } else {
                    // The adapter keeps the same list instance that the view model clears and
                    // refills, so lastItemCount is the only record of the earlier size.
                    adapter.setItems(clipboardBeans);
                    lastItemCount = clipboardBeans.size();
                }
            }
        });
    }

    private void startResultPage(long clearCount) {
        // The shared timestamp is refreshed before the result page is opened, on each call.
        PreferenceStore.getInstance().updateTimestamp();
        ActivityRouter.openResult(this, 1004, clearCount, true);
    }

    @Override
    protected void onExit() {
        // The base permission check runs from onAdDismissed when an interstitial is shown. It runs
        // at once when showInterstitialAd returns false.
        if (!AdUtils.showInterstitialAd(this, AdConfig.INTERSTITIAL_SLOT, new AdUtils.AdLoadCallback(AdConfig.INTERSTITIAL_SLOT) {
            @Override
            public void onAdDismissed(AdWaterfall adObject, String reqID, String replyID) {
                super.onAdDismissed(adObject, reqID, replyID);
                ClipboardManagerActivity.super.onExit();
            }
        })) {
            super.onExit();
        }
    }

    /**
     * The bean field is what ViewHolderClickListener reads on a tap. It is replaced on each bind,
     * while the click listener is set only once, in the constructor.
     */
    static class ClipboardViewHolder extends RecyclerView.ViewHolder {
        private ChlipboardRcyItemLayoutBinding binding;
        ClipboardBean bean;

        public ClipboardViewHolder(@NonNull ChlipboardRcyItemLayoutBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new ViewHolderClickListener(this, listener));
        }

        public void bind(ClipboardBean bean) {
            this.bean = bean;
            binding.setItem(bean);
            // Applies the binding now instead of on the next frame, so a reused row shows the new
            // item's values in this layout pass.
            binding.executePendingBindings();
        }

    }

    private static class ClipboardAdapter extends RecyclerView.Adapter<ClipboardViewHolder> {
        private List<ClipboardBean> items;
        private OnItemClickListener listener;

        public ClipboardAdapter(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ClipboardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ChlipboardRcyItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.chlipboard_rcy_item_layout
                    , viewGroup, false);
            return new ClipboardViewHolder(binding, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull ClipboardViewHolder clipboardViewHolder, int i) {
            clipboardViewHolder.bind(items.get(i));
        }

        public void setItems(List<ClipboardBean> items) {
            this.items = items;
            // The whole list reference is swapped, so every row is redrawn with no per-item diff.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // items is null until the first setItems call, which gives zero rows.
            return items == null ? 0 : items.size();
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ClipboardBean item);
    }

    @Override
    protected int getViewModelVariableId() {
        return 31;
    }

}
