/*
 * Shows the manager results of a keyword search as a paged list, taking the keyword from the
 * parent TypeSearchFragment. refresh() requests page zero behind a loading layout; its observer
 * passes the items to appendResults, then updates the count header, the refresh controls and the
 * empty view. loadMore() requests the current pageIndex and appends whatever it gets.
 * appendResults is the only place pageIndex advances, so each next page number depends on the
 * earlier successful responses. Rows the adapter reports as visible are collected in
 * exposedManagers, and reportExposure sends one exposure event per entity, using the entity's seen
 * flag.
 */
package com.fenmero.rice.android.ui.search.main.search_type.manager;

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

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.TypeSearchBody;
import com.fenmero.rice.android.api.entity.search.ManagerEnty;
import com.fenmero.rice.android.api.entity.search.ManagerResult;
import com.fenmero.rice.android.ui.search.main.search_type.TypeSearchFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStack;
import unnamed.ApiResponse;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.CustomLoadMoreView;
import unnamed.DropDownActionListener;
import unnamed.EmptyStateHelper;
import unnamed.LayoutId;
import unnamed.ManagerAdapter;
import unnamed.RequestFactory;
import unnamed.Router;
import unnamed.RxObserver;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;

/**
 * Implements DropDownActionListener so the adapter can report visible rows back through
 * onItemVisible.
 */
@LayoutId(R.layout.frag_manager)
public class ManagerFragment extends BaseAnnotatedFragment implements DropDownActionListener {
    @BindView(R.id.recycler_view_manager)
    public RecyclerView mRv;
    @BindView(R.id.state_layout)
    public GSStateLayout mStateLayout;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Initial backing list handed to the ManagerAdapter in initRecyclerView.
     */
    public List<ManagerEnty> managers = new ArrayList<>();
    /**
     * Rows per request; a response with fewer rows than this is treated as the last page.
     */
    public int pageSize = 20;
    /**
     * Page number for the next request: refresh sets it to 0 and appendResults adds one per
     * response it handles, so it is 1 once the first page has arrived.
     */
    public int pageIndex;
    public ManagerAdapter adapter;
    /**
     * Count text inside the list header inflated in initRecyclerView; it is null until that method
     * runs.
     */
    public TextView resultCountView;

    /**
     * Adapter position mapped to the entity first seen there; refresh clears it so a new search
     * starts a fresh exposure round.
     */
    public SparseArray<ManagerEnty> exposedManagers = new SparseArray<>();
    /**
     * Set by refresh; while true, any visibility change sends pending exposures, and the first
     * change to visible clears it.
     */
    public boolean needReload = true;


    public static BaseAnnotatedFragment newInstance() {
        return new ManagerFragment();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The adapter and header must exist before refresh, because the response handlers write
        // into them.
        initRecyclerView();
        initRefreshListener();
        refresh();

        // Pull-to-refresh is switched off here although its listener stays set, so searches come
        // from visibility, resume and retry.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Pending exposures go out whenever needReload is set, whether the tab is being shown or
        // hidden.
        if (needReload) {
            reportExposure();
        }

        if (visible && needReload) {
            needReload = false;
        }
        super.setUserVisibleHint(visible);

        // Searches again only when shown while this fragment's class is at the top of
        // ActivityStack.
        if (visible && ActivityStack.getInstance().isTop(getClass())) {
            injected = true;
            refresh();
        }
    }

    @Override
    public void onItemVisible(int p) {//曝光
        // Only the first entity recorded for a position is kept, so repeated callbacks for the
        // same row add nothing.
        if (exposedManagers.get(p) == null) {
            exposedManagers.put(p, adapter.getItem(p));
        }

        // Exposure is reported right away only while isVisible() holds. Otherwise the recorded items wait
        // for the next F2 call while needReload is set.
        if (isVisible()) {
            reportExposure();
        }
    }

    /**
     * 可见且当前页面时重新搜索
     */
    @Override
    public void onResume() {
        super.onResume();
        // Same condition as in setUserVisibleHint, so returning to this page repeats the search.
        if (isVisible() && ActivityStack.getInstance().isTop(getClass())) {
            injected = true;
            refresh();
        }
    }


    /**
     * 无复兴提示
     */
    public final void addFooterView() {
        // The count check keeps this to a single footer however many first pages arrive.
        if (adapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(view);
        }
    }


