/*
 * Shows a pull-to-refresh, paged product list fed by PrivateStockPresenter.refresh, with results
 * and errors returned through the PrivateStockView callbacks. The shared refreshing flag is false
 * by default and is changed only by pull refresh (true) and load-more (false). showResult reads
 * that flag to either replace or append data and to decide footer removal. Items that become
 * visible are gathered in seenItems and each is reported once as a page_expose event while the
 * fragment is visible to the user.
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
import unnamed.EmptyStateHelper;
import unnamed.LinearSpacingDecoration;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PrivateStockAdapter;
import unnamed.PrivateStockPresenter;
import unnamed.PrivateStockView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.Router;
import unnamed.CustomLoadMoreView;

public class PrivatePlacementStockFragment extends BaseFragment implements PrivateStockView, DropDownActionListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_data)
    RecyclerView mRvList;
    private PrivateStockPresenter presenter;
    @BindView(R.id.include_loading)
    View mIncludeLoading;
    @BindView(R.id.state_view)
    GSStateLayout mStateLayout;

    /**
     * Starts false, is set by pull refresh and load-more, and is read when a result or error
     * arrives.
     */
    private boolean refreshing;
    private PrivateStockAdapter adapter;
    /**
     * Handed to the adapter constructor as its starting data and not used again in this class.
     */
    private List<ProductEnty> products;

    /**
     * Maps adapter position to the item reported visible at that position. It is cleared on pull
     * refresh.
     */
    private SparseArray<ProductEnty> seenItems = new SparseArray<>();

    public PrivatePlacementStockFragment() {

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
        // Must run before initViews and initPresenter, which use the bound views.
        ButterKnife.bind(this, v);

        initViews();
        // The adapter must exist before the first result arrives, because showResult returns early
        // when adapter is null.
        initPresenter();
    }

    @Override
    public void onLoadError(int code, String message, String detail) {
        mStateLayout.setVisibility(View.GONE);
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.showError(adapter);
        // Retry passes the current refreshing value to presenter.refresh, so the failed kind of
        // request is the one repeated.
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                presenter.refresh(refreshing);
            }
        });

        // Only a pull refresh has a running header to finish.
        if(refreshing) {
            mSmartRefresh.finishRefresh();
        }
    }

    @Override
    public void onItemVisible(int position) {
        // The item is recorded even when the fragment is hidden, so the report happens on a later
        // visible call.
        if(seenItems.get(position) == null) {
            seenItems.put(position, adapter.getItem(position));
        }

        if(!isVisibleToUser()) {
            return;
        }

        // Every recorded item whose seen flag is still false gets one report, and the flag is then
        // set on the item itself.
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

    /**
     * refreshing still has its default false here. The first result therefore takes the next-page
     * path in showResult: items are appended with addData and finishRefresh is not called.
     */
    private void initPresenter() {
        presenter = new PrivateStockPresenter();
        presenter.attach(getContext(), this);

        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.showState(4);
        presenter.refresh(refreshing);
    }

    private void initViews() {
        products = new ArrayList<>();
        // Load-more view, visibility listener and decoration are set before the adapter is
        // attached to the RecyclerView.
        adapter = new PrivateStockAdapter(products);
        adapter.setActive(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemVisibleListener(this);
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
                // Clearing seenItems drops position keys that belong to the previous list.
                refreshing = true;
                seenItems.clear();
                presenter.refresh(refreshing);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false makes the result append to the existing rows.
                refreshing = false;
                presenter.refresh(refreshing);
            }
        }, mRvList);
    }

    @Override
    public void onProductResult(ApiResponse<ProductResult> result) {
        showResult(refreshing,result);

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
            // A refresh replaces all rows, even with null. Other results append only non-empty
            // pages.
            adapter.setNewData(items);
        } else if (itemsSize > 0) {
            adapter.addData(items);
        }

        int mDataSize = adapter.getData().size();
        // Every next-page result removes all footers. After a refresh, footers are removed only
        // when the list is empty or holds at least 20 rows; a refresh returning 12 rows keeps
        // them.
        if (!isRefresh || mDataSize <= 0 || mDataSize >= 20) {
            adapter.removeAllFooterView();
        }

        if (mDataSize == 0) {
            EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
            emptyStateHelper.showEmptyView(adapter);
        }

        // Fewer than 20 items in this page, for example 5, ends loading with
        // loadMoreEnd(isRefresh). A full page of 20 calls loadMoreComplete.
        if (itemsSize < 20) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
