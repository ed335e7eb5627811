/*
 * Runs paged keyword searches for three fund categories and keeps a short history of search
 * keywords in a local ORMLite database. Each SearchMode constant has its own title string and its
 * own search. The search calls the matching fund service endpoint through ApiClient and reports
 * either a result page or an error to a SearchCallback. A UserStateException that carries an
 * ApiResponse counts as a partial success, and its data goes to onSuccess. The manager is a
 * singleton for the whole process and holds the context from the first call along with the DAOs
 * built from it.
 */
package com.fenmero.rice.android.services.fundsearch;

import unnamed.ResUtils;
import android.content.Context;

import com.mitato.lib_core.api.exception.UserStateException;
import com.fenmero.rice.android.storage.ormlite.OrmDBHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.solnotor.gslicai.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.fenmero.rice.android.api.entity.PeSearchResultItem;
import com.fenmero.rice.android.api.entity.PrivateSearchResult;
import com.fenmero.rice.android.api.entity.SimuSearchResultItem;
import com.fenmero.rice.android.api.entity.TrustSearchResultItem;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.RxObserver;

public class FundSearchManager {
	
	/**
	 * Every constant overrides search and getTitleRes. A constant added without those overrides
	 * would get the defaults at the bottom: a search that never calls its callback, and a title
	 * resource of 0.
	 */
	public enum SearchMode {
        SIMU {
            @Override
            public int getTitleRes() {
                return R.string.fund_search__result_title_simu;
            }

            @SuppressWarnings("unchecked")
			@Override
            public void search(String keywords, int page, int size, final SearchCallback callback) {
                // The offset is page times size. For example, page 2 with size 20 asks for offset
                // 40.
                ApiClient.subscribe(ApiClient.getFundService().rxSimuSearch(keywords, page * size, size), new RxObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any other error, and a UserStateException without an ApiResponse in its
                        // extra, goes to onError with code -1 and the exception's message.
                        if(e instanceof UserStateException) {
                            if(((UserStateException) e).getExtra() != null &&
                                    ((UserStateException) e).getExtra() instanceof ApiResponse) {
                                if(null != callback) {
                                	ApiResponse<PrivateSearchResult<SimuSearchResultItem>> resultPage =
                                			(ApiResponse<PrivateSearchResult<SimuSearchResultItem>>)((UserStateException) e).getExtra();
                                	// If the page has no data or no items, no reasons are set, but
                                	// onSuccess is still called, with data that may be null.
                                	if(resultPage.data != null && resultPage.data.getItems() != null) {
	                                    int size = resultPage.data.getItems().size();
	                                    // Code 7001 picks the "verify to see" text. Any other code
	                                    // picks the "log in to see" text.
	                                    String reason = ((UserStateException) e).getCode() == 7001 ?
	                                            ResUtils.getString(R.string.common__verify_to_see)
	                                            : ResUtils.getString(R.string.common__login_to_see);
	                                    // Puts the same reason on every item of the page before
	                                    // the page is handed on.
	                                    for(int i = 0; i < size; ++i) {
	                                    	resultPage.data.getItems().get(i).setReason(reason);
	                                    }
                                	}
                                	callback.onSuccess(resultPage.data);
                                }
                            }else {
                                if(null != callback) {
                                    callback.onError(-1, e.getMessage());
                                }
                            }
                        }else {
                            if(null != callback) {
                                callback.onError(-1, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                    	// The unchecked cast assumes rxSimuSearch emits an ApiResponse holding
                    	// SIMU items; any other type throws ClassCastException here.
                    	handleResult((ApiResponse<PrivateSearchResult<SimuSearchResultItem>>)t);
                    }

					public void handleResult(
							ApiResponse<PrivateSearchResult<SimuSearchResultItem>> result) {
                        // With a null callback the result is dropped. Otherwise result.data is
                        // passed on as it is, which may be null.
                        if (callback != null) {
                            callback.onSuccess(result.data);
                        }
					}
                });
            }

        }, PE {
            @Override
            public int getTitleRes() {
                return R.string.fund_search__result_title_pe;
            }

            @SuppressWarnings("unchecked")
			@Override
            public void search(String keywords, int page, int size, final SearchCallback callback) {
                // PE follows SIMU step for step, with PeSearchResultItem results from rxPeSearch.
                ApiClient.subscribe(ApiClient.getFundService().rxPeSearch(keywords, page * size, size), new RxObserver() {
                    @Override
                    public void onComplete() {
                    	
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof UserStateException) {
                            if(((UserStateException) e).getExtra() != null &&
                                    ((UserStateException) e).getExtra() instanceof ApiResponse) {
                                if(null != callback) {
                                	ApiResponse<PrivateSearchResult<PeSearchResultItem>> resultPage =
                                			(ApiResponse<PrivateSearchResult<PeSearchResultItem>>)((UserStateException) e).getExtra();
                                	if(resultPage.data != null && resultPage.data.getItems() != null) {
	                                    int size = resultPage.data.getItems().size();
	                                    String reason = ((UserStateException) e).getCode() == 7001 ?
	                                            ResUtils.getString(R.string.common__verify_to_see)
	                                            : ResUtils.getString(R.string.common__login_to_see);
	                                    for(int i = 0; i < size; ++i) {
	                                    	resultPage.data.getItems().get(i).setReason(reason);
	                                    }
                                	}
                                    // Same as SIMU: the items' reasons are set first, then the
                                    // page goes to onSuccess even when data is null.
                                    callback.onSuccess((PrivateSearchResult<PeSearchResultItem>)(resultPage.data));
                                }
                            }else {
                                if(null != callback) {
                                    callback.onError(-1, e.getMessage());
                                }
                            }
                        }else {
                            if(null != callback) {
                                callback.onError(-1, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                    	handleResult((ApiResponse<PrivateSearchResult<PeSearchResultItem>>)t);
                    }

					public void handleResult(ApiResponse<PrivateSearchResult<PeSearchResultItem>> result) {
                        if (callback != null) {
                            callback.onSuccess(result.data);
                        }
					}
                });
            }
        }, TRUST {
            @Override
            public int getTitleRes() {
                return R.string.fund_search__result_title_zx;
            }

            @SuppressWarnings("unchecked")
			@Override
            public void search(String keywords, int page, int size, final SearchCallback callback) {
                // TRUST calls rxZxSearch, and its title uses the zx resource.
                ApiClient.subscribe(ApiClient.getFundService().rxZxSearch(keywords, page * size, size), new RxObserver() {
                    @Override
                    public void onComplete() {
                    	
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof UserStateException) {
                            if(((UserStateException) e).getExtra() != null &&
                                    ((UserStateException) e).getExtra() instanceof ApiResponse) {
                                if(null != callback) {
                                    // Unlike SIMU and PE, TRUST passes the partial page on without
                                    // setting a reason on any item.
                                    callback.onSuccess((PrivateSearchResult<TrustSearchResultItem>)(((ApiResponse<?>)(((UserStateException) e).getExtra())).data));
                                }
                            }else {
                                if(null != callback) {
                                    callback.onError(-1, e.getMessage());
                                }
                            }
                        }else {
                            if(null != callback) {
                                callback.onError(-1, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                    	handleResult((ApiResponse<PrivateSearchResult<TrustSearchResultItem>>)t);
                    }

					public void handleResult(ApiResponse<PrivateSearchResult<TrustSearchResultItem>> result) {
                        if (callback != null) {
                            callback.onSuccess(result.data);
                        }
					}
                });
            }
        };

        /**
         * Default used only by a constant that does not override it; it never calls the callback.
         */
        void search(String keywords, int page, int size, SearchCallback callback) {
        }

        public int getTitleRes() {
            return 0;
        }
    }
	
	/**
	 * Both DAOs stay null if getDao throws in the constructor.
	 */
	private Dao<SearchHistory, Integer> historyDao;
    private Dao<SearchResult, Integer> resultDao;
    private boolean pending = false;
    private final String cachePath;
	/**
	 * Private, so instances come only from getInstance. The cache path and both DAOs come from the
	 * context given here.
	 */
	private FundSearchManager(Context context) {
		this.context = context;
		cachePath = this.context.getCacheDir().getAbsolutePath();

        OrmDBHelper databaseHelper = OrmDBHelper.getInstance(context);
        try {
            historyDao = databaseHelper.getDao(SearchHistory.class);
            resultDao = databaseHelper.getDao(SearchResult.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
	}

	private static FundSearchManager instance;
	private Context context;
	/**
	 * Creation is synchronized on the class, so concurrent first calls build only one instance.
	 * The context from the first call is kept, and contexts passed later are ignored.
	 */
	public static FundSearchManager getInstance(Context context){
		synchronized (FundSearchManager.class) {
			if(null == instance) {
				instance = new FundSearchManager(context);
			}
		}
		return instance;
	}
	
	/**
	 * Delegates to the mode's own search. callback may be null, since every mode checks it before
	 * use. page counts from 0; the service is asked for the page's offset, page * size.
	 */
	public <T> void search(SearchMode type, String keywords, int page, int size, final SearchCallback<T> callback) {
        // T is not checked against the mode. The callback gets whichever item type the chosen mode
        // produces.
        type.search(keywords, page, size, callback);
	}

    /**
     * Returns the stored keywords with the highest id first. Gives an empty list when there is no
     * history and null when the query fails.
     */
    public List<String> getHistory() {
        try {
            QueryBuilder<SearchHistory, Integer> builder = historyDao.queryBuilder();
            builder.orderBy("id", false);
            List<SearchHistory> result = historyDao.query(builder.prepare());
            if(null == result) return null;
            int size = result.size();
            List<String> keywords = new ArrayList<String>();
            for(int i = 0; i < size; ++i) {
                keywords.add(result.get(i).getKeyword());
            }
            return keywords;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The keyword column is unique, so a keyword searched again is refused (the failed insert is
     * printed) and keeps its place in the history.
     */
    public void addHistory(String keywords) {
        try {
            historyDao.create(new SearchHistory(keywords));
            // keep at most 5 entries by removing the oldest one
            if(historyDao.countOf() > 5) {
                historyDao.deleteBuilder();
                QueryBuilder<SearchHistory, Integer> builder = historyDao.queryBuilder();
                builder.orderBy("id", true).limit(1L);
                // get(0) cannot fail here, because the count was just found to be above 5.
                SearchHistory deleteRecords = historyDao.query(builder.prepare()).get(0);
                historyDao.deleteById(deleteRecords.getId());

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the whole SearchHistory table through the database helper and not through the DAO. A
     * SQL failure is printed and otherwise ignored.
     */
    public void clearHistory() {
        try {
            OrmDBHelper databaseHelper = OrmDBHelper.getInstance(context);
            databaseHelper.clearTable(SearchHistory.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * onSuccess can receive a null page. Every error raised by the modes above uses code -1.
     */
    public interface SearchCallback<T> {
        void onSuccess(PrivateSearchResult<T> pageResult);
        void onError(int code, String message);
    }
}
