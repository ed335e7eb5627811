/*
 * Shows a paged list of products for one category of a hot-sale screen, narrowed by a four-tab
 * drop-down filter menu whose options come from a filter API. When the fragment first becomes
 * visible, loadFilterData fetches the filter groups. applyFilters turns them into selection lists
 * and tab titles, and loadProducts then requests the first page using whatever entries are marked
 * selected. Tab handlers change those selection flags and call autoRefresh, and the
 * pull-to-refresh listener reloads the list. The adapter's load-more callback pages through
 * loadMoreProducts, and both paths feed handleProductResponse, which advances pageIndex. Both
 * responses are cached and replayed when a request fails.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main.sun_private_fund;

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
import com.fenmero.rice.android.api.body.earnings.EarningsBody;
import com.fenmero.rice.android.api.body.earnings.FilterBean;
import com.fenmero.rice.android.api.body.earnings.FilterBody;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterMultiEnty;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterResult;
import com.fenmero.rice.android.api.entity.homepage.earnings.OptionsBean;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.ProductResult;
import com.fenmero.rice.android.bean.event.ClearInfoEvent;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.ui.fragments.hotsale.main.HotSaleFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvezo.android_libs_view.drop_down_menu.CustomNewDropDownMenu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResponse;
import unnamed.DensityUtils;
import unnamed.ThirdFilterAdapter;
import unnamed.SecondFilterAdapter;
import unnamed.MultiFilterAdapter;
import unnamed.ListLoadHelper;
import unnamed.EmptyStateHelper;
import unnamed.Router;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.BaseQuickAdapter;
import unnamed.RxObserver;
import unnamed.DropDownActionListener;
import unnamed.BaseAnnotatedFragment;
import unnamed.CacheHelper;
import unnamed.ToastUtils;
import unnamed.ApiCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DropDownMenuCallbacks;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.FilterTab;
import unnamed.AppPreferences;
import com.google.gson.reflect.TypeToken;
import unnamed.FundAdapter;
import unnamed.LayoutId;
import unnamed.FirstFilterAdapter;
import unnamed.Analytics;
import unnamed.MultiItemAdapter;
import unnamed.AnalyticsEvent;
import unnamed.FilterSelectListener;
import unnamed.CustomLoadMoreView;

/**
 * Acts as its own listener for the drop-down menu, the three single-choice filter adapters, the
 * combined filter adapter and the product adapter's visibility callbacks, so all selection and
 * exposure logic lives in this class.
 */
@LayoutId(R.layout.frag_sun_private)
public class SunPrivateFragment extends BaseAnnotatedFragment implements DropDownActionListener, DropDownMenuCallbacks.OnOptionSelectedListener, FilterSelectListener, MultiFilterAdapter.OnItemSelectListener, MultiFilterAdapter.OnEmptyClickListener {
    @BindView(R.id.custom_drop_down_menu)
    public CustomNewDropDownMenu customDropDownMenu;
    @BindView(R.id.ll_loading_container)
    public GSStateLayout mStateLayout;


    /**
     * Built in code by initRefresh rather than bound from the layout; it is the content view
     * handed to the drop-down menu in applyFilters.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Set true when a pull-to-refresh starts and cleared again in finishLoading.
     */
    public boolean isRefreshing; // 是否正在下拉刷新
    /**
     * Set true on first visibility or after a pending user-state refresh, and cleared by
     * finishLoading and by the empty-state retry.
     */
    public boolean needsReload; // 是否需要重新刷新列表数据
    /**
     * Read only in loadProducts, where a true value keeps the full-screen loading state from being
     * shown.
     */
    public boolean isStateLocked; // 是否锁定加载动画

    public FundAdapter productAdapter; // 产品列表adapter
    /**
     * Number of pages already received: loadProducts resets it to 0 and handleProductResponse adds
     * one per response, so it is the page the next load-more request asks for.
     */
    public int pageIndex; // 分页页码，0开始
    public List<ProductEnty> products = new ArrayList<>();
    /**
     * Page size sent as num; handleProductResponse also compares each batch against it to decide
     * whether more pages exist.
     */
    public int pageSize = 30;
    /**
     * Products reported by the adapter as visible, keyed by adapter position; cleared on every
     * loadProducts so exposure is tracked again for a fresh list.
     */
    public SparseArray<ProductEnty> exposedItems = new SparseArray<>();

