/*
 * Shows a paged list of fund search results for the keyword held by the parent TypeSearchFragment.
 * loadData restarts at page 0: it shows the state layout, turns load-more off and asks
 * rxFundSearch for the first page. handleResult then replaces the adapter data, and the callback
 * updates the header count, turns load-more back on and shows an empty view if nothing came back.
 * Scrolling to the end calls loadMore, which asks for the page held in pageNum and appends it
 * through the same handleResult. Rows the adapter reports as visible are collected by position,
 * and reportExposure sends one page_expose event per item not yet marked seen.
 */
package com.fenmero.rice.android.ui.search.main.search_type.fund;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.TypeSearchBody;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.ProductResult;
import com.fenmero.rice.android.ui.search.main.search_type.TypeSearchFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStack;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.DropDownActionListener;
import unnamed.EmptyStateHelper;
import unnamed.FundAdapter;
import unnamed.LayoutId;
import unnamed.CustomLoadMoreView;
import unnamed.RequestFactory;
import unnamed.Router;
import unnamed.RxObserver;

@LayoutId(R.layout.frag_search_fund)
public class FundFragment extends BaseAnnotatedFragment implements DropDownActionListener {

    @BindView(R.id.recycler_view_fund)
    RecyclerView mRv;

    @BindView(R.id.state_layout)
    GSStateLayout mStateLayout;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Lives in the header view inflated in initAdapter, so updateEmptyState and showRetryView
     * depend on initAdapter having run first.
     */
    private TextView resultText;

    private FundAdapter adapter;

    /**
     * Handed to the adapter's constructor as its starting data.
     */
    private List<ProductEnty> products = new ArrayList<>();

    /**
     * Index of the next page to request: loadData sets it to 0 and each non-null response in
     * handleResult adds 1, so the first page moves it to 1 and the first loadMore asks for page 1.
     */
    private int pageNum;
    /**
     * Page length sent with every request; a reply shorter than this marks the end of the results.
     */
    private int pageSize = 20;

    /**
     * Set back to true by every loadData; while true, visibility changes flush pending exposures,
     * and it turns false the first time the fragment becomes visible.
     */
    private boolean firstVisible = true;

    public static BaseAnnotatedFragment newInstance() {
        return new FundFragment();
    }

