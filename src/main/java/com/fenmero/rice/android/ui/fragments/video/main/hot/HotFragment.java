/*
 * Shows the hot video list in a paged RecyclerView with pull-to-refresh, a cached fallback and an
 * empty state with retry. onViewCreated sets up the refresh layout and adapter, then reloadVideos
 * fetches the first page, caches it and sets pageIndex to 1. Scrolling to the end calls
 * requestVideoPage, which appends the page at offset pageIndex * PAGE_SIZE. Pull-to-refresh, the
 * adapter's click callback, the retry action and a visible return flagged by ActivityStack all go
 * through reloadVideos. The flags refreshPending and needsReload carry the cause of a reload into
 * the loading-state helpers, and finishRefreshUi resets them.
 */
package com.fenmero.rice.android.ui.fragments.video.main.hot;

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
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.CacheHelper;
import unnamed.CustomLoadMoreView;
import unnamed.EmptyStateHelper;
import unnamed.ItemClickListener;
import unnamed.LayoutId;
import unnamed.ListLoadHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RequestFactory;
import unnamed.Router;
import unnamed.RxObserver;
import unnamed.ToastUtils;
import com.google.gson.reflect.TypeToken;
import unnamed.VideoListAdapter;

/**
 * 视频 -- 热门列表
 */
