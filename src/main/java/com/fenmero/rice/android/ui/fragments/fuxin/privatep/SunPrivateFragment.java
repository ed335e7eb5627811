/*
 * Shows a filtered, paged list of private fund products with a drop-down filter bar above it. When
 * the view is created, it builds the list and four filter panels, then requests the filter
 * definitions. The result fills the option lists and tab titles, and only then is the first
 * product page requested. Filter choices are kept as selected flags on shared FilterMultiEnty
 * lists; buildFilterParams reads those flags on every request, and tab handlers trigger
 * refreshLayout.autoRefresh, whose listener reloads from page zero. Network failures fall back to
 * responses cached under fixed keys by CacheHelper.
 */
package com.fenmero.rice.android.ui.fragments.fuxin.privatep;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import unnamed.BaseQuickAdapter;
import com.fenmero.rice.android.api.body.FuXinFilterParams;
import com.fenmero.rice.android.api.body.earnings.FilterBody;
import com.fenmero.rice.android.api.entity.fuxin.FuXinPrivatePEntity;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterMultiEnty;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterResult;
import com.fenmero.rice.android.api.entity.homepage.earnings.OptionsBean;
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.api.entity.search.ProductResult;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvezo.android_libs_view.drop_down_menu.CustomNewDropDownMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseAnnotatedFragment;
import unnamed.CacheHelper;
import unnamed.DensityUtils;
import unnamed.DropDownActionListener;
import unnamed.DropDownMenuCallbacks;
import unnamed.EmptyStateHelper;
import unnamed.FilterSelectListener;
import unnamed.FilterTab;
import unnamed.FirstFilterAdapter;
import unnamed.CustomLoadMoreView;
import unnamed.JsonCodec;
import unnamed.LayoutId;
import unnamed.LinearSpacingDecoration;
import unnamed.ListLoadHelper;
import com.fenmero.baselibrary.utils.GSLog;
import unnamed.MultiFilterAdapter;
import unnamed.MultiItemAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.FuxinSearchAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.Router;
import unnamed.SecondFilterAdapter;
import unnamed.StringUtils;
import unnamed.ThirdFilterAdapter;
import unnamed.ToastUtils;
import com.google.gson.reflect.TypeToken;
import unnamed.AppPreferences;

@LayoutId(R.layout.frag_fuxin_sun_private)
public class SunPrivateFragment extends BaseAnnotatedFragment implements DropDownActionListener, DropDownMenuCallbacks.OnOptionSelectedListener, FilterSelectListener, MultiFilterAdapter.OnItemSelectListener, MultiFilterAdapter.OnEmptyClickListener {
    /**
     * Drop-down bar whose tab titles come from tabTitles and whose panels come from tabViews,
     * matched by index.
     */
    @BindView(R.id.custom_ddm)
    CustomNewDropDownMenu customDropDownMenu;
    /**
     * Refresh container created in setupRefreshLayout; it wraps recyclerView and is passed to the
     * drop-down menu as its content.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    FuxinSearchAdapter productAdapter;
    TextView resultCountView;
    List<FuXinPrivatePEntity> productList = new ArrayList<>();
    private boolean refreshing;
    private boolean needReload;
    /**
     * Count of pages rendered since the last reload; buildFilterParams turns it into the request
     * offset, and renderProductPage advances it once per rendered response.
     */
    private int pageIndex;
    /**
     * Used both as the request size and as the threshold for ending load-more: a page shorter than
     * 30 means no further pages.
     */
    private int pageSize = 30;
    /**
     * First product seen at each adapter position, filled by onItemVisible and emptied on every
     * reload.
     */
    private SparseArray<FuXinPrivatePEntity> itemCache = new SparseArray<>();
    /**
     * Options for the first tab: a header entry of type 1, followed by option entries of type 5
     * from the first filter result.
     */
    private ArrayList<FilterMultiEnty> tabOneOptions = new ArrayList<>();
    private ArrayList<FilterMultiEnty> tabTwoOptions = new ArrayList<>();
    private ArrayList<FilterMultiEnty> tabThreeOptions = new ArrayList<>();
    /**
     * Groups four to seven come from the fifth and later filter results and are shown together in
     * the fourth panel through combinedOptions.
     */
    private ArrayList<FilterMultiEnty> groupFourOptions = new ArrayList<>();
    private ArrayList<FilterMultiEnty> groupFiveOptions = new ArrayList<>();
    private ArrayList<FilterMultiEnty> groupSixOptions = new ArrayList<>();
    private ArrayList<FilterMultiEnty> groupSevenOptions = new ArrayList<>();
    /**
     * Concatenation of the grouped options plus one trailing entry of type 3, backing
     * combinedAdapter.
     */
    private ArrayList<FilterMultiEnty> combinedOptions = new ArrayList<>();
    private FirstFilterAdapter tabOneAdapter;
    private SecondFilterAdapter tabTwoAdapter;
    private ThirdFilterAdapter tabThreeAdapter;
    private MultiFilterAdapter combinedAdapter;
    /**
     * Panels in tab order, one through three, then the combined panel; the order must match
     * tabTitles.
     */
    private List<View> tabViews = new ArrayList<>();
    /**
     * Titles for the three single-choice tabs, taken from default option labels, plus a fourth
     * screen title; handlers index it directly at 0 to 3.
     */
    private List<FilterTab> tabTitles = new ArrayList<>();
    /**
     * Set by a LoadDataEvent and consumed by the first of onUserVisibleChanged or onResume that
     * sees the fragment visible, so a change made while hidden reloads once when shown.
     */
    private boolean pendingVisibleRefresh = false;
    @BindView(R.id.mStateLayout)
    GSStateLayout mStateLayout;

