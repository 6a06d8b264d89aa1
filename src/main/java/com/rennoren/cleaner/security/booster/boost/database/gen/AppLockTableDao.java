/*
 * greenDAO mapping between AppLockEntity and APP_LOCK_TABLE, which has three columns: an
 * autoincrement _id, a unique package-name text column and a non-null insert time. createTable
 * builds the schema, the two bindValues methods write the fields to statement positions 1–3, and
 * the readEntity methods read them back from a cursor at an offset. Properties ordinals, the
 * CREATE column order, bind indexes and cursor offsets must stay aligned. An entity whose id is
 * null counts as new, and updateKeyAfterInsert copies the SQLite row id back into it.
 */
package com.rennoren.cleaner.security.booster.boost.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennoren.cleaner.security.booster.boost.model.entity.AppLockEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppLockTableDao extends AbstractDao<AppLockEntity, Long> {

    public static final String TABLENAME = "APP_LOCK_TABLE";

    /**
     * Properties of entity AppLockEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset+0 and bind index 1; the true flag marks it as the
         * primary key.
         */
        public final static Property MId = new Property(0, Long.class, "mId", true, "_id");
        public final static Property MAppPackageName = new Property(1, String.class, "mAppPackageName", false, "M_APP_PACKAGE_NAME");
        public final static Property MInsertTime = new Property(2, long.class, "mInsertTime", false, "M_INSERT_TIME");
    }


    public AppLockTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating an existing table does nothing; with false, the CREATE fails if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because of UNIQUE, a second row with the same package name violates the constraint;
        // SQLite still allows several NULL names.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LOCK_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: mId
                "\"M_APP_PACKAGE_NAME\" TEXT UNIQUE ," + // 1: mAppPackageName
                "\"M_INSERT_TIME\" INTEGER NOT NULL );"); // 2: mInsertTime
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppLockEntity entity) {
        // Clearing first means a null id or name leaves that parameter NULL instead of a value
        // left bound from an earlier entity.
        stmt.clearBindings();

        Long mId = entity.getId();
        // An unbound id stays NULL, so SQLite assigns the next autoincrement value on insert.
        if (mId != null) {
            stmt.bindLong(1, mId);
        }

        String mAppPackageName = entity.getPackageName();
        if (mAppPackageName != null) {
            stmt.bindString(2, mAppPackageName);
        }
        // A primitive long, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(3, entity.getInsertTime());
    }

    /**
     * Same binding for greenDAO's Database statement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppLockEntity entity) {
        stmt.clearBindings();

        Long mId = entity.getId();
        if (mId != null) {
            stmt.bindLong(1, mId);
        }

        String mAppPackageName = entity.getPackageName();
        if (mAppPackageName != null) {
            stmt.bindString(2, mAppPackageName);
        }
        stmt.bindLong(3, entity.getInsertTime());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AppLockEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(AppLockEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public AppLockEntity readEntity(Cursor cursor, int offset) {
        // The offset lets greenDAO read the entity from a wider row; insert time is read without
        // an isNull check because the column is NOT NULL.
        AppLockEntity entity = new AppLockEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mAppPackageName
                cursor.getLong(offset + 2) // mInsertTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppLockEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInsertTime(cursor.getLong(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppLockEntity entity, long rowId) {
        // Writes the new row id into the entity so later updates and deletes can find it by key.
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
