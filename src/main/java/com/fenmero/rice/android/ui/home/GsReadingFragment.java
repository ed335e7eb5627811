/*
 * Shows one reading channel's article list in a pull-to-refresh list, fetched by channel type in
 * pages of PAGE_SIZE, opens a tapped article in a web page, and reports clicks and first exposures
 * to analytics. The channel type comes from the fragment arguments and also picks the category
 * label used in analytics. refresh() reloads from offset 0 and replaces items, while loadMore()
 * appends the next page using items.size() as the offset. The state layout covers the list while
 * loading, on empty results and on errors. The adapter's convert() lays out date headers and
 * dividers, and also records each bound position for exposure reporting.
 */
package com.fenmero.rice.android.ui.home;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.bean.home.GsReadingBean;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.LoadMoreListView;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ActivityStack;
import unnamed.BaseFragment;
import unnamed.BaseListAdapter3;
import android.text.TextUtils;
import unnamed.DateFormatter;
import unnamed.ApiCallback;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.ViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 悦读频道资讯列表
 */
public class GsReadingFragment extends BaseFragment {
    /**
     * Page size for both requests; in loadMore(), a reply shorter than this turns further paging
     * off.
     */
    public static final int PAGE_SIZE = 30;

    /**
     * Channel type read from the "paper_type" argument; it is sent with every request and decides
     * the time format in convert().
     */
    public String paperType;
    @BindView(R.id.m_sf)
    public SmartRefreshLayout mSf;
    @BindView(R.id.lv_paper)
    public LoadMoreListView lvPaper;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;
    /**
     * The adapter reads the items list directly, so every change to items must be followed by
     * notifyDataSetChanged().
     */
    public BaseListAdapter3<GsReadingBean> adapter;
    public List<GsReadingBean> items = new ArrayList<>();
    /**
     * Positions bound since the last refresh(), keyed by list position; only the first item bound
     * at a position is kept, and refresh() empties the map.
     */
    public SparseArray<GsReadingBean> exposedItems = new SparseArray<>();
    /**
     * Label picked from the string array by paperType in onCreate(); it stays null for any other
     * type.
     */
    public String categoryName;

