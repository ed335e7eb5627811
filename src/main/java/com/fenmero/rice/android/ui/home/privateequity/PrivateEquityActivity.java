/*
 * Shows a private equity channel screen: a header with an ad banner and a three-entry shortcut
 * grid sits above a list of product, topic and report rows. On create it builds the views and then
 * checks the login state; when that check finishes, it loads the channel data and the ads, which
 * fill the shared results list and the banner. A login answer with qualification level 0 shows a
 * dialog whose confirm closes the screen. A numeric state overlay covers the list while loading,
 * on error or when empty, and tapping it after an error reruns the whole sequence. Row exposures,
 * row clicks and banner views and clicks are sent as analytics events carrying each row's
 * kind-specific code and link.
 */
package com.fenmero.rice.android.ui.home.privateequity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.ad.AdEntity;
import com.fenmero.rice.android.api.entity.ad.AdResult;
import com.fenmero.rice.android.api.entity.login.LoginState;
import com.fenmero.rice.android.bean.home.PrivateEquityProductBean;
import com.fenmero.rice.android.bean.home.PrivateEquityResult;
import com.fenmero.rice.android.bean.home.ProductDataBean;
import com.fenmero.rice.android.bean.home.ReportBean;
import com.fenmero.rice.android.bean.home.TopicBean;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.home.GsResearchActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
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

import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.LayoutId;
import unnamed.ActivityStack;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ImageLoader2;
import unnamed.BaseListAdapter3;
import unnamed.AppPreferences;
import unnamed.DialogCallback;
import unnamed.HeaderAdapter;
import unnamed.LoginDialog;
import unnamed.Router;
import unnamed.OnItemClickListener;
import unnamed.DropDownActionListener;
import unnamed.OnTitleClickListener;
import unnamed.ProductAdapter;
import unnamed.ProductItemProvider;
import unnamed.CompanyItemProvider;
import unnamed.ResearchItemProvider;
import unnamed.LinkUtils;
import unnamed.TitleBarFactory;
import unnamed.ViewHolder;

/**
 * 私募股权频道
 */
@LayoutId(R.layout.activity_private_equity)
public class PrivateEquityActivity extends BaseNavigationActivity implements View.OnClickListener, OnTitleClickListener, OnItemClickListener, DropDownActionListener {

    /**
     * Only finishRefresh is ever called on it, because pull-to-refresh and load-more are switched
     * off in initView; reloads come from onRestart or a retry tap instead.
     */
    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSf;

    @BindView(R.id.rv_private_equity)
    public RecyclerViewExt mRv;

    /**
     * Covers the list with a numeric state: 4 before checking and loading, 1 after a failed
     * channel load, 0 when the channel comes back empty, and 5 on restart when rows already exist.
     * Tapping it in state 1 reruns checkLogin.
     */
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;

    //Banner
    public NormalBanner banner;
    /**
     * Shown by loadAd unless the ad answer has items, in which case the banner takes its place.
     */
    public View intervalView;
    public GridView gridView;

    public HeaderAdapter headerAdapter;

    /**
     * Shortcut entries as (drawable, string) resource pairs; their order must match the grid click
     * positions 0, 1 and 2 handled in initView.
     */
    public List<Pair<Integer, Integer>> channelItems = new ArrayList<>();

    public ProductAdapter<PrivateEquityResult> channelAdapter;

    /**
     * Backs channelAdapter and is refilled in place by bindPrivateEquityResult, so the adapter
     * keeps the same list instance; the click and visibility handlers index into it.
     */
    public List<PrivateEquityResult> results = new ArrayList<>();