    public FirstFilterAdapter firstFilterAdapter;
    public SecondFilterAdapter secondFilterAdapter;
    public ThirdFilterAdapter thirdFilterAdapter;
    public MultiFilterAdapter multiFilterAdapter;
    /**
     * Each of these lists holds one filter group from the API, in response order: a label entry
     * followed by that group's option entries, whose selected flags are the current filter state.
     */
    public ArrayList<FilterMultiEnty> strategyOptions = new ArrayList<>();
    public ArrayList<FilterMultiEnty> dateOptions = new ArrayList<>();
    public ArrayList<FilterMultiEnty> statusOptions = new ArrayList<>();
    /**
     * Groups four, five and any later ones are shown together in the fourth tab rather than
     * getting tabs of their own.
     */
    public ArrayList<FilterMultiEnty> appointmentOptions = new ArrayList<>();
    public ArrayList<FilterMultiEnty> collectOptions = new ArrayList<>();
    public ArrayList<FilterMultiEnty> extraOptions = new ArrayList<>();
    /**
     * Backing list of the fourth tab's grid: the appointment, collect and extra groups
     * concatenated, plus one trailing entry of item type 3 that each rebuild appends again.
     */
    public ArrayList<FilterMultiEnty> allFilterItems = new ArrayList<>();
    /**
     * Content views of the four drop-down tabs; their order must match filterTabs, since both
     * lists are passed to setupMenu together.
     */
    public List<View> tabViews = new ArrayList<>();
    /**
     * Tab headers: up to three titles taken from default options in applyFilters, then the fixed
     * screen title appended last.
     */
    public List<FilterTab> filterTabs = new ArrayList<>();
    /**
     * Becomes true once the fragment has been shown, so loadFilterData runs a single time per
     * fragment instance.
     */
    public boolean initialized;
    /**
     * Set by the LoadDataEvent handler; on the next resume or visibility change it re-arms
     * needsReload.
     */
    public boolean pendingUserRefresh = false;
    public boolean firstStateShow = true; // 是否首次显示加载动画
    /**
     * Text view from the inflated header layout; updateResultCount fills it with the total number
     * of results.
     */
    public TextView resultCountView;

