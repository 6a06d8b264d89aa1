/*
 * Runs as a started service that does no work of its own and refuses binding. Any exception thrown
 * while starting it is silently swallowed.
 */
package com.rennoren.cleaner.security.booster.boost.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class RemoteBootService extends Service {

    public static void startRemoteService(Context context) {
        try {
            context.startService(new Intent(context, RemoteBootService.class));
        } catch (Exception ignored) {
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
