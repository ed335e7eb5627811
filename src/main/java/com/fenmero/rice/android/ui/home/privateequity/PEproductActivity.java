/*
 * Lists ProductEnty rows from rxPrivateEquity in a FundAdapter, in pages of 30, with
 * pull-to-refresh, adapter-driven load-more, a state layout for empty or failed first loads, and
 * analytics for row exposure and clicks. After onCreate builds the views and the adapter, it
 * requests page 0. Both request paths pass their response to handleResponse, which stores the
 * response code on the adapter, advances pageIndex and sets the footer and load-more state. A
 * reload clears exposedProducts and resets pageIndex before asking again, and only first-page
 * responses update the state layout.
 */
package com.fenmero.rice.android.ui.home.privateequity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.RequestBody;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.ProductResult;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseQuickAdapter;
import unnamed.DropDownActionListener;
import unnamed.LayoutId;
import unnamed.CustomLoadMoreView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.FundAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ApiCallback;
import unnamed.RequestFactory;
import unnamed.Router;
import unnamed.TitleBarFactory;
import unnamed.ToastUtils;

@LayoutId(R.layout.activity_pe_product)
public class PEproductActivity extends BaseNavigationActivity implements DropDownActionListener {
    /**
     * Filled by the constructor of PEproductActivity_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSf;
    @BindView(R.id.rv_ext)
    public RecyclerViewExt mRv;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;

    /**
     * Initial list given to FundAdapter; rows are later read through adapter.getData().
     */
    public List<ProductEnty> items = new ArrayList<>();
    public FundAdapter adapter;
    /**
     * Page length of 30, also used by handleResponse to decide the footer and whether paging has
     * ended.
     */
    public int pageSize = 30;
    /**
     * Next page to request, counted from 0; requestFirstPage resets it and each handled response
     * adds one.
     */
    public int pageIndex;

    /**
     * Maps each adapter position to the product first recorded there; it is cleared only by
     * requestFirstPage.
     */
    public SparseArray<ProductEnty> exposedProducts = new SparseArray<>();

