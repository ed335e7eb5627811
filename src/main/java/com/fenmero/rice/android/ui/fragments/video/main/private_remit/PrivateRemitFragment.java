/*
 * Shows a pull-to-refresh, paged list of videos fetched with rxVideoHot for the "private" type,
 * and opens a tapped item as a web page. Six things start a first-page load: first visibility,
 * resume, pull-to-refresh, the adapter's ItemClickListener, retry and reload. All of them go
 * through requestFirstPage, which resets pageIndex, caches a successful response under
 * cache_tab_video_private_remit and sets pageIndex to 1. Later pages come from the adapter's
 * load-more callback through requestNextPage, which asks for offset pageIndex * PAGE_SIZE. The
 * refreshing and loadingMore flags are set before a first-page request, passed to the
 * loading-state helpers and cleared in finishLoading.
 */
package com.fenmero.rice.android.ui.fragments.video.main.private_remit;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.CustomLoadMoreView;
import unnamed.ActivityStack;
import unnamed.ListLoadHelper;
import unnamed.EmptyStateHelper;
import unnamed.Router;
import unnamed.RequestFactory;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.BaseQuickAdapter;
import unnamed.RxObserver;
import unnamed.BaseAnnotatedFragment;
import unnamed.CacheHelper;
import unnamed.ToastUtils;
import unnamed.ItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.AppPreferences;
import unnamed.VideoListAdapter;
import com.google.gson.reflect.TypeToken;
import unnamed.LayoutId;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;

@LayoutId(R.layout.frag_tabvideo_private_remit)
public class PrivateRemitFragment extends BaseAnnotatedFragment {
    /**
     * PrivateRemitFragment_ViewBinding assigns these two views directly and sets them back to null
     * on unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.refresh_smart) public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_solid_charge) public RecyclerView mRv;

    /**
     * Backing list handed to VideoListAdapter in setupAdapter; the rest of the class reads items
     * back through adapter.getData().
     */
    public List<VideoBean> videoList = new ArrayList<>();
    public VideoListAdapter adapter;
    /**
     * Inflated without a parent in initViews and passed to every ListLoadHelper.setResult call,
     * for first pages, cached pages and later pages alike.
     */
    public View footerView;
    public View loadingView;
    public ImageView loadingImage;
    /**
     * Number of pages already shown: 0 while a first page is requested, 1 once it succeeds, then
     * one more for each non-empty later page.
     */
    public int pageIndex;
    /**
     * True when a first-page load came from first visibility or resume. It is passed to
     * applyLoadMoreState and hideLoading and cleared in finishLoading; retry sets it false before
     * reloading.
     */
    public boolean refreshing;
    /**
     * Set true by pull-to-refresh and by the adapter's ItemClickListener before a first-page
     * request, passed to applyLoadMoreState, and cleared in finishLoading.
     */
    public boolean loadingMore;
    /**
     * While true, requestFirstPage skips applyLoadMoreState, but the request itself still runs.
     */
    public boolean emptyStateShown;

    public static BaseAnnotatedFragment newInstance() {
        return new PrivateRemitFragment();
    }

    @Override
    public void onUserVisibleChanged(boolean isFirstVisible) {
        super.onUserVisibleChanged(isFirstVisible);
        // Loads only on the first visibility, and only when ActivityStack reports this class as
        // the top one.
        if (isFirstVisible && ActivityStack.getInstance().isTop(getClass())) {
            refreshing = true;
            requestFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the first page under the same top-of-stack check, gated by isVisible().
        if (isVisible() && ActivityStack.getInstance().isTop(getClass())) {
            refreshing = true;
            requestFirstPage();
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // initViews inflates footerView, finds the loading view and sets the layout manager.
        // setupAdapter then creates the adapter and attaches it to mRv.
        initViews();
        setupAdapter();
    }

    /**
     * Reached when a first-page load fails and no cached items exist. It ends the refresh as
     * failed and binds an EmptyStateHelper to the adapter; that helper's retry clears refreshing
     * and requests page 0 again.
     */
    public final void showRetry() {
        mSmartRefresh.finishRefresh(false);
        EmptyStateHelper helper = new EmptyStateHelper();
        helper.bindAdapter(adapter);
                helper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
                    @Override
                    public void onRetry() {
                refreshing = false;
                        requestFirstPage();
                    }
                });
    }

    /**
     * hideLoading gets refreshing before the flag is reset, so it still sees whether this load
     * started from visibility or resume; resetting first would always pass false.
     */
    public final void finishLoading() {
        mSmartRefresh.finishRefresh(true);
        loadingMore = false;
        EmptyStateHelper.hideLoading(mSmartRefresh, loadingView, refreshing);
        refreshing = false;
    }

