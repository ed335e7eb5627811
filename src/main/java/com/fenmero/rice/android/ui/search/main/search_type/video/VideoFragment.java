/*
 * Shows video search results for the keyword held by the parent TypeSearchFragment as a paged list
 * with a result-count header. loadFirstPage resets paging and requests page 0. It runs on view
 * creation, on resume or visibility while this class is on top of ActivityStack, on swipe refresh
 * and on error retry; scrolling to the end calls loadMore for the next page. Both requests feed
 * handleResult, which shares pageIndex and the adapter's data, footer and load-more state.
 * setupRecyclerView must run before any response arrives, because the callbacks use the adapter
 * and resultCountView it creates.
 */
package com.fenmero.rice.android.ui.search.main.search_type.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.TypeSearchBody;
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.api.entity.search.SearchVideoEntity;
import com.fenmero.rice.android.ui.search.main.search_type.TypeSearchFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.BaseViewHolder;
import unnamed.CustomLoadMoreView;
import unnamed.EmptyStateHelper;
import unnamed.ImageLoader2;
import unnamed.LayoutId;
import unnamed.LinkUtils;
import unnamed.RequestFactory;
import unnamed.Router;
import unnamed.RxObserver;

@LayoutId(R.layout.frag_video)
public class VideoFragment extends BaseAnnotatedFragment {


