/*
 * Registers receivers for, and sends, the app's internal broadcasts, taking action names and the
 * permission from TertiaryKeys. Each register method builds a filter for a single action and
 * passes TertiaryKeys.tertiaryKeyO as the permission a sender must hold. Failures during
 * registration are swallowed, so a caller gets no sign that its receiver is missing. The send
 * methods attach no receiver permission. Every send except sendAppListBroadcast also ignores
 * errors. Receivers registered here are meant to be removed with unregisterReceiverSafely.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.rennoren.cleaner.security.booster.boost.config.TertiaryKeys;

import java.util.ArrayList;

public class BroadcastUtils {

    public static void registerUpdateReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TertiaryKeys.tertiaryKeyH);
        try {
            // The third argument restricts delivery to senders holding that permission. The null
            // scheduler runs onReceive on the main thread. The other register methods repeat this
            // pattern with a different action.
            context.registerReceiver(receiver, filter, TertiaryKeys.tertiaryKeyO, null);
        } catch (Exception ignored) {
        }
    }

    public static void registerCleanReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TertiaryKeys.tertiaryKeyJ);
        try {
            context.registerReceiver(receiver, filter, TertiaryKeys.tertiaryKeyO, null);
        } catch (Exception ignored) {
        }
    }

    public static void registerBoostReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TertiaryKeys.tertiaryKeyI);
        try {
            context.registerReceiver(receiver, filter, TertiaryKeys.tertiaryKeyO, null);
        } catch (Exception ignored) {
        }
    }

    public static void registerScanReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TertiaryKeys.tertiaryKeyF);
        try {
            context.registerReceiver(receiver, filter, TertiaryKeys.tertiaryKeyO, null);
        } catch (Exception ignored) {
        }
    }

    public static void registerNotifyReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TertiaryKeys.tertiaryKeyG);
        try {
            context.registerReceiver(receiver, filter, TertiaryKeys.tertiaryKeyO, null);
        } catch (Exception ignored) {
        }
    }

    public static void registerLockReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TertiaryKeys.tertiaryKeyL);
        try {
            context.registerReceiver(receiver, filter, TertiaryKeys.tertiaryKeyO, null);
        } catch (Exception ignored) {
        }
    }

    public static void registerResultReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TertiaryKeys.tertiaryKeyK);
        try {
            context.registerReceiver(receiver, filter, TertiaryKeys.tertiaryKeyO, null);
        } catch (Exception ignored) {
        }
    }

    public static void sendAppListBroadcast(Context context, ArrayList<String> apps) {
        Intent intent = new Intent();
        intent.setAction(TertiaryKeys.tertiaryKeyA);
        // Receivers read the list under the extra name "apps". This send has no try, so any
        // exception reaches the caller.
        intent.putStringArrayListExtra("apps", apps);
        context.sendBroadcast(intent);
    }

    public static void sendRefreshBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(TertiaryKeys.tertiaryKeyE);
        try {
            // A failed send is dropped silently.
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    public static void sendCancelBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(TertiaryKeys.tertiaryKeyC);
        try {
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    public static void sendStopBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(TertiaryKeys.tertiaryKeyD);
        try {
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    public static void sendStartBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(TertiaryKeys.tertiaryKeyB);
        try {
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        try {
            // Unregistering a receiver that was never registered, for example after a swallowed
            // registration failure, throws IllegalArgumentException; it is ignored here, so the
            // call can follow any of the register methods.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            //ignored
        }
    }

}
