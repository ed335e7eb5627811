/*
 * Shows a paged, filterable list of quasi-fixed products inside a pull-to-refresh list, beneath a
 * drop-down filter menu. onViewCreated builds the refresh layout and the list first, and then
 * requestFilters fetches the filter groups. Their default options become the menu tabs, and on
 * completion refreshProducts loads page one with the selected filters. Later pages come from the
 * adapter's load-more callback through loadNextPage. Both paths feed applyProductPage, and
 * pageIndex sets the request offset. Responses are cached under fixed keys and read back when a
 * request fails, while a LoadDataEvent only sets a flag and the reload waits until the fragment is
 * visible.
 */
package com.fenmero.rice.android.ui.fragments.fuxin.privatep;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.rice.android.api.body.FuXinFilterParams;
import com.fenmero.rice.android.api.body.earnings.FilterBody;
import com.fenmero.rice.android.api.entity.SolidResult;
import com.fenmero.rice.android.api.entity.fuxin.FuXinPrivatePEntity;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterMultiEnty;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterResult;
import com.fenmero.rice.android.api.entity.homepage.earnings.OptionsBean;
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvezo.android_libs_view.drop_down_menu.CustomNewDropDownMenu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResponse;
import unnamed.ApiCallback;
import io.reactivex.Observer;
import unnamed.BaseAnnotatedFragment;
import unnamed.CacheHelper;
import unnamed.CustomLoadMoreView;
import unnamed.DensityUtils;
import unnamed.EmptyStateHelper;
import unnamed.FilterTab;
import unnamed.FilterSelectListener;
import unnamed.FirstFilterAdapter;
import unnamed.SecondFilterAdapter;
import unnamed.ThirdFilterAdapter;
import unnamed.ListLoadHelper;
import unnamed.LinearSpacingDecoration;
import unnamed.LayoutId;
import unnamed.MultiItemAdapter;
import unnamed.DropDownActionListener;
import unnamed.FuxinSearchAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.BaseQuickAdapter;
import unnamed.RxObserver;
import unnamed.Router;
import unnamed.AppPreferences;
import unnamed.ContextHolder;
import unnamed.NetworkUtils;
import io.reactivex.disposables.Disposable;
import unnamed.ToastUtils;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.Subscribe;

