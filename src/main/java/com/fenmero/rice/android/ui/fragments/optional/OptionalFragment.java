/*
 * Shows the user's favorited products in a pull-to-refresh list, with a state layout that switches
 * between the list, an add-favorite empty view, an error view and a loading hint. loadData asks
 * FavoriteRepository for the favorites; on success the response is cached under
 * "cache_tab_optional", flattened into productList by showQueryResult, and handed to the adapter
 * by applyData; on failure showCacheOrError uses that cache only while the adapter holds no rows.
 * Row clicks open the product detail or send subscribe, unsubscribe or remove-favorite requests,
 * and their async callbacks act on the row stored in clickedPosition. Subscribe and unsubscribe
 * results reload the list through needsItemRefresh and pendingMessage, so only the clicked row is
 * redrawn and the server message is toasted. Exposure analytics go out once per item as rows
 * become visible.
 */
package com.fenmero.rice.android.ui.fragments.optional;

import unnamed.ResUtils;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.fenmero.lib_core.GSLog;
import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.favorite.FavoriteQueryResult;
import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.fragments.optional.model.OptionalAddNew;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.UserStore;
import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ToastUtils;
import unnamed.Refreshable;
import unnamed.ApiClient;
import unnamed.LoadingIndicator;
import unnamed.FavoriteRepository;
import unnamed.PageRefreshTracker;
import unnamed.BaseFragment;
import unnamed.OptionalAdapter;
import unnamed.LoadingHelper;
import unnamed.GuideChecker;
import unnamed.CacheHelper;
import unnamed.RefreshContainer;
import unnamed.RefreshLoadListener;
import unnamed.ItemAdapterBase;
import unnamed.ResultObserver;

/**
 * 自选
 */
public class OptionalFragment extends BaseFragment implements Refreshable , OptionalAdapter.OnItemVisibleListener {

