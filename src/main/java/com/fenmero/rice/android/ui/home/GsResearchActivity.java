/*
 * Shows a paged list of research readings under an ad banner, with pull-to-refresh, load-more
 * paging, a state overlay, and analytics events for item and banner exposure and clicks. onCreate
 * wires the list, the adapter, and the refresh and retry listeners, then makes the first
 * fetchReadings(true) call. Every later refresh, overlay retry, scroll to the end and restart also
 * goes through fetchReadings. That method sends two requests: one for a page of readings, offset
 * by how many are already held, which updates readingList, the overlay and the paging flags; and
 * one for the banner ads, which sets up the header banner. readingList and exposedReadings are
 * shared by the fetch callbacks, the adapter and the click handler.
 */
package com.fenmero.rice.android.ui.home;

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
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.bean.home.GsReadingBean;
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

/**
 * @className GsResearchActivity
 * @classDescription 研究列表
 */
public class GsResearchActivity extends BaseNavigationActivity {


    @BindView(R.id.lv_paper)
    public LoadMoreListView mLv;

    @BindView(R.id.m_sf)
    public SmartRefreshLayout mSf;

    @BindView(R.id.state_view)
    public GSStateLayout stateLayout;


    /**
     * Backs the adapter: index i is adapter position i but list position i+1, because the banner
     * sits ahead of it as a header. Only a successful refresh clears it, so a failed refresh
     * leaves the old rows in place.
     */
    public List<GsReadingBean> readingList = new ArrayList<>();
    public BaseListAdapter3<GsReadingBean> readingAdapter;