    /**
     * Rows recorded as visible, keyed by their position in results; it is cleared at each channel
     * load so the rebuilt row objects can be recorded and reported again.
     */
    public SparseArray<PrivateEquityResult> exposedResults = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must exist before checkLogin runs, because it writes to gsStateLayout at once
        // and later loads data into the adapters built here.
        initView();
        checkLogin();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A logged-out user is not shown the screen again on return; it closes instead.
        if (!AppPreferences.isLoggedIn()) {
            finish();
        } else {
            // Reloads only when the activity stack holds this screen; state 5 is used when rows
            // are already present and state 4 when there are none.
            if(ActivityStack.getInstance().contains(getClass())){
                //刷新页面展示
                if(!results.isEmpty()) {
                    gsStateLayout.setState(5);
                }else{
                    gsStateLayout.setState(4);
                }
                gsStateLayout.setVisibility(View.VISIBLE);
                loadPrivateEquity();
                loadAd();
            }
            // The login state is checked again on every return, so a user at qualification level 0
            // gets the dialog even after the screen has been shown.
            requestData(getFundService().rxLoginState(), new ApiCallback<LoginState>() {
                @Override
                public void onSuccess(ApiResponse<LoginState> response) {
                    if (response != null && response.data != null && response.data.isLogined()) {
                        // Level 0 shows the dialog and hides the overlay; confirming the dialog
                        // finishes the activity.
                        if (response.data.getQualified_level() == 0) {
                            LoginDialog dialog = new LoginDialog();
                            dialog.setCallback(new DialogCallback<Object>() {
                                @Override
                                public void onConfirm(Object data) {
                                    finish();
                                }
                            });
                            dialog.setLevel(30);
                            dialog.show(getSupportFragmentManager());
                            gsStateLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    public final void checkLogin() {
        // The overlay goes up in state 4 before the request, so the list stays covered until data
        // arrives.
        gsStateLayout.setState(4);
        gsStateLayout.setVisibility(View.VISIBLE);
        requestData(getFundService().rxLoginState(), new ApiCallback<LoginState>() {
            @Override
            public void onSuccess(ApiResponse<LoginState> response) {
                if(null!=response&&null!=response.data) {
                    if (!response.data.isLogined()) {
                        // A logged-out user is sent to the login route, but the screen stays open
                        // and onFinish still loads data.
                        Router.getInstance().open(getApplicationContext(), "licairice://login_native");
                    } else {
                        if (response.data.isLogined() && response.data.getQualified_level() == 0) {
                            LoginDialog dialog = new LoginDialog();
                            dialog.setCallback(new DialogCallback<Object>() {
                                @Override
                                public void onConfirm(Object data) {
                                    finish();
                                }
                            });
                            dialog.setLevel(30);
                            dialog.show(getSupportFragmentManager());
                            gsStateLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Runs whatever the login answer was, even a null one, so the channel and the ads are
            // always requested after the check.
            @Override
            public void onFinish() {
                super.onFinish();
                loadPrivateEquity();
                loadAd();
            }
        });
    }

    public final void initView() {
        if (getIntent() != null) {
            // The title comes from the launching intent's "title" extra; a missing extra passes
            // null to setTitle.
            String title = getIntent().getStringExtra("title");
            navigationLayout.setTitle(title);
        }
        View action = TitleBarFactory.createItem(this, "search", null);
        navigationLayout.addRightItem(action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open("/licai/search");
            }
        });

        channelItems.add(new Pair<>(R.drawable.icon_gs_product, R.string.str_pe_product));
        channelItems.add(new Pair<>(R.drawable.icon_gs_company, R.string.str_pe_company));
        channelItems.add(new Pair<>(R.drawable.icon_gs_manager, R.string.str_pe_manager));

        gsStateLayout.setOnClickListener(this);

        // Holds the banner, the interval view and the shortcut grid, and is added to the list as
        // the header of headerAdapter.
        View headerView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.header_private_equity, null);


        View footerView = LayoutInflater.from(RiceApp.getInstance())
                .inflate(R.layout.item_footer_compliance_no_fuxin, null);
        footerView.setBackgroundColor(getResources().getColor(R.color.highlightColor));
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        gridView = headerView.findViewById(R.id.gv_more);
        banner = headerView.findViewById(R.id.banner);
        intervalView = headerView.findViewById(R.id.view_interval);


        // Each grid cell shows the drawable and string resource from its pair.
        gridView.setAdapter(new BaseListAdapter3<Pair<Integer, Integer>>(getApplicationContext(),
                R.layout.adapter_fortune_top_subject, channelItems) {
            @Override
            public void convert(ViewHolder hold, Pair<Integer, Integer> item, int position) {
                ((ImageView) hold.getView(R.id.top_subject_icon)).setImageResource(item.first);
                hold.setText(R.id.top_subject_text, PrivateEquityActivity.this.getString(item.second));
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow the channelItems order: 0 opens products, 1 companies and 2
                // managers; any other position does nothing.
                switch (i) {
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), PEproductActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getApplicationContext(), PEcompanyActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getApplicationContext(), PEmanagerActivity.class);
                        startActivity(intent2);
                        break;
                }
            }
        });

        // The adapter shares the results list, so clearing and refilling results changes its rows
        // directly.
        channelAdapter = new ProductAdapter<>(getApplicationContext(), results);

        ProductItemProvider itemProvider = new ProductItemProvider(this);
        CompanyItemProvider companyItemProvider = new CompanyItemProvider(this);
        ResearchItemProvider researchItemProvider = new ResearchItemProvider(this);
        // This activity receives the item and title clicks from all three providers and turns them
        // into analytics jump events.
        itemProvider.setItemClickListener(this);
        itemProvider.setTitleClickListener(this);
        companyItemProvider.setItemClickListener(this);
        companyItemProvider.setTitleClickListener(this);
        researchItemProvider.setItemClickListener(this);
        researchItemProvider.setTitleClickListener(this);

        channelAdapter.addItemProvider(itemProvider);
        channelAdapter.addItemProvider(companyItemProvider);
        channelAdapter.addItemProvider(researchItemProvider);

        // Visibility callbacks arrive in onItemVisible, which reports each row's exposure once.
        channelAdapter.setOnItemVisibleListener(this);
        researchItemProvider.setOnResearchClickListener(new ResearchItemProvider.OnResearchClickListener() {
            @Override
            public void onResearchClick() {
                startActivity(new Intent(PrivateEquityActivity.this, GsResearchActivity.class));
            }
        });

        // Wrapping puts the header in front of the rows, so adapter positions from click callbacks
        // are offset by getHeaderCount().
        headerAdapter = new HeaderAdapter(channelAdapter);
        headerAdapter.addHeaderView(headerView);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(headerAdapter);

        mSf.setEnableRefresh(false);
        mSf.setEnableLoadMore(false);
    }

    public final void loadPrivateEquity() {
        // Clearing first lets onItemVisible record the new rows; otherwise the old, already-seen
        // objects would stay at their positions and the rebuilt rows would never be reported.
        exposedResults.clear();
        requestData(getFundService().getPrivateEquityChannel(), new ApiCallback<PrivateEquityResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // Switches to state 4 only when no rows exist yet and the visible overlay is in
                // state 1 or 0, so a retry after an error or an empty answer shows state 4 while
                // the request runs.
                if (results.isEmpty()
                        && gsStateLayout.getVisibility() == View.VISIBLE
                        && (gsStateLayout.getCurrentState() == 1 ||
                        gsStateLayout.getCurrentState() == 0)) {
                    gsStateLayout.setState(4);
                    gsStateLayout.setVisibility(View.VISIBLE);
                }
            }

            // Left empty because the rows are bound in onNext instead.
            @Override
            public void onSuccess(ApiResponse<PrivateEquityResult> response) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load shows the overlay in state 1, even over rows that are still
                // present; that state is what makes the overlay retry when tapped in onClick.
                if (gsStateLayout.getCurrentState() != 1) {
                    gsStateLayout.setState(1);
                }
                gsStateLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ApiResponse<PrivateEquityResult> response) {
                super.onNext(response);
                bindPrivateEquityResult(response);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mSf.finishRefresh();
            }
        });
    }

    public final void loadAd() {
        requestData(getFundService().rxGetAd("mobile_licai_pe"), new ApiCallback<AdResult>() {
            @Override
            public void onSuccess(ApiResponse<AdResult> response) {
                // The interval view is shown first and hidden only when the answer has at least
                // one item; with no items the banner is neither configured nor started.
                intervalView.setVisibility(View.VISIBLE);
                if (null != response && null != response.data && null != response.data.getItems()
                        && !response.data.getItems().isEmpty()) {
                    intervalView.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    //设置样式，里面有很多种样式可以自己都看看效果
                    banner.setBannerStyle(1);
                    banner.setImages(response.data.getItems());
                    //设置banner动画效果
                    banner.setBannerAnimation(Transformer.Default);
                    banner.isAutoPlay(true);
                    banner.setDelayTime(3000);
                    banner.setIndicatorGravity(6);
                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object item, ImageView imageView) {
                            // Each banner item is an AdEntity from the response, and its info
                            // image is loaded into the page's ImageView.
                            AdEntity entity = (AdEntity) item;
                            ImageLoader2.getInstance().load(imageView, entity.getInfo().getImg());
                        }
                    });
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The handler reads the response captured when the banner was set up,
                            // so position indexes that answer's item list.
                            if(null!=response.data.getItems()&&null!=response.data.getItems().get(position)) {
                                Map<String, String> properties = new HashMap<>();
                                properties.put("p_code", response.data.getItems().get(position).getId());
                                properties.put("jump_url", response.data.getItems().get(position).getLink());
                                properties.put("source_url", "私募股权频道");
                                properties.put("component", "私募股权频道-banner单项");
                                properties.put("position", String.valueOf(position));
                                // The jump event carries the ad id, its link, the fixed channel
                                // source, the component name and the index.
                                AnalyticsEvent analyticsEvent = AnalyticsEvent.create("page_jump", "click", properties);
                                Analytics.track(analyticsEvent);

                                AdEntity ad = response.data.getItems().get(position);
                                String link = ad.getLink();
                                // The link goes through LinkUtils.buildUrl before
                                // Router.openDetail, which also gets the ad id as a string, an
                                // empty second argument and request code 1001.
                                String encodedLink = LinkUtils.buildUrl(link);
                                String cID = ad.getId();
                                Router.openDetail(PrivateEquityActivity.this, cID + "", "", encodedLink, 1001);
                            }
                        }

                        @Override
                        public void bannerCurrent(int position) {
                            // the pager position counts the looping copies: map it back to an ad
                            reportBannerExpose(banner.toRealPosition(position),response);
                        }
                    });
                    //开始播放
                    banner.start();

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the header is laid out again whether the
                // banner or the interval view ended up visible.
                headerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends a page_expose event for the banner ad at the given index (range-checked). It uses the
     * same properties as the banner click event.
     */
    public final void reportBannerExpose(int position,ApiResponse<AdResult> response){
        // Reached from bannerCurrent with the real ad index, after loadAd has checked that data
        // and its item list are non-null.
        if(null!=response.data.getItems()&&position<response.data.getItems().size()&&null!=response.data.getItems().get(position)) {
            Map<String, String> properties = new HashMap<>();
            properties.put("p_code", response.data.getItems().get(position).getId());
            properties.put("jump_url", response.data.getItems().get(position).getLink());
            properties.put("source_url", "私募股权频道");
            properties.put("component", "私募股权频道-banner单项");
            properties.put("position", String.valueOf(position));
            AnalyticsEvent analyticsEvent = AnalyticsEvent.create("page_expose", "view", properties);
            Analytics.track(analyticsEvent);
        }
    }

    public final void bindPrivateEquityResult(ApiResponse<PrivateEquityResult> response) {
        // Each answer replaces all rows; when data is null the list stays empty and the overlay
        // shows state 0.
        results.clear();
        if (null != response.data) {
            // Each product, topic and report becomes its own row, where index names the kind (0
            // product, 1 topic, 2 report) and singleTypePosition gives the place within that kind.
            // For example, 2 products, 1 topic and 3 reports give six rows in that order: (0,0),
            // (0,1), (1,0), (2,0), (2,1), (2,2).
            if (null != response.data.getProducts()) {
                for (int i = 0; i < response.data.getProducts().size(); i++) {
                    PrivateEquityProductBean bean = response.data.getProducts().get(i);
                    List<PrivateEquityProductBean> products = new ArrayList<>();
                    products.add(0, bean);
                    PrivateEquityResult result = new PrivateEquityResult();
                    result.setProducts(products);
                    result.setIndex(0);
                    result.setSingleTypePosition(i);
                    //如果没登陆，清空产品内容
                    if (response.code != 0) {
                        // A non-zero response code replaces the product's own data list with one
                        // entry holding the login_can_see text; the bean is changed in place.
                        List<ProductDataBean> data = bean.getProduct_data();
                        data.clear();
                        ProductDataBean dataBean = new ProductDataBean();
                        dataBean.setData(getString(R.string.login_can_see));
                        data.add(dataBean);
                    }
                    results.add(result);
                }
            }
            if (null != response.data.getTopic()) {
                if (response.data.getTopic().size() > 0) {
                    for (int i = 0; i < response.data.getTopic().size(); i++) {
                        TopicBean bean = response.data.getTopic().get(i);
                        List<TopicBean> topicBeans = new ArrayList<>();
                        PrivateEquityResult topicResult = new PrivateEquityResult();
                        topicBeans.add(0, bean);
                        topicResult.setTopic(topicBeans);
                        topicResult.setIndex(1);
                        topicResult.setSingleTypePosition(i);
                        results.add(topicResult);
                    }

                }
            }
            if (null != response.data.getReport()) {
                for (int i = 0; i < response.data.getReport().size(); i++) {
                    ReportBean bean = response.data.getReport().get(i);
                    List<ReportBean> reports = new ArrayList<>();
                    reports.add(0, bean);
                    PrivateEquityResult reportResult = new PrivateEquityResult();
                    reportResult.setReport(reports);
                    reportResult.setIndex(2);
                    reportResult.setSingleTypePosition(i);
                    // Only the first report row is flagged with setReport(true).
                    if (i == 0) {
                        reportResult.setReport(true);
                    }
                    results.add(reportResult);
                }
            }
        }
        // State 0 is shown for an empty channel, otherwise the state view is hidden so the list
        // shows. The rows are laid out again whether the ad answer came first or last.
        headerAdapter.notifyDataSetChanged();
        if (results.isEmpty()) {
            gsStateLayout.setState(0);
            gsStateLayout.setVisibility(View.VISIBLE);
        } else {
            gsStateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemVisible(int position) {
        // The first object seen at a position is kept, and later calls for that position reuse it.
        // Position indexes results directly, unlike the click handlers, which first subtract the
        // header count.
        if (exposedResults.get(position) == null) {
            exposedResults.put(position, results.get(position));
        }
        // Every recorded row not yet marked seen is reported, so each row object sends one
        // page_expose event; rows rebuilt by a reload are new objects and are reported again.
        for (int i = 0; i < exposedResults.size(); i++) {
            PrivateEquityResult result = exposedResults.get(exposedResults.keyAt(i));
            if (!result.isSeen()) {
                Map<String, String> props = new HashMap<>();
                props.put("source_url", "私募股权频道");
                props.put("position", String.valueOf(result.getSingleTypePosition()));
                props.put("search_scope", "私募股权频道");
                // Products and topics supply their product id and next url, while reports supply
                // their content id turned into a string; an index other than 0 to 2 sends the
                // event without p_code or jump_url.
                int type = result.getIndex();
                switch (type) {
                    case 0:
                        PrivateEquityProductBean product = result.getProducts().get(0);
                        props.put("p_code", product.getProduct_id());
                        props.put("jump_url", product.getNext_url());
                        props.put("component", "私募股权频道-产品列表单项");
                        break;
                    case 1:
                        TopicBean topic = result.getTopic().get(0);
                        props.put("p_code", topic.getProduct_id());
                        props.put("jump_url", topic.getNext_url());
                        props.put("component", "私募股权频道-产品专题单项");
                        break;
                    case 2:
                        ReportBean report = result.getReport().get(0);
                        props.put("p_code", report.getContent_id() + "");
                        props.put("jump_url", report.getNext_url());
                        props.put("component", "私募股权频道-走访报告单项");
                        break;
                }
                Analytics.track(AnalyticsEvent.create("page_expose", "view", props));
                result.setSeen(true);
            }
        }
    }

    public final void reportJumpClick(int position,String componentName){
        // Click callbacks pass adapter positions that include the header rows, so the header count
        // is subtracted: with one header, adapter position 3 maps to results index 2.
        int pos = position - headerAdapter.getHeaderCount();
        PrivateEquityResult result = results.get(pos);

        int type = results.get(pos).getIndex();
        Map<String, String> props = new HashMap<>();
        props.put("source_url", "私募股权频道");
        props.put("component", componentName);
        props.put("position", String.valueOf(result.getSingleTypePosition()));
        // Picks fields by row kind as onItemVisible does, but the component name comes from the
        // caller.
        switch (type) {
            case 0:
                PrivateEquityProductBean product = result.getProducts().get(0);
                props.put("p_code", product.getProduct_id());
                props.put("jump_url", product.getNext_url());
                break;
            case 1:
                TopicBean topic = result.getTopic().get(0);
                props.put("p_code", topic.getProduct_id());
                props.put("jump_url", topic.getNext_url());
                break;
            case 2:
                ReportBean report = result.getReport().get(0);
                props.put("p_code", report.getContent_id() + "");
                props.put("jump_url", report.getNext_url());
                break;
        }
        Analytics.track(AnalyticsEvent.create("page_jump", "click", props));
    }


    @Override
    public void onProductItemClick(int position) {
        reportJumpClick(position,"私募股权频道-产品列表单项");
    }

    @Override
    public void onProductTitleClick(int position) {
        reportJumpClick(position,"私募股权频道-产品列表标题");
    }

    @Override
    public void onTopicTitleClick(int position) {
        reportJumpClick(position,"私募股权频道-产品专题标题");
    }

    @Override
    public void onSpecialReportClick(int position) {
        reportJumpClick(position,"私募股权频道-产品专题单项");
    }

    @Override
    public void onResearchReportClick(int position) {
        reportJumpClick(position,"私募股权频道-走访报告单项");
    }

    @Override
    public void onReportTitleClick(int position) {
        // A report title click sends only the source, component and position, without p_code or
        // jump_url.
        int pos = position - headerAdapter.getHeaderCount();
        PrivateEquityResult result = results.get(pos);

        Map<String, String> props = new HashMap<>();
        props.put("source_url", "私募股权频道");
        props.put("component", "私募股权频道-走访报告标题");
        props.put("position", String.valueOf(result.getSingleTypePosition()));
        Analytics.track(AnalyticsEvent.create("page_jump", "click", props));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.state_view:
                // Only state 1, set by a failed channel load, retries; it reruns checkLogin, whose
                // onFinish reloads both the channel and the ads.
                if (gsStateLayout.getCurrentState() == 1) {
                    checkLogin();
                }
                break;
            default:
                break;
        }
    }

}
