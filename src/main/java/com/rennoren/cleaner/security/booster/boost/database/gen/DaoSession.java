package com.rennoren.cleaner.security.booster.boost.database.gen;

import com.rennoren.cleaner.security.booster.boost.model.entity.AppLockEntity;
import com.rennoren.cleaner.security.booster.boost.model.entity.BatterySaveEntity;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyRecord;

import g.b.a.c_2;
import g.b.a.j.d_2;

import java.util.Map;

public class DaoSession extends c_2 {

    private final g.b.a.k.a appLockIdentityScope;
    private final g.b.a.k.a batterySaveIdentityScope;
    private final g.b.a.k.a notifyCleanListIdentityScope;
    private final g.b.a.k.a notifyCleanSelectedIdentityScope;

    private final AppLockTableDao appLockTableDao;
    private final BatterySaveTableDao batterySaveTableDao;
    private final NotifyCleanListTableDao notifyCleanListTableDao;
    private final NotifyCleanSelectedTableDao notifyCleanSelectedTableDao;

    public DaoSession(g.b.a.i.a db, d_2 type, Map<Class<? extends g.b.a.a<?, ?>>, g.b.a.k.a>
            daoConfigMap) {
        super(db);

        // Each config is cloned, so setting the identity scope type for this session leaves the
        // shared map entries untouched. The map must hold all four DAO classes, or get returns
        // null and clone throws.
        appLockIdentityScope = daoConfigMap.get(AppLockTableDao.class).clone();
        appLockIdentityScope.c(type);

        batterySaveIdentityScope = daoConfigMap.get(BatterySaveTableDao.class).clone();
        batterySaveIdentityScope.c(type);

        notifyCleanListIdentityScope = daoConfigMap.get(NotifyCleanListTableDao.class).clone();
        notifyCleanListIdentityScope.c(type);

        notifyCleanSelectedIdentityScope = daoConfigMap.get(NotifyCleanSelectedTableDao.class).clone();
        notifyCleanSelectedIdentityScope.c(type);

        // DAOs are built only after their configs are cloned and typed, since each takes its
        // config at construction.
        appLockTableDao = new AppLockTableDao(appLockIdentityScope, this);
        batterySaveTableDao = new BatterySaveTableDao(batterySaveIdentityScope, this);
        notifyCleanListTableDao = new NotifyCleanListTableDao(notifyCleanListIdentityScope, this);
        notifyCleanSelectedTableDao = new NotifyCleanSelectedTableDao(notifyCleanSelectedIdentityScope, this);

        // Maps each entity class to its DAO for this session. The entity class and DAO must match
        // the table's entity type.
        c(AppLockEntity.class, appLockTableDao);
        c(BatterySaveEntity.class, batterySaveTableDao);
        c(NotifyCleanItem.class, notifyCleanListTableDao);
        c(NotifyRecord.class, notifyCleanSelectedTableDao);
    }

    public AppLockTableDao getAppLockTableDao() {
        return appLockTableDao;
    }

    public BatterySaveTableDao getBatterySaveTableDao() {
        return batterySaveTableDao;
    }


    public NotifyCleanListTableDao getNotifyCleanListTableDao() {
        return notifyCleanListTableDao;
    }

    public NotifyCleanSelectedTableDao getNotifyCleanSelectedTableDao() {
        return notifyCleanSelectedTableDao;
    }
}
