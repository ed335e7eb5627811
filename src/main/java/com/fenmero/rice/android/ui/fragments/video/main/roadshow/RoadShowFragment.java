/*
 * Shows a paged, pull-to-refresh list of videos fetched with rxVideoHot for the "roadshow"
 * category, and opens a web page when an item is tapped. A first-page load runs when the fragment
 * becomes visible or resumes, but only while ActivityStack.isTop reports this class. loadData
 * fetches offset 0, caches the response under "cache_tab_video_roadshow" and sets pageIndex to 1.
 * loadMore then asks for later pages at offset pageIndex * PAGE_SIZE. If a first load fails while
 * the list is empty, the cached response is shown when it has items; otherwise an empty state with
 * a retry is attached. The flags isRefreshing, showLoading and skipLoading are shared by these
 * paths and control how the loading state is shown.
 */
package com.fenmero.rice.android.ui.fragments.video.main.roadshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.homepage.VideoBean;
import com.fenmero.rice.android.api.entity.tab_video.VideoResult;
import com.fenmero.rice.android.bean.WebRequest;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.CacheHelper;
import unnamed.EmptyStateHelper;
import unnamed.ItemClickListener;
import unnamed.LayoutId;
import unnamed.ListLoadHelper;
import unnamed.CustomLoadMoreView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RequestFactory;
import unnamed.Router;
import unnamed.RxObserver;
import unnamed.ToastUtils;
import com.google.gson.reflect.TypeToken;
import unnamed.VideoListAdapter;

/**
 * 机构路演
 */
