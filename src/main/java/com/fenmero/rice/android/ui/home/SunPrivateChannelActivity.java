/*
 * Shows a private-securities channel screen: a RecyclerView whose header holds four shortcut
 * tiles, an ad banner and a spacer, followed by product rows grouped into lists, subjects and
 * reports. onCreate builds the header and a HeaderAdapter around a ProductAdapter with three
 * delegates. checkLogin then asks for the login state, and when that call finishes, loadData
 * starts requests for the channel groups and for the ads. The result object, the exposure cache
 * and the state view are shared by these callbacks. GSStateLayout gets state 4 before loading, 5
 * on restart with rows, 0 when empty and 1 on error. Row clicks and row visibility come back
 * through the listener methods and are sent to Analytics.
 */
package com.fenmero.rice.android.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.rice.android.api.entity.ad.AdEntity;
import com.fenmero.rice.android.api.entity.ad.AdResult;
import com.fenmero.rice.android.api.entity.login.LoginState;
import com.fenmero.rice.android.bean.home.ProductItemBean;
import com.fenmero.rice.android.bean.home.SunPrivateResult;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.home.earnings.EarningsActivity;
import com.fenmero.rice.android.ui.home.selection.SelectionActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.NormalBanner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import unnamed.AppPreferences;
import unnamed.ImageLoader2;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.TitleDelegate;
import unnamed.SubjectDelegate;
import unnamed.ReportDelegate;
import unnamed.LinkUtils;
import unnamed.ActivityStack;
import unnamed.LoginDialog;
import unnamed.DropDownActionListener;
import unnamed.Router;
import unnamed.OnItemClickListener;
import unnamed.DialogCallback;
import unnamed.OnTitleClickListener;
import unnamed.ApiCallback;
import unnamed.ProductAdapter;
import unnamed.ApiResponse;
import unnamed.HeaderAdapter;
import unnamed.SunPrivateChannelEntity;
import unnamed.BaseListAdapter3;
import unnamed.TitleBarFactory;
import unnamed.ViewHolder;

/**
 * Acts as the title, item and visibility listener for all three delegates, so every row event ends
 * in one of the on* methods below, which turn an adapter position into a list row and track it.
 */
public class SunPrivateChannelActivity extends BaseNavigationActivity implements OnTitleClickListener, DropDownActionListener, OnItemClickListener {

    @BindView(R.id.m_sf)
    public SmartRefreshLayout mSf;
    @BindView(R.id.m_rv)
    public RecyclerView mRv;
    @BindView(R.id.state_view)
    public GSStateLayout stateLayout;

    /**
     * Header views found in the inflated header layout; banner and intervalView swap visibility
     * depending on whether ads came back.
     */
    public GridView moreGrid;
    public NormalBanner banner;
    public View intervalView;
    /**
     * Icon and label resource pairs for the shortcut grid; their order must match cases 0 to 3 in
     * the grid's click listener, or a tile would open another tile's screen.
     */
    public List<Pair<Integer, Integer>> topSubjects = new ArrayList<>();

    public ProductAdapter<ProductItemBean> productAdapter;

    /**
     * Holds both the raw groups from the response and the flattened row list the adapter reads;
     * loadData clears and refills both in place rather than replacing them.
     */
    public SunPrivateResult result = new SunPrivateResult();

    /**
     * Products already reported as visible, keyed by the position passed to onItemVisible; cleared
     * on each loadData so a reload can report the new rows again.
     */
    public SparseArray<ProductItemBean> exposedProducts = new SparseArray<>();