    public static BaseAnnotatedFragment newInstance() {
        return new SunPrivateFragment();
    }

    /**
     * 渲染产品列表
     */
    private void renderProductPage(boolean isRefresh, ApiResponse<ListResult<FuXinPrivatePEntity>> result) {
        if (result == null || result.data == null || productAdapter == null) {
            return;
        }
        List<FuXinPrivatePEntity> pageItems = result.data.getItems();
        productAdapter.setResultCode(result.code);
        pageIndex++;
        int pageSize = pageItems == null ? 0 : pageItems.size();
        if (isRefresh) {
            productAdapter.setNewData(pageItems);
        } else if (pageSize > 0) {
            productAdapter.addData(pageItems);
        }
        // 设置底部合规提示
        if (isRefresh && productAdapter.getData().size() < this.pageSize) {
            addComplianceFooter();
        } else {
            productAdapter.removeAllFooterView();
        }

        if (pageSize < this.pageSize) {
            productAdapter.loadMoreEnd(isRefresh);
        } else {
            productAdapter.loadMoreComplete();
        }
    }

    /**
     * 设置网格RecyclerView（4列）
     */
    private void setupGridRecycler(RecyclerView recycler, MultiItemAdapter adapter, ArrayList<FilterMultiEnty> data) {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                return adapter.getItemViewType(position) == 5 ? 1 : layoutManager.getSpanCount();
            }
        });
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        adapter.setNewData(data);
        recycler.setBackgroundColor(getResources().getColor(R.color.white));
        final int vPadding = DensityUtils.dp2px(getActivity(), 18.0f);
        recycler.setPadding(0, DensityUtils.dp2px(getActivity(), 12.0f), 0, combinedAdapter instanceof MultiFilterAdapter ? 0 : vPadding);
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
        if (isVisible && pendingVisibleRefresh) {
            needReload = true;
            pendingVisibleRefresh = false;
            reloadProducts();
        }
    }

    @Override
    public void onItemVisible(int position) {
        if (itemCache.get(position) == null) {
            itemCache.put(position, productAdapter.getItem(position));
        }
        if (isVisibleToUser()) {
            for (int i = 0; i < itemCache.size(); i++) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser() && pendingVisibleRefresh) {
            needReload = true;
            pendingVisibleRefresh = false;
            reloadProducts();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setupRefreshLayout();
        setupProductList();
        loadFilterOptions();
    }

    @Override
    public void onFirstTabSelected(int position, String itemName) {
        if (position < 0) {
            return;
        }
        tabTitles.get(0).setSelected(true);// 设置选中后的标题
        for (FilterMultiEnty filterMultiEnty : tabOneOptions) {
            filterMultiEnty.setSelected(false);
        }
        tabOneOptions.get(position).setSelected(true);
        // 默认的选项状态需要修改颜色
        if (tabOneOptions.get(position).isDefaultBoolean()) {
            tabTitles.get(0).setSelected(false);
        }
        // refreshLayout.autoRefresh() below starts a refresh, and its listener calls reloadProducts
        // with the new selection.
        customDropDownMenu.setTabText(itemName);
        customDropDownMenu.setTabTitles(tabTitles);
        customDropDownMenu.closeMenu();
        tabOneAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onThirdTabSelected(int position, String itemName) {
        if (position < 0) {
            return;
        }
        tabTitles.get(2).setSelected(true);// 设置选中后的标题
        for (FilterMultiEnty filterMultiEnty : tabThreeOptions) {
            filterMultiEnty.setSelected(false);
        }
        // 默认的选项状态需要修改颜色
        if (tabThreeOptions.get(position).isDefaultBoolean()) {
            tabTitles.get(2).setSelected(false);
        }
        customDropDownMenu.setTabText(itemName);
        customDropDownMenu.setTabTitles(tabTitles);
        customDropDownMenu.closeMenu();
        tabThreeOptions.get(position).setSelected(true);
        tabThreeAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onMultiTabSelected(int position, String itemName) {
        if (position < 0) {
            return;
        }
        boolean is1 = false;
        boolean is2 = false;
        boolean is3 = false;
        if (position < groupFourOptions.size()) {
            for (FilterMultiEnty filterMultiEnty : groupFourOptions) {
                filterMultiEnty.setSelected(false);
            }
            is1 = groupFourOptions.get(position).isDefaultBoolean();
            groupFourOptions.get(position).setSelected(true);
        } else if (position > groupFourOptions.size() && position < groupFiveOptions.size() + groupFourOptions.size()) {
            for (FilterMultiEnty filterMultiEnty : groupFiveOptions) {
                filterMultiEnty.setSelected(false);
            }
            is2 = groupFiveOptions.get(position - groupFourOptions.size()).isDefaultBoolean();
            groupFiveOptions.get(position - groupFourOptions.size()).setSelected(true);
        } else if (position > groupFiveOptions.size() + groupFourOptions.size() && position < groupSixOptions.size() + groupFiveOptions.size() + groupFourOptions.size()) {
            for (FilterMultiEnty filterMultiEnty : groupSixOptions) {
                filterMultiEnty.setSelected(false);
            }
            is3 = groupSixOptions.get(position - groupFourOptions.size() - groupFiveOptions.size()).isDefaultBoolean();
            groupSixOptions.get(position - groupFourOptions.size() - groupFiveOptions.size()).setSelected(true);
        }
        // Only the tapped group's default flag is known here; onConfirm recomputes the title state
        // from all three groups.
        if (is1 && is2 && is3) {
            tabTitles.get(3).setSelected(false);
        } else {
            tabTitles.get(3).setSelected(true);
        }
        customDropDownMenu.setTabTitles(tabTitles);
        // combinedOptions is rebuilt from the groups so the adapter sees the changed flags,
        // followed by the same trailing type 3 entry that applyFilterResults adds.
        combinedOptions.clear();
        combinedOptions.addAll(groupFourOptions);
        combinedOptions.addAll(groupFiveOptions);
        combinedOptions.addAll(groupSixOptions);
        FilterMultiEnty filterMultiEnty = new FilterMultiEnty();
        filterMultiEnty.setItemType(3);
        combinedOptions.add(filterMultiEnty);
        combinedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm(TextView holder) {
        boolean is1 = false;
        boolean is2 = false;
        boolean is3 = false;
        for (int i = 0; i < groupFourOptions.size(); i++) {
            if (groupFourOptions.get(i).isSelected()) {// 选中的值是否为默认的值
                if (groupFourOptions.get(i).isDefaultBoolean()) {
                    is1 = true;
                }
            }
        }
        for (int i = 0; i < groupFiveOptions.size(); i++) {
            if (groupFiveOptions.get(i).isSelected()) {// 选中的值是否为默认的值
                if (groupFiveOptions.get(i).isDefaultBoolean()) {
                    is2 = true;
                }
            }
        }
        for (int i = 0; i < groupSixOptions.size(); i++) {
            if (groupSixOptions.get(i).isSelected()) {// 选中的值是否为默认的值
                if (groupSixOptions.get(i).isDefaultBoolean()) {
                    is3 = true;
                }
            }
        }
        if (is1 && is2 && is3) {
            tabTitles.get(3).setSelected(false);
        } else {
            tabTitles.get(3).setSelected(true);
        }
        customDropDownMenu.setTabTitles(tabTitles);
        customDropDownMenu.closeMenu();
        refreshLayout.autoRefresh();
    }

    private void addComplianceFooter() {
        // The footer-count check keeps repeated refreshes from stacking more than one compliance
        // footer.
        if (productAdapter.getFooterLayoutCount() == 0) {
            View complianceFooter = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            productAdapter.addFooterView(complianceFooter);
        }
    }

    private void enableLoadMore() {
        if (productAdapter != null) {
            productAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Distributes the filter results in order: the first three non-null results feed tabs one to
     * three, the next three feed groups four to six, and the rest share group seven. Each result
     * adds a type 1 header, followed by type 5 options. Default options start selected, and their
     * labels become tab titles while fewer than three titles exist. A fourth title from str_screen
     * is appended, and the menu is built. An empty or null list leaves the menu unbuilt.
     */
    private void applyFilterResults(ApiResponse<List<FilterResult>> listApiResponse) {
        List<FilterResult> filterResultList = listApiResponse.data;
        if (filterResultList != null && filterResultList.size() > 0) {
            int index = 0;
            for (FilterResult filterResult : filterResultList) {
                if (filterResult != null) {
                    FilterMultiEnty menu = new FilterMultiEnty();
                    menu.setTitle(filterResult.getLabel());
                    menu.setItemType(1);
                    if (index == 0) {
                        tabOneOptions.add(menu);
                    } else if (index == 1) {
                        tabTwoOptions.add(menu);
                    } else if (index == 2) {
                        tabThreeOptions.add(menu);
                    } else if (index == 3) {
                        groupFourOptions.add(menu);
                    } else if (index == 4) {
                        groupFiveOptions.add(menu);
                    } else if (index == 5) {
                        groupSixOptions.add(menu);
                    } else {
                        groupSevenOptions.add(menu);
                    }
                    List<OptionsBean> optionsBeanList = filterResult.getOptions();
                    // Each option becomes a selectable type 5 entry whose key is what
                    // buildFilterParams sends for that group.
                    for (OptionsBean optionsBean : optionsBeanList) {
                        FilterMultiEnty menuChild = new FilterMultiEnty();
                        menuChild.setItemType(5);
                        menuChild.setContent(optionsBean.getLabel());
                        menuChild.setKey(optionsBean.getKey());
                        if (optionsBean.isDefaultBoolean()) {
                            String defaultString = optionsBean.getLabel();
                            menuChild.setSelected(true);
                            menuChild.setDefaultBoolean(true);
                            if (tabTitles.size() < 3) {
                                FilterTab tab = new FilterTab();
                                tab.setTitle(defaultString);
                                tabTitles.add(tab);
                            }
                        }
                        if (index == 0) {
                            tabOneOptions.add(menuChild);
                        } else if (index == 1) {
                            tabTwoOptions.add(menuChild);
                        } else if (index == 2) {
                            tabThreeOptions.add(menuChild);
                        } else if (index == 3) {
                            groupFourOptions.add(menuChild);
                        } else if (index == 4) {
                            groupFiveOptions.add(menuChild);
                        } else if (index == 5) {
                            groupSixOptions.add(menuChild);
                        } else {
                            groupSevenOptions.add(menuChild);
                        }
                    }
                    index++;
                }
            }
            // 合并后数据的处理
            if (groupFourOptions.size() > 0) {
                combinedOptions.addAll(groupFourOptions);
            }
            if (groupFiveOptions.size() > 0) {
                combinedOptions.addAll(groupFiveOptions);
            }
            if (groupSixOptions.size() > 0) {
                combinedOptions.addAll(groupSixOptions);
            }
            if (groupSevenOptions.size() > 0) {
                combinedOptions.addAll(groupSevenOptions);
            }
            FilterMultiEnty filterMultiEnty = new FilterMultiEnty();
            filterMultiEnty.setItemType(3);
            combinedOptions.add(filterMultiEnty);

            // The fourth title must come after the three default-label titles, because the
            // handlers refer to it as index 3.
            String titleTV = getString(R.string.str_screen);
            FilterTab tab = new FilterTab();
            tab.setTitle(titleTV);
            tabTitles.add(tab);

            customDropDownMenu.setupMenu(tabTitles, tabViews, refreshLayout);
        }
    }

    private void updateResultCount(ApiResponse<ListResult<FuXinPrivatePEntity>> result) {
        // The count is the number of items in this response, not a server total, written as
        // prefix, number and suffix.
        if (result != null && result.data != null && resultCountView != null) {
            StringBuffer resultText = new StringBuffer();
            resultText.append(getResources().getString(R.string.for_you_search)).append(result.data.getItems() == null ? 0 : result.data.getItems().size()).append(getResources().getString(R.string.num_result));
            resultCountView.setText(resultText);
        }
    }

    private void onInitialLoadFailed() {
        // Ends the refresh as failed and hands the adapter to EmptyStateHelper, whose retry
        // callback starts a fresh reloadProducts.
        refreshLayout.finishRefresh(false);
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.bindAdapter(productAdapter);
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                needReload = false;
                reloadProducts();
            }
        });
    }

    /**
     * 获取筛选
     */
    private void loadFilterOptions() {
        // Titles are cleared so applyFilterResults starts counting its three default titles from
        // zero.
        if (tabTitles.size() > 0) {
            tabTitles.clear();
        }
        mStateLayout.switchToState(4);
        FilterBody body = new FilterBody();
        body.setCategory("app_simu");
        body.setSales_platform("fuxin");
        body.setIs_fuxin_chosen(true);
        subscribe(getApiService().rxEarningsFilter(body), new ApiCallback<List<FilterResult>>() {
            @Override
            public void onNext(ApiResponse<List<FilterResult>> listApiResponse) {
                CacheHelper.put("cache_tab_fuxin_sun_private_screen", listApiResponse);
                applyFilterResults(listApiResponse);
                reloadProducts();
            }

            @Override
            public void onError(Throwable throwable) {
                loadFilterCache();
                onRefreshFinished();
            }
        }, this);
    }

    /**
     * Builds one page request from pageIndex and the current selections. Example: pageIndex 2
     * gives num 30 and offset 60. Each group sends the key of its selected entry with a non-empty
     * key; if more than one is flagged, the last in the list wins. Group seven is not read.
     */
    private FuXinFilterParams buildFilterParams() {
        FuXinFilterParams filterParams = new FuXinFilterParams();
        filterParams.setNum(pageSize);
        filterParams.setCategory("fuxin");
        filterParams.setOffset(pageSize * pageIndex);
        FuXinFilterParams.FiltersProducInfo filters = new FuXinFilterParams.FiltersProducInfo();
        filters.setProduct_class("simu");
        for (FilterMultiEnty filterMultiEnty : tabOneOptions) {
            if (filterMultiEnty.isSelected()) {
                String key = filterMultiEnty.getKey();
                if (!TextUtils.isEmpty(key)) {
                    filters.setInvestment_strategy_1(key);
                }
            }
        }
        for (FilterMultiEnty filterMultiEnty : tabTwoOptions) {
            if (filterMultiEnty.isSelected()) {
                String key = filterMultiEnty.getKey();
                if (!TextUtils.isEmpty(key)) {
                    filters.setDate(key);
                }
            }
        }
        for (FilterMultiEnty filterMultiEnty : tabThreeOptions) {
            if (filterMultiEnty.isSelected()) {
                String key = filterMultiEnty.getKey();
                if (!TextUtils.isEmpty(key)) {
                    filters.setProduct_status(key);
                }
            }
        }
        for (FilterMultiEnty filterMultiEnty : groupFourOptions) {
            if (filterMultiEnty.isSelected()) {
                String key = filterMultiEnty.getKey();
                // Group four keys go out as integers, so a non-numeric key is skipped instead of
                // letting parseInt throw.
                if (!TextUtils.isEmpty(key) && StringUtils.isNumeric(key)) {
                    filters.setProduct_tags(Integer.parseInt(key));
                }
            }
        }
        for (FilterMultiEnty filterMultiEnty : groupFiveOptions) {
            if (filterMultiEnty.isSelected()) {
                String key = filterMultiEnty.getKey();
                // For group five, only the key "-1" (or no key) leaves is_appointment unset; any
                // other selected key sets it true, and the key itself is not sent.
                if (!TextUtils.isEmpty(key) && !"-1".equals(key)) {
                    filters.setIs_appointment(true);
                }
            }
        }
        for (FilterMultiEnty filterMultiEnty : groupSixOptions) {
            if (filterMultiEnty.isSelected()) {
                String key = filterMultiEnty.getKey();
                if (!TextUtils.isEmpty(key)) {
                    filters.setCollect_status_sale(key);
                }
            }
        }
        filterParams.setFilters(filters);
        return filterParams;
    }

    @Override
    public void onReset(TextView holder) {
        // 重置
        for (FilterMultiEnty filterMultiEnty : groupFourOptions) {
            filterMultiEnty.setSelected(false);
            if (filterMultiEnty.isDefaultBoolean()) {
                filterMultiEnty.setSelected(true);
            }
        }
        for (FilterMultiEnty filterMultiEnty : groupFiveOptions) {
            filterMultiEnty.setSelected(false);
            if (filterMultiEnty.isDefaultBoolean()) {
                filterMultiEnty.setSelected(true);
            }
        }
        for (FilterMultiEnty filterMultiEnty : groupSixOptions) {
            filterMultiEnty.setSelected(false);
            if (filterMultiEnty.isDefaultBoolean()) {
                filterMultiEnty.setSelected(true);
            }
        }
        combinedOptions.clear();
        combinedOptions.addAll(groupFourOptions);
        combinedOptions.addAll(groupFiveOptions);
        combinedOptions.addAll(groupSixOptions);
        FilterMultiEnty filterMultiEnty = new FilterMultiEnty();
        filterMultiEnty.setItemType(3);
        combinedOptions.add(filterMultiEnty);
        combinedAdapter.notifyDataSetChanged();
        tabTitles.get(3).setSelected(false);
        customDropDownMenu.setTabTitles(tabTitles);
        customDropDownMenu.closeMenu();//收起
        refreshLayout.autoRefresh();
    }

    private RecyclerView createTabOneView() {
        tabOneAdapter = new FirstFilterAdapter();
        tabOneAdapter.setFilterSelectListener(this);
        RecyclerView reW = new RecyclerView(getActivity());
        setupGridRecycler(reW, tabOneAdapter, tabOneOptions);
        return reW;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onUserStateChange(LoadDataEvent loadDataEvent) {
        pendingVisibleRefresh = true;
    }

    private RecyclerView createTabTwoView() {
        tabTwoAdapter = new SecondFilterAdapter();
        tabTwoAdapter.setFilterSelectListener(this);
        RecyclerView reW = new RecyclerView(getActivity());
        setupGridRecycler(reW, tabTwoAdapter, tabTwoOptions);
        return reW;
    }

    private RecyclerView createTabThreeView() {
        tabThreeAdapter = new ThirdFilterAdapter();
        tabThreeAdapter.setFilterSelectListener(this);
        RecyclerView reW = new RecyclerView(getActivity());
        setupGridRecycler(reW, tabThreeAdapter, tabThreeOptions);
        return reW;
    }

    private RecyclerView createCombinedView() {
        // The combined panel is the only one that also reports item taps and the empty-area click
        // back to this fragment.
        combinedAdapter = new MultiFilterAdapter();
        combinedAdapter.setFilterSelectListener(this);
        combinedAdapter.setOnItemSelectListener(this); //设置OnItemSelectListener回调
        combinedAdapter.setOnEmptyClickListener(this); //设置EmptyClickListener回调
        RecyclerView reW = new RecyclerView(getActivity());
        setupGridRecycler(reW, combinedAdapter, combinedOptions);
        return reW;
    }

    /**
     * Starts a refresh from offset 0. A response is dropped if the fragment is no longer attached,
     * since rendering needs the activity and views. Success caches the response and replaces the
     * list; failure falls back to loadProductCache. Both paths re-enable adapter load-more.
     */
    public void reloadProducts() {
        itemCache.clear();
        pageIndex = 0;
        FuXinFilterParams params = buildFilterParams();
        subscribe(getApiService().getFXPrivateProduct(params), new ApiCallback<ListResult<FuXinPrivatePEntity>>() {
            @Override
            public void onNext(ApiResponse<ListResult<FuXinPrivatePEntity>> listApiResponse) {
                FragmentActivity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }
                onRefreshFinished();
                CacheHelper.put("cache_tab_fuxin_sun_private", listApiResponse);
                GSLog.logDebug(JsonCodec.INSTANCE.toJson(listApiResponse));
                renderProductPage(true, listApiResponse);
                updateResultCount(listApiResponse);
                enableLoadMore();
                // Hands the adapter to ListLoadHelper after the refreshed data and load-more state
                // are set.
                ListLoadHelper.onLoadFinished(productAdapter);
            }

            @Override
            public void onError(Throwable throwable) {
                FragmentActivity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }
                onRefreshFinished();
                enableLoadMore();
                loadProductCache();
            }
        }, this);
    }

    private void onRefreshFinished() {
        // Shared end of a load: it stops the refresh indicator, moves the state layout to state 3
        // and clears the reload flags; the null check allows the state layout to be absent.
        refreshLayout.finishRefresh(true);
        refreshing = false;
        if (this.mStateLayout != null) {
            this.mStateLayout.switchToState(3);
        }
        needReload = false;
    }

    private void onRefreshHook() {
    }

    private void setupProductList() {
        // The adapter starts on productList; its load-more callback fetches the next page and its
        // custom load-more view shows the paging state.
        productAdapter = new FuxinSearchAdapter(productList);
        productAdapter.setOnItemVisibleListener(this);
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreProducts();
            }
        }, recyclerView);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (productAdapter != null && productAdapter.getData() != null && productAdapter.getData().get(position) != null) {
                    FuXinPrivatePEntity productEntity = productAdapter.getData().get(position);
                    String detailPrefix = productEntity.getDetail_prefix();
                    Router.open(productEntity.getProduct_abbr_name(), detailPrefix);
                }
            }
        });
        // The header is inflated only to obtain the result-count text view that updateResultCount
        // writes to.
        final View resultHeader = LayoutInflater.from(getActivity()).inflate(R.layout.head_rv_synthesis, null);
        resultCountView = resultHeader.findViewById(R.id.tv_search_result);
        productAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(productAdapter);
    }

    /**
     * Builds the list container in code. Paging is driven by the adapter's load-more, so the
     * layout's own load-more stays off. Pull-to-refresh stops its animation at once and reloads
     * page zero. The four panels are then built in the order tabTitles uses.
     */
    private void setupRefreshLayout() {
        refreshLayout = new SmartRefreshLayout(requireContext());
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpacingDecoration(8, false));
        // -1 is MATCH_PARENT for both dimensions, so the list fills the refresh layout.
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
        refreshLayout.setPadding(0, DensityUtils.dpToPx(16), 0, 0);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                SunPrivateFragment.this.refreshLayout.finishRefresh();
                reloadProducts();
                onRefreshHook();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        RecyclerView tabOneView = createTabOneView();
        RecyclerView tabTwoView = createTabTwoView();
        RecyclerView tabThreeView = createTabThreeView();
        RecyclerView viewW = createCombinedView();
        tabViews.add(tabOneView);
        tabViews.add(tabTwoView);
        tabViews.add(tabThreeView);
        tabViews.add(viewW);
    }

    /**
     * 加载缓存的基金列表
     */
    private void loadProductCache() {
        // If the list already shows data, a failed refresh only shows a toast and keeps the
        // current items. Cached items are shown only when the list is empty. With no usable cache,
        // the empty state with retry appears.
        if (productAdapter == null || productAdapter.getData() == null || productAdapter.getData().size() > 0) {
            ToastUtils.show(getString(R.string.str_net_work_exception));
            return;
        }
        ApiResponse<ListResult<FuXinPrivatePEntity>> productResultResponse = CacheHelper.get("cache_tab_fuxin_sun_private",
                new TypeToken<ApiResponse<ListResult<FuXinPrivatePEntity>>>() {
                }.getType());
        if (productResultResponse != null && productResultResponse.data != null
                && productResultResponse.data.getItems() != null
                && productResultResponse.data.getItems().size() > 0) {
            ToastUtils.show(getString(R.string.str_net_work_exception));
            if (!AppPreferences.isLoggedIn()) {
                // A logged-out user's cached response is given code 1004 before rendering; the
                // adapter receives it through setResultCode.
                productResultResponse.code = 1004;
            }
            renderProductPage(true, productResultResponse);
            return;
        }
        onInitialLoadFailed();
    }

    /**
     * 加载筛选缓存
     */
    private void loadFilterCache() {
        // The cache is used only when no menu was built; the filter list is then rebuilt from the
        // cached response, if any. Products are requested either way, so the list can still load
        // or fall back to its own cache.
        if (tabTitles.size() <= 0) {
            ApiResponse<List<FilterResult>> listApiResponse = CacheHelper.get("cache_tab_fuxin_sun_private_screen", new TypeToken<ApiResponse<List<FilterResult>>>() {
            }.getType());
            if (listApiResponse == null || listApiResponse.data == null || listApiResponse.data.size() <= 0) {
                onInitialLoadFailed();
            } else {
                ToastUtils.show(getString(R.string.str_net_work_exception));
                if (!AppPreferences.isLoggedIn()) {
                    listApiResponse.code = 1004;
                }
                applyFilterResults(listApiResponse);
            }
            reloadProducts();
        } else {
            ToastUtils.show(getString(R.string.str_net_work_exception));
        }
    }

    /**
     * Requests the page at the current pageIndex without resetting it; success appends through
     * renderProductPage, which advances the index, and failure marks the load-more row as failed
     * so the user can retry.
     */
    private void loadMoreProducts() {
        FuXinFilterParams params = buildFilterParams();
        subscribe(getApiService().getFXPrivateProduct(params), new ApiCallback<ListResult<FuXinPrivatePEntity>>() {
            @Override
            public void onNext(ApiResponse<ListResult<FuXinPrivatePEntity>> listApiResponse) {
                renderProductPage(false, listApiResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                productAdapter.loadMoreFail();
            }
        }, this);
    }

    @Override
    public void onSecondTabSelected(int position, String itemName) {
        if (position < 0) {
            return;
        }
        tabTitles.get(1).setSelected(true);// 设置选中后的标题
        for (FilterMultiEnty filterMultiEnty : tabTwoOptions) {
            filterMultiEnty.setSelected(false);
        }
        // 默认的选项状态需要修改颜色
        if (tabTwoOptions.get(position).isDefaultBoolean()) {
            tabTitles.get(1).setSelected(false);
        }
        customDropDownMenu.setTabText(itemName);
        customDropDownMenu.setTabTitles(tabTitles);
        customDropDownMenu.closeMenu();
        tabTwoOptions.get(position).setSelected(true);
        tabTwoAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

}
