/*
 * Shows news search results for the parent TypeSearchFragment's keyword in a paged list, with a
 * header showing the result count. reloadData resets to page 0 and replaces the list. loadMore
 * runs when the adapter asks for more and appends the current pageNumber. Both send their results
 * to appendResults, which advances pageNumber once per successful response and sets the footer and
 * load-more state. onViewCreated builds the list before its first reload, because the response
 * handlers use the adapter and header view it creates.
 */
package com.fenmero.rice.android.ui.search.main.search_type.news;

import android.graphics.Color;
import android.os.Bundle;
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
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.api.entity.search.SearchNewsEntity;
import com.fenmero.rice.android.ui.search.main.search_type.TypeSearchFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.ActivityStack;
import unnamed.EmptyStateHelper;
import unnamed.Router;
import unnamed.RequestFactory;
import unnamed.BaseQuickAdapter;
import unnamed.BaseViewHolder;
import unnamed.LinkUtils;
import unnamed.RxObserver;
import unnamed.BaseAnnotatedFragment;
import unnamed.LayoutId;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.CustomLoadMoreView;

/**
 * 搜索资讯Frag
 */

@LayoutId(R.layout.frag_news)
public class NewsFragment extends BaseAnnotatedFragment {
    @BindView(R.id.recycler_view_news) RecyclerView mRv;

    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.state_layout) GSStateLayout mStateLayout;

    private TextView resultCountView;
    /**
     * Number of items requested per page; a response shorter than this is taken as the last page.
     */
    private int pageSize = 20;
    /**
     * Zero-based page to request next; reloadData resets it to 0 and appendResults increments it.
     */
    private int pageNumber;
    private List<SearchNewsEntity> searchResults = new ArrayList<>();

    private BaseQuickAdapter<SearchNewsEntity, BaseViewHolder> newsAdapter;

    public static BaseAnnotatedFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void setUserVisibleHint(boolean menuVisible) {
        super.setUserVisibleHint(menuVisible);
        // Reloads only when becoming visible, and only while this fragment's class is in
        // ActivityStack; injected is set here and cleared again by hideStateLayout.
        if (menuVisible) {
            if (ActivityStack.getInstance().contains(NewsFragment.this.getClass())) {
                injected = true;
                reloadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does the same on resume, but only when isVisible() is true.
        if (isVisible()) {
            if (ActivityStack.getInstance().contains(NewsFragment.this.getClass())) {
                injected = true;
                reloadData();
            }
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setupRecyclerView();
        setupRefresh();
        // Pull-to-refresh is switched off, so the listener from setupRefresh does not fire from a
        // swipe here; loading starts with the explicit reload below.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);
        reloadData();
    }

    private void addComplianceFooter() {
        // Adds the footer at most once, however many short first pages arrive.
        if (newsAdapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            newsAdapter.addFooterView(view);
        }
    }

    /**
     * Re-enables load-more, which reloadData disabled, and stops the refresh spinner; the null
     * checks let it run before the views or adapter exist.
     */
    private void finishRefresh() {
        if (newsAdapter != null) {
            newsAdapter.setEnableLoadMore(true);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showResultCount(ApiResponse<ListResult<SearchNewsEntity>> response) {
        if (response != null && response.data != null) {
            // Puts the server's total between two string resources, e.g. prefix + 35 + suffix;
            // this is the total, not the number of items loaded so far.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(getResources().getString(R.string.for_you_search));
            stringBuffer.append(response.data.getTotal());
            stringBuffer.append(getResources().getString(R.string.num_result));
            resultCountView.setText(stringBuffer.toString());
            newsAdapter.notifyDataSetChanged();
        }
    }

    private void updateEmptyState() {
        // An empty list hides the count header; the empty view is shown only when a parent
        // TypeSearchFragment supplies the keyword.
        if (newsAdapter.getData().size() == 0) {
            resultCountView.setVisibility(View.GONE);
            EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
            TypeSearchFragment parent = (TypeSearchFragment)getParentFragment();
            if (null != parent) {
                String searchKey = parent.getKeyword();
                emptyStateHelper.showEmpty(getActivity(), newsAdapter, searchKey);
            }
        } else {
            resultCountView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadError() {
        resultCountView.setVisibility(View.GONE);
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.showError(newsAdapter);
        // Retry starts a full reload from page 0.
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                reloadData();
            }
        });
    }

    private void hideStateLayout() {
        mStateLayout.setVisibility(View.GONE);
        // Clears the flag set by setUserVisibleHint and onResume once a response or error arrives.
        injected = false;
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
    }

    private void setupRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setColorSchemeColors(RiceApp.getAppContext().getResources().getColor(R.color.co_pull_refresh));
        (newsAdapter = new BaseQuickAdapter<SearchNewsEntity, BaseViewHolder>(R.layout.item_search_news2, searchResults) {
            @Override
            public void convert(BaseViewHolder helper, SearchNewsEntity item) {
                int position = helper.getAdapterPosition();
                // Rows alternate between white and light grey by the parity of their adapter
                // position.
                if (position % 2 != 0) {
                    helper.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    helper.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
                }
                String category = item.getCategory();
                String title = item.getTitle();
                // Category and title are placed into one HTML string resource and rendered through
                // LinkUtils.fromHtml.
                helper.setText(R.id.tv_news, LinkUtils.fromHtml(mContext.getString(R.string.search_news, category,
                        title)));
            }
        }).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        // The header holding the result-count text is added here, so resultCountView exists before
        // any response is shown.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_rv_synthesis, null);
        resultCountView = headerView.findViewById(R.id.tv_search_result);
        newsAdapter.addHeaderView(headerView);
        newsAdapter.setLoadMoreView(new CustomLoadMoreView());
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the clicked entity by position in the adapter data, joins its detail
                // path to the web base URL and opens it. Then it logs a search click-news event
                // with the title, the id and the 1-based position.
                if (newsAdapter != null && newsAdapter.getData().get(position) != null) {
                    String articleID = newsAdapter.getData().get(position).getId();
                    String articleUrl = newsAdapter.getData().get(position).getDetailUrl();
                    String completeUrl = API.getWebBaseUrl() + articleUrl;
                    Router.openWeb(getActivity(),
                            articleID,
                            "",
                            completeUrl,
                            1001);

                    //click-news
                    Analytics.track(
                            AnalyticsEvent.newEventWithValue(
                                    "search",
                                    "click-news",
                                    RiceApp.getAppContext().getString(R.string.search_analytics,
                                            newsAdapter.getData().get(position).getTitle(),
                                            newsAdapter.getData().get(position).getId()),
                                    position + 1));
                }
            }
        });

        mRv.setAdapter(newsAdapter);
    }

    private void loadMore() {
        // Sends the parent's keyword with the current pageNumber, which appendResults has already
        // moved past the pages loaded.
        TypeSearchFragment parent = (TypeSearchFragment) getParentFragment();
        String typeCode = null;
        if (null != parent) {
            typeCode = parent.getKeyword();
        }
        TypeSearchBody typeSearchBody = RequestFactory.buildTypeSearchBody(typeCode,
                pageSize, pageNumber);
        subscribe(getApiService().rxNewsSearch(typeSearchBody), new RxObserver<ApiResponse<ListResult<SearchNewsEntity>>>() {
            @Override
            public void onNext(ApiResponse<ListResult<SearchNewsEntity>> response) {
                // Null data counts as a failure, and pageNumber is not advanced, so the next
                // attempt requests the same page.
                if (response.data == null) {
                    newsAdapter.loadMoreFail();
                    return;
                }
                appendResults(false, response.data.getItems());
            }

            @Override
            public void onError(Throwable e) {
                newsAdapter.loadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reloadData() {
        // Shows the state layout while the first page loads; hideStateLayout hides it on success
        // or error.
        mStateLayout.setState(4);
        mStateLayout.setVisibility(View.VISIBLE);
        TypeSearchFragment parent = (TypeSearchFragment) getParentFragment();
        String typeCode = null;
        if (null != parent) {
            typeCode = parent.getKeyword();
        }
        // Paging restarts from 0, and load-more is disabled so a scroll cannot request a page of
        // the old results during the reload.
        pageNumber = 0;
        if (newsAdapter != null) {
            newsAdapter.setEnableLoadMore(false);
        }
        TypeSearchBody typeSearchBody = RequestFactory.buildTypeSearchBody(typeCode,
                pageSize, pageNumber);
        subscribe(getApiService().rxNewsSearch(typeSearchBody), new RxObserver<ApiResponse<ListResult<SearchNewsEntity>>>() {
            @Override
            public void onNext(ApiResponse<ListResult<SearchNewsEntity>> response) {
                hideStateLayout();
                // Null data is passed on as a null list, which appendResults treats as zero items.
                appendResults(true, response.data == null ? null : response.data.getItems());
                showResultCount(response);
                finishRefresh();
                // Runs last, after the adapter holds the new data, so the empty check sees the
                // reloaded list.
                updateEmptyState();
            }

            @Override
            public void onError(Throwable e) {
                hideStateLayout();
                finishRefresh();
                showLoadError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void appendResults(boolean clear, List<SearchNewsEntity> data) {
        if (newsAdapter == null) {
            return;
        }

        // pageNumber advances on every response that reaches here, even an empty one. Example: a
        // reload returns 20 items, pageNumber goes from 0 to 1, and loadMore then asks for page 1.
        pageNumber ++;
        int dataLength = (data == null ? 0 : data.size());

        if (clear) {
            newsAdapter.setNewData(data);
        } else if (dataLength > 0) {
            newsAdapter.addData(data);
        }

        // The footer is added only after a reload whose whole list is under one page, e.g. 7
        // items. Any load-more, or a full first page, removes the footers.
        if (clear && newsAdapter.getData().size() < pageSize) {
            addComplianceFooter();
        } else {
            newsAdapter.removeAllFooterView();
        }

        // Fewer than pageSize items ends paging. clear is passed to loadMoreEnd to say whether the
        // end follows a reload or a load-more.
        if (dataLength < pageSize) {
            newsAdapter.loadMoreEnd(clear);
        } else {
            newsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
