/*
 * Stores and reads per-package boost records through the greenDAO BatterySaveTableDao.
 * insertRecords stamps each package with the current time and a boost-over time some minutes
 * ahead. It writes them asynchronously and reports through the caller's listener on the main
 * thread. loadExpiredPackages reads back the names of packages whose boost-over time is still
 * after now. Both methods get the DAO from DatabaseProvider, and only inserts ask for a writable
 * one.
 */
package com.rennoren.cleaner.security.booster.boost.module.power_saving;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.database.gen.BatterySaveTableDao;
import com.rennoren.cleaner.security.booster.boost.model.entity.BatterySaveEntity;
import com.rennoren.cleaner.security.booster.boost.manager.DatabaseProvider;
import com.rennoren.cleaner.security.booster.boost.settings.IntRange;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;

import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BatterySaveRecords {

    /**
     * writable picks the database handle from DatabaseProvider; reads pass false and inserts pass
     * true.
     */
    private static BatterySaveTableDao getDao(boolean writable) {
        return DatabaseProvider.getDao(RennoRenApplication.getInstance(), writable).getBatterySaveTableDao();
    }

    /**
     * Loads the package names of saved records filtered by their boost-over time against the current time.
     *
     * @return package name list
     */
    public static List<String> loadExpiredPackages() {
        List<String> list = new ArrayList<>();
        final BatterySaveTableDao dao = getDao(false);
        final QueryBuilder<BatterySaveEntity> queryBuilder = dao.queryBuilder();
        // Keeps only rows whose boost-over time is later than now; for example, a row ending at
        // now + 60,000 ms is returned and one that ended a second ago is not.
        queryBuilder.where(BatterySaveTableDao.Properties.MBoostOverTime.gt(System.currentTimeMillis()));
        final List<BatterySaveEntity> overTimedRecords = queryBuilder.list();
        // Never returns null: a null or empty query result gives an empty list.
        if (overTimedRecords == null || overTimedRecords.isEmpty()) {
            return list;
        }
        for (BatterySaveEntity item : overTimedRecords) {
            list.add(item.getPackageName());
        }
        return list;
    }

    /**
     * Saves the given packages with a boost-over time; the callback gets null when there is nothing to save.
     *
     * @param packages package names to save
     */
    public static void insertRecords(List<String> packages, boolean useConfigRange, AsyncOperationListener callback) {
        if (packages == null || packages.isEmpty()) {
            if (callback != null) {
                callback.onAsyncOperationCompleted(null);
            }
            return;
        }
        // The range is read once per call and is used for every package in the batch.
        final IntRange range = RemoteConfig.getInstance().getClickRange();
        final Random random = new Random();
        final List<BatterySaveEntity> temp = new ArrayList<>();
        for (String packageName : packages) {
            BatterySaveEntity item = new BatterySaveEntity();
            item.setBoostTime(System.currentTimeMillis());
            long interval;
            if (useConfigRange) {
                // The interval in minutes is start plus a random offset in [0, length - 1]; with
                // start 5 and length 10 that is 5 to 14 minutes, or 300,000 to 840,000 ms. A
                // length of 0 or less gives exactly start minutes.
                int rlen = range.getLength();
                int offset = rlen > 0 ? random.nextInt(rlen) : 0;
                interval = 60 * 1000L * (range.getStart() + offset);
            } else {
                // Without the configured range, every package gets a fixed 10 minutes, which is
                // 600,000 ms.
                interval = 10 * 60 * 1000L;
            }
            item.setBoostOverTime(System.currentTimeMillis() + interval);
            item.setPackageName(packageName);
            temp.add(item);
        }
        final BatterySaveTableDao dao = getDao(true);
        // The write runs in an async session. This method returns before the transaction finishes,
        // and the listener is called afterwards on the main thread.
        final AsyncSession builder = dao.getSession().startAsyncSession();
        builder.setListenerMainThread(callback);
        builder.insertOrReplaceInTx(BatterySaveEntity.class, temp);
    }

}
