/*
 * Holds the boost screen's background work and result. startBackgroundLoad runs loadMemoryUsage on
 * ThreadManager, which stores a score from BoostStatusManager and posts true to loadingState for
 * the observing activity. progress is written before postValue, so an observer that reads
 * getUsagePercent on that update sees the new score.
 */
package com.rennoren.cleaner.security.booster.boost.module.pbs;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.event.RefreshNotificationBarEvent;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.tools.SystemStatusUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class PBSVM extends AndroidViewModel {

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    private float progress;

    public PBSVM(@NonNull Application application) {
        super(application);
    }

    private void loadMemoryUsage() {
        progress = BoostStatusManager.getInstance().computeDisplayScore();
        loadingState.postValue(true);
    }

    public static boolean isRecentlyBoosted() {
        // 30 * 60 * 1000 is 1,800,000 ms. A saved time in the future gives a negative difference
        // and also counts as recent.
        return System.currentTimeMillis() - PreferenceStore.getInstance().getLastBoostTime() < 30 * 60 * 1000L;//30分钟
    }

    public void startBackgroundLoad() {
        ThreadManager.getInstance().execute(this::loadMemoryUsage);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public float getUsagePercent() {
        return progress;
    }

    public void onBoostFinished() {
        PreferenceStore.getInstance().saveBoostTime();
        // Saves the current memory percent scaled by a random 90 to 95 percent; for example, 80
        // gives between 72 and 76.
        PreferenceStore.getInstance().saveBoostedMemoryUsage(SystemStatusUtils.getMemoryUsagePercent() * (new Random().nextInt(6) + 90) / 100);
        EventBus.getDefault().post(new RefreshNotificationBarEvent());
    }

}
