/*
 * Shows paged public-fund search results for the parent TypeSearchFragment's keyword, in the same
 * flow as the fund tab but backed by rxPublicFundSearch and ListResult items. loadData resets to
 * page 0, sets the loading view through RequestFactory.applyLoadMoreState and turns load-more off.
 * handleResult then fills or appends the adapter and writes the loaded count into the header.
 * loadMore requests pageNum, which each non-null response advances, and visible rows are gathered
 * by position into exposedFunds.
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
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.api.entity.search.PublicFundEntity;
import com.fenmero.rice.android.ui.search.main.search_type.TypeSearchFragment;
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
import unnamed.LayoutId;
import unnamed.CustomLoadMoreView;
import unnamed.PublicFundAdapter;
import unnamed.RequestFactory;
import unnamed.Router;

@LayoutId(R.layout.frag_search_public_p_fund)
public class PublicPFundFragment extends BaseAnnotatedFragment implements DropDownActionListener {

    @BindView(R.id.recycler_view_fund)
    RecyclerView mRv;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Found in the fragment's root view, not the header, and passed with injected to both
     * applyLoadMoreState and EmptyStateHelper.hideLoading.
     */
    private View loadingView;
    private TextView resultText;

    private PublicFundAdapter adapter;

    private List<PublicFundEntity> funds = new ArrayList<>();

    /**
     * Next page to request: 0 after loadData, plus 1 for each non-null response handled.
     */
    private int pageNum;
    /**
     * A reply with fewer than 20 items ends paging.
     */
    private int pageSize = 20;

    /**
     * Reset by every loadData and cleared the first time the fragment becomes visible; while true,
     * visibility changes call reportExposure.
     */
    private boolean firstVisible = true;

    public static BaseAnnotatedFragment newInstance() {
        return new PublicPFundFragment();
    }

    /**
     * Reloads page 0 on every change to visible, but only while this class is in ActivityStack;
     * injected is set first and reset by hideLoadingState.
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
     * One entry per adapter position, cleared by each loadData.
     */
    private SparseArray<PublicFundEntity> exposedFunds = new SparseArray<>();

    /**
     * The first entity stored at a position is kept when the adapter reports the same position
     * again.
     */
    @Override
    public void onItemVisible(int position) {
        if (exposedFunds.get(position) == null) {
            exposedFunds.put(position, adapter.getItem(position));
        }
        if (isVisibleToUser()) {
            reportExposure();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser() && ActivityStack.getInstance().contains(this.getClass())) {
            injected = true;
            loadData();
        }
    }


    /**
     * The adapter, its header and loadingView are created in initAdapter before loadData needs
     * them; pull-to-refresh is disabled after its listener is set.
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
     * Skipped when a footer already exists, so the compliance footer is never added twice.
     */
    private void addComplianceFooter() {
        if (adapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(view);
        }
    }

    private void resetLoadState() {
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * With no items, the header count is hidden and EmptyStateHelper shows an empty view naming
     * the keyword, but only when a parent fragment exists.
     */
    private void updateEmptyState() {
        List<PublicFundEntity> infoList = adapter.getData();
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
     * The retry action reruns loadData from page 0.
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
     * Passes injected to the helper before clearing it.
     */
    private void hideLoadingState() {
        EmptyStateHelper.hideLoading(mRv, loadingView, injected);
        injected = false;
    }

    private void initAdapter() {
        adapter = new PublicFundAdapter(funds);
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
                if (PublicPFundFragment.this.adapter != null && PublicPFundFragment.this.adapter.getData().get(position) != null) {
                    PublicFundEntity bean = PublicPFundFragment.this.adapter.getData().get(position);
                    jumpToDetail(position);
                }
            }
        });
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_rv_synthesis, null);
        // Looked up in rootView, so the root view must already exist when onViewCreated runs.
        loadingView = rootView.findViewById(R.id.include_loading);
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
     * Prefixes the H5 base URL to the fund's detail_url and opens it with request code 1001. It
     * logs a click-product event with a 1-based rank and a page_jump event with the 0-based
     * position.
     */
    private void jumpToDetail(int position) {
        PublicFundEntity productEnty = adapter.getData().get(position);
        String code = productEnty.getFund_code();
        String detail_url = productEnty.getDetail_url();
        String jumpUrl = API.getH5BaseUrl() + detail_url;
        Router.openDetail(getContext(), code, "", jumpUrl, 1001);
        RequestFactory.reportSearchAnalytics(code);
        Analytics.track(AnalyticsEvent.create("search", "click-product",
                getResources().getString(R.string.search_analytics, adapter.getData().get(position).getFund_name(), adapter.getData().get(position).getFund_code()),
                position + 1));

        Map<String, String> data = new HashMap<>();
        data.put("p_code", adapter.getData().get(position).getFund_code());
        data.put("jump_url", adapter.getData().get(position).getDetail_url());
        data.put("source_url", "搜索");
        data.put("component", "搜索结果页-基金列表-产品列表单项");
        data.put("position", String.valueOf(position));

        Analytics.track(AnalyticsEvent.createWithParams("page_jump", "click", data));

    }


    /**
     * Uses the pageNum advanced by the previous handleResult; a failed request marks the load-more
     * row as failed.
     */
    private void loadMore() {
        TypeSearchFragment fragment = (TypeSearchFragment) getParentFragment();
        String searchWord = null;
        if (fragment != null) {
            searchWord = fragment.getKeyword();
        }
        TypeSearchBody body = RequestFactory.buildTypeSearchBody(searchWord, pageSize, pageNum);
        subscribe(getApiService().rxPublicFundSearch(body), new ApiCallback<ListResult<PublicFundEntity>>() {

            @Override
            public void onNext(ApiResponse<ListResult<PublicFundEntity>> objectApiResponse) {
                handleResult(false, objectApiResponse);
            }

            @Override
            public void onError(Throwable e) {
                adapter.loadMoreFail();
            }
        });

    }

    /**
     * Exposure state and pageNum are reset before the request, and load-more stays off until
     * resetLoadState runs in the callback.
     */
    public void loadData() {
        firstVisible = true;
        exposedFunds.clear();
        RequestFactory.applyLoadMoreState(adapter, false, mRv, loadingView, injected);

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
        subscribe(getApiService().rxPublicFundSearch(body), new ApiCallback<ListResult<PublicFundEntity>>() {


            @Override
            public void onNext(ApiResponse<ListResult<PublicFundEntity>> objectApiResponse) {
                hideLoadingState();
                handleResult(true, objectApiResponse);

                resetLoadState();
                updateEmptyState();
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingState();
                resetLoadState();
                showRetryView();
            }
        });
    }

    /**
     * Refresh replaces the data and load-more appends only a non-empty list. The compliance footer
     * is kept only after a first page under 20 items. loadMoreEnd is called for any reply shorter
     * than pageSize, including an empty one.
     */
    private void handleResult(boolean refresh, ApiResponse<ListResult<PublicFundEntity>> response) {

        if (response == null || response.data == null || adapter == null) {
            return;
        }
        List<PublicFundEntity> list = response.data.getItems();

        adapter.setResultCode(response.code);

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

        // The count of all loaded items, not the server total: pages of 20 and then 7 give 27.
        int size = 0;
        if (adapter.getData() != null) {
            size = adapter.getData().size();
        }

        if (refresh && size < pageSize) {
            addComplianceFooter();
        } else {
            adapter.removeAllFooterView();
        }

        if (length < pageSize) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }
        // Runs on both refresh and load-more, so the header count grows as pages are appended.
        resultText.setText(getResources().getString(R.string.for_you_search) + size + getResources().getString(R.string.num_result));
    }

    private void reportExposure() {
    }
}
