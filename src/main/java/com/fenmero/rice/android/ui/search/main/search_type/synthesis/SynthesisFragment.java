/*
 * Shows the combined search tab: it sends the parent search fragment's keyword to the synthesis
 * search request and turns the single response into one flat list of sectioned rows for a
 * RecyclerView. loadData shows the state layout, and the response callback hides it, clears the
 * shared items list, rebuilds it section by section and hands the same list back to the adapter.
 * The header view's text carries the summed approximate total, and an empty list switches to the
 * empty state. Rows that scroll into view are collected by adapter position and reported as
 * exposure events, while row clicks either switch the parent to a type tab or open a detail page
 * with click analytics.
 */
package com.fenmero.rice.android.ui.search.main.search_type.synthesis;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.TypeSearchBody;
import com.fenmero.rice.android.api.entity.search.CompanyEnty;
import com.fenmero.rice.android.api.entity.search.GatherResultEnty;
import com.fenmero.rice.android.api.entity.search.ManagerEnty;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.PublicFundEntity;
import com.fenmero.rice.android.api.entity.search.SearchNewsEntity;
import com.fenmero.rice.android.api.entity.search.SearchResultEnty;
import com.fenmero.rice.android.api.entity.search.SearchVideoEntity;
import com.fenmero.rice.android.api.entity.search.SynthesisEnty;
import com.fenmero.rice.android.ui.search.main.search_type.TypeSearchFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.ActivityStack;
import unnamed.EmptyStateHelper;
import unnamed.Router;
import unnamed.RequestFactory;
import unnamed.BaseQuickAdapter;
import unnamed.RxObserver;
import unnamed.DropDownActionListener;
import unnamed.BaseAnnotatedFragment;
import unnamed.SearchResultAdapter;
import unnamed.LayoutId;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.CustomLoadMoreView;

@LayoutId(R.layout.frag_synthesis)
public class SynthesisFragment extends BaseAnnotatedFragment implements DropDownActionListener {
    /**
     * Filled by SynthesisFragment_ViewBinding and set back to null by its unbind; initRecyclerView
     * uses it without a null check.
     */
    @BindView(R.id.recycler_view_synthesis)
    public RecyclerView mRv;

    /**
     * Every use here checks it for null, as the binding's unbind sets it back to null.
     */
    @BindView(R.id.state_layout)
    public GSStateLayout mStateLayout;

    /**
     * Created in initRecyclerView over the items list; handleSearchResult, updateResultView and
     * showErrorView use it without a null check, so a response must not be handled before
     * initRecyclerView has run.
     */
    public SearchResultAdapter adapter;

    /**
     * Lives inside the list header view inflated in initRecyclerView, not in the fragment's own
     * layout, and is only assigned there.
     */
    public TextView resultCountView;
    /**
     * The adapter is constructed over this list and each result hands it back through setNewData;
     * every response clears it and rebuilds it in place.
     */
    public List<SynthesisEnty> items = new ArrayList<>();

    /**
     * Set to true just before a reload from visibility or resume, and back to false once onNext or
     * onError hides the state layout.
     */
    public boolean needReload;

    /**
     * Takes no arguments; the keyword is read from the parent fragment each time data loads.
     */
    public static BaseAnnotatedFragment newInstance() {
        return new SynthesisFragment();
    }

    /**
     * Reloads each time the tab becomes visible, but only while
     * ActivityStack.getInstance().contains reports this fragment's class; a hint that the tab is
     * hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && ActivityStack.getInstance().contains(getClass())) {
            needReload = true;
            loadData();
        }
    }

    /**
     * Parent TypeSearchFragment cached in onViewCreated; the row click listener switches its tab
     * through this field, while loadData and updateResultView look the parent up again each time.
     */
    public TypeSearchFragment searchFragment;

    /**
     * Same reload as setUserVisibleHint, but also guarded by isViewAttached, so a resume before
     * the view exists starts no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isViewAttached() && ActivityStack.getInstance().contains(getClass())) {
            needReload = true;
            loadData();
        }
    }

    /**
     * Keeps its default of 0 in this class, so every request sends page 0 with pageSize 20.
     */
    public int page;