    public HeaderAdapter headerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_private);

        ButterKnife.bind(this);

        navigationLayout.setTitle(getIntent().getStringExtra("title"));
        navigationLayout.addRightItem(TitleBarFactory.createItem(this, "search", null), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.navigate("/licai/search");
            }
        });


        // The header is inflated without a parent and later handed to headerAdapter as its single
        // header view.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.header_sun_private, null);
        moreGrid = (GridView) view.findViewById(R.id.gv_more);
        banner = (NormalBanner) view.findViewById(R.id.banner);
        intervalView = view.findViewById(R.id.view_interval);

        topSubjects.add(new Pair(R.drawable.icon_gs_selected, R.string.label_common_function_handpick));
        topSubjects.add(new Pair(R.drawable.icon_gs_top, R.string.label_common_function_peak_ranking));
        topSubjects.add(new Pair(R.drawable.icon_income_rankings, R.string.label_common_function_revenue_ranking));
        topSubjects.add(new Pair(R.drawable.icon_gs_research, R.string.label_headline_reaching));

        // Each grid cell shows the pair's drawable and the string for its label resource.
        moreGrid.setAdapter(new BaseListAdapter3<Pair<Integer, Integer>>(getApplicationContext(), R.layout.adapter_fortune_top_subject, topSubjects) {
            @Override
            public void convert(ViewHolder holder, Pair<Integer, Integer> item, int position) {
                ((ImageView) holder.getView(R.id.top_subject_icon)).setImageResource(item.first);
                holder.setText(R.id.top_subject_text, getString(item.second));
            }
        });

        moreGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the cell index in topSubjects, so each case opens the screen for the pair
                // added at that index.
                switch (i) {
                    case 0: {
                           /*精选*/
                        Intent handpick = new Intent(getApplicationContext(), SelectionActivity.class);
                        startActivity(handpick);
                        break;
                    }
                    case 1: {
                          /*巅峰排行*/
                        Intent ranking = new Intent(getApplicationContext(), TopListActivity.class);
                        startActivity(ranking);
                        break;
                    }
                    case 2: {
                         /*收益排行*/
                        Intent earnings = new Intent(getApplicationContext(), EarningsActivity.class);
                        startActivity(earnings);
                        break;
                    }
                    case 3: {
                   /*研报*/
                        Intent research_pe = new Intent(getApplicationContext(), GsResearchActivity.class);
                        startActivity(research_pe);
                        break;
                    }
                }
            }
        });

        // The adapter is given result's own row list, and loadData only clears and refills that
        // list, so notifying headerAdapter is enough to show new rows.
        productAdapter = new ProductAdapter<>(getApplicationContext(), result.getProductItemBeanList());


        TitleDelegate titleDelegate = new TitleDelegate(this);
        SubjectDelegate subjectDelegate = new SubjectDelegate(this);
        ReportDelegate reportDelegate = new ReportDelegate(this);

        // The activity listens to every delegate, so clicks from any row type land in the on*Click
        // methods of this class.
        titleDelegate.setOnTitleClickListener(this);
        titleDelegate.setOnItemClickListener(this);
        subjectDelegate.setOnTitleClickListener(this);
        subjectDelegate.setOnItemClickListener(this);
        reportDelegate.setOnTitleClickListener(this);
        reportDelegate.setOnItemClickListener(this);

        productAdapter.addDelegate(titleDelegate);
        productAdapter.addDelegate(subjectDelegate);
        productAdapter.addDelegate(reportDelegate);
        // Visibility callbacks feed onItemVisible, which drives exposure tracking.
        productAdapter.setOnItemVisibleListener(this);

        // Wrapping puts the header view ahead of the product rows, so click positions are offset
        // by getHeaderCount; the click handlers subtract it before reading a row.
        headerAdapter = new HeaderAdapter(productAdapter);
        headerAdapter.addHeaderView(view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setAdapter(headerAdapter);


        // Load-more is off and any refresh is ended at once; no refresh listener is set here, so
        // reloading goes through checkLogin and onRestart.
        mSf.setEnableLoadMore(false);
        mSf.finishRefresh(false);
        //先登录检查
        checkLogin();

        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only state 1, the error state set by onError, turns a tap on the state view
                // into a retry.
                if (stateLayout.getCurrentState() == 1) {
                    //请求登录并加载数据
                    retryCheckLogin(SunPrivateChannelActivity.this);
                }
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A stored logout while this screen was in the background closes it instead of reloading.
        if (!AppPreferences.isLoggedIn()) {
            finish();
        } else {
            // The enter flag is consumed here, so the reload happens once per flag; without it
            // only the login check below runs.
            if (ActivityStack.getInstance().consumeEnterFlag(SunPrivateChannelActivity.class)) {
                // Uses state 5 when rows were shown before reloading. State 4 is used for the empty
                // case and is also what checkLogin and loadData set before a request.
                if (!result.getProductItemBeanList().isEmpty()) {
                    stateLayout.setState(5);
                } else {
                    stateLayout.setState(4);
                }
                stateLayout.setVisibility(View.VISIBLE);
                loadData();
            }

            // Runs on every restart with a stored login, so a user still at qualified level 0 gets
            // the dialog again.
            requestData(getFundService().rxLoginState(), new ApiCallback<LoginState>() {
                @Override
                public void onSuccess(ApiResponse<LoginState> response) {
                    if (response != null && response.data != null) {
                        if (response.data.isLogined() && response.data.getQualified_level() == 0) {
                            loginDialog();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the level-30 dialog whose confirm closes the screen, and hides the state view.
     */
    private void loginDialog() {
        LoginDialog loginDialog = new LoginDialog();
        loginDialog.setCallback(new DialogCallback<Object>() {
            @Override
            public void onConfirm(Object data) {
                finish();
            }
        });
        loginDialog.setLevel(30);
        loginDialog.show(getSupportFragmentManager());
        stateLayout.setVisibility(View.GONE);
    }

    /**
     * These static helpers let the anonymous callbacks reach the instance's fields and methods
     * through the activity passed in.
     */
    public static void retryCheckLogin(SunPrivateChannelActivity activity) {
        activity.checkLogin();
    }

    public static void reloadData(SunPrivateChannelActivity activity) {
        activity.loadData();
    }

    public static SunPrivateResult getResult(SunPrivateChannelActivity activity) {
        return activity.result;
    }

    public static View getIntervalView(SunPrivateChannelActivity activity) {
        return activity.intervalView;
    }

    public static NormalBanner getBanner(SunPrivateChannelActivity activity) {
        return activity.banner;
    }

    public static void forwardBannerExpose(SunPrivateChannelActivity activity, int position, ApiResponse<AdResult> response) {
        activity.reportBannerExpose(position, response);
    }

    public static HeaderAdapter getHeaderAdapter(SunPrivateChannelActivity activity) {
        return activity.headerAdapter;
    }

    @Override
    public void onReportTitleClick(int i) {
        // Adapter position minus header rows gives the index into the flat row list; with a header
        // count of 1, position 4 reads row 3.
        int pos = i - headerAdapter.getHeaderCount();
        ProductItemBean temp = result.getProductItemBeanList().get(pos);
        Map<String, String> data = new HashMap<>();
        data.put("source_url", "私募证券频道");
        data.put("component", "私募证券频道-走访报告标题");
        // position is the row's place inside its own group, set in loadData, not its place in the
        // whole list.
        data.put("position", String.valueOf(temp.getSingleTypePosition()));
        Analytics.track(AnalyticsEvent.create("page_jump", "click", data));
    }

    @Override
    public void onItemVisible(int position) {
        // position is used directly as an index into the flat row list, with no header offset.
        // Each call rescans the whole cache and tracks only products not yet marked seen, so each
        // product sends one page_expose event per load: a first call with 2 caches row 2, tracks
        // it and marks it seen, and a later call with 2 sends nothing.
        if (exposedProducts.get(position) == null) {
            exposedProducts.put(position, result.getProductItemBeanList().get(position));
        }
        for (int i = 0; i < exposedProducts.size(); i++) {
            ProductItemBean temp = exposedProducts.get(exposedProducts.keyAt(i));
            if (!temp.isSeen()) {
                Map<String, String> map = new HashMap<>();
                map.put("p_code", temp.getProduct_id());
                map.put("jump_url", temp.getNext_url());
                map.put("source_url", "私募证券频道");
                map.put("position", String.valueOf(temp.getSingleTypePosition()));
                map.put("search_scope", "私募证券频道");
                // The group index set in loadData picks the component label; groups past index 2
                // get no component entry.
                switch (temp.getIndex()) {
                    case 0:
                        map.put("component", "私募证券频道-产品列表单项");
                        break;
                    case 1:
                        map.put("component", "私募证券频道-产品专题单项");
                        break;
                    case 2:
                        map.put("component", "私募证券频道-走访报告单项");
                        break;
                }
                Analytics.track(AnalyticsEvent.create("page_expose", "view", map));
                temp.setSeen(true);

            }

        }
    }


    /**
     * Clears the product list, groups and exposure cache before requesting. The adapter is
     * notified of the cleared list at once, and again when the responses arrive.
     */
    public final void loadData() {
        result.getProductItemBeanList().clear();
        result.getItems().clear();
        exposedProducts.clear();
        headerAdapter.notifyDataSetChanged();

        // Only when the visible state view is in state 0 (set when the list came back empty) or
        // state 1 is it switched to 4 before the request; state 5 set by onRestart is kept.
        if (result.getProductItemBeanList().isEmpty() && stateLayout.getVisibility() == View.VISIBLE && (stateLayout.getCurrentState() == 1 || stateLayout.getCurrentState() == 0)) {
            stateLayout.setState(4);
            stateLayout.setVisibility(View.VISIBLE);
        }
        requestData(getFundService().getSunPrivateChannel(), new ApiCallback<SunPrivateChannelEntity>() {


            @Override
            public void onFailure(ApiResponse<SunPrivateChannelEntity> response) {
                super.onFailure(response);
            }

            @Override
            public void onNext(ApiResponse<SunPrivateChannelEntity> response) {
                super.onNext(response);
                try {
                    // The response is turned back into a JSON tree so "items" can be read element
                    // by element; an element that is an array becomes one group of products.
                    JsonArray array = new Gson().toJsonTree(response.data).getAsJsonObject().getAsJsonArray("items");
                    for (int i = 0; i < array.size(); i++) {
                        if (array.get(i).isJsonArray()) {
                            JsonArray subArray = array.get(i).getAsJsonArray();
                            List<ProductItemBean> subItems = Arrays.asList(new Gson().fromJson(subArray, ProductItemBean[].class));
                            result.getItems().add(subItems);
                        } else {
                            // A non-array element still adds an empty group, so group indices keep
                            // matching positions in items.
                            result.getItems().add(new ArrayList<ProductItemBean>());
                        }
                    }
                    // With exactly three groups, only the first item of the third group shows a
                    // title; with any other group count the title flags are left as parsed.
                    if (result.getItems().size() == 3) {
                        // 只有第三组的第一项显示标题
                        for (int i = 0; i < result.getItems().get(2).size(); i++) {
                            result.getItems().get(2).get(i).setShowTitle(i == 0);
                        }
                    }
                } catch (Exception e) {
                    // A parsing failure is reported, shown through onError and ends the callback
                    // before the row list is rebuilt; groups added before the failure stay in
                    // result.getItems().
                    ApmManager.INSTANCE.reportError(e, "");
                    onError(e);
                    return;
                }
                // Flattening example: items [[a, b], {}, [c]] gives groups [[a, b], [], [c]] and
                // rows a (index 0, position 0), b (index 0, position 1), c (index 2, position 0).
                result.getProductItemBeanList().clear();
                for (int i = 0; i < result.getItems().size(); i++) {
                    List<ProductItemBean> list = result.getItems().get(i);
                    for (int j = 0; j < list.size(); j++) {
                        ProductItemBean productItemBean = list.get(j);
                        // Response code 7001 marks every row as not authenticated.
                        if (response.code == 7001) {
                            productItemBean.setAuthentication(false);
                        }
                        productItemBean.setSingleTypePosition(j);
                        productItemBean.setIndex(i);
                        result.getProductItemBeanList().add(productItemBean);
                    }
                }

                // Any rows hide the state view; no rows leave it visible in state 0.
                if (!result.getProductItemBeanList().isEmpty()) {
                    stateLayout.setVisibility(View.GONE);
                } else {
                    stateLayout.setState(0);
                    stateLayout.setVisibility(View.VISIBLE);
                }
                // the rows are laid out whether the ad answer came first or last
                getHeaderAdapter(SunPrivateChannelActivity.this).notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Switches to state 1 only if no rows are loaded and the view is not already in
                // state 1.
                if (stateLayout.getCurrentState() != 1 && getResult(SunPrivateChannelActivity.this).getProductItemBeanList().isEmpty()) {
                    stateLayout.setState(1);
                    stateLayout.setVisibility(View.VISIBLE);
                }

            }

            // Left empty; the channel response is handled in onNext.
            @Override
            public void onSuccess(ApiResponse<SunPrivateChannelEntity> response) {

            }


        });

        //广告
        requestData(getFundService().rxGetAd("mobile_licai_newsimu"), new ApiCallback<AdResult>() {
            @Override
            public void onSuccess(ApiResponse<AdResult> response) {

                // The spacer is shown by default and swapped for the banner only when at least one
                // ad came back; with no ads the banner's visibility is left as it was.
                getIntervalView(SunPrivateChannelActivity.this).setVisibility(View.VISIBLE);


                if (response.data != null && response.data.getItems() != null && !response.data.getItems().isEmpty()) {

                    getIntervalView(SunPrivateChannelActivity.this).setVisibility(View.GONE);
                    getBanner(SunPrivateChannelActivity.this).setVisibility(View.VISIBLE);
                    //设置banner样式
                    getBanner(SunPrivateChannelActivity.this).setBannerStyle(1);
                    //设置图片集合
                    getBanner(SunPrivateChannelActivity.this).setImages(response.data.getItems());
                    //设置banner动画效果
                    getBanner(SunPrivateChannelActivity.this).setBannerAnimation(Transformer.Default);
                    //设置自动轮播
                    getBanner(SunPrivateChannelActivity.this).isAutoPlay(true);
                    //设置轮播间隔时间
                    getBanner(SunPrivateChannelActivity.this).setDelayTime(3000);
                    //设置指示器位置
                    getBanner(SunPrivateChannelActivity.this).setIndicatorGravity(6);

                    //设置图片加载器
                    getBanner(SunPrivateChannelActivity.this).setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object imgUrl, ImageView imageView) {
                            // The banner passes each AdEntity given to setImages as imgUrl, and
                            // the image is loaded from its info.
                            AdEntity banner = (AdEntity) imgUrl;
                            ImageLoader2.getInstance().load(imageView, banner.getInfo().getImg());
                        }
                    });
                    getBanner(SunPrivateChannelActivity.this).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            // The click listener holds this response, so clicks refer to the ads
                            // this response set.
                            if (response.data.getItems() != null && response.data.getItems().get(i) != null) {
                                Map<String, String> map = new HashMap<>();
                                map.put("p_code", response.data.getItems().get(i).getId());
                                map.put("jump_url", response.data.getItems().get(i).getLink());
                                map.put("source_url", "私募证券频道");
                                map.put("component", "私募证券频道-banner单项");
                                map.put("position", String.valueOf(i));
                                Analytics.track(AnalyticsEvent.create("page_jump", "click", map));


                                AdEntity adEntity = response.data.getItems().get(i);


                                // The ad's link is passed through LinkUtils.buildUrl and opened as
                                // a web page titled with the ad id, under request code 1001.
                                String link = LinkUtils.buildUrl(adEntity.getLink());


                                String extra = "";
                                String title = adEntity.getId();
                                Router.openWebForResult(SunPrivateChannelActivity.this, title + "", extra, link, 1001);


                            }
                        }

                        @Override
                        public void bannerCurrent(int position) {
                            // the pager position counts the looping copies: map it back to an ad
                            forwardBannerExpose(SunPrivateChannelActivity.this, getBanner(SunPrivateChannelActivity.this).toRealPosition(position), response);
                        }
                    });


                    //开始轮播
                    getBanner(SunPrivateChannelActivity.this).start();

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The header adapter is refreshed for the banner here, and for the product list
                // when it arrives.
                getHeaderAdapter(SunPrivateChannelActivity.this).notifyDataSetChanged();
            }
        });

    }

    /**
     * Called for each banner page that becomes current, so repeated rotations send repeated
     * page_expose events, unlike product exposure. i is the ad's index, range-checked.
     */
    public final void reportBannerExpose(int i, ApiResponse<AdResult> response) {
        // The index is checked against the ad count before reading, so an out-of-range position
        // tracks nothing.
        if (response.data.getItems() != null && i < response.data.getItems().size() && response.data.getItems().get(i) != null) {
            Map<String, String> map = new HashMap<>();
            map.put("p_code", response.data.getItems().get(i).getId());
            map.put("jump_url", response.data.getItems().get(i).getLink());
            map.put("source_url", "私募证券频道");
            map.put("component", "私募证券频道-banner单项");
            map.put("position", String.valueOf(i));
            Analytics.track(AnalyticsEvent.create("page_expose", "view", map));
        }
    }

    @Override
    public void onListTitleClick(int i) {
        reportJumpClick(i, "私募证券频道-产品列表标题");
    }

    public final void reportJumpClick(int i, String component) {
        // Shared by the list and subject clicks: removes header rows from the adapter position,
        // then tracks the row's product code, next URL and in-group position under the given
        // component label.
        int pos = i - headerAdapter.getHeaderCount();
        ProductItemBean temp = result.getProductItemBeanList().get(pos);
        Map<String, String> data = new HashMap<>();
        data.put("p_code", temp.getProduct_id());
        data.put("jump_url", temp.getNext_url());
        data.put("source_url", "私募证券频道");
        data.put("component", component);
        data.put("position", String.valueOf(temp.getSingleTypePosition()));
        Analytics.track(AnalyticsEvent.create("page_jump", "click", data));
    }

    public final void checkLogin() {
        // The state view shows state 4 while the login answer is awaited.
        stateLayout.setState(4);
        stateLayout.setVisibility(View.VISIBLE);

        requestData(getFundService().rxLoginState(), new ApiCallback<LoginState>() {
            @Override
            public void onFinish() {
                // loadData runs from onFinish, so the channel loads whatever the login answer was,
                // including when the login page is opened.
                super.onFinish();
                reloadData(SunPrivateChannelActivity.this);

            }

            @Override
            public void onSuccess(ApiResponse<LoginState> response) {


                if (response != null && response.data != null) {

                    if (!response.data.isLogined()) {


                        // A logged-out user is sent to the native login route; onRestart closes
                        // this screen if the stored login is still absent on return.
                        Router.getInstance().open(getApplicationContext(), "licairice://login_native");


                    } else if (response.data.isLogined()) {


                        // Qualified level 0 brings up the dialog whose confirm closes this screen.
                        if (response.data.getQualified_level() == 0) {
                            loginDialog();
                        }

                    }
                }
            }
        });
    }


    @Override
    public void onListItemClick(int i) {
        reportJumpClick(i, "私募证券频道-产品列表单项");
    }

    @Override
    public void onSubjectTitleClick(int i) {
        reportJumpClick(i, "私募证券频道-产品专题标题");
    }

    @Override
    public void onSubjectItemClick(int i) {
        reportJumpClick(i, "私募证券频道-产品专题单项");
    }

    @Override
    public void onReportItemClick(int i) {
        reportJumpClick(i, "私募证券频道-走访报告单项");
    }
}
