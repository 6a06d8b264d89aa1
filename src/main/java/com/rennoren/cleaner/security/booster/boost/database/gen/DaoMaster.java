/*
 * Declares database schema version 3 and the four table DAOs that belong to it, for greenDAO.
 * Building a DaoMaster registers each DAO class, which stores a config per class in daoConfigMap.
 * newSession hands that map to a DaoSession, so every DAO the session builds must be registered
 * here first. The nested OpenHelper creates all four tables when Android creates a fresh database
 * file.
 */
package com.rennoren.cleaner.security.booster.boost.database.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper; it is the version number the helper compares
     * with the one stored in the database file.
     */
    public static final int SCHEMA_VERSION = 3;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registration puts a config into daoConfigMap. DaoSession calls get(...).clone() on each
     * of the four classes, so a class removed here would make that get return null in the session
     * constructor.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppLockTableDao.class);
        registerDaoClass(BatterySaveTableDao.class);
        registerDaoClass(NotifyCleanListTableDao.class);
        registerDaoClass(NotifyCleanSelectedTableDao.class);
    }

    /**
     * Creates underlying database tables using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppLockTableDao.createTable(db, ifNotExists);
        BatterySaveTableDao.createTable(db, ifNotExists);
        NotifyCleanListTableDao.createTable(db, ifNotExists);
        NotifyCleanSelectedTableDao.createTable(db, ifNotExists);
    }

    /**
     * Session scope makes each session keep its own cache of loaded entities per DAO.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link DatabaseOpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a newly created database, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }

}
