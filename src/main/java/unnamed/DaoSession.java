/*
 * Builds one DAO per entity for a session. Each config is copied from DaoMaster's map and given
 * its own identity scope. The DAOs are made from those copies and registered under their entity
 * classes, and clear empties all three caches.
 */
package unnamed;

import com.fenmero.rice.android.bean.analytics.GsDbAnalyticsEvent;
import com.fenmero.rice.android.services.fundsearch.SearchHistory;
import com.fenmero.rice.android.storage.dao.GsDbAnalyticsEventDao;
import com.fenmero.rice.android.storage.dao.SearchHistoryDao;
import com.fenmero.rice.android.storage.dao.SearchResultDao;
import com.fenmero.rice.android.storage.entity.SearchResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the "rice-db" schema (written in the form greenDAO's generator gives).
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, so scoping or clearing them never touches the configs DaoMaster keeps.
     */
    private final DaoConfig gsDbAnalyticsEventDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig searchResultDaoConfig;

    private final GsDbAnalyticsEventDao gsDbAnalyticsEventDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SearchResultDao searchResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO that DaoMaster did not register, and clone then throws; the
        // scope type set here decides whether this session caches entities.
        gsDbAnalyticsEventDaoConfig = daoConfigMap.get(GsDbAnalyticsEventDao.class).clone();
        gsDbAnalyticsEventDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        searchResultDaoConfig = daoConfigMap.get(SearchResultDao.class).clone();
        searchResultDaoConfig.initIdentityScope(type);

        // The DAOs take the finished configs, so they are made only after every scope is set.
        gsDbAnalyticsEventDao = new GsDbAnalyticsEventDao(gsDbAnalyticsEventDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        searchResultDao = new SearchResultDao(searchResultDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic entity calls find the right
        // table.
        registerDao(GsDbAnalyticsEvent.class, gsDbAnalyticsEventDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(SearchResult.class, searchResultDao);
    }

    /**
     * Drops cached entities only; rows stay, and the next query reads them from the database
     * again.
     */
    public void clear() {
        gsDbAnalyticsEventDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        searchResultDaoConfig.clearIdentityScope();
    }

    public GsDbAnalyticsEventDao getGsDbAnalyticsEventDao() {
        return gsDbAnalyticsEventDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SearchResultDao getSearchResultDao() {
        return searchResultDao;
    }

}
