/*
 * Shows a paged list of products from the "quasi_fixed_product" category under a three-tab
 * drop-down filter menu, and reports exposure and click analytics. onViewCreated builds the
 * pull-to-refresh list and its adapter, then requests the filter groups. applyFilterList turns
 * those groups into three option lists and tab views, and completion of that request starts
 * refreshSolidList. buildSolidBody builds every list request from the current page index and the
 * selected options, and renderSolidResult feeds the adapter and advances the page. Picking a tab
 * option triggers an automatic refresh, load-more appends the next page, and failed requests fall
 * back to responses cached under fixed keys.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main.solid_charge;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.SolidBody;
import com.fenmero.rice.android.api.body.SolidFilter;
import com.fenmero.rice.android.api.body.SolidFilterCollectStatusSale;
import com.fenmero.rice.android.api.body.SolidFilterIsChosen;
import com.fenmero.rice.android.api.body.SolidFilterIsMix;
import com.fenmero.rice.android.api.body.SolidFilterProductStatus;
import com.fenmero.rice.android.api.body.SolidFilterquasiProductType;
import com.fenmero.rice.android.api.body.earnings.FilterBody;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.SolidResult;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterMultiEnty;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterResult;
import com.fenmero.rice.android.api.entity.homepage.earnings.OptionsBean;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvezo.android_libs_view.drop_down_menu.CustomNewDropDownMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.CacheHelper;
import unnamed.CustomLoadMoreView;
import unnamed.DensityUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.DropDownActionListener;
import unnamed.EmptyStateHelper;
import unnamed.FilterSelectListener;
import unnamed.FilterTab;
import unnamed.FirstFilterAdapter;
import unnamed.FundAdapter;
import unnamed.JsonCodec;
import unnamed.ListLoadHelper;
import unnamed.LayoutId;
import unnamed.MultiItemAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RxObserver;
import unnamed.Router;
import unnamed.SecondFilterAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThirdFilterAdapter;
import unnamed.ToastUtils;
import com.google.gson.reflect.TypeToken;

@LayoutId(R.layout.frag_solid_charge)
public class SolidChargeFragment extends BaseAnnotatedFragment implements DropDownActionListener, FilterSelectListener {

    /**
     * Hosts the three filter tabs; applyFilterList installs refreshLayout as the menu's content
     * view.
     */
    @BindView(R.id.custom_ddm)
    public CustomNewDropDownMenu customDropDownMenu;

    /**
     * Loading overlay: refreshSolidList shows it on the first refresh and finishRefreshing hides
     * it.
     */
    @BindView(R.id.state_layout)
    public GSStateLayout mStateLayout;

    /**
     * Initial backing list handed to FundAdapter in setupAdapter; later pages reach the adapter
     * through setNewData and addData.
     */
    public List<ProductEnty> solidItems = new ArrayList<>();

    /**
     * Rows per request; renderSolidResult also compares against it to detect the last page and to
     * decide on the compliance footer.
     */
    public int pageSize = 30;
    /**
     * Count of pages rendered so far; the request offset is pageSize * pageIndex. It is reset to 0
     * on refresh, so after one page is shown pageIndex is 1 and the next load-more asks for offset
     * 30.
     */
    public int pageIndex = 0;

    /**
     * Cleared by the first refreshSolidList call that is not blocked, so the loading overlay
     * appears only once.
     */
    public boolean isFirstLoad = true;
    /**
     * When true, refreshSolidList skips the first-load overlay and leaves isFirstLoad set.
     */
    public boolean isLoadingBlocked;

    public RecyclerView recyclerView;
    public FundAdapter solidAdapter;
    public TextView searchResultText;
    /**
     * Rows reported as visible, keyed by adapter position; refreshSolidList empties it because
     * positions then refer to new data.
     */
    public SparseArray<ProductEnty> exposedItems = new SparseArray<>();

    public SmartRefreshLayout refreshLayout;

    // 对应三个筛选框
    public ArrayList<FilterMultiEnty> firstTabOptions = new ArrayList<>();
    /**
     * Each of the three lists holds, per filter group, a title item (type 1) followed by its
     * option items (type 2). buildSolidBody reads the selected flags from these lists, and the tab
     * adapters display them.
     */
    public ArrayList<FilterMultiEnty> secondTabOptions = new ArrayList<>();
    public ArrayList<FilterMultiEnty> thirdTabOptions = new ArrayList<>();

    // 下拉筛选框
    public List<View> tabViews = new ArrayList<>();
    /**
     * One FilterTab per default option, at most three. The tab handlers address them by index 0 to
     * 2, so each handler needs that many entries.
     */
    public List<FilterTab> tabTitles = new ArrayList<>();

    public FirstFilterAdapter firstTabAdapter;
    public SecondFilterAdapter secondTabAdapter;
    public ThirdFilterAdapter thirdTabAdapter;

    /**
     * Rebuilt on every buildSolidBody call; the field only keeps the last body sent.
     */
    public SolidBody requestBody;
    /**
     * Shared list that buildSolidBody clears and refills, so the latest body always carries the
     * current filters.
     */
    public List<SolidFilter> filters = new ArrayList<>();

    /**
     * Set by a user-state event and consumed on the next visibility check, which marks a fresh
     * page load as due.
     */
    public boolean needsReload = false;

    /**
     * Set the first time the fragment is seen as visible, so later visibility changes do nothing
     * unless needsReload is set.
     */
    public boolean hasLoaded;
    /** A first page is due: set when the list becomes visible, cleared once a page was shown. */
    public boolean loadDataPending;

    public SolidFilterIsMix isMixFilter;
    public SolidFilterIsChosen isChosenFilter;

    public SolidFilterCollectStatusSale collectStatusFilter;
    public SolidFilterProductStatus productStatusFilter;
    public SolidFilterquasiProductType quasiProductTypeFilter;

    /**
     * Marks a first page as due when the fragment becomes visible for the first time, or again
     * after a user-state change. Only flags change here; no request is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (!hasLoaded || needsReload){
                loadDataPending = true;
                needsReload = false;
                hasLoaded = true;
            }
        }
    }

    /**
     * Records the row at position the first time it is reported. While the fragment is visible, it
     * walks every recorded row and sends one page_expose event for each row not yet marked seen.
     * Rows reported while the fragment is hidden stay queued and are sent on a later visible call,
     * unless a refresh clears them first.
     */
    @Override
    public void onItemVisible(int position) {
        if (exposedItems.get(position) == null) {
            exposedItems.put(position, solidAdapter.getItem(position));
        }

        if (isVisible()) {
            for (int i = 0; i < exposedItems.size(); i++) {
                int index = exposedItems.keyAt(i);
                ProductEnty item = exposedItems.get(index);

                if (!item.isSeen()) {
                    Map<String, String> properties = new HashMap<>();
                    properties.put("p_code", item.getProduct_code());
                    properties.put("jump_url", item.getDetail_prefix());
                    properties.put("source_url", "热销");
                    properties.put("component", "热销-类固收-产品列表单项");
                    properties.put("position", String.valueOf(position));
                    Analytics.track(AnalyticsEvent.withProperties("page_expose", "view", properties));
                    // Marking the item seen keeps later passes over exposedItems from reporting it
                    // again.
                    item.setSeen(true);
                    GSLog.logDebug("item_position：" + position);
                }
            }
        }
    }

    /**
     * Adds the compliance footer only when the adapter has none, so repeated short pages don't
     * stack footers.
     */
    public final void addComplianceFooter() {
        if (solidAdapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            solidAdapter.addFooterView(view);
        }
    }

    public final void enableLoadMore() {
        if (solidAdapter != null) {
            solidAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Used when the network failed and no cache exists. It ends the pull as failed and binds an
     * EmptyStateHelper whose retry clears the pending flag and runs a fresh list request.
     */
    public final void beginFirstLoad() {
        refreshLayout.finishRefresh(false);

        EmptyStateHelper helper = new EmptyStateHelper();
        helper.bindAdapter(solidAdapter);
        helper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                loadDataPending = false;
                refreshSolidList();
            }
        });
    }

    /**
     * Same visibility check as setUserVisibleHint, based on isVisible() when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()){
            if (!hasLoaded || needsReload){
                loadDataPending = true;
                needsReload = false;
                hasLoaded =true;
            }
        }
    }

    /**
     * Order matters: setupRefreshLayout creates recyclerView, which setupAdapter attaches the
     * adapter and load-more listener to. applyFilterList later uses refreshLayout as the drop-down
     * menu content.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setupRefreshLayout();
        setupAdapter();
        loadFilterOptions();
    }

    /**
     * Clears tabTitles so the default-option titles are rebuilt from this response. It then
     * requests the filter groups for category "quasi_fixed_product".
     */
    public final void loadFilterOptions() {

        if (tabTitles.size() > 0) {
            tabTitles.clear();
        }

        FilterBody filterBody = new FilterBody();
        filterBody.setCategory("quasi_fixed_product");

        subscribe(getApiService().rxEarningsFilter(filterBody), new Observer<ApiResponse<List<FilterResult>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<List<FilterResult>> response) {
                // The response is cached before any check, under the key that loadCachedFilters
                // reads back.
                CacheHelper.put("cache_tab_hotsale_solid_screen", response);
                // An empty group list builds no tabs; onComplete still loads the product list.
                if (null == response.data || response.data.size() <= 0) {

                } else {
                    applyFilterList(response);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // After onError the observer gets no onComplete, so the list load on this path
                // comes from loadCachedFilters, which calls refreshSolidList when no tabs exist
                // yet.
                loadCachedFilters();
                finishRefreshing();
            }

            @Override
            public void onComplete() {
                // Runs after applyFilterList, so buildSolidBody already sees the default
                // selections.
                refreshSolidList();
            }
        }, this);
    }

    /**
     * Ignores negative positions. It highlights tab 0 unless the picked option is the group's
     * default, clears every selected flag in firstTabOptions (titles included), and selects only
     * the picked option. The autoRefresh then runs onRefresh and so refreshSolidList with the new
     * filter.
     */
    @Override
    public void onFirstTabSelected(int position, String content) {
        if (position < 0) {
            return;
        }

        tabTitles.get(0).setSelected(true);

        for (FilterMultiEnty entity : firstTabOptions) {
            entity.setSelected(false);
        }

        // Choosing the default option leaves the tab title unhighlighted, showing that no filter
        // is narrowed.
        if (firstTabOptions.get(position).isDefaultBoolean()) {
            tabTitles.get(0).setSelected(false);
        }

        customDropDownMenu.setTabText(content);
        customDropDownMenu.setTabTitles(tabTitles);
        customDropDownMenu.closeMenu();

        firstTabOptions.get(position).setSelected(true);
        firstTabAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    /**
     * Same steps as the first tab, for tabTitles index 1 and secondTabOptions; it requires at
     * least two tab titles.
     */
    @Override
    public void onSecondTabSelected(int position, String content) {
        if (position < 0) {
            return;
        }

        tabTitles.get(1).setSelected(true);

        for (FilterMultiEnty entity : secondTabOptions) {
            entity.setSelected(false);
        }

        if (secondTabOptions.get(position).isDefaultBoolean()) {
            tabTitles.get(1).setSelected(false);
        }

        customDropDownMenu.setTabText(content);
        customDropDownMenu.setTabTitles(tabTitles);
        customDropDownMenu.closeMenu();

        secondTabOptions.get(position).setSelected(true);
        secondTabAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    /**
     * Same steps as the first tab, for tabTitles index 2 and thirdTabOptions; it requires three
     * tab titles.
     */
    @Override
    public void onThirdTabSelected(int position, String content) {
        if (position < 0) {
            return;
        }

        tabTitles.get(2).setSelected(true);

        for (FilterMultiEnty entity : thirdTabOptions) {
            entity.setSelected(false);
        }

        if (thirdTabOptions.get(position).isDefaultBoolean()) {
            tabTitles.get(2).setSelected(false);
        }

        customDropDownMenu.setTabText(content);
        customDropDownMenu.setTabTitles(tabTitles);
        customDropDownMenu.closeMenu();

        thirdTabOptions.get(position).setSelected(true);
        thirdTabAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onFilterCleared(int position, String content) {

    }

    /**
     * Each call creates a new adapter wired to this fragment's selection callbacks;
     * applyFilterList calls it once per response.
     */
    public final RecyclerView createFirstTabView() {
        firstTabAdapter = new FirstFilterAdapter();
        firstTabAdapter.setFilterSelectListener(this);
        RecyclerView rv = new RecyclerView(getActivity());
        setupTabRecyclerView(rv, firstTabAdapter, firstTabOptions);
        return rv;
    }

    public final RecyclerView createSecondTabView() {
        secondTabAdapter = new SecondFilterAdapter();
        secondTabAdapter.setFilterSelectListener(this);
        RecyclerView rv = new RecyclerView(getActivity());
        setupTabRecyclerView(rv, secondTabAdapter, secondTabOptions);
        return rv;
    }

    public final RecyclerView createThirdTabView() {
        thirdTabAdapter = new ThirdFilterAdapter();
        thirdTabAdapter.setFilterSelectListener(this);
        RecyclerView rv = new RecyclerView(getActivity());
        setupTabRecyclerView(rv, thirdTabAdapter, thirdTabOptions);
        return rv;
    }

    /**
     * Lays out the option list on a 4-column grid where option items (type 2) take one cell and
     * any other type, such as a group title, spans the full row. For example, a title followed by
     * 6 options gives a title row, a row of 4 options and a row of 2.
     */
    public final void setupTabRecyclerView(RecyclerView rv, final MultiItemAdapter adapter, ArrayList<FilterMultiEnty> optionItems) {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);

        // option items take one column, group titles take the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return adapter.getItemViewType(i) == 2 ? 1 : layoutManager.getSpanCount();

            }
        });

        rv.setAdapter(adapter);
        rv.setLayoutManager(layoutManager);
        adapter.setNewData(optionItems);

        rv.setBackgroundColor(getResources().getColor(R.color.white));

        // Padding is given in dp and converted to pixels: 12 dp on top and 18 dp at the bottom.
        int paddingBottom = DensityUtils.dp2px(getActivity(), 18.0F);
        rv.setPadding(0, DensityUtils.dp2px(getActivity(), 12.0F), 0, paddingBottom);
    }

    /**
     * Builds the refresh layout and the product list in code, as a vertical linear list. Pull-up
     * loading on the refresh layout is off because paging goes through the adapter's load-more
     * listener.
     */
    public final void setupRefreshLayout() {
        refreshLayout = new SmartRefreshLayout(getActivity());
        recyclerView = new RecyclerView(getActivity());
        refreshLayout.addView(recyclerView, new SmartRefreshLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Calling finishRefresh() right after starting the request closes the pull
                // indicator at once, without waiting for the response.
                refreshSolidList();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
            }
        });
    }

    /**
     * Creates the product adapter over solidItems and routes its load-more requests to
     * loadMoreSolid. A row click opens the product detail with the web base URL plus the row's
     * detail prefix, using request code 1001, and sends three analytics events.
     */
    public final void setupAdapter() {
        solidAdapter = new FundAdapter(solidItems);
        solidAdapter.setOnItemVisibleListener(this);
        solidAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreSolid();
            }
        }, recyclerView);

        solidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each level is checked before the row is read, so a click on a missing row does
                // nothing.
                if (solidAdapter != null) {
                    if (solidAdapter.getData() != null) {
                        if (solidAdapter.getData().get(position) != null) {
                            ProductEnty item = (ProductEnty) solidAdapter.getData().get(position);

                            String detailUrl = item.getDetail_prefix();
                            String absUrl = API.getWebBaseUrl() + detailUrl;
                            String siftId = item.getProduct_code();
                            Router.openProductDetail(getActivity(), siftId, "", absUrl, 1001);

                            // The position-heat event is 1-based (position 0 sends "1"), while
                            // page_jump below uses the 0-based position.
                            Analytics.track(AnalyticsEvent.newEvent("热销", "列表位置热度", String.valueOf(position + 1)));
                            Analytics.track(AnalyticsEvent.newEvent("热销", "类固收列表产品热度", item.getProduct_abbr_name() + item.getProduct_code()));

                            Map<String, String> properties = new HashMap<>();
                            properties.put("p_code", item.getProduct_code());
                            properties.put("jump_url", item.getDetail_prefix());
                            properties.put("source_url", "热销");
                            properties.put("component", "热销-类固收-产品列表单项");
                            properties.put("position", String.valueOf(position));
                            Analytics.track(AnalyticsEvent.withProperties("page_jump", "click", properties));
                        }
                    }
                }
            }
        });

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View headView = inflater.inflate(R.layout.head_rv_synthesis, null);
        searchResultText = (TextView) headView.findViewById(R.id.tv_search_result);
        solidAdapter.setLoadMoreView(new CustomLoadMoreView());

        recyclerView.setAdapter(solidAdapter);
    }

    /**
     * If tabs already exist, it only shows the network toast. Otherwise it builds the tabs from
     * the cached filter response, or calls beginFirstLoad when there is none, and then requests
     * the product list in both cases.
     */
    public final void loadCachedFilters() {
        ApiResponse<List<FilterResult>> filterCache;
        if (tabTitles.size() > 0) {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        } else {
            filterCache = CacheHelper.get("cache_tab_hotsale_solid_screen", new TypeToken<ApiResponse<List<FilterResult>>>() {
            }.getType());
            if (null != filterCache && null != filterCache.data && filterCache.data.size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                // For a logged-out user the cached code is replaced with 1004 before use.
                if (!AppPreferences.isLoggedIn())
                    filterCache.code = 1004;
                applyFilterList(filterCache);
            } else {
                beginFirstLoad();
            }
            refreshSolidList();
        }
    }

    /**
     * Delivered on the main thread; it only flags needsReload, and the reload is marked due at the
     * next visibility check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onUserStateChange(LoadDataEvent event) {
        needsReload = true;
    }

    /**
     * Falls back to the cached first page only when the list is empty; otherwise it keeps the rows
     * on screen and shows the network toast. For a logged-out user the cached code becomes 1004,
     * which renderSolidResult passes to the adapter.
     */
    public final void loadCachedSolid() {
        if (solidAdapter != null && solidAdapter.getData() != null) {
            if (solidAdapter.getData().size() <= 0) {
                ApiResponse<SolidResult> cache;
                cache = CacheHelper.get("cache_tab_hotsale_solid", new TypeToken<ApiResponse<SolidResult>>() {
                }.getType());

                if (cache != null && cache.data != null && cache.data.getItems() != null && cache.data.getItems().size() > 0) {
                    ToastUtils.show(getString(R.string.str_net_work_exception));
                    if (!AppPreferences.isLoggedIn()) {
                        cache.code = 1004;
                    }
                    renderSolidResult(true, cache);
                } else {
                    beginFirstLoad();
                }
            } else {
                ToastUtils.show(getString(R.string.str_net_work_exception));
            }
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }

    /**
     * Keeps pageIndex, so the request starts after the rows already shown: with pageIndex 2 it
     * asks for 30 rows at offset 60. Success appends the rows; failure marks load-more as failed
     * so it can be retried.
     */
    public final void loadMoreSolid() {
        SolidBody bodyInfo = buildSolidBody();
        subscribe(getApiService().rxSolidCharge(bodyInfo), new ApiCallback<SolidResult>() {
            @Override
            public void onNext(ApiResponse<SolidResult> responseBody) {
                renderSolidResult(false, responseBody);
            }

            @Override
            public void onError(Throwable t) {
                solidAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Resets exposure tracking and pageIndex so the request asks for offset 0, then replaces the
     * list on success. Completion or failure ends the pull and re-enables load-more. Failure falls
     * back to the cached first page.
     */
    public void refreshSolidList() {
        exposedItems.clear();
        pageIndex = 0;

        if (isFirstLoad && !isLoadingBlocked) { //  page load
            isFirstLoad = false;

            mStateLayout.switchToState(4);
            mStateLayout.setVisibility(View.VISIBLE);
        }

        SolidBody bodyInfo = buildSolidBody();
        subscribe(getApiService().rxSolidCharge(bodyInfo), new RxObserver<ApiResponse<SolidResult>>() {
            @Override
            public void onNext(ApiResponse<SolidResult> responseBody) {
                GSLog.logDebug(JsonCodec.INSTANCE.toJson(responseBody));
                FragmentActivity activity = getActivity();
                // The response is ignored if the fragment is no longer attached: isAdded() is false or
                // there is no activity.
                if (isAdded() && activity != null) {
                    // Only a successful first page is cached; loadCachedSolid reads it back.
                    CacheHelper.put("cache_tab_hotsale_solid", responseBody);
                    renderSolidResult(true, responseBody);
                }

            }

            @Override
            public void onComplete() {
                finishRefreshing();
                enableLoadMore();
                ListLoadHelper.onLoadFinished(solidAdapter);
            }

            @Override
            public void onError(Throwable t) {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    finishRefreshing();
                    enableLoadMore();
                    loadCachedSolid();
                }
            }
        });
    }

    /**
     * Returns without change on a null response, a null payload or no adapter. It counts the page
     * even when it is empty, then replaces the rows on refresh or appends them on load-more. A
     * page shorter than pageSize ends paging.
     */
    public final void renderSolidResult(boolean refresh, ApiResponse<SolidResult> response) {
        if (response == null || response.data == null || solidAdapter == null) {
            return;
        }

        SolidResult result = response.data;

        List<ProductEnty> items = result.getItems();
        solidAdapter.setResultCode(response.code);
        pageIndex++;
        int itemNum = items == null ? 0 : items.size();
        if (refresh) {
            solidAdapter.setNewData(items);
        } else {
            if (itemNum > 0) {
                solidAdapter.addData(items);
            }
        }
        // Example: a refresh with 12 rows adds the compliance footer and ends paging, a refresh
        // with 30 rows removes footers and allows another page, and a load-more of 5 rows removes
        // the footer and ends paging.
        if (refresh && solidAdapter.getData().size() < pageSize) {
            addComplianceFooter();
        } else {
            solidAdapter.removeAllFooterView();
        }
        if (itemNum < pageSize) {
            solidAdapter.loadMoreEnd(refresh);
        } else {
            solidAdapter.loadMoreComplete();
        }
    }

    /**
     * Walks the groups in order and fills the option list for the group's index (0, 1 or 2);
     * groups after the third are read but added to no list. Each group adds a type-1 title item,
     * then one type-2 item per option, with default options preselected. The three tab views are
     * then built and installed in the drop-down menu over refreshLayout.
     */
    public final void applyFilterList(ApiResponse<List<FilterResult>> response) {
        int groupIndex = 0;
        for (FilterResult g : response.data) {
            String key = g.getKey();
            FilterMultiEnty multipleItem = new FilterMultiEnty();
            multipleItem.setTitle(g.getLabel());
            multipleItem.setKey(key);

            // type1 的分类标题
            multipleItem.setItemType(1);
            if (groupIndex == 0) {
                firstTabOptions.add(multipleItem);
            } else if (groupIndex == 1) {
                secondTabOptions.add(multipleItem);
            } else if (groupIndex == 2) {
                thirdTabOptions.add(multipleItem);
            }

            // type2 分类具体类别
            for (OptionsBean entity : g.getOptions()) {
                FilterMultiEnty multipleItem1 = new FilterMultiEnty();
                multipleItem1.setItemType(2);
                multipleItem1.setContent(entity.getLabel());
                multipleItem1.setKey(entity.getKey());

                if (entity.isDefaultBoolean()) {
                    multipleItem1.setSelected(true);
                    multipleItem1.setDefaultBoolean(true);

                    // Tab titles are taken in the order defaults appear, up to three. They line up
                    // with the groups only when each group has exactly one default option.
                    if (tabTitles.size() < 3) {
                        String tab = entity.getLabel();
                        FilterTab f = new FilterTab();
                        f.setKey(key);
                        f.setLabel(tab);
                        tabTitles.add(f);
                    }
                }

                if (groupIndex == 0) {
                    firstTabOptions.add(multipleItem1);
                } else if (groupIndex == 1) {
                    secondTabOptions.add(multipleItem1);
                } else if (groupIndex == 2) {
                    thirdTabOptions.add(multipleItem1);
                }
            }

            groupIndex++;
        }

        RecyclerView firstRv = createFirstTabView();
        RecyclerView secondRv = createSecondTabView();
        RecyclerView thirdRv = createThirdTabView();
        tabViews.add(firstRv);
        tabViews.add(secondRv);
        tabViews.add(thirdRv);

        customDropDownMenu.setupMenuWithIconMode(tabTitles, tabViews, refreshLayout, false);

    }

    /**
     * Creates a fresh body asking for pageSize rows at offset pageSize * pageIndex, always with
     * is_mix true and is_chosen false. Each tab contributes the key of the last selected option in
     * its list. A "-1" key leaves that tab's filter out, and no selection sends the filter with a
     * null value.
     */
    public final SolidBody buildSolidBody() {
        requestBody = new SolidBody();
        requestBody.setNum(pageSize);
        requestBody.setIs_hotsell(false);
        requestBody.setOffset(pageSize * pageIndex);
        filters.clear();
        isMixFilter = new SolidFilterIsMix();
        boolean mix = true;
        isMixFilter.setIs_mix(mix);
        isChosenFilter = new SolidFilterIsChosen();
        boolean chosen = false;
        isChosenFilter.setIs_chosen(chosen);
        filters.add(isMixFilter);
        filters.add(isChosenFilter);

        String quasiProductType = null;
        String collectStatusSale = null;
        String productStatus = null;

        boolean productQuasiFixType = true;
        boolean productStatusType = true;
        boolean collectType = true;

        // Example: first tab on key "-1", second on "2", third with nothing selected gives filters
        // is_mix, is_chosen, product_status "2" and collect_status_sale null.
        for (FilterMultiEnty f : firstTabOptions) {
            if (f.isSelected()) {
                quasiProductType = f.getKey();
                if (f.getKey() != null && "-1".equals(f.getKey().toString())) {
                    productQuasiFixType = false;
                }
            }
        }

        for (FilterMultiEnty g : secondTabOptions) {
            if (g.isSelected()) {
                productStatus = g.getKey();
                if (g.getKey() != null && "-1".equals(g.getKey().toString())) {
                    productStatusType = false;
                }
            }
        }

        for (FilterMultiEnty h : thirdTabOptions) {
            if (h.isSelected()) {
                collectStatusSale = h.getKey();
                if (h.getKey() != null && "-1".equals(h.getKey().toString())) {
                    collectType = false;
                }
            }
        }

        if (productQuasiFixType) {
            quasiProductTypeFilter = new SolidFilterquasiProductType();
            quasiProductTypeFilter.setQuasi_fixed_product_type(quasiProductType);
            filters.add(quasiProductTypeFilter);
        }

        if (productStatusType) {
            productStatusFilter = new SolidFilterProductStatus();
            productStatusFilter.setProduct_status(productStatus);
            filters.add(productStatusFilter);
        }

        if (collectType) {
            collectStatusFilter = new SolidFilterCollectStatusSale();
            collectStatusFilter.setCollect_status_sale(collectStatusSale);
            filters.add(collectStatusFilter);
        }

        requestBody.setFilter_arr(filters);

        return requestBody;
    }

    /**
     * Despite its name, this starts an automatic refresh when the layout exists, which runs
     * onRefresh and so refreshSolidList.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Ends the pull as successful, hides the loading overlay and clears the pending-load flag;
     * refreshLayout must already exist.
     */
    public final void finishRefreshing() {
        refreshLayout.finishRefresh(true);
        mStateLayout.setVisibility(View.GONE);

        loadDataPending = false;
    }
}
