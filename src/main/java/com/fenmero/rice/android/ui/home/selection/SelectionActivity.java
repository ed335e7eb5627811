/*
 * Lists the chosen products page by page, with pull-to-refresh and a state layout. onCreate wires
 * refresh, the adapter's load-more and row clicks, then asks for the first page. loadPage sends
 * the request, and its callback fills the adapter, moves pageIndex, ends or continues paging and
 * sets the state layout. pageIndex is reset on every first-page request and advances only when a
 * response carries data.
 */
package com.fenmero.rice.android.ui.home.selection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.ProductResult;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.CustomLoadMoreView;
import unnamed.FundAdapter;
import unnamed.LayoutId;
import unnamed.RequestFactory;
import unnamed.Router;

/**
 * 精选: the chosen private-fund products (the product list asked with is_chosen), paged like the
 * private-equity lists; a row opens its detail page.
 */
@LayoutId(R.layout.activity_pe_product)
public class SelectionActivity extends BaseNavigationActivity {
    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSf;
    @BindView(R.id.rv_ext)
    public RecyclerViewExt mRv;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;

    public FundAdapter adapter = new FundAdapter(new ArrayList<ProductEnty>());
    /**
     * Sent with each request, and also the threshold below which paging counts as finished.
     */
    public int pageSize = 20;
    /**
     * Index of the next page to request, starting at zero.
     */
    public int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationLayout.setTitle(R.string.label_common_function_handpick);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Paging comes from the adapter's load-more footer instead, so the refresh layout handles
        // only pull-to-refresh.
        mSf.setEnableLoadMore(false);
        mSf.setOnRefreshListener(refreshLayout -> loadPage(true));
        adapter.setOnLoadMoreListener(() -> loadPage(false), mRv);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            ProductEnty product = adapter.getData().get(position);
            // The detail address is the web base URL followed by the product's detail prefix,
            // opened for result with code 1001.
            Router.openDetailForResult(this, product.getProduct_code(), "",
                    API.getWebBaseUrl() + product.getDetail_prefix(), 1001);
        });
        mRv.setAdapter(adapter);
        // state 1 is the error state; tapping it retries
        gsStateLayout.setOnClickListener(v -> {
            if (gsStateLayout.getCurrentState() == 1) {
                loadPage(true);
            }
        });
        gsStateLayout.setState(4);
        loadPage(true);
    }

    /** The first page replaces the rows, a later one appends; a short page ends the paging. */
    public final void loadPage(final boolean first) {
        if (first) {
            // A refresh or a retry starts over from page zero.
            pageIndex = 0;
        }
        requestData(getFundService().rxSelection(RequestFactory.buildSelectionBody(null, true, pageSize, pageIndex)),
                new ApiCallback<ProductResult>() {
                    @Override
                    public void onResponse(ApiResponse<ProductResult> response) {
                        // Without data the callback stops here and leaves pageIndex, the rows, the
                        // footer and the state layout unchanged.
                        if (response.data == null) {
                            return;
                        }
                        List<ProductEnty> items = response.data.getItems();
                        int size = items == null ? 0 : items.size();
                        adapter.setResultCode(response.code);
                        // The index moves on once a page has arrived: after a first page of 20 it
                        // is 1, so the next load-more asks for page 1.
                        pageIndex++;
                        if (first) {
                            // The first page always replaces the rows, even when it is empty; an
                            // empty later page adds nothing.
                            adapter.setNewData(items);
                        } else if (size > 0) {
                            adapter.addData(items);
                        }
                        // A full page of 20 keeps load-more open. A page of 13 ends it, with first
                        // passed on to loadMoreEnd.
                        if (size < pageSize) {
                            adapter.loadMoreEnd(first);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // The state layout shows only when no rows remain, using state 0 then and
                        // state 3 otherwise.
                        gsStateLayout.setState(adapter.getData().isEmpty() ? 0 : 3);
                        gsStateLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With no rows, the error state is shown, and the tap handler can retry
                        // from it; with rows, only the footer reports the failure.
                        if (adapter.getData().isEmpty()) {
                            gsStateLayout.setState(1);
                            gsStateLayout.setVisibility(View.VISIBLE);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only first-page requests end the refresh animation; load-more requests
                        // leave it alone.
                        if (first) {
                            mSf.finishRefresh();
                        }
                    }
                });
    }
}
