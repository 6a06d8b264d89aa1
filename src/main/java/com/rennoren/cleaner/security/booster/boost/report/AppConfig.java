package com.rennoren.cleaner.security.booster.boost.report;

import android.content.Context;

import org.json.JSONObject;

/** 初始化工具类 */
public class AppConfig {

    private ReportScheduler fetcher = null;

    private boolean initialized = false;

    private Context context;

    private static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public void refresh() {
        if(fetcher != null)
            fetcher.flush();
    }

    public int getSessionCount() {
        return ReportPrefs.getInstance(context).getVersionCode();
    }

    public long getRefreshIntervalMillis() {
        return ReportPrefs.getInstance(context).getSessionStart()  * 1000L;
    }

    public int getLaunchCount() {
        return ReportPrefs.getInstance(context).getLaunchCount();
    }

    public long getFirstLaunchTime() {
        return ReportPrefs.getInstance(context).getInstallTime();
    }

    /** Whole 24-hour periods since the install time. */
    public int getInstallDays() {
        return (int) ((System.currentTimeMillis() - getFirstLaunchTime()) / (24 * 60 * 60 * 1000L));
    }

    /** 获取配置信息数据 */
    public JSONObject getConfig() {
        return fetcher == null ? new JSONObject() : fetcher.getConfig();
    }

    /** The config data as JSON text. */
    public String getConfigValue() {
        return getConfig().toString();
    }

    /**
     * 初始化配置信息数据
     * @param appContext
     * @param callback 初始化回调
     */
    public void init(Context appContext, ConfigCallback callback) {
        if(initialized){
            return;
        }
        initialized = true;
        context = appContext.getApplicationContext();
        fetcher = new ReportScheduler(context, callback);
    }

    /**
     * 判断是否为新用户
     * @return 如果为新用户返回true，否则返回false
     */
    public boolean isNewUser() {
        return getLaunchCount() <= 1;
    }

    /**
     * 拉取配置信息
     */
    public void fetchConfig(String token) {
        fetcher.saveId(token);
    }

    public void recordLaunch() {
        ReportPrefs.getInstance(context).setLaunchCount(getLaunchCount() + 1);
        if (ReportPrefs.getInstance(context).getLastReportTime() == 0L) {
            ReportPrefs.getInstance(context).setLastReportTime(System.currentTimeMillis());
        }
    }
}
