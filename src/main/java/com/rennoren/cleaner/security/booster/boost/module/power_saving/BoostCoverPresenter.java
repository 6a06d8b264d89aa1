/*
 * Plays a boost run on a full-screen cover inside the activity and reports progress through the
 * ScanListener. start loads the apps into the cover and attaches it. After 500 ms, beginKilling
 * reports the target count and handles the cover's top app. Each app is shown, then removed from
 * the cover 100–199 ms later, and its title is recorded. The cover's callback calls killNextApp,
 * which repeats this until no app is left. onStopped receives 0 for an empty list, -1 for a null
 * app, -2 after cancel and 1 when done.
 */
package com.rennoren.cleaner.security.booster.boost.module.power_saving;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rennoren.cleaner.security.booster.boost.manager.BoostMonitor;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;
import com.rennoren.cleaner.security.booster.boost.views.BoostAssisCoverView;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

class BoostCoverPresenter implements BoostController {

	/**
	 * Same list instance for the presenter's lifetime; it is cleared on each start and returned
	 * as-is by getKilledApps.
	 */
	private final List<String> killedApps = new ArrayList<>();
	
	private Activity activity;
	private ScanListener callback;
	private ViewGroup container;
	private BoostAssisCoverView coverView;
	
	/**
	 * Size of the list passed to start; beginKilling reports it through onProgress.
	 */
	private int targetCount;
	
	/**
	 * Set once the first app is processed and cleared only in onResume.
	 */
	private boolean busy = false;
	private boolean running = false;
	private boolean initialized = false;
	/**
	 * Read only at the top of killApp, so a removal already scheduled still completes before the
	 * cancel is seen.
	 */
	private AtomicBoolean cancelled = new AtomicBoolean();

	public BoostCoverPresenter(Activity activity, ScanListener callback) {
		this.activity = activity;
		this.callback = callback;
		// The cover is added to and removed from this container.
		container = activity.findViewById(R.id.gp);
	}
	
	private void initCover(Context context) {
		// The cover view is built once and reused by later runs.
		if (initialized) {
			return;
		}
		initialized = true;
		coverView = new BoostAssisCoverView(context.getApplicationContext());
		coverView.setOnBackClickListener((View v) -> onCoverBackClick(v));
		coverView.setCallback(() -> killNextApp());
	}

	
	/**
	 * 杀掉单个程序，完毕再杀下一个
	 */
	private void killApp(final SelectableItem app) {
		if (cancelled.get()) {
			finishKilling(-2);
			return;
		}
		busy = true;
		if (app == null) {
			finishKilling(-1);
		} else {
			coverView.setIcon(app.getTitle());
			// nextInt(100) gives 0–99, so the delay is 100–199 ms.
			long delay = new Random().nextInt(100) + 100;
			ThreadManager.getInstance().runOnMainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					coverView.removeFirstApp();
					killedApps.add(app.getTitle());
				}
			}, delay);
		}
	}
	
	private void onCoverBackClick(View v) {
		if (callback != null) {
			callback.onBackRequested();
		}
	}
	
	private void killNextApp() {
		SelectableItem app = coverView.getTopStoppableApp();
		// Nothing left on the cover: after 500 ms, report 1 and reset the cover for the next run.
		if (app == null) {
			ThreadManager.getInstance().runOnMainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					finishKilling(1);
					coverView.resetViews();
				}
			}, 500);
		} else {
			killApp(app);
		}
	}
	
	private void removeCoverLater() {
		hideCover();
	}

	/**
	 * 开始清理
	 */
	private void beginKilling() {
		running = true;
		if (callback != null) {
			callback.onProgress(targetCount);
		}
		// A null top app ends the run with -1.
		killApp(coverView.getTopStoppableApp());
	}

	/**
	 * 结束清理
	 */
	private void finishKilling(final int status) {
		running = false;
		if (callback != null) {
			callback.onStopped(status);
		}
	}

	private void showCover() {
		try {
			// Detaches any earlier copy first, because adding a view that already has a parent
			// throws.
			container.removeView(coverView);
		} catch (Exception e) {
			
		}
		try {
			container.addView(coverView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			coverView.startSpinning();
			// First app is handled 500 ms after the cover appears.
			ThreadManager.getInstance().runOnMainThreadDelayed(() -> beginKilling(), 500);
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public boolean start(List<SelectableItem> killApps, BoostMonitor monitor) {
		// running is cleared only by finishKilling, so a start during a run returns false.
		if (running) {
			return false;
		}
		List<String> kills = new ArrayList<String>();
		if (killApps != null) {
			for (SelectableItem app : killApps) {
				kills.add(app.getTitle());
			}
		}
		targetCount = killApps != null ? killApps.size() : 0;
		// Null or empty list: report 0 and return true without showing the cover.
		if (targetCount < 1) {
			finishKilling(0);
			return true;
		}
		
		initCover(activity);
		coverView.setKillApp(killApps);
		killedApps.clear();
		cancelled.set(false);
		showCover();
		return true;
	}
	
	@Override
	public void hideCover() {
		try {
			if (coverView.getParent() != null) {
				container.removeView(coverView);
			}
		} catch (Exception e) {

		}
	}
	
	@Override
	public boolean isBusy() {
		return busy;
	}
	
	@Override
	public void cancel() {
		cancelled.set(true);
	}
	
	@Override
	public void onResume() {
		busy = false;
		if (coverView != null && coverView.getParent() != null) {
			// A cover still attached on resume is removed 600 ms later.
			ThreadManager.getInstance().runOnMainThreadDelayed(() -> removeCoverLater(), 600);
		}
	}
	
	@Override
	public void release() {
		// Drops the references, so no callbacks are sent afterwards; the cover is not detached
		// here.
		activity = null;
		callback = null;
	}

	@Override
	public List<String> getKilledApps() {
		return killedApps;
	}

}