    public static BaseAnnotatedFragment createInstance() {
        return new SunPrivateFragment();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // initRefresh must run first: it creates recyclerView, which initProductList then uses for
        // the load-more listener and as the adapter's host.
        initRefresh();
        initProductList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments kept in a pager also resume while off-screen; this guard leaves the first load
        // to onUserVisibleChanged for those.
        if (!getUserVisibleHint()) {
            return;
        }
        // Same branch as in onUserVisibleChanged: whichever of the two callbacks first sees the
        // fragment visible starts the filter load, and the other then finds initialized already
        // true.
        if (!initialized || pendingUserRefresh) {
            needsReload = true;
            pendingUserRefresh = false;
            if (!initialized) {
                loadFilterData(); // 加载过滤菜单及列表数据
            }
            initialized = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        if (isVisibleToUser) {
            if (!initialized || pendingUserRefresh) {
                needsReload = true;
                pendingUserRefresh = false;
                if (!initialized) {
                    loadFilterData(); // 加载过滤菜单及列表数据
                }
                initialized = true;
            }
        }
    }

    /**
     * 打点统计相关
     */
    @Override
    public void onItemVisible(int index) {
        // Records only the first item seen at each position; later calls for the same position
        // keep the stored item.
        if (exposedItems.get(index) == null) {
            exposedItems.put(index, productAdapter.getItem(index));
        }
        // Items are still recorded while the fragment is hidden, so they are reported in a batch
        // once it becomes visible again.
        if (!getUserVisibleHint()) {
            return;
        }
        for (int position = 0; position < exposedItems.size(); position++) {
            int key = exposedItems.keyAt(position);
            ProductEnty item = exposedItems.get(key);
            // The seen flag lives on the product object, so each product sends one page_expose
            // event until a reload replaces the list objects.
            if (!item.isSeen()) {
                Map<String, String> map = new HashMap<>();
                map.put("p_code", item.getProduct_code());
                map.put("jump_url", item.getDetail_prefix());
                map.put("source_url", "热销");
                map.put("component", "热销-私募证券-产品列表单项");
                map.put("position", String.valueOf(index));
                Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", map));
                item.setSeen(true);
                GSLog.logDebug("item_position：" + index);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChange(LoadDataEvent event) {
        // Marks that the next time the fragment becomes visible, needsReload should be set again;
        // the list itself is reloaded right away.
        this.pendingUserRefresh = true;
        loadProducts();
    }

    public final void initRefresh() {
        // Refresh container and list are created here instead of being inflated, so they can
        // become the content of the drop-down menu.
        refreshLayout = new SmartRefreshLayout(getActivity());

        recyclerView = new RecyclerView(getActivity());
        refreshLayout.addView(recyclerView, new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Paging is handled by the adapter's own load-more mechanism, so the refresh layout's
        // load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                isRefreshing = true;
                // The refresh animation is closed immediately; the full-screen state layout and
                // the list updates show progress instead.
                refreshLayout.finishRefresh();
                loadProducts();
                // Assumes the parent fragment is a HotSaleFragment; the cast in refreshHotSale
                // fails otherwise.
                refreshHotSale();
            }
        });

        // Order here fixes which tab index each grid belongs to: strategy, date, status, then the
        // combined filter grid.
        RecyclerView gridView1 = createFirstTabView();
        RecyclerView gridView2 = createSecondTabView();
        RecyclerView gridView3 = createThirdTabView();
        RecyclerView gridView4 = createMultiTabView();

        tabViews.add(gridView1);
        tabViews.add(gridView2);
        tabViews.add(gridView3);
        tabViews.add(gridView4);
    }

    public final RecyclerView createFirstTabView() {
        firstFilterAdapter = new FirstFilterAdapter();
        firstFilterAdapter.setFilterSelectListener(SunPrivateFragment.this);
        RecyclerView gridView = new RecyclerView(getActivity());
        setupGrid(gridView, firstFilterAdapter, strategyOptions);
        return gridView;
    }

    public final RecyclerView createSecondTabView() {
        secondFilterAdapter = new SecondFilterAdapter();
        secondFilterAdapter.setFilterSelectListener(SunPrivateFragment.this);
        RecyclerView gridView = new RecyclerView(getActivity());
        setupGrid(gridView, secondFilterAdapter, dateOptions);
        return gridView;
    }

    public final RecyclerView createThirdTabView() {
        thirdFilterAdapter = new ThirdFilterAdapter();
        thirdFilterAdapter.setFilterSelectListener(SunPrivateFragment.this);
        RecyclerView gridView = new RecyclerView(getActivity());
        setupGrid(gridView, thirdFilterAdapter, statusOptions);
        return gridView;
    }

    /**
     * Only the combined grid also reports empty clicks and item selections, because its changes
     * are applied through onConfirm or onReset rather than at once.
     */
    public final RecyclerView createMultiTabView() {
        multiFilterAdapter = new MultiFilterAdapter();
        multiFilterAdapter.setOnEmptyClickListener(this);
        multiFilterAdapter.setOnItemSelectListener(this);
        multiFilterAdapter.setFilterSelectListener(SunPrivateFragment.this);
        RecyclerView gridView = new RecyclerView(getActivity());
        setupGrid(gridView, multiFilterAdapter, allFilterItems);
        return gridView;
    }

    public final void setupGrid(RecyclerView recyclerView, final MultiItemAdapter adapter, ArrayList<FilterMultiEnty> items) {
        // Four-column grid where each option cell (view type 2) takes one column and any other
        // type, such as a group label or the trailing entry, spans the full row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                return itemViewType == 2 ? 1 : gridLayoutManager.getSpanCount();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The grid starts from the fragment's option list, which is still empty at this point;
        // applyFilters fills the lists later, and the selection handlers call notifyDataSetChanged
        // after changing them.
        adapter.setNewData(items);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int paddingVertical = DensityUtils.dp2px(getActivity(), 18.0F);
        // The check reads the field, not the argument: for the first three grids
        // multiFilterAdapter is still null, so they get 18dp bottom padding, while the combined
        // grid, built after the field is set, gets 0. Top padding is 12dp for all four.
        recyclerView.setPadding(0, DensityUtils.dp2px(getActivity(), 12.0F), 0,
                multiFilterAdapter instanceof MultiFilterAdapter ? 0 : paddingVertical);
    }

    public void refreshData() {
        // autoRefresh goes through the pull-to-refresh listener, which also clears the parent's
        // red point; the other branch only reloads the list.
        if (AppPreferences.isAutoRefreshEnabled()) {
            refreshLayout.autoRefresh();
        } else {
            loadProducts();
        }
    }

    @Override
    public void onFirstTabSelected(int clickIndex, String selectItem) {
        // A negative index means nothing was picked, so the menu and selection stay unchanged.
        if (clickIndex < 0) {
            return;
        }
        // The tab is highlighted for any non-default choice; picking the group's default option
        // removes the highlight again just below.
        filterTabs.get(0).setSelected(true);
        for (FilterMultiEnty enty : strategyOptions) {
            enty.setSelected(false);
        }
        boolean clickDefault = strategyOptions.get(clickIndex).isDefaultBoolean();
        if (clickDefault) {
            filterTabs.get(0).setSelected(false);
        }
        customDropDownMenu.setTabText(selectItem);
        customDropDownMenu.setTabTitles(filterTabs);
        customDropDownMenu.closeMenu();
        // Exactly one entry of the group ends up selected, which is the one loadProducts reads as
        // this tab's filter key.
        strategyOptions.get(clickIndex).setSelected(true);
        firstFilterAdapter.notifyDataSetChanged();
        // Triggers onRefresh, which reloads page zero with the new selection.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSecondTabSelected(int clickIndex, String selectItem) {
        if (clickIndex < 0) {
            return;
        }
        filterTabs.get(1).setSelected(true);
        for (FilterMultiEnty enty : dateOptions) {
            enty.setSelected(false);
        }
        boolean clickDefault = dateOptions.get(clickIndex).isDefaultBoolean();
        if (clickDefault) {
            filterTabs.get(1).setSelected(false);
        }
        customDropDownMenu.setTabText(selectItem);
        customDropDownMenu.setTabTitles(filterTabs);
        customDropDownMenu.closeMenu();
        dateOptions.get(clickIndex).setSelected(true);
        secondFilterAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onThirdTabSelected(int clickIndex, String selectItem) {
        if (clickIndex < 0) {
            return;
        }
        filterTabs.get(2).setSelected(true);
        for (FilterMultiEnty enty : statusOptions) {
            enty.setSelected(false);
        }
        boolean clickDefault = statusOptions.get(clickIndex).isDefaultBoolean();
        if (clickDefault) {
            filterTabs.get(2).setSelected(false);
        }
        customDropDownMenu.setTabText(selectItem);
        customDropDownMenu.setTabTitles(filterTabs);
        customDropDownMenu.closeMenu();
        statusOptions.get(clickIndex).setSelected(true);
        thirdFilterAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onMultiTabSelected(int clickIndex, String selectItems) {
        if (clickIndex < 0) {
            return;
        }
        // Flags stay false for groups that are not clicked, so they only record whether the
        // clicked entry is a default option.
        boolean appointmentDefault = false;
        boolean collectDefault = false;
        boolean extraDefault = false;
        if (clickIndex < appointmentOptions.size()) {
            for (FilterMultiEnty enty : appointmentOptions) {
                enty.setSelected(false);
            }
            appointmentDefault = appointmentOptions.get(clickIndex).isDefaultBoolean();
            appointmentOptions.get(clickIndex).setSelected(true);
        } else if (clickIndex > appointmentOptions.size()
                && clickIndex < (collectOptions.size() + appointmentOptions.size())) {
            for (FilterMultiEnty enty : collectOptions) {
                enty.setSelected(false);
            }
            // The click index spans the concatenated groups; with 3 appointment entries, index 5
            // lands on collect entry 5 - 3 = 2.
            collectDefault = collectOptions.get(clickIndex - appointmentOptions.size()).isDefaultBoolean();
            collectOptions.get(clickIndex - appointmentOptions.size()).setSelected(true);
        } else if (clickIndex > (appointmentOptions.size() + collectOptions.size())) {
            for (FilterMultiEnty enty : extraOptions) {
                enty.setSelected(false);
            }
            extraDefault = extraOptions.get(clickIndex - appointmentOptions.size() - collectOptions.size()).isDefaultBoolean();
            extraOptions.get(clickIndex - appointmentOptions.size() - collectOptions.size()).setSelected(true);
        }
        // Only one branch above runs per call, so at most one flag is true and the fourth tab ends
        // up highlighted here; onConfirm recomputes the highlight from all three groups.
        if (appointmentDefault && collectDefault && extraDefault) {
            filterTabs.get(3).setSelected(false);
        } else {
            filterTabs.get(3).setSelected(true);
        }
        customDropDownMenu.setTabTitles(filterTabs);
        // The grid's list is rebuilt from the three groups so it shows the new selection flags;
        // the list is not reloaded until onConfirm.
        allFilterItems.clear();
        allFilterItems.addAll(appointmentOptions);
        allFilterItems.addAll(collectOptions);
        allFilterItems.addAll(extraOptions);

        // The trailing entry of item type 3 is appended again after every rebuild, keeping it as
        // the last row of the grid.
        FilterMultiEnty filterEnty = new FilterMultiEnty();
        filterEnty.setItemType(3);
        allFilterItems.add(filterEnty);
        multiFilterAdapter.notifyDataSetChanged();
    }

    /**
     * 重置筛选项
     */
    @Override
    public void onReset(TextView showText) {
        // Each group returns to its default entries; a group with no default option is left with
        // nothing selected.
        for (FilterMultiEnty enty : appointmentOptions) {
            enty.setSelected(false);
            if (enty.isDefaultBoolean()) {
                enty.setSelected(true);
            }
        }
        for (FilterMultiEnty enty : collectOptions) {
            enty.setSelected(false);
            if (enty.isDefaultBoolean()) {
                enty.setSelected(true);
            }
        }
        for (FilterMultiEnty enty : extraOptions) {
            enty.setSelected(false);
            if (enty.isDefaultBoolean()) {
                enty.setSelected(true);
            }
        }

        // Rebuilt the same way as in onMultiTabSelected, with the trailing type-3 entry added back
        // at the end.
        allFilterItems.clear();
        allFilterItems.addAll(appointmentOptions);
        allFilterItems.addAll(collectOptions);
        allFilterItems.addAll(extraOptions);

        FilterMultiEnty filterEnty = new FilterMultiEnty();
        filterEnty.setItemType(3);
        allFilterItems.add(filterEnty);
        multiFilterAdapter.notifyDataSetChanged();

        // With every group back on its defaults, the fourth tab loses its highlight.
        filterTabs.get(3).setSelected(false);
        customDropDownMenu.setTabTitles(filterTabs);
        customDropDownMenu.closeMenu();
        // Unlike single-tab picks, combined-grid changes only affect the list here or in onReset,
        // through this refresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onConfirm(TextView showText) {
        // A flag turns true when its group has a selected default entry; an empty group leaves its
        // flag false, which keeps the tab highlighted.
        boolean appointmentDefault = false;
        boolean collectDefault = false;
        boolean extraDefault = false;
        for (int i = 0; i < appointmentOptions.size(); i++) {
            if (appointmentOptions.get(i).isSelected() && appointmentOptions.get(i).isDefaultBoolean()) {
                appointmentDefault = true;
            }
        }
        for (int i = 0; i < collectOptions.size(); i++) {
            if (collectOptions.get(i).isSelected() && collectOptions.get(i).isDefaultBoolean()) {
                collectDefault = true;
            }
        }
        for (int i = 0; i < extraOptions.size(); i++) {
            if (extraOptions.get(i).isSelected() && extraOptions.get(i).isDefaultBoolean()) {
                extraDefault = true;
            }
        }
        // Example: appointment and collect on defaults but extra on a non-default entry gives
        // true, true, false, so the fourth tab is highlighted.
        if (appointmentDefault && collectDefault && extraDefault) {
            filterTabs.get(3).setSelected(false);
        } else {
            filterTabs.get(3).setSelected(true);
        }
        customDropDownMenu.setTabTitles(filterTabs);
        customDropDownMenu.closeMenu();
        refreshLayout.autoRefresh();
    }

    /**
     * 加载过滤条件
     */
    public final void loadFilterData() {
        // Tabs are rebuilt from scratch by applyFilters, so any earlier titles are removed first.
        if (filterTabs.size() > 0) {
            filterTabs.clear();
        }
        final FilterBody body = new FilterBody();
        // The category string selects which filter set the earnings filter endpoint returns.
        body.setCategory("simu");

        subscribe(getApiService().rxEarningsFilter(body), new RxObserver<ApiResponse<List<FilterResult>>>() {
            @Override
            public void onNext(ApiResponse<List<FilterResult>> response) {
                // The raw response is cached under a key that loadCachedFilters reads when a later
                // request fails.
                CacheHelper.put("cache_tab_hotsale_sun_private_screen", response);
                applyFilters(response);
            }

            @Override
            public void onComplete() {
                // The product list is requested only after the filters are applied, so the first
                // request already carries the default selections.
                loadProducts();
            }

            @Override
            public void onError(Throwable e) {
                // On failure, loadCachedFilters replays the cached filters and starts the product
                // load itself, since that path does not reach onComplete.
                loadCachedFilters();
                finishLoading();
            }
        });
    }

    public final void applyFilters(ApiResponse<List<FilterResult>> response) {
        List<FilterResult> results = response.data;
        // A null or empty result builds no tabs at all and never calls setupMenu.
        if (results != null && results.size() > 0) {
            int index = 0;
            for (FilterResult result : results) {
                // A null group is skipped without advancing index, so the next group takes its
                // slot.
                if (result == null) {
                    continue;
                }
                FilterMultiEnty itemEnty = new FilterMultiEnty();
                itemEnty.setTitle(result.getLabel());
                itemEnty.setItemType(1);
                // index picks the target list by group order: 0 strategy, 1 date, 2 status, 3
                // appointment, 4 collect, 5 and above extra.
                if (index == 0) {
                    strategyOptions.add(itemEnty);
                } else if (index == 1) {
                    dateOptions.add(itemEnty);
                } else if (index == 2) {
                    statusOptions.add(itemEnty);
                } else if (index == 3) {
                    appointmentOptions.add(itemEnty);
                } else if (index == 4) {
                    collectOptions.add(itemEnty);
                } else {
                    extraOptions.add(itemEnty);
                }
                // Each option becomes an entry of item type 2 carrying its label and key; the key
                // is what loadProducts sends as the filter value.
                List<OptionsBean> items = result.getOptions();
                for (OptionsBean item : items) {
                    FilterMultiEnty enty = new FilterMultiEnty();
                    enty.setItemType(2);
                    enty.setContent(item.getLabel());
                    enty.setKey(item.getKey());
                    // 默认选项作为前三个tab的标题
                    if (item.isDefaultBoolean()) {
                        // Default options start out selected and flagged, and their labels become
                        // tab titles.
                        String title = item.getLabel();
                        enty.setSelected(true);
                        enty.setDefaultBoolean(true);
                        // Only the first three default labels found, across all groups in order,
                        // become titles; defaults from later groups are still selected but add no
                        // tab.
                        if (filterTabs.size() < 3) {
                            FilterTab tab = new FilterTab();
                            tab.setTitle(title);
                            filterTabs.add(tab);
                        }
                    }
                    if (index == 0) {
                        strategyOptions.add(enty);
                    } else if (index == 1) {
                        dateOptions.add(enty);
                    } else if (index == 2) {
                        statusOptions.add(enty);
                    } else if (index == 3) {
                        appointmentOptions.add(enty);
                    } else if (index == 4) {
                        collectOptions.add(enty);
                    } else {
                        extraOptions.add(enty);
                    }
                }
                index++;
            }
            // Combined-grid list in the same group order that onMultiTabSelected uses for its
            // index arithmetic.
            if (appointmentOptions.size() > 0) {
                allFilterItems.addAll(appointmentOptions);
            }
            if (collectOptions.size() > 0) {
                allFilterItems.addAll(collectOptions);
            }
            if (extraOptions.size() > 0) {
                allFilterItems.addAll(extraOptions);
            }

            FilterMultiEnty filterEnty = new FilterMultiEnty();
            filterEnty.setItemType(3);
            allFilterItems.add(filterEnty);

            //最后一个tab
            String title = getString(R.string.str_screen);
            // The last tab has a fixed title; with three default titles this gives the four
            // headers that match tabViews.
            FilterTab tab = new FilterTab();
            tab.setTitle(title);
            filterTabs.add(tab);
            //添加过滤的tab
            customDropDownMenu.setupMenu(filterTabs, tabViews, refreshLayout);
        }
    }

    /**
     * Builds the same filter as loadProducts but keeps pageIndex, so it asks for the next page and
     * appends to the list.
     */
    public final void loadMoreProducts() {
        int firstTabKey = 1;
        int secondTabKey = 1;
        int thirdTabKey = 1;
        int firstMultiTabKey = 1;
        int secondMultiTabKey = 1;
        String firstKey = null;
        String secondKey = null;
        String thirdKey = null;
        String firstMultiKey = null;
        String secondMultiKey = null;
        for (FilterMultiEnty enty : strategyOptions) {
            if (enty.isSelected()) {
                firstKey = enty.getKey();
                // In every group the last selected entry sets the key; a key of "-1" leaves that
                // field out of the filter. With no selection the key stays null and the setter
                // still gets null.
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    firstTabKey = 0;
                }
            }
        }
        for (FilterMultiEnty enty : dateOptions) {
            if (enty.isSelected()) {
                secondKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    secondTabKey = 0;
                }
            }
        }
        for (FilterMultiEnty enty : statusOptions) {
            if (enty.isSelected()) {
                thirdKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    thirdTabKey = 0;
                }
            }
        }
        for (FilterMultiEnty enty : appointmentOptions) {
            if (enty.isSelected()) {
                firstMultiKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    firstMultiTabKey = 0;
                }
            }
        }
        for (FilterMultiEnty enty : collectOptions) {
            if (enty.isSelected()) {
                secondMultiKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    secondMultiTabKey = 0;
                }
            }
        }