    @Override
    public void onItemVisible(int position) {
        // A position keeps its first recorded product until a reload clears the map.
        if (exposedProducts.get(position) == null) {
            exposedProducts.put(position, adapter.getItem(position));
        }

        // Every call rescans all recorded products. setSeen(true) after a report means each
        // product is reported once, however often its row reappears.
        for (int i = 0; i < exposedProducts.size(); i++) {
            ProductEnty themeEntry = exposedProducts.get(exposedProducts.keyAt(i));
            if (!themeEntry.isSeen()) {
                Map<String, String> attrs = new HashMap<>();
                attrs.put("p_code", themeEntry.getProduct_code());
                attrs.put("jump_url", themeEntry.getDetail_prefix());
                attrs.put("source_url", "\u79c1\u52df\u80a1\u6743\u9891\u9053");
                attrs.put("component",
                        "\u79c1\u52df\u80a1\u6743\u9891\u9053-pe\u4ea7\u54c1-\u4ea7\u54c1\u5217\u8868\u5355\u9879");
                attrs.put("position", String.valueOf(position));
                Analytics.report(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", attrs));
                themeEntry.setSeen(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setupAdapter();
        // This call comes last because its onStart reads the adapter that setupAdapter creates.
        requestFirstPage();
    }

    public final void addComplianceFooter() {
        // A footer is inflated only when the adapter has none, which keeps a single compliance
        // footer.
        if (adapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(RiceApp.getAppContext()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(view);
        }
    }

    /**
     * Runs only after first-page responses: rows hide the state layout, and an empty list shows
     * state 0.
     */
    public final void updateStateView() {
        if (!adapter.getData().isEmpty()) {
            adapter.notifyDataSetChanged();
            gsStateLayout.setState(3);
            gsStateLayout.setVisibility(View.GONE);
        } else {
            gsStateLayout.setState(0);
            gsStateLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setupAdapter() {
        // Paging is driven by this adapter's load-more listener bound to mRv, not by the refresh
        // layout.
        adapter = new FundAdapter(items);
        adapter.setOnItemVisibleListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage(PEproductActivity.this);
            }
        }, mRv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing adapter or an empty slot at the tapped position skips both navigation
                // and reporting.
                if (PEproductActivity.this.adapter == null
                        || PEproductActivity.this.adapter.getData().get(position) == null) {
                    return;
                }

                ProductEnty productEnty = PEproductActivity.this.adapter.getData().get(position);
                String code = productEnty.getProduct_code();
                String prefix = productEnty.getDetail_prefix();
                // Joins the web base URL with the product's detail prefix to form the detail page
                // address.
                String url = API.getWebBaseUrl() + prefix;
                Router.openDetailForResult(PEproductActivity.this, code, "", url, 1001);

                Map<String, String> attrs = new HashMap<>();
                // Analytics reuse code and prefix from above, so jump_url holds the prefix rather
                // than the joined URL.
                attrs.put("p_code", code);
                attrs.put("jump_url", prefix);
                attrs.put("source_url", "\u79c1\u52df\u80a1\u6743\u9891\u9053");
                attrs.put("component",
                        "\u79c1\u52df\u80a1\u6743\u9891\u9053-pe\u4ea7\u54c1-\u4ea7\u54c1\u5217\u8868\u5355\u9879");
                attrs.put("position", String.valueOf(position));
                Analytics.report(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", attrs));

            }
        });

        adapter.setLoadMoreView(new CustomLoadMoreView());
        mRv.setAdapter(adapter);
    }

    public final void setupViews() {
        // The search item in the title bar routes to the search path.
        View rightComponent = TitleBarFactory.createItem(this, "search", null);
        navigationLayout.addRightItem(rightComponent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.navigate("/licai/search");
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The refresh layout only pulls to refresh; its onLoadMore below stays empty because the
        // adapter handles paging.
        mSf.setEnableLoadMore(false);

        mSf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs immediately here and again in the reload's onComplete.
                reloadFirstPage(PEproductActivity.this);
                mSf.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        gsStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // state 1 is the error state; tapping it retries
                if (gsStateLayout.getCurrentState() == 1) {
                    reloadFirstPage(PEproductActivity.this);
                }
            }
        });
    }

    public final void requestNextPage() {
        // Requests page pageIndex; without onStart or onComplete, the state layout and refresh
        // header do not change during paging.
        RequestBody requestBody = RequestFactory.buildRequestBody(pageSize, pageIndex);
        // onResponse applies every response, so a figures-hidden code still appends its page.
        requestData(getFundService().rxPrivateEquity(requestBody), new ApiCallback<ProductResult>() {
            @Override
            public void onResponse(ApiResponse<ProductResult> response) {
                super.onResponse(response);
                applyResponse(PEproductActivity.this, false, response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure marks the load-more view as failed and leaves pageIndex as it was, so a
                // retry asks for the same page.
                getAdapter(PEproductActivity.this).loadMoreFail();
            }
        });
    }

    public final void requestFirstPage() {
        // Clearing exposures and resetting pageIndex first lets reloaded rows be recorded afresh
        // and makes the following page request page 1.
        exposedProducts.clear();

        pageIndex = 0;
        RequestBody requestBody = RequestFactory.buildRequestBody(pageSize, 0);
        requestData(getFundService().rxPrivateEquity(requestBody), new ApiCallback<ProductResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // State 4 appears only over an empty list, so existing rows stay visible during a
                // pull-to-refresh.
                if (getAdapter(PEproductActivity.this).getData() != null
                        && getAdapter(PEproductActivity.this).getData().isEmpty()) {
                    gsStateLayout.setState(4);
                    gsStateLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(ApiResponse<ProductResult> response) {
                super.onResponse(response);
                applyResponse(PEproductActivity.this, true, response);
                // The state layout is updated after the response is applied, so it reflects the
                // new row count.
                refreshStateView(PEproductActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The first error on an empty list switches to state 1, which a tap retries; any
                // other failure only shows a network toast.
                if (gsStateLayout.getCurrentState() != 1
                        && getAdapter(PEproductActivity.this).getData().isEmpty()) {
                    gsStateLayout.setState(1);
                    gsStateLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(getString(R.string.str_net_work_exception));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mSf.finishRefresh();
            }
        });
    }

    public final void handleResponse(boolean isReload, ApiResponse<ProductResult> response) {
        // An early return leaves pageIndex and the load-more state untouched.
        if (response == null || response.data == null || adapter == null) {
            return;
        }

        List<ProductEnty> items = response.data.getItems();
        // The response code is stored on the adapter before rows change; each handled response,
        // first or next page, overwrites it.
        adapter.setResultCode(response.code);
        pageIndex++;

        // A null item list counts as 0, so a later page adds nothing and ends paging.
        int size = items == null ? 0 : items.size();

        if (isReload) {
            adapter.setNewData(items);
        } else if (size > 0) {
            adapter.addData(items);
        }

        // With pageSize 30, a reload of 25 rows adds the compliance footer, while any next page,
        // or a reload of 30, removes all footers.
        if (isReload && adapter.getData().size() < pageSize) {
            addComplianceFooter();
        } else {
            adapter.removeAllFooterView();
        }


        // A next page of 10 rows (10 < 30) calls loadMoreEnd(false), and a full page of 30 calls
        // loadMoreComplete so that loading can continue.
        if (size < pageSize) {
            // 第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isReload);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * These static forwarders give the anonymous callbacks an explicit route to this activity's
     * methods.
     */
    public static void loadNextPage(PEproductActivity activity) {
        activity.requestNextPage();
    }

    public static void reloadFirstPage(PEproductActivity activity) {
        activity.requestFirstPage();
    }

    public static void applyResponse(PEproductActivity activity, boolean isReload, ApiResponse response) {
        activity.handleResponse(isReload, response);
    }

    public static void refreshStateView(PEproductActivity activity) {
        activity.updateStateView();
    }

    /**
     * Returns the field directly, which is null until setupAdapter has run.
     */
    public static FundAdapter getAdapter(PEproductActivity activity) {
        return activity.adapter;
    }
}