@LayoutId(R.layout.frag_tabvideo_hot)
public class HotFragment extends BaseAnnotatedFragment {
    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_solid_charge)
    public RecyclerView mRv;
    public List<VideoBean> videoList = new ArrayList<>();
    public View footerView;
    public View loadingView;
    public ImageView loadingImage;
    public VideoListAdapter videoAdapter;
    /**
     * Next page to append; reloadVideos resets it to 0 and a successful first load sets it to 1.
     */
    public int pageIndex;
    /**
     * Set when a reload comes from a pull or the adapter's click callback and passed to
     * RequestFactory.applyLoadMoreState; finishRefreshUi clears it.
     */
    public boolean refreshPending;
    /**
     * Set when ActivityStack flags this class on becoming visible; passed to the loading helpers
     * and cleared by finishRefreshUi or by the retry action.
     */
    public boolean needsReload;
    /**
     * When true, reloadVideos skips applyLoadMoreState.
     */
    public boolean keepContent;


    public static BaseAnnotatedFragment newInstance() {
        BaseAnnotatedFragment fragment = new HotFragment();
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both this and onResume reload only while the fragment is visible and
        // ActivityStack.consumeExitFlag returns true for this class.
        if (isVisibleToUser) {
            if (ActivityStack.getInstance().consumeExitFlag(getClass())) {
                needsReload = true;
                reloadVideos();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible() && ActivityStack.getInstance().consumeExitFlag(getClass())) {
            needsReload = true;
            reloadVideos();
        }
    }


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setupFooterAndRefresh();
        setupAdapter();
        reloadVideos();
    }

    /**
     * Marks the refresh as failed and attaches an EmptyStateHelper to the adapter, whose retry
     * clears needsReload and calls reloadVideos again. showCachedVideosOrError reaches this only
     * when neither the list nor the cache has items.
     */
    public final void requestInitialLoad() {
        mSmartRefresh.finishRefresh(false);
        EmptyStateHelper fp = new EmptyStateHelper();
        fp.bindAdapter(videoAdapter);
        fp.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                needsReload = false;
                reloadVideos();
            }
        });
    }

    public final void finishRefreshUi() {
        mSmartRefresh.finishRefresh(true);
        refreshPending = false;
        // hideLoading reads needsReload before the next line resets it.
        EmptyStateHelper.hideLoading(mSmartRefresh, loadingView, needsReload);
        needsReload = false;
    }

    public final void setupAdapter() {
        videoAdapter = new VideoListAdapter(videoList);
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestVideoPage();
            }
        }, mRv);
        /**
         *
         * @description  条目点击
         *
         */
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns when the adapter, its data or the item at this position is null, so no
                // web page opens for a missing row.
                if (videoAdapter == null || videoAdapter.getData() == null || videoAdapter.getData().get(position) == null) {
                    return;
                }
                VideoBean videoBean = videoAdapter.getData().get(position);
                if (videoBean == null) return;
                String nextUrl = videoBean.getNext_url();
                // The detail URL is the web base URL with next_url appended, and the content id
                // goes along as a string.
                String target = API.getWebBaseUrl() + nextUrl;
                String id = String.valueOf(videoBean.getContent_id());
                WebRequest webRequest = new WebRequest();
                webRequest.target = target;
                webRequest.id = id;
                Router.openWeb(webRequest);
                Analytics.track(AnalyticsEvent.newEvent("视频", "热门列表点击热度", videoBean.getTitle()));
            }
        });
        videoAdapter.setLoadMoreView(new CustomLoadMoreView());
        videoAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(boolean isInit) {
                refreshPending = true;
                reloadVideos();
            }
        });
        mRv.setAdapter(videoAdapter);
    }

    public final void setupFooterAndRefresh() {
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
        loadingView = rootView.findViewById(R.id.include_loading);
        loadingImage = loadingView.findViewById(R.id.iv_loading);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter's load-more listener handles paging, so the layout's own load-more stays off
        // and onLoadMore is empty.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshPending = true;
                reloadVideos();
                // This runs right after the request starts, so the pull indicator closes without
                // waiting; finishRefreshUi closes it again when the result arrives.
                mSmartRefresh.finishRefresh();
            }
        });
    }

    public final void showCachedVideosOrError() {
        // Only an existing but empty list tries the cache; a list that already has rows, or a null
        // adapter or data list, just gets the network toast.
        if (videoAdapter != null && videoAdapter.getData() != null && videoAdapter.getData().size() <= 0) {
            final Type resultType = new TypeToken<ApiResponse<VideoResult>>() {
            }.getType();
            ApiResponse<VideoResult> cacheData = (ApiResponse<VideoResult>) CacheHelper.get("cache_tab_video_hot", resultType);
            // The cached response is shown as a fresh first page along with a toast, so a failed
            // first load still shows the last saved list.
            if (cacheData != null && cacheData.data != null && cacheData.data.getItems() != null && cacheData.data.getItems().size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                ListLoadHelper.setResult(videoAdapter, footerView, true, cacheData);
                return;
            }
            requestInitialLoad();
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }

    public final void requestVideoPage() {
        // After the first page pageIndex is 1, so this request starts at offset PAGE_SIZE and the
        // next one at 2 * PAGE_SIZE.
        subscribe(getApiService().rxVideoHot("hot", pageIndex * ListLoadHelper.PAGE_SIZE, ListLoadHelper.PAGE_SIZE), new RxObserver<ApiResponse<VideoResult>>() {
            @Override
            public void onNext(ApiResponse<VideoResult> videoResultApiResponse) {
                ListLoadHelper.setResult(videoAdapter, footerView, false, videoResultApiResponse);
                if (videoResultApiResponse.data != null && videoResultApiResponse.data.getItems() != null && videoResultApiResponse.data.getItems().size() > 0) {
                    // An empty or missing page does not advance pageIndex, so the next load-more
                    // asks for the same offset again.
                    pageIndex++;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Marks this load-more as failed on the adapter; pageIndex is unchanged, so a
                // retry asks for the same page.
                videoAdapter.loadMoreFail();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void reloadVideos() {
        pageIndex = 0;
        if (!keepContent) {
            RequestFactory.applyLoadMoreState(videoAdapter, refreshPending, mSmartRefresh, loadingView, needsReload);
        }
        // pageIndex was just set to 0, so this asks for offset 0 with one page of items.
        subscribe(getApiService().rxVideoHot("hot", pageIndex, ListLoadHelper.PAGE_SIZE),
                new RxObserver<ApiResponse<VideoResult>>() {
                    @Override
                    public void onNext(ApiResponse<VideoResult> body) {
                        FragmentActivity activity = getActivity();
                        // The response is applied only when isAdded() holds and getActivity() is non-null.
                        // Otherwise it is dropped and the cache is not written.
                        if (isAdded() && activity != null) {
                            finishRefreshUi();
                            // Each applied first page replaces the cached copy that
                            // showCachedVideosOrError reads.
                            CacheHelper.put("cache_tab_video_hot", body);
                            ListLoadHelper.setResult(videoAdapter, footerView, true, body);
                            ListLoadHelper.onLoaded(videoAdapter);
                            ListLoadHelper.onLoadFinished(videoAdapter);
                            // The first page is now shown, so load-more continues from page 1.
                            pageIndex = 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FragmentActivity activity = getActivity();
                        // The same isAdded and activity check as onNext, so a late error is
                        // ignored once the fragment is detached.
                        if (isAdded() && activity != null) {
                            finishRefreshUi();
                            ListLoadHelper.onLoadFinished(videoAdapter);
                            showCachedVideosOrError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void refreshIfPossible() {
        if (mSmartRefresh != null) {
            // autoRefresh runs the layout's refresh, which reaches onRefresh above and so
            // reloadVideos; the null check skips the call while mSmartRefresh is unbound.
            mSmartRefresh.autoRefresh();
        }
    }
}
