package com.rennoren.cleaner.security.booster.boost.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import org.json.JSONObject;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

class ReportScheduler {

    private final Context context;
    private ConfigSyncManager session = null;
    private int retryCount = 0;
    private final Handler handler = new Handler();
    private UserPresentReceiver receiver;

    ReportScheduler(Context context, final ConfigCallback callback) {
        this.context = context;
        CryptoKeys.getInstance().init(context);
        if (ReportPrefs.getInstance(context).getInstallTime() == 0) {
            ReportPrefs.getInstance(context).setInstallTime(System.currentTimeMillis());
        }
        if (ReportPrefs.getInstance(context).getVersionCode() == 0) {
            try {
                ReportPrefs.getInstance(context).setVersionCode(context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        session = new ConfigSyncManager(this.context);
        session.setListener(new ConfigSyncManager.ConfigListener() {
            @Override
            public void onConfigReceived(JSONObject data) {
                callback.onConfigLoaded(data);
            }
        });
        session.requestConfig(false);
        session.setCallback(new ConfigSyncManager.ResultCallback() {
            @Override
            public void onResult(String status, String referrer) {
                callback.onTokenChanged(status, referrer);
                session.requestConfig(true);
            }
        });
        session.fetchConfigIfNeeded();
        receiver = new UserPresentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        this.context.registerReceiver(receiver, filter);
        registerIfNeeded();
    }

    private void registerIfNeeded() {
        if (TextUtils.isEmpty(ReportPrefs.getInstance(context).getReferrer())) {
            ReferrerUtils.fetchInstallReferrer(context, new ReferrerUtils.ReferrerCallback() {
                @Override
                public void onFailure(String err) {
                    if (retryCount < 3) {
                        retryCount++;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                registerIfNeeded();
                            }
                        }, 15L * 1000);
                    }
                }

                @Override
                public void onSuccess(String id) {
                    saveId(id);
                }
            });
        }
    }

    void flush() {
        session.requestDailyUpdate();
    }

    JSONObject getConfig() {
        return session.getConfig();
    }

    void saveId(String referrer) {
        if ("".equals(ReportPrefs.getInstance(context).getReferrer())) {
            ReportPrefs.getInstance(context).setReferrer(referrer);
            session.fetchConfigIfNeeded();
        }
    }

    class UserPresentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // In one minute out of every thirty, about half of the unlocks are skipped
            if (System.currentTimeMillis() / 1000L / 60L % 30L == 0
                    && Math.random() < 0.5) {
                return;
            }
            session.requestConfig(false);
            session.fetchConfigIfNeeded();
            if (ReportPrefs.getInstance(context).isTracking()) {
                session.requestDailyUpdate();
            }
        }
    }

}
