/*
 * Settings screen for notification cleaning: a master switch and two lists of apps, those selected
 * for cleaning and the rest. NotifyCleanSettingVM loads the apps on a worker thread and signals
 * through its loaded LiveData, which gives both lists fresh adapters over the ViewModel's lists.
 * Tapping an app flips its selection and stores or removes it at once; the switch is stored only
 * when the user presses it. When the ViewModel reports it was opened from the list, leaving starts
 * the list screen again instead of the normal exit.
 */
package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityNotifyCleanSettingBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemNotifyCleanSettingListBinding;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableEntry;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import java.util.List;

public class NotifyCleanSettingActivity extends BaseActivity<NotifyCleanSettingVM> {

	private ActivityNotifyCleanSettingBinding binding;

	@Override
	protected boolean interceptBack() {
		return true;
	}

	/**
	 * Runs for each loaded value; only true builds adapters, each over the ViewModel's list
	 * instance as it stands.
	 */
	private void refreshLists(Boolean loaded) {
		if (loaded) {
			binding.settingsList.setAdapter(new NotifyCleanSettingAdapter(viewModel.getEnabledApps().getValue()));
			binding.appList.setAdapter(new NotifyCleanSettingAdapter(viewModel.getDisabledApps().getValue()));
		}
	}

	/**
	 * The isPressed check keeps changes not made by a touch from being stored or logged.
	 */
	private void onSwitchChanged(CompoundButton button, boolean isChecked) {
		if (button.isPressed()) {
			viewModel.setNotificationEnabled(isChecked);
			AnalyticsReporter.logNotifyCleanSwitch(isChecked);
		}
	}

	@Override
	protected void onExit() {
		// Carries the launch flag from this screen's intent to the new list screen, false when
		// absent, and finishes this screen so it does not stay on the back stack.
		if (viewModel.isOpenedFromList()) {
			Intent intent = new Intent(this, NotifyCleanListActivity.class);
			intent.putExtra(ExtraKeys.EXTRA_LAUNCH_FLAG,
					getIntent().getBooleanExtra(ExtraKeys.EXTRA_LAUNCH_FLAG, false));
			startActivity(intent);
			finish();
		} else super.onExit();
	}

	@Override
	public void onBackPressed() {
		// Same return path as onExit, taken for the system back key.
		if (viewModel.isOpenedFromList()) {
			Intent intent = new Intent(this, NotifyCleanListActivity.class);
			intent.putExtra(ExtraKeys.EXTRA_LAUNCH_FLAG,
					getIntent().getBooleanExtra(ExtraKeys.EXTRA_LAUNCH_FLAG, false));
			startActivity(intent);
			finish();
		} else super.onBackPressed();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Whole seconds on screen since startTime, truncated.
		AnalyticsReporter.logNotifyCleanSettingDuration((System.currentTimeMillis() - startTime) / 1_000L);
	}

	@Override
	protected Class<NotifyCleanSettingVM> getViewModelClass() {
		return NotifyCleanSettingVM.class;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Must run before loadAppsAsync, because loading reads openedFromList to choose the
		// default selection.
		viewModel.readArguments(savedInstanceState);
		setToolbarTitle(R.string.ol);
		binding = getBinding(ActivityNotifyCleanSettingBinding.class);
		binding.settingsList.setLayoutManager(new LinearLayoutManager(this));
		binding.appList.setLayoutManager(new LinearLayoutManager(this));
		// One decoration serves both lists: no gap above the first row, and 8 dp above each other
		// row.
		RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
			                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				if (parent.getChildAdapterPosition(view) == 0) {
					outRect.set(0, 0, 0, 0);
				} else {
					outRect.set(0, ScreenUtils.dpToPx(8.0F), 0, 0);
				}
			}
		};
		binding.settingsList.addItemDecoration(decoration);
		binding.appList.addItemDecoration(decoration);
		viewModel.getLoaded().observe(this, this::refreshLists);
		viewModel.loadAppsAsync();
		// Set before the listener is attached, so the initial value is not handled as a change.
		binding.enableSwitch.setChecked(viewModel.getEnabledSwitch().getValue());
		binding.enableSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
		AnalyticsReporter.logNotifyCleanSettingShow();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notify_clean_setting;
	}

	@Override
	protected int getViewModelVariableId() {
		return 16;
	}

	static class NotifyCleanSettingHolder extends
			RecyclerView.ViewHolder {

		ItemNotifyCleanSettingListBinding binding;

		public NotifyCleanSettingHolder(@NonNull ItemNotifyCleanSettingListBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * Rows stay in the list they were loaded into; a tap only flips the selection shown on the
	 * row.
	 */
	class NotifyCleanSettingAdapter extends RecyclerView.Adapter<NotifyCleanSettingHolder> {

		// name : label of the app
		// rawName : package name
		List<SelectableEntry> items;

		public NotifyCleanSettingAdapter(List<SelectableEntry> items) {
			this.items = items;
		}

		/**
		 * A newly selected app is stored through saveAppSetting, and a deselected one is removed
		 * by package; the row is then rebound to show its new state.
		 */
		private void onItemClicked(View v) {
			final SelectableEntry item = (SelectableEntry) v.getTag();
			item.setSelected(!item.isSelected());
			if (item.isSelected()) {
				viewModel.saveAppSetting(item);
				AnalyticsReporter.logNotifyCleanAppEnabled();
			} else {
				viewModel.excludePackage(item.getRawName());
				AnalyticsReporter.logNotifyCleanAppDisabled();
			}
			notifyItemChanged(items.indexOf(item));
		}

		@Override
		public void onBindViewHolder(@NonNull NotifyCleanSettingHolder holder, int position) {
			final SelectableEntry item = items.get(position);
			holder.binding.setItem(item);
			holder.binding.executePendingBindings();
			holder.itemView.setTag(item);
			holder.itemView.setOnClickListener(this::onItemClicked);
		}

		@NonNull
		@Override
		public NotifyCleanSettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

			ItemNotifyCleanSettingListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
					, R.layout.item_notify_clean_setting_list, parent, false);
			return new NotifyCleanSettingHolder(binding);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

}
