/*
 * Shows paged company search results for the keyword held by the parent TypeSearchFragment, and
 * reports item clicks and exposures to analytics. refreshCompanies resets to the first page, shows
 * the state layout, and on response replaces the list and updates the count header and empty view.
 * requestMoreCompanies runs from the adapter's load-more callback and appends the next page. Both
 * use pageIndex, which setCompanyData advances after each response. Positions the adapter reports
 * as visible collect in exposedItems, and reportExposure turns unseen ones into events; each
 * refresh clears that map. A refresh also runs on view creation, and on resume or on becoming
 * visible when ActivityStack contains this class.
 */
package com.fenmero.rice.android.ui.search.main.search_type.company;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.TypeSearchBody;
import com.fenmero.rice.android.api.entity.search.CompanyEnty;
import com.fenmero.rice.android.api.entity.search.CompanyResult;
import com.fenmero.rice.android.ui.search.main.search_type.TypeSearchFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStack;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.CompanyAdapter;
import unnamed.DropDownActionListener;
import unnamed.EmptyStateHelper;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.LayoutId;
import unnamed.CustomLoadMoreView;
import unnamed.RequestFactory;
import unnamed.ApiResponse;
import unnamed.RxObserver;
import unnamed.Router;

/**
 * The layout comes from the annotation; the three views are filled in by the generated binding
 * class.
 */
@LayoutId(R.layout.frag_company)
public class CompanyFragment extends BaseAnnotatedFragment implements DropDownActionListener {

