/*
 * Shows a pull-to-refresh, paged list of videos fetched with rxVideoHot for the "comment" type;
 * tapping an item opens its web page and logs the tap. First visibility, resume, pull-to-refresh,
 * the adapter's ItemClickListener, retry and reload all call requestFirstPage. That method resets
 * pageNum to 0, caches a successful response under cache_tab_video_product_narrate and then sets
 * pageNum to 1. The adapter's load-more calls requestNextPage, whose offset is pageNum *
 * PAGE_SIZE. refreshingThis and refreshingPaging are set before a first-page request, passed to
 * the loading helpers and reset by closeRefreshLayout when a response or an error arrives.
 */
package com.fenmero.rice.android.ui.fragments.video.main.product_narrate;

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

@LayoutId(R.layout.frag_tabvideo_product_narrate)
public class ProductNarrateFragment extends BaseAnnotatedFragment {
    /**
     * ProductNarrateFragment_ViewBinding writes these two fields directly and sets them to null on
     * unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.refresh_smart) public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_solid_charge) public RecyclerView mRv;
    /**
     * Backing list given to VideoListAdapter in setListData; the rest of the class reads items
     * back through adapter.getData().
     */
    public List<VideoBean> mList = new ArrayList<>();
    public VideoListAdapter adapter;
    /**
     * Inflated without a parent in initViews and passed to every ListLoadHelper.setResult call,
     * for live, cached and later pages.
     */
    public View mEmptyView;
    public View mLoadingView;
    /**
     * Checked in requestFirstPage before the load state is applied.
     */
    public boolean emptyView;
    /**
     * Pages already shown: 0 during a first-page request, 1 after it succeeds, then one more for
     * each non-empty later page.
     */
    public int pageNum;
    /**
     * True for loads started by first visibility or resume. It reaches applyLoadMoreState and
     * hideLoading and is reset in closeRefreshLayout; retry sets it false first.
     */
    public boolean refreshingThis;
    /**
     * Set by pull-to-refresh and by the adapter's ItemClickListener, passed to applyLoadMoreState,
     * and reset in closeRefreshLayout.
     */
    public boolean refreshingPaging;
    public ImageView mLoadingImageView;

    public static BaseAnnotatedFragment newInstance() {
        return new ProductNarrateFragment();
    }

    @Override
    public void onUserVisibleChanged(boolean isFirstVisible) {
        super.onUserVisibleChanged(isFirstVisible);
        // Fetches only on the first visibility, and only while ActivityStack reports this class as
        // the top one.
        if (isFirstVisible && ActivityStack.getInstance().isTop(getClass())) {
            refreshingThis = true;
            requestFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the first page under the same top-of-stack check, gated by isVisible().
        if (isVisible() && ActivityStack.getInstance().isTop(getClass())) {
            refreshingThis = true;
            requestFirstPage();
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // initViews prepares the footer view, the loading view and the layout manager; setListData
        // then builds the adapter and attaches it to mRv.
        initViews();
        setListData();
    }

    /**
     * Used when the first page fails and the cache offers no items. It ends the refresh as failed
     * and gives the adapter an EmptyStateHelper whose retry clears refreshingThis and asks for
     * page 0 again.
     */
    public final void showRetry() {
        mSmartRefresh.finishRefresh(false);
        EmptyStateHelper helper = new EmptyStateHelper();
        helper.bindAdapter(adapter);
                helper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
                    @Override
                    public void onRetry() {
                refreshingThis = false;
                        requestFirstPage();
                    }
                });
    }

    /**
     * refreshingThis is passed to hideLoading before it is reset, so the helper still knows
     * whether this load came from visibility or resume.
     */
    public final void closeRefreshLayout() {
        mSmartRefresh.finishRefresh(true);
        refreshingPaging = false;
        EmptyStateHelper.hideLoading(mSmartRefresh, mLoadingView, refreshingThis);
        refreshingThis = false;
    }

