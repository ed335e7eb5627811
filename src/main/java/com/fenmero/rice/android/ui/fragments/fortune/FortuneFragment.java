/*
 * Builds a home-page list from five separate network results and shows a loading overlay until
 * they are in. After the views are set up, fetchHome requests the home page; when that succeeds,
 * onResult fires four more requests (central ad, top banner, subscription orders, recommended
 * products). Each success in onResult, and each failure reported to onStatus, sets that request's
 * loaded flag. Once all five flags are set, publishIfReady hands every stored result to the
 * adapter and hides the overlay 300 ms later. The flags are only ever set to true here, so after
 * the first full load every later result or error calls updateAll again.
 */
package com.fenmero.rice.android.ui.fragments.fortune;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.ad.AdEntity;
import com.fenmero.rice.android.api.entity.ad.AdResult;
import com.fenmero.rice.android.api.entity.homepage.ADHeadline;
import com.fenmero.rice.android.api.entity.homepage.HomePage;
import com.fenmero.rice.android.api.entity.mine.SubscriptionOrders;
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;
import com.fenmero.rice.android.ui.fragments.fortune.adapter.FortuneAdapter;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.BaseMvpFragment;
import unnamed.HomeDataPresenter;
import unnamed.HomeView2;
import unnamed.ItemClickListener;
import unnamed.NetworkUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import unnamed.ToastUtils;

