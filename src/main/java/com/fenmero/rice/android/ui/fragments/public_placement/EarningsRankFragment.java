/*
 * Shows a paged, sortable ranking of funds under a drop-down filter menu, with favorites marked
 * per row. When the view is created it binds the views, asks the presenter for filter definitions,
 * loads favorites and registers a login receiver. onFiltersLoaded builds the menu tabs, the two
 * option lists, the header and the list area, then requests page one. Each request sends the keys
 * of the selected options in both groups, ProductStatus, the page index and the sort direction.
 * applyFundResult then replaces or appends rows. favoriteCodes is shared by the favorite
 * callbacks, the login receiver and the adapter.
 */
package com.fenmero.rice.android.ui.fragments.public_placement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.api.entity.PublicEarningResult;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterMultiEnty;
import com.fenmero.rice.android.api.entity.public_placement.PublicPFiltrateEntity;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvezo.android_libs_view.drop_down_menu.CustomNewDropDownMenu;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.DensityUtils;
import unnamed.CustomLoadMoreView;
import unnamed.ItemCallback;
import unnamed.ListLoadHelper;
import unnamed.EmptyStateHelper;
import unnamed.BaseMvpFragment;
import unnamed.Router;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.BaseQuickAdapter;
import unnamed.GridSpacingDecoration;
import unnamed.RxObserver;
import unnamed.FavoriteManager;
import unnamed.EarningsRankPresenter;
import unnamed.ToastUtils;
import unnamed.EarningsRankView;
import unnamed.FirstFilterAdapter;
import unnamed.FundRankAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.SecondFilterAdapter;
import com.fenmero.baselibrary.utils.GSLog;
import unnamed.FilterTab;
import unnamed.AppPreferences;
import unnamed.AppConfig2;
import com.google.gson.Gson;
import unnamed.LayoutId;
import unnamed.MenuListener;
import unnamed.Analytics;
import unnamed.MultiItemAdapter;
import unnamed.AnalyticsEvent;
import unnamed.FilterSelectListener;

/**
 * 基金排名
 */
