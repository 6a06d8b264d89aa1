/*
 * WorkManager worker that calls BoostStatusManager's initialize on the worker's background thread
 * and reports success once it returns.
 */
package com.rennoren.cleaner.security.booster.boost.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;

public class RefreshStatusWorker extends Worker {

    public RefreshStatusWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        getClass().getSimpleName();
    }

    @NonNull
    @Override
    public Result doWork() {
        // An exception thrown here is not caught, so WorkManager treats the run as failed rather
        // than successful.
        BoostStatusManager.getInstance().initialize();
        return Result.success();
    }
}
