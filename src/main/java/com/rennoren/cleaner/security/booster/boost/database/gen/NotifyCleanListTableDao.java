/*
 * greenDAO mapping between NotifyCleanItem and NOTIFY_CLEAN_LIST_TABLE, which has nine columns.
 * The notification id is unique and non-null, the send time is non-null, and the other columns are
 * nullable text. The icon is a Bitmap in the entity but text in the table: bindValues turns it
 * into a string with NotifyCleanItem.BitmapConverter and the readEntity methods turn it back.
 * Properties ordinals, the CREATE column order, bind positions 1–9 and cursor offsets 0–8 must
 * stay aligned. An entity with a null id is treated as new, and updateKeyAfterInsert copies the
 * SQLite row id into it.
 */
package com.rennoren.cleaner.security.booster.boost.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;

import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NotifyCleanListTableDao extends AbstractDao<NotifyCleanItem, Long> {

    public static final String TABLENAME = "NOTIFY_CLEAN_LIST_TABLE";

    /**
     * Properties of entity NotifyCleanItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches offset+0 and bind index 1; the true flag makes it the primary key.
         */
        public final static Property MId = new Property(0, Long.class, "mId", true, "_id");
        /**
         * An int in the entity but an INTEGER column, bound with bindLong and read with getInt.
         */
        public final static Property MNotifyId = new Property(1, int.class, "mNotifyId", false, "M_NOTIFY_ID");
        public final static Property MNotifyTitle = new Property(2, String.class, "mNotifyTitle", false, "M_NOTIFY_TITLE");
        public final static Property MNotifyContent = new Property(3, String.class, "mNotifyContent", false, "M_NOTIFY_CONTENT");
        public final static Property MPackageName = new Property(4, String.class, "mPackageName", false, "M_PACKAGE_NAME");
        public final static Property MFormatTimeStr = new Property(5, String.class, "mFormatTimeStr", false, "M_FORMAT_TIME_STR");
        public final static Property MSendTime = new Property(6, long.class, "mSendTime", false, "M_SEND_TIME");
        public final static Property MNotifyKey = new Property(7, String.class, "mNotifyKey", false, "M_NOTIFY_KEY");
        /**
         * Declared as String because the column holds the converter's text form; the entity field
         * is a Bitmap.
         */
        public final static Property MIcon = new Property(8, String.class, "mIcon", false, "M_ICON");
    }

    /**
     * One converter per DAO, used in both directions, so stored text always comes from the same
     * conversion.
     */
    private final NotifyCleanItem.BitmapConverter bitmapConverter = new NotifyCleanItem.BitmapConverter();

    public NotifyCleanListTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // True makes a repeated create do nothing; false makes the statement fail when the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNIQUE on the notification id means a second row with the same id violates the
        // constraint. Title, content, package, time string, key and icon may all be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY_CLEAN_LIST_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: mId
                "\"M_NOTIFY_ID\" INTEGER NOT NULL UNIQUE ," + // 1: mNotifyId
                "\"M_NOTIFY_TITLE\" TEXT," + // 2: mNotifyTitle
                "\"M_NOTIFY_CONTENT\" TEXT," + // 3: mNotifyContent
                "\"M_PACKAGE_NAME\" TEXT," + // 4: mPackageName
                "\"M_FORMAT_TIME_STR\" TEXT," + // 5: mFormatTimeStr
                "\"M_SEND_TIME\" INTEGER NOT NULL ," + // 6: mSendTime
                "\"M_NOTIFY_KEY\" TEXT," + // 7: mNotifyKey
                "\"M_ICON\" TEXT);"); // 8: mIcon
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotifyCleanItem entity) {
        // Clearing first means every skipped nullable field is written as NULL, not as a value
        // left from the previous entity.
        stmt.clearBindings();

        Long mId = entity.getId();
        // A null id stays unbound, so SQLite assigns the autoincrement key on insert.
        if (mId != null) {
            stmt.bindLong(1, mId);
        }
        // The int id is widened to long for binding; it is always bound because the column is NOT
        // NULL.
        stmt.bindLong(2, entity.getNotifyId());

        String mNotifyTitle = entity.getNotifyTitle();
        if (mNotifyTitle != null) {
            stmt.bindString(3, mNotifyTitle);
        }

        String mNotifyContent = entity.getNotifyContent();
        if (mNotifyContent != null) {
            stmt.bindString(4, mNotifyContent);
        }

        String mPackageName = entity.getPackageName();
        if (mPackageName != null) {
            stmt.bindString(5, mPackageName);
        }

        String mFormatTimeStr = entity.getFormatTimeStr();
        if (mFormatTimeStr != null) {
            stmt.bindString(6, mFormatTimeStr);
        }
        // Primitive send time, always bound, matching its NOT NULL column.
        stmt.bindLong(7, entity.getSendTime());

        String mNotifyKey = entity.getNotifyKey();
        if (mNotifyKey != null) {
            stmt.bindString(8, mNotifyKey);
        }

        Bitmap mIcon = entity.getIcon();
        // The converter runs only for a non-null icon; a null icon leaves column 9 NULL.
        if (mIcon != null) {
            stmt.bindString(9, bitmapConverter.convertToDatabaseValue(mIcon));
        }
    }

    /**
     * Same binding for greenDAO's Database statement type, including the icon conversion; keep
     * both overloads in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NotifyCleanItem entity) {
        stmt.clearBindings();

        Long mId = entity.getId();
        if (mId != null) {
            stmt.bindLong(1, mId);
        }
        stmt.bindLong(2, entity.getNotifyId());

        String mNotifyTitle = entity.getNotifyTitle();
        if (mNotifyTitle != null) {
            stmt.bindString(3, mNotifyTitle);
        }

        String mNotifyContent = entity.getNotifyContent();
        if (mNotifyContent != null) {
            stmt.bindString(4, mNotifyContent);
        }

        String mPackageName = entity.getPackageName();
        if (mPackageName != null) {
            stmt.bindString(5, mPackageName);
        }

        String mFormatTimeStr = entity.getFormatTimeStr();
        if (mFormatTimeStr != null) {
            stmt.bindString(6, mFormatTimeStr);
        }
        stmt.bindLong(7, entity.getSendTime());

        String mNotifyKey = entity.getNotifyKey();
        if (mNotifyKey != null) {
            stmt.bindString(8, mNotifyKey);
        }

        Bitmap mIcon = entity.getIcon();
        if (mIcon != null) {
            stmt.bindString(9, bitmapConverter.convertToDatabaseValue(mIcon));
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(NotifyCleanItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(NotifyCleanItem entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public NotifyCleanItem readEntity(Cursor cursor, int offset) {
        // Notification id and send time are read without isNull checks because their columns are
        // NOT NULL. A NULL icon column gives a null Bitmap without calling the converter.
        NotifyCleanItem entity = new NotifyCleanItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mId
                cursor.getInt(offset + 1), // mNotifyId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mNotifyTitle
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mNotifyContent
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mPackageName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mFormatTimeStr
                cursor.getLong(offset + 6), // mSendTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mNotifyKey
                cursor.isNull(offset + 8) ? null : bitmapConverter.convertToEntityProperty(cursor.getString(offset + 8)) // mIcon
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NotifyCleanItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getInt matches the int property even though the column is INTEGER.
        entity.setNotifyId(cursor.getInt(offset + 1));
        entity.setNotifyTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNotifyContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPackageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFormatTimeStr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSendTime(cursor.getLong(offset + 6));
        entity.setNotifyKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Same null rule as the constructor path: the converter is only called when the column
        // holds text.
        entity.setIcon(cursor.isNull(offset + 8) ? null : bitmapConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NotifyCleanItem entity, long rowId) {
        // The new row id becomes the entity's key so later updates and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
