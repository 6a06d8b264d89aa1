package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.database.gen.AppLockTableDao;
import com.rennoren.cleaner.security.booster.boost.event.Signal;
import com.rennoren.cleaner.security.booster.boost.manager.DatabaseProvider;
import com.rennoren.cleaner.security.booster.boost.model.entity.AppLockEntity;

import g.b.a.h.e_2;
import g.b.a.l.f_2;

import org.greenrobot.eventbus.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the app-lock table. Reads use getDao(false) and writes use getDao(true). Every
 * write path ends by passing a new Signal to c_2.c().m.
 */
public class AppLockRepository {

    public static void removeByPackage(String packageName) {
        // Matching rows are loaded first and then deleted as one list. Nothing is deleted when
        // none match.
        final f_2<AppLockEntity> builder = getDao(false).P();
        builder.m(AppLockTableDao.Properties.MAppPackageName.a(packageName));
        final List<AppLockEntity> appLockEntityList = builder.j();
        if (appLockEntityList != null && !appLockEntityList.isEmpty()) {
            getDao(true).k(appLockEntityList);
        }
        // Sent even when no row was removed.
        c_2.c().m(new Signal());
    }

    public static ArrayList<String> getAllPackages() {
        final ArrayList<String> packageList = new ArrayList<>();
        final f_2<AppLockEntity> builder = getDao(false).P();
        // Ordered by insert time, so the list follows the order in which packages were added.
        builder.l(AppLockTableDao.Properties.MInsertTime);
        final List<AppLockEntity> appLockEntityList = builder.j();
        if (appLockEntityList != null && !appLockEntityList.isEmpty()) {
            for (AppLockEntity entity : appLockEntityList) {
                packageList.add(entity.getPackageName());
            }
        }
        return packageList;
    }

    private static AppLockTableDao getDao(boolean isWrite) {
        return DatabaseProvider.getDao(RennoRenApplication.getInstance(), isWrite).getAppLockTableDao();
    }

    public static void addPackage(final String packageName) {
        // The flag is set before the write is started, whatever the write's outcome.
        PreferenceStore.getInstance().setFlag2(true);
        AppLockEntity appLockEntity = new AppLockEntity();
        appLockEntity.setPackageName(packageName);
        appLockEntity.setInsertTime(System.currentTimeMillis());
        e_2 insertOrReplaceAppLockEntityAsyncOperation = getDao(true).u().d();
        // The listener is registered before the entity is passed in. The Signal comes from that
        // listener, not from this method.
        insertOrReplaceAppLockEntityAsyncOperation.q(operation -> c_2.c().m(new Signal()));
        insertOrReplaceAppLockEntityAsyncOperation.k(AppLockEntity.class, appLockEntity);
    }

    public static void addPackages(List<String> lockedAppPackages) {
        // Null or empty input does nothing and sends no Signal. Unlike addPackage, this does not
        // set flag2. Each entity reads currentTimeMillis on its own, so times within one batch can
        // differ slightly.
        if (lockedAppPackages != null && !lockedAppPackages.isEmpty()) {
            List<AppLockEntity> entities = new ArrayList<>();
            for (String packageName : lockedAppPackages) {
                AppLockEntity appLockEntity = new AppLockEntity();
                appLockEntity.setPackageName(packageName);
                appLockEntity.setInsertTime(System.currentTimeMillis());
                entities.add(appLockEntity);
            }
            e_2 insertOrReplaceAppLockEntityAsyncOperation = getDao(true).u().d();
            insertOrReplaceAppLockEntityAsyncOperation.q(operation -> c_2.c().m(new Signal()));
            insertOrReplaceAppLockEntityAsyncOperation.i(AppLockEntity.class, entities);
        }
    }

}
