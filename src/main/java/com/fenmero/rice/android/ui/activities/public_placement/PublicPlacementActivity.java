/*
 * Shows a fund channel screen built from server data, with a one-second loading cover that hides
 * itself before any requests start. When the cover goes away, startRequests attaches a
 * HomePresenter2 and fires four loads. Results come back through the PresenterView callbacks:
 * banners and recommended funds have their own callbacks, and the other two loads are routed by
 * tag in onRequestResult. Scrolling fades in the title bar and slides the search bar up beside the
 * back button. A Handler runnable repeats every 5 s to refresh stock indices and turn the banner;
 * onPause removes it and onResume posts it again.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import unnamed.StatusBarUtils;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.StockIndexResult;
import com.fenmero.rice.android.api.entity.homepage.PublicPlacementBean;
import com.fenmero.rice.android.api.entity.public_placement.PublicPBannerEntity;
import com.fenmero.rice.android.api.entity.public_placement.PublicPRecommendFundEntity;
import com.fenmero.rice.android.ui.activities.public_placement.adapter.IconAdapter;
import com.fenmero.rice.android.ui.activities.public_placement.adapter.PublicPBannerAdapter;
import com.fenmero.rice.android.ui.activities.public_placement.adapter.TendencyAdapter;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.view.MyNestedScrollView;
import com.solnotor.gslicai.R;
import com.youth.banner.BannerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AgreementDialog2;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppConfig2;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.BaseRecyclerAdapter;
import unnamed.Callback;
import unnamed.ColorUtils;
import unnamed.DensityUtils;
import unnamed.DividerDecoration;
import unnamed.HomePresenter2;
import unnamed.PresenterView;
import unnamed.Router;
import unnamed.ToastUtils;

public class PublicPlacementActivity extends BaseActivity implements PresenterView {
    /**
     * Tags passed with presenter requests and matched again in onRequestResult to pick the handler
     * for each response.
     */
    private static final String REQUEST_GET_GONGMU = "getGongMu";
    private static final String REQUEST_GET_STOCK_INDEX = "getStockIndex";

    @BindView(R.id.fl_title)
    FrameLayout mFlTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_top_search)
    LinearLayout mLlTopSearch;
    @BindView(R.id.vp_banner)
    ViewPager mVPBanner;
    @BindView(R.id.ll_banner)
    LinearLayout mLlBanner;
    @BindView(R.id.ll_banner_indicator)
    LinearLayout mLlBannerIndicator;
    @BindView(R.id.view_flipper_index)
    ViewFlipper mViewFlipperIndex;
    @BindView(R.id.fl_fund_optimization)
    FrameLayout mFlFundOptimization;
    @BindView(R.id.ll_recommend_product)
    LinearLayout mLlRecommendProduct;
    @BindView(R.id.scroll_view)
    MyNestedScrollView mScrollView;

    private final int displayLimit = 10;

    HomePresenter2 presenter;
    PublicPBannerAdapter bannerAdapter;
    /**
     * One indicator dot per banner, created lazily by addBannerIndicators; stays null until
     * banners arrive, which updateBannerIndicator tolerates.
     */
    private List<ImageView> bannerIndicators;
    /**
     * Flipper pages inflated on the first non-empty index result and only rebound on later
     * results.
     */
    private List<View> stockIndexViews;
    /**
     * The handler and runnable are both assigned in startRequests, so they stay null until the
     * loading cover hides one second after onCreate; lifecycle methods check for that.
     */
    Handler handler;
    Runnable autoScrollRunnable;
    private AgreementDialog2 idCardDialog;

    /**
     * Divisor for the title fade and the search bar slide; it keeps this 16 dp value until the
     * post runnable in initViews measures the real travel.
     */
    private int titleFadeDistance = DensityUtils.dp2px(16);
    /**
     * Search bar geometry measured after layout; zero means not yet measured, and
     * updateSearchBarPosition substitutes dp defaults in that case.
     */
    private int searchMarginMin;
    private int searchMarginMax;
    private int searchTopMarginMax;
    private int searchTopMarginMin;
    private int backButtonRight;
    private int searchMarginRange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_placement_new);
        // Binding must follow setContentView and come before initViews, which reads the bound
        // fields.
        unbinder = ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler can still be null here if the screen is closed before the loading cover
        // finishes.
        if (handler != null) handler.removeCallbacks(autoScrollRunnable);
        AppInitializer.onActivityDestroyed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (autoScrollRunnable != null) {
            // The handler is non-null whenever the runnable is, because startRequests assigns both
            // together.
            handler.removeCallbacks(autoScrollRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.track(AnalyticsEvent.build("chl_View", "app_chl", "02_gm"));

        if (autoScrollRunnable != null) {
            // Each resume posts one cycle and each pause removes it, so cycles don't pile up
            // across pause and resume.
            handler.postDelayed(autoScrollRunnable, 5000);
        }
    }

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    @Override
    public void onRequestError(int code, String msg, String extra) {
        ToastUtils.show(msg);
    }

    @Override
    public void onBannersLoaded(List<PublicPBannerEntity> banners) {
        if (banners == null || banners.isEmpty()) return;
        bannerAdapter.setData(banners);
        // Jumps to item size × 1000, a multiple of the banner count, so the user can also swipe
        // backwards and position % size still lights the first dot; for 3 banners, item 3000 gives
        // 3000 % 3 = 0.
        mVPBanner.setCurrentItem(banners.size() * 1000);
        addBannerIndicators(banners);
        mLlBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecommendFundsLoaded(int count, List<PublicPRecommendFundEntity> data) {
        if (data == null || data.isEmpty()) return;

        // Clearing first makes a repeated result replace the cards instead of appending a second
        // set.
        mLlRecommendProduct.removeAllViews();
        addRecommendProducts(data);
        mLlRecommendProduct.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestResult(int whichApi, ApiResponse response, String tag) {
        // Only whichApi 1 is handled; other values and unknown tags are ignored.
        if (whichApi == 1) {
            switch (tag) {
                case REQUEST_GET_GONGMU:
                    handleGongMuResult(response);
                    break;

                case REQUEST_GET_STOCK_INDEX:
                    updateStockIndex(response);
                    break;
            }
        }
    }

    private void initViews(){
        // The loading cover contains its own status bar spacer, sized to the bar height for
        // immersive mode; a reported height of 0 keeps the layout's height.
        final ScrollView loadingView = (ScrollView) findViewById(R.id.sv_loading);
        View statusView = loadingView.findViewById(R.id.view_status);

        if (StatusBarUtils.getStatusBarHeight() != 0) {
            ViewGroup.LayoutParams params = statusView.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight();
            statusView.setLayoutParams(params);
        }

        View backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The requests start only after the cover hides, so presenter, handler and
        // autoScrollRunnable exist only from this point on.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) return;
                loadingView.setVisibility(View.GONE);

                startRequests();
            }
        }, 1000);

        mScrollView.setScrollListener(new MyNestedScrollView.ScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldScrollY) {
                applyTitleAlpha(scrollY);
                updateSearchBarPosition(scrollY);
            }
        });

        //搜索栏
        mLlTopSearch.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after layout, when getLeft, getTop and getHeight return
                // measured values instead of 0.
                searchMarginMin = mLlTopSearch.getLeft();
                searchTopMarginMax = mLlTopSearch.getTop();
                int backHeight = mIvBack.getHeight();
                int searchHeight = mLlTopSearch.getHeight();
                // Centres the search bar on the back button when it is fully collapsed: with a 40
                // px button and a 32 px bar, (32 − 40) / 2 = −4, so the top is the button's top +
                // 4.
                searchTopMarginMin = mIvBack.getTop() - (searchHeight - backHeight) / 2;

                backButtonRight = mIvBack.getRight() + DensityUtils.dp2px(6);
                // The bar stops 6 dp to the right of the back button.
                searchMarginMax = backButtonRight;
                searchMarginRange = backButtonRight - searchMarginMin;

                // The fade distance equals the bar's vertical travel, so the title becomes opaque
                // exactly when the bar reaches its top row.
                titleFadeDistance = searchTopMarginMax - searchTopMarginMin;
            }
        });

        // The title background starts fully transparent; applyTitleAlpha raises it as the page
        // scrolls.
        Drawable titleBg = mFlTitle.getBackground();
        titleBg.setAlpha(0);
        mFlTitle.setBackground(titleBg);

        //banner
        bannerAdapter = new PublicPBannerAdapter();
        try {
            // Uses reflection to swap ViewPager's private scroller for a BannerScroller with a
            // 1000 ms duration so that page turns slide slowly; any failure is swallowed and the
            // default scroller stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            BannerScroller mScroller = new BannerScroller(mVPBanner.getContext());
            mScroller.setDuration(1000);
            mField.set(mVPBanner, mScroller);
        } catch (Exception e) {
            e.getMessage();
        }
        mVPBanner.setAdapter(bannerAdapter);
        mVPBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Fires for swipes and for the automatic turns alike, so the dots follow both.
                updateBannerIndicator(bannerIndicators, position);
            }
        });
    }

    /**
     * Example: with a fade distance of 100 px, scrollY 40 gives alpha 102 and title text opacity
     * (255 − 102) / 255 = 0.6; scrollY 200 gives 510, capped at 255, which hides the text.
     */
    private void applyTitleAlpha(int scrollY) {
        int alpha = 0;
        if (scrollY > 0) {
            // Alpha grows evenly from 0 to 255 over the fade distance, then stays at 255.
            alpha = (int) (255f * scrollY / titleFadeDistance);
            alpha = Math.min(alpha, 255);
        }

        Drawable titleBg = mFlTitle.getBackground();
        // Views are touched only when the alpha changes, which avoids redrawing on every scroll
        // pixel.
        if (alpha != titleBg.getAlpha()) {
            titleBg.setAlpha(alpha);
            mFlTitle.setBackground(titleBg);

            mTvTitle.setAlpha((255 - alpha) / 255f);
        }
    }

    /**
     * The left margin grows in proportion to the scroll while the top margin shrinks one-for-one,
     * each clamped to its range. Example: with a range of 34, a fade distance of 44 and scrollY
     * 22, startAdd = (int)(34 / 44 × 22 + 0.5) = 17 and top = max − 22.
     */
    private void updateSearchBarPosition(int scrollY) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLlTopSearch.getLayoutParams();
        int oldStart = params.getMarginStart();

        if (searchMarginRange == 0) searchMarginRange = DensityUtils.dp2px(22);
        int startAdd = (int) (searchMarginRange * 1f / titleFadeDistance * scrollY + 0.5);
        if (searchMarginMin == 0) searchMarginMin = DensityUtils.dp2px(12);
        int start = searchMarginMin + startAdd;
        if (searchMarginMax == 0) searchMarginMax = DensityUtils.dp2px(46);
        start = Math.min(start, searchMarginMax);
        start = Math.max(start, searchMarginMin);

        int oldTop = params.topMargin;
        if (searchTopMarginMax == 0) searchTopMarginMax = DensityUtils.dp2px(94);
        int top = searchTopMarginMax - scrollY;
        if (searchTopMarginMin == 0) searchTopMarginMin = DensityUtils.dp2px(50);
        top = Math.max(searchTopMarginMin, top);
        top = Math.min(searchTopMarginMax, top);

        // The layout is requested only when a margin actually changes.
        if (start != oldStart || top != oldTop) {
            params.setMarginStart(start);
            params.topMargin = top;
            mLlTopSearch.setLayoutParams(params);
        }
    }

    /**
     * Only the response code is used, to decide whether to show the dialog.
     */
    private void handleGongMuResult(ApiResponse<List<PublicPlacementBean>> response) {
        if (response == null) return;

        showIdCardTipsDialog(response.code);
    }

    private void bindStockIndexItem(View item, StockIndexResult.StockIndexEntity index) {
        TextView nameView = (TextView) item.findViewById(R.id.tv_name);
        TextView numView = (TextView) item.findViewById(R.id.tv_num);
        TextView upDownView = (TextView) item.findViewById(R.id.tv_up_down);
        TextView upDownPercentView = (TextView) item.findViewById(R.id.tv_up_down_percent);

        // One colour, chosen from the wave value, is shared by the price, the change and the
        // percentage.
        int colorId = ColorUtils.riseFallColor(index.getWave());
        numView.setTextColor(colorId);
        upDownView.setTextColor(colorId);
        upDownPercentView.setTextColor(colorId);

        nameView.setText(index.getName());
        numView.setText(index.getPrice());
        upDownView.setText(index.getWave());
        upDownPercentView.setText(index.getRange());
    }

    private void showIdCardTipsDialog(int code) {
        // Nothing is shown for code 0 or for a user who is not logged in.
        if (code == 0 || !AppPreferences.isLoggedIn()) {
            return;
        }
        String content = "";
        // Codes 1036 and 1037 each select their own message and analytics component name; any
        // other nonzero code returns without a dialog.
        if (code == 1036) {
            content = "根据国家相关法律法规要求，为保障后续正常的基金交易，请及时上传身份证附件，否则将无法进行基金交易。";
        } else if (code == 1037) {
            content = "您的身份证已过有效期，为保障后续正常的基金交易，请重新上传身份证附件，否则将无法进行基金交易。";
        } else {
            return;
        }

        //一天仅显示一次
        String key = "show_id_card_tips";
        String showTime = AppPreferences.getString("show_id_card_tips", "");
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        // The once-a-day stamp is the year followed by the day of the year padded to three digits,
        // so day 7 ends in 007 and each day gives a distinct string.
        String newShowTime = String.format(Locale.CHINESE,"%s%03d", year, dayOfYear);

        if (showTime.equals(newShowTime)) return;

        // Keeps a second dialog from opening on top of one that is still showing.
        if (idCardDialog != null && idCardDialog.isShowing()) {
            return;
        }
        idCardDialog = new AgreementDialog2(this);
        idCardDialog.setTitleAndContent("温馨提示", content)
                .setRightButton("立即上传",  new Callback() {
                    public void callback() {
                    }
                })
                .setLeftButton("暂不上传", new Callback() {
                    public void callback() {
                        idCardDialog.dismiss();
                    }
                })
                .show();

        // The stamp is saved once the dialog is shown, so later results on the same day return
        // early at the showTime check.
        AppPreferences.putString(key, newShowTime);

        Map<String, String> params = new HashMap<>();
        params.put("component", code == 1036 ? "身份证附件上传提醒" : "身份证有效期过期提醒");
        Analytics.track(AnalyticsEvent.buildWithParams("page_popout", "click", params));
    }

    private void addBannerIndicators(List<PublicPBannerEntity> banners) {
        if (banners.isEmpty()) return;

        // The first dot starts dark and the others light; dots are 5 dp with a 6 dp gap, and the
        // last dot gets no gap.
        for (int i=0; i<banners.size(); i++) {
            ImageView circle = new ImageView(this);
            circle.setBackgroundResource(i == 0 ? R.drawable.shape_banner_indicator_dark_gray : R.drawable.shape_banner_indicator_light_gray);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(5), DensityUtils.dp2px(5));
            if (i != banners.size() -1) {
                params.rightMargin = DensityUtils.dp2px(6);
            }
            mLlBannerIndicator.addView(circle, params);

            if (bannerIndicators == null) {
                bannerIndicators = new ArrayList<>(banners.size());
            }
            bannerIndicators.add(circle);
        }
    }

    private void updateBannerIndicator(List<ImageView> views, int position) {
        if (views == null || views.size() == 0) return;

        for (int i=0; i<views.size(); i++) {
            // The virtual pager position is reduced modulo the dot count: position 3001 with 3
            // dots lights dot 1.
            if ((position % views.size()) == i) {
                views.get(i).setBackgroundResource(R.drawable.shape_banner_indicator_dark_gray);
            } else {
                views.get(i).setBackgroundResource(R.drawable.shape_banner_indicator_light_gray);
            }
        }
    }

    /**
     * Adds one card per entity, with the header background alternating pink for even indexes and
     * yellow for odd ones.
     */
    private void addRecommendProducts(List<PublicPRecommendFundEntity> data) {
        for (int i=0; i<data.size(); i++) {
            final PublicPRecommendFundEntity entity = data.get(i);
            View item = LayoutInflater.from(this).inflate(R.layout.item_public_multiple_product, mLlRecommendProduct, false);
            LinearLayout llhead = (LinearLayout) item.findViewById(R.id.ll_item_head);
            llhead.setBackgroundResource(i%2 == 0 ? R.drawable.bg_item_head_pink : R.drawable.bg_item_head_yellow);

            TextView titleView = (TextView) item.findViewById(R.id.tv_title);
            TextView describeView = (TextView) item.findViewById(R.id.tv_describe);

            String title = entity.getName();
            titleView.setText(title);
            describeView.setText(entity.getFund_title());

            final String goUrl = entity.getGo_url();
            TextView moreView = (TextView) item.findViewById(R.id.tv_more);
            // The "more" link is hidden when the entity has no URL.
            moreView.setVisibility(TextUtils.isEmpty(goUrl) ? View.GONE : View.VISIBLE);
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.openUrl(goUrl);
                    Analytics.track(AnalyticsEvent.build("gmChl_Click","element_gmChl","more_button"));
                }
            });

            RecyclerView recyclerView = (RecyclerView) item.findViewById(R.id.rv_fund_optimization);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerDecoration(this, 0.5f, 14, R.color.gray_E7));
            // With nested scrolling off, the inner list moves with the outer scroll view instead
            // of scrolling by itself.
            recyclerView.setNestedScrollingEnabled(false);//停止滑动惯性

            BaseRecyclerAdapter adapter = null;
            // Style "1" uses TendencyAdapter and style "2" uses IconAdapter, each with its own
            // description colour; any other style leaves the adapter null and the list empty.
            switch (entity.getStyle()) {
                case "1":
                    describeView.setTextColor(Color.parseColor("#751A12"));
                    adapter = new TendencyAdapter();
                    break;

                case "2":
                    describeView.setTextColor(Color.parseColor("#704719"));
                    adapter = new IconAdapter();
                    break;
            }

            recyclerView.setAdapter(adapter);
            if (adapter != null) {
                adapter.setData(entity.getInfo());
            }

            mLlRecommendProduct.addView(item);
        }
    }

    private void updateStockIndex(ApiResponse response) {
        if (response == null) return;

        // The flipper becomes visible for any non-null response, even one with no data.
        if (mViewFlipperIndex.getVisibility() == View.GONE) {
            mViewFlipperIndex.setVisibility(View.VISIBLE);
        }

        StockIndexResult result = (StockIndexResult) response.data;
        if (result == null || result.getData() == null || result.getData().size() == 0) return;
        List<StockIndexResult.StockIndexEntity> list = result.getData();
        if (list == null || list.size() == 0) return;


        // The first non-empty result inflates one page per entry and starts flipping. Later
        // results only rebind pages by index up to the shorter of the two lists, so the first
        // result fixes the page count.
        if (stockIndexViews == null || stockIndexViews.size() == 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            stockIndexViews = new ArrayList<>(3);
            for (StockIndexResult.StockIndexEntity index : list) {
                View item = inflater.inflate(R.layout.item_stock_index, mViewFlipperIndex, false);
                // The arrow is hidden in privateFundMode, matching onClick, where a tap on the
                // index opens a page only outside that mode.
                item.findViewById(R.id.iv_arrow).setVisibility(AppConfig2.privateFundMode ? View.GONE : View.VISIBLE);
                stockIndexViews.add(item);
                bindStockIndexItem(item, index);
                mViewFlipperIndex.addView(item);
            }
            mViewFlipperIndex.startFlipping();

        } else {
            for (int i=0; i<stockIndexViews.size() && i<list.size(); i++) {
                bindStockIndexItem(stockIndexViews.get(i), list.get(i));
            }
        }
    }

    /**
     * All four loads fire at once. The two tagged ones return through onRequestResult, and banners
     * and recommended funds return through their own callbacks.
     */
    private void startRequests() {
        presenter = new HomePresenter2();
        presenter.attach(this, this);

        presenter.loadPublicPlacements(REQUEST_GET_GONGMU);
        presenter.loadBanners();
        presenter.loadRecommendFunds();
        presenter.loadStockIndex(REQUEST_GET_STOCK_INDEX);

        handler = new Handler();
        // Every 5 s the runnable refreshes the indices and turns the banner. It reschedules itself
        // before the banner check, so the index refresh continues even when there is only one
        // banner.
        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Once the activity is finishing, the runnable stops without reposting, which ends
                // the cycle.
                if(isFinishing()) return;
                presenter.loadStockIndex(REQUEST_GET_STOCK_INDEX);

                handler.postDelayed(this, 5000);
                //滚动Banner
                if (mVPBanner.getAdapter() == null || mVPBanner.getAdapter().getCount() <= 1) return;
                // Turns one page forward; the animation uses the 1000 ms scroller installed in
                // initViews.
                mVPBanner.setCurrentItem(mVPBanner.getCurrentItem() + 1);
            }
        };
        // onResume has already run when this starts, so the first cycle is posted here (a later
        // onResume posts it when the screen is paused now).
        if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            handler.postDelayed(autoScrollRunnable, 5000);
        }
    }

    /**
     * ButterKnife binds these clicks in onCreate. For iv_back, the listener set later in initViews
     * replaces this binding, and both finish the activity.
     */
    @OnClick({R.id.ll_top_search, R.id.fl_auto_investment, R.id.tv_realize_more, R.id.view_flipper_index,
                R.id.fl_fund_rank, R.id.fl_fund_optimization, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_top_search:
                Router.getInstance().navigate(v.getContext(), "licairice://public_p_search");
                Analytics.track(AnalyticsEvent.build("gmChl_Click","element_gmChl", "gm_searchBar"));
                break;

            case R.id.fl_auto_investment:
                // Each target picks its path according to privateFundMode.
                Router.openPage("定投专区", AppConfig2.privateFundMode ? "/theme/regular/index?simu=true" : "/licai/public/regular_region");
                Analytics.track(AnalyticsEvent.build("gmChl_Click", "element_gmChl", "gm_rsp"));
                break;

            case R.id.tv_realize_more:
                Router.openPage("8重保障", AppConfig2.privateFundMode ? "/securityIndex" : "/licai/public/securityIndex");
                break;

            case R.id.view_flipper_index:
                // In privateFundMode, taps on the index flipper and the fund optimization card are
                // only tracked and open no page.
                if (!AppConfig2.privateFundMode) {
                    Router.openDetailPage("指数行情", "/licai/public/detailIndex");
                }
                Analytics.track(AnalyticsEvent.build("gmChl_Click", "element_gmChl", "index_detail"));
                break;

            case R.id.fl_fund_rank:
                startActivity(new Intent(this, FundRankActivity.class));
                break;

            case R.id.fl_fund_optimization:
                if (!AppConfig2.privateFundMode) {
                    Router.openPage("基金优选", "/licai/public/fund_optimization?fullScreen=true");
                }
                Analytics.track(AnalyticsEvent.build("gmChl_Click", "element_gmChl", "gm_bestChl"));
                break;
        }
    }
}
