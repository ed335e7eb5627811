/*
 * Shows one category of hot-topic articles in a pull-to-refresh list that pages through the server
 * 30 items at a time, opens an article on tap, and sends click and exposure analytics. refreshData
 * fetches from offset 0 and replaces items, while loadNextPage appends and uses items.size() as
 * its offset. Both drive gsStateLayout through its numbered states, where 0 is the empty state and
 * 1 is the error state with tap-to-retry. The adapter's convert records each bound position in
 * pendingExposure, and reportExposure sends one event for each item not yet marked seen. Both
 * loaders use views bound in onViewCreated.
 */
package com.fenmero.rice.android.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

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

import unnamed.ActivityStack;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ApiResponse;
import unnamed.BaseFragment;
import unnamed.BaseListAdapter3;
import unnamed.ImageLoader2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ApiCallback;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.ViewHolder;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HotTopicFragment extends BaseFragment {

    @BindView(R.id.m_sf)
    public SmartRefreshLayout mSf;
    @BindView(R.id.lv_paper)
    public LoadMoreListView lvPaper;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;
    public BaseListAdapter3<GsReadingBean> adapter;
    /**
     * Backing list shared by the adapter, the click handler and the exposure cache. refreshData
     * replaces its contents, loadNextPage appends to it, and its size is the offset of the next
     * page.
     */
    public List<GsReadingBean> items = new ArrayList<>();
    /**
     * Category key read from the arguments in onCreate and passed unchanged to every getHotTopic
     * call.
     */
    public String paperType;
    /**
     * Label chosen from R.array.hot_topic_array by paperType in onCreate. It stays null for any
     * type outside the four handled cases, and it is concatenated into the analytics component
     * strings.
     */
    public String categoryName;

    /**
     * Items bound by the adapter, keyed by list position, that are waiting for reportExposure. A
     * position is stored only the first time it is bound, and refreshData empties the map.
     */
    public SparseArray<GsReadingBean> pendingExposure = new SparseArray<>();


    /**
     * Stores paperType under "paper_type", where onCreate reads it back.
     */
    public static HotTopicFragment newInstance(String paperType) {
        Bundle args = new Bundle();
        args.putString("paper_type", paperType);
        HotTopicFragment paperFragment = new HotTopicFragment();
        paperFragment.setArguments(args);
        return paperFragment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment turns hidden and its class is on top of ActivityStack,
        // showing state 5 before the request.
        if (hidden) {
            if (ActivityStack.getInstance().isTop(getClass())) {
                gsStateLayout.setState(5);
                gsStateLayout.setVisibility(View.VISIBLE);
                refreshData();
            }
        }
    }

    /**
     * Runs from convert for every bound row. Only the first item recorded at a position is kept,
     * so rebinding does not replace it. Reporting happens right away while the fragment is
     * visible; otherwise the items wait in the cache. The position must lie within items.
     */
    public final void cacheItem(int position) {
        if (pendingExposure.get(position) == null) {
            pendingExposure.put(position, items.get(position));
        }
        if (isVisibleToUser()) {
            reportExposure();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same reload as onHiddenChanged, but it runs on resume and only while the fragment is
        // visible and on top.
        if (isVisibleToUser()) {
            if (ActivityStack.getInstance().isTop(getClass())) {
                gsStateLayout.setState(5);
                gsStateLayout.setVisibility(View.VISIBLE);
                refreshData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_topic, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold "paper_type" whenever they exist, because switching on a null
        // String throws NullPointerException. For example, "pe" selects the third array entry.
        if (getArguments() != null) {
            paperType = getArguments().getString("paper_type");
            String[] strings = getResources().getStringArray(R.array.hot_topic_array);
            switch (paperType) {
                case "all":
                    categoryName = strings[0];
                    break;
                case "simu":
                    categoryName = strings[1];
                    break;
                case "pe":
                    categoryName = strings[2];
                    break;
                case "quasi_fixed":
                    categoryName = strings[3];
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        lvPaper.setAdapter(adapter = new BaseListAdapter3<GsReadingBean>(getContext(), R.layout.item_hot_topic,
                items) {
            @Override
            public void convert(ViewHolder holder, GsReadingBean s, int position) {
                // The image view is hidden when pic is empty. Every bound row goes through
                // cacheItem, so binding a row is what counts its item as exposed.
                if (TextUtils.isEmpty(s.getPic())) {
                    holder.getView(R.id.iv_product).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_product).setVisibility(View.VISIBLE);
                }
                ImageLoader2.getInstance().load((ImageView) holder.getView(R.id.iv_product), s.getPic());
                holder.setText(R.id.tv_name, s.getTitle1());
                holder.setText(R.id.tv_paper_type, s.getSCatogoryName());
                holder.setText(R.id.tv_paper_time, s.getPublish_date());
                cacheItem(position);

            }
        });
        lvPaper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores the tap when the item or the host activity is gone. The target URL is
                // the web base URL with the item's relative next_url appended.
                if (items == null || items.get(position) == null || getActivity() == null) {
                    return;
                }
                String nextUrl = new StringBuffer(API.getWebBaseUrl()).append(items.get(position).getNext_url()).toString();
                String productCode = items.get(position).getContent_id();
                // Opens the item with request code 1001, then logs a page_jump click that carries
                // the item id, the relative jump URL and the list position.
                Router.open(getActivity(), productCode, "", nextUrl, 1001);
                Map<String, String> ext = new HashMap<>();
                ext.put("p_code", items.get(position).getContent_id());
                ext.put("jump_url", items.get(position).getNext_url());
                ext.put("source_url", "热门专题频道");
                ext.put("component", "热门专题频道-" + categoryName + "-资讯列表单项");
                ext.put("position", String.valueOf(position));
                Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", ext));
            }
        });

        mSf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // no refresh while the state layout shows the empty state
                if (gsStateLayout.getCurrentState() != 0) {
                    refreshData();
                } else {
                    // refreshData is skipped here, and its onFinish is what normally ends the
                    // pull, so the indicator has to be stopped directly.
                    refreshLayout.finishRefresh();
                }
            }
        });
        lvPaper.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        // Paging is done by the list's own load-more listener, not by the refresh layout. State 4
        // is shown before the first request.
        mSf.setEnableLoadMore(false);
        gsStateLayout.setState(4);
        gsStateLayout.setVisibility(View.VISIBLE);
        refreshData();
        gsStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tap to retry after a network error
                if (gsStateLayout.getCurrentState() == 1) {
                    refreshData();
                }
            }
        });


    }

    public final void loadNextPage() {
        // Asks for 30 items starting at items.size(), and a page shorter than 30 marks the end.
        // Example: with 30 loaded and 12 returned, the list holds 42 and setNoMore(true) stops
        // further loads.
        subscribe(getApiService().getHotTopic(paperType, items.size(), 30), new ApiCallback<ListResult<GsReadingBean>>() {
            @Override
            public void onSuccess(ApiResponse<ListResult<GsReadingBean>> response) {
                items.addAll(response.data.getItems());
                adapter.notifyDataSetChanged();
                lvPaper.onLoadComplete(true);
                if (response.data.getItems().size() < 30) {
                    lvPaper.setNoMore(true);
                }
            }

            @Override
            public void onFailure(ApiResponse<ListResult<GsReadingBean>> response) {
                super.onFailure(response);
                lvPaper.onLoadComplete(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // With fewer than 30 rows, one page's size, the footer is ended and load-more is
                // closed. Otherwise onLoadComplete(false) leaves loading possible, and the toast
                // is shown in both cases.
                if (lvPaper.getCount() < 30) {
                    lvPaper.onLoadComplete(true);
                    lvPaper.setNoMore(true);
                } else {
                    lvPaper.onLoadComplete(false);
                }
                ToastUtils.show(R.string.str_net_work_exception);
            }
        });
    }

    public void refreshData() {
        // Clearing the cache lets positions bound after the refresh be recorded again. The seen
        // flag is kept on each item object, so only items not yet marked are reported.
        pendingExposure.clear();
        // Goes back to state 4 only over an empty list that already shows the error (1) or empty
        // (0) state. Otherwise the current display stays during the request.
        if (items.isEmpty() && gsStateLayout.getVisibility() == View.VISIBLE
                && (gsStateLayout.getCurrentState() == 1
                || gsStateLayout.getCurrentState() == 0)) {
            gsStateLayout.setState(4);
            gsStateLayout.setVisibility(View.VISIBLE);
        }
        subscribe(getApiService().getHotTopic(paperType, 0, 30), new ApiCallback<ListResult<GsReadingBean>>() {
            @Override
            public void onSuccess(ApiResponse<ListResult<GsReadingBean>> response) {
                // A first page shorter than 30 closes load-more at once. The list is replaced
                // rather than appended, and an empty result shows state 0.
                lvPaper.setNoMore(response.data.getItems().size() < 30);
                items.clear();
                items.addAll(response.data.getItems());
                if (items.isEmpty()) {
                    gsStateLayout.setVisibility(View.VISIBLE);
                    gsStateLayout.setState(0);
                } else {
                    gsStateLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiResponse<ListResult<GsReadingBean>> response) {
                super.onFailure(response);
                // With no items the empty state is shown; with items the old list is kept and the
                // state layout is hidden.
                if (items.isEmpty()) {
                    gsStateLayout.setState(0);
                    gsStateLayout.setVisibility(View.VISIBLE);
                } else {
                    gsStateLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error state with tap-to-retry appears only over an empty list and is not set
                // again if already shown. With items, the old list stays and a toast reports the
                // failure.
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
                // Runs after every outcome and ends the pull-to-refresh indicator, whether the
                // user started it or not.
                mSf.finishRefresh();
            }
        });
    }

    // reports an exposure event once for every item that has been shown
    public final void reportExposure() {
        // Walks the sparse array in key order and sends page_expose with the item's list position
        // and category. Each item is then marked seen, so a later call or a rebind does not send
        // it again.
        for (int i = 0; i < pendingExposure.size(); i++) {
            GsReadingBean itemsBean = pendingExposure.get(pendingExposure.keyAt(i));
            if (!itemsBean.isSeen()) {
                Map<String, String> ext = new HashMap<>();
                ext.put("p_code", itemsBean.getContent_id());
                ext.put("jump_url", itemsBean.getNext_url());
                ext.put("source_url", "热门专题频道");
                ext.put("component", "热门专题频道" + "-" + categoryName + "-资讯列表单项");
                ext.put("search_scope", categoryName);
                ext.put("position", String.valueOf(pendingExposure.keyAt(i)));
                Analytics.track(AnalyticsEvent.newPlatformEventWithParams("page_expose", "view",
                        null, ext));
                itemsBean.setSeen(true);
            }
        }
    }
}
