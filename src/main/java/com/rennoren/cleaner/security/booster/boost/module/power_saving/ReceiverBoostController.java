/*
 * Hands the boost run to another component through broadcasts and turns the replies into
 * ScanListener calls. start sends the selected app titles. The receivers registered in the
 * constructor then update busy, running and the killed list, and pass progress, finish, back and
 * open-app requests to the callback. The other interface calls each send one broadcast. release
 * must be called to unregister all six receivers.
 */
package com.rennoren.cleaner.security.booster.boost.module.power_saving;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;
import com.rennoren.cleaner.security.booster.boost.manager.BoostMonitor;
import com.rennoren.cleaner.security.booster.boost.manager.LockedAppMonitor;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.BroadcastUtils;

import java.util.ArrayList;
import java.util.List;

class ReceiverBoostController implements BoostController {

	/**
	 * Null until killedAppsReceiver delivers a list; each later delivery replaces it.
	 */
	private List<String> killedApps = null;
	
	private Activity activity;
	private ScanListener callback;
	
	/**
	 * Both flags change only inside receivers, never in the interface methods.
	 */
	private boolean busy = false;
	private boolean running = false;

	public ReceiverBoostController(Activity activity, ScanListener callback) {
		this.activity = activity;
		this.callback = callback;
		// Registered against the activity; release unregisters each of these six with the same
		// activity.
		BroadcastUtils.registerScanReceiver(activity, busyReceiver);
		BroadcastUtils.registerNotifyReceiver(activity, killedAppsReceiver);
		BroadcastUtils.registerUpdateReceiver(activity, finishReceiver);
		BroadcastUtils.registerBoostReceiver(activity, backReceiver);
		BroadcastUtils.registerCleanReceiver(activity, openAppReceiver);
		BroadcastUtils.registerResultReceiver(activity, startReceiver);
	}
	
	private BroadcastReceiver busyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra counts as not busy.
			boolean isBusy = intent.getBooleanExtra(TertiaryKeys.EXTRA_DATA, false);
			busy = isBusy;
		}
	};

	private BroadcastReceiver killedAppsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ArrayList<String> list = intent.getStringArrayListExtra(TertiaryKeys.EXTRA_DATA);
			// Can become null if the extra is absent; getKilledApps turns null into an empty list.
			killedApps = list;
		}
	};

	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The run has ended, so locked-app events are handled again; a missing status is
			// reported as -1.
			running = false;
			LockedAppMonitor.getInstance().setIgnoreEvents(false);
			if (callback != null) {
				int status = intent.getIntExtra(TertiaryKeys.EXTRA_DATA, -1);
				callback.onStopped(status);
			}
		}
	};

	private BroadcastReceiver backReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (callback != null) {
				callback.onBackRequested();
			}
		}
	};

	private BroadcastReceiver openAppReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String pkg = intent.getStringExtra(TertiaryKeys.EXTRA_DATA);
			// Null or empty package names are ignored.
			if (!TextUtils.isEmpty(pkg)) {
				AppInfoUtils.launchApp(pkg);
			}
		}
	};

	private BroadcastReceiver startReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Locked-app events are ignored from here until finishReceiver fires.
			running = true;
			LockedAppMonitor.getInstance().setIgnoreEvents(true);
			if (callback != null) {
				int targetCount = intent.getIntExtra(TertiaryKeys.EXTRA_DATA, 0);
				callback.onProgress(targetCount);
			}
		}
	};
	
	@Override
	public boolean start(List<SelectableItem> killApps, BoostMonitor monitor) {
		// When the monitor check returns true, nothing is sent and start returns false.
		if (monitor.checkAndMonitor()) {
			return false;
		}
		// running turns true only when the start broadcast comes back, not when the list is sent.
		if (running) {
			return false;
		}
		ArrayList<String> allApps = new ArrayList<String>();

		if (killApps != null) {
			for (SelectableItem app : killApps) {
				allApps.add(app.getTitle());
			}
		}

		// Sent with the application context; a null killApps sends an empty list.
		BroadcastUtils.sendAppListBroadcast(RennoRenApplication.getInstance(), allApps);

		return true;
	}

	@Override
	public void hideCover() {
		// The other component hides its cover; no local view is touched.
		BroadcastUtils.sendCancelBroadcast(activity);
	}

	@Override
	public boolean isBusy() {
		return busy;
	}
	
	@Override
	public void cancel() {
		// Stopping is requested by broadcast; running clears only when the finish broadcast
		// arrives.
		BroadcastUtils.sendStopBroadcast(activity);
	}

	@Override
	public void onResume() {
		BroadcastUtils.sendStartBroadcast(activity);
	}

	@Override
	public void release() {
		// The refresh broadcast goes out before the receivers are removed, while activity is still
		// set.
		BroadcastUtils.sendRefreshBroadcast(activity);
		BroadcastUtils.unregisterReceiverSafely(activity, busyReceiver);
		BroadcastUtils.unregisterReceiverSafely(activity, killedAppsReceiver);
		BroadcastUtils.unregisterReceiverSafely(activity, finishReceiver);
		BroadcastUtils.unregisterReceiverSafely(activity, backReceiver);
		BroadcastUtils.unregisterReceiverSafely(activity, openAppReceiver);
		BroadcastUtils.unregisterReceiverSafely(activity, startReceiver);
		activity = null;
		callback = null;
	}

	@Override
	public List<String> getKilledApps() {
		// Returns a new empty list on each call until a list has been received.
		if (killedApps == null) {
			return new ArrayList<String>();
		}
		return killedApps;
	}
	
}
