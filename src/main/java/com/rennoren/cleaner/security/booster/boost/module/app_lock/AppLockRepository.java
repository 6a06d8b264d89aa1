package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.database.gen.AppLockTableDao;
import com.rennoren.cleaner.security.booster.boost.event.LockListChangedEvent;
import com.rennoren.cleaner.security.booster.boost.manager.DatabaseProvider;
import com.rennoren.cleaner.security.booster.boost.model.entity.AppLockEntity;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the app-lock table. Reads use getDao(false) and writes use getDao(true). Every
 * write path ends by passing a new LockListChangedEvent to EventBus.getDefault().post.
 */
public class AppLockRepository {

    public static void removeByPackage(String packageName) {
        // Matching rows are loaded first and then deleted as one list. Nothing is deleted when
        // none match.
        final QueryBuilder<AppLockEntity> builder = getDao(false).queryBuilder();
        builder.where(AppLockTableDao.Properties.MAppPackageName.eq(packageName));
        final List<AppLockEntity> appLockEntityList = builder.list();
        if (appLockEntityList != null && !appLockEntityList.isEmpty()) {
            getDao(true).deleteInTx(appLockEntityList);
        }
        // Sent even when no row was removed.
        EventBus.getDefault().post(new LockListChangedEvent());
    }

    public static ArrayList<String> getAllPackages() {
        final ArrayList<String> packageList = new ArrayList<>();
        final QueryBuilder<AppLockEntity> builder = getDao(false).queryBuilder();
        // Ordered by insert time, so the list follows the order in which packages were added.
        builder.orderAsc(AppLockTableDao.Properties.MInsertTime);
        final List<AppLockEntity> appLockEntityList = builder.list();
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
        AsyncSession insertOrReplaceAppLockEntityAsyncOperation = getDao(true).getSession().startAsyncSession();
        // The listener is registered before the entity is passed in. The LockListChangedEvent comes
        // from that listener, not from this method.
        insertOrReplaceAppLockEntityAsyncOperation.setListenerMainThread(operation -> EventBus.getDefault().post(new LockListChangedEvent()));
        insertOrReplaceAppLockEntityAsyncOperation.insertOrReplaceInTx(AppLockEntity.class, appLockEntity);
    }

    public static void addPackages(List<String> lockedAppPackages) {
        // Null or empty input does nothing and sends no LockListChangedEvent. Unlike addPackage,
        // this does not set flag2. Each entity reads currentTimeMillis on its own, so times within
        // one batch can differ slightly.
        if (lockedAppPackages != null && !lockedAppPackages.isEmpty()) {
            List<AppLockEntity> entities = new ArrayList<>();
            for (String packageName : lockedAppPackages) {
                AppLockEntity appLockEntity = new AppLockEntity();
                appLockEntity.setPackageName(packageName);
                appLockEntity.setInsertTime(System.currentTimeMillis());
                entities.add(appLockEntity);
            }
            AsyncSession insertOrReplaceAppLockEntityAsyncOperation = getDao(true).getSession().startAsyncSession();
            insertOrReplaceAppLockEntityAsyncOperation.setListenerMainThread(operation -> EventBus.getDefault().post(new LockListChangedEvent()));
            insertOrReplaceAppLockEntityAsyncOperation.insertOrReplaceInTx(AppLockEntity.class, entities);
        }
    }

}
