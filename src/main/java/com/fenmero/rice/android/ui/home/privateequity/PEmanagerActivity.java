/*
 * Shows a paged list of PeManagerBean rows fetched through rxPEmanager, with pull-to-refresh,
 * adapter-driven load-more, a state layout for empty or failed first loads, and analytics for each
 * row exposure and click. onCreate sets up the views, then the adapter, then asks for page 0.
 * requestFirstPage and requestNextPage both hand their response to handleResponse, which advances
 * pageIndex and decides the footer and load-more state. pageIndex and exposedBeans are shared by
 * these paths, and a reload resets both before its request goes out.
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
import com.fenmero.rice.android.api.entity.search.PeManagerBean;
import com.fenmero.rice.android.api.entity.search.PeManagerResult;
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
import unnamed.PeManagerAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ApiCallback;
import unnamed.RequestFactory;
import unnamed.Router;
import unnamed.TitleBarFactory;
import unnamed.ToastUtils;

@LayoutId(R.layout.activity_pe_product)
public class PEmanagerActivity extends BaseNavigationActivity implements DropDownActionListener {
    /**
     * Filled by the constructor of PEmanagerActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSf;
    @BindView(R.id.rv_ext)
    public RecyclerViewExt mRv;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;

    /**
     * Initial list given to the adapter; the code below reads rows through adapter.getData()
     * rather than through this field.
     */
    public List<PeManagerBean> items = new ArrayList<>();
    public PeManagerAdapter adapter;
    /**
     * Requested page length, also used as the threshold in handleResponse: a page shorter than 20
     * ends load-more, and a first load shorter than 20 gets the compliance footer.
     */
    public int pageSize = 20;
    /**
     * Zero-based index of the next page to request: requestFirstPage sets it to 0 and each handled
     * response adds one, so after the first page it is 1 and requestNextPage asks for page 1.
     */
    public int pageIndex;

    /**
     * Keyed by adapter position and holding the bean first recorded there; onItemVisible rescans
     * it to report any bean whose seen flag is still false.
     */
    public SparseArray<PeManagerBean> exposedBeans = new SparseArray<>();

    @Override
    public void onItemVisible(int position) {
        // Adds only the first bean seen at a position; a reload clears the positions.
        if (exposedBeans.get(position) == null) {
            exposedBeans.put(position, adapter.getItem(position));
        }

        // Each call walks every recorded entry, not only the new one; the seen flag set after each
        // report stops repeats, so each recorded bean yields one page_expose event.
        for (int i = 0; i < exposedBeans.size(); i++) {
            PeManagerBean peManagerBean = exposedBeans.get(exposedBeans.keyAt(i));
            if (!peManagerBean.isSeen()) {
                Map<String, String> attrs = new HashMap<>();
                attrs.put("p_code", peManagerBean.getManager_code());
                attrs.put("jump_url", peManagerBean.getNext_url());
                attrs.put("source_url", "\u79c1\u52df\u80a1\u6743\u9891\u9053");
                attrs.put("component",
                        "\u79c1\u52df\u80a1\u6743\u9891\u9053-pe\u7ecf\u7406-\u7ecf\u7406\u5217\u8868\u5355\u9879");
                attrs.put("position", String.valueOf(position));
                Analytics.report(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", attrs));
                peManagerBean.setSeen(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setupAdapter();
        // requestFirstPage must run after setupAdapter, because its onStart callback reads
        // getAdapter(this).getData() with no null check on the adapter.
        requestFirstPage();
    }

    public final void addComplianceFooter() {
        // Adds a footer only when the adapter has none, so repeated short reloads do not stack
        // compliance footers.
        if (adapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(RiceApp.getAppContext()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(view);
        }
    }

    /**
     * Called only after a first-page response. With rows it refreshes the list and hides the state
     * layout; with none it shows state 0 over the list.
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
        // Load-more is driven by this adapter bound to mRv, which is why setupViews turns off the
        // refresh layout's own load-more.
        adapter = new PeManagerAdapter(items);
        adapter.setOnItemVisibleListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage(PEmanagerActivity.this);
            }
        }, mRv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns without navigating or reporting when there is no adapter or no bean at
                // the tapped position.
                if (PEmanagerActivity.this.adapter == null
                        || PEmanagerActivity.this.adapter.getData().get(position) == null) {
                    return;
                }

                PeManagerBean peBean = PEmanagerActivity.this.adapter.getData().get(position);
                String code = peBean.getManager_code();
                String prefix = peBean.getNext_url();
                // The detail URL is the web base URL followed by the bean's next_url, while
                // jump_url in the event below carries next_url alone.
                String url = API.getWebBaseUrl() + prefix;
                Router.openDetailForResult(PEmanagerActivity.this, code, "", url, 1001);

                Map<String, String> attrs = new HashMap<>();
                attrs.put("p_code", PEmanagerActivity.this.adapter.getData().get(position).getManager_code());
                attrs.put("jump_url", PEmanagerActivity.this.adapter.getData().get(position).getNext_url());
                attrs.put("source_url", "\u79c1\u52df\u80a1\u6743\u9891\u9053");
                attrs.put("component",
                        "\u79c1\u52df\u80a1\u6743\u9891\u9053-pe\u7ecf\u7406-\u7ecf\u7406\u5217\u8868\u5355\u9879");
                attrs.put("position", String.valueOf(position));
                // The click event is sent after navigation starts and uses the same attribute keys
                // as the exposure event.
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
        // Pull-up loading on the refresh layout is off because paging comes from the adapter's
        // load-more listener, so onLoadMore below is left empty.
        mSf.setEnableLoadMore(false);

        mSf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is called here right after the reload starts, and again from the
                // request's onComplete.
                reloadFirstPage(PEmanagerActivity.this);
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
                    reloadFirstPage(PEmanagerActivity.this);
                }
            }
        });
    }

    public final void requestNextPage() {
        // This path has no onStart or onComplete, so the state layout and the refresh header are
        // left alone while paging.
        RequestBody requestBody = RequestFactory.buildRequestBody(pageSize, pageIndex);
        // onResponse applies every response once, whatever its code.
        requestData(getFundService().rxPEmanager(requestBody), new ApiCallback<PeManagerResult>() {
            @Override
            public void onResponse(ApiResponse<PeManagerResult> response) {
                super.onResponse(response);
                applyResponse(PEmanagerActivity.this, false, response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the adapter's load-more view goes into its failed state; pageIndex is
                // unchanged, so a retry asks for the same page.
                getAdapter(PEmanagerActivity.this).loadMoreFail();
            }
        });
    }

    public final void requestFirstPage() {
        // Clearing exposures and resetting pageIndex before the request lets positions be recorded
        // again against the reloaded rows, and makes the page after this one page 1.
        exposedBeans.clear();
        pageIndex = 0;
        RequestBody requestBody = RequestFactory.buildRequestBody(pageSize, 0);
        requestData(getFundService().rxPEmanager(requestBody), new ApiCallback<PeManagerResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // State 4 is shown only when the list is empty, so a pull-to-refresh over existing
                // rows leaves them on screen.
                if (getAdapter(PEmanagerActivity.this).getData() != null
                        && getAdapter(PEmanagerActivity.this).getData().isEmpty()) {
                    gsStateLayout.setState(4);
                    gsStateLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(ApiResponse<PeManagerResult> response) {
                super.onResponse(response);
                applyResponse(PEmanagerActivity.this, true, response);
                // The state view is updated after handleResponse so that it sees the new data;
                // next-page responses skip this step.
                refreshStateView(PEmanagerActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An empty list with no error shown yet switches to state 1, which the click
                // listener in setupViews retries. A failure while rows are on screen, or while
                // state 1 is already showing, only raises a network toast.
                if (gsStateLayout.getCurrentState() != 1
                        && getAdapter(PEmanagerActivity.this).getData().isEmpty()) {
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

    public final void handleResponse(boolean isReload, ApiResponse<PeManagerResult> response) {
        // A null response, null data or missing adapter returns before pageIndex moves, so the
        // same page is requested next time.
        if (response == null || response.data == null || adapter == null) {
            return;
        }

        List<PeManagerBean> items = response.data.getItems();
        // pageIndex advances on any response that has data, even one with zero items.
        pageIndex++;

        // A null item list counts as 0 rows. A reload then passes null to setNewData, while a
        // later page adds nothing.
        int size = items == null ? 0 : items.size();

        if (isReload) {
            adapter.setNewData(items);
        } else if (size > 0) {
            adapter.addData(items);
        }

        // Only a reload that leaves fewer than pageSize rows gets the compliance footer; every
        // other response, each next page included, removes all footers. With pageSize 20, a reload
        // of 12 rows adds the footer and a reload of 20 removes it.
        if (isReload && adapter.getData().size() < pageSize) {
            addComplianceFooter();
        } else {
            adapter.removeAllFooterView();
        }


        // A short page ends paging. A next page of 5 rows (5 < 20) calls loadMoreEnd(false), while
        // a full page of 20 calls loadMoreComplete so that another load can fire.
        if (size < pageSize) {
            // 第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isReload);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * These static forwarders let the anonymous listeners and callbacks reach this activity's
     * methods through an explicit instance.
     */
    public static void loadNextPage(PEmanagerActivity activity) {
        activity.requestNextPage();
    }

    public static void reloadFirstPage(PEmanagerActivity activity) {
        activity.requestFirstPage();
    }

    public static void applyResponse(PEmanagerActivity activity, boolean isReload, ApiResponse response) {
        activity.handleResponse(isReload, response);
    }

    public static void refreshStateView(PEmanagerActivity activity) {
        activity.updateStateView();
    }

    /**
     * Returns the field as it is, which is null before setupAdapter runs.
     */
    public static PeManagerAdapter getAdapter(PEmanagerActivity activity) {
        return activity.adapter;
    }
}