    /**
     * Exposures are flushed before the flag is cleared, so the first show after a load still
     * reports the rows bound while hidden. Every change to visible reloads page 0, but only while
     * this fragment's class is in ActivityStack; injected is set before loadData and cleared again
     * by hideLoadingState.
     */
    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        if (firstVisible) {
            reportExposure();
        }
        if (isVisible && firstVisible) {
            firstVisible = false;
        }
        super.onUserVisibleChanged(isVisible);
        if (isVisible && ActivityStack.getInstance().contains(this.getClass())) {
            injected = true;
            loadData();
        }
    }


    /**
     * Keyed by adapter position, so each position is kept once per load; loadData clears it so
     * keys always refer to the current result list.
     */
    private SparseArray<ProductEnty> exposedProducts = new SparseArray<>();

    /**
     * The adapter calls this through setOnItemVisibleListener(this). A repeated call for a
     * position keeps the first entry. Events go out only while the user can see the fragment; rows
     * bound while hidden wait for onUserVisibleChanged.
     */
    @Override
    public void onItemVisible(int position) {
        if (exposedProducts.get(position) == null) {
            exposedProducts.put(position, adapter.getItem(position));
        }
        if (isVisibleToUser()) {
            reportExposure();
        }
    }

    /**
     * Uses the same reload condition as onUserVisibleChanged, so returning to a visible fragment
     * fetches page 0 again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser() && ActivityStack.getInstance().contains(this.getClass())) {
            injected = true;
            loadData();
        }
    }


    /**
     * The order matters. The layout manager is set before initAdapter attaches the adapter and its
     * load-more listener to mRv, and the adapter and resultText must exist before loadData's
     * callbacks use them. Pull-to-refresh gets a listener but is then disabled.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        initRecyclerView();
        initAdapter();
        initRefresh();
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);
        loadData();
    }

    /**
     * Adds the footer only when none is present, so repeated short first pages do not stack
     * copies.
     */
    private void addComplianceFooter() {
        if (adapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(view);
        }
    }

    /**
     * Turns load-more back on after loadData turned it off for the request, and stops any refresh
     * spinner.
     */
    private void resetLoadState() {
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the server's total, not the loaded count: a total of 57 gives the for_you_search text,
     * then 57, then the num_result text. Nothing changes when the response or its data is null.
     */
    private void updateResultText(ApiResponse<ProductResult> response) {
        if (response != null && response.data != null && resultText != null) {
            StringBuffer buffer = new StringBuffer()
                    .append(getResources().getString(R.string.for_you_search))
                    .append(response.data.getTotal())
                    .append(getResources().getString(R.string.num_result));
            resultText.setText(buffer);
        }
    }

    /**
     * An empty adapter hides the header count and lets EmptyStateHelper fill the list with an
     * empty view naming the keyword; without a parent fragment no empty view is added.
     */
    private void updateEmptyState() {
        List<ProductEnty> infoList = adapter.getData();
        if (infoList.size() == 0) {
            resultText.setVisibility(View.GONE);

            EmptyStateHelper fp = new EmptyStateHelper();
            TypeSearchFragment fragment = (TypeSearchFragment) getParentFragment();
            if (fragment != null) {
                String searchWord = fragment.getKeyword();
                fp.showEmpty(getContext(), adapter, searchWord);
            }

        } else {
            resultText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry calls loadData, so a failed search always starts again from page 0.
     */
    private void showRetryView() {
        resultText.setVisibility(View.GONE);

        EmptyStateHelper fp = new EmptyStateHelper();
        fp.showError(adapter);
        fp.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    /**
     * Hides the state layout that loadData showed and clears injected for the next load.
     */
    private void hideLoadingState() {
        mStateLayout.setVisibility(View.GONE);
        injected = false;
    }

    /**
     * Builds the adapter over products and registers this fragment for visibility callbacks.
     * Load-more is tied to mRv, clicks open the detail page, and a header holding resultText is
     * added.
     */
    private void initAdapter() {
        adapter = new FundAdapter(products);
        adapter.setOnItemVisibleListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page only when the adapter has a non-null item at the clicked
                // position.
                if (FundFragment.this.adapter != null && FundFragment.this.adapter.getData().get(position) != null) {
                    ProductEnty bean = FundFragment.this.adapter.getData().get(position);
                    jumpToDetail(position);
                }
            }
        });
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_rv_synthesis, null);
        resultText = view.findViewById(R.id.tv_search_result);
        adapter.addHeaderView(view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mRv.setAdapter(adapter);
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    }

    /**
     * The detail address is the H5 base URL with the item's detail_url appended, opened with
     * request code 1001. The click-product event carries a 1-based rank (position + 1), while the
     * page_jump event records the raw 0-based position.
     */
    private void jumpToDetail(int position) {
        ProductEnty productEnty = adapter.getData().get(position);
        String code = productEnty.getProduct_code();
        String detail_url = productEnty.getDetail_url();
        String jumpUrl = API.getH5BaseUrl() + detail_url;
        Router.openDetail(getContext(), code, "", jumpUrl, 1001);
        RequestFactory.reportSearchAnalytics(code);
        Analytics.track(AnalyticsEvent.create("search", "click-product",
                getResources().getString(R.string.search_analytics, adapter.getData().get(position).getProduct_abbr_name(), adapter.getData().get(position).getProduct_code()),
                position + 1));

        Map<String, String> data = new HashMap<>();
        data.put("p_code", adapter.getData().get(position).getProduct_code());
        data.put("jump_url", adapter.getData().get(position).getDetail_url());
        data.put("source_url", "搜索");
        data.put("component", "搜索结果页-基金列表-产品列表单项");
        data.put("position", String.valueOf(position));

        Analytics.track(AnalyticsEvent.createWithParams("page_jump", "click", data));

    }


    /**
     * Requests the page already advanced by handleResult. A failed request marks the load-more row
     * as failed so the user can try again, and the keyword is null when there is no parent
     * fragment.
     */
    private void loadMore() {
        TypeSearchFragment fragment = (TypeSearchFragment) getParentFragment();
        String searchWord = null;
        if (fragment != null) {
            searchWord = fragment.getKeyword();
        }
        TypeSearchBody body = RequestFactory.buildTypeSearchBody(searchWord, pageSize, pageNum);

        subscribe(getApiService().rxFundSearch(body), new ApiCallback<ProductResult>() {

            @Override
            public void onNext(ApiResponse<ProductResult> objectApiResponse) {
                handleResult(false, objectApiResponse);
            }

            @Override
            public void onError(Throwable e) {
                adapter.loadMoreFail();
            }
        });

    }

    /**
     * Clears exposure state and resets pageNum before the request. Load-more is turned off during
     * the request so a scroll cannot start loadMore for a stale page.
     */
    public void loadData() {
        firstVisible = true;
        exposedProducts.clear();
        mStateLayout.setState(4);
        mStateLayout.setVisibility(View.VISIBLE);

        pageNum = 0;
        TypeSearchFragment fragment = (TypeSearchFragment) getParentFragment();
        String searchWord = null;
        if (fragment != null) {
            searchWord = fragment.getKeyword();
        }

        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }

        TypeSearchBody body = RequestFactory.buildTypeSearchBody(searchWord, pageSize, pageNum);
        subscribe(getApiService().rxFundSearch(body), new RxObserver<ApiResponse<ProductResult>>() {


            @Override
            public void onComplete() {

            }

            // The loading state is hidden before handleResult swaps in the data. resetLoadState
            // and updateEmptyState run after it, so the empty check sees the new list.
            @Override
            public void onNext(ApiResponse<ProductResult> objectApiResponse) {
                hideLoadingState();
                handleResult(true, objectApiResponse);
                updateResultText(objectApiResponse);

                resetLoadState();
                updateEmptyState();
            }

            // On failure the spinner and loading state are cleared and the list shows a retry
            // view.
            @Override
            public void onError(Throwable e) {
                hideLoadingState();
                resetLoadState();
                showRetryView();
            }
        });
    }

    /**
     * Refresh replaces the data, even with a null list; load-more appends only a non-empty list. A
     * first page of 12 gets the compliance footer and loadMoreEnd(true). A page of 20 drops
     * footers, calls loadMoreComplete and moves pageNum to 1. A later page of 5 drops footers and
     * calls loadMoreEnd(false).
     */
    private void handleResult(boolean refresh, ApiResponse<ProductResult> response) {

        // A null response leaves pageNum unchanged; only load-more marks the row as failed, and a
        // refresh simply returns.
        if (response == null || response.data == null || adapter == null) {
            if (!refresh && adapter != null) {
                adapter.loadMoreFail();
            }
            return;
        }
        List<ProductEnty> list = response.data.getItems();

        adapter.setResultCode(response.code);

        // Advances even when the page is empty, since any non-null response counts as one page
        // consumed.
        pageNum = pageNum + 1;

        int length = 0;
        if (list != null) {
            length = list.size();
        }
        if (refresh) {
            adapter.setNewData(list);
        } else if (length > 0) {
            adapter.addData(list);
        }

        if (refresh && adapter.getData().size() < pageSize) {
            addComplianceFooter();
        } else {
            adapter.removeAllFooterView();
        }

        if (length < pageSize) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    /**
     * SparseArray iterates in ascending position order. The seen flag on each entity keeps
     * repeated calls from reporting it twice, and the position sent is the 0-based adapter key.
     */
    private void reportExposure() {
        for (int i = 0; i < exposedProducts.size(); i++) {
            ProductEnty couponEnty = exposedProducts.get(exposedProducts.keyAt(i));
            if (!couponEnty.isSeen()) {
                Map<String, String> data = new HashMap<>();
                data.put("p_code", couponEnty.getProduct_code());
                data.put("jump_url", couponEnty.getDetail_url());
                data.put("source_url", "搜索");
                data.put("component", "搜索结果页-基金列表-产品列表单项");
                data.put("search_scope", "基金");
                data.put("position", String.valueOf(exposedProducts.keyAt(i)));
                Analytics.track(AnalyticsEvent.createWithExtra("page_expose", "view", null, data));
                couponEnty.setSeen(true);
            }
        }
    }
}
