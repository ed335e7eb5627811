/*
 * Shows a paged product list with pull-to-refresh inside the hot-sale parent. The first page is
 * requested when the tab becomes visible, either through setUserVisibleHint or onResume. It is
 * requested again after a user-state event or a refresh, and later pages are requested through the
 * adapter's load-more callback. Every response goes through applyPageData. That method replaces or
 * appends rows, advances pageIndex, and decides on the compliance footer and the end of loading.
 * First-page responses are cached; on a network error with an empty list, the cache is shown, or a
 * retry view if there is none. Item exposure and clicks are reported to analytics, and refreshing
 * clears the parent's dot for this tab.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main.private_equity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.RequestBody;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.ProductResult;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.ui.fragments.hotsale.main.HotSaleFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.CacheHelper;
import unnamed.DropDownActionListener;
import unnamed.EmptyStateHelper;
import unnamed.FundAdapter;
import unnamed.ListLoadHelper;
import unnamed.LayoutId;
import unnamed.CustomLoadMoreView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RequestFactory;
import unnamed.RxObserver;
import unnamed.Router;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Desc 私募股权
 */
@LayoutId(R.layout.frag_private_equity)
public class PrivateEquityFragment extends BaseAnnotatedFragment implements  DropDownActionListener {
    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_private_equity)
    public RecyclerView mRv;
    @BindView(5945)
    public GSStateLayout mStateLayout;

    /**
     * Backing list handed to FundAdapter on creation; later pages change the adapter's data
     * through setNewData and addData.
     */
    public List<ProductEnty> products = new ArrayList<>();
    public FundAdapter adapter;
    /**
     * Used both as the request size and as the threshold for detecting the last page and adding
     * the footer.
     */
    public int pageSize = 30;
    /**
     * Reset to 0 for each first-page request and incremented once per applied response, so it
     * names the next page to ask for.
     */
    public int pageIndex;
    public TextView resultCountView;
    /**
     * Items that have appeared on screen, keyed by adapter position. It is cleared on every
     * first-page request, so exposure is rebuilt for the new rows.
     */
    public SparseArray<ProductEnty> visibleItems = new SparseArray<>();
    public boolean loading;
    public boolean refreshing;
    public boolean stateShown;
    public boolean firstLoad = true;
    public boolean hasLoaded;
    public boolean userStateChanged = false;

    /**
     * The guard matches onResume. Whichever runs first sets hasLoaded, so the other sees it and
     * does not send a second request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && (!hasLoaded || userStateChanged)) {
            loading = true;
            userStateChanged = false;
            hasLoaded = true;

            requestFirstPage();
        }
    }

    /**
     * Items are recorded even while the tab is hidden, then reported in one pass once it is
     * visible. If rows 0 and 1 appear off-tab and row 2 appears on-tab, all three are sent. The
     * seen flag keeps each item to a single page_expose event.
     */
    @Override
    public void onItemVisible(int position) {
        //屏幕中出现过的item  ，存起来，有可见的情况，统一循环处理埋点的上报
        if (visibleItems.get(position) == null) {
            visibleItems.put(position, adapter.getItem(position));
        }
        //只有用户可见时才做埋点的上传操作，否则不上传
        if (isVisibleToUser()) {
            for (int i = 0; i < visibleItems.size(); i++) {
                ProductEnty item = visibleItems.get(visibleItems.keyAt(i));
                if (!item.isSeen()) {
                    Map<String, String> args = new HashMap<>();
                    args.put("p_code", item.getProduct_code());
                    args.put("jump_url", item.getDetail_prefix());
                    args.put("source_url", "热销");
                    args.put("component", "热销-私募股权-产品列表单项");
                    args.put("position", String.valueOf(position));
                    Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", args));
                    item.setSeen(true);
                    GSLog.logDebug("item_position：" + position);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser() && (!hasLoaded || userStateChanged)) {
            loading = true;
            userStateChanged = false;
            hasLoaded = true;

            requestFirstPage();
        }
    }

    /**
     * The layout manager is set in setupRefresh before setupAdapter attaches the adapter to the
     * same RecyclerView.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setupRefresh();
        setupAdapter();
    }

    /*展示合规声明*/
    public final void addComplianceFooter() {
        // The footer count check stops repeated short refreshes from stacking several compliance
        // footers.
        if (adapter.getFooterLayoutCount() == 0) {
            View footer_compliance = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(footer_compliance);
        }
    }

    public final void enableLoadMore() {
       if(adapter!=null){
           adapter.setEnableLoadMore(true);
       }
    }

    /**
     * The count text is built from a prefix string, the total, and a suffix string. Nothing
     * changes if the response, its data or the count view is null.
     */
    public final void updateResultCount(ApiResponse<ProductResult> response) {
        if(response != null && response.data!=null && resultCountView!=null){
             StringBuffer countInfo = new StringBuffer();
            countInfo.append(getResources().getString(R.string.for_you_search))
                    .append(response.data.getTotal())
                    .append(getResources().getString(R.string.num_result));
            resultCountView.setText(countInfo);
        }
    }
    /**
     * The refresh is ended as failed, and the adapter gets an empty state whose retry clears
     * loading and starts again from the first page.
     */
    public final void showRetryButton() {
        mSmartRefresh.finishRefresh(false);
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.bindAdapter(adapter);
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                loading = false;
                requestFirstPage();
            }
        });
    }

    /**
     * The cast assumes the parent fragment is HotSaleFragment. The private dot is cleared before
     * the badge is recomputed.
     */
    public final void notifyParentTab() {
        HotSaleFragment parentFragment = (HotSaleFragment) getParentFragment();
        parentFragment.clearPrivateRedPoint();
        parentFragment.updateMainBadge();
    }

    /**
     * Called on both success and error of a first-page request, so the loading view is hidden and
     * the flags are reset either way.
     */
    public final void finishLoading() {
        mSmartRefresh.finishRefresh(true);
        refreshing = false;
        if (mStateLayout != null) {
            mStateLayout.setVisibility(View.GONE);
        }
        loading = false;
    }

    /**
     * Load-more requests go to requestNextPage. A click opens the detail page at the web base URL
     * plus the item's detail prefix. The position label is 1-based in the list-heat event, so row
     * 0 logs "1", but 0-based in the click args.
     */
    public final void setupAdapter() {
        adapter = new FundAdapter(products);
        adapter.setOnItemVisibleListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestNextPage();
            }
        }, mRv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (PrivateEquityFragment.this.adapter != null
                        && PrivateEquityFragment.this.adapter.getData() != null
                        && PrivateEquityFragment.this.adapter.getData().get(position) != null) {
                    ProductEnty product = PrivateEquityFragment.this.adapter.getData().get(position);
                    String pCode = product.getProduct_code();
                    String url = product.getDetail_prefix();
                    String jumpUrl = API.getWebBaseUrl() + url;
                    Router.openUrl(getActivity(), pCode, "", jumpUrl, 1001);

                    //列表热度上报--单独的
                    Analytics.track(AnalyticsEvent.newEvent("热销", "列表位置热度", String.valueOf(position + 1)));
                    Analytics.track(AnalyticsEvent.newEvent("热销", "私募股权列表产品热度", product.getProduct_abbr_name() + product.getProduct_code()));

                    Map<String, String> args = new HashMap<>();
                    args.put("p_code", product.getProduct_code());
                    args.put("jump_url", product.getDetail_prefix());
                    args.put("source_url", "热销");
                    args.put("component", "热销-私募股权-产品列表单项");
                    args.put("position", String.valueOf(position));
                    //产品跳转 点击量统计
                    Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", args));

                }
            }
        });
        // The header is inflated only to keep its count TextView, which updateResultCount writes
        // to.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_rv_synthesis, null);
        resultCountView = (TextView) headView.findViewById(R.id.tv_search_result);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mRv.setAdapter(adapter);
    }

    /**
     * The layout's own load-more is turned off because paging runs through the adapter. A pull
     * ends the refresh animation at once, requests the first page, and clears the parent's dot.
     */
    public final void setupRefresh() {
        mRv.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                mSmartRefresh.finishRefresh();
                requestFirstPage();
                notifyParentTab();
            }
        });

    }

    /**
     * Cached data is tried only when the adapter has no rows. If rows are already shown, only the
     * toast appears and the rows stay. For a logged-out user, the cached code is set to 1004
     * before applyPageData hands it to the adapter.
     */
    public final void showCacheOrError() {
        if (null != adapter && adapter.getData() != null && adapter.getData().size() <= 0) {
            Type type = new TypeToken<ApiResponse<ProductResult>>() {
            }.getType();
            ApiResponse<ProductResult> cache = CacheHelper.get("cache_tab_hotsale_private_equity", type);
            //如果存在缓存，展示缓存数据
            if (cache != null && cache.data != null && cache.data.getItems() != null && cache.data.getItems().size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                if (!AppPreferences.isLoggedIn()) {
                    cache.code = 1004;
                }
                applyPageData(true, cache);
            } else {
                showRetryButton();
            }
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }

    /**
     * This uses the pageIndex left by the last applied response. Success appends through
     * applyPageData(false, ...), and an error marks the adapter's load-more as failed.
     */
    public final void requestNextPage() {
        RequestBody body = RequestFactory.buildRequestBody(pageSize, pageIndex);
        subscribe(getApiService().rxPrivateEquity(body), new ApiCallback<ProductResult>() {
            @Override
            public void onNext(ApiResponse<ProductResult> response) {
                applyPageData(false, response);
            }

            @Override
            public void onError(Throwable e) {
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * The state layout is switched to state 4 and shown only on the first call, and only while
     * stateShown is false. Later refreshes keep the current rows visible.
     */
    public void requestFirstPage() {
        visibleItems.clear();
        pageIndex = 0;
        //刷新
        if (firstLoad && !stateShown) {
            firstLoad = false;
            if (mStateLayout != null) {
                mStateLayout.switchToState(4);
                mStateLayout.setVisibility(View.VISIBLE);
            }
        }

        RequestBody body = RequestFactory.buildRequestBody(pageSize, pageIndex);

        // The isAdded and activity checks drop responses that arrive after the fragment has left
        // its activity. The raw response is cached under the same key that showCacheOrError reads.
        subscribe(getApiService().rxPrivateEquity(body), new RxObserver<ApiResponse<ProductResult>>() {
            @Override
            public void onNext(ApiResponse<ProductResult> response) {
                FragmentActivity activity = getActivity();
                if (PrivateEquityFragment.this.isAdded() && activity != null) {
                    finishLoading();
                    CacheHelper.put("cache_tab_hotsale_private_equity", response);
                    applyPageData(true, response);
                    updateResultCount(response);
                    enableLoadMore();
                    ListLoadHelper.onLoadFinished(adapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                FragmentActivity activity = getActivity();
                if (PrivateEquityFragment.this.isAdded() && activity != null) {
                    finishLoading();
                    enableLoadMore();
                    showCacheOrError();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * With pageSize 30, a refresh returning 12 items replaces the data, adds the footer because 12
     * < 30, and calls loadMoreEnd(true). A later page returning 30 items is appended, removes the
     * footer, and calls loadMoreComplete. An empty later page adds nothing and calls
     * loadMoreEnd(false). A null response or adapter changes nothing, including pageIndex.
     */
    public final void applyPageData(boolean isRefresh, ApiResponse<ProductResult> response) {
        if (response != null && response.data != null) {
            ProductResult result = response.data;
            if (null != adapter) {
                List<ProductEnty> arraylist = result.getItems();
                adapter.setResultCode(response.code);
                pageIndex++;
                int resultSize = arraylist == null ? 0 : arraylist.size();
                if (isRefresh) {
                    adapter.setNewData(arraylist);
                } else {
                    if (resultSize > 0) {
                        adapter.addData(arraylist);
                    }
                }
                //当前页面数据小于每页size时，添加合规声明View
                if (isRefresh && adapter.getData().size() < pageSize) {
                    addComplianceFooter();
                } else {
                    adapter.removeAllFooterView();
                }
                if (resultSize < pageSize) {
                    adapter.loadMoreEnd(isRefresh);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * This only sets a flag. The reload happens on the next visible setUserVisibleHint or
     * onResume.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChange(LoadDataEvent event) {
        //用户状态变化后，下次可见时重新加载列表
        userStateChanged = true;
    }


    /**
     * Uses the first-visit flag to choose between mSmartRefresh.autoRefresh() and a direct
     * first-page request.
     */
    public void refreshOrLoad() {
        // autoRefresh goes through the onRefresh listener from setupRefresh, so unlike the direct
        // branch it also clears the parent's private dot and badge.
        if (AppPreferences.isFirstToPrivateEquityFrag()) {
            mSmartRefresh.autoRefresh();
        } else {
            requestFirstPage();
        }
    }
}