@LayoutId(R.layout.public_fragment_earnings)
public class EarningsRankFragment extends BaseMvpFragment<EarningsRankView, EarningsRankPresenter> implements
        EarningsRankView, FilterSelectListener , View.OnClickListener  {
    @BindView(R.id.dropDownMenu)
    public CustomNewDropDownMenu mDropDownMenu;

    @BindView(R.id.ds_view)
    public GSStateLayout mStateLayout;
    /**
     * 筛选菜单展开时为1，收起时为0
     */
    public int ProductStatus = 0 ;
    /**
     * 上次切换的菜单
     */
    public int  lastTabIndex =0;

    /**
     * Holds the drop-down content views in tab order: the first-group list, the second-group list,
     * and null for the third tab. initContentLayout fills it.
     */
    public final List<View> dropDownViews = new ArrayList<>();
    /**
     * Holds the tab titles. A group with no options adds one tab titled with its label, and a
     * group with options adds one tab for its option at the default index. onFirstTabSelected and
     * onSecondTabSelected address entries 0 and 1.
     */
    public final List<FilterTab> dropDownTabs = new ArrayList<>();
    /**
     * Options of the first and second server filter groups. The selected flags in these lists
     * decide the keys sent with every request.
     */
    public final ArrayList<FilterMultiEnty> firstFilterOptions = new ArrayList<>();
    public final ArrayList<FilterMultiEnty> secondFilterOptions = new ArrayList<>();

    public SmartRefreshLayout smartRefresh;
    public final List<PublicEarningResult.FundsBean> fundItems = new ArrayList<>();



    public LinearLayout rootLayout;
    public TextView netValueText, increasePercentText;

    public FundRankAdapter fundAdapter;
    /**
     * Each request asks for 20 rows. reloadFirstPage resets pageIndex to 1, and applyFundResult
     * adds one after each response with non-null data, so the next load-more asks for the
     * following page.
     */
    public final int pageSize = 20;
    public int pageIndex = 1;
    /**
     * Mirrors the rows shown by the adapter. It is created in initContentLayout and kept in step
     * by applyFundResult.
     */
    public List<PublicEarningResult.FundsBean> displayedFunds;
    /**
     * Stays null until favorites are first loaded or a favorite is added.
     */
    public List<String> favoriteCodes;
    public FirstFilterAdapter firstFilterAdapter;
    /**
     * Last keys sent to the server. If no option in a group is selected, the previous key is sent
     * again.
     */
    public String firstFilterKey = null,secondFilterKey = null;
    public SecondFilterAdapter secondFilterAdapter;
    /**
     * Set when a fund detail is opened. onResume consumes it to refresh the list.
     */
    public boolean needsRefresh;
    public BroadcastReceiver loginReceiver;


    // ======================== 布局初始化 ========================

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Views must be bound before this call, because showInitialState uses mStateLayout.
        // initContentLayout and the first page request run only from onFiltersLoaded.
        showInitialState();
        loadFavorites();
        registerLoginReceiver();
    }

    //排序状态：0默认,1从小到大,2从大到小
    public final int sortIdleState = 0, sortAscState = 1, sortDescState = 2;
    /**
     * The list starts sorted descending. sortState indexes sortIconRes, so the three state values
     * must stay 0, 1 and 2 in this order.
     */
    public int sortState = sortDescState;
    public final int[] sortIconRes = {
            R.drawable.ic_selector_idle_performance,
            R.drawable.ic_selector_ascent_gold,
            R.drawable.ic_selector_descent_gold
    };

    /**
     * Attaches the adapter and gives it the option list. Padding is 12dp on the left, top and
     * right and 18dp at the bottom; topValue is used for the sides too.
     */
    public final void setupRecyclerView(RecyclerView mRecyclerView, MultiItemAdapter adapter, List<FilterMultiEnty> newData) {
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(newData);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int bottomValue = DensityUtils.dp2px(getContext(), 18);
        int topValue = DensityUtils.dp2px(getContext(), 12);
        mRecyclerView.setPadding(topValue, topValue, topValue, bottomValue);
    }


    /**
     * Switches only between ascending and descending. From idle or descending it goes to
     * ascending, so this never sets the idle state. Example: desc, then asc, then desc again.
     */
    public final void toggleSort() {
        if (sortState == sortAscState) {
            sortState = sortDescState;
        } else{
            sortState = sortAscState;
        }
        applySortIcon(sortState, increasePercentText);
    }

    /**
     * Picks the icon for state from sortIconRes and sets its bounds to its intrinsic size, because
     * setCompoundDrawables draws nothing without bounds. It then puts the icon at the right end of
     * the text.
     */
    public final void applySortIcon(int state, TextView increaseTv) {
        int iconRes = sortIconRes[state];
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        increaseTv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * When the first-group key equals "1109", all second-group options are offered and option 0 is
     * selected. Any other key hides option 0 and selects option 1. The second tab's title follows
     * the choice. The list needs at least two second-group options.
     */
    public final void applyFilterKey(String key) {
        if ("1109".equals(key)) {
            selectFilterTab("万份收益", 0);
            secondFilterAdapter.setNewData(secondFilterOptions);
            mDropDownMenu.setTabTitle(secondFilterOptions.get(0).getContent(), 1);
                    } else {
            selectFilterTab("最新净值", 1);
            mDropDownMenu.setTabTitle(secondFilterOptions.get(1).getContent(), 1);
            secondFilterAdapter.setNewData(secondFilterOptions.subList(1, secondFilterOptions.size()));
        }
    }

    /**
     * Sets the header title and marks only the option at index as selected, copying its text into
     * the increase-column header. It then refreshes the tab titles. If index is out of range,
     * nothing ends up selected and increasePercentText keeps its text.
     */
    public final void selectFilterTab(String title, int index) {
        netValueText.setText(title);
        for (int i = 0; i < secondFilterOptions.size(); i++) {
            boolean selected = i == index;
            secondFilterOptions.get(i).setSelected(selected);
            if (selected) {
                increasePercentText.setText(secondFilterOptions.get(i).getContent());
            }
        }
        mDropDownMenu.setTabTitles(dropDownTabs);
    }



    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a later resume without opening a detail does
        // not reload. autoRefresh fires the refresh listener, which reloads page one.
        if (needsRefresh) {
            needsRefresh = false;
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 1006 reloads page one.
        if (requestCode == 1006) {
            reloadFirstPage();
        }
    }

    // ======================== 联网回调 ========================


    @Override
    public void onFiltersLoaded(List<PublicPFiltrateEntity> data) {
        // The lists are cleared first, so a repeated filter response rebuilds them instead of
        // appending.
        dropDownTabs.clear();
        dropDownViews.clear();
        firstFilterOptions.clear();
        secondFilterOptions.clear();
        for (int i = 0; i < data.size(); i++) {
                PublicPFiltrateEntity bean1 = data.get(i);
                List<PublicPFiltrateEntity.OptionsBean> listData =  bean1.getOptions();
                int defaultX = bean1.getDefaultX();

                // A group without options adds only a tab titled with its label.
                if(listData == null){
                    String lable =  bean1.getLable();
                    FilterTab tab1 = new FilterTab();
                    tab1.setTitle(lable);
                    dropDownTabs.add(tab1);

                }else{
                    for (int j = 0; j < listData.size(); j++) {
                        PublicPFiltrateEntity.OptionsBean bean1List = listData.get(j);
                        FilterMultiEnty schell = new FilterMultiEnty();
                        schell.setItemType(2);
                        schell.setContent(bean1List.getName());
                        schell.setKey(bean1List.getKey());

                        // The option at the default index starts selected and marked as the
                        // default, and its name becomes the group's tab title. If defaultX is
                        // outside the list, the group adds no tab, which shifts the indexes of
                        // later tabs.
                        if (j == defaultX) {
                            schell.setSelected(true);
                            schell.setDefaultBoolean(true);
                            FilterTab tab1 = new FilterTab();
                            tab1.setTitle(bean1List.getName());
                            dropDownTabs.add(tab1);
                        }

                        // Only the first two groups keep their options. Options built for later
                        // groups are dropped.
                        if (i == 0) {
                            firstFilterOptions.add(schell);
                        } else if (i == 1) {
                            secondFilterOptions.add(schell);

                        }
                    }
                }
        }


        // Menu setup is posted, so it runs after initContentLayout below has filled dropDownViews
        // and created rootLayout. Page one is requested once the menu exists.
        mDropDownMenu.post(() -> {
            mDropDownMenu.setupMenuWithListener(dropDownTabs,
                    dropDownViews,
                    rootLayout,
                    -1,
                    new MenuListener() {
                        @Override
                        public void onSpecialTabSelected(boolean isOpened) {
                            if (isOpened) {
                                ProductStatus = 1;
                            } else {
                                ProductStatus = 0;
                            }
                            reloadFirstPage();
                        }
                    });

            reloadFirstPage();
        });



        initContentLayout();
    }


    /**
     * Shows first-group options in a four-column grid and reports selections to this fragment as
     * its FilterSelectListener.
     */
    public final RecyclerView createFirstFilterList() {
        firstFilterAdapter = new FirstFilterAdapter();
        firstFilterAdapter.setFilterSelectListener(this);
        RecyclerView firstFilterList = new RecyclerView(getContext());
        setupRecyclerView(firstFilterList, firstFilterAdapter, firstFilterOptions);
        firstFilterList.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        firstFilterList.addItemDecoration(new GridSpacingDecoration(14));
        return firstFilterList;
    }


    public final RecyclerView createSecondFilterList() {
        secondFilterAdapter = new SecondFilterAdapter();
        secondFilterAdapter.setFilterSelectListener(this);
        RecyclerView secondFilterList = new RecyclerView(getContext());
        // With AppConfig2.isUpdating set, every second-group option is shown. Otherwise option 0
        // is hidden, so adapter positions are one lower than indexes in secondFilterOptions.
        if (AppConfig2.isUpdating) {
            setupRecyclerView(secondFilterList, secondFilterAdapter, secondFilterOptions);
        } else {
            setupRecyclerView(secondFilterList, secondFilterAdapter, secondFilterOptions.subList(1, secondFilterOptions.size()));
        }
        secondFilterList.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        secondFilterList.addItemDecoration(new GridSpacingDecoration(14));
        return secondFilterList;
    }

    @Override
    public void onFirstTabSelected(int position, String key) {
        // Negative positions are ignored.
        if (position < 0) return;
        // The tab is marked changed, then cleared again if the chosen option is the server
        // default. As a result the tab shows as selected only for a non-default choice.
        dropDownTabs.get(0).setSelected(true);
        for (FilterMultiEnty item : firstFilterOptions) {
            item.setSelected(false);
        }
        FilterMultiEnty selectedItem = firstFilterOptions.get(position);
        selectedItem.setSelected(true);
        if (selectedItem.isDefaultBoolean()){
            dropDownTabs.get(0).setSelected(false);
        }
        mDropDownMenu.setTabText(key);
        mDropDownMenu.setTabTitles(dropDownTabs);

        // Unless isUpdating is set, the first-group key also decides which second-group options
        // are offered and which is selected.
        if (!AppConfig2.isUpdating) {
            applyFilterKey(selectedItem.getKey());
        }
        firstFilterAdapter.notifyDataSetChanged();
        closeDropDownMenu();
        // The refresh listener reloads page one with the keys of the newly selected options.
        smartRefresh.autoRefresh();

        // Records the chosen first-group position, which onSecondTabSelected reads when mapping
        // its position.
        lastTabIndex = position;
    }
    @Override
    public void onSecondTabSelected(int position, String key) {
        if (position < 0) return;
        // While option 0 is hidden, adapter positions are shifted up to list indexes. Example:
        // tapping position 0 selects secondFilterOptions index 1. When the last first-group
        // position was 3, or isUpdating is set, no shift is made.
        if (lastTabIndex!=3 && !AppConfig2.isUpdating){
            position=position+1;
        }
        dropDownTabs.get(1).setSelected(true);

        for (FilterMultiEnty item : secondFilterOptions) {
            item.setSelected(false);
        }
        FilterMultiEnty selectedItem = secondFilterOptions.get(position);
        selectedItem.setSelected(true);

        // As with the first tab, the tab shows as selected only when a non-default option is
        // chosen.
        if (selectedItem.isDefaultBoolean()){
            dropDownTabs.get(1).setSelected(false);
        }

        mDropDownMenu.setTabText(key);
        mDropDownMenu.setTabTitles(dropDownTabs);

        increasePercentText.setText(selectedItem.getContent());
        secondFilterAdapter.notifyDataSetChanged();
        closeDropDownMenu();
        smartRefresh.autoRefresh();
    }

    @Override
    public void onThirdTabSelected(int position, String tabText) {
        GSLog.logDebug("=====onclickProductStatus======");
    }

    public void onScreenClick(int ul, String tabText) {
        GSLog.logDebug("=====onclickScreen======");
    }

    /**
     * Returns without touching paging if the response or its data is null, or if initContentLayout
     * has not yet created the adapter. A refresh replaces the rows. A load-more appends rows only
     * when the page is non-empty.
     */
    public final void applyFundResult(final boolean isRefresh, ApiResponse<PublicEarningResult> object) {
        if (object == null) return;
        PublicEarningResult result = object.data;
        if (result == null || fundAdapter == null) return;
        List<PublicEarningResult.FundsBean> funds = result.getFunds();
        // pageIndex advances even when the page has no rows.
        pageIndex++;
        int itemCount = funds == null?0:funds.size(); // 记录新数据量

        if (isRefresh) {
            fundAdapter.setFavoriteCodes(favoriteCodes);  // 传入最新数据
            fundAdapter.setNewData(funds);
            displayedFunds.clear();
            if (funds != null) {
                displayedFunds.addAll(funds);              // 同步到显示列表
            }
        } else if(itemCount > 0) {
            fundAdapter.setFavoriteCodes(favoriteCodes);    // 传入最新数据
            fundAdapter.addData(funds);
            displayedFunds.addAll(funds);              // 同步追加
        }

        // 处理加载更多状态
        if (isRefresh && fundAdapter.getData().size() < pageSize) {
            hideLoadMore(); // 隐藏加载更多
        } else {
            fundAdapter.removeAllFooterView(); // 移除底部视图
        }

        // 根据返回数据量设置加载状态
        if (itemCount < pageSize) {
            fundAdapter.loadMoreEnd(isRefresh); // 加载结束
        } else {
            fundAdapter.loadMoreComplete();     // 加载完成
        }
    }


    /**
     * 添加收藏
     * @param fundcode
     */
    @Override
    public void onFavoriteAdded(String fundcode) {
            // The list is created on first use, and a code already present is ignored, so this
            // path adds each code at most once.
            if (favoriteCodes == null) {
                favoriteCodes = new ArrayList<>();
            }
            if (favoriteCodes.contains(fundcode)) {
                return;
            }
            favoriteCodes.add(fundcode); // 将新收藏的基金代码添加到列表
            // The list is redrawn only while attached and the activity is not finishing. The
            // getContext check runs first because requireActivity throws when the fragment is
            // detached.
            if (getContext() != null && !requireActivity().isFinishing()) {
                fundAdapter.notifyDataSetChanged(); // 通知适配器更新UI
            }
    }

    /**
     * 删除收藏
     * @param fundcode
     */
    @Override
    public void onFavoriteRemoved(String fundcode) {
        // If favorites were never loaded, the removal is ignored.
        if (favoriteCodes != null) {
            favoriteCodes.remove(fundcode); // 从收藏列表中移除基金代码
            if (getContext() != null && !requireActivity().isFinishing()) {
                fundAdapter.notifyDataSetChanged(); // 通知适配器更新UI
            }
        }
    }

    @Override
    public void onLoadError(int errorCode, String friendlyMessage, String conciseMessage) {
        ToastUtils.show(friendlyMessage);
    }




    /**
     * 关闭筛选窗口
     */

    public final void closeDropDownMenu() {
        mDropDownMenu.closeMenu();
    }


    public final void hideLoadMore() {
        ListLoadHelper.addFooter(fundAdapter);
    }


    public final void enableLoadMore() {
        if (fundAdapter != null) {
            fundAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * 显示错误状态并设置重试
     */
    public final void prepareLocalData() {
        smartRefresh.setEnabled(false);

        EmptyStateHelper helper = new EmptyStateHelper();
        helper.bindAdapter(fundAdapter);
        helper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                reloadFirstPage(); // 重新加载第一页数据
                mStateLayout.switchToState(4);
            }
        });
                    }

    /**
     * 初始化状态
     */
    public final void showInitialState() {
        // Requests the filter definitions. The rest of the screen is built only after
        // onFiltersLoaded runs.
        mStateLayout.switchToState(4);
        mStateLayout.setVisibility(View.VISIBLE);
        presenter.loadFilters();

    }


    public final void showContent() {
        // Re-enables pull-to-refresh, which prepareLocalData and an empty first page turn off.
        smartRefresh.setEnabled(true);
        mStateLayout.switchToState(3);
    }

    // ======================== 填充数据 ========================


    @Override
    public EarningsRankPresenter createPresenter() {
        return new EarningsRankPresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, getContext returns null and the receiver is not unregistered here.
        if (loginReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(loginReceiver);
        }
    }

    /**
     * Builds the menu content, the header and the list area. It runs on every filter response, and
     * each call creates new adapters and a new SmartRefreshLayout.
     */
    public void initContentLayout() {
        RecyclerView firstFilterList = createFirstFilterList();
        RecyclerView secondFilterList = createSecondFilterList();

        dropDownViews.add(firstFilterList);
        dropDownViews.add(secondFilterList);
        // The third tab has no drop-down view, and null keeps one entry per tab position.
        dropDownViews.add(null);

        rootLayout = new LinearLayout(requireActivity());
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));

        View headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_header_fund_rank, rootLayout, false);
        netValueText = headerView.findViewById(R.id.tv_net_value);
        netValueText.setText("最新净值");
        increasePercentText = headerView.findViewById(R.id.tv_increase_percent);
        // Needs at least two second-group options. Option 1 is the initial column title, which
        // matches the non-"1109" default in applyFilterKey.
        increasePercentText.setText(secondFilterOptions.get(1).getContent());
        applySortIcon(sortState, increasePercentText);
        // Tapping the increase column flips the sort and reloads page one, which sends the new
        // direction.
        headerView.findViewById(R.id.ll_day_increase).setOnClickListener(v -> {toggleSort();reloadFirstPage();});
        rootLayout.addView(headerView);

        smartRefresh = new SmartRefreshLayout(getContext());
        // -1 is MATCH_PARENT for both width and height.
        rootLayout.addView(smartRefresh, -1, -1);

        RecyclerView fundListView = new RecyclerView(getContext());

        fundListView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtils.dp2px(getContext(), 16f);
                outRect.left = DensityUtils.dp2px(getContext(), 16f);
                // Every row gets 16dp left and right margins. Every row except the first also gets
                // an 8dp gap above it.
                if (parent.getChildAdapterPosition(view) != 0) outRect.top = DensityUtils.dp2px(getContext(), 8f);
            }
        });
        fundListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fundAdapter = new FundRankAdapter(fundItems);
        fundAdapter.setOnFavoriteClickListener(new ItemCallback<Boolean, PublicEarningResult.FundsBean>() {
            @Override
            public void callback(Boolean type, PublicEarningResult.FundsBean item) {
                    // A logged-in user toggles the favorite through the presenter. Anyone else is
                    // sent to one-tap login, and the login receiver later retries using the
                    // adapter's clicked position. The tracking event is sent in both cases.
                    if(AppPreferences.isLoggedIn()) {
                        presenter.toggleFavorite(type, item);
                    } else {
                        LoginManager.Companion.getLoginManager().startOneKeyLogin(requireContext());
                        }
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("gm_addSymbol_Trigger", "source_addSymbol_gm",
                        "gmRank"));
                    }
                });
        fundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublicEarningResult.FundsBean dataList = fundAdapter.getItem(position);
                Router.openDetail(dataList.getFundname(), dataList.getDetail_url());
                // Marks the list for reloading when the fragment resumes after the detail screen.
                needsRefresh = true;
            }
        });
        // Paging comes from the adapter's load-more. SmartRefreshLayout's own load-more is
        // disabled, so it handles only pull-to-refresh.
        fundAdapter.setOnLoadMoreListener(() -> loadMoreFunds(), fundListView);

        fundAdapter.setLoadMoreView(new CustomLoadMoreView());
        fundListView.setAdapter(fundAdapter);
        smartRefresh.setEnableLoadMore(false);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadFirstPage(); // 重新加载第一页数据
                loadFavorites();
                // finishRefresh runs at once, so the refresh header does not wait for the request
                // or the favorites load.
                smartRefresh.finishRefresh();
            }
        });

        smartRefresh.addView(fundListView, new SmartRefreshLayout.LayoutParams(-1, -1));
        displayedFunds = new ArrayList<>();

    }


    // ======================== 网络刷新 ========================

    public final void loadMoreFunds() {
        for (FilterMultiEnty item : firstFilterOptions) {
            if (item.isSelected()) {
                firstFilterKey = item.getKey();
            }
        }
        for (FilterMultiEnty item : secondFilterOptions) {
            if (item.isSelected()) {
                secondFilterKey = item.getKey();
            }
        }
        // Idle and descending sort both send "desc".
        String type = (sortState == sortAscState) ? "asc" : "desc";
        subscribe(getApiService().publicEarnings(firstFilterKey, secondFilterKey, ProductStatus, pageIndex, pageSize, type), new RxObserver<ApiResponse<PublicEarningResult>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ApiResponse<PublicEarningResult> object) {
                    GSLog.logDebug(new Gson().toJson(object));
                    showContent();
                    applyFundResult(false, object);
                    ListLoadHelper.onLoaded(fundAdapter);
                    ListLoadHelper.onLoadFinished(fundAdapter);
            }

            @Override
            public void onError(Throwable t) {
                fundAdapter.loadMoreFail();
            }

                });
    }

            /**
             * Resets to page 1 and turns off adapter load-more before requesting. On failure,
             * enableLoadMore turns it back on.
             */
            public final void reloadFirstPage() {
                pageIndex = 1;
                if (fundAdapter != null) {
                    fundAdapter.setEnableLoadMore(false);
                }
                // Same key selection as loadMoreFunds: the last selected option in each group
                // wins.
                for (FilterMultiEnty item : firstFilterOptions) {
                    if (item.isSelected()) {
                        firstFilterKey = item.getKey();
                    }
                }
                for (FilterMultiEnty item : secondFilterOptions) {
                    if (item.isSelected()) {
                        secondFilterKey = item.getKey();
                    }
                }
                String type = (sortState == sortAscState) ? "asc" : "desc";
                subscribe(getApiService().publicEarnings(firstFilterKey, secondFilterKey, ProductStatus, pageIndex, pageSize, type), new RxObserver<ApiResponse<PublicEarningResult>>() {

                    @Override
                    public void onNext(ApiResponse<PublicEarningResult> object) {
                        showContent();
                        applyFundResult(true, object); // 更新数据
                        ListLoadHelper.onLoaded(fundAdapter);
                        ListLoadHelper.onLoadFinished(fundAdapter);

                        // 检测新数据是否存在
                        if (fundAdapter.getData().size() == 0) {
                            smartRefresh.setEnabled(false); // 禁用下拉刷新
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the content state is shown with the error helper bound, and
                        // load-more is enabled again.
                        showContent();
                        prepareLocalData();
                        enableLoadMore();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }


    /**
     * Refills favoriteCodes from FavoriteManager, clearing and reusing the existing list when
     * there is one. A null result leaves the list untouched, and failures are ignored. The adapter
     * is then given the list and redrawn.
     */
    public final void loadFavorites() {
        FavoriteManager.getInstance(context).load(new FavoriteManager.Callback<List<Favorite>>() {
            @Override
            public void onSuccess(List<Favorite> object) {
                if (object == null) return;

                if (favoriteCodes == null) {
                    favoriteCodes = new ArrayList<>();
                } else {
                    favoriteCodes.clear();
                }
                for (Favorite favorite : object) {
                    favoriteCodes.add(favorite.fundCode);
                }

                if (fundAdapter != null) {
                    fundAdapter.setFavoriteCodes(favoriteCodes);
                    fundAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }

    // ======================== 登录结果广播 ========================

    public final void registerLoginReceiver() {
        // A previous receiver is unregistered before a new one is created, so repeated calls do
        // not leave two registered.
        final IntentFilter filter = new IntentFilter("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
        if (loginReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(loginReceiver);
        }
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a LoginStatus extra equal to "success" triggers a reaction.
                String result = intent.getStringExtra("LoginStatus");
                if(!TextUtils.isEmpty(result) && result.equals("success")){
                    loadFavorites();
                    if(AppPreferences.isLoggedIn()){
                        //登录成功之后，重新请求添加收藏接口
                        int position = fundAdapter.getClickedPosition();
                        if(position <0 || position >=fundAdapter.getItemCount()){
                            return;
                        }
                        PublicEarningResult.FundsBean item = fundAdapter.getItem(position);
                        if (item ==null){
                            return;
                        }
                        presenter.toggleFavorite(true, item);
                    }

                }

            }

        };
        // Registered only while a context exists. onDestroy unregisters it.
        if (getContext() != null) {
            getContext().registerReceiver(loginReceiver, filter);
        }
    }
}