    public final void setListData() {
        adapter = new VideoListAdapter(mList);
        // This adapter callback, bound to mRv, is the only paging path, because initViews disables
        // the refresh layout's load-more.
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
                    // Checks the adapter, its data and the tapped item first; when any of them is
                    // null the tap is ignored.
                    if (ProductNarrateFragment.this.adapter != null && ProductNarrateFragment.this.adapter.getData() != null && ProductNarrateFragment.this.adapter.getData().get(position) != null) {
                        VideoBean bean = (VideoBean) ProductNarrateFragment.this.adapter
                                .getData().get(position);
                        if (bean == null) {
                            return;
                        }
                        String nextUrl = bean.getNext_url();
                        // next_url is appended unchanged to API.getWebBaseUrl(), and the content
                        // id is passed as a string; for example, 7 becomes "7".
                        String target = API.getWebBaseUrl() + nextUrl;
                        String id = String.valueOf(bean.getContent_id());
                        WebRequest request = new WebRequest();
                        request.target = target;
                        request.id = id;
                        Router.openWeb(request);
                        // Logs a click event with the item's title once the web page has been
                        // opened.
                        Analytics.track(AnalyticsEvent.newEvent("视频", "产品解说列表点击热度", bean.getTitle()));
                    }
                }
            });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The boolean argument is not read; every call sets refreshingPaging and reloads from page
        // 0.
        adapter.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(boolean is) {
                        refreshingPaging = true;
                        requestFirstPage();
                    }
                });
        mRv.setAdapter(adapter);
    }

    public final void initViews() {
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
        mLoadingView = rootView.findViewById(R.id.include_loading);
        mLoadingImageView = mLoadingView.findViewById(R.id.iv_loading);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        // Paging belongs to the adapter's load-more, so the refresh layout's onLoadMore below
        // stays empty.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Fetches page 0 and then ends the pull animation at once, without waiting for the
                // response.
                refreshingPaging = true;
                requestFirstPage();
                mSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Runs after a failed first-page load. With an empty list it shows the cached page if that
     * page holds at least one item, and otherwise shows the retry state. With items already listed
     * it only shows the toast.
     */
    public final void restoreCacheOrError() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() <= 0) {
            // Fall back to the cached first page while the list is still empty
            ApiResponse<VideoResult> response = CacheHelper.get("cache_tab_video_product_narrate", new TypeToken<ApiResponse<VideoResult>>() {}.getType());
            if (response != null && response.data != null && response.data.getItems() != null && response.data.getItems().size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                // Same setResult arguments as a live first page, with the cached response taking
                // its place.
                ListLoadHelper.setResult(adapter, mEmptyView, true, response);
                return;
            }
            showRetry();
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }

    public final void requestNextPage() {
        // The offset is pageNum * PAGE_SIZE. With pageNum 1 after the first page it starts at
        // PAGE_SIZE, and after one more non-empty page it starts at 2 * PAGE_SIZE.
        subscribe(getApiService().rxVideoHot("comment", pageNum * ListLoadHelper.PAGE_SIZE, ListLoadHelper.PAGE_SIZE), new RxObserver<ApiResponse<VideoResult>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // pageNum is left unchanged, so the next load-more retries the same offset.
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(ApiResponse<VideoResult> response) {
                ListLoadHelper.setResult(adapter, mEmptyView, false, response);
                // Only a page with items advances pageNum; a missing or empty page repeats the
                // same offset on the next load-more.
                if (response.data != null && response.data.getItems() != null && response.data.getItems().size() > 0) {
                    pageNum++;
                }
            }
        });
    }

    public void requestFirstPage() {
        // Reset so that the offset passed below is 0; a failed request leaves it at 0.
        pageNum = 0;
        if (!emptyView) {
            RequestFactory.applyLoadMoreState(adapter, refreshingPaging, mSmartRefresh, mLoadingView, refreshingThis);
        }
        RequestFactory.applyLoadMoreState(adapter, refreshingPaging, mSmartRefresh, mLoadingView, refreshingThis);
        // pageNum is 0 here, so this always asks for PAGE_SIZE items from offset 0.
        subscribe(getApiService().rxVideoHot("comment", pageNum, ListLoadHelper.PAGE_SIZE), new RxObserver<ApiResponse<VideoResult>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                FragmentActivity activity = getActivity();
                // Skips all UI work once isAdded() is false or no activity is attached.
                if (isAdded() && activity != null) {
                    closeRefreshLayout();
                    ListLoadHelper.onLoadFinished(adapter);
                    restoreCacheOrError();
                }
            }

            @Override
            public void onNext(ApiResponse<VideoResult> response) {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    // closeRefreshLayout runs before the list is filled, so the loading flags are
                    // already reset when setResult shows the page.
                    closeRefreshLayout();
                    // Cached even when the response has no items; restoreCacheOrError then skips
                    // it and shows the retry state.
                    CacheHelper.put("cache_tab_video_product_narrate", response);
                    ListLoadHelper.setResult(adapter, mEmptyView, true, response);
                    ListLoadHelper.onLoaded(adapter);
                    ListLoadHelper.onLoadFinished(adapter);
                    // Set to 1 rather than incremented, so requestNextPage always starts at offset
                    // PAGE_SIZE after a fresh first page.
                    pageNum = 1;
                }
            }
        });
    }

    /**
     * On the first visit, autoRefresh() starts the refresh layout's refresh; after that it fetches
     * directly.
     */
    public void reload() {
        if (AppPreferences.isFirstToProductNarrateFrag()) {
            mSmartRefresh.autoRefresh();
        } else {
            requestFirstPage();
        }
    }
}