    @BindView(R.id.recycler_view_company)
    public RecyclerView mRv;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.state_layout) public GSStateLayout mStateLayout;

    public TextView resultCountView;

    /**
     * Handed to the adapter at construction; later pages go through adapter.setNewData and
     * adapter.addData.
     */
    public List<CompanyEnty> companyList = new ArrayList<>();
    /**
     * A response with fewer items than this ends load-more for the list.
     */
    public int pageSize = 20;
    /**
     * Index of the next page to request: refresh sets it to 0, and every delivered response, even
     * an empty one, adds 1, so after the first page arrives a load-more asks for page 1.
     */
    public int pageIndex;
    public CompanyAdapter adapter;
    /**
     * Set by every refresh and cleared on the next visible change, so visibility changes flush
     * exposures only once per refresh.
     */
    public boolean needsReload = true;

    /**
     * Maps adapter position to the item first reported visible there; the position is sent as the
     * event's "position".
     */
    public SparseArray<CompanyEnty> exposedItems = new SparseArray<>();

    public static BaseAnnotatedFragment newInstance() {
        return new CompanyFragment();
    }

    @Override
    public void onUserVisibleChanged(boolean visible) {
        // The flush happens whether the fragment is becoming visible or hidden, before the base
        // class handles the change.
        if (needsReload) {
            reportExposure();
        }
        if (visible && needsReload) {
            needsReload = false;
        }
        super.onUserVisibleChanged(visible);
        // Refetches only when ActivityStack lists this fragment's class; injected stays true until
        // hideStateLayout clears it after a response.
        if (visible && ActivityStack.getInstance().contains(this.getClass())) {
            this.injected = true;
            refreshCompanies();
        }
    }

    @Override
    public void onItemVisible(int index) {
        // Keeps the first item recorded at a position; a refresh clears the map, so positions can
        // be recorded again.
        if (exposedItems.get(index) == null) {
            exposedItems.put(index, adapter.getItem(index));
        }
        // While hidden, items are only recorded and wait for a later flush.
        if (isVisibleToUser()) {
            reportExposure();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser() && ActivityStack.getInstance().contains(getClass())) {
            this.injected = true;
            refreshCompanies();
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setupRecyclerView();
        setupRefresh();

        // The swipe gesture is turned off, so loads come from lifecycle, visibility, load-more and
        // the retry in showEmptyState.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);

        refreshCompanies();
    }

    public final void addEmptyFooter() {
        // The check stops repeated short reloads from stacking footers.
        if (adapter.getFooterLayoutCount() == 0) {
            View foot = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(foot);
        }
    }

    public final void finishRefreshAndEnableLoadMore() {
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void updateResultHeader(ApiResponse<CompanyResult> responseWrapper) {
        if (responseWrapper == null || responseWrapper.data == null) {
            return;
        }
        // Builds the prefix string, the total and the suffix string, so a total of 57 puts "57"
        // between the two resources.
        StringBuffer searchResultSequence = new StringBuffer(getResources().getString(R.string.for_you_search))
                .append(String.valueOf(responseWrapper.data.getTotal())).append(getResources().getString(R.string.num_result));
        resultCountView.setText(searchResultSequence.toString());
        adapter.notifyDataSetChanged();
    }

    public final void updateEmptyView() {

        // Runs after the new data is set, so a refresh that returns nothing hides the count header
        // and passes the keyword to the empty-state helper; with no parent fragment no empty view
        // is shown.
        if (adapter.getData().size() == 0) {
            resultCountView.setVisibility(View.GONE);
            EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
            TypeSearchFragment parent = (TypeSearchFragment) getParentFragment();
            if (parent != null) {
                String keyword = parent.getKeyword();
                emptyStateHelper.showEmpty(getActivity(), adapter, keyword);
            }
        } else {
            resultCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Error path: the helper is bound to the adapter and its retry calls refreshCompanies again.
     */
    public final void showEmptyState() {
        resultCountView.setVisibility(View.GONE);
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.bindAdapter(adapter);
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                refreshCompanies();
            }
        });

    }

    public final void hideStateLayout() {
        mStateLayout.setVisibility(View.GONE);
        this.injected = false;
    }

    public final void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCompanies();
            }
        });
    }

    public final void setupRecyclerView() {
        // resultCountView and the adapter are created here, so this must run before any response
        // handler touches them.
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setColorSchemeColors(RiceApp.getInstance().getResources().getColor(R.color.co_pull_refresh));
        adapter = new CompanyAdapter(companyList);
        adapter.setOnItemVisibleListener(this);
        // The listener is tied to mRv so the adapter can tell when the list end is reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMoreCompanies();
            }
        }, mRv);

        // Inflated without a parent and added as the adapter header that holds the result count
        // text.
        View headerRoot = LayoutInflater.from(getActivity()).inflate(R.layout.head_rv_synthesis, null);
        resultCountView = (TextView) headerRoot.findViewById(R.id.tv_search_result);
        adapter.addHeaderView(headerRoot);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (adapter == null || adapter.getData() == null || adapter.getData().get(position) == null) {
                    return;
                }

                String pCode = adapter.getData().get(position).getCompany_code();

                // detail_url is relative and is appended to the API base URL.
                String detailUrl = API.getBaseUrl() + adapter.getData().get(position).getDetail_url();

                Router.open(getActivity(), pCode, "", detailUrl, 1001);

                RequestFactory.reportSearchAnalytics(pCode);

                // The click-company event gets a 1-based rank, while the page_jump properties
                // below carry the 0-based position.
                Analytics.track(AnalyticsEvent.create("search", "click-company", getContext().
                        getString(R.string.search_analytics, adapter.getData().get(position).getCompany_abbr_name(), adapter.getData().get(position).getCompany_code()), position + 1));

                Map<String, String> properties = new HashMap<>();
                properties.put("p_code", adapter.getData().get(position).getCompany_code());
                properties.put("jump_url", adapter.getData().get(position).getDetail_url());
                properties.put("source_url", "搜索");
                properties.put("component", "搜索结果页-公司列表-公司列表单项");
                properties.put("position", String.valueOf(position));
                Analytics.track(AnalyticsEvent.createWithProperties("page_jump", "click", properties));
            }
        });

        mRv.setAdapter(adapter);
    }

    public final void requestMoreCompanies() {
        TypeSearchFragment parent = (TypeSearchFragment) getParentFragment();
        String keyWord = null;
        if (parent != null) {
            keyWord = parent.getKeyword();
        }
        // Uses the current pageIndex; on failure it is not advanced, so the next load-more asks
        // for the same page.
        TypeSearchBody searchBody = RequestFactory.buildTypeSearchBody(keyWord, pageSize, pageIndex);
        subscribe(getApiService().rxCompanySearch(searchBody), new RxObserver<ApiResponse<CompanyResult>>() {
            @Override
            public void onNext(ApiResponse<CompanyResult> responseWrapper) {
                // false makes setCompanyData append this page instead of replacing the list.
                setCompanyData(false, responseWrapper.data.getItems());
            }

            @Override
            public void onError(Throwable e) {
                adapter.loadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void refreshCompanies() {
        needsReload = true;
        exposedItems.clear();
        // Shows the loading overlay, which the success and error handlers both hide.
        mStateLayout.setState(4);
        mStateLayout.setVisibility(View.VISIBLE);

        TypeSearchFragment parent = (TypeSearchFragment) getParentFragment();
        String keyWord = null;
        if (parent != null) {
            keyWord = parent.getKeyword();
        }
        // Load-more is switched off until the first page arrives, so no next-page request runs
        // against the reset index.
        pageIndex = 0;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        TypeSearchBody searchBody = RequestFactory.buildTypeSearchBody(keyWord, pageSize, pageIndex);
        subscribe(getApiService().rxCompanySearch(searchBody), new RxObserver<ApiResponse<CompanyResult>>() {
            @Override
            public void onNext(ApiResponse<CompanyResult> responseWrapper) {
                // Data is replaced before the header and the empty check so that both see the new
                // page.
                hideStateLayout();
                setCompanyData(true, responseWrapper.data.getItems());
                updateResultHeader(responseWrapper);
                finishRefreshAndEnableLoadMore();
                updateEmptyView();
            }

            @Override
            public void onError(Throwable e) {
                hideStateLayout();
                finishRefreshAndEnableLoadMore();
                showEmptyState();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Example: a reload of 12 items sets pageIndex 0 to 1, replaces the data, adds the footer
     * because 12 < 20 and calls loadMoreEnd(true). An appended page of 5 removes the footer and
     * calls loadMoreEnd(false). A full page of 20 calls loadMoreComplete.
     */
    public final void setCompanyData(boolean isReload, List<CompanyEnty> data) {
        if (adapter == null) {
            return;
        }

        // Advances even when the page is empty or null.
        pageIndex++;

        int size = data == null ? 0 : data.size();

        if (isReload) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // The no-more footer appears only when a reload fills less than one page; any append
        // removes it.
        if (isReload && adapter.getData().size() < pageSize) {
            addEmptyFooter();
        } else {
            adapter.removeAllFooterView();
        }

        if (size < pageSize) {
            adapter.loadMoreEnd(isReload);
        } else {
            adapter.loadMoreComplete();
        }
    }

    // Sends one exposure event for each recorded item that has not been marked as seen yet.
    public final void reportExposure() {
        CompanyEnty item;
        Map<String, String> json;
        // The seen flag is kept on the item itself, so clearing the map on refresh does not resend
        // items already reported.
        for (int i = 0; i < exposedItems.size(); i++) {
            item = exposedItems.get(exposedItems.keyAt(i));
            if (item.isSeen()) {
                continue;
            }
            json = new HashMap<>();
            json.put("p_code", item.getCompany_code());
            json.put("jump_url", item.getDetail_url());
            json.put("source_url", "搜索");
            json.put("component", "搜索结果页-公司列表-公司列表单项");
            json.put("search_scope", "公司");
            json.put("position", String.valueOf(exposedItems.keyAt(i)));
            Analytics.track(AnalyticsEvent.createWithParams("page_expose", "view", null, json));
            item.setSeen(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
