/*
 * Backs the typed fund search. It maps a search index to a product name at three lengths, and runs
 * a paged search through FundSearchManager. The Presenter keeps the current keyword, the page
 * number and the loading and hasMore flags, so one search runs at a time. Rows are built with a
 * header on the first page and a loading-more footer while more results remain. Any answer for a
 * keyword that has since been replaced is ignored.
 */
package unnamed;

import android.text.TextUtils;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.PeSearchResultItem;
import com.fenmero.rice.android.api.entity.PrivateSearchResult;
import com.fenmero.rice.android.api.entity.SimuSearchResultItem;
import com.fenmero.rice.android.api.entity.TrustSearchResultItem;
import com.fenmero.rice.android.services.fundsearch.FundSearchManager;
import com.fenmero.rice.android.ui.adapters.commonmodels.LoadingMoreModel;
import com.fenmero.rice.android.ui.search.model.PeSearchItem;
import com.fenmero.rice.android.ui.search.model.SimuSearchItem;
import com.fenmero.rice.android.ui.search.model.TrustSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The typed fund search (SearchActivity): the search index picks the product kind, in the order
 * of FundSearchManager.SearchMode, and the search type how the kind is named.
 */
public final class SearchContract {

    /**
     * The three arrays share one index order, the same as FundSearchManager.SearchMode.
     */
    private static final String[] FIRST_NAMES = {"私募", "股权", "信托"};
    private static final String[] SECOND_NAMES = {"私募基金", "私募股权", "信托产品"};
    private static final String[] THIRD_NAMES = {"阳光私募", "股权投资", "集合信托"};

    public static String getFirstName(int index) {
        return nameOf(FIRST_NAMES, index);
    }

    public static String getSecondName(int index) {
        return nameOf(SECOND_NAMES, index);
    }

    public static String getThirdName(int index) {
        return nameOf(THIRD_NAMES, index);
    }

    private static String nameOf(String[] names, int index) {
        // An index outside the array gives an empty string instead of throwing; for example, 3 and
        // -1 both give "".
        return index >= 0 && index < names.length ? names[index] : "";
    }

    public interface View2 {
        boolean isViewActive();

        /** A page of rows: a fresh result set starts with a SearchResultModel. */
        void showResults(List<ListModel> results);

        void showEmpty(String query);

        void showError(String message);

        /** The last page was reached. */
        void showComplete(String message);
    }

    /**
     * Searches the kind page by page. A keyword that finds products goes into the history; an
     * answer for a keyword that is no longer the current one is dropped.
     */
    public static class Presenter {
        /**
         * The number of rows asked for per page; it is also used to count how many rows came
         * before the current page.
         */
        static final int PAGE_SIZE = 20;

        private View2 view;
        private int searchIndex;
        private int searchType;
        private String keyword;
        /**
         * The last page that arrived with rows, counted from 0.
         */
        private int page;
        /**
         * Set when a request starts; it blocks loadMore until the current keyword gets an answer.
         */
        private boolean loading;
        private boolean hasMore;

        public void attachView(View2 view) {
            this.view = view;
        }

        public void setSearchIndex(int searchIndex) {
            this.searchIndex = searchIndex;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        FundSearchManager.SearchMode getMode() {
            FundSearchManager.SearchMode[] modes = FundSearchManager.SearchMode.values();
            // An index outside SearchMode falls back to the first mode, so the arrays and the mode
            // can disagree on out-of-range values.
            return searchIndex >= 0 && searchIndex < modes.length ? modes[searchIndex] : modes[0];
        }

        public void search(String keyword) {
            this.keyword = keyword;
            // hasMore is cleared at once, so loadMore does nothing until the first page of the new
            // keyword arrives.
            hasMore = false;
            request(keyword, 0);
        }

        public void loadMore() {
            // loadMore asks only when nothing is loading and the last page reported more; this
            // stops repeated scroll events from doubling a request.
            if (!loading && hasMore) {
                request(keyword, page + 1);
            }
        }

        private void request(final String query, final int requested) {
            loading = true;
            final FundSearchManager manager = FundSearchManager.getInstance(RiceApp.getAppContext());
            final FundSearchManager.SearchMode mode = getMode();
            manager.search(mode, query, requested, PAGE_SIZE, new FundSearchManager.SearchCallback<Object>() {
                @Override
                public void onSuccess(PrivateSearchResult<Object> pageResult) {
                    // A late answer for an older keyword is dropped before any state changes.
                    if (!TextUtils.equals(query, keyword)) {
                        return;
                    }
                    loading = false;
                    // An inactive view still clears loading but gets nothing, so the next search
                    // can run.
                    if (view == null || !view.isViewActive()) {
                        return;
                    }
                    List<Object> items = pageResult == null ? null : pageResult.getItems();
                    if (items == null || items.isEmpty()) {
                        hasMore = false;
                        // No rows on page 0 means the keyword found nothing. No rows on a later
                        // page means the list has ended.
                        if (requested == 0) {
                            view.showEmpty(query);
                        } else {
                            view.showComplete(null);
                        }
                        return;
                    }
                    if (requested == 0) {
                        // Only a first page that has rows is added to the history, so keywords
                        // that find nothing never appear there.
                        manager.addHistory(query);
                    }
                    page = requested;
                    // For example, with a total of 45: page 0 with 20 rows gives 20 < 45, so there
                    // is more. Page 2 with 5 rows gives 40 + 5 = 45, which is not less than 45, so
                    // the list ends.
                    hasMore = requested * PAGE_SIZE + items.size() < pageResult.getTotalApproximateCount();
                    List<ListModel> rows = new ArrayList<>();
                    if (requested == 0) {
                        // The header is added only on page 0, which is how the view tells a fresh
                        // result set from an appended page.
                        rows.add(new SearchResultModel(ResUtils.getString(mode.getTitleRes())));
                    }
                    for (Object item : items) {
                        rows.add(toRow(mode, item));
                    }
                    if (hasMore) {
                        // The footer appears only while hasMore is true, so the last page ends
                        // without it.
                        rows.add(new LoadingMoreModel());
                    }
                    view.showResults(rows);
                }

                @Override
                public void onError(int code, String message) {
                    // Errors for an older keyword are dropped the same way as stale pages.
                    if (!TextUtils.equals(query, keyword)) {
                        return;
                    }
                    loading = false;
                    if (view != null && view.isViewActive()) {
                        view.showError(message);
                    }
                }
            });
        }

        private static ListModel toRow(FundSearchManager.SearchMode mode, Object item) {
            // The cast follows the mode, so every item must match its mode's result type. Any mode
            // other than PE and TRUST is drawn as a SimuSearchItem.
            switch (mode) {
                case PE:
                    return new PeSearchItem((PeSearchResultItem) item);
                case TRUST:
                    return new TrustSearchItem((TrustSearchResultItem) item);
                default:
                    return new SimuSearchItem((SimuSearchResultItem) item);
            }
        }
    }
}