    @BindView(R.id.frame_container)         View mFrameContainer;
    @BindView(R.id.recycler_view)           RecyclerViewExt mRv;
    @BindView(R.id.refresh_smart)           SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.state_view)              GSStateLayout mStateLayout;

    /**
     * Backing list passed to the adapter; showQueryResult clears and refills it only when at least
     * one category in the response has items.
     */
    private List<OptionalProductEnty> productList = new ArrayList<>();
    private OptionalAdapter adapter;
    private View loadingView;
    private ImageView loadingImage;

    /**
     * Items reported visible since the last loadData, keyed by adapter position; loadData clears
     * it so exposure tracking starts again for new data.
     */
    private SparseArray<OptionalProductEnty> visibleItems = new SparseArray<>();

    /**
     * True for pull-to-refresh and in-place action reloads, in which case loadData skips
     * LoadingHelper.show; finishLoading sets it back to false.
     */
    private boolean pendingRefresh;

    /**
     * Set by refreshWithMessage so the next successful applyData redraws only clickedPosition and
     * toasts pendingMessage instead of replacing the data; cleared when applied and on failure.
     */
    private boolean needsItemRefresh;
    private boolean requestInFlight;
    /**
     * Decides whether the state layout stays visible during a load and is passed to LoadingHelper;
     * set when the tab is shown with a pending refresh and reset by finishLoading.
     */
    private boolean showLoading;
    /**
     * Adapter position of the last child click; read later by the async request callbacks and by
     * applyData's delayed redraw, so a newer click changes which row they touch.
     */
    private int clickedPosition;
    /**
     * Server message from the last subscribe or unsubscribe, toasted after the delayed row redraw
     * in applyData.
     */
    private String pendingMessage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before any use of the @BindView fields below.
        ButterKnife.bind(this,view);
        loadingView = view.findViewById(R.id.include_loading);
        loadingImage = (ImageView) loadingView.findViewById(R.id.iv_loading);
        view.setBackgroundColor(ResUtils.getColor(R.color.t_color_3));

        adapter = new OptionalAdapter(productList);
        adapter.setOnItemVisibleListener(this);
        adapter.attachFragment(this);

        mRv.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);

        // 状态布局 按钮点击 重新请求
        mStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the state layout is a plain load: LoadingHelper.show runs with
                // showLoading false and the state layout is hidden until the result arrives.
                pendingRefresh = false;
                showLoading = false;
                loadData();
            }
        });

        mSmartRefresh.a(false);
        mSmartRefresh.a(new RefreshLoadListener() {
            @Override
            public void onLoadMore(RefreshContainer refreshlayout) {
            }
            @Override
            public void onRefresh(RefreshContainer refreshlayout) {
                // Set before loadData so that loadData sees this load as gesture-driven.
                pendingRefresh = true;
                loadData();
                mSmartRefresh.g();
            }
        });

        /** 添加自选 布局，作为空状态视图 */
        OptionalAddNew optOptionalAddNew = new OptionalAddNew(false);
        // The add-favorite item is inflated once into the state layout and registered as state 0,
        // which showQueryResult selects when all three category lists are empty.
        OptionalAddNew.ViewHolder viewHolder = optOptionalAddNew.inflateViewHolder(LayoutInflater.from(getActivity()),mStateLayout);
        optOptionalAddNew.bindItem(viewHolder,0);
        mStateLayout.setStateView(0,viewHolder.rootView);

        // Registers state 4 with the page-loading text and a LoadingIndicator.
        mStateLayout.setStateHint(4,ResUtils.getString(R.string.common__page_loading),new LoadingIndicator());

        /** 列表 item事件 */
        setItemClickListener();
    }

    /** 自选列表 item事件 */
    private void setItemClickListener() {
        adapter.setOnItemChildClickListener(new ItemAdapterBase.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ItemAdapterBase adapter, View view, int position) {
                // Stored first because the subscribe, unsubscribe and cancel callbacks, and
                // applyData, use it later instead of the position argument.
                clickedPosition = position;
                final OptionalProductEnty optProduct = productList.get(position);
                switch (view.getId()) {
                    // 自选item布局
                    case R.id.item_content:
                        final MainActivity mainActivity = (MainActivity) getActivity();
                        if (mainActivity == null) {
                            return;
                        }

                        // 跳转
                        mainActivity.openProductDetail(optProduct.getProduct_id(), "", API.getBaseUrl() + optProduct.getDetail_prefix(), 1008);

                        // 产品标识，跳转URL，列表位置，列表名称
                        Map<String, String> pm = new HashMap<>();
                        pm.put("p_code", optProduct.getProduct_id());
                        pm.put("jump_url", optProduct.getDetail_prefix());
                        pm.put("source_url", "自选");
                        pm.put("component", "自选-产品列表单项");
                        pm.put("position", String.valueOf(position));
                        // The page_jump event records the bare detail prefix, not the full URL
                        // built above.
                        Analytics.track(AnalyticsEvent.ofParams("page_jump", "click", pm));
                        break;
                    case R.id.tv_subscribe:
                        // The row is redrawn at once; the response later triggers a reload through
                        // refreshWithMessage.
                        refreshCurrentItem();
                        // The item's subscribed flag picks the direction of the toggle, and
                        // productClass receives the category name that showQueryResult set as
                        // product_type.
                        if (optProduct.isSubscribed()) {
                            unsubscribeProduct(optProduct.getProduct_id(),optProduct.getIndex_name(),optProduct.getProduct_type());
                        } else {
                            subscribeProduct(optProduct.getProduct_id(),optProduct.getIndex_name(),optProduct.getProduct_type());
                        }
                        break;
                    case R.id.tv_optional:
                        refreshCurrentItem();
                        cancelOptional(optProduct.getProduct_id(),optProduct.getIndex_name(),optProduct.getProduct_type());
                        break;
                }

            }
        });
    }

    /** 动态热度 订阅 */
    private void subscribeProduct(String productId , String trackId, String productClass) {
        // analytics 动态热度 订阅 点击
        Analytics.track(AnalyticsEvent.ofLabel("自选列表", "动态订阅热度", new StringBuffer().append(trackId).append(",").append(productId).append(",").append(productClass).toString()));

        // Success changes no local state here; refreshWithMessage reloads the list and the server
        // message is toasted after the row redraw.
        ApiClient.service().rxSubscribe(productId, trackId).subscribe(new ResultObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                handleResult(apiResponse);
            }
            @Override
            public void onError(Throwable e) {
                // Failure only toasts; the row was already redrawn before the request.
                ToastUtils.show(getString(R.string.subscribe_dynamic_fail));
            }
            @Override
            public void onComplete() {}

            public void handleResult(ApiResponse apiResponse) {
                refreshWithMessage(apiResponse.message);
            }
        });
    }

    /** 取消订阅 */
    private void unsubscribeProduct(String productId , String trackId, String productClass) {
        // analytics 取消订阅
        Analytics.track(AnalyticsEvent.ofLabel("自选列表", "取消订阅热度", new StringBuffer().append(trackId).append(",").append(productId).append(",").append(productClass).toString()));

        // Mirrors subscribeProduct with the unsubscribe endpoint and its own failure text.
        ApiClient.service().rxUnSubscribe(productId, trackId).subscribe(new ResultObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                handleResult(apiResponse);
            }
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(getString(R.string.unsubscribe_fail));
            }
            @Override
            public void onComplete() {}

            public void handleResult(ApiResponse apiResponse) {
                refreshWithMessage(apiResponse.message);
            }
        });
    }

    /** 取消自选 */
    private void cancelOptional(String productId,String trackId,String productClass) {
        // analytics 取消自选
        Analytics.track(AnalyticsEvent.ofLabel("自选列表", "取消自选热度", new StringBuffer().append(trackId).append(",").append(productId).append(",").append(productClass).toString()));

        // Uses the same event label format as subscribeProduct, built from the same three
        // arguments.
        ApiClient.service().rxThrowFavorite(productId, trackId).subscribe(new ResultObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                handleResult(apiResponse);
            }
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(getString(R.string.cancel_optional_fail));
            }
            @Override
            public void onComplete() {}

            public void handleResult(ApiResponse apiResponse) {
               // Unlike subscribe, the row is removed locally by clickedPosition and no reload
               // runs while rows remain.
               adapter.remove(clickedPosition);
               ToastUtils.show(apiResponse.message);

               // After the last row is removed, a gesture-style reload runs so showQueryResult can
               // switch to the empty add-favorite state.
               if (adapter.getData().size() <=0) {
                   pendingRefresh = true;
                   loadData();
               }
            }
        });
    }

    /** 展示新手引导 */
    private void maybeShowGuide() {
        // The guide runs only when the list has items, GuideChecker reports it not yet shown and
        // UserStore enables it; it is checked after every successful load.
        if (productList.size() > 0 && !GuideChecker.hasShown(getActivity()) && UserStore.isGuideEnabled()) {
            final MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity == null) {
                return;
            }
            mainActivity.showOptionalGuide();
        }
    }

    @Override
    public int getTabIndex() {
        return 1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the tab becomes visible and PageRefreshTracker reports that this class
        // needs it; showLoading keeps the state layout visible during that load.
        if (!hidden && PageRefreshTracker.getInstance().shouldRefresh(this.getClass())) {
            this.showLoading = true;
            loadData();
        }
    }

    /** 加载数据 */
    public void loadData() {
        visibleItems.clear();
        requestInFlight = true;
        if (showLoading) {
            mStateLayout.setVisibility(View.VISIBLE);
        } else {
            mStateLayout.setVisibility(View.INVISIBLE);
        }
        // 刷新手势刷新时 不显示底部Loading控件
        if (!pendingRefresh) {
            LoadingHelper.show(mSmartRefresh, loadingView, showLoading);
        }

        // Both callbacks can arrive after the fragment has left its activity, so each checks
        // isAdded and the activity before touching views.
        FavoriteRepository.getInstance().queryFavorites(new FavoriteRepository.Callback<ApiResponse<FavoriteQueryResult>>() {
            @Override
            public void onSuccess(ApiResponse<FavoriteQueryResult> apiResponse) {
                handleResult(apiResponse);
            }

            public void handleResult(ApiResponse<FavoriteQueryResult> apiResponse) {
                FragmentActivity activity = getActivity();
                if(!isAdded() || activity == null){
                    return;
                }
                // Made visible again because loadData may have hidden it; showQueryResult then
                // picks which view shows.
                mStateLayout.setVisibility(View.VISIBLE);
                finishLoading();
                // Keeps the last good response for showCacheOrError to fall back on.
                CacheHelper.put("cache_tab_optional",apiResponse);       // 缓存结果
                showQueryResult(apiResponse);
                applyData();
                // 自选列表 引导
                maybeShowGuide();
            }

            @Override
            public void onFailed(int errorCode, Throwable error) {
                // Cleared before the attach check so that a later load never does a row-only
                // redraw left over from a failed one.
                needsItemRefresh = false;
                FragmentActivity activity = getActivity();
                if(!isAdded() || activity == null){
                    return;
                }
                finishLoading();
                showCacheOrError();
            }
        });
    }

    /**
     * Flattens the three category lists into productList in the order sunshine private funds
     * (class "1"), fixed-income-like (class "5"), then private equity (class "4"); each entity's
     * class and type are set locally whatever the server sent. For example, 2 sunshine items, 0
     * equity and 1 fixed-income give [sun0, sun1, solid0].
     */
    private void showQueryResult(ApiResponse<FavoriteQueryResult> apiResponse) {

        FavoriteQueryResult optFeatureResults = apiResponse.data;
        int nhCode = apiResponse.stateCode;
        List<OptionalProductEnty> pPListResults = optFeatureResults.getSimuFavoriteResults();       // 1. 阳光私募
        List<OptionalProductEnty> peListResults = optFeatureResults.getPeFavoriteResults();         // 2. 私募股权
        List<OptionalProductEnty> solidListResults = optFeatureResults.getSolidFavoriteResults();   // 3. 类固收

        // Any non-empty category selects list state 3 and clears productList before appending; if
        // all are null or empty, state 0 is shown and productList is left as it was.
        if (((pPListResults != null) && pPListResults.size() != 0)
                || ((peListResults != null) && (peListResults.size() != 0))
                || ((solidListResults != null) && (solidListResults.size() != 0))) {
            showState(3);
            productList.clear();
        } else {
            showState(0);
        }

        if ((pPListResults != null) && (pPListResults.size() > 0)) {
            for (int i = 0; i < pPListResults.size(); i++) {        // 阳光私募
                OptionalProductEnty ygsmArry = pPListResults.get(i);
                // Each entity gets the response state code both through dealCommon and through
                // setStateCode.
                ygsmArry.dealCommon(nhCode, ygsmArry);
                ygsmArry.setProduct_class("1");
                ygsmArry.setProduct_type("阳光私募");
                ygsmArry.setStateCode(apiResponse.stateCode);
                productList.add(ygsmArry);
            }
        }

        if ((solidListResults != null) && (solidListResults.size() > 0)) {
            for (int j = 0; j < solidListResults.size(); j++) {          // 类固收
                OptionalProductEnty gusArry = solidListResults.get(j);
                gusArry.setProduct_class("5");
                gusArry.setProduct_type("类固收");
                gusArry.dealCommon(nhCode, gusArry);
                gusArry.setStateCode(apiResponse.stateCode);
                productList.add(gusArry);
            }
        }

        if ((peListResults != null) && (peListResults.size() > 0)) {
            for (int k = 0; k < peListResults.size(); k++) {            // PE股权
                OptionalProductEnty gqArry = peListResults.get(k);
                gqArry.setProduct_class("4");
                gqArry.setProduct_type("私募股权");
                gqArry.dealCommon(nhCode, gqArry);
                gqArry.setStateCode(apiResponse.stateCode);
                productList.add(gqArry);
            }
        }
    }

    /** refresh current item */
    private void refreshCurrentItem() {
        if (adapter != null) {
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    private void applyData() {
        if (adapter == null) {
            return;
        }

        // Row-only path after subscribe or unsubscribe: clickedPosition is redrawn and
        // pendingMessage toasted 200 ms later on the refresh layout's handler, and the flag is
        // cleared at once so the next load replaces the data.
        if (this.needsItemRefresh) {
            mSmartRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(clickedPosition);
                    ToastUtils.show(pendingMessage);
                }
            }, 200L);
            this.needsItemRefresh = false;
        } else {
            // Replaces the adapter data, and adds the footer only when there is at least one item.
            adapter.setNewData(productList);
            if (productList.size() > 0) {
                addFooter();
            }
        }
    }

    private void addFooter() {
        // The footer count check keeps a single footer across repeated loads.
        if (adapter.getFooterLayoutCount() == 0) {
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.item_fund_search_result_footer,null);
            adapter.addFooterView(footer);
        }
    }

    /** 重新加载列表 */
    @Override
    public void refresh() {
        // Reloads with showLoading and pendingRefresh as they stand.
        loadData();
    }

    /** 展示状态 */
    private void showState(int state) {
        // State 3 is the list state; every other state hides the list and shows the view
        // registered for that state, such as 0 for the empty add view and 1 from showEmptyState.
        if(state == 3){
            mRv.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.INVISIBLE);
        } else {
            mRv.setVisibility(View.INVISIBLE);
            mStateLayout.setVisibility(View.VISIBLE);
        }
        mStateLayout.setState(state);
    }

    /** 刷新列表，完成后提示消息 */
    private void refreshWithMessage(String msg) {
        // Both flags are set before loadData because loadData reads pendingRefresh at once;
        // pendingMessage is read only in applyData's delayed runnable.
        this.needsItemRefresh = true;
        this.pendingRefresh = true;
        loadData();
        this.pendingMessage = msg;
    }

    private void showCacheOrError(){
        // The cache is used only when the adapter has no rows; existing rows are kept and just the
        // network error toast is shown.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() > 0){
            ToastUtils.show(getString(R.string.str_net_work_exception));
            return;
        }
        // The Gson TypeToken supplies the full generic type, so the cached JSON is read back as
        // ApiResponse<FavoriteQueryResult>.
        ApiResponse apiResponseCache = CacheHelper.get("cache_tab_optional",new TypeToken<ApiResponse<FavoriteQueryResult>>() {}.getType());
        if (apiResponseCache != null && apiResponseCache.data != null) {
            FavoriteQueryResult optFeatureCache = (FavoriteQueryResult) apiResponseCache.data;
            List<OptionalProductEnty> pPListCache = optFeatureCache.getSimuFavoriteResults();       // 1. 阳光私募
            List<OptionalProductEnty> peListCache = optFeatureCache.getPeFavoriteResults();         // 2. 私募股权
            List<OptionalProductEnty> solidListCache = optFeatureCache.getSolidFavoriteResults();   // 3. 类固收
            ToastUtils.show(getString(R.string.str_net_work_exception));
            // 未登录时 缓存数据标记状态码
            if (!AppPreferences.isLoggedIn()) {
                apiResponseCache.stateCode = 1004;
            }
            // Cached data goes through showQueryResult and applyData, so the adapter is
            // given the cached data on this path.
            showQueryResult(apiResponseCache);
            applyData();
        } else {
            showEmptyState();
        }
    }

    /** 加载失败且无缓存时的处理 */
    private void showEmptyState() {
        this.mSmartRefresh.b(false);
        // Shows state 1 when the load failed and no usable cache exists.
        showState(1);
        mStateLayout.setVisibility(View.VISIBLE);
    }

    private void finishLoading() {
        // Shared by the success and failure paths, so pendingRefresh and showLoading apply to one
        // load only; hide receives showLoading before it is reset, the same value that show used.
        mSmartRefresh.b(true);
        pendingRefresh = false;
        LoadingHelper.hide(mSmartRefresh, loadingView, showLoading);
        showLoading = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optional;
    }

    @Override
    public void onItemVisible(int position) {
        // The first item stored for a position is kept until the next loadData clears the map.
        if (visibleItems.get(position) == null) {
            visibleItems.put(position, adapter.getItem(position));
        }
        /** 判断是否可见。不可见不需要上报 */
        if (getUserVisibleHint()){
            // While the fragment is visible, every stored item not yet seen is reported, not just
            // this position, so items that became visible while hidden are sent once it is shown;
            // the seen flag limits each item to one exposure event.
            for (int i = 0; i < visibleItems.size(); i++) {
                OptionalProductEnty item = visibleItems.get(visibleItems.keyAt(i));
                if (!item.isSeen()) {
                    Map<String, String> pm = new HashMap<>();
                    pm.put("p_code", item.getProduct_id());
                    pm.put("jump_url", item.getDetail_prefix());
                    pm.put("source_url", "自选");
                    pm.put("component", "自选-产品列表单项");
                    pm.put("position", String.valueOf(position));
                    Analytics.track(AnalyticsEvent.ofParams("page_expose", "view", pm));
                    item.setSeen(true);
                    GSLog.debug("item_position：" + position);
                }
            }
        }
    }
}