    /**
     * Stores the type under "paper_type", the same key onCreate() reads back.
     */
    public static GsReadingFragment newInstance(String type) {
        GsReadingFragment myFragment = new GsReadingFragment();
        Bundle args = new Bundle();
        args.putString("paper_type", type);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paperType = getArguments().getString("paper_type");
            // The type selects an array index: news 0, economy 1, invest 2, life 3; any other
            // value leaves categoryName unset.
            String[] paperArray = getResources().getStringArray(R.array.gs_reading_array);
            switch (paperType) {
                case "news":
                    categoryName = paperArray[0];
                    break;
                case "economy":
                    categoryName = paperArray[1];
                    break;
                case "invest":
                    categoryName = paperArray[2];
                    break;
                case "life":
                    categoryName = paperArray[3];
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gsreading, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the page becomes visible, but only while the ActivityStack contains this
        // class; state 5 is shown before the request.
        if (isVisibleToUser && ActivityStack.getInstance().contains(getClass())) {
            gsStateLayout.setState(5);
            gsStateLayout.setVisibility(View.VISIBLE);
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload on resume; a fragment that is not currently visible skips it.
        if (isVisible() && ActivityStack.getInstance().contains(getClass())) {
            gsStateLayout.setState(5);
            gsStateLayout.setVisibility(View.VISIBLE);
            refresh();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The adapter and listeners are set here, after ButterKnife has bound the views they use.
        lvPaper.setAdapter(adapter = new BaseListAdapter3<GsReadingBean>(getContext(), R.layout.item_gs_reading, items) {
            @Override
            public void convert(ViewHolder vh, GsReadingBean item, int pos) {
                // Date header rule: hidden when the date is empty, shown on row 0, and otherwise
                // shown only when the date differs from the previous row's. Example: dates A, A, B
                // show headers on rows 0 and 2.
                if (TextUtils.isEmpty(item.getPublish_date())) {
                    vh.getView(R.id.tv_paper_date).setVisibility(View.GONE);
                } else {
                    if (pos == 0) {
                        vh.getView(R.id.tv_paper_date).setVisibility(View.VISIBLE);
                    } else {
                        if (item.getPublish_date().equals(items.get(pos - 1).getPublish_date())) {
                            vh.getView(R.id.tv_paper_date).setVisibility(View.GONE);
                        } else {
                            vh.getView(R.id.tv_paper_date).setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The divider is drawn only between rows sharing a date, never after the last row.
                // A missing publish date is compared null-safely here.
                if (pos == getCount() - 1) {
                    vh.getView(R.id.v_line).setVisibility(View.GONE);
                } else {
                    if (TextUtils.equals(item.getPublish_date(), items.get(pos + 1).getPublish_date())) {
                        vh.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    } else {
                        vh.getView(R.id.v_line).setVisibility(View.GONE);
                    }
                }
                // The header text is the date followed by a day label computed from that same
                // date.
                vh.setText(R.id.tv_paper_date, item.getPublish_date() + " " + DateFormatter.getDayLabel(item.getPublish_date()));
                vh.setText(R.id.tv_paper_title, item.getTitle());
                vh.setText(R.id.tv_paper_intro, item.getSummary());
                vh.setText(R.id.tv_paper_type, item.getSCatogoryName());
                // The news channel shows only the time; other channels put the date before it.
                if ("news".equals(paperType)) {
                    vh.setText(R.id.tv_paper_time, item.getTime());
                } else {
                    vh.setText(R.id.tv_paper_time, item.getPublish_date() + " " + item.getTime());
                }
                // Every bind feeds exposure tracking, so each row drawn on screen is counted.
                recordExposure(pos);
            }
        });
        lvPaper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on positions past the end of items are ignored.
                if (position < items.size()) {
                    if (getActivity() == null) {
                        return;
                    }
                    // The web URL is the API base URL joined with the item's relative next_url;
                    // request code 1001 is passed to the router.
                    StringBuffer url = new StringBuffer(API.getBaseApiUrl()).append(items.get(position).getNext_url());
                    String id_loc = items.get(position).getContent_id();
                    Router.openWeb(getActivity(), id_loc + "", "", url.toString(), 1001);

                    // Click event carrying the item id, its target URL, the channel label and the
                    // tapped position.
                    Map<String, String> map = new HashMap<>();
                    map.put("p_code", items.get(position).getContent_id());
                    map.put("jump_url", items.get(position).getNext_url());
                    map.put("source_url", "云帆悦读频道");
                    map.put("component", "云帆悦读频道-" + categoryName + "-资讯列表单项");
                    map.put("position", String.valueOf(position));
                    Analytics.track(AnalyticsEvent.create("page_jump", "click", map));
                }
            }
        });
        // Paging is driven by the list's own load-more callback rather than by the refresh layout.
        mSf.setEnableLoadMore(false);
        mSf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // no reload while the empty state is shown; the pull is ended at once
                if (gsStateLayout.getCurrentState() == 0) {
                    refreshlayout.finishRefresh();
                    return;
                }
                refresh();
            }
        });
        lvPaper.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // First load shows state 4 and requests page one; tapping the state layout retries only in
        // state 1.
        gsStateLayout.setState(4);
        gsStateLayout.setVisibility(View.VISIBLE);
        refresh();
        gsStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // retry after an error
                if (gsStateLayout.getCurrentState() == 1) {
                    refresh();
                }
            }
        });
    }

    /**
     * Remembers the item at this position, then reports pending exposures if the fragment is
     * visible.
     */
    public final void recordExposure(int position){
        if(exposedItems.get(position) == null){
            exposedItems.put(position, items.get(position));
        }
        // Exposure is reported only while isVisible() holds, so positions bound while it is false wait
        // for the next bind that passes this check.
        if(isVisible()){
            reportExposures();
        }
    }

    /**
     * Requests the next page at offset items.size() and appends the reply. A reply with fewer than
     * PAGE_SIZE items ends paging. Example: with 30 items loaded the offset is 30, and a reply of
     * 12 items marks the list as having no more.
     */
    public final void loadMore() {
        subscribe(getApiService().getSiMuReading(paperType, items.size(), PAGE_SIZE), new ApiCallback<ListResult<GsReadingBean>>() {
            @Override
            public void onSuccess(ApiResponse<ListResult<GsReadingBean>> response) {
                items.addAll(response.data.getItems());
                adapter.notifyDataSetChanged();
                lvPaper.onLoadComplete(true);
                if (response.data.getItems().size() < PAGE_SIZE) {
                    lvPaper.setNoMore(true);
                }
            }

            @Override
            public void onFailure(ApiResponse<ListResult<GsReadingBean>> response) {
                super.onFailure(response);
                lvPaper.onLoadComplete(false);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On a network error, a list shorter than one page is treated as complete; a
                // longer list leaves load-more open so it can be retried.
                if (lvPaper.getCount() < PAGE_SIZE) {
                    lvPaper.onLoadComplete(true);
                    lvPaper.setNoMore(true);
                } else {
                    lvPaper.onLoadComplete(false);
                }
                ToastUtils.show(R.string.str_net_work_exception);
            }
        });
    }

    /**
     * Reloads page one from offset 0 and replaces items on success; it first clears the recorded
     * positions so they are tracked again.
     */
    public void refresh() {
        exposedItems.clear();
        // Only an empty list that is showing state 0 or 1 switches back to state 4; existing
        // content stays visible while it reloads.
        if (items.isEmpty() && gsStateLayout.getVisibility() == View.VISIBLE && (gsStateLayout.getCurrentState() == 1 || gsStateLayout.getCurrentState() == 0)) {
            gsStateLayout.setState(4);
            gsStateLayout.setVisibility(View.VISIBLE);
        }
        subscribe(getApiService().getSiMuReading(paperType, 0, PAGE_SIZE), new ApiCallback<ListResult<GsReadingBean>>() {
            @Override
            public void onSuccess(ApiResponse<ListResult<GsReadingBean>> response) {
                // A fresh first page turns paging back on after an earlier short page had turned
                // it off.
                lvPaper.setNoMore(false);
                items.clear();
                items.addAll(response.data.getItems());
                if (items.isEmpty()) {
                    gsStateLayout.setState(0);
                    gsStateLayout.setVisibility(View.VISIBLE);
                } else {
                    gsStateLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiResponse<ListResult<GsReadingBean>> response) {
                super.onFailure(response);
                // A failed reply shows the empty state only when nothing is loaded, so items
                // already shown stay.
                if (items.isEmpty()) {
                    gsStateLayout.setState(0);
                    gsStateLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // With no items the error state (1) is shown, which allows tap-to-retry; with
                // items, only a toast is shown.
                if (gsStateLayout.getCurrentState() != 1 && items.isEmpty()) {
                    gsStateLayout.setState(1);
                    gsStateLayout.setVisibility(View.VISIBLE);
                }
                if (!items.isEmpty()) {
                    ToastUtils.show(R.string.str_net_work_exception);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The pull-to-refresh indicator is ended here, on every outcome.
                mSf.finishRefresh();
            }
        });
    }

    /**
     * Sends one page_expose event for each recorded item not yet marked seen, then marks it, so
     * the same bean object is reported once. The position sent is the map key.
     */
    public final void reportExposures(){

        for(int i = 0; i < exposedItems.size(); i++){
            GsReadingBean bean = exposedItems.get(exposedItems.keyAt(i));

            if(!bean.isSeen()){
                Map<String, String> map = new HashMap<>();
                map.put("p_code", bean.getContent_id());
                map.put("jump_url", bean.getNext_url());
                map.put("source_url", "云帆悦读频道");
                map.put("component", "云帆悦读频道-" + categoryName + "-资讯列表单项");
                map.put("search_scope", categoryName);
                map.put("position", String.valueOf(exposedItems.keyAt(i)));
                Analytics.track(AnalyticsEvent.createWithExtra("page_expose", "view", null, map));

                bean.setSeen(true);
            }
        }
    }
}
