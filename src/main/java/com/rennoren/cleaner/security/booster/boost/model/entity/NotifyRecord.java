package com.rennoren.cleaner.security.booster.boost.model.entity;

/**
 * An app whose notifications the notification cleaner collects: one row of
 * NOTIFY_CLEAN_SELECTED_TABLE (see NotifyCleanSelectedTableDao).
 */
public class NotifyRecord {

    private Long mId;
    private String mPackageName;
    private String mAppName;

    public NotifyRecord() {
    }

    public NotifyRecord(Long mId, String mPackageName, String mAppName) {
        this.mId = mId;
        this.mPackageName = mPackageName;
        this.mAppName = mAppName;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public void setLabel(String label) {
        this.mAppName = label;
    }
}