    public int pageSize = 20;

    // 搜索出来的各个条目
    public List<ProductEnty> products = new ArrayList<>();
    /**
     * Like products, companies and managers are replaced by each response's lists, and indexOf on
     * them gives the in-section position sent with exposure and click events; funds is only used
     * to build rows.
     */
    public List<PublicFundEntity> funds = new ArrayList<>();
    public List<CompanyEnty> companies = new ArrayList<>();
    public List<ManagerEnty> managers = new ArrayList<>();

    /**
     * Order matters: initRecyclerView must create the adapter and resultCountView before
     * loadData's callbacks touch them, and searchFragment must be set before any more-row click.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        searchFragment = (TypeSearchFragment) getParentFragment();
        initRecyclerView();
        loadData();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Clearing the collected positions lets rows of the new result be gathered afresh; the
        // seen flags stored on the entities themselves are not reset here.
        exposedItems.clear();
        // 重新加载数据时，显示状态布局
        if (mStateLayout != null) {
            // The state layout covers the list from here until onNext or onError hides it.
            mStateLayout.setState(4);
            mStateLayout.setVisibility(View.VISIBLE);
        }

        // This local lookup shadows the searchFragment field; with no parent the keyword stays
        // null and is still passed into the request body.
        TypeSearchFragment searchFragment = (TypeSearchFragment) getParentFragment();
        String keyword = null;
        if (searchFragment != null) {
            keyword = searchFragment.getKeyword();
        }

        TypeSearchBody typeSearchBody = RequestFactory.buildTypeSearchBody(keyword, pageSize, page);

        // Whichever of onNext or onError fires hides the state layout first, so it does not stay
        // up after the request ends; onComplete needs no work.
        RxObserver<ApiResponse<GatherResultEnty>> synthesisObserver = new RxObserver<ApiResponse<GatherResultEnty>>() {
            @Override
            public void onNext(ApiResponse<GatherResultEnty> resultEntyApiResponse) {
                hideStateLayout();
                // Clearing before handleSearchResult keeps rows from an earlier keyword or retry
                // out of the new list; even a null response then leaves it empty.
                items.clear();
                handleSearchResult(resultEntyApiResponse);
            }

            @Override
            public void onError(Throwable e) {
                hideStateLayout();
                showErrorView();
            }

            @Override
            public void onComplete() {

            }
        };

        subscribe(getApiService().rxSynthesisSearch(typeSearchBody), synthesisObserver);
    }

    /**
     * Adds at most three product rows of type 1 in response order, then one more row of type 4
     * carrying only the tag when the list has more than three. For example 5 products give 3 rows
     * plus a more row, while 2 products give 2 rows and none. A null or empty list adds nothing;
     * the section header is added by the caller beforehand.
     */
    public final void addProductItems(List<ProductEnty> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < 3; i++) {
                if (i < list.size()) {
                    SynthesisEnty enty = new SynthesisEnty();
                    enty.setProduct(list.get(i));
                    enty.setItemType(1);
                    enty.setTag("私募基金");
                    items.add(enty);

                }
            }

