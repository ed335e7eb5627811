/*
 * Shows a pull-to-refresh, paged product list loaded by EarningsPresenter.loadPage and returned
 * through the EarningsView callbacks. A compliance footer is added below lists that a refresh
 * leaves short. The refreshing flag starts true, so the first page is applied as a refresh: it
 * replaces the data and decides the footer. Errors are split by the same flag: a failed refresh
 * stops the header, a failed next-page load is marked failed on the adapter, and the error view
 * with retry appears only while no rows are shown. Visible items are gathered in seenItems and
 * each is reported once as a page_expose event.
 */
package com.fenmero.rice.android.ui.fragments.overseas_asset;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.ProductResult;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter;
import unnamed.DropDownActionListener;
import unnamed.EarningsPresenter;
import unnamed.EarningsView;
import unnamed.EmptyStateHelper;
import unnamed.LinearSpacingDecoration;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.Router;
import unnamed.FundAdapter;
import unnamed.CustomLoadMoreView;

public class SunPrivatePlacementFragment extends BaseFragment implements EarningsView, DropDownActionListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_data)
    RecyclerView mRvList;
    @BindView(R.id.include_loading)
    View mIncludeLoading;
    @BindView(R.id.state_view)
    GSStateLayout mStateLayout;

    private EarningsPresenter presenter;
    private FundAdapter adapter;
    private List<ProductEnty> products;

    /**
     * Starts true so the initial loadPage counts as a refresh. It is later set by pull refresh
     * (true), load-more (false) and error retry (true).
     */
    private boolean refreshing = true;

    /**
     * Maps adapter position to the item reported visible there. It is cleared on pull refresh.
     */
    private SparseArray<ProductEnty> seenItems = new SparseArray<>();

    public SunPrivatePlacementFragment() {
    }

    /**
     * Returns a fragment with no arguments bundle; nothing in this class reads arguments.
     */
    public static SunPrivatePlacementFragment newInstance() {
        return new SunPrivatePlacementFragment();
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_overseas_asset, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Must precede initViews and initPresenter, which use the bound views.
        ButterKnife.bind(this, v);

        initViews();
        // The adapter is created first, because showResult ignores results while adapter is null.
        initPresenter();
    }

    @Override
    public void onLoadError(int code, String message, String detail) {
        EmptyStateHelper emptyStateHelper;
        // When rows are already shown, an error keeps them and only stops the header or fails the
        // load-more.
        if(adapter.getData().size() == 0) {
            emptyStateHelper = new EmptyStateHelper();
            emptyStateHelper.showError(adapter);
            emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
                @Override
                public void onRetry() {
                    // Retry always runs as a refresh, even when the failed request was a next-page
                    // load.
                    refreshing = true;
                    presenter.loadPage(refreshing);
                }
            });
        }
        // A refresh error finishes the header. A next-page error calls loadMoreFail on the
        // adapter.
        if(refreshing) {
            mSmartRefresh.finishRefresh();
        } else {
            adapter.loadMoreFail();
        }

        mStateLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemVisible(int position) {
        // The item is recorded even while the fragment is hidden, so its report can happen on a
        // later visible call.
        if(seenItems.get(position) == null) {
            seenItems.put(position, adapter.getItem(position));
        }

        if(!isVisibleToUser()) {
            return;
        }

        // Each recorded item whose seen flag is still false is reported once, and then the flag on
        // the item object is set.
        for(int i=0; i<seenItems.size();i++) {
            int index = seenItems.keyAt(i);
            ProductEnty item = seenItems.get(index);
            if(!item.isSeen()) {

                Map<String, String> map = new HashMap<>();
                map.put("p_code", item.getProduct_code());
                map.put("jump_url", item.getDetail_prefix());
                map.put("source_url", "热销");
                map.put("component", "热销-私募股权-产品列表单项");
                map.put("position", String.valueOf(position));
                Analytics.report(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", map));

                item.setSeen(true);
                GSLog.logDebug("item_position：" + position);
            }
        }
    }

    private void initPresenter() {
        presenter = new EarningsPresenter();
        presenter.attach(getContext(), this);
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setState(4);
        // refreshing is true at this point, so the first page replaces the adapter data.
        presenter.loadPage(refreshing);
    }

    private void initViews() {
        products = new ArrayList<>();
        adapter = new FundAdapter(products);
        adapter.setActive(true);
        adapter.setOnItemVisibleListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new LinearSpacingDecoration(16, false));
        mRvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                ProductEnty item = adapter.getItem(position);
                Router.open(item.getProduct_abbr_name(), item.getDetail_prefix(), 1);
            }
        });

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                // Dropping old position keys keeps exposure tracking aligned with the new list.
                seenItems.clear();
                presenter.loadPage(refreshing);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false makes the result append to the existing rows and routes any error to
                // loadMoreFail.
                refreshing = false;
                presenter.loadPage(refreshing);
            }
        }, mRvList);
    }

    @Override
    public void onProductResult(ApiResponse<ProductResult> result) {
        showResult(refreshing, result);

        mStateLayout.setVisibility(View.GONE);
    }

    private void showResult(boolean isRefresh, ApiResponse<ProductResult> result) {
        // A null response, null data or an adapter not yet created leaves the list unchanged.
        if (result == null || result.data == null || adapter == null) {
            return;
        }

        List<ProductEnty> items = result.data.getItems();
        adapter.setResultCode(result.code);
        // A null item list counts as a page of 0.
        int itemsSize = items == null ? 0 : items.size();
        if (isRefresh) {
            mSmartRefresh.finishRefresh();
            // finishRefresh runs before the data is replaced. A next-page result is appended only
            // when it has items.
            adapter.setNewData(items);
        } else if (itemsSize > 0) {
            adapter.addData(items);
        }

        int mDataSize = adapter.getData().size();
        // A refresh that leaves fewer than 20 rows (8, for example) adds the compliance footer. A
        // refresh with 20 or more rows, and every next-page result, removes all footers. So the
        // footer stays only while the whole list came from one short refresh.
        if (isRefresh && mDataSize < 20) {
            addFooter();
        } else {
            adapter.removeAllFooterView();
        }

        // An empty list shows the empty view; a footer added just above stays in place.
        if (mDataSize == 0) {
            EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
            emptyStateHelper.showEmptyView(adapter);
        }

        // A page with fewer than 20 items ends loading with loadMoreEnd(isRefresh). A full page of
        // 20 calls loadMoreComplete.
        if (itemsSize < 20) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * The footer-count check stops repeated short refreshes from stacking copies. Inflating with a
     * null parent means the root layout_ attributes in the XML are not applied.
     */
    private void addFooter() {
        if(adapter.getFooterLayoutCount()==0) {
            // compliance notice footer, added once
            View notationView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(notationView);
        }
    }
}
