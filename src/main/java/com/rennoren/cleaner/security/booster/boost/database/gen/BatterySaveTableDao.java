/*
 * greenDAO mapping between BatterySaveEntity and BATTERY_SAVE_TABLE, which has four columns: an
 * autoincrement _id, a unique running-package text column and two non-null long times. createTable
 * builds the schema, the two bindValues methods write the fields to statement positions 1–4, and
 * the readEntity methods read them back from a cursor at an offset. Properties ordinals, the
 * CREATE column order, bind indexes and cursor offsets must stay in the same order. An entity
 * without an id is treated as new, and updateKeyAfterInsert stores the SQLite row id into it.
 */
package com.rennoren.cleaner.security.booster.boost.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennoren.cleaner.security.booster.boost.model.entity.BatterySaveEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BatterySaveTableDao extends AbstractDao<BatterySaveEntity, Long> {

    public static final String TABLENAME = "BATTERY_SAVE_TABLE";

    /**
     * Properties of entity BatterySaveEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset+0 and bind index 1; the true flag makes it the primary
         * key.
         */
        public final static Property MId = new Property(0, Long.class, "mId", true, "_id");
        public final static Property MRunningAppPackage = new Property(1, String.class, "mRunningAppPackage", false, "M_RUNNING_APP_PACKAGE");
        public final static Property MBoostTime = new Property(2, long.class, "mBoostTime", false, "M_BOOST_TIME");
        public final static Property MBoostOverTime = new Property(3, long.class, "mBoostOverTime", false, "M_BOOST_OVER_TIME");
    }


    public BatterySaveTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // True makes a repeated create do nothing; false makes the statement fail when the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNIQUE on the running package allows only one row per package name, though several NULL
        // names are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"BATTERY_SAVE_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: mId
                "\"M_RUNNING_APP_PACKAGE\" TEXT UNIQUE ," + // 1: mRunningAppPackage
                "\"M_BOOST_TIME\" INTEGER NOT NULL ," + // 2: mBoostTime
                "\"M_BOOST_OVER_TIME\" INTEGER NOT NULL );"); // 3: mBoostOverTime
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BatterySaveEntity entity) {
        // Clearing first leaves any skipped nullable parameter as NULL rather than a value from
        // the previous bind.
        stmt.clearBindings();

        Long mId = entity.getId();
        // A null id stays unbound, so SQLite assigns the autoincrement key on insert.
        if (mId != null) {
            stmt.bindLong(1, mId);
        }

        String mRunningAppPackage = entity.getRunningAppPackage();
        if (mRunningAppPackage != null) {
            stmt.bindString(2, mRunningAppPackage);
        }
        // Both times are primitive longs, always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getBoostTime());
        stmt.bindLong(4, entity.getBoostOverTime());
    }

    /**
     * Same binding for greenDAO's Database statement type; keep both overloads identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BatterySaveEntity entity) {
        stmt.clearBindings();

        Long mId = entity.getId();
        if (mId != null) {
            stmt.bindLong(1, mId);
        }

        String mRunningAppPackage = entity.getRunningAppPackage();
        if (mRunningAppPackage != null) {
            stmt.bindString(2, mRunningAppPackage);
        }
        stmt.bindLong(3, entity.getBoostTime());
        stmt.bindLong(4, entity.getBoostOverTime());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BatterySaveEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(BatterySaveEntity entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public BatterySaveEntity readEntity(Cursor cursor, int offset) {
        BatterySaveEntity entity;
        // Offsets 2 and 3 are read without isNull checks because both time columns are NOT NULL.
        entity = new BatterySaveEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mRunningAppPackage
                cursor.getLong(offset + 2), // mBoostTime
                cursor.getLong(offset + 3) // mBoostOverTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BatterySaveEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRunningAppPackage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBoostTime(cursor.getLong(offset + 2));
        // Updates an existing object in place with the same column layout as the constructor path.
        entity.setBoostOverTime(cursor.getLong(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BatterySaveEntity entity, long rowId) {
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
