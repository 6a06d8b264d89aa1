/*
 * Defines the calls a boost screen needs from either runner: start a run over the selected apps,
 * cancel it, hide its cover, react to resume, release, and read killed app titles.
 */
package com.rennoren.cleaner.security.booster.boost.module.power_saving;

import com.rennoren.cleaner.security.booster.boost.manager.BoostMonitor;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;

import java.util.List;

/**
 * BoostCoverPresenter与ReceiverBoostController的共用接口
 */
interface BoostController {
	
	boolean start(List<SelectableItem> killApps, BoostMonitor monitor);

	void hideCover();

	boolean isBusy();
	
	void cancel();

	void onResume();

	void release();

    List<String> getKilledApps();
}