    /**
     * Built in code rather than from the layout, and hidden until a page with at least one reading
     * arrives.
     */
    public NormalBanner bannerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gs_research);

        unbinder = ButterKnife.bind(this);

        // A title passed in the intent wins; a missing or empty extra falls back to the default
        // channel name.
        if(TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            navigationLayout.setTitle("云杉研究");
        }else{
            navigationLayout.setTitle(getIntent().getStringExtra("title"));
        }

        bannerView = new NormalBanner(this);
        // AbsListView.LayoutParams are used because the banner becomes a ListView header; its
        // height is 188dp converted to pixels.
        bannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(188.0F)));
        bannerView.setVisibility(View.GONE);

        readingAdapter = new BaseListAdapter3<GsReadingBean>(this, R.layout.item_gs_reading, readingList) {
            @Override
            public void convert(ViewHolder viewHolder, GsReadingBean readingBean, int position) {
                // The date field of the item layout is hidden here, and the time field shows the
                // publish date instead.
                viewHolder.getView(R.id.tv_paper_date).setVisibility(View.GONE);
                viewHolder.setText(R.id.tv_paper_title, readingBean.getTitle());
                viewHolder.setText(R.id.tv_paper_intro, readingBean.getSummary());
                viewHolder.setText(R.id.tv_paper_type, readingBean.getSCatogoryName());
                viewHolder.setText(R.id.tv_paper_time, readingBean.getPublish_date());

                if(TextUtils.isEmpty(readingBean.getSummary())){
                    viewHolder.getView(R.id.tv_paper_intro).setVisibility(View.GONE);
                }else{
                    viewHolder.getView(R.id.tv_paper_intro).setVisibility(View.VISIBLE);
                }

                // getCount() is the adapter's row count, which does not include the header, so
                // only the last reading loses its divider.
                if(position == getCount()-1){
                    viewHolder.getView(R.id.v_line).setVisibility(View.GONE);
                }else{
                    viewHolder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                }
                // Every bind feeds exposure tracking, including re-binds while scrolling; the
                // bean's seen flag keeps each bean from being reported twice.
                reportReadingExposure(position);
            }
        };

        // Added before setAdapter, the banner takes list position 0, ahead of every reading.
        mLv.addHeaderView(bannerView);
        mLv.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends: fetchReadings(false) asks for the next page from offset
                // readingList.size().
                fetchReadings(false);
            }
        });
        mLv.setAdapter(readingAdapter);

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // the banner header occupies list position 0
                if(readingList!=null&&position>=1&&position-1<readingList.size()){
                    // The item's next_url is appended to the web base URL. The page is opened with
                    // request code 1001, the same code that banner clicks use.
                    String url = new StringBuffer(API.getWebBaseUrl()).append(readingList.get(position-1).getNext_url()).toString();
                    String id1 = readingList.get(position - 1).getContent_id();
                    Router.open(GsResearchActivity.this,id1,"",url,1001);

                    Map<String, String> mapData = new HashMap<>();
                    mapData.put("p_code", readingList.get(position -1).getContent_id());
                    mapData.put("jump_url", readingList.get(position - 1).getNext_url());
                    mapData.put("source_url","云杉研究频道");
                    mapData.put("component","云杉研究频道-资讯列表单项");
                    // The reported position is the zero-based reading index, with the header left
                    // out.
                    mapData.put("position",String.valueOf(position-1));
                    Analytics.send(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", mapData));

                }

            }
        });


        mSf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchReadings(true);
            }
        });
        // Paging comes from LoadMoreListView's own listener, so the refresh layout only handles
        // the pull-down refresh.
        mSf.setEnableLoadMore(false);

        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the overlay retries only in state 1, which onError sets when no rows
                // are loaded.
                if (stateLayout.getCurrentState() == 1) {
                    fetchReadings(true);
                }
            }
        });
        // The overlay is set to state 4 and shown before the first request. fetchReadings re-sets
        // it only when it is in state 0 or 1.
        stateLayout.setState(4);
        stateLayout.setVisibility(View.VISIBLE);

        fetchReadings(true);

    }

    /**
     * Readings recorded for exposure, keyed by adapter position. A refresh clears it, so positions
     * from an old list are never matched against a new one.
     */
    public SparseArray<GsReadingBean> exposedReadings = new SparseArray<>();
    /**
     * 资讯列表曝光上报
     */
    public void reportReadingExposure(int position) {
        // Only the first bean bound at a position is kept; re-binds at that position do not
        // replace it until a refresh clears the map.
        if(exposedReadings.get(position)==null){
            exposedReadings.put(position,readingList.get(position));
        }
        // Walks every recorded bean, not just the current one. It sends page_expose for each bean
        // not yet seen, then marks it seen, so each bean object is reported only once.
        for (int i = 0; i <exposedReadings.size() ; i++) {
            GsReadingBean itemBean = exposedReadings.get(exposedReadings.keyAt(i));
            if(!itemBean.isSeen()){
                Map<String, String> mapData = new HashMap<>();
                mapData.put("p_code",itemBean.getContent_id());
                mapData.put("jump_url",itemBean.getNext_url());
                mapData.put("source_url","云杉研究频道");
                mapData.put("component","云杉研究频道-资讯列表单项");
                mapData.put("position",String.valueOf(position));
                Analytics.send(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", mapData));
                itemBean.setSeen(true);
            }
        }
    }

    /**
     * banner 曝光上报
     */
    public final void reportBannerExposure(int position, ApiResponse<AdResult> response) {
        // Callers pass the index of the ad now shown (the banner maps its page back), checked
        // against the ads.
        if(response.data.getItems()!=null&&position<response.data.getItems().size()&&response.data.getItems().get(position)!=null) {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("p_code",response.data.getItems().get(position).getId());
            mapData.put("jump_url",response.data.getItems().get(position).getLink());
            mapData.put("source_url","云杉研究频道");
            mapData.put("component","云杉研究频道-banner单项");
            mapData.put("position",String.valueOf(position));
            Analytics.send(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", mapData));
        }
    }

    /**
     * Loads readings and banner ads. With refresh set, it starts at offset 0 and replaces the
     * list; otherwise it appends up to 30 readings from offset readingList.size(). For example,
     * with 45 readings held, a load-more asks for offset 45 and count 30; if 12 come back, the
     * list grows to 57 and paging stops, because 12 is less than 30.
     */
    public final void fetchReadings(final boolean refresh) {

        if(refresh) {
            // Exposure positions are reset along with the list, so rows bound after the refresh
            // are recorded afresh.
            exposedReadings.clear();
        }

        //首次进入并且界面是空白
        if(refresh&&readingList.isEmpty()&&stateLayout.getVisibility() == View.VISIBLE
                && (stateLayout.getCurrentState() == 1|| stateLayout.getCurrentState() == 0)){

            // This applies only to a refresh over an empty list whose overlay is visible in state
            // 0 or 1. A refresh over existing rows leaves the overlay as it is.
            stateLayout.setState(4);
            stateLayout.setVisibility(View.VISIBLE);

        }

        requestDataWithOptions(getFundService().getGsResearch(refresh?0:readingList.size()
                ,30), new ApiCallback<ListResult<GsReadingBean>>() {
            @Override
            public void onSuccess(ApiResponse<ListResult<GsReadingBean>> response) {

                // The list is cleared here rather than before the request, so old rows stay on
                // screen until the new page arrives.
                if(refresh&&!readingList.isEmpty()) {
                    readingList.clear();
                }

                readingList.addAll(response.data.getItems());

                // An empty result with no held rows shows the overlay in state 0. Any rows hide
                // the overlay and reveal the banner header.
                if(readingList.isEmpty()){
                    stateLayout.setState(0);
                    stateLayout.setVisibility(View.VISIBLE);
                }else{
                    stateLayout.setState(3);
                    stateLayout.setVisibility(View.GONE);
                    bannerView.setVisibility(View.VISIBLE);
                }

                mLv.setLoading(false);
                // A page shorter than the 30 requested turns load-more off; a full page leaves it
                // on.
                if(response.data.getItems().size()<30){
                    mLv.setNoMore(true);
                }

                readingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiResponse<ListResult<GsReadingBean>> response) {
                super.onFailure(response);
                // With nothing loaded, a failure shows the overlay in state 0. Otherwise only the
                // footer's loading flag is reset, and the rows stay.
                if(readingList.isEmpty()){
                    stateLayout.setState(0);
                    stateLayout.setVisibility(View.VISIBLE);
                }else{
                    mLv.setLoading(false);
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                // With no rows held and the overlay not already in state 1, the overlay switches
                // to state 1, so a tap retries. In every other case only the footer's loading flag
                // is reset.
                if(stateLayout.getCurrentState()!= 1&&readingList.isEmpty()){
                    stateLayout.setState(1);
                    stateLayout.setVisibility(View.VISIBLE);
                }else{
                    mLv.setLoading(false);
                }

                if(!readingList.isEmpty()) {
                    // A toast appears only when rows exist, since the overlay covers the empty
                    // case.
                    ToastUtils.showToast(R.string.str_net_work_exception);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only a refresh ends the pull-to-refresh animation and resets the no-more flag to
                // false.
                if (refresh) {
                    mSf.finishRefresh();
                    mLv.setNoMore(false);
                }
            }
        },this);


        // The ad request runs on every call, whether refresh or load-more, so each fetch that
        // returns ads sets up and restarts the banner again. The placement key is fixed.
        requestDataWithOptions(getFundService().rxGetAd("mobile_licai_yanjiu"), new ApiCallback<AdResult>() {
            @Override
            public void onSuccess(ApiResponse<AdResult> response) {

                // The banner is left untouched when the response is null or has no ads.
                if(response.data!=null&&response.data.getItems()!=null&&!response.data.getItems().isEmpty()){
                    //设置banner样式
                    bannerView.setBannerStyle(1);
                    //设置图片
                    bannerView.setImages(response.data.getItems());

                    //设置banner动画效果
                    bannerView.setBannerAnimation(Transformer.Default);
                    //设置自动轮播
                    bannerView.isAutoPlay(true);
                    //设置轮播时间
                    bannerView.setDelayTime(3000);
                    //设置指示器位置（当banner模式中有指示器时）
                    bannerView.setIndicatorGravity(6);
                    bannerView.setImageLoader(new ImageLoader() {

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // setImages received the AdEntity list, so each path passed to the
                            // loader is an AdEntity, and its info image is the one loaded.
                            AdEntity adEntity = (AdEntity) path;
                            ImageLoader2.getInstance().load(imageView,adEntity.getInfo().getImg());

                        }
                    });

                    bannerView.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                            if(response.data.getItems()!=null&&response.data.getItems().get(position)!=null) {
                                Map<String, String> mapData = new HashMap<>();
                                mapData.put("p_code",response.data.getItems().get(position).getId());
                                mapData.put("jump_url",response.data.getItems().get(position).getLink());
                                mapData.put("source_url","云杉研究频道");
                                mapData.put("component","云杉研究频道-banner单项");
                                mapData.put("position",String.valueOf(position));
                                Analytics.send(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", mapData));

                                AdEntity adEntity = response.data.getItems().get(position);
                                // The ad link goes through LinkUtils.buildUrl before routing,
                                // while list items are joined onto the web base URL instead.
                                String url = LinkUtils.buildUrl(adEntity.getLink());
                                String id = adEntity.getId();
                                Router.open(GsResearchActivity.this,""+id,"",url,1001);
                            }
                        }

                        @Override
                        public void bannerCurrent(int position) {
                            // the pager position counts the looping copies: map it back to an ad
                            reportBannerExposure(bannerView.toRealPosition(position),response);
                        }
                    });
                    bannerView.start();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The adapter is notified after every ad request ends, whether or not ads came
                // back.
                readingAdapter.notifyDataSetChanged();
            }
        },this);
    }

    /**
     * On return to this screen, a check of the activity stack decides whether to refresh in full.
     * The overlay is set to state 5 over existing rows or state 4 over an empty list before the
     * refetch, and fetchReadings will not change state 5.
     */
    @Override public void onRestart() {
        super.onRestart();
        if(ActivityStack.getInstance().contains(GsResearchActivity.class)) {
            if(!readingList.isEmpty()) {
                stateLayout.setState(5);
            }else{
                stateLayout.setState(4);
            }
            stateLayout.setVisibility(View.VISIBLE);
            fetchReadings(true);
        }
    }
}