@LayoutId(R.layout.frag_tabvideo_roadshow)
public class RoadShowFragment extends BaseAnnotatedFragment {


    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_solid_charge)
    public RecyclerView mRv;
    public VideoListAdapter adapter;
    /**
     * Set true by pull-to-refresh and by the adapter's reload click before loadData, passed to
     * applyLoadMoreState, and cleared in resetRefreshState.
     */
    public boolean isRefreshing;
    /**
     * When true, loadData skips applyLoadMoreState and shows no loading state before requesting.
     */
    public boolean skipLoading;
    /**
     * Counts loaded pages. loadData resets it to 0 and sets it to 1 on success; loadMore raises it
     * only when a page returns items.
     */
    public int pageIndex;
    public List<VideoBean> videoList = new ArrayList<>();
    public View loadingView;
    public ImageView loadingImage;
    /**
     * True for loads started by visibility or resume, and false for the empty-state retry;
     * resetRefreshState passes it to hideLoading and then clears it.
     */
    public boolean showLoading;
    public View footerView;

    public static BaseAnnotatedFragment newInstance() {
        BaseAnnotatedFragment fragment = new RoadShowFragment();
        return fragment;
    }


    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
        // Visibility and resume both start a full first-page reload with the loading view shown.
        if (isVisible) {
            if (ActivityStack.getInstance().isTop(getClass())) {
                showLoading = true;
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming while visible reloads the first page, so returning to this screen refreshes the
        // list.
        if (isVisibleToUser()) {
            if (ActivityStack.getInstance().isTop(getClass())) {
                showLoading = true;
                loadData();
            }
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // 初始化控件
        initViews();
        // 初始化
        initList();
    }


    /**
     * Used only by showErrorState when nothing is cached. It ends the refresh as failed and
     * attaches an empty state whose retry reloads with showLoading false.
     */
    public final void requestData() {
        mSmartRefresh.finishRefresh(false);
        EmptyStateHelper helper = new EmptyStateHelper();
        helper.bindAdapter(adapter);
        helper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                showLoading = false;
                loadData();
            }
        });
    }


    /**
     * Both loadData callbacks call this before touching the list. hideLoading must receive
     * showLoading before it is reset to false.
     */
    public final void resetRefreshState() {
        mSmartRefresh.finishRefresh(true);
        isRefreshing = false;
        /**
         * 刷新效果
         * Update status of loading to empty or error
         *
         * @param smartRefreshLayout The RefreshLayout
         * @param loadingView        The loading view
         * @param isloading          Whether is loading
         */
        EmptyStateHelper.hideLoading(mSmartRefresh, loadingView, showLoading);
        showLoading = false;
    }

    /**
     * 初始化list
     */
    public final void initList() {
        // The adapter is built on videoList, and later results reach it through
        // ListLoadHelper.setResult.
        adapter = new VideoListAdapter(videoList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's next_url is appended to the web base URL, and its content id
                // is sent as a string in the WebRequest.
                if (RoadShowFragment.this.adapter != null && RoadShowFragment.this.adapter.getData() != null && RoadShowFragment.this.adapter.getData().get(position) != null) {
                    VideoBean bean = (VideoBean) RoadShowFragment.this.adapter.getData().get(position);
                    if (bean == null) {
                        return;
                    }
                    String nextUrl = bean.getNext_url();
                    String baseUrl = API.getWebBaseUrl();
                    String wUrl = baseUrl + nextUrl;
                    String id = String.valueOf(bean.getContent_id());
                    WebRequest request = new WebRequest();
                    request.target = wUrl;
                    request.id = id;
                    Router.openWeb(request);
                    // Reports a click event that carries the tapped item's title.
                    Analytics.report(AnalyticsEvent.newEvent("视频", "机构路演列表点击热度", bean.getTitle()));
                }
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The isConnectionError argument is ignored: any such click reloads the first page as a
        // refresh.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(boolean isConnectionError) {
                isRefreshing = true;
                loadData();

            }

        });
        mRv.setAdapter(adapter);
    }


    /**
     * 初始化控件
     */
    public final void initViews() {
        // The footer is inflated with no parent and handed to every ListLoadHelper.setResult call.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
        loadingView = rootView.findViewById(R.id.include_loading);
        loadingImage = loadingView.findViewById(R.id.iv_loading);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // SmartRefreshLayout's own load-more is off, so paging comes only from the adapter's
        // load-more listener, and onLoadMore below stays empty.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                loadData();
                // The header is finished right after the request starts, without waiting for it;
                // resetRefreshState finishes it again when the response arrives.
                mSmartRefresh.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * 加载失败处理
     */
    public final void showErrorState() {
        // The cache fallback applies only when the list has no items. With items already shown,
        // only a toast appears and they stay in place.
        if (this.adapter != null && this.adapter.getData() != null && 0 >= this.adapter.getData().size()) {

            ApiResponse<VideoResult> cacheResult;
            Type type = new TypeToken<ApiResponse<VideoResult>>() {
            }.getType();
            // Reads the same key loadData writes; the TypeToken carries the generic
            // ApiResponse<VideoResult> type needed to deserialize it.
            cacheResult = CacheHelper.get("cache_tab_video_roadshow", type);
            if (cacheResult != null && cacheResult.data != null && cacheResult.data.getItems() != null &&
                    cacheResult.data.getItems().size() > 0) {
                ToastUtils.show(getStringSafe(R.string.str_net_work_exception));
                // Uses the same true flag loadData passes for a first page, unlike loadMore's
                // false.
                ListLoadHelper.setResult(adapter, footerView, true, cacheResult);
            } else {
                requestData();
            }
        } else {
            ToastUtils.show(getStringSafe(R.string.str_net_work_exception));
        }
    }

    /**
     * 加载更多
     */
    public final void loadMore() {
        // The request takes an item offset, not a page number: with a page size of 10, pageIndex 2
        // requests offset 20.
        int vPageIndex = pageIndex * ListLoadHelper.PAGE_SIZE;
        subscribe(getApiService().rxVideoHot("roadshow", vPageIndex, ListLoadHelper.PAGE_SIZE), new RxObserver<ApiResponse<VideoResult>>() {
            @Override
            public void onNext(ApiResponse<VideoResult> result) {
                ListLoadHelper.setResult(adapter, footerView, false, result);
                // An empty page leaves pageIndex unchanged, so the next load-more asks for the
                // same offset again.
                if (result.data != null && result.data.getItems() != null && result.data.getItems().size() > 0) {
                    pageIndex++;
                }
            }

            @Override
            public void onError(Throwable t) {
                // pageIndex is not advanced on failure, so a retry repeats the same offset.
                adapter.loadMoreFail();
            }

            @Override
            public void onComplete() {
            }

        });
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Resetting to 0 makes the request below start at offset 0.
        pageIndex = 0;
        if (!skipLoading) {
            RequestFactory.applyLoadMoreState(adapter, isRefreshing, mSmartRefresh, loadingView, showLoading);
        }
        subscribe(getApiService().rxVideoHot("roadshow", pageIndex, ListLoadHelper.PAGE_SIZE), new RxObserver<ApiResponse<VideoResult>>() {
            @Override
            public void onNext(ApiResponse<VideoResult> result) {
                FragmentActivity activity = getActivity();
                // Responses that arrive after the fragment is detached are dropped before any view
                // is touched.
                if (!isAdded() || activity == null) return;
                resetRefreshState();
                // Every successful first page is cached, even one with no items; showErrorState
                // later uses the cache only if it has items.
                CacheHelper.put("cache_tab_video_roadshow", result);
                ListLoadHelper.setResult(adapter, footerView, true, result);
                ListLoadHelper.onLoaded(adapter);
                ListLoadHelper.onLoadFinished(adapter);
                // Marks one page as loaded, so the next loadMore requests offset PAGE_SIZE.
                pageIndex = 1;
            }

            @Override
            public void onError(Throwable t) {
                FragmentActivity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }
                // On failure the refresh state is reset first, then showErrorState picks a toast,
                // the cache, or the empty state.
                resetRefreshState();
                ListLoadHelper.onLoadFinished(adapter);
                showErrorState();

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * On the first visit, reported by AppPreferences, autoRefresh shows the header and runs
     * onRefresh, which loads with isRefreshing true; later visits load directly.
     */
    public void refreshData() {
        if (AppPreferences.isFirstToRoadShowFrag()) {
            mSmartRefresh.autoRefresh();
        } else {
            loadData();
        }
    }
}
