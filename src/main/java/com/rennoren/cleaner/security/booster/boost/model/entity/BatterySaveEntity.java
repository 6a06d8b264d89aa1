package com.rennoren.cleaner.security.booster.boost.model.entity;

/**
 * A saved (stopped) app and when its saving ends: one row of BATTERY_SAVE_TABLE (see
 * BatterySaveTableDao).
 */
public class BatterySaveEntity {

    private Long mId;
    private String mRunningAppPackage;
    private long mBoostTime;
    private long mBoostOverTime;

    public BatterySaveEntity() {
    }

    public BatterySaveEntity(Long mId, String mRunningAppPackage, long mBoostTime, long mBoostOverTime) {
        this.mId = mId;
        this.mRunningAppPackage = mRunningAppPackage;
        this.mBoostTime = mBoostTime;
        this.mBoostOverTime = mBoostOverTime;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public String getRunningAppPackage() {
        return mRunningAppPackage;
    }

    public void setRunningAppPackage(String mRunningAppPackage) {
        this.mRunningAppPackage = mRunningAppPackage;
    }

    public String getPackageName() {
        return mRunningAppPackage;
    }

    public void setPackageName(String packageName) {
        this.mRunningAppPackage = packageName;
    }

    public long getBoostTime() {
        return mBoostTime;
    }

    public void setBoostTime(long mBoostTime) {
        this.mBoostTime = mBoostTime;
    }

    public long getBoostOverTime() {
        return mBoostOverTime;
    }

    public void setBoostOverTime(long mBoostOverTime) {
        this.mBoostOverTime = mBoostOverTime;
    }
}