    public final void setupAdapter() {
        adapter = new VideoListAdapter(videoList);
        // Paging runs only through this adapter load-more, bound to mRv, because initViews
        // disables the refresh layout's own load-more.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestNextPage();
            }
        }, mRv);
        adapter.setOnItemClickListener(
            new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(
                        BaseQuickAdapter adapter,
                        View view,
                        int position) {
                    // Checks the adapter, its data list and the tapped item before use; when any
                    // of them is null the tap does nothing.
                    if (PrivateRemitFragment.this.adapter != null && PrivateRemitFragment.this.adapter.getData() != null && PrivateRemitFragment.this.adapter.getData().get(position) != null) {
                        VideoBean bean = (VideoBean) PrivateRemitFragment.this.adapter
                                .getData().get(position);
                        if (bean == null) {
                            return;
                        }
                        String nextUrl = bean.getNext_url();
                        // next_url is appended as is to API.getWebBaseUrl(), and the numeric
                        // content id is sent as a string; for example, content id 42 becomes "42".
                        String target = API.getWebBaseUrl() + nextUrl;
                        String id = String.valueOf(bean.getContent_id());
                        WebRequest request = new WebRequest();
                        request.target = target;
                        request.id = id;
                        Router.openWeb(request);
                        // Logs a click event that carries the item's title, after the web page has
                        // been opened.
                        Analytics.track(AnalyticsEvent.newEvent("视频", "明川私募汇列表点击热度", bean.getTitle()));
                    }
                }
            });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The boolean argument is ignored; every call sets loadingMore and reloads from page 0.
        adapter.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(boolean is) {
                        loadingMore = true;
                        requestFirstPage();
                    }
                });
        mRv.setAdapter(adapter);
    }

    public final void initViews() {
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
        loadingView = rootView.findViewById(R.id.include_loading);
        loadingImage = loadingView.findViewById(R.id.iv_loading);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        // Load-more is left to the adapter, which is why onLoadMore below is empty.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh handler fetches page 0 and calls finishRefresh() at once, without
                // waiting for the response; finishLoading then tidies up the loading state.
                loadingMore = true;
                requestFirstPage();

                mSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Called after a failed first-page load, once loading has been finished. If the list is empty,
     * it shows the cached page when that page has at least one item, and otherwise shows the retry
     * state. If items are already shown, it only shows the toast and keeps them.
     */
    public final void restoreCacheOrError() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() <= 0) {
            // Fall back to the cached first page while the list is still empty
            ApiResponse<VideoResult> response = CacheHelper.get("cache_tab_video_private_remit", new TypeToken<ApiResponse<VideoResult>>() {}.getType());
            if (response != null && response.data != null && response.data.getItems() != null && response.data.getItems().size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                // Uses the same setResult arguments as a live first page, with the cached response
                // taking its place.
                ListLoadHelper.setResult(adapter, footerView, true, response);
                return;
            }
            showRetry();
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }

    public final void requestNextPage() {
        // The offset is pageIndex * PAGE_SIZE. After the first page pageIndex is 1, so this asks
        // for PAGE_SIZE items from offset PAGE_SIZE; after one more non-empty page it starts at 2
        // * PAGE_SIZE.
        subscribe(getApiService().rxVideoHot("private", pageIndex * ListLoadHelper.PAGE_SIZE, ListLoadHelper.PAGE_SIZE), new RxObserver<ApiResponse<VideoResult>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // pageIndex is not advanced, so the next load-more asks for the same offset again.
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(ApiResponse<VideoResult> response) {
                ListLoadHelper.setResult(adapter, footerView, false, response);
                // A missing or empty page leaves pageIndex unchanged, so a repeated load-more
                // requests the same offset.
                if (response.data != null && response.data.getItems() != null && response.data.getItems().size() > 0) {
                    pageIndex++;
                }
            }
        });
    }

    public void requestFirstPage() {
        // Reset before the request so that the offset below is 0; it stays 0 if the request fails.
        pageIndex = 0;
        if (!emptyStateShown) {
            RequestFactory.applyLoadMoreState(adapter, loadingMore, mSmartRefresh, loadingView, refreshing);
        }
        // The offset argument is pageIndex, which was just set to 0, so this always asks for
        // PAGE_SIZE items from offset 0.
        subscribe(getApiService().rxVideoHot("private", pageIndex, ListLoadHelper.PAGE_SIZE), new RxObserver<ApiResponse<VideoResult>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                FragmentActivity activity = getActivity();
                // Ignores the result once isAdded() is false or the fragment has no activity, so views
                // are not touched after detach.
                if (isAdded() && activity != null) {
                    finishLoading();
                    ListLoadHelper.onLoadFinished(adapter);
                    restoreCacheOrError();
                }
            }

            @Override
            public void onNext(ApiResponse<VideoResult> response) {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    // finishLoading runs before the list is filled, so the loading flags are
                    // already cleared when setResult shows the page.
                    finishLoading();
                    // The response is cached even when it has no items; restoreCacheOrError
                    // ignores such a cached page and shows the retry state instead.
                    CacheHelper.put("cache_tab_video_private_remit", response);
                    ListLoadHelper.setResult(adapter, footerView, true, response);
                    ListLoadHelper.onLoaded(adapter);
                    ListLoadHelper.onLoadFinished(adapter);
                    // Set to 1 rather than incremented, so requestNextPage starts at offset
                    // PAGE_SIZE whatever pageIndex held before.
                    pageIndex = 1;
                }
            }
        });
    }

    /**
     * On the first visit to this tab, autoRefresh() triggers the refresh layout's own refresh; on
     * later visits it fetches directly.
     */
    public void reload() {
        if (AppPreferences.isFirstToPrivateRemitFrag()) {
            mSmartRefresh.autoRefresh();
        } else {
            requestFirstPage();
        }
    }
}