            if (list.size() > 3) {
                SynthesisEnty enty = new SynthesisEnty();
                enty.setItemType(4);
                enty.setTag("私募基金");
                items.add(enty);
            }
        }
    }

    /**
     * Header rows carry only the section name as tag and the header type code; handleSearchResult
     * adds one only when its section list is non-empty, just before that section's rows.
     */
    public final void addTypeHeader(String name, int headType) {
        SynthesisEnty enty = new SynthesisEnty();
        enty.setItemType(headType);
        enty.setTag(name);
        items.add(enty);
    }

    /**
     * Same three-row cap as addProductItems, with public fund rows typed 106 and the more row
     * typed 209.
     */
    public final void addFundItems(List<PublicFundEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < 3; i++) {
                if (i < list.size()) {
                    SynthesisEnty enty = new SynthesisEnty();
                    enty.setPublicPFund(list.get(i));
                    enty.setItemType(106);
                    enty.setTag("公募基金");
                    items.add(enty);
                }
            }

            if (list.size() > 3) {
                SynthesisEnty enty = new SynthesisEnty();
                enty.setItemType(209);
                enty.setTag("公募基金");
                items.add(enty);
            }
        }
    }

    /**
     * Same three-row cap, with company rows typed 2 and the more row typed 5.
     */
    public final void addCompanyItems(List<CompanyEnty> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < 3; i++) {
                if (i < list.size()) {
                    SynthesisEnty enty = new SynthesisEnty();
                    enty.setCompany(list.get(i));
                    enty.setItemType(2);
                    enty.setTag("基金公司");
                    items.add(enty);
                }
            }
            if (list.size() > 3) {
                SynthesisEnty enty = new SynthesisEnty();
                enty.setItemType(5);
                enty.setTag("基金公司");
                items.add(enty);
            }
        }
    }

    /**
     * Same three-row cap, with manager rows typed 3 and the more row typed 6.
     */
    public final void addManagerItems(List<ManagerEnty> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < 3; i++) {
                if (i < list.size()) {
                    SynthesisEnty enty = new SynthesisEnty();
                    enty.setManager(list.get(i));
                    enty.setItemType(3);
                    enty.setTag("基金经理");
                    items.add(enty);
                }
            }
            if (list.size() > 3) {
                SynthesisEnty enty = new SynthesisEnty();
                enty.setItemType(6);
                enty.setTag("基金经理");
                items.add(enty);
            }
        }
    }

    /**
     * Same three-row cap, with video rows typed 104 and the more row typed 207.
     */
    public final void addVideoItems(List<SearchVideoEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < 3; i++) {
                if (i < list.size()) {
                    SynthesisEnty enty = new SynthesisEnty();
                    enty.setVideoEntity(list.get(i));
                    enty.setItemType(104);
                    enty.setTag("视频");
                    items.add(enty);
                }
            }
            if (list.size() > 3) {
                SynthesisEnty enty = new SynthesisEnty();
                enty.setItemType(207);
                enty.setTag("视频");
                items.add(enty);
            }
        }
    }

    /**
     * Same three-row cap, with news rows typed 105 and the more row typed 208.
     */
    public final void addNewsItems(List<SearchNewsEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < 3; i++) {
                if (i < list.size()) {
                    SynthesisEnty enty = new SynthesisEnty();
                    enty.setNewsEntity(list.get(i));
                    enty.setItemType(105);
                    enty.setTag("资讯");
                    items.add(enty);
                }
            }
            if (list.size() > 3) {
                SynthesisEnty enty = new SynthesisEnty();
                enty.setItemType(208);
                enty.setTag("资讯");
                items.add(enty);
            }
        }
    }

    /**
     * Text last written into the header's count view, kept after each response that carries data.
     */
    public String resultText;

    public final void handleSearchResult(ApiResponse<GatherResultEnty> resultEntyApiResponse) {
        // Returns with the state layout already hidden and the old rows already cleared, after
        // handing the emptied list to the adapter.
        if (resultEntyApiResponse == null || resultEntyApiResponse.data == null) {
            // A null response or null data leaves the count text unchanged; updateResultView then
            // hides it because the list is empty.
            adapter.setNewData(items);
            updateResultView();
            return;
        }
        // Sums the approximate totals of every section present, not the rows shown: products 12
        // and news 40 give 52, while at most three item rows per section are listed.
        int resultCount = 0;
        GatherResultEnty enty = resultEntyApiResponse.data;
        products = new ArrayList<>();
        funds = new ArrayList<>();
        companies = new ArrayList<>();
        managers = new ArrayList<>();
        // A section missing from the response leaves products, funds, companies or managers
        // empty, so no rows from the previous response are rebuilt. Videos and news
        // start null each time instead.
        SearchResultEnty<ProductEnty> productEntySearchResultEnty = enty.getProduct();
        if (productEntySearchResultEnty != null) {
            // If getItems yields null, the null check further down skips this section entirely.
            products = productEntySearchResultEnty.getItems();
            resultCount += productEntySearchResultEnty.getTotalApproximateCount();
        }
        SearchResultEnty<PublicFundEntity> fundEntitySearchResultEnty = enty.getFund();
        if (fundEntitySearchResultEnty != null) {
            funds = fundEntitySearchResultEnty.getItems();
            resultCount += fundEntitySearchResultEnty.getTotalApproximateCount();
        }
        SearchResultEnty<CompanyEnty> companyEntySearchResultEnty = enty.getCompany();
        if (companyEntySearchResultEnty != null) {
            companies = companyEntySearchResultEnty.getItems();
            resultCount += companyEntySearchResultEnty.getTotalApproximateCount();
        }

        SearchResultEnty<ManagerEnty> managerEntySearchResultEnty = enty.getManager();
        if (managerEntySearchResultEnty != null) {
            managers = managerEntySearchResultEnty.getItems();
            resultCount += managerEntySearchResultEnty.getTotalApproximateCount();
        }

        List<SearchVideoEntity> videoEntityList = null;
        SearchResultEnty<SearchVideoEntity> videoEntityResultEnty = enty.getVideo();
        if (videoEntityResultEnty != null) {
            videoEntityList = videoEntityResultEnty.getItems();
            resultCount += videoEntityResultEnty.getTotalApproximateCount();
        }

        List<SearchNewsEntity> newsEntityList = null;
        SearchResultEnty<SearchNewsEntity> newsEntityResultEnty = enty.getNews();
        if (newsEntityResultEnty != null) {
            newsEntityList = newsEntityResultEnty.getItems();
            resultCount += newsEntityResultEnty.getTotalApproximateCount();
        }

        // The summed number is placed between the two string resources with no separator added
        // here.
        resultText = getResources().getString(R.string.for_you_search) + resultCount + getResources().getString(R.string.num_result);
        resultCountView.setText(resultText);
        // The order of these blocks fixes the display order: products, public funds, companies,
        // managers, videos and news, with header codes 7, 302, 8, 9, 300 and 301.
        if (products != null) {
            if (products.size() > 0) {
                addTypeHeader("私募基金", 7);
            }
            addProductItems(products);
        }

        if (funds != null) {
            if (funds.size() > 0) {
                addTypeHeader("公募基金", 302);
            }
            addFundItems(funds);
        }

        if (companies != null) {
            if (companies.size() > 0) {
                addTypeHeader("基金公司", 8);
            }
            addCompanyItems(companies);
        }

        if (managers != null) {
            if (managers.size() > 0) {
                addTypeHeader("基金经理", 9);
            }
            addManagerItems(managers);
        }

        if (videoEntityList != null) {
            if (videoEntityList.size() > 0) {
                addTypeHeader("视频", 300);
            }
            addVideoItems(videoEntityList);
        }

        if (newsEntityList != null) {
            if (newsEntityList.size() > 0) {
                addTypeHeader("资讯", 301);
            }
            addNewsItems(newsEntityList);
        }

        adapter.setResultCode(resultEntyApiResponse.code);
        adapter.setNewData(items);

        updateResultView();
    }

    /**
     * Decides from the adapter's data, so it must run after setNewData. With no rows it hides the
     * count header and lets EmptyStateHelper show the empty view for the current keyword; without
     * a parent fragment that empty view is skipped.
     */
    public final void updateResultView() {
        if (adapter.getData().size() == 0) {
            resultCountView.setVisibility(View.GONE);
            EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
            TypeSearchFragment parentFragment = (TypeSearchFragment) getParentFragment();
            if (parentFragment != null) {
                String keyword = parentFragment.getKeyword();
                emptyStateHelper.showEmpty(getContext(), adapter, keyword);
            }
        } else {
            resultCountView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Visible rows keyed by adapter position; a position is added only the first time it is seen,
     * and the map is cleared by each loadData.
     */
    public SparseArray<SynthesisEnty> exposedItems = new SparseArray<>();

    /**
     * Each visible position is recorded once, then every recorded row is scanned again, and only
     * product, company and manager rows whose entity is not yet marked seen produce a page_expose
     * event. Marking the entity seen after reporting keeps a row to one report although the scan
     * repeats on every call; headers, more rows and other types never report. The position sent is
     * the entity's index in its section list, so the second product row reports 1.
     */
    @Override
    public void onItemVisible(int position) {
        if (exposedItems.get(position) == null) {
            SynthesisEnty visibleItem = adapter.getItem(position);
            // A null item is not stored, so that position can be tried again on a later call.
            if (visibleItem != null) {
                exposedItems.put(position, visibleItem);
            }
        }

        // Rows are collected even while the view is detached; they are reported on the next call
        // made with the view attached.
        if (isViewAttached()) {
            GSLog.logDebug("item_position：" + position);
            // 只上报尚未曝光过的产品、公司和经理条目
            for (int i = 0; i < exposedItems.size(); i++) {
                SynthesisEnty synthesisEnty = exposedItems.get(exposedItems.keyAt(i));
                boolean expose = false;
                switch (synthesisEnty.getItemType()) {
                    case 1:
                        if (synthesisEnty.getProduct() != null && !synthesisEnty.getProduct().isSeen()) {
                            expose = true;
                        }
                        break;
                    case 2:
                        if (synthesisEnty.getCompany() != null && !synthesisEnty.getCompany().isSeen()) {
                            expose = true;
                        }
                        break;
                    case 3:
                        if (synthesisEnty.getManager() != null && !synthesisEnty.getManager().isSeen()) {
                            expose = true;
                        }
                        break;
                    default:
                        break;
                }
                if (expose) {
                    Map<String, String> page_expose_map = new HashMap<>();
                    page_expose_map.put("source_url", "搜索");
                    page_expose_map.put("search_scope", "综合");

                    switch (synthesisEnty.getItemType()) {
                        case 1:
                            if (synthesisEnty.getProduct() != null) {
                                page_expose_map.put("p_code", synthesisEnty.getProduct().getProduct_code());
                                page_expose_map.put("jump_url", synthesisEnty.getProduct().getDetail_url());
                                page_expose_map.put("component", "搜索结果页-综合列表-产品列表单项");
                                // indexOf gives -1 when the entity is not in the current products
                                // list.
                                page_expose_map.put("position", String.valueOf(products.indexOf(synthesisEnty.getProduct())));
                                synthesisEnty.getProduct().setSeen(true);
                            }
                            break;
                        case 2:
                            if (synthesisEnty.getCompany() != null) {
                                page_expose_map.put("p_code", synthesisEnty.getCompany().getCompany_code());
                                page_expose_map.put("jump_url", synthesisEnty.getCompany().getDetail_url());
                                page_expose_map.put("component", "搜索结果页-综合列表-公司列表单项");
                                page_expose_map.put("position", String.valueOf(companies.indexOf(synthesisEnty.getCompany())));
                                synthesisEnty.getCompany().setSeen(true);
                            }
                            break;
                        case 3:
                            if (synthesisEnty.getManager() != null) {
                                page_expose_map.put("p_code", synthesisEnty.getManager().getManager_code());
                                page_expose_map.put("jump_url", synthesisEnty.getManager().getDetail_url());
                                page_expose_map.put("component", "搜索结果页-综合列表-经理列表单项");
                                page_expose_map.put("position", String.valueOf(managers.indexOf(synthesisEnty.getManager())));
                                synthesisEnty.getManager().setSeen(true);
                            }
                            break;
                        default:
                            break;
                    }
                    Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", page_expose_map));
                }
            }
        }
    }

    /**
     * Also clears needReload, so the flag is true only between a reload request and its answer.
     */
    public final void hideStateLayout() {
        if (mStateLayout != null) {
            mStateLayout.setVisibility(View.GONE);
        }
        needReload = false;
    }

    /**
     * Hides the count header and binds a fresh EmptyStateHelper to the adapter; its retry calls
     * loadData, which repeats the whole request with the current keyword.
     */
    public final void showErrorView() {
        resultCountView.setVisibility(View.GONE);
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.bindAdapter(adapter);
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    /**
     * The header holding resultCountView and the footer are each inflated and added once here, so
     * a second call would build a new adapter over the same items list.
     */
    public final void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SearchResultAdapter(items);
        adapter.setOnItemVisibleListener(this);
        adapter.bindToRecyclerView(mRv);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        View headerView = inflater.inflate(R.layout.head_rv_synthesis, null);
        resultCountView = headerView.findViewById(R.id.tv_search_result);
        adapter.addHeaderView(headerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        View footerView = inflater.inflate(R.layout.footer_rv_synthesis, null);
        adapter.addFooterView(footerView);

        // Keys on the clicked view's id: the six more-row ids switch the parent to tab indexes 1
        // to 6, and any other id treats position as an index into the adapter data and passes that
        // row to handleEntryClick.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_more_rv_fund:
                        searchFragment.setCurrentPage(1);
                        break;
                    case R.id.item_more_rv_company:
                        searchFragment.setCurrentPage(3);
                        break;
                    case R.id.item_more_rv_manager:
                        searchFragment.setCurrentPage(4);
                        break;
                    case R.id.item_more_rv_video:
                        searchFragment.setCurrentPage(5);
                        break;
                    case R.id.item_more_rv_news:
                        searchFragment.setCurrentPage(6);
                        break;
                    case R.id.item_more_public_fund:
                        searchFragment.setCurrentPage(2);
                        break;
                    default:
                        // The field is reached through SynthesisFragment.this because the
                        // listener's own adapter parameter shadows it.
                        if (SynthesisFragment.this.adapter != null && SynthesisFragment.this.adapter.getData().get(position) != null) {
                            SynthesisEnty enty = SynthesisFragment.this.adapter.getData().get(position);
                            handleEntryClick(enty, position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 打开产品详情并上报点击
     *
     * @param position         条目位置
     * @param item             搜索结果
     * @param isAnalyticsEvent 为 true 且产品为精选时，带精选标记打开详情
     */
    public final void openProductDetail(int position, ProductEnty item, boolean isAnalyticsEvent) {
        // Opens the page at the web base URL plus the product's relative detail URL, with an empty
        // name and request code 1001.
        String code = item.getProduct_code();
        String name = "";
        String detailUrl = item.getDetail_url();
        String detailUrlFull = API.getWebBaseUrl() + detailUrl;
        int flags = 0;
        // Flags becomes 2 only when isJiaMingChoiceness() and isAnalyticsEvent are both true;
        // handleEntryClick passes false, so clicks from this list open with 0.
        if (item.isJiaMingChoiceness() && isAnalyticsEvent) {
            flags = 2;
        }
        Router.openDetailWithFlag(getContext(), code, name, detailUrlFull, 1001, flags);
        // Three records follow: reportSearchAnalytics for the code, a click-composite event valued
        // with the adapter position, and a page_jump event whose position is the index in
        // products.
        RequestFactory.reportSearchAnalytics(code);
        Analytics.track(AnalyticsEvent.newEventWithValue("search", "click-composite", RiceApp.getAppContext().getString(R.string.search_analytics, item.getProduct_abbr_name(), item.getProduct_code()), position));

        Map<String, String> search_jump = new HashMap<>();
        search_jump.put("p_code", item.getProduct_code());
        search_jump.put("jump_url", item.getDetail_url());
        search_jump.put("source_url", "搜索");
        search_jump.put("component", "搜索结果页-综合列表-产品列表单项");
        search_jump.put("position", String.valueOf(products.indexOf(item)));
        Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", search_jump));
    }

    /**
     * Checks every entity field in turn instead of the item type, and each non-null one opens its
     * detail page with an empty name and request code 1001. The analytics differ: products go
     * through openProductDetail, companies and managers record the same three events inline, and
     * videos and news record only the click-composite event.
     */
    public final void handleEntryClick(SynthesisEnty enty, int position) {
        if (enty.getProduct() != null) {
            openProductDetail(position, enty.getProduct(), false);
        }
        // Public fund clicks only navigate; no analytics are recorded for them.
        if (enty.getPublicPFund() != null) {
            String code = enty.getPublicPFund().getFund_code();
            String name = "";
            String detailUrl = enty.getPublicPFund().getDetail_url();
            String detailUrlFull = API.getWebBaseUrl() + detailUrl;
            Router.openDetail(getContext(), code, name, detailUrlFull, 1001);
        }
        if (enty.getCompany() != null) {
            String code = enty.getCompany().getCompany_code();
            String name = "";
            String detailUrl = enty.getCompany().getDetail_url();
            String detailUrlFull = API.getWebBaseUrl() + detailUrl;
            Router.openDetail(getContext(), code, name, detailUrlFull, 1001);
            RequestFactory.reportSearchAnalytics(code);
            Analytics.track(AnalyticsEvent.newEventWithValue("search", "click-composite", RiceApp.getAppContext().getString(R.string.search_analytics, enty.getCompany().getCompany_abbr_name(), enty.getCompany().getCompany_code()), position));
            Map<String, String> search_jump = new HashMap<>();
            search_jump.put("p_code", code);
            search_jump.put("jump_url", enty.getCompany().getDetail_url());
            search_jump.put("source_url", "搜索");
            search_jump.put("component", "搜索结果页-综合列表-公司列表单项");
            search_jump.put("position", String.valueOf(companies.indexOf(enty.getCompany())));
            Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", search_jump));
        }

        if (enty.getManager() != null) {
            String code = enty.getManager().getManager_code();
            String name = "";
            String detailUrl = enty.getManager().getDetail_url();
            String detailUrlFull = API.getWebBaseUrl() + detailUrl;
            Router.openDetail(getContext(), code, name, detailUrlFull, 1001);
            RequestFactory.reportSearchAnalytics(code);
            Analytics.track(AnalyticsEvent.newEventWithValue("search", "click-composite", RiceApp.getAppContext().getString(R.string.search_analytics, enty.getManager().getManager_name(), enty.getManager().getManager_code()), position));
            Map<String, String> search_jump = new HashMap<>();
            search_jump.put("p_code", code);
            search_jump.put("jump_url", enty.getManager().getDetail_url());
            search_jump.put("source_url", "搜索");
            search_jump.put("component", "搜索结果页-综合列表-经理列表单项");
            search_jump.put("position", String.valueOf(managers.indexOf(enty.getManager())));
            Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", search_jump));
        }

        // Title and id fill the search_analytics string here, where other types use a name and
        // code.
        if (enty.getVideoEntity() != null) {
            String code = enty.getVideoEntity().getId();
            String name = "";
            String detailUrl = enty.getVideoEntity().getDetailUrl();
            String detailUrlFull = API.getWebBaseUrl() + detailUrl;
            Router.openDetail(getContext(), code, name, detailUrlFull, 1001);
            Analytics.track(AnalyticsEvent.newEventWithValue("search", "click-composite", RiceApp.getAppContext().getString(R.string.search_analytics, enty.getVideoEntity().getTitle(), enty.getVideoEntity().getId()), position));
        }

        if (enty.getNewsEntity() != null) {
            String code = enty.getNewsEntity().getId();
            String name = "";
            String detailUrl = enty.getNewsEntity().getDetailUrl();
            String detailUrlFull = API.getWebBaseUrl() + detailUrl;
            Router.openDetail(getContext(), code, name, detailUrlFull, 1001);
            Analytics.track(AnalyticsEvent.newEventWithValue("search", "click-composite", RiceApp.getAppContext().getString(R.string.search_analytics, enty.getNewsEntity().getTitle(), enty.getNewsEntity().getId()), position));
        }
    }
}
