package com.rennoren.cleaner.security.booster.boost.module.power_saving;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.database.gen.BatterySaveTableDao;
import com.rennoren.cleaner.security.booster.boost.db.entity.BatterySaveEntity;
import com.rennoren.cleaner.security.booster.boost.manager.DatabaseProvider;
import com.rennoren.cleaner.security.booster.boost.settings.IntRange;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;

import g.b.a.h.d_2;
import g.b.a.h.e_2;
import g.b.a.l.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BatterySaveRecords {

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
        final f_2<BatterySaveEntity> queryBuilder = dao.P();
        queryBuilder.m(BatterySaveTableDao.Properties.MBoostOverTime.b(System.currentTimeMillis()));
        final List<BatterySaveEntity> overTimedRecords = queryBuilder.j();
        // Never returns null. The list is empty when nothing matches.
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
    public static void insertRecords(List<String> packages, boolean useConfigRange, d_2 callback) {
        // Null or empty input: the callback gets null and the database is not touched.
        if (packages == null || packages.isEmpty()) {
            if (callback != null) {
                callback.a(null);
            }
            return;
        }
        final IntRange range = RemoteConfig.getInstance().getBoostIntervalRange();
        final Random random = new Random();
        final List<BatterySaveEntity> temp = new ArrayList<>();
        for (String packageName : packages) {
            BatterySaveEntity item = new BatterySaveEntity();
            item.setBoostTime(System.currentTimeMillis());
            long interval;
            if (useConfigRange) {
                // The interval in minutes is start plus a random offset below length. For example,
                // start 20 and length 10 give 20 to 29 minutes, and a length of 0 or less gives
                // exactly start.
                int rlen = range.getLength();
                int offset = rlen > 0 ? random.nextInt(rlen) : 0;
                interval = 60 * 1000L * (range.getStart() + offset);
            } else {
                // 10 minutes is 600,000 ms.
                interval = 10 * 60 * 1000L;
            }
            item.setBoostOverTime(System.currentTimeMillis() + interval);
            item.setPackageName(packageName);
            temp.add(item);
        }
        final BatterySaveTableDao dao = getDao(true);
        final e_2 builder = dao.u().d();
        // The callback is set before the entities are handed to the builder.
        builder.q(callback);
        builder.i(BatterySaveEntity.class, temp);
    }

}
