/*
 * Shows a paged list of knowledge items from the fund service, with the first item of each refresh
 * moved into a one-image banner header above the list. loadKnowledge drives all loading:
 * pull-to-refresh, a tap on the state layout in state 1, and onRestart call it with refresh true,
 * while the list's load-more calls it with false to append. beans is the list the adapter renders,
 * and both loadKnowledge and setupBanner change it, so each change is followed by
 * notifyDataSetChanged. Binding a row reports its exposure through trackExposure, which collects
 * the bound beans in seenItems and is reset on each refresh.
 */
package com.fenmero.rice.android.ui.home.solidcharge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.ad.AdEntity;
import com.fenmero.rice.android.api.entity.ad.AdResult;
import com.fenmero.rice.android.bean.home.KnowledgeBean;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.LoadMoreListView;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.NormalBanner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.DensityUtils;
import unnamed.ViewHolder;
import unnamed.ActivityStack;
import unnamed.ImageLoader2;
import unnamed.Router;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.LinkUtils;
import unnamed.ToastUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.ApiCallback;
import unnamed.Analytics;
import unnamed.BaseListAdapter3;
import unnamed.AnalyticsEvent;

public class KnowledgeActivity extends BaseNavigationActivity {

    @BindView(R.id.m_sf)
    public SmartRefreshLayout mSf;
    @BindView(R.id.lv_paper)
    public LoadMoreListView mLv;
    @BindView(R.id.state_view)
    public GSStateLayout stateLayout;
    public NormalBanner bannerView;

    public List<KnowledgeBean> beans = new ArrayList<>();

