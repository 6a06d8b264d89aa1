/*
 * Gives callers greenDAO sessions backed by one lazily created helper, and migrates the schema
 * when the stored version is older. getDao() takes a writable or readable SQLiteDatabase from that
 * helper under the class lock. The helper's empty close() keeps the shared connection open for
 * every later session.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.rennoren.cleaner.security.booster.boost.database.gen.BatterySaveTableDao;
import com.rennoren.cleaner.security.booster.boost.database.gen.DaoMaster;
import com.rennoren.cleaner.security.booster.boost.database.gen.DaoSession;
import com.rennoren.cleaner.security.booster.boost.database.gen.NotifyCleanListTableDao;
import com.rennoren.cleaner.security.booster.boost.database.gen.NotifyCleanSelectedTableDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

/**
 * Process-wide holder for one open helper on "rennoren.db". Each getDao call builds a fresh
 * DaoSession over that same helper.
 */
public final class DatabaseProvider {

    /**
     * The context passed on the first getHelper() call is the one the helper keeps for the process
     * lifetime.
     */
    @SuppressLint("StaticFieldLeak")
    private static DatabaseHelper instance;

    public static DaoSession getDao(Context context, boolean writable) {
        synchronized (DatabaseProvider.class) {
            SQLiteOpenHelper helper = getHelper(context);
            SQLiteDatabase db;
            if (writable) {
                db = helper.getWritableDatabase();
            } else {
                db = helper.getReadableDatabase();
            }
            return new DaoMaster(db).newSession();
        }
    }

    public static SQLiteOpenHelper getHelper(Context context) {
        // Double-checked creation: later calls return the first helper, whatever context they
        // pass.
        if (instance == null) {
            synchronized (DatabaseProvider.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context, "rennoren.db");
                }
            }
        }
        return instance;
    }

    private static class DatabaseHelper extends DaoMaster.DevOpenHelper {

        public DatabaseHelper(Context context, String name) {
            // A null cursor factory makes the database use its default cursors.
            super(context, name, null);
        }

        // Schema upgrade from older database versions
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The steps are cumulative: a database at version 1 runs both blocks, and one at
            // version 2 runs only the column migration. createTable with true adds IF NOT EXISTS,
            // so existing tables are kept.
            if (oldVersion <= 1) {
                NotifyCleanListTableDao.createTable(db, true);
                NotifyCleanSelectedTableDao.createTable(db, true);
                BatterySaveTableDao.createTable(db, true);
            }
            if (oldVersion <= 2) {
                try {
                    Property mBoostOverTime = BatterySaveTableDao.Properties.MBoostOverTime;
                    db.execSQL("ALTER TABLE BATTERY_SAVE_TABLE ADD COLUMN " + mBoostOverTime.columnName + " INTEGER default 0");
                    // Backfills existing rows: a row with boost time 1,000,000 gets a boost-over
                    // time of 1,600,000, which is 600000 ms later. If the ALTER throws an
                    // SQLiteException, for example because the column already exists, the backfill
                    // is skipped too.
                    db.execSQL("UPDATE BATTERY_SAVE_TABLE set " + mBoostOverTime.columnName + " = " + BatterySaveTableDao.Properties.MBoostTime.columnName + " + 600000");
                } catch (SQLiteException ignored) {
                }
            }
        }

        /**
         * Empty, so a caller that closes the helper does not close the database that other
         * sessions still use.
         */
        @Override
        public synchronized void close() {
        }
    }

}
