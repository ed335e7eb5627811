/*
 * Shows a pull-to-refresh, paged product list in a RecyclerView whose data comes from
 * SolidPresenter2 and returns through the SolidView callbacks onSolidResult and onLoadError. The
 * shared refreshing flag records what kind of request is pending: true for a pull refresh, false
 * for a next-page load. showResult reads that flag to either replace or append the adapter's data
 * and to settle the load-more state. Visible items are gathered in seenItems and each is reported
 * once as a page_expose analytics event while the fragment is visible to the user.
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
import com.fenmero.rice.android.api.entity.SolidEnty;
import com.fenmero.rice.android.api.entity.SolidResult;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter;
import unnamed.DropDownActionListener;
import unnamed.EmptyStateHelper;
import unnamed.LinearSpacingDecoration;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.Router;
import unnamed.SolidListAdapter;
import unnamed.SolidPresenter2;
import unnamed.SolidView;
import unnamed.CustomLoadMoreView;

// 类固收
public class ClassSolidFragment extends BaseFragment implements SolidView, DropDownActionListener {

    /**
     * These view fields are filled by ButterKnife.bind in onViewCreated and stay null until then.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_data)
    RecyclerView mRvList;
    @BindView(R.id.include_loading)
    View mIncludeLoading;
    @BindView(R.id.state_view)
    GSStateLayout mGSStateLayout;

    private SolidPresenter2 presenter;
    private SolidListAdapter adapter;
    /**
     * Set by pull refresh (true) and load-more (false) just before a request. Results and errors
     * read its value when they arrive, not when the request was sent.
     */
    private boolean refreshing;

    /**
     * Holds the items reported visible, keyed by adapter position. It is cleared on pull refresh
     * so keys from the old list are not reused. A SparseArray iterates its keys in ascending
     * order.
     */
    private SparseArray<SolidEnty> seenItems = new SparseArray<>();

    public ClassSolidFragment() {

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
        // Binding must come first, because initViews and initPresenter dereference the bound view
        // fields.
        ButterKnife.bind(this, v);

        initViews();
        // The presenter starts after the adapter exists. showResult returns without doing anything
        // while adapter is null, so the first page would otherwise be dropped.
        initPresenter();
    }

    @Override
    public void onLoadError(int code, String message, String detail) {
        mGSStateLayout.setVisibility(View.GONE);
        mGSStateLayout.showState(1);

        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.showError(adapter);
        // Retry goes through reload with the current refreshing value, so a failed refresh retries
        // as a refresh and a failed next-page load retries as a next-page load.
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                reload();
            }
        });

        // Only a pull refresh has a running header to stop. A failed next-page load leaves the
        // refresh layout as it is.
        if(refreshing) {
            mSmartRefresh.finishRefresh();
        }

        mGSStateLayout.setVisibility(View.GONE);
    }

    /**
     * This is shared by retry, pull refresh and load-more. Callers set refreshing first, and that
     * value is passed straight to loadData.
     */
    private void reload() {
        mGSStateLayout.showState(4);
        presenter.loadData(refreshing);
    }

    @Override
    public void onItemVisible(int position) {
        // The item is recorded even while the fragment is hidden, so it is still reported on a
        // later call made while visible.
        if(seenItems.get(position) == null) {
            seenItems.put(position, adapter.getItem(position));
        }

        if(!isVisibleToUser()) {
            return;
        }

        // Every recorded item is checked, not only the one at position. The seen flag lives on the
        // item object, so an item that scrolls back into view is not reported twice.
        for(int i=0; i<seenItems.size();i++) {
            int index = seenItems.keyAt(i);
            SolidEnty item = seenItems.get(index);
            if(!item.isSeen()) {
                Map<String, String> map = new HashMap<>();
                map.put("p_code", item.getProduct_code());
                map.put("jump_url", item.getDetail_prefix());
                map.put("source_url", "热销");
                map.put("component", "热销-类固收-产品列表单项");
                map.put("position", String.valueOf(position));
                Analytics.report(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", map));

                item.setSeen(true);
                GSLog.logDebug("item_position：" + position);
            }
        }
    }

    private void initPresenter() {
        presenter = new SolidPresenter2();
        presenter.attach(getContext(), this);

        mGSStateLayout.setVisibility(View.VISIBLE);
        mGSStateLayout.showState(4);
        presenter.loadData(true);
    }

    private void initViews() {
        // The adapter starts with no data; showResult fills it.
        adapter = new SolidListAdapter(null);
        adapter.setActive(true);
        adapter.setOnItemVisibleListener(this);

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new LinearSpacingDecoration(16, false));
        CustomLoadMoreView footerView = new CustomLoadMoreView();
        adapter.setLoadMoreView(footerView);
        mRvList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A false flag makes showResult append the next page instead of replacing the
                // list.
                refreshing = false;
                reload();
            }
        }, mRvList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                SolidEnty item = adapter.getItem(position);
                // A click with no backing item does nothing.
                if(item == null) {
                    return;
                }

                Router.open(item.getProduct_abbr_name(), item.getDetail_prefix(), 1);
            }
        });

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                // Exposures are gathered again for the new list. Stale position keys would
                // otherwise point at items from the old data.
                seenItems.clear();
                reload();
            }
        });
    }

    @Override
    public void onSolidResult(ApiResponse<SolidResult> result) {
        showResult(refreshing, result);

        mGSStateLayout.setVisibility(View.GONE);
    }

    private void showResult(boolean isRefresh, ApiResponse<SolidResult> result) {
        // A missing response, missing data, or an adapter not yet created leaves the list
        // unchanged.
        if (result == null || result.data == null || adapter == null) {
            return;
        }

        List<SolidEnty> items = result.data.getItems();
        adapter.setResultCode(result.code);
        // A null item list counts as an empty page.
        int itemsSize = items == null ? 0 : items.size();
        // A refresh replaces the data, even with null items, and stops the header. A next-page
        // result is appended only when it has items.
        if (isRefresh) {
            adapter.setNewData(items);
            mSmartRefresh.finishRefresh();
        } else if (itemsSize > 0) {
            adapter.addData(items);
        }

        int mDataSize = adapter.getData().size();
        // Footers are removed when the list is empty or holds 20 or more rows. With 1 to 19 rows,
        // any existing footer stays.
        if (mDataSize <= 0 || mDataSize >= 20) {
            adapter.removeAllFooterView();
        }

        if (mDataSize == 0) {
            EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
            emptyStateHelper.showEmptyView(adapter);
        }

        // The check uses this page's size, not the total, with 20 as the threshold. A page of 7
        // goes to loadMoreEnd(isRefresh), a page of exactly 20 goes to loadMoreComplete, and after
        // 40 rows an empty third page also ends loading.
        if (itemsSize < 20) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