    public BaseListAdapter3<KnowledgeBean> adapter;
    /**
     * Keyed by adapter position, not list position, and holds the bean that was at that position
     * when it was first bound.
     */
    public SparseArray<KnowledgeBean> seenItems = new SparseArray<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gs_research);
        unbinder = ButterKnife.bind(this);
        // Falls back to the default title when the extra is missing or empty.
        navigationLayout.setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "固收知识讲堂" : getIntent().getStringExtra("title"));
        bannerView = new NormalBanner(getApplicationContext());
        // The banner is built in code at 188dp high and stays hidden until a load returns at least
        // one row.
        bannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(188.0F)));
        bannerView.setVisibility(View.GONE);
        adapter = new BaseListAdapter3<KnowledgeBean>(getApplicationContext(), R.layout.item_gs_reading, beans) {
            @Override
            public void convert(ViewHolder holder, KnowledgeBean item, int position) {
                // The intro view's visibility is set both ways because a reused row view may still
                // hide the intro from an earlier item.
                holder.getView(R.id.tv_paper_date).setVisibility(View.GONE);
                holder.setText(R.id.tv_paper_title, item.getTitle());
                holder.setText(R.id.tv_paper_intro, item.getSummary());
                holder.setText(R.id.tv_paper_type, item.getSCatogoryName());
                holder.setText(R.id.tv_paper_time, item.getPublish_date());
                if (TextUtils.isEmpty(item.getSummary())) {
                    holder.getView(R.id.tv_paper_intro).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_paper_intro).setVisibility(View.VISIBLE);
                }
                // Every bind, including rebinding while scrolling, passes through trackExposure.
                trackExposure(position);
            }
        };
        // The header takes list position 0, so every row position seen by the click listener is
        // one higher than its index in beans.
        mLv.addHeaderView(bannerView);
        mLv.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadKnowledge(false);
            }
        });
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (beans != null) {
                    // 列表带有轮播图头部，位置需减一
                    int pos = position - 1;
                    // A click on the header gives position 0, so pos is -1, which opens nothing.
                    if (pos >= 0 && pos < beans.size()) {
                        // The web base URL is prefixed to the item's next_url, and request code
                        // 1001 is used for the opened page.
                        String url = new StringBuffer(API.getWebBaseUrl()).append(beans.get(pos).getNext_url()).toString();
                        String code = String.valueOf(beans.get(pos).getContent_id());
                        Router.openWeb(KnowledgeActivity.this, code, "", url, 1001);

                        Map<String, String> lMap = new HashMap<>();
                        lMap.put("p_code", String.valueOf(beans.get(pos).getContent_id()));
                        lMap.put("jump_url", beans.get(pos).getNext_url());
                        lMap.put("source_url", "固收知识讲堂频道");
                        lMap.put("component", "固收知识讲堂频道-资讯列表单项");
                        lMap.put("position", String.valueOf(pos));
                        Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", lMap));
                    }
                }
            }
        });
        mSf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadKnowledge(true);
            }
        });
        // Paging is handled by the list's own load-more listener instead of the refresh layout.
        mSf.setEnableLoadMore(false);
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 1, the one set by onError, retries on tap.
                if (stateLayout.getCurrentState() == 1) {
                    loadKnowledge(true);
                }
            }
        });
        // State 4 is shown before the first request returns.
        stateLayout.setState(4);
        stateLayout.setVisibility(View.VISIBLE);
        loadKnowledge(true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only while ActivityStack holds this activity; state 5 is used when rows are
        // already showing, state 4 when there are none.
        if (ActivityStack.getInstance().contains(KnowledgeActivity.class)) {
            if (!beans.isEmpty()) {
                stateLayout.setState(5);
            } else {
                stateLayout.setState(4);
            }
            stateLayout.setVisibility(View.VISIBLE);
            loadKnowledge(true);
        }
    }

    /**
     * Adds the bean at this position to seenItems once, then walks every collected bean and sends
     * one page_expose event for each whose seen flag is not yet set, then sets it. Each event
     * carries the position just bound; for example, binding position 2 with beans[2] unseen sends
     * one event with position 2.
     */
    public void trackExposure(int position) {
        if (seenItems.get(position) == null) {
            seenItems.put(position, beans.get(position));
        }
        for (int i = 0; i < seenItems.size(); i++) {
            KnowledgeBean item = seenItems.get(seenItems.keyAt(i));
            if (!item.isSeen()) {
                Map<String, String> lMap = new HashMap<>();
                lMap.put("p_code", String.valueOf(item.getContent_id()));
                lMap.put("jump_url", item.getNext_url());
                lMap.put("source_url", "固收知识讲堂频道");
                lMap.put("component", "固收知识讲堂频道-资讯列表单项");
                lMap.put("position", String.valueOf(position));
                Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", lMap));
                item.setSeen(true);
            }
        }
    }

    /**
     * 固收头部轮播图
     */
    public final void setupBanner(final ApiResponse<AdResult> response) {
        // Does nothing when the response has no items.
        if (!response.data.getItems().isEmpty()) {
            bannerView.setBannerStyle(1);
            // The images passed to the banner are the AdEntity objects themselves, so the loader
            // below casts each one back to read its image.
            bannerView.setImages(response.data.getItems());
            bannerView.setBannerAnimation(Transformer.Default);
            bannerView.isAutoPlay(true);
            // Auto-play advances every 3000 ms.
            bannerView.setDelayTime(3000);
            bannerView.setIndicatorGravity(6);
            bannerView.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    AdEntity adEntity = (AdEntity) path;
                    ImageLoader2.getInstance().load(imageView, adEntity.getInfo().getImg());
                }
            });
            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A tap sends a page_jump event, then opens the ad link through
                    // LinkUtils.buildUrl, using the ad id as the page code.
                    if (response.data.getItems() != null && response.data.getItems().get(position) != null) {
                        Map<String, String> lMap = new HashMap<>();
                        lMap.put("p_code", response.data.getItems().get(position).getId());
                        lMap.put("jump_url", response.data.getItems().get(position).getLink());
                        lMap.put("source_url", "固收知识讲堂频道");
                        lMap.put("component", "固收知识讲堂频道-banner单项");
                        lMap.put("position", String.valueOf(position));
                        Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", lMap));
                        AdEntity ad = response.data.getItems().get(position);
                        String url = LinkUtils.buildUrl(ad.getLink());
                        String title = ad.getId();
                        Router.openWeb(KnowledgeActivity.this, title + "", "", url, 1001);
                    }
                }
                @Override
                public void bannerCurrent(int pos) {
                    //页面轮播
                }
            });
            // Starts only after loader, listener and timing are all set.
            bannerView.start();
            // The first row now shows as the banner, so it leaves the list.
            this.beans.remove(0);
        }
    }

    /**
     * 加载固收知识列表
     */
    public final void loadKnowledge(final boolean refresh) {
        if (refresh) {
            // Clearing on refresh lets the new rows report exposure again from their positions.
            seenItems.clear();
        }
        //列表为空且状态页处于错误或空状态时，重置状态页
        if (refresh && beans.isEmpty() && stateLayout.getVisibility() == View.VISIBLE
                && (stateLayout.getCurrentState() == 1 || stateLayout.getCurrentState() == 0)) {
            // Shows the loading state again before a retry when the last load ended empty or in
            // error.
            stateLayout.setState(4);
            stateLayout.setVisibility(View.VISIBLE);
        }
        // Offset is 0 on refresh, otherwise the current row count plus the banner's row; the page
        // size is 30. For example, with 59 rows loaded after one banner removal, the next request
        // asks from offset 60.
        requestData(getFundService().getSolidChargeKnowledge(refresh ? 0 : beans.size() + 1, 30),
                new ApiCallback<List<KnowledgeBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<KnowledgeBean>> response) {
                        // Old rows are cleared only once new data arrives, so they stay on screen
                        // while a refresh is in flight.
                        if (refresh && !beans.isEmpty()) {
                            beans.clear();
                        }
                        beans.addAll(response.data);
                        //加载完数据判断数据是否为空，界面做出相应的更新
                        if (beans.isEmpty()) {
                            stateLayout.setState(0);
                            stateLayout.setVisibility(View.VISIBLE);
                        } else {
                            // With rows present, the state layout is hidden and the banner header
                            // is shown.
                            stateLayout.setState(3);
                            stateLayout.setVisibility(View.GONE);
                            bannerView.setVisibility(View.VISIBLE);
                        }
                        mLv.setLoading(false);
                        // A page shorter than 30 rows is taken as the last; for example, 12 rows
                        // sets no-more.
                        if (response.data.size() < 30) {
                            mLv.setNoMore(true);
                        }
                        // Only a refresh takes its first row as the banner; an empty list has none.
                        KnowledgeBean knowledge = beans.isEmpty() ? null : beans.get(0);
                        // Load-more pages and empty results skip the banner and only redraw the
                        // list.
                        if (knowledge == null || !refresh) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // 第一条数据作为头部轮播图展示
                        ApiResponse<AdResult> response1 = new ApiResponse<>();
                        // The banner entry copies the first row's picture, content id and
                        // next_url, so tapping it opens the same item the row would.
                        AdEntity entity = new AdEntity();
                        entity.getInfo().setImg(knowledge.getPic());
                        entity.setId(String.valueOf(knowledge.getContent_id()));
                        entity.setLink(knowledge.getNext_url());
                        ArrayList<AdEntity> entities = new ArrayList<>();
                        entities.add(entity);
                        response1.data = new AdResult();
                        response1.data.setItems(entities);
                        // setupBanner removes this first row from beans, so the adapter is
                        // notified after it.
                        setupBanner(response1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(ApiResponse<List<KnowledgeBean>> response) {
                        // With no rows, state 0 is shown; otherwise only the list's loading
                        // indicator is stopped.
                        super.onFailure(response);
                        if (beans.isEmpty()) {
                            stateLayout.setState(0);
                            stateLayout.setVisibility(View.VISIBLE);
                        } else {
                            // 已经加载过，更新界面
                            mLv.setLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // State 1 is set only when no rows are shown and it is not already the
                        // state; otherwise the list's loading indicator is stopped.
                        super.onError(e);
                        //加载新数据失败，判断是否有老数据，若有老数据，则更新加载loading，若没有，则提示错误界面
                        if (stateLayout.getCurrentState() != 1 && beans.isEmpty()) {
                            stateLayout.setState(1);
                            stateLayout.setVisibility(View.VISIBLE);
                        } else {
                            mLv.setLoading(false);
                        }
                        // The toast is used only when rows remain visible, since an empty list
                        // already shows the error state.
                        if (!beans.isEmpty())
                            ToastUtils.show(R.string.str_net_work_exception);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // On a refresh, stops the pull indicator and clears the list's no-more
                        // flag.
                        if (refresh) {
                            mSf.finishRefresh();
                            mLv.setNoMore(false);
                        }
                    }
                });
    }

}
