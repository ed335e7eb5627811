/*
 * Defines schema version 1 for three DAOs. Static helpers create or drop all three tables. An
 * instance registers each DAO class so that newSession can build a DaoSession from the registered
 * configs.
 */
package unnamed;

import com.fenmero.rice.android.storage.dao.GsDbAnalyticsEventDao;
import com.fenmero.rice.android.storage.dao.SearchHistoryDao;
import com.fenmero.rice.android.storage.dao.SearchResultDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the "rice-db" schema (written in the form greenDAO's generator gives). Its
 * open helpers are in DaoMasterBase.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; raising it makes DevOpenHelper drop and recreate every table,
     * losing their rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        GsDbAnalyticsEventDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SearchResultDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GsDbAnalyticsEventDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SearchResultDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO must be registered here as well as in the two table helpers, or DaoSession's
        // config lookup for it finds nothing.
        registerDaoClass(GsDbAnalyticsEventDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SearchResultDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope caches loaded entities for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
