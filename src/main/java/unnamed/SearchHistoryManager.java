/*
 * Keeps the public-fund keyword history in a database table through the application's DAO, and
 * runs the paged fund search through the API client. saveKeyword deletes, reinserts, then trims
 * the table. getHistory reads the rows back in the same descending-id order as plain strings.
 * searchFunds maps the API's three outcomes onto the two Callback methods.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.api.entity.search.PublicFundEntity;
import com.fenmero.rice.android.services.fundsearch.SearchHistory;
import com.fenmero.rice.android.storage.dao.SearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The public-fund search: its keyword history, in the app database's SEARCH_HISTORY table (at
 * most 5, newest first, a keyword searched again moves to the front), and its paged fund search.
 */
public class SearchHistoryManager {
    /**
     * Number of rows kept after each save; older ones are deleted.
     */
    static final int MAX_HISTORY = 5;
    private final SearchHistoryDao dao;

    /**
     * The context's application must be a RiceApp, or this cast throws.
     */
    private SearchHistoryManager(Context context) {
        dao = ((RiceApp) context.getApplicationContext()).getDaoSession().getSearchHistoryDao();
    }

    /** A manager over the database of the context's application. */
    public static SearchHistoryManager getInstance(Context context) {
        // Each call makes a new manager; the history lives in the database, not in the instance.
        return new SearchHistoryManager(context);
    }

    public void saveKeyword(String keyword) {
        // Removing every row with this keyword first means the insert below leaves one copy, with
        // the id that a fresh insert gets.
        dao.queryBuilder().where(SearchHistoryDao.Properties.Keyword.eq(keyword)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao.insert(new SearchHistory(keyword));
        List<SearchHistory> all = dao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Id).list();
        // In newest-first order, the indices from MAX_HISTORY up are the oldest rows: with 7 rows,
        // indices 5 and 6 are deleted.
        for (int i = MAX_HISTORY; i < all.size(); i++) {
            dao.delete(all.get(i));
        }
    }

    public List<String> getHistory() {
        List<String> keywords = new ArrayList<>();
        for (SearchHistory h : dao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Id).list()) {
            keywords.add(h.getKeyword());
        }
        return keywords;
    }

    public void clearAll() {
        dao.deleteAll();
    }

    /** Page pageIndex (from 0) of pageSize public funds matching the keyword. */
    public void searchFunds(String keyword, int pageSize, int pageIndex, final Callback callback) {
        ApiClient.subscribe(ApiClient.getFundService().rxPublicFundSearch(RequestFactory.buildTypeSearchBody(keyword, pageSize, pageIndex)),
                new ApiCallback<ListResult<PublicFundEntity>>() {
                    @Override
                    public void onSuccess(ApiResponse<ListResult<PublicFundEntity>> response) {
                        callback.onSuccess(response.data);
                    }

                    @Override
                    public void onFailure(ApiResponse<ListResult<PublicFundEntity>> response) {
                        callback.onError(response.code, response.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error reaches the callback as code -1 with the throwable's
                        // message.
                        callback.onError(-1, e.getMessage());
                    }
                });
    }

    public interface Callback {
        void onSuccess(ListResult<PublicFundEntity> result);

        void onError(int code, String message);
    }
}
