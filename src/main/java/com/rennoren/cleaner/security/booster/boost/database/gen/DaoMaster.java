package com.rennoren.cleaner.security.booster.boost.database.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import g.b.a.i.d_2;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends g.b.a.b {
    /**
     * Passed to both the base class and the open helper. Raise it whenever a table definition in
     * createAllTables changes.
     */
    public static final int SCHEMA_VERSION = 3;

    public DaoMaster(SQLiteDatabase db) {
        this(new d_2(db));
    }

    public DaoMaster(g.b.a.i.a db) {
        // Every DAO must be registered here. DaoSession fetches each class's config from this
        // registry and fails on a missing entry.
        super(db, SCHEMA_VERSION);
        a(AppLockTableDao.class);
        a(BatterySaveTableDao.class);
        a(NotifyCleanListTableDao.class);
        a(NotifyCleanSelectedTableDao.class);
    }

    /**
     * Creates underlying database tables using DAOs.
     */
    public static void createAllTables(g.b.a.i.a db, boolean ifNotExists) {
        AppLockTableDao.createTable(db, ifNotExists);
        BatterySaveTableDao.createTable(db, ifNotExists);
        NotifyCleanListTableDao.createTable(db, ifNotExists);
        NotifyCleanSelectedTableDao.createTable(db, ifNotExists);
    }

    public DaoSession newSession() {
        return new DaoSession(a_10, g.b.a.j.d_2.Session, b);
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }

    /**
     * Calls {@link #createAllTables(g.b.a.i.a, boolean)} in {@link g.b.a.i.b#a(g.b.a.i.a)}.
     */
    public static abstract class OpenHelper extends g.b.a.i.b {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(g.b.a.i.a db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Uses plain CREATE TABLE without IF NOT EXISTS, so this fails if any of the four
            // tables already exists in the file.
            createAllTables(db, false);
        }
    }

}