        FilterBean filterBean = new FilterBean();
        // Only the first five groups are read here; entries in extraOptions do not reach the
        // request.
        if (firstTabKey != 0) {
            filterBean.setInvestment_strategy_1(firstKey);
        }
        if (secondTabKey != 0) {
            filterBean.setDate(secondKey);
        }
        if (thirdTabKey != 0) {
            filterBean.setProduct_status(thirdKey);
        }
        if (firstMultiTabKey != 0) {
            try {
                // A "true" or "false" key is sent as a boolean, any other key as the string
                // itself; a null key becomes "null" through String.valueOf and takes the string
                // branch.
                if (String.valueOf(firstMultiKey).equals("true") || String.valueOf(firstMultiKey).equals("false")) {
                    boolean isappointment = Boolean.parseBoolean(String.valueOf(firstMultiKey));
                    filterBean.setIs_appointment(isappointment);
                } else
                    filterBean.setIs_appointment(firstMultiKey);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (secondMultiTabKey != 0) {
            filterBean.setCollect_status_sale(secondMultiKey);
        }
        // Offset is pageSize * pageIndex, for example 30 * 2 = 60 after two pages have arrived.
        EarningsBody body = buildEarningsBody(filterBean, false, false, pageSize, pageIndex);

        // Load-more results go straight to handleProductResponse without the cache write or
        // result-count update of the first page.
        subscribe(getApiService().rxSunPrivate(body), new ApiCallback<ProductResult>() {
            @Override
            public void onNext(ApiResponse<ProductResult> response) {
                handleProductResponse(false, response);
            }

            @Override
            public void onError(Throwable e) {
                // Tells the adapter the page failed so its load-more footer switches to the
                // failure state.
                productAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 加载产品列表
     */
    public void loadProducts() {

        // A full reload starts again from offset 0 and re-arms exposure tracking.
        exposedItems.clear();
        pageIndex = 0;

        // The full-screen loading state is shown only on the first load; later reloads keep the
        // current list visible.
        if (firstStateShow && !isStateLocked) {
            firstStateShow = false;
            if (mStateLayout != null) {
                mStateLayout.switchToState(4);
                mStateLayout.setVisibility(View.VISIBLE);
            }
        }

        int firstTabKey = 1;
        int secondTabKey = 1;
        int thirdTabKey = 1;
        int firstMultiTabKey = 1;
        int secondMultiTabKey = 1;
        String firstKey = null;
        String secondKey = null;
        String thirdKey = null;
        String firstMultiKey = null;
        String secondMultiKey = null;
        // Filter extraction identical to loadMoreProducts: last selected entry per group, and a
        // "-1" key drops that field.
        for (FilterMultiEnty enty : strategyOptions) {
            if (enty.isSelected()) {
                firstKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    firstTabKey = 0;
                }
            }
        }
        for (FilterMultiEnty enty : dateOptions) {
            if (enty.isSelected()) {
                secondKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    secondTabKey = 0;
                }
            }
        }
        for (FilterMultiEnty enty : statusOptions) {
            if (enty.isSelected()) {
                thirdKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    thirdTabKey = 0;
                }
            }
        }
        for (FilterMultiEnty enty : appointmentOptions) {
            if (enty.isSelected()) {
                firstMultiKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    firstMultiTabKey = 0;
                }
            }
        }
        for (FilterMultiEnty enty : collectOptions) {
            if (enty.isSelected()) {
                secondMultiKey = enty.getKey();
                if (enty.getKey() != null && "-1".equals(enty.getKey().toString())) {
                    secondMultiTabKey = 0;
                }
            }
        }

        // Fields left unset stay absent from the request, so "-1" options act as no filter.
        FilterBean filterBean = new FilterBean();
        if (firstTabKey != 0) {
            filterBean.setInvestment_strategy_1(firstKey);
        }
        if (secondTabKey != 0) {
            filterBean.setDate(secondKey);
        }
        if (thirdTabKey != 0) {
            filterBean.setProduct_status(thirdKey);
        }
        if (firstMultiTabKey != 0) {
            try {
                if (String.valueOf(firstMultiKey).equals("true") || String.valueOf(firstMultiKey).equals("false")) {
                    boolean isappointment = Boolean.parseBoolean(String.valueOf(firstMultiKey));
                    filterBean.setIs_appointment(isappointment);
                } else
                    filterBean.setIs_appointment(firstMultiKey);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (secondMultiTabKey != 0) {
            filterBean.setCollect_status_sale(secondMultiKey);
        }

        EarningsBody body = buildEarningsBody(filterBean, false, false, pageSize, pageIndex);

        // Observed as a plain RxObserver so the cache fallback and state handling below run on
        // failure.
        subscribe(getApiService().rxSunPrivate(body), new RxObserver<ApiResponse<ProductResult>>() {
            @Override
            public void onNext(ApiResponse<ProductResult> response) {
                FragmentActivity activity = getActivity();
                // Replies that arrive after the fragment has left its activity are dropped before
                // any view or resource is touched.
                if (!isAdded() || activity == null) {
                    return;
                }
                finishLoading();
                // Only first-page responses are cached, so the offline fallback always shows page
                // one of the last successful load.
                CacheHelper.put("cache_tab_hotsale_sun_private", response);
                handleProductResponse(true, response);
                updateResultCount(response);
                enableLoadMore();
                ListLoadHelper.onLoadFinished(productAdapter);
            }

            @Override
            public void onError(Throwable e) {

                // Same detachment guard as onNext; load-more stays enabled so the user can retry
                // by scrolling.
                FragmentActivity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }
                finishLoading();
                enableLoadMore();
                // 加载缓存进来的数据，不区分是否首次进入本页
                loadCachedProducts();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 结果数量文字描述
     */
    public final void updateResultCount(ApiResponse<ProductResult> response) {
        // Every level is checked, so a missing response, missing data or an uninflated header
        // leaves the text unchanged.
        if (response != null) {
            if (response.data != null) {
                if (resultCountView != null) {
                    StringBuffer sb = new StringBuffer();
                    // Text is the search prefix string, the total from the response and the result
                    // suffix string joined together.
                    sb.append(getResources().getString(R.string.for_you_search)).append(response.data.getTotal()).append(getResources().getString(R.string.num_result));
                    resultCountView.setText(sb);
                }
            }
        }
    }

    public final void loadCachedProducts() {
        // The cached list is used only when the adapter is empty; with items already shown, only
        // the network toast appears.
        if (productAdapter != null && productAdapter.getData() != null &&
                productAdapter.getData().size() <= 0) {
            Type productResponseType = new TypeToken<ApiResponse<ProductResult>>() {
            }.getType();
            // Reads what loadProducts cached after its last successful first-page load.
            ApiResponse<ProductResult> response = CacheHelper.get("cache_tab_hotsale_sun_private", productResponseType);
            if (response != null && response.data != null
                    && response.data.getItems() != null && response.data.getItems().size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                // The cached response may come from a logged-in session, so for a logged-out user
                // the code is replaced with 1004 before the adapter sees it.
                if (!AppPreferences.isLoggedIn()) { // 用户未登录
                    response.code = 1004;
                }
                handleProductResponse(true, response);
            } else {
                showEmptyState();
            }
        } else {
            // Existing items stay on screen; only a network warning is shown.
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }

    public final void loadCachedFilters() {
        // Cached filters are replayed only when no tabs exist yet, so a working menu is never
        // rebuilt from older data.
        if (filterTabs.size() <= 0) {
            Type productResponseType = new TypeToken<ApiResponse<List<FilterResult>>>() {
            }.getType();
            ApiResponse<List<FilterResult>> response = CacheHelper.get("cache_tab_hotsale_sun_private_screen", productResponseType);
            if (response != null && response.data != null && response.data.size() > 0) {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                if (!AppPreferences.isLoggedIn()) { // 用户未登录
                    response.code = 1004;
                }
                applyFilters(response);
            } else {
                showEmptyState();
            }

            // Products are requested whether or not cached filters were found, with whatever
            // selections currently exist.
            loadProducts();
        } else {
            // Existing tabs are kept; only the network warning is shown, and no product reload is
            // started on this path.
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }

    // 处理位移列表返回结果
    public final void handleProductResponse(boolean isRefresh, ApiResponse<ProductResult> response) {
        // A missing adapter means initProductList has not run yet, so the response is dropped
        // without changing pageIndex.
        if (response == null || response.data == null || productAdapter == null) {
            return;
        }

        ProductResult result = response.data;
        List<ProductEnty> products = result.getItems();
        productAdapter.setResultCode(response.code);

        // Advanced for every non-null response, even an empty page, so the next load-more offset
        // moves by one page.
        ++pageIndex;
        int moreCount = products == null ? 0 : products.size();
        // A refresh replaces the list, even with null items; a load-more appends only when the
        // page has products.
        if (isRefresh) {
            productAdapter.setNewData(products);
        } else if (moreCount > 0) {
            productAdapter.addData(products);
        }
        // The compliance footer appears only when the first page is short. Example: 12 items on a
        // refresh means 12 < 30, so the footer is added; a full load-more page removes it.
        if (isRefresh && productAdapter.getData().size() < pageSize) {
            addFooter();
        } else {
            productAdapter.removeAllFooterView();
        }
        // A batch shorter than pageSize ends paging; on a refresh the flag passed tells the
        // adapter this end came from the first page.
        if (moreCount < pageSize) {
            productAdapter.loadMoreEnd(isRefresh);
        } else {
            productAdapter.loadMoreComplete();
        }
    }

    /**
     * Both callers pass false for is_chosen and is_hotsell, so only filter, size and offset vary.
     */
    public final EarningsBody buildEarningsBody(FilterBean filterBean, boolean is_chosen, boolean is_hotsell, int pageSize, int pageIndex) {
        EarningsBody body = new EarningsBody();
        body.setNum(pageSize);
        // Offset counts items, not pages: pageIndex 1 with size 30 gives offset 30.
        body.setOffset(pageSize * pageIndex);
        body.setFilter(filterBean);
        body.setIs_chosen(is_chosen);
        body.setIs_hotsell(is_hotsell);
        return body;
    }

    public final void showEmptyState() {
        // Pull-to-refresh is turned off while the empty state is shown; finishLoading, reached
        // through the retry's loadProducts, turns it back on.
        refreshLayout.setEnableRefresh(false);
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.bindAdapter(productAdapter);
        // The retry reloads page zero with the current filter selection.
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                needsReload = false;
                // 点击重新加载
                loadProducts();
            }
        });

    }

    public final void enableLoadMore() {
        if (productAdapter != null) {
            productAdapter.setEnableLoadMore(true);
        }
    }

    public final void refreshHotSale() {
        // Requires the parent fragment to be a HotSaleFragment; the parent's red point and badge
        // are updated on every pull-to-refresh.
        HotSaleFragment hotSaleFragment = (HotSaleFragment) getParentFragment();
        hotSaleFragment.clearSunRedPoint();
        hotSaleFragment.updateMainBadge();
    }

    public final void finishLoading() {
        // Shared end of both the filter-failure and product-load paths; it hides the state layout
        // and re-enables pull-to-refresh.
        refreshLayout.setEnableRefresh(true);
        isRefreshing = false;
        mStateLayout.setVisibility(View.GONE);
        needsReload = false;
    }

    public final void initProductList() {
        // The adapter starts from the fragment's products list, which handleProductResponse later
        // replaces through setNewData or extends through addData.
        productAdapter = new FundAdapter(products);
        productAdapter.setOnItemVisibleListener(this);
        // Requires recyclerView from initRefresh; the adapter calls back here when the user
        // scrolls near the end.
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreProducts();
            }
        }, recyclerView);
        // Ignores clicks on positions whose item is missing from the adapter data.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (productAdapter == null) {
                    return;
                }
                if (productAdapter.getData() == null ||
                        productAdapter.getData().get(position) == null) {
                    return;
                }

                ProductEnty enty = (ProductEnty) productAdapter.getData().get(position);
                String productCode = enty.getProduct_code();
                String productName = enty.getDetail_prefix();
                // The detail page address is the web base URL followed by the product's detail
                // prefix.
                String url = API.getWebBaseUrl() + productName;
                // The product code and URL are passed to the router with request code 1001.
                Router.open(getActivity(), productCode, "", url, 1001);
                Analytics.track(AnalyticsEvent.newEvent("热销", "列表位置热度", String.valueOf(position + 1)));
                Analytics.track(AnalyticsEvent.newEvent("热销", "私募证券列表产品热度", enty.getProduct_abbr_name() + enty.getProduct_code()));

                Map<String, String> map = new HashMap<>();
                map.put("p_code", enty.getProduct_code());
                map.put("jump_url", enty.getDetail_prefix());
                map.put("source_url", "热销");
                map.put("component", "热销-私募证券-产品列表单项");
                map.put("position", String.valueOf(position));
                Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", map));
            }
        });

        // The header is inflated without a parent only so resultCountView can be looked up in it.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_rv_synthesis, null);
        resultCountView = (TextView) headerView.findViewById(R.id.tv_search_result);
        // The adapter uses a custom load-more footer view, and the fragment also receives its
        // filter selection callbacks.
        productAdapter.setLoadMoreView(new CustomLoadMoreView());
        productAdapter.setFilterSelectListener(SunPrivateFragment.this);
        recyclerView.setAdapter(productAdapter);
    }

    /**
     * 添加备案码及合规要求
     */
    public final void addFooter() {
        // Checking the footer count keeps repeated short refreshes from stacking several footers.
        if (productAdapter.getFooterLayoutCount() == 0) {
            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            productAdapter.addFooterView(footerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChange(ClearInfoEvent event) {
        // Applies the same 1004 code used for logged-out users to the current list and redraws it
        // without a network request.
        productAdapter.setResultCode(1004);
        productAdapter.notifyDataSetChanged();
    }
}
