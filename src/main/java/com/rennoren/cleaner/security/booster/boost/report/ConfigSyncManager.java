package com.rennoren.cleaner.security.booster.boost.report;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import com.rennoren.cleaner.security.booster.boost.config.keys.ResponseKeys;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

class ConfigSyncManager {

    private Context appContext;
    private ResultCallback callback;
    private boolean fetching;

    private ConfigListener listener;
    private boolean dailyPending = false;
    private boolean configPending = false;

    private JSONObject config = null;


    public interface ResultCallback {
        void onResult(String key, String value);
    }

    public interface ConfigListener {
        void onConfigReceived(JSONObject data);
    }

    public ConfigSyncManager(Context context) {
        this.appContext = context;
        loadCachedConfig();
    }

    private void fetchSettings(final int type, final String date) {
        ReportApi.getInstance(appContext).activate(type, new ReportApi.ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ReportPrefs.getInstance(appContext).setAdvertiserId(date);
                ReportPrefs.getInstance(appContext).setDebugMode(false);
                dailyPending = false;
            }

            @Override
            public void onError(String error) {
                dailyPending = false;
                ReportPrefs.getInstance(appContext).setDebugMode(true);
            }
        });
    }

    void fetchConfig(final String payload) {
        if (fetching || ReferrerUtils.isWithinHours(ReportPrefs.getInstance(appContext).getFirstLaunchTime(), 24)) {
            return;
        }
        fetching = true;
        int type = ReferrerUtils.isSameDay(ReportPrefs.getInstance(appContext).getLastReportTime()) ? 1 : 0;
        int isInitial = (ReportPrefs.getInstance(appContext).getFirstLaunchTime() == 0L) && (ReportPrefs.getInstance(appContext).getLastReportTime() != 0L) ? 0 : 1;
        ReportApi.getInstance(appContext).upload(type, payload, isInitial, new ReportApi.ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String encryptedData = response.getString(ResponseKeys.configKey22);
                    String decrypted = AesCrypto.decrypt(encryptedData);
                    JSONObject json = new JSONObject(decrypted);
                    String key = json.getString(ResponseKeys.configKey23);
                    String value = json.getString(ResponseKeys.configKey24);
                    String oldKey = ReportPrefs.getInstance(appContext).getDefaultChannel();
                    String oldValue = ReportPrefs.getInstance(appContext).getUserId();
                    if (!oldKey.equals(key) || !oldValue.equals(value)) {
                        ReportPrefs.getInstance(appContext).setChannel(key);
                        ReportPrefs.getInstance(appContext).setUserId(value);
                        callback.onResult(key, value);
                    }
                    ReportPrefs.getInstance(appContext).setFirstLaunchTime(System.currentTimeMillis());
                } catch (JSONException ignored) {
                }
                fetching = false;
            }

            @Override
            public void onError(String error) {
                fetching = false;
            }
        });
    }

    public JSONObject getConfig() {
        return config;
    }

    void loadCachedConfig() {
        String cached = ReportPrefs.getInstance(appContext).getDeviceId();
        try {
            config = new JSONObject(cached);
        } catch (Exception ignored) {
            config = new JSONObject();
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }


    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public void fetchConfigIfNeeded() {
        String payload = ReportPrefs.getInstance(appContext).getReferrer();
        if (!TextUtils.isEmpty(payload)) {
            fetchConfig(payload);
        }
    }

    public void requestConfig(boolean force) {
        if (!force && (configPending || ReferrerUtils.isWithinHours(ReportPrefs.getInstance(appContext).getLastActiveTime(), 4))) {
            return;
        }
        configPending = true;
        ReportApi.getInstance(appContext).fetchConfig(new ReportApi.ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                String decrypted = null;
                try {
                    decrypted = AesCrypto.decrypt(response.getString(ResponseKeys.configKey27));
                } catch (JSONException ignored) {
                }
                if (decrypted != null) {
                    ReportPrefs.getInstance(appContext).setDeviceId(decrypted);
                    ReportPrefs.getInstance(appContext).setLastActiveTime(System.currentTimeMillis());
                    try {
                        config = new JSONObject(decrypted);
                    } catch (JSONException ignored) {
                    }
                    if (listener != null) {
                        listener.onConfigReceived(config);
                    }
                }
                configPending = false;
            }

            @Override
            public void onError(String error) {
                configPending = false;
            }
        });
    }

    public void requestDailyUpdate() {
        int type = ReferrerUtils.isSameDay(ReportPrefs.getInstance(appContext).getLastReportTime()) ? 1 : 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String today = sdf.format(new Date());
        if (dailyPending) {
            return;
        }
        if (today.equals(ReportPrefs.getInstance(appContext).getAdvertiserId())) {
            return;
        }
        dailyPending = true;
        fetchSettings(type, today);
    }

}