public class FortuneFragment extends BaseMvpFragment<HomeView2, HomeDataPresenter> implements HomeView2 {
    @BindView(R.id.recycler_view_fortune)
    RecyclerView recyclerViewFortune;
    @BindView(R.id.refresh_smart_fortune)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.state_view_fortune)
    GSStateLayout mStateLayout;

    /**
     * Page index taken from the response code of a successful home-page result and passed to the
     * adapter in updateAll; it stays 0 until then.
     */
    private int pageIndex = 0;

    FortuneAdapter adapter;
    private HomePage homePage;
    private List<AdEntity> adEntities;
    private List<ADHeadline.ResultsBean> headlines;
    private List<RecommendedProductInfo.DataProductInfo> recommendedProducts;
    private SubscriptionOrders subscriptionOrders;

    /**
     * One flag per request; a flag is set when its request either succeeds in onResult or fails in
     * onStatus, and publishIfReady waits for all five.
     */
    private boolean homeLoaded;
    private boolean bannerLoaded;
    private boolean headlineLoaded;
    private boolean productsLoaded;
    private boolean ordersLoaded;

    /**
     * Main-thread handler, taken in onViewCreated, used to delay hiding the state overlay.
     */
    private Handler handler;
    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before onViewCreated has built the adapter.
        if(adapter!=null)
            adapter.setExposureEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user's orders come from the server and land in onResult. A guest with a
        // connection gets an empty SubscriptionOrders pushed straight into the adapter, without
        // touching ordersLoaded. onViewCreated runs before onResume, so the adapter already exists
        // here.
        if (AppPreferences.isLoggedIn()) {
            // login user load subscription orders
            presenter.loadSubscriptionOrders("getUserSubscriptionOrders");
        } else {
            // not login, but connected
            if (NetworkUtils.isConnected(getContext())) {
                subscriptionOrders = new SubscriptionOrders();
                adapter.setSubscriptionOrders(subscriptionOrders);
            }
        }

    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fortune;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        readArguments(savedInstanceState);
        initViews();
        handler= RiceApp.getMainHandler();
        // fetchHome(true) shows the loading overlay before the home-page request, so it must come
        // after initViews has wired up mStateLayout.
        fetchHome(true);
    }

    public void readArguments(Bundle savedInstanceState) {
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    @Override
    public void onResult(int statusCode, ApiResponse respone, String tag) {
        // The pull-to-refresh header is closed as soon as any result arrives, whatever its tag or
        // status.
        smartRefreshLayout.finishRefresh(true);
        if ("new_home_page".equals(tag)) {
            //首页数据获取，成功后再请求其余模块
            if (statusCode == 1) {
                // Only a successful home page triggers the other four requests; their tags route
                // each answer back into the branches below.
                presenter.loadCentralAd("mobile_licai_little", "new_home_headline");
                presenter.loadTopBanner("mobile_licai_newfront", "new_home_banner");
                presenter.loadSubscriptionOrders("getUserSubscriptionOrders");
                presenter.loadRecommendedProduct("recommendedProductList");
                pageIndex = respone.code;
                homePage = ((HomePage) respone.data);
                homeLoaded = true;
            }
        } else if ("new_home_banner".equals(tag)) {

            if (statusCode == 1) {
                if (adEntities == null) {
                    adEntities = ((AdResult) respone.data).getItems();
                } else {
                    adEntities = ((AdResult) respone.data).getItems();
                }
                bannerLoaded = true;
            }
        } else if ("new_home_headline".equals(tag)) {
            if (statusCode == 1) {

                if (headlines == null) {
                    headlines = ((ADHeadline) respone.data).getResults();
                } else {
                    headlines = ((ADHeadline) respone.data).getResults();
                }
                headlineLoaded = true;

            }
        } else if ("getUserSubscriptionOrders".equals(tag)) {
            if (statusCode == 1) {
                subscriptionOrders = ((SubscriptionOrders) respone.data);
                ordersLoaded = true;
            }
        } else if ("recommendedProductList".equals(tag)) {

            if (statusCode == 1) {
                recommendedProducts = (((RecommendedProductInfo) respone.data).getData());
                productsLoaded = true;
            }
        } else {
            // A tag not listed here only calls showState(1), which has no branch of its own and so
            // just makes the state layout clickable.
            showState(1);
        }

        // A result with a status other than 1 sets no flag, so publishing waits until that request
        // either succeeds or fails through onStatus.
        publishIfReady();
    }

    @Override
    public void onStatus(int statusCode, String message, String tag) {
        // During a pull-to-refresh with no connection the message is toasted here; the check
        // further down toasts it when connected.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            if (!NetworkUtils.isConnected(getContext())) {
                ToastUtils.show(message);
            }
        }

        //error时 取消state layout 遮罩
        showState(3);
        // A failed request still counts as loaded, so publishIfReady can fire with that part left
        // null or at its earlier value.
        if ("new_home_page".equals(tag)) {
            homeLoaded = true;
            showState(1);
        } else if ("new_home_banner".equals(tag)) {
            bannerLoaded = true;
        } else if ("new_home_headline".equals(tag)) {
            headlineLoaded = true;
        } else if ("getUserSubscriptionOrders".equals(tag)) {
            ordersLoaded = true;
        } else if ("recommendedProductList".equals(tag)) {
            productsLoaded = true;
        }

        // Load-more stays off, and the refresh header closes marked as failed.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.finishRefresh(false);

        if (NetworkUtils.isConnected(getContext())) {
            ToastUtils.show(message);
        }
        publishIfReady();
    }

    public void initViews() {
        // The host's title bar goes into this page's navigation bar.
        if (navigationCallback != null) {
            navigationCallback.onSetup((NavigationLayout) getView().findViewById(R.id.nav_layout));
        }
        // homePage is still null on first creation; real data reaches the adapter later through
        // updateAll.
        adapter = new FortuneAdapter(getActivity(), homePage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewFortune.setLayoutManager(layoutManager);
        recyclerViewFortune.setAdapter(adapter);
        // A click reported by the adapter reloads the home page, which on success fires the other
        // four requests again. It also reloads orders for a logged-in user.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(boolean isLoginSuccess) {
                presenter.loadHomePage("new_home_page");
                //刷新首页信息
                if (AppPreferences.isLoggedIn()) {
                    // login user load subscription orders
                    presenter.loadSubscriptionOrders("getUserSubscriptionOrders");
                }
            }
        });

        // Tapping the overlay retries the home-page load with the loading state shown;
        // showState(5) turns clicks off, so this cannot fire while that state is up.
        mStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchHome(true);
            }
        });

        initRefreshLayout();
    }
    private void initRefreshLayout() {

        smartRefreshLayout.setEnableLoadMore(false);
        //刷新列表数据
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads without the overlay and closes the header at once, before the request
                // returns; onResult or onStatus closes it again later.
                fetchHome(false);
                smartRefreshLayout.finishRefresh();
            }
        });

        smartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Pull-to-refresh is allowed only when the list is scrolled to its very top.
                if (recyclerViewFortune == null) {
                    return false;
                }
                return recyclerViewFortune.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerViewFortune == null) {
                    return false;
                }
                int listHeight = recyclerViewFortune.getHeight();
                int childHeight = recyclerViewFortune.computeVerticalScrollRange();
                int scrollY = recyclerViewFortune.computeVerticalScrollOffset();
                int offset = recyclerViewFortune.computeVerticalScrollExtent();

                // Load-more is refused when the content is shorter than the list. Otherwise it is
                // allowed once the visible window reaches the bottom: for example, range 2000,
                // offset 1200 and extent 800 give 2000 <= 2000, so true.
                if (recyclerViewFortune.getHeight() > childHeight) {
                    return false;
                }
                return childHeight <= scrollY + offset;

            }
        });
    }

    private void fetchHome(boolean state) {
        if (state) {
            // Posting to the state layout queues the work on the main thread, so it runs after the
            // current call returns rather than inside onViewCreated.
            mStateLayout.post(new Runnable() {
                @Override
                public void run() {
                    showState(4);
                    presenter.loadHomePage("new_home_page"); //首页数据获取
                }
            });

        } else {
            presenter.loadHomePage("new_home_page"); //首页数据获取
        }
    }
    /**
     * Only 3 (hide), 4 and 5 (show with that state) have branches; any other value just leaves the
     * layout clickable. State 5 also turns clicks off, so the retry listener set in initViews is
     * not triggered.
     */
    private void showState(int state) {
        mStateLayout.setClickable(true);
        if (state == 3) {
            mStateLayout.setVisibility(View.GONE);
        } else if (state == 5) {
            mStateLayout.setClickable(false);
            mStateLayout.setState(5);
            mStateLayout.setVisibility(View.VISIBLE);
        } else if (state == 4) {
            mStateLayout.setState(4);
            mStateLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Runs after every result and error; the overlay is hidden 300 ms after updateAll rather than
     * at once.
     */
    private void publishIfReady() {
        if (homeLoaded && bannerLoaded && headlineLoaded
                && productsLoaded && ordersLoaded) {
            adapter.updateAll(homePage, pageIndex, adEntities, headlines, recommendedProducts, subscriptionOrders);
            // 所有请求返回后，延迟隐藏状态页
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showState(3);
                }
            },300);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //重新显示且当前页面在栈中时刷新
        if (!hidden &&
                ActivityStack.getInstance().contains(getClass())) {
            // When the page is shown again, it shows state 5 and reloads the home page, which on
            // success re-requests the other four modules.
            showState(5);
            fetchHome(false);
        }
        // Taken together, the two blocks below leave exposure on while the page is visible and off
        // while it is hidden.
        if (adapter != null) {
            adapter.setExposureEnabled(true);
        }
        if (adapter != null) {
            if (hidden) {
                adapter.setExposureEnabled(false);
            } else {
                adapter.setExposureEnabled(true);
            }
        }
    }
}