    @BindView(R.id.recycler_view_video)
    public RecyclerView mRv;

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.state_layout)
    public GSStateLayout mStateLayout;
    /**
     * Count text inside the list header; it is assigned in setupRecyclerView, so it is null until
     * then.
     */
    public TextView resultCountView;
    /**
     * Initial backing list handed to the adapter; later data goes through adapter.setNewData and
     * addData.
     */
    public List<SearchVideoEntity> videoList = new ArrayList<>();
    public BaseQuickAdapter<SearchVideoEntity, BaseViewHolder> adapter;
    /**
     * Index of the next page to request: loadFirstPage resets it to 0 and each handled response
     * adds one, so after the first page it is 1 and loadMore asks for page 1.
     */
    public int pageIndex;
    /**
     * Page length sent with every request, and the threshold handleResult uses to decide whether
     * more pages exist.
     */
    public int pageSize = 20;

    public static BaseAnnotatedFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        // Reloads each time the fragment becomes visible while its class is on top of
        // ActivityStack, so returning to this tab reruns the search with the current keyword.
        if (isVisibleToUser && ActivityStack.getInstance().isTop(getClass())) {
            injected = true;
            loadFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser() && ActivityStack.getInstance().isTop(getClass())) {
            injected = true;
            loadFirstPage();
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The adapter and header must exist before loadFirstPage, whose callbacks read both.
        setupRecyclerView();
        setupRefresh();
        // The swipe gesture is disabled here, so the refresh listener only fires if the layout is
        // enabled again elsewhere.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);
        loadFirstPage();
    }

    /**
     * Adds the compliance footer once; the footer count check keeps repeated first-page loads from
     * adding a second copy.
     */
    public final void addFooterIfEmpty() {
        if (adapter.getFooterLayoutCount() == 0) {
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(footerView);
        }
    }

    /**
     * Turns load-more back on after loadFirstPage switched it off, and stops any refresh spinner;
     * the null checks guard against the adapter or layout not being set.
     */
    public final void onLoadFinished() {
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the header text as for_you_search, then the total, then num_result, so a total of 35
     * puts "35" between the two strings. Nothing changes if the response or its data is null.
     */
    public final void showResultCount(ApiResponse<ListResult<SearchVideoEntity>> response) {
        if (response == null || response.data == null) {
            return;
        }
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getResources().getString(R.string.for_you_search)).
                append(response.data.getTotal()).
                append(getResources().getString(R.string.num_result));
        resultCountView.setText(buffer.toString());
        adapter.notifyDataSetChanged();
    }

    public final void updateEmptyState() {
        // With no items the count header is hidden and the empty view names the keyword; without a
        // parent TypeSearchFragment no empty view is shown.
        if (adapter.getData().size() == 0) {
            resultCountView.setVisibility(View.GONE);
            EmptyStateHelper helper = new EmptyStateHelper();
            final TypeSearchFragment fragment = (TypeSearchFragment) getParentFragment();
            if (fragment != null) {
                final String s = fragment.getKeyword();
                helper.showEmpty(getContext(), adapter, s);
            }
        } else {
            resultCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the list with an error view whose retry restarts from the first page.
     */
    public final void showError() {
        resultCountView.setVisibility(View.GONE);
        final EmptyStateHelper helper = new EmptyStateHelper();
        helper.showError(adapter);
        helper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                loadFirstPage();
            }
        });
    }

    public final void hideStateLayout() {
        mStateLayout.setVisibility(View.GONE);
        // Clears injected, which the visibility and resume handlers set before reloading.
        injected = false;
    }

    public final void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
    }

    public final void setupRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setColorSchemeColors(RiceApp.getAppContext().getResources().getColor(R.color.co_pull_refresh));
        (adapter = new BaseQuickAdapter<SearchVideoEntity, BaseViewHolder>(R.layout.item_search_video, videoList) {
            @Override
            public void convert(BaseViewHolder helper, SearchVideoEntity item) {
                final ImageView imageView = helper.getView(R.id.iv_video_img);
                ImageLoader2.getInstance().load(imageView, item.getPoster());
                helper.setText(R.id.tv_video_title, LinkUtils.highlight(item.getTitle()));
                helper.setText(R.id.tv_video_type, item.getSubCategory());
                helper.setText(R.id.tv_video_time, item.getMediaDuration());
                // -1 marks a missing count and hides the count view. It stays -1 when the chosen
                // field is null or not an integer, such as "1.2k"; "0" is still shown.
                int playNumber = -1;
                // Items whose road show type equals the search_lubo string show page views; all
                // others show the register number.
                if (RiceApp.getAppContext().getString(R.string.search_lubo).equals(item.getRoadShowType())) {
                    try {
                        playNumber = Integer.parseInt(item.getPageViews());
                    } catch (NumberFormatException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    helper.setText(R.id.tv_video_start, item.getPageViews());
                } else {
                    try {
                        playNumber = Integer.parseInt(item.getRegisterNumber());
                    } catch (NumberFormatException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    helper.setText(R.id.tv_video_start, item.getRegisterNumber());
                }
                helper.getView(R.id.tv_video_time).setVisibility(TextUtils.isEmpty(item.getMediaDuration()) ? View.GONE : View.VISIBLE);
                helper.getView(R.id.tv_video_start).setVisibility(playNumber < 0 ? View.GONE : View.VISIBLE);
                // The separator shows only when both the duration and the count are shown.
                helper.getView(R.id.v_line).setVisibility(TextUtils.isEmpty(item.getMediaDuration()) || playNumber < 0 ? View.GONE : View.VISIBLE);
            }
        }).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);
        // resultCountView is taken from this header, so showResultCount and updateEmptyState
        // depend on it.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_rv_synthesis, null);
        resultCountView = (TextView) headView.findViewById(R.id.tv_search_result);
        adapter.addHeaderView(headView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the item's detail page with the web base URL prefixed to its detail path.
                // It then tracks the click with the item's title and id and its one-based
                // position.
                if ((VideoFragment.this.adapter) != null && VideoFragment.this.adapter.getData().get(position) != null) {
                    final String id = VideoFragment.this.adapter.getData().get(position).getId();
                    final String url = VideoFragment.this.adapter.getData().get(position).getDetailUrl();
                    final String shareUrl = API.getWebBaseUrl() + url;
                    Router.openDetail(getContext(), id, "", shareUrl, 1001);
                    Analytics.track(AnalyticsEvent.newEventWithValue("search", "click-video", RiceApp.getAppContext().getString(R.string.search_analytics, VideoFragment.this.adapter.getData().get(position).getTitle(), VideoFragment.this.adapter.getData().get(position).getId()), position + 1));
                }
            }
        });
        mRv.setAdapter(adapter);
    }

    /**
     * Requests page pageIndex with the current keyword. A response without data, or an error,
     * calls loadMoreFail and leaves pageIndex unchanged, so a retry asks for the same page.
     */
    public final void loadMore() {
        final TypeSearchFragment fragment = (TypeSearchFragment) getParentFragment();
        final String keyword = fragment != null ? fragment.getKeyword() : null;
        final TypeSearchBody body = RequestFactory.buildTypeSearchBody(keyword, pageSize, pageIndex);
        subscribe(getApiService().rxVideoSearch(body), new RxObserver<ApiResponse<ListResult<SearchVideoEntity>>>() {
            @Override
            public void onNext(ApiResponse<ListResult<SearchVideoEntity>> listApiResponse) {
                if (listApiResponse.data == null) {
                    adapter.loadMoreFail();
                    return;
                }
                handleResult(false, listApiResponse.data.getItems());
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

    public void loadFirstPage() {
        // Shows the loading state over the list until a response or an error hides it.
        mStateLayout.setState(4);
        mStateLayout.setVisibility(View.VISIBLE);
        final TypeSearchFragment fragment = (TypeSearchFragment) getParentFragment();
        final String keyword = fragment != null ? fragment.getKeyword() : null;
        pageIndex = 0;
        if (adapter != null) {
            // Load-more stays off while page 0 is pending, so a scroll cannot request the next
            // page; onLoadFinished turns it back on.
            adapter.setEnableLoadMore(false);
        }
        final TypeSearchBody body = RequestFactory.buildTypeSearchBody(keyword, pageSize, pageIndex);
        subscribe(getApiService().rxVideoSearch(body), new RxObserver<ApiResponse<ListResult<SearchVideoEntity>>>() {
            @Override
            public void onNext(ApiResponse<ListResult<SearchVideoEntity>> listResponse) {
                // Order matters: the data is replaced before the count and empty state are
                // computed from it.
                hideStateLayout();
                handleResult(true, listResponse.data == null ? null : listResponse.data.getItems());
                showResultCount(listResponse);
                onLoadFinished();
                updateEmptyState();
            }

            @Override
            public void onError(Throwable e) {
                hideStateLayout();
                onLoadFinished();
                showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called once per successful response; afterwards pageIndex points at the next page. It
     * returns without any change if the adapter is not set.
     */
    public final void handleResult(boolean isFirstPage, List<SearchVideoEntity> addList) {
        if (adapter == null) {
            return;
        }
        pageIndex++;
        final int addCnt = addList == null ? 0 : addList.size();
        if (isFirstPage) {
            // A first page replaces the list even when it is null or empty; later pages are
            // appended only when they bring items.
            adapter.setNewData(addList);
        } else if (addCnt > 0) {
            adapter.addData(addList);
        }
        // The footer appears only when the first page is short, such as 12 of 20 items; a full
        // first page or any later page removes it.
        if (isFirstPage && adapter.getData().size() < pageSize) {
            addFooterIfEmpty();
        } else {
            adapter.removeAllFooterView();
        }
        // A page shorter than pageSize ends paging. With pageSize 20, 20 items call
        // loadMoreComplete so another page can be requested, while 19 or 0 items call loadMoreEnd,
        // passing whether this was the first page.
        if (addCnt < pageSize) {
            adapter.loadMoreEnd(isFirstPage);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
