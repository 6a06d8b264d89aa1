package com.rennoren.cleaner.security.booster.boost.manager;

import android.os.Build;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.event.ForegroundAppChangedEvent;
import com.rennoren.cleaner.security.booster.boost.event.LockListChangedEvent;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.AppLockRepository;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.views.AppLockFloatController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Keeps the locked and installed package lists, and covers a locked app with the lock overlay
 * (AppLockFloatController) when ForegroundAppDetector reports it in front. The overlay goes when
 * the right password is entered or another app comes to the front.
 */
public class LockedAppMonitor implements AppLockFloatController.OrientationListener {

    private static volatile LockedAppMonitor instance;

    private List<String> lockedPackages;
    private List<String> installedPackages;
    private volatile boolean ignoreEvents;
    private AppLockFloatController controller;
    private String shownPackage;

    private LockedAppMonitor() {
        EventBus.getDefault().register(this);
    }

    public static LockedAppMonitor getInstance() {
        if (instance == null) {
            synchronized (LockedAppMonitor.class) {
                if (instance == null) {
                    instance = new LockedAppMonitor();
                }
            }
        }
        return instance;
    }

    /** The locked packages; read again from the table when reload is set or the list changed. */
    public synchronized List<String> loadLockedPackages(boolean reload) {
        if (reload || lockedPackages == null) {
            lockedPackages = AppLockRepository.getAllPackages();
        }
        return lockedPackages;
    }

    /** The launchable packages, without this app (and without Settings if exceptSettings). */
    public synchronized List<String> loadInstalledPackages(boolean reload, boolean exceptSettings) {
        if (reload || installedPackages == null) {
            installedPackages = exceptSettings && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? AppInfoUtils.getLaunchablePackagesExceptSettings()
                    : AppInfoUtils.getLaunchablePackages();
        }
        return installedPackages;
    }

    /** While set (a boost run opens other apps' pages), no app is covered. */
    public void setIgnoreEvents(boolean ignore) {
        ignoreEvents = ignore;
    }

    /** The lock table changed; runs before ForegroundAppDetector reads the list again. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onLockListChanged(LockListChangedEvent event) {
        synchronized (this) {
            lockedPackages = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForegroundAppChanged(ForegroundAppChangedEvent event) {
        if (controller != null && !event.packageName.equals(shownPackage)) {
            dismiss();
        }
        if (controller != null || ignoreEvents || !PreferenceStore.getInstance().isAppLockEnabled()
                || !loadLockedPackages(false).contains(event.packageName)) {
            return;
        }
        shownPackage = event.packageName;
        controller = new AppLockFloatController(RennoRenApplication.getInstance());
        controller.setListener(this);
        controller.updateAppInfo(event.packageName);
        controller.show();
    }

    /** Panel state 2: the password was right. */
    @Override
    public void onLandscape() {
        dismiss();
    }

    /** Panel state 3: a wrong password, which the panel shows itself. */
    @Override
    public void onOtherOrientation() {
    }

    private void dismiss() {
        if (controller != null) {
            controller.dismiss();
            controller = null;
            shownPackage = null;
        }
    }
}