    /**
     * 刷新结束
     */
    public final void finishRefresh() {
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 跟新搜索结果数量
     */
    public final void updateResultCount(ApiResponse<ManagerResult> managerResultNetResponse) {
        // A missing body leaves the previous count text in place.
        if (managerResultNetResponse == null || managerResultNetResponse.data == null) {
            return;
        }
        // The text is the for_you_search string, then the total, then the num_result string; a
        // total of 37 puts 37 between the two strings.
        StringBuffer mStringBuffer = new StringBuffer();
        mStringBuffer.append(getResources().getString(R.string.for_you_search));
        mStringBuffer.append(managerResultNetResponse.data.getTotal());
        mStringBuffer.append(getResources().getString(R.string.num_result));
        resultCountView.setText(mStringBuffer.toString());
        adapter.notifyDataSetChanged();

    }

    /**
     * 无数据时显示空页面
     */
    public final void updateEmptyView() {
        // With no rows the count header is hidden; the empty view also needs the parent's keyword,
        // so without a parent fragment no empty view is shown.
        if (adapter.getData().size() == 0) {
            resultCountView.setVisibility(View.GONE);
            EmptyStateHelper mHelper = new EmptyStateHelper();
            TypeSearchFragment mFragment = (TypeSearchFragment) getParentFragment();
            if (mFragment == null) {
                return;
            }
            String keyword = mFragment.getKeyword();
            mHelper.showEmpty(getActivity(), adapter, keyword);
        } else {
            resultCountView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示空状态
     */
    public final void showEmptyState() {

        // Used when the search request fails; the retry callback starts a fresh refresh from page
        // zero.
        resultCountView.setVisibility(View.GONE);
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.showError(adapter);
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {

            @Override
            public void onRetry() {
                refresh();
            }
        });
    }


    /**
     * 隐藏加载状态
     */
    public final void hideStateLayout() {
        // Called on both outcomes of refresh, so the loading layout does not stay up after a
        // response or an error.
        mStateLayout.setVisibility(View.GONE);
        injected = false;
    }

    /**
     * 下拉刷新
     */
    public final void initRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 初始化RecycleView
     */
    public final void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        adapter = new ManagerAdapter(managers);
        adapter.setOnItemVisibleListener(this);
        // Load-more is tied to mRv; refresh turns it off until finishRefresh turns it back on.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {

                if (adapter != null && adapter.getData() != null && adapter.getData().get(position) != null) {
                    String p_code = adapter.getData().get(position).getManager_code();
                    // The detail URL is relative and is joined to the web base URL before the page
                    // opens.
                    String url = API.getWebBaseUrl() + adapter.getData().get(position).getDetail_url();
                    Router.openWebPage(getActivity(), p_code, "", url, 1001);
                    RequestFactory.reportSearchAnalytics(p_code);

                    // This event sends a one-based position (position + 1), while the page_jump
                    // event below sends the zero-based position.
                    Analytics.track(AnalyticsEvent.create(
                            "search",
                            "click-manager",
                            RiceApp.getAppContext().getString(R
                                            .string.search_analytics, adapter.getData().get(position).getManager_name(),
                                    adapter.getData().get(position).getManager_code()),
                            position + 1));

                    Map<String, String> map = new HashMap<>();
                    map.put("p_code", adapter.getData().get(position).getManager_code());
                    map.put("jump_url", adapter.getData().get(position).getDetail_url());
                    map.put("source_url", "搜索");
                    map.put("component", "搜索结果页-经理列表-经理列表单项");
                    map.put("position", String.valueOf(position));
                    Analytics.track(AnalyticsEvent.createWithParams(
                            "page_jump", "click", map));
                }

            }
        });
        // The header holds resultCountView, so it must be inflated before any response reaches
        // updateResultCount.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_rv_synthesis, null);
        resultCountView = headerView.findViewById(R.id
                .tv_search_result);
        adapter.addHeaderView(headerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mRv.setAdapter(adapter);

    }

    /**
     * 加载更多
     */
    public final void loadMore() {

        // With no parent fragment the keyword stays null and the request is still sent.
        TypeSearchFragment mFragment = (TypeSearchFragment) getParentFragment();
        String keyword = null;
        if (mFragment != null) {
            keyword = mFragment.getKeyword();
        }

        TypeSearchBody body = RequestFactory.buildTypeSearchBody(keyword, pageSize, pageIndex);
        RxObserver<ApiResponse<ManagerResult>> rxObserver = new RxObserver<ApiResponse<ManagerResult>>() {
            @Override
            public void onNext(ApiResponse<ManagerResult> response) {
                // A failed page leaves pageIndex unchanged, so the next load-more asks for the
                // same page again.
                if (response == null || response.data == null) {
                    adapter.loadMoreFail();
                    return;
                }
                appendResults(false, response.data.getItems());
            }


            @Override
            public void onError(Throwable t) {
                adapter.loadMoreFail();
            }

            @Override
            public void onComplete() {

            }

        };
        subscribe(getApiService().rxManagerSearch(body), rxObserver);
    }


    /**
     * 发起搜索请求
     */
    public void refresh() {
        // Marking needReload and clearing the map start a new exposure round for the new results.
        needReload = true;
        exposedManagers.clear();
        // The loading layout is made visible here and hidden again by hideStateLayout in either
        // observer callback.
        mStateLayout.setState(4);
        mStateLayout.setVisibility(View.VISIBLE);
        TypeSearchFragment mFragment = (TypeSearchFragment) getParentFragment();
        String keyword = null;
        if (mFragment != null) {
            keyword = mFragment.getKeyword();
        }
        // Paging restarts at zero; appendResults moves it to 1 when the first page arrives.
        pageIndex = 0;

        if (adapter != null) {
            // Load-more stays off while the first page is loading, so a load-more request cannot
            // overlap this one.
            adapter.setEnableLoadMore(false);
        }
        TypeSearchBody body = RequestFactory.buildTypeSearchBody(keyword, pageSize, pageIndex);
        RxObserver<ApiResponse<ManagerResult>> rxObserver = new RxObserver<ApiResponse<ManagerResult>>() {
            @Override
            public void onNext(ApiResponse<ManagerResult> managerResultNetResponse) {
                hideStateLayout();
                // A null response or body is passed on as null items, so the rest of the update
                // and the empty-view check still run.
                appendResults(true, (managerResultNetResponse == null || managerResultNetResponse.data == null)
                        ? null : managerResultNetResponse.data.getItems());
                // The count is set before updateEmptyView, which then decides whether that header
                // stays visible.
                updateResultCount(managerResultNetResponse);
                finishRefresh();
                updateEmptyView();

            }

            @Override
            public void onError(Throwable t) {
                // On error pageIndex stays at zero and the error view offers a retry.
                hideStateLayout();
                finishRefresh();
                showEmptyState();
            }

            @Override
            public void onComplete() {

            }

        };
        subscribe(getApiService().rxManagerSearch(body), rxObserver);
    }

    /**
     * 列表数据
     */
    public final void appendResults(boolean firstPage, List<ManagerEnty> result) {
        // pageIndex grows by one for every response handled here, even an empty one.
        if (adapter == null) return;
        pageIndex++;
        int size = (result == null) ? 0 : result.size();
        // With pageSize 20: a first page of 12 rows replaces the data, adds the footer and ends
        // load-more; a later page of 20 rows is appended, removes the footer and keeps load-more
        // going.
        if (firstPage) {
            adapter.setNewData(result);
        } else if (size > 0) {
            adapter.addData(result);
        }

        // The footer appears only after a first page with fewer than pageSize rows; any later
        // append removes it.
        if (firstPage && adapter.getData().size() < pageSize) {
            addFooterView();
        } else {
            adapter.removeAllFooterView();
        }
        // A short page, including an empty one, ends paging; the firstPage flag is passed on to
        // loadMoreEnd.
        if (size < pageSize) {
            adapter.loadMoreEnd(firstPage);
        } else {
            adapter.loadMoreComplete();
        }

    }

    /**
     * 经理组合曝光
     */

    public final void reportExposure() {
        // Entities already marked seen are skipped, so repeated calls send each one once; the
        // position sent is the adapter position key.
        for (int i = 0; i < exposedManagers.size(); i++) {
            int key = exposedManagers.keyAt(i);
            ManagerEnty managerEnty = exposedManagers.get(key);
            if (!managerEnty.isSeen()) {
                GSLog.logDebug("Manager_code：" + managerEnty.getManager_code());
                Map<String, String> map = new HashMap<>();
                map.put("p_code", managerEnty.getManager_code());
                map.put("jump_url", managerEnty.getDetail_url());
                map.put("source_url", "搜索");
                map.put("component", "搜索结果页-经理列表-经理列表单项");
                map.put("search_scope", "经理");
                map.put("position", String.valueOf(exposedManagers.keyAt(i)));
                Analytics.track(AnalyticsEvent.createWithParams(
                        "page_expose", "view", map));
                managerEnty.setSeen(true);
            }

        }
    }

}
