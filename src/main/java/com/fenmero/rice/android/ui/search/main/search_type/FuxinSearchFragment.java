/*
 * Lists 富信 search results for the keyword held by the parent TypeSearchFragment, in pages of
 * pageSize items. loadData restarts at page zero; it is triggered by pull-to-refresh, a retry tap,
 * or a pending refresh when the fragment becomes visible. loadMoreData fetches the next page when
 * the adapter asks for more. Both feed handleResult, which replaces or appends rows, increments
 * pageCount, toggles the compliance footer and tells the adapter whether more pages exist. A
 * successful first page is cached, and on a network error that cached page is shown if the list is
 * still empty.
 */
package com.fenmero.rice.android.ui.search.main.search_type;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.rice.android.api.body.FuXinFilterParams;
import com.fenmero.rice.android.api.entity.fuxin.FuXinPrivatePEntity;
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.CacheHelper;
import unnamed.CustomLoadMoreView;
import unnamed.EmptyStateHelper;
import unnamed.FuxinSearchAdapter;
import unnamed.JsonCodec;

import unnamed.LayoutId;
import com.fenmero.baselibrary.utils.GSLog;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RxObserver;
import unnamed.Router;
import unnamed.ToastUtils;
import com.google.gson.reflect.TypeToken;

/**
 * 搜索界面的富信fragment
 */