@LayoutId(R.layout.frag_fuxin_solid_charge)
public class SolidChargeFragment extends BaseAnnotatedFragment implements
        DropDownActionListener, FilterSelectListener {
    @BindView(R.id.custom_ddm)
    public CustomNewDropDownMenu customDropDownMenu;
    @BindView(R.id.state_layout)
    public GSStateLayout mStateLayout;

    // 产品列表
    public FuxinSearchAdapter listAdapter;

    /**
     * Initial backing list handed to the adapter. applyProductPage has a local of the same name
     * that shadows it, and refresh results replace the adapter data through setNewData.
     */
    public List<FuXinPrivatePEntity> products = new ArrayList<>();
    /**
     * Serves as both the request size and the threshold for ending load-more: a page with fewer
     * than 30 items means there are no more pages.
     */
    public int pageSize = 30;
    /**
     * Counts the pages applied since the last refreshProducts, and the next request's offset is
     * pageSize times this value.
     */
    public int pageIndex = 0;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView resultHeaderText;

    /**
     * Keeps the first item seen at each adapter position. onItemVisible fills it and every
     * refreshProducts empties it.
     */
    public SparseArray<FuXinPrivatePEntity> cachedItems = new SparseArray<>();


    // 筛选项
    public ArrayList<FilterMultiEnty> statusOptions = new ArrayList<>();
    /**
     * Each options list holds one title entry (type 1) followed by its option entries (type 5).
     * buildFilterOptions fills them, and the tab callbacks toggle their selection flags.
     */
    public ArrayList<FilterMultiEnty> collectOptions = new ArrayList<>();
    public ArrayList<FilterMultiEnty> saleOptions = new ArrayList<>();

    // 筛选视图
    public List<View> dropDownViews = new ArrayList<>();
    // 筛选tab
    public List<FilterTab> filterTabs = new ArrayList<>();

    public FirstFilterAdapter statusFilterAdapter;
    public SecondFilterAdapter collectFilterAdapter;
    public ThirdFilterAdapter saleFilterAdapter;

    /**
     * Set by onUserStateChange and cleared by whichever of onUserVisibleChanged or onResume first
     * finds the fragment visible, which then calls refreshProducts.
     */
    public boolean pendingUserRefresh = false;

    /**
     * pendingLoad is set by a pull-to-refresh, and reloadPending is set when a deferred reload
     * starts. finishRefreshAndShowState clears both, and the empty-state retry clears
     * reloadPending.
     */
    public boolean pendingLoad;
    public boolean reloadPending;

    @Override
    public void onUserVisibleChanged(boolean visible) {
        super.onUserVisibleChanged(visible);
        // Runs the reload deferred by onUserStateChange only once the fragment is shown, so events
        // received while it is hidden cost no request.
        if (visible && pendingUserRefresh) {
            reloadPending = true;
            pendingUserRefresh = false;
            refreshProducts();
        }
    }

    @Override
    public void onItemVisible(int position) {
        // Only the first item reported at a position is kept, and later reports for the same
        // position leave it unchanged.
        if (cachedItems.get(position) == null) {
            cachedItems.put(position, listAdapter.getItem(position));
        }
        if (isVisible()) {
            for (int i = 0; i < cachedItems.size(); i++) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            // Same deferred reload as onUserVisibleChanged. Clearing pendingUserRefresh first
            // keeps the two paths from both reloading for a single event.
            if (pendingUserRefresh) {
                reloadPending = true;
                pendingUserRefresh = false;
                refreshProducts();
            }
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Order matters: setupRefreshLayout creates the RecyclerView that setupListAdapter
        // attaches to, and requestFilters ends by loading products into that adapter.
        setupRefreshLayout();
        setupListAdapter();
        requestFilters();
    }

    @Override
    public void onFirstTabSelected(int position, String key) {
        // A negative position means no option was chosen, and it leaves the filters and the menu
        // untouched.
        if (position < 0) {
            return;
        }
        // The tab stays highlighted unless the chosen option is the group's default. For example,
        // picking a non-default status keeps tab 0 highlighted, and picking the default again
        // clears it.
        filterTabs.get(0).setSelected(true);
        // Options are single-choice: every flag in the group is cleared before the chosen entry is
        // marked below.
        for (FilterMultiEnty f1 : statusOptions) {
            f1.setSelected(false);
        }
        if (statusOptions.get(position).isDefaultBoolean()) {
            filterTabs.get(0).setSelected(false);
        }
        customDropDownMenu.setTabText(key);
        customDropDownMenu.setTabTitles(filterTabs);
        customDropDownMenu.closeMenu();
        statusOptions.get(position).setSelected(true);
        statusFilterAdapter.notifyDataSetChanged();
        // autoRefresh fires the refresh listener, so the list reloads from offset 0 with the new
        // selection.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onSecondTabSelected(int position, String key) {
        if (position < 0) {
            return;
        }
        // Same flow as onFirstTabSelected, applied to the collect-status group and tab 1.
        filterTabs.get(1).setSelected(true);
        for (FilterMultiEnty f1 : collectOptions) {
            f1.setSelected(false);
        }
        if (collectOptions.get(position).isDefaultBoolean()) {
            filterTabs.get(1).setSelected(false);
        }
        customDropDownMenu.setTabText(key);
        customDropDownMenu.setTabTitles(filterTabs);
        customDropDownMenu.closeMenu();
        collectOptions.get(position).setSelected(true);
        collectFilterAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();

    }

    @Override
    public void onThirdTabSelected(int position, String key) {
        if (position < 0) {
            return;
        }
        // Same flow again, applied to the third group and tab 2.
        filterTabs.get(2).setSelected(true);
        for (FilterMultiEnty f1 : saleOptions) {
            f1.setSelected(false);
        }
        if (saleOptions.get(position).isDefaultBoolean()) {
            filterTabs.get(2).setSelected(false);
        }
        customDropDownMenu.setTabText(key);
        customDropDownMenu.setTabTitles(filterTabs);
        customDropDownMenu.closeMenu();
        saleOptions.get(position).setSelected(true);
        saleFilterAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();

    }

    public final void addEmptyFooter() {
        // The footer-count check stops repeated short refreshes from stacking several footers.
        if (listAdapter.getFooterLayoutCount() == 0) {
            View mFooterView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_footer_compliance_no_fuxin, null);
            listAdapter.addFooterView(mFooterView);
        }
    }

    public final void enableLoadMore() {
        if (listAdapter != null) {
            listAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Ends the pull-to-refresh as failed and binds an empty-state helper to the adapter. The
     * helper's retry clears reloadPending and reloads products from page one.
     */
    public final void loadFilterFromNetwork() {
        refreshLayout.finishRefresh(false);
        final EmptyStateHelper loadHelper = new EmptyStateHelper();
        loadHelper.bindAdapter(listAdapter);
        loadHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                reloadPending = false;
                refreshProducts();
            }
        });
    }

    public final void requestFilters() {
        // Everything buildFilterOptions fills is cleared first, because it only appends, and a
        // repeated call would otherwise duplicate options, tabs and menu views.
        if (filterTabs.size() > 0) {
            filterTabs.clear();
        }
        statusOptions.clear();
        collectOptions.clear();
        saleOptions.clear();
        dropDownViews.clear();
        FilterBody filterBody = new FilterBody();
        filterBody.setCategory("quasi_fixed_product");//类固收
        filterBody.setSales_platform("fuxin");
        filterBody.setIs_fuxin_chosen(true);

        Observer<ApiResponse<List<FilterResult>>> filterListener = new Observer<ApiResponse<List<FilterResult>>>() {
            @Override
            public void onSubscribe(Disposable b) {

            }

            @Override
            public void onNext(ApiResponse<List<FilterResult>> apiResponse) {
                // The raw response is cached even when it is empty, so loadFilterFromCache reads
                // the latest answer, but options are only built from a non-empty list.
                CacheHelper.put("cache_tab_fuxin_solid_screen", apiResponse);
                if (apiResponse.data != null && apiResponse.data.size() > 0) {
                    buildFilterOptions(apiResponse);
                }
            }

            @Override
            public void onComplete() {
                // Products are fetched only after the filters have arrived, so the first page
                // already uses the default selections.
                refreshProducts();
            }

            @Override
            public void onError(Throwable e) {
                // When no tabs exist, the cache fallback also calls refreshProducts, so the list
                // still loads after a failed filter request.
                loadFilterFromCache();
                finishRefreshAndShowState();
            }
        };

        subscribe(getApiService().rxEarningsFilter(filterBody), filterListener, this);
    }

    public final FuXinFilterParams buildQueryParams() {
        FuXinFilterParams filterParams = new FuXinFilterParams();
        filterParams.setNum(pageSize);
        filterParams.setCategory("fuxin");
        // The offset counts whole pages: with pageSize 30 and pageIndex 2, the request starts at
        // item 60.
        filterParams.setOffset(pageSize * pageIndex);
        FuXinFilterParams.FiltersProducInfo filtersInfo = new FuXinFilterParams.FiltersProducInfo();
        filtersInfo.setProduct_class("quasi_fixed");
        for (FilterMultiEnty f1 : statusOptions) {
            // If several entries are marked selected, the last one in list order wins, and entries
            // with an empty key add no filter.
            if (f1.isSelected() && !TextUtils.isEmpty(f1.getKey())) {
                filtersInfo.setProduct_status(f1.getKey());
            }
        }
        for (FilterMultiEnty f2 : collectOptions) {
            if (f2.isSelected() && !TextUtils.isEmpty(f2.getKey())) {
                filtersInfo.setCollect_status_sale(f2.getKey());
            }
        }
        filterParams.setFilters(filtersInfo);
        return filterParams;
    }

    /**
     * Returns null for an empty group, so buildFilterOptions adds no drop-down view for it. The
     * collect and sale variants below follow the same pattern, each with its own adapter and list.
     */
    public final RecyclerView createStatusFilterView() {
        if (statusOptions == null || statusOptions.size() == 0) {
            return null;
        }
        statusFilterAdapter = new FirstFilterAdapter();
        statusFilterAdapter.setFilterSelectListener(this);
        RecyclerView rvStatus = new RecyclerView(getActivity());
        setupFilterGrid(rvStatus, statusFilterAdapter, statusOptions);
        return rvStatus;
    }

    public final RecyclerView createCollectFilterView() {
        if (collectOptions == null || collectOptions.size() == 0) {
            return null;
        }
        collectFilterAdapter = new SecondFilterAdapter();
        collectFilterAdapter.setFilterSelectListener(this);
        RecyclerView rvCollect = new RecyclerView(getActivity());
        setupFilterGrid(rvCollect, collectFilterAdapter, collectOptions);
        return rvCollect;
    }

    public final RecyclerView createSaleFilterView() {
        if (saleOptions == null || saleOptions.size() == 0) {
            return null;
        }
        saleFilterAdapter = new ThirdFilterAdapter();
        saleFilterAdapter.setFilterSelectListener(this);
        RecyclerView rvSale = new RecyclerView(getActivity());
        setupFilterGrid(rvSale, saleFilterAdapter, saleOptions);
        return rvSale;
    }

    public final void setupListAdapter() {
        listAdapter = new FuxinSearchAdapter(products);
        listAdapter.setOnItemVisibleListener(this);

        // recyclerView must already exist at this point (created in setupRefreshLayout), because
        // it is passed along with the load-more listener.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks when the adapter, its data or the item at that position is null.
                if (listAdapter == null ||
                        listAdapter.getData() == null ||
                        listAdapter.getData().get(position) == null) {
                    return;
                }

                final FuXinPrivatePEntity entity = (FuXinPrivatePEntity) listAdapter.getData()
                        .get(position);

                final String isoCode = entity.getDetail_prefix();

                // 打开详情页
                Router.openProductDetail(entity.getProduct_abbr_name(), isoCode);

            }
        });

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_rv_synthesis, null);
        resultHeaderText = (TextView) headView.findViewById(R.id.tv_search_result);

        // 设置加载更多视图
        listAdapter.setLoadMoreView(new CustomLoadMoreView());

        recyclerView.setAdapter(listAdapter);
    }

    public final void setupRefreshLayout() {
        refreshLayout = new SmartRefreshLayout(getActivity());
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpacingDecoration(8, false));

        refreshLayout.addView(recyclerView);
        refreshLayout.setPadding(0, DensityUtils.dpToPx(16), 0, 0);
        // Load-more on the refresh layout stays off, because paging is driven by the adapter's
        // load-more listener set in setupListAdapter.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                pendingLoad = true;
                refreshProducts();
                // The pull indicator is finished right away instead of waiting for the request,
                // and finishRefreshAndShowState finishes it again when the request ends.
                SolidChargeFragment.this.refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

    }

    // 列表为空时优先展示缓存数据
    public final void loadProductCacheOrShowError() {
        // The cache is consulted only while the list is empty. If items are already shown, they
        // stay, and only a network-error toast appears.
        if (listAdapter != null && listAdapter.getData() != null && listAdapter.getData()
                .size() <= 0) {
            final Type cacheDataType = new TypeToken<ApiResponse<ListResult<FuXinPrivatePEntity>>>() {
            }.getType();
            final ApiResponse cacheData = CacheHelper
                    .get("cache_tab_fuxin_solid", cacheDataType);
            if (cacheData != null && cacheData.data != null && ((ListResult) cacheData.data)
                    .getItems() != null && ((ListResult) cacheData.data).getItems().size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                // With no network connection, the cached response's code is set to 1004 before
                // applyProductPage passes it to setResultCode.
                if (!NetworkUtils.isConnected(ContextHolder.getApplication())) {
                    cacheData.code = 1004;
                }
                // Applied as a refresh, so the cached items replace the empty list and pageIndex
                // becomes 1.
                applyProductPage(true, cacheData);
            } else {
                // With no usable cached list, this falls back to the empty state with a retry
                // action.
                loadFilterFromNetwork();
            }
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChange(LoadDataEvent event) {
        // EventBus delivers this on the main thread. It only marks a reload, which runs the next
        // time the fragment is visible.
        pendingUserRefresh = true;
    }

    public final void loadFilterFromCache() {
        // Filters are rebuilt only when none exist yet. Otherwise the existing menu is kept and
        // only the error toast is shown.
        if (filterTabs.size() <= 0) {
            final Type cacheType = new TypeToken<ApiResponse<List<FilterResult>>>() {
            }.getType();
            final ApiResponse<List<FilterResult>> cacheData = CacheHelper
                    .get("cache_tab_fuxin_solid_screen", cacheType);
            if (cacheData != null && cacheData.data != null && cacheData.data.size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                if (!NetworkUtils.isConnected(ContextHolder.getApplication())) {
                    cacheData.code = 1004;
                }
                buildFilterOptions(cacheData);
            } else {
                loadFilterFromNetwork();
            }
            // Products are requested whether or not cached filters were found. Without them, the
            // query carries only the product class and no status keys.
            refreshProducts();
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }

    }

    public final void loadNextPage() {
        // Uses the current pageIndex, which applyProductPage advanced after the previous page, so
        // each call fetches the next 30 items.
        FuXinFilterParams filterParams = buildQueryParams();

        ApiCallback<ListResult<FuXinPrivatePEntity>> observer =
                new ApiCallback<ListResult<FuXinPrivatePEntity>>() {
                    @Override
                    public void onNext(ApiResponse<ListResult<FuXinPrivatePEntity>> listResult) {
                        applyProductPage(false, listResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure marks load-more as failed without touching pageIndex, so the
                        // same page is requested again on the next attempt.
                        listAdapter.loadMoreFail();
                    }
                };

        subscribe(getApiService().getFXPrivateProduct(filterParams), observer, this);
    }

    public void refreshProducts() {
        // pageIndex is reset before the params are built, so the request starts at offset 0.
        cachedItems.clear();
        pageIndex = 0;
        FuXinFilterParams filterBody = buildQueryParams();

        RxObserver<ApiResponse<ListResult<FuXinPrivatePEntity>>> observer = new RxObserver<ApiResponse<ListResult<FuXinPrivatePEntity>>>() {
            @Override
            public void onNext(ApiResponse<ListResult<FuXinPrivatePEntity>> listResult) {
                FragmentActivity activity = getActivity();

                // A response that arrives after the fragment is detached is dropped without being
                // cached or shown.
                if (isAdded() && activity != null) {
                    // 更新缓存
                    CacheHelper.put("cache_tab_fuxin_solid", listResult);
                    applyProductPage(true, listResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    finishRefreshAndShowState();
                    enableLoadMore();
                    // When the list is empty, the error path falls back to the last cached product
                    // page.
                    loadProductCacheOrShowError();
                }
            }

            @Override
            public void onComplete() {
                finishRefreshAndShowState();
                enableLoadMore();
                ListLoadHelper.onLoadFinished(listAdapter);
            }
        };

        subscribe(getApiService().getFXPrivateProduct(filterBody), observer, this);
    }

    public final void finishRefreshAndShowState() {
        // Marks the refresh as successful, switches the state layout to state 3 and clears both
        // loading flags. Both the success and the error paths call it.
        refreshLayout.finishRefresh(true);
        pendingLoad = false;
        mStateLayout.switchToState(3);
        reloadPending = false;
    }

    public final void applyProductPage(boolean refreshed, ApiResponse<ListResult<FuXinPrivatePEntity>> listResult) {
        // A null response, data, item list or adapter leaves everything unchanged, including
        // pageIndex.
        if (listResult == null) {
            return;
        }

        if (listResult.data == null || listResult.data.getItems() == null) {
            return;
        }

        if (listAdapter == null) {
            return;
        }

        List<FuXinPrivatePEntity> products = listResult.data.getItems();
        int resultCode = listResult.code;

        listAdapter.setResultCode(resultCode);


        // Counted for every applied page, even an empty one.
        pageIndex++;

        int completeSize = products == null ? 0 : products.size();

        // A refresh replaces the list, while a later page is appended only if it has items.
        if (refreshed) {
            listAdapter.setNewData(products);
        } else {
            if (completeSize > 0) {
                listAdapter.addData(products);
            }
        }

        // The footer appears only after a refresh that shows fewer than pageSize items, for
        // example 12. Any load-more page, or a full first page, removes all footers.
        if (refreshed && listAdapter.getData().size() < pageSize) {
            addEmptyFooter();
        } else {
            listAdapter.removeAllFooterView();
        }

        // A short page ends load-more: 30 items keeps it open, while 12 items ends it, and the
        // refreshed flag is passed to loadMoreEnd.
        if (completeSize < pageSize) {
            listAdapter.loadMoreEnd(refreshed);
        } else {
            listAdapter.loadMoreComplete();
        }
    }

    public final void buildFilterOptions(ApiResponse<List<FilterResult>> result) {
        int index = 0;

        // Only the product_status and collect_status_sale groups are kept. index counts only kept
        // groups, so the first goes to statusOptions, the second to collectOptions and a third to
        // saleOptions.
        for (FilterResult cond : result.data) {
            final String key = cond.getKey();
            if (!"product_status".equalsIgnoreCase(key) && !"collect_status_sale"
                    .equalsIgnoreCase(key)) {
                continue;
            }
            // Each group starts with a title entry of type 1 that carries the group key, and its
            // options follow as type-5 entries.
            final FilterMultiEnty title = new FilterMultiEnty();
            title.setTitle(cond.getLabel());
            title.setKey(key);
            title.setItemType(1);
            if (index == 0) {
                statusOptions.add(title);
            } else if (index == 1) {
                collectOptions.add(title);
            } else if (index == 2) {
                saleOptions.add(title);
            }

            for (OptionsBean option : cond.getOptions()) {
                FilterMultiEnty filter = new FilterMultiEnty();
                filter.setItemType(5);
                filter.setContent(option.getLabel());
                filter.setKey(option.getKey());
                // A default option starts selected, and its label becomes a tab title. Each
                // default option found adds one tab, up to a maximum of three.
                if (option.isDefaultBoolean()) {
                    filter.setSelected(true);
                    filter.setDefaultBoolean(true);
                    if (filterTabs.size() < 3) {
                        String str = option.getLabel();
                        FilterTab t = new FilterTab();
                        t.setKey(key);
                        t.setTitle(str);
                        filterTabs.add(t);
                    }
                }
                if (index == 0) {
                    statusOptions.add(filter);
                } else if (index == 1) {
                    collectOptions.add(filter);
                } else if (index == 2) {
                    saleOptions.add(filter);
                }

            }
            index++;
        }
        RecyclerView rv1 = createStatusFilterView();
        RecyclerView rv2 = createCollectFilterView();

        RecyclerView rv3 = createSaleFilterView();
        // Views are added in group order and only for non-empty groups, so dropDownViews lines up
        // with the groups that actually have options.
        if (rv1 != null) {
            dropDownViews.add(rv1);
        }
        if (rv2 != null) {
            dropDownViews.add(rv2);
        }
        if (rv3 != null) {
            dropDownViews.add(rv3);
        }
        customDropDownMenu.setupMenuWithIconMode(filterTabs, dropDownViews, refreshLayout, false);
    }

    public final void setupFilterGrid(RecyclerView recyclerView, MultiItemAdapter multiItemAdapter, ArrayList<FilterMultiEnty> dataList) {
        // Four columns: option entries (type 5) take one cell and everything else takes a full
        // row. A title plus six options therefore lays out as one title row, a row of four and a
        // row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 选项占一格，其余条目占满整行
                final Integer type = multiItemAdapter.getItemViewType(position);
                return type == 5 ? 1 : gridLayoutManager.getSpanCount();
            }
        });
        recyclerView.setAdapter(multiItemAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        multiItemAdapter.setNewData(dataList);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        // Sets a top padding of 12dp and a bottom padding of 18dp, both converted to pixels for
        // the current screen density.
        int spacingInPixels = DensityUtils.dp2px(getActivity(), 18);
        recyclerView.setPadding(0, DensityUtils.dp2px(getActivity(), 12), 0, spacingInPixels);
    }

    /**
     * Returns the base type, so callers such as PrivatePFragment cast it back to
     * SolidChargeFragment.
     */
    public static BaseAnnotatedFragment newInstance() {
        return new SolidChargeFragment();
    }

    public void onFourthFilterSelected(int position, String key) {
    }
}
