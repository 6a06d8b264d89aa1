package com.rennoren.cleaner.security.booster.boost.model.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.ByteArrayOutputStream;

/**
 * A collected notification: one row of NOTIFY_CLEAN_LIST_TABLE (see NotifyCleanListTableDao).
 * The icon is stored as Base64 PNG text through {@link BitmapConverter}.
 */
public class NotifyCleanItem {

    private Long mId;
    private int mNotifyId;
    private String mNotifyTitle;
    private String mNotifyContent;
    private String mPackageName;
    private String mFormatTimeStr;
    private long mSendTime;
    private String mNotifyKey;
    private Bitmap mIcon;

    public NotifyCleanItem() {
    }

    public NotifyCleanItem(Long mId, int mNotifyId, String mNotifyTitle, String mNotifyContent,
                           String mPackageName, String mFormatTimeStr, long mSendTime,
                           String mNotifyKey, Bitmap mIcon) {
        this.mId = mId;
        this.mNotifyId = mNotifyId;
        this.mNotifyTitle = mNotifyTitle;
        this.mNotifyContent = mNotifyContent;
        this.mPackageName = mPackageName;
        this.mFormatTimeStr = mFormatTimeStr;
        this.mSendTime = mSendTime;
        this.mNotifyKey = mNotifyKey;
        this.mIcon = mIcon;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public int getNotifyId() {
        return mNotifyId;
    }

    public void setNotifyId(int mNotifyId) {
        this.mNotifyId = mNotifyId;
    }

    public String getNotifyTitle() {
        return mNotifyTitle;
    }

    public void setNotifyTitle(String mNotifyTitle) {
        this.mNotifyTitle = mNotifyTitle;
    }

    public String getNotifyContent() {
        return mNotifyContent;
    }

    public void setNotifyContent(String mNotifyContent) {
        this.mNotifyContent = mNotifyContent;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public String getFormatTimeStr() {
        return mFormatTimeStr;
    }

    public void setFormatTimeStr(String mFormatTimeStr) {
        this.mFormatTimeStr = mFormatTimeStr;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public void setSendTime(long mSendTime) {
        this.mSendTime = mSendTime;
    }

    public String getNotifyKey() {
        return mNotifyKey;
    }

    public void setNotifyKey(String mNotifyKey) {
        this.mNotifyKey = mNotifyKey;
    }

    public Bitmap getIcon() {
        return mIcon;
    }

    public void setIcon(Bitmap mIcon) {
        this.mIcon = mIcon;
    }

    // The names below are the ones the service, the helper, the notifier, the list and its row
    // binding use for the same columns.

    public int getNotificationId() {
        return mNotifyId;
    }

    /** The notifier draws its own icon for the built-in demo item, whose notify id is -12138. */
    public int getType() {
        return mNotifyId;
    }

    public String getTitle() {
        return mNotifyTitle;
    }

    public void setTitle(String title) {
        this.mNotifyTitle = title;
    }

    public String getContent() {
        return mNotifyContent;
    }

    public void setContent(String content) {
        this.mNotifyContent = content;
    }

    public String getText() {
        return mNotifyContent;
    }

    public void setText(String text) {
        this.mNotifyContent = text;
    }

    public void setTime(String time) {
        this.mFormatTimeStr = time;
    }

    public void setTimeText(String timeText) {
        this.mFormatTimeStr = timeText;
    }

    public long getPostTime() {
        return mSendTime;
    }

    public void setPostTime(long postTime) {
        this.mSendTime = postTime;
    }

    public void setKey(String key) {
        this.mNotifyKey = key;
    }

    /** Row texts: title, content and time. */
    public String getPrimary() {
        return mNotifyTitle;
    }

    public String getSecondary() {
        return mNotifyContent;
    }

    public String getTertiary() {
        return mFormatTimeStr;
    }

    /**
     * Stores a Bitmap column as Base64 text of its PNG bytes.
     */
    public static class BitmapConverter implements PropertyConverter<Bitmap, String> {
        @Override
        public Bitmap convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            byte[] bytes = Base64.decode(databaseValue, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        @Override
        public String convertToDatabaseValue(Bitmap entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            entityProperty.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        }
    }
}
