package com.rennoren.cleaner.security.booster.boost.report;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.rennoren.cleaner.security.booster.boost.config.keys.PrefKeys;
import com.rennoren.cleaner.security.booster.boost.config.keys.ResponseKeys;
import com.rennoren.cleaner.security.booster.boost.config.keys.SettingKeys;
import com.rennoren.cleaner.security.booster.boost.config.keys.UrlKeys;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.CryptoKeys;

public class ReportApi {

    private static ReportApi instance;
    private Context context;

    private ReportApi(Context context) {
        this.context = context;
    }

    private void sendActivation(int refVer, ResultCallback resultCallback) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put(ResponseKeys.ACTION, UrlKeys.configKey01);
            fillDeviceInfo(jObj);
            jObj.put(ResponseKeys.OS_RELEASE, Build.VERSION.RELEASE);
            jObj.put(ResponseKeys.REFERRER_VERSION, refVer);
            String referrer = ReportPrefs.getInstance(context).getReferrer();
            if (!"".equals(referrer)) {
                jObj.put(ResponseKeys.REFERRER, referrer);
            }
            jObj.put(ResponseKeys.FLAG, 1);

            post2(SettingKeys.configKey01, jObj, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    resultCallback.onError(e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String message = "";
                    JSONObject jObj = null;
                    boolean success = false;
                    try {
                        jObj = new JSONObject(response.body().string());
                        try {
                            long currentServerTime = jObj.getLong(ResponseKeys.CURRENT_TIME);
                            applyServerTime(currentServerTime);
                        } catch (Exception e2) {
                        }
                        int errorCode = jObj.getInt(ResponseKeys.ERROR_CODE);
                        success = (errorCode == 0);
                    } catch (Exception e) {
                        message = e.getMessage();
                    }
                    if (jObj != null && success) {
                        resultCallback.onSuccess(jObj);
                    } else {
                        resultCallback.onError(message);
                    }
                }
            });
        } catch (Exception e) {
            resultCallback.onError(e.getMessage());
        }
    }

    static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    static Request buildRequest(String url, JSONObject jObj) {
        String aesEncKey = AesCrypto.encrypt(jObj.toString());
        String md5EncKey = buildSignature();
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add(PrefKeys.configKey03, aesEncKey)
                .add(PrefKeys.configKey04, md5EncKey);
        return new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
    }

    static String buildSignature() {
        String appKeySeckey = "294" + CryptoKeys.getInstance().getKey();
        return AesCrypto.md5(appKeySeckey);
    }

    public static ReportApi getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportApi.class) {
                if (instance == null) {
                    instance = new ReportApi(context);
                }
            }
        }
        return instance;
    }

    private void sendUpload(int refVer, String referrer, int mainVerCode, ResultCallback resultCallback) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put(ResponseKeys.ACTION, UrlKeys.configKey02);
            fillDeviceInfo(jObj);
            jObj.put(ResponseKeys.OS_VERSION, Build.VERSION.RELEASE);
            jObj.put(ResponseKeys.MAIN_VERSION_CODE, mainVerCode);
            jObj.put(ResponseKeys.REFERRER_VERSION, refVer);
            jObj.put(ResponseKeys.REFERRER, referrer);
            jObj.put(ResponseKeys.FLAG, 1);
            jObj.put(ResponseKeys.INSTALLER, context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName()));

            post2(SettingKeys.configKey01, jObj, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    resultCallback.onError(e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String message = "";
                    JSONObject jObj = null;
                    boolean success = false;
                    try {
                        jObj = new JSONObject(response.body().string());
                        try {
                            long currentServerTime = jObj.getLong(ResponseKeys.CURRENT_TIME);
                            applyServerTime(currentServerTime);
                        } catch (Exception e2) {
                        }
                        int errorCode = jObj.getInt(ResponseKeys.ERROR_CODE);
                        success = (errorCode == 0);
                    } catch (Exception e) {
                        message = e.getMessage();
                    }
                    if (success) {
                        resultCallback.onSuccess(jObj);
                    } else {
                        resultCallback.onError(message);
                    }
                }
            });
        } catch (Exception e) {
            resultCallback.onError(e.getMessage());
        }
    }

    public static void post2(String url, JSONObject jObj, Callback callback) {
        OkHttpClient client = createHttpClient();
        Request request = buildRequest(url, jObj);
        client.newCall(request).enqueue(callback);
    }

    private void applyServerTime(long currentServerTime) {
        if (currentServerTime != 0) {
            if (ReportPrefs.getInstance(context).getServerTime() == 0) {
                ReportPrefs.getInstance(context).setSessionStart(currentServerTime);
            }
            ReportPrefs.getInstance(context).setServerTime(currentServerTime);
        }
    }

    static Response postSync(String url, JSONObject jObj) throws IOException {
        OkHttpClient client = createHttpClient();
        Request request = buildRequest(url, jObj);
        return client.newCall(request).execute();
    }

    public void activate(int refVer, ResultCallback resultCallback) {
        sendActivation(refVer, resultCallback);
    }

    public void fillDeviceInfo(JSONObject jObj) throws JSONException, PackageManager.NameNotFoundException {
        ReportPrefs config = ReportPrefs.getInstance(context);
        jObj.put(ResponseKeys.APP_ID, 294);
        jObj.put(ResponseKeys.CHANNEL, config.getDefaultChannel());
        jObj.put(ResponseKeys.USER_ID, config.getUserId());
        jObj.put(ResponseKeys.ANDROID_ID, Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        jObj.put(ResponseKeys.VERSION_CODE, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        jObj.put(ResponseKeys.MODEL, Build.MODEL);
    }

    public void fillAppInfo(JSONObject jsonObj) throws JSONException {
        jsonObj.put(ResponseKeys.TIME_ZONE, ReferrerUtils.getTimeZoneName());
        jsonObj.put(ResponseKeys.PACKAGE_NAME, context.getPackageName());
        jsonObj.put(ResponseKeys.OS_RELEASE, Build.VERSION.RELEASE);
        jsonObj.put(ResponseKeys.DEVICE_MODEL, Build.MODEL);
        jsonObj.put(ResponseKeys.PLATFORM, ResponseKeys.PLATFORM_VALUE);
    }

    public void upload(int refVer, String referrer, int mainVerCode, ResultCallback resultCallback) {
        sendUpload(refVer, referrer, mainVerCode, resultCallback);
    }

    public void fetchConfig(ResultCallback resultCallback) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(ResponseKeys.COMMAND, UrlKeys.configKey03);
            fillDeviceInfo(jsonObj);
            fillAppInfo(jsonObj);
            jsonObj.put(ResponseKeys.SERVER_TIME, ReportPrefs.getInstance(context).getServerTime());
            post2(SettingKeys.configKey02, jsonObj, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    resultCallback.onError(e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String errorMsg = "";
                    JSONObject jsonObj = null;
                    boolean success = false;
                    try {
                        jsonObj = new JSONObject(response.body().string());
                        // Errors inside the result object leave the message empty
                        try {
                            JSONObject result = jsonObj.getJSONObject(ResponseKeys.RESULT);
                            int errorCode = result.getInt(ResponseKeys.ERROR_CODE);
                            success = (errorCode == 0);
                            long currentServerTime = result.getLong(ResponseKeys.CURRENT_TIME);
                            applyServerTime(currentServerTime);
                        } catch (Exception ignored) {
                        }
                    } catch (Exception e) {
                        errorMsg = e.getMessage();
                    }
                    if (jsonObj != null && success) {
                        resultCallback.onSuccess(jsonObj);
                    } else {
                        resultCallback.onError(errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            resultCallback.onError(e.getMessage());
        }
    }

    public boolean verify(String payload) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(ResponseKeys.COMMAND, UrlKeys.configKey04);
            fillDeviceInfo(jsonObj);
            jsonObj.put(ResponseKeys.OS_RELEASE, Build.VERSION.RELEASE);
            jsonObj.put(ResponseKeys.EVENTS, payload);
            Response response = postSync(SettingKeys.configKey03, jsonObj);
            JSONObject jsonResponse = new JSONObject(response.body().string());
            JSONObject jsonResult = jsonResponse.getJSONObject(ResponseKeys.RESULT);
            return jsonResult.optInt(ResponseKeys.ERROR_CODE) == 0;
        } catch (JSONException | PackageManager.NameNotFoundException | IOException e) {
            return false;
        }
    }

    public interface ResultCallback {
        void onSuccess(JSONObject result);

        void onError(String reason);
    }

}
