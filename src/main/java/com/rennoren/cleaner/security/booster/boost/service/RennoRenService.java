/*
 * Keeps a foreground notification in step with the getBoolean8 preference, using a static running
 * flag and EventBus events to rebuild or drop it. While created, it also observes the
 * RefreshStatusWorker work-info LiveData.
 */
package com.rennoren.cleaner.security.booster.boost.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;
import androidx.work.WorkManager;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.event.RefreshNotificationBarEvent;
import com.rennoren.cleaner.security.booster.boost.event.LanguageChangedEvent;
import com.rennoren.cleaner.security.booster.boost.manager.BoostNotifier;
import com.rennoren.cleaner.security.booster.boost.worker.RefreshStatusWorker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RennoRenService extends LifecycleService {

    /**
     * Static and process-wide; true from onCreate until onDestroy.
     */
    public static boolean running;

    /**
     * When getBoolean8 is true, it posts or rebuilds notification id 1 from BoostNotifier;
     * otherwise it leaves the foreground state and removes that notification.
     */
    private void updateForeground() {
        if (PreferenceStore.getInstance().getBoolean8()) {
            startForeground(1, BoostNotifier.getInstance().buildDefaultNotification());
        } else {
            stopForeground(true);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The LifecycleService call still records its lifecycle event, but returning null refuses
        // the binding.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // Because this call is unconditional, the service always enters the foreground in
        // onCreate; updateForeground then stops the foreground state straight away if the
        // preference is off.
        startForeground(1, BoostNotifier.getInstance().buildDefaultNotification());
        updateForeground();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The observer only keeps the work info live data active; it does not react to changes.
        WorkManager.getInstance(getApplicationContext())
                .getWorkInfosByTagLiveData(RefreshStatusWorker.class.getSimpleName())
                .observe(this, workInfos -> {
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNotificationBarEvent(final RefreshNotificationBarEvent event) {
        // Both subscribed events only re-evaluate the foreground state, which also rebuilds the
        // notification so new settings or a new language show.
        updateForeground();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChanged(LanguageChangedEvent event) {
        updateForeground();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed; the intent can
        // then be null, which this method doesn't use.
        return Service.START_STICKY;
    }
}