@LayoutId(R.layout.fragment_search_fuxin)
public class FuxinSearchFragment extends BaseAnnotatedFragment {
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_data)
    public RecyclerView mRvData;
    @BindView(R.id.state_layout)
    public GSStateLayout mStateLayout;
    /**
     * Text view inside the list header, set in initAdapter. updateResultCount skips writing while
     * it is null.
     */
    public TextView resultCountText;

    //是否是刷新
    public boolean refreshing;
    /**
     * Passed to EmptyStateHelper.hideLoading in finishRefresh and then cleared, so each value
     * applies to a single load.
     */
    public boolean loadingMore;
    public List<FuXinPrivatePEntity> items = new ArrayList<>();
    //数据适配器
    public FuxinSearchAdapter adapter;
    public View emptyView;
    //每页请求数据量
    public int pageSize = 30;
    /**
     * Pages applied since the last loadData. buildFilterParams turns this into an offset; after
     * one page of 30, the next request starts at 30.
     */
    public int pageCount;//页数
    /**
     * When true, the next time the fragment becomes visible (through setUserVisibleHint or
     * onResume) the flag is cleared and the list reloads from the first page.
     */
    public boolean pendingRefresh = false; // 是否需要刷新标志

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is cleared before loading so that a second visibility callback does not start
        // another request.
        if (isVisibleToUser && pendingRefresh) {
            loadingMore = true;
            pendingRefresh = false;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible() && pendingRefresh) {
            loadingMore = true;
            pendingRefresh = false;
            loadData();
        }
    }

    public static BaseAnnotatedFragment newInstance() {
        FuxinSearchFragment fragment = new FuxinSearchFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // initRefresh sets the layout manager before initAdapter attaches the adapter to the same
        // RecyclerView.
        initRefresh();
        initAdapter();
    }


    /**
     * 添加合规声明底
     */
    public final void addComplianceFooter() {
        // Adds the footer only once, since handleResult may call this after every refresh.
        if (adapter.getFooterLayoutCount() == 0) {
            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(footerView);
        }
    }

    /**
     * 启用加载更多
     */
    public final void enableLoadMore() {
        if (adapter != null) {
            // Called once loadData has succeeded or failed. It turns on the adapter's paging,
            // which drives loadMoreData.
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * 设置搜索的条数
     */
    public final void updateResultCount(ApiResponse<ListResult<FuXinPrivatePEntity>> response) {
        // The count shown is the size of this response's item list, not a running total across
        // pages.
        if (response != null && response.data != null && response.data.getItems() != null && resultCountText != null) {
            StringBuffer builder = new StringBuffer()
                    .append(getResources().getString(R.string.for_you_search))
                    .append(response.data.getItems().size())
                    .append(getResources().getString(R.string.num_result));
            resultCountText.setText(builder);
        }
    }

    /**
     * 重新请求与网络异常判断
     */
    public final void showRetryView() {
        // Marks the pull-to-refresh as failed before the retry state is bound to the adapter.
        mSmartRefresh.finishRefresh(false);
        EmptyStateHelper helper = new EmptyStateHelper();
        helper.bindAdapter(adapter);
        helper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                //重新刷新数据
                loadingMore = false;
                loadData();
            }
        });
    }

    /**
     * 构建搜索请求实体
     */
    public final FuXinFilterParams buildFilterParams() {
        FuXinFilterParams filterParams = new FuXinFilterParams();
        filterParams.setNum(pageSize);
        filterParams.setCategory("fuxin");
        FuXinFilterParams.FiltersProducInfo filters = new FuXinFilterParams.FiltersProducInfo();
        //拼接请求条件
        filters.setProduct_class("all");
        // The offset is pageSize × pageCount: 0 for the first page, 30 after one page, 60 after
        // two.
        filterParams.setOffset(pageSize * pageCount);
        // Requires this fragment to be a child of TypeSearchFragment. With no parent, the keyword
        // filter is left unset.
        TypeSearchFragment parentFragment = (TypeSearchFragment) getParentFragment();
        if (parentFragment != null) {
            String text = parentFragment.getKeyword();
            filters.setKey_word(text);
        }
        filterParams.setFilters(filters);
        return filterParams;
    }

    /**
     * 结束刷新
     */
    public final void finishRefresh() {
        mSmartRefresh.finishRefresh(true);
        refreshing = false;
        // hideLoading receives loadingMore before the value is reset on the next line.
        EmptyStateHelper.hideLoading(mSmartRefresh, emptyView, loadingMore);
        loadingMore = false;
    }

    public final void initAdapter() {
        //数据适配器
        adapter = new FuxinSearchAdapter(items);
        //4、监听加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRvData);
        //5、监听条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情
                if (FuxinSearchFragment.this.adapter != null && FuxinSearchFragment.this.adapter.getData() != null && FuxinSearchFragment.this.adapter.getData().get(position) != null) {
                    FuXinPrivatePEntity entity = (FuXinPrivatePEntity) FuxinSearchFragment.this.adapter.getData().get(position);
                    String detail_prefix = entity.getDetail_prefix();
                    // Opens the product detail using the tapped entity's abbreviated name and
                    // detail prefix.
                    Router.openProduct(entity.getProduct_abbr_name(), detail_prefix);
                }
            }
        });
        //6.添加HeaderView
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_rv_synthesis, null);
        // Keeps a reference to the header's count text so updateResultCount can fill it in later.
        resultCountText = (TextView) headerView.findViewById(R.id.tv_search_result);
        adapter.addHeaderView(headerView);
        //7、设置自定义加载更多view
        adapter.setLoadMoreView(new CustomLoadMoreView());
        //8、绑定RecyclerView
        mRvData.setAdapter(adapter);
    }

    /**
     * 初始化列表
     */
    public final void initRefresh() {
        mRvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Paging is handled by the adapter's load-more listener, so the refresh layout only
        // performs pull-to-refresh.
        mSmartRefresh.setEnableLoadMore(false);
        //2、添加刷新监听
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                // Clears any no-more-data state so the reloaded list can page again.
                mSmartRefresh.resetNoMoreData();
                loadData();
            }
        });
    }

    /**
     * 如果缓存为空显示加载失败，不为空则显示缓存数据
     */
    public final void showCachedOrError() {
        // The cache is consulted only when the list is empty. If rows are already shown, they are
        // kept and only a toast appears.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() <= 0) {
            Type type = new TypeToken<ApiResponse<ListResult<FuXinPrivatePEntity>>>() {
            }.getType();
            // Reads the same cache key that loadData writes after a successful request.
            ApiResponse cacheResult = CacheHelper.get("cache_tab_hotsale_sun_private", type);
            if (cacheResult != null && cacheResult.data != null && ((ListResult) cacheResult.data).getItems() != null && ((ListResult) cacheResult.data).getItems().size() > 0) {
                //有缓存数据时展示缓存
                ToastUtils.show(getString(R.string.str_net_work_exception));
                //未登录时设置结果码
                if (!AppPreferences.isLoggedIn()) {
                    // Logged-out users get result code 1004 set on the cached response before it
                    // reaches the adapter.
                    cacheResult.code = 1004;
                }
                // The cached page is applied as a refresh, so it replaces the empty list and
                // pageCount becomes 1.
                handleResult(true, cacheResult);
            } else {
                showRetryView();
            }
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }


    /**
     * 加载更多数据
     */
    public final void loadMoreData() {
        //1、构造参数
        FuXinFilterParams filterParams = buildFilterParams();
        //2、调用网络请求
        subscribe(getApiService().getFXPrivateProduct(filterParams), new RxObserver<ApiResponse<ListResult<FuXinPrivatePEntity>>>() {
            // Passing false makes handleResult append the rows. pageCount then advances, giving
            // the next offset.
            @Override
            public void onNext(ApiResponse<ListResult<FuXinPrivatePEntity>> response) {
                //3、处理数据
                handleResult(false, response);
            }

            // A failed next page leaves pageCount unchanged, so a retry requests the same offset.
            @Override
            public void onError(Throwable e) {
                //7、展示请求失败的
                adapter.loadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        }, this);
    }

    /**
     * 重新加载数据
     */
    public void loadData() {
        // Reset before the params are built, so the request starts at offset 0.
        pageCount = 0;
        //1、构造参数
        FuXinFilterParams filterParams = buildFilterParams();
        //2、调用网络请求
        subscribe(getApiService().getFXPrivateProduct(filterParams), new RxObserver<ApiResponse<ListResult<FuXinPrivatePEntity>>>() {
            @Override
            public void onNext(ApiResponse<ListResult<FuXinPrivatePEntity>> response) {
                FragmentActivity activity = getActivity();
                // Unsuccessful responses, and responses arriving after the fragment has detached,
                // show the empty view and the server message instead of data.
                if (!(response.isSuccess() && isAdded() && activity != null)) {
                    //3.1、刷新数据空处理
                    new EmptyStateHelper().showEmptyView(adapter);
                    //给与提示
                    ToastUtils.show(response.message);
                } else {
                    //3.2正常数据处理
                    //缓存数据
                    CacheHelper.put("cache_tab_hotsale_sun_private", response);
                    GSLog.logDebug(JsonCodec.INSTANCE.toJson(response));
                    handleResult(true, response);
                    updateResultCount(response);
                    enableLoadMore();
                }
                //4、列表刷新结束
                finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                FragmentActivity activity = getActivity();
                // If the fragment has detached, nothing is done, so no views are touched without
                // an activity.
                if (isAdded() && activity != null) {
                    //5、刷新失败
                    //5.1、刷新结束
                    finishRefresh();
                    //5.2如果有数据错误给与提示
                    enableLoadMore();
                    showCachedOrError();
                }
            }

            @Override
            public void onComplete() {

            }
        }, this);
    }


    /**
     * 处理数据结果
     */
    public final void handleResult(boolean success, ApiResponse<ListResult<FuXinPrivatePEntity>> response) {
        // success true means a first page (refresh) that replaces the data. false means a next
        // page that is appended.
        if (response != null && response.data != null && adapter != null) {
            ListResult<FuXinPrivatePEntity> data = response.data;
            List<FuXinPrivatePEntity> items = data.getItems();
            //3.2.2设置结果码
            adapter.setResultCode(response.code);
            //3.2.3累加页数
            pageCount++;
            //3.2.4判断集合空
            int size = items == null ? 0 : items.size();
            //区分加载更多与刷新
            if (success) {
                adapter.setNewData(items);
            } else {
                //加载更多
                if (size > 0) {
                    adapter.addData(items);
                }
            }
            //是否需要显示合规声明
            if (success && adapter.getData().size() < pageSize) {//数据少于一页时显示合规声明
                addComplianceFooter();
            } else {//移除合规声明
                adapter.removeAllFooterView();
            }

            // A page shorter than pageSize ends paging. For example, after a page of 30 rows, a
            // page of 7 ends load more, while another full page of 30 lets the adapter ask again.
            // The refresh flag is passed through to loadMoreEnd.
            if (size < pageSize) {
                adapter.loadMoreEnd(success);
            } else {
                adapter.loadMoreComplete();
            }

        }
    }


}
