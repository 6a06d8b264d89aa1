/*
 * Shows the notifications collected by NotifyListenerService as a list and lets the user open or
 * drop single items or clear them all, then moves on to the result page. The activity binds to the
 * service in initView. Until onServiceConnected stores listService, the adapter reports no rows;
 * after that, the service's notifications LiveData drives every refresh. Each click goes through a
 * join point and ClickDebouncer before handleClick, and both a click and each resume first check
 * the accessibility permission. Removing and clearing go through NotifyCleanListVM, which edits
 * the service's list under the service's lock.
 */
package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityNotifyCleanListBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemNotifyCleanListBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.font.ImageBindings;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.service.NotifyListenerService;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.views.SingleItemPopup;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;
import java.util.List;

public class NotifyCleanListActivity extends BaseActivity<NotifyCleanListVM> implements View.OnClickListener {

	/**
	 * Static description of onClick, built once in the static initializer and paired with each
	 * click's view in onClick.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	private RecyclerView.Adapter<NotifyCleanListHolder> adapter;
	private NotifyListenerService listService;
	private ServiceConnection serviceConnection;
	private TipRequestPermissionDialog permissionDialog;
	/**
	 * Set once a clear-all has run, which stops onExit from trying the interstitial.
	 */
	private boolean cleaned = false;
	// Handed to the result page as showAdOnStart: after a clean the interstitial shows there, and
	// onExit no longer tries it.
	private boolean entrySource = true;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory;
		onClickStaticPart = (factory = new Factory("NotifyCleanListActivity.java", NotifyCleanListActivity.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
				"com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanListActivity",
				"android.view.View", "v", "", "void"), 174);
	}

	@Override
	protected boolean interceptBack() {
		return true;
	}

	/**
	 * Returns true only when the accessibility service is enabled. Otherwise it shows the
	 * permission dialog and returns false; the dialog is built on first need and reused while the
	 * field holds it. When the permission is enabled, any dialog still showing is dismissed 400 ms
	 * later on the activity's handler.
	 */
	private boolean ensurePermission() {
		if (!PermissionUtils.isAccessibilityServiceEnabled()) {
			if (permissionDialog == null) {
				permissionDialog = new TipRequestPermissionDialog(NotifyCleanListActivity.this, 2);
			}
			permissionDialog.show();
			return false;
		} else {
			handler.postDelayed(() -> dismissDialog(), 400);
			return true;
		}

	}

	/**
	 * Clears the field after dismissing, so the next failed permission check builds a new dialog.
	 */
	private void dismissDialog() {
		if (permissionDialog != null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
			permissionDialog = null;
		}
	}

	/**
	 * Does nothing while the permission is missing; the check itself brings up the dialog.
	 */
	private static void handleClick(NotifyCleanListActivity activity, View v, JoinPoint joinPoint) {
		if (!activity.ensurePermission()) return;
		switch (v.getId()) {
			case R.id.ng:
				ActivityRouter.openNotifyCleanSetting(activity);
				AnalyticsReporter.logNotifyCleanSettingClick();
				break;
			case R.id.f8:
				// Taken before clearAll, which empties this same list, so the result page gets the
				// number cleared: 7 items give 7.
				int count = activity.listService.getNotifications().getValue().size();
				activity.viewModel.clearAll(activity.listService);
				activity.adapter.notifyDataSetChanged();
				ActivityRouter.openResult(activity, 1003,
						count, activity.entrySource);
				// After a clean, onExit no longer tries the interstitial.
				activity.cleaned = true;
				AnalyticsReporter.logNotifyCleanClick();
				break;
		}
	}

	// Ignores a repeated click on the same view that comes 80-500 ms after the previous one
	private static void handleClickDebounced(NotifyCleanListActivity activity, View v, JoinPoint joinPoint,
			ClickDebouncer debouncer, ProceedingJoinPoint proceedingJoinPoint) {
		// The view is read from the join point's arguments, and the last View found wins; with no
		// View argument the click is dropped.
		Object[] args = proceedingJoinPoint.getArgs();
		View clickedView = null;
		for (Object arg : args) {
			if (arg instanceof View) {
				clickedView = (View) arg;
			}
		}
		if (clickedView != null) {
			long now = Calendar.getInstance().getTimeInMillis();
			int viewHash = clickedView.hashCode();
			// Worked case: a click on a view at 1000 ms, then on the same view at 1200 ms, is
			// dropped (200 ms) and the stored time stays 1000. A third click at 1450 is still
			// dropped (450 ms), while one at 1600 passes (600 ms). A click on a different view, or
			// a repeat within 80 ms, passes.
			if (now - ClickDebouncer.getLastClickTime(debouncer) > 80L
					&& now - ClickDebouncer.getLastClickTime(debouncer) < 500L
					&& viewHash == ClickDebouncer.getViewHash(debouncer)) {
				return;
			}
			// Only accepted clicks update the stored time and view hash.
			ClickDebouncer.setLastClickTime(debouncer, now);
			ClickDebouncer.setViewHash(debouncer, viewHash);
			handleClick(activity, v, proceedingJoinPoint);
		}
	}

	@Override
	protected void onExit() {
		// Because of short-circuiting, showInterstitialAd is not called at all after a clean. When
		// it returns true, the exit waits for the ad's dismissal callback; otherwise the activity
		// exits at once.
		boolean shown = !cleaned
				&& AdUtils.showInterstitialAd(this, AdConfig.NOTIFY_CLEAN_AD, new AdUtils.AdLoadCallback(AdConfig.NOTIFY_CLEAN_AD) {
			@Override
			public void onAdDismissed(AdWaterfall adWaterfall, String rawPlacementId, String unit) {
				super.onAdDismissed(adWaterfall, rawPlacementId, unit);
				NotifyCleanListActivity.super.onExit();
			}
		});
		if (!shown) super.onExit();
	}

	@Override
	public void onClick(View v) {
		// Wraps this call and its view in a join point so the debouncer can read the clicked view
		// from its arguments.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		handleClickDebounced(this, v, joinPoint, ClickDebouncer.getInstance(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This assumes initView already bound the connection.
		unbindService(serviceConnection);
		serviceConnection = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checks again on each return to the screen, which also closes the dialog once the
		// permission has been granted.
		ensurePermission();

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Whole seconds on screen since startTime, truncated: 65,400 ms logs 65.
		AnalyticsReporter.logNotifyCleanListDuration((System.currentTimeMillis() - startTime) / 1_000L);
	}

	@Override
	protected Class<NotifyCleanListVM> getViewModelClass() {
		return NotifyCleanListVM.class;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setToolbarTitle(R.string.of);
		ActivityNotifyCleanListBinding binding = getBinding(ActivityNotifyCleanListBinding.class);
		binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
		// The first row gets no top gap; each later row is pushed down 12 dp.
		binding.listRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect,
			                           @NonNull View view, @NonNull RecyclerView parent,
			                           @NonNull RecyclerView.State state) {
				if (parent.getChildAdapterPosition(view) == 0) {
					outRect.set(0, 0, 0, 0);
				} else {
					outRect.set(0, ScreenUtils.dpToPx(12.0F), 0, 0);
				}
			}
		});
		// Rows are read straight from the service's LiveData value, not from a copy, so the
		// adapter and NotifyCleanListVM share one list.
		adapter = new RecyclerView.Adapter<NotifyCleanListHolder>() {

			// Sends the PendingIntent stored under the item's notification id. If that intent is
			// missing or sending throws, the item's app is launched instead. Either way the item
			// is then removed, and its row is animated out at the index removeItem returns.
			private void sendPendingIntent(View v) {
				final NotifyCleanItem item = (NotifyCleanItem) v.getTag();
				try {
					PendingIntent intent = listService.getPendingIntents().get(item.getNotificationId());
					intent.send();
				} catch (Exception ignored) {
					AppInfoUtils.launchApp(item.getPackageName());
				}
				adapter.notifyItemRemoved(viewModel.removeItem(item, listService));
				AnalyticsReporter.logNotifyCleanItemOpen();
			}

			// Returning true consumes the long press, so the click listener does not fire as well.
			private boolean onItemLongPressed(View v) {
				AnalyticsReporter.logNotifyCleanItemLongPress();
				showItemPopup(v);
				return true;
			}

			// Single-option popup; choosing the option removes the pressed row, whose item is read
			// from the row's tag.
			private void showItemPopup(View itemView) {
				SingleItemPopup.show(itemView, R.string.f9, 0, true,
						v -> removeItemFromList(itemView, v));
			}

			private void removeItemFromList(View itemView, View ignored) {
				adapter.notifyItemRemoved(viewModel.removeItem((NotifyCleanItem) itemView.getTag(), listService));
			}

			@Override
			public void onBindViewHolder(@NonNull NotifyCleanListHolder holder, int position) {
				// Only reached once getItemCount is non-zero, which needs listService to be set.
				final NotifyCleanItem item = listService.getNotifications().getValue().get(position);
				holder.binding.setItem(item);
				holder.binding.executePendingBindings();
				// Uses the bitmap carried by the item when there is one, and falls back to the
				// icon of the item's package.
				if (item.getIcon() != null) {
					holder.binding.iconView.setImageBitmap(item.getIcon());
				} else {
					ImageBindings.setImageFromPackage(holder.binding.iconView, item.getPackageName());
				}
				// The tag lets the click and long-press handlers find this row's item.
				holder.itemView.setTag(item);
				holder.itemView.setOnClickListener(this::sendPendingIntent);
				holder.itemView.setOnLongClickListener(this::onItemLongPressed);
			}

			@Override
			public int getItemCount() {
				// Zero until the service is bound, which keeps onBindViewHolder from reading a
				// null service.
				return listService == null ? 0 : listService.getNotifications().getValue().size();
			}

			@NonNull
			@Override
			public NotifyCleanListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				ItemNotifyCleanListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
						, R.layout.item_notify_clean_list, parent, false);
				return new NotifyCleanListHolder(binding);
			}
		};
		binding.listRecycler.setAdapter(adapter);

		serviceConnection = new ServiceConnection() {

			// Runs on each change to the service's list: redraws every row and posts whether the
			// new list is empty.
			private void updateList(List<NotifyCleanItem> ignored) {
				adapter.notifyDataSetChanged();
				viewModel.getEmptyState().postValue(ignored.isEmpty());
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The binder is cast to the service's LocalBinder, which hands back the service
				// object itself within the same process.
				final NotifyListenerService.LocalBinder binder = (NotifyListenerService.LocalBinder) service;
				listService = binder.getService();
				// Observed with the activity as owner, so updates stop when the activity is
				// destroyed.
				listService.getNotifications().observe(NotifyCleanListActivity.this, this::updateList);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		// BIND_AUTO_CREATE starts the service if it is not already running; onDestroy unbinds the
		// connection.
		bindService(new Intent(this, NotifyListenerService.class), serviceConnection, BIND_AUTO_CREATE);
		AdUtils.showAdIfEligible(this, AdConfig.NOTIFY_CLEAN_AD);
		setPageKey(ExtraKeys.NOTIFY_CLEAN_ENTRY);
		AnalyticsReporter.logNotifyCleanListShow();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notify_clean_list;
	}

	@Override
	protected int getViewModelVariableId() {
		return 14;
	}

	/**
	 * Keeps the item binding so onBindViewHolder can set the item and icon without looking up
	 * views.
	 */
	static class NotifyCleanListHolder extends RecyclerView.ViewHolder {

		ItemNotifyCleanListBinding binding;

		public NotifyCleanListHolder(@NonNull ItemNotifyCleanListBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

	}

}
