/*
 * Maps NotifyRecord objects to rows of a three-column SQLite table: an autoincrement id, a unique
 * package name and an app name, all nullable in Java. On writes, the bindValues methods copy the
 * three fields into a prepared statement by position. On reads, readEntity and readKey pull them
 * back from a cursor starting at a caller-given offset. After an insert, the generated row id is
 * written back into the entity, so later updates and deletes can address that row by key. A
 * maintainer must keep column order, Property ordinals, bind positions and cursor positions in
 * step.
 */
package com.rennoren.cleaner.security.booster.boost.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFY_CLEAN_SELECTED_TABLE".
 */
public class NotifyCleanSelectedTableDao extends AbstractDao<NotifyRecord, Long> {

    /**
     * Must equal the quoted table name in createTable, which spells it out separately.
     */
    public static final String TABLENAME = "NOTIFY_CLEAN_SELECTED_TABLE";

    /**
     * Properties of entity NotifyRecord.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–2 match the cursor positions read in readEntity and readKey, and are one less
         * than the bind indices 1–3 in both bindValues. Reorder all of them together.
         */
        public final static Property MId = new Property(0, Long.class, "mId", true, "_id");
        public final static Property MPackageName = new Property(1, String.class, "mPackageName", false, "M_PACKAGE_NAME");
        public final static Property MAppName = new Property(2, String.class, "mAppName", false, "M_APP_NAME");
    }


    public NotifyCleanSelectedTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNIQUE on M_PACKAGE_NAME makes a plain insert of a second record with an already stored
        // package name fail with a constraint error. Several rows with a NULL package name are
        // still allowed, because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY_CLEAN_SELECTED_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: mId
                "\"M_PACKAGE_NAME\" TEXT UNIQUE ," + // 1: mPackageName
                "\"M_APP_NAME\" TEXT);"); // 2: mAppName
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotifyRecord entity) {
        // The statement is reused across entities, so bindings are cleared first. Without that, a
        // null field would silently keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();

        Long mId = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), so SQLite assigns the next autoincrement
        // _id on insert.
        if (mId != null) {
            stmt.bindLong(1, mId);
        }

        String mPackageName = entity.getPackageName();
        if (mPackageName != null) {
            stmt.bindString(2, mPackageName);
        }

        String mAppName = entity.getAppName();
        if (mAppName != null) {
            stmt.bindString(3, mAppName);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotifyRecord entity) {
        // Same binding as above, for the wrapped statement type; change both together.
        stmt.clearBindings();

        Long mId = entity.getId();
        if (mId != null) {
            stmt.bindLong(1, mId);
        }

        String mPackageName = entity.getPackageName();
        if (mPackageName != null) {
            stmt.bindString(2, mPackageName);
        }

        String mAppName = entity.getAppName();
        if (mAppName != null) {
            stmt.bindString(3, mAppName);
        }
    }

    @Override
    public Long getKey(NotifyRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(NotifyRecord entity) {
        // A null id means the record has no row yet. The entity itself must not be null here,
        // because getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    public NotifyRecord readEntity(Cursor cursor, int offset) {
        NotifyRecord entity = new NotifyRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mPackageName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // mAppName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotifyRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(NotifyRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
