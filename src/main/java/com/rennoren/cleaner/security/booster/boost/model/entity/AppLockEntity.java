package com.rennoren.cleaner.security.booster.boost.model.entity;

/**
 * A locked app: one row of APP_LOCK_TABLE (see AppLockTableDao).
 */
public class AppLockEntity {

    private Long mId;
    private String mAppPackageName;
    private long mInsertTime;

    public AppLockEntity() {
    }

    public AppLockEntity(Long mId, String mAppPackageName, long mInsertTime) {
        this.mId = mId;
        this.mAppPackageName = mAppPackageName;
        this.mInsertTime = mInsertTime;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public String getPackageName() {
        return mAppPackageName;
    }

    public void setPackageName(String mAppPackageName) {
        this.mAppPackageName = mAppPackageName;
    }

    public long getInsertTime() {
        return mInsertTime;
    }

    public void setInsertTime(long mInsertTime) {
        this.mInsertTime = mInsertTime;
    }
}
