/*
 * Gives one unit of work over the four table DAOs. The constructor takes the per-DAO configs that
 * DaoMaster registered and clones each one. It sets up the requested identity scope on each clone
 * and builds one DAO per clone. It then registers each DAO under its entity class, so generic
 * session calls can find the right table. The DAOs are created once and live as long as the
 * session, and the getters return those same instances.
 */
package com.rennoren.cleaner.security.booster.boost.database.gen;

import com.rennoren.cleaner.security.booster.boost.model.entity.AppLockEntity;
import com.rennoren.cleaner.security.booster.boost.model.entity.BatterySaveEntity;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configs. Each one carries the identity scope
     * (entity cache) of this session only.
     */
    private final DaoConfig appLockIdentityScope;
    private final DaoConfig batterySaveIdentityScope;
    private final DaoConfig notifyCleanListIdentityScope;
    private final DaoConfig notifyCleanSelectedIdentityScope;

    private final AppLockTableDao appLockTableDao;
    private final BatterySaveTableDao batterySaveTableDao;
    private final NotifyCleanListTableDao notifyCleanListTableDao;
    private final NotifyCleanSelectedTableDao notifyCleanSelectedTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The shared map entry is cloned before initIdentityScope, so setting the scope type
        // changes only this session's copy. Other sessions built from the same DaoMaster are not
        // affected.
        appLockIdentityScope = daoConfigMap.get(AppLockTableDao.class).clone();
        appLockIdentityScope.initIdentityScope(type);

        batterySaveIdentityScope = daoConfigMap.get(BatterySaveTableDao.class).clone();
        batterySaveIdentityScope.initIdentityScope(type);

        notifyCleanListIdentityScope = daoConfigMap.get(NotifyCleanListTableDao.class).clone();
        notifyCleanListIdentityScope.initIdentityScope(type);

        notifyCleanSelectedIdentityScope = daoConfigMap.get(NotifyCleanSelectedTableDao.class).clone();
        notifyCleanSelectedIdentityScope.initIdentityScope(type);

        // The DAOs are built only after their configs have a scope, because each DAO is
        // constructed from its finished config.
        appLockTableDao = new AppLockTableDao(appLockIdentityScope, this);
        batterySaveTableDao = new BatterySaveTableDao(batterySaveIdentityScope, this);
        notifyCleanListTableDao = new NotifyCleanListTableDao(notifyCleanListIdentityScope, this);
        notifyCleanSelectedTableDao = new NotifyCleanSelectedTableDao(notifyCleanSelectedIdentityScope, this);

        // Maps entity class to DAO for session-level calls such as insert(entity). NotifyCleanItem
        // goes to the list DAO and NotifyRecord to the selected DAO. An entity class with no
        // mapping here cannot be used through the session.
        registerDao(AppLockEntity.class, appLockTableDao);
        registerDao(BatterySaveEntity.class, batterySaveTableDao);
        registerDao(NotifyCleanItem.class, notifyCleanListTableDao);
        registerDao(NotifyRecord.class, notifyCleanSelectedTableDao);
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
