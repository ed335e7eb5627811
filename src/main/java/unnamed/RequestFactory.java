/*
 * Static helpers for paged list screens. They build request bodies for the various fund APIs,
 * switch off load-more after a page, and send a search-click analytics call. The paged builders
 * turn a zero-based page index into an offset of page index times page size.
 */
package unnamed;

import android.view.View;

import com.fenmero.rice.android.api.body.AnalyticsBody;
import com.fenmero.rice.android.api.body.AnalyticsData;
import com.fenmero.rice.android.api.body.RequestBody;
import com.fenmero.rice.android.api.body.TypeSearchBody;
import com.fenmero.rice.android.api.body.earnings.EarningsBody;
import com.fenmero.rice.android.api.body.earnings.FilterBean;
import com.fenmero.rice.android.api.body.earnings.PickBody;
import com.fenmero.rice.android.api.body.selection.SelectionBody;

public class RequestFactory {

    /**
     * Turns off load-more and, unless the page failed on a network error, asks EmptyStateHelper to
     * show the empty view.
     */
    public static void applyLoadMoreState(final BaseQuickAdapter adapter, boolean hasNetErr, View currentView, View emptyView, boolean isRefresh) {
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        if (!hasNetErr) {
            EmptyStateHelper.show(currentView, emptyView, isRefresh);
        }
    }

    public static RequestBody buildRequestBody(int pageSize, int pageIndex) {
        RequestBody requestBody = new RequestBody();
        requestBody.setNum(pageSize);
        // Example: page size 20 and page index 2 give offset 40, so consecutive pages never
        // overlap.
        requestBody.setOffset(pageIndex * pageSize);
        return requestBody;
    }

    public static EarningsBody buildEarningsBody(FilterBean filterBean, boolean isRank, int pageSize, int pageIndex) {
        EarningsBody earningsBody = new EarningsBody();
        earningsBody.setNum(pageSize);
        earningsBody.setOffset(pageIndex * pageSize);
        earningsBody.setFilter(filterBean);
        earningsBody.setIs_rank(isRank);
        return earningsBody;
    }

    public static SelectionBody buildSelectionBody(FilterBean filterBean, boolean isChosen, int pageSize, int pageIndex) {
        SelectionBody selectionBody = new SelectionBody();
        selectionBody.setNum(pageSize);
        selectionBody.setOffset(pageIndex * pageSize);
        selectionBody.setFilter(filterBean);
        selectionBody.setIs_chosen(isChosen);
        return selectionBody;
    }

    /**
     * Carries only the product, index name and title, with no paging fields.
     */
    public static PickBody buildPickBody(String product_id, String index_name, String title) {
        PickBody requestBody = new PickBody();
        requestBody.setProduct_id(product_id);
        requestBody.setIndex_name(index_name);
        requestBody.setTitle(title);
        return requestBody;
    }

    /**
     * The third parameter is used as a page index: offset 2 with size 10 sends offset 20.
     */
    public static TypeSearchBody buildTypeSearchBody(String kwd, int pageSize, int offset) {
        TypeSearchBody requestBody = new TypeSearchBody();
        requestBody.setNum(pageSize);
        requestBody.setOffset(pageSize * offset);
        // A null keyword is sent as an empty query.
        requestBody.setQuery(kwd == null ? "" : kwd);
        requestBody.setSource("android");
        return requestBody;
    }

    public static void reportSearchAnalytics(String pdtName) {
        AnalyticsBody analyticsBody = new AnalyticsBody();
        analyticsBody.setEvent("click");
        // Concatenating with an empty string turns a null product name into the text null rather
        // than failing.
        analyticsBody.setValue(pdtName + "");
        AnalyticsData analyticsData = new AnalyticsData();
        analyticsData.setOrigin("android");
        analyticsBody.setData(analyticsData);
        // Fire-and-forget: the response, the completion and any error are all ignored.
        ApiClient.subscribe(ApiClient.getFundService().rxSearchAnalytics(analyticsBody), new RxObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse responseWrapper) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }
}
