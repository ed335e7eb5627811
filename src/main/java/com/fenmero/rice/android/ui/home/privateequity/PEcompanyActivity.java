/*
 * Shows a paged list of private-equity companies, with pull-to-refresh, item clicks that open a
 * web page, and exposure tracking. loadFirstPage and loadNextPage share handleResponse, which
 * advances pageIndex, replaces or appends rows and decides whether more pages follow. The
 * adapter's load-more callback drives the later pages. gsStateLayout's state and visibility change
 * only around first-page loads. exposedItems records the rows that have become visible and is
 * cleared on each first-page load.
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
import com.fenmero.rice.android.api.entity.search.PEcompanyBean;
import com.fenmero.rice.android.api.entity.search.PEcompanyResult;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ApiResponse;
import unnamed.BaseQuickAdapter;
import unnamed.DropDownActionListener;
import unnamed.LayoutId;
import unnamed.CustomLoadMoreView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PrivateFundAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ApiCallback;
import unnamed.RequestFactory;
import unnamed.Router;
import unnamed.TitleBarFactory;
import unnamed.ToastUtils;

@LayoutId(R.layout.activity_pe_company)
public class PEcompanyActivity extends BaseNavigationActivity implements DropDownActionListener {

    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSf;
    @BindView(R.id.rv_ext)
    public RecyclerViewExt mRv;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;

    public PrivateFundAdapter adapter;
    public List<PEcompanyBean> companyList = new ArrayList<>();

    /**
     * Index of the next page to request. loadFirstPage resets it to 0, and each response that
     * carries data bumps it by one.
     */
    public int pageIndex;
    /**
     * Also the threshold for the last page: a reply with fewer rows than this ends paging.
     */
    public int pageSize = 30;

    /**
     * 记录已曝光的列表项
     */
    public SparseArray<PEcompanyBean> exposedItems = new SparseArray<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        initAdapter();
        loadFirstPage();
    }

    public final void initViews() {
        View rightView = TitleBarFactory.createItem(this, "search", null);
        navigationLayout.addRightItem(rightView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openRoute("/licai/search");
            }
        });
        // 公司列表
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Loading more is left to the adapter's load-more listener, so the refresh layout only
        // handles pull-to-refresh and its onLoadMore stays empty.
        mSf.setEnableLoadMore(false);
        mSf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout h) {
                loadFirstPage();
                // The refresh indicator is also stopped in the request's onComplete.
                mSf.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout h) {

            }
        });

        gsStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 错误页点击重试
                if (gsStateLayout.getCurrentState() == 1) {
                    loadFirstPage();
                }
            }
        });
    }

    public final void initAdapter() {
        adapter = new PrivateFundAdapter(companyList);
        adapter.setOnItemVisibleListener(this);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, mRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PEcompanyActivity.this.adapter != null && PEcompanyActivity.this.adapter.getData().get(position) != null) {

                    // Opens the company's next_url under the web base URL with request code 1001,
                    // then reports a page_jump event with the company code, the relative URL and
                    // the row position.
                    PEcompanyBean pEcompanyBean = PEcompanyActivity.this.adapter.getData().get(position);
                    String jumpUrl = pEcompanyBean.getNext_url();
                    String companyCode = pEcompanyBean.getCompany_code();

                    String jumpUrl2 = API.getWebBaseUrl() + jumpUrl;
                    Router.openWebPage(PEcompanyActivity.this, companyCode, "", jumpUrl2, 1001);

                    Map<String, String> group = new HashMap<>();
                    group.put("p_code", PEcompanyActivity.this.adapter.getData().get(position).getCompany_code());
                    group.put("jump_url", PEcompanyActivity.this.adapter.getData().get(position).getNext_url());

                    group.put("source_url", "私募股权频道");
                    group.put("component", "私募股权频道-pe公司-公司列表单项");
                    group.put("position", String.valueOf(position));

                    Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", group));
                }
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mRv.setAdapter(adapter);
    }

    public final void loadFirstPage() {
        // Cleared so that each position can record the bean from the newly loaded first page.
        exposedItems.clear();

        pageIndex = 0;
        RequestBody body = RequestFactory.buildRequestBody(pageSize, pageIndex);
        requestData(getFundService().rxPEcompany(body), new ApiCallback<PEcompanyResult>() {

            @Override
            public void onStart() {
                super.onStart();
                // The state view covers the list only when nothing is shown yet, so a
                // pull-to-refresh over existing rows keeps them visible.
                if (adapter.getData().isEmpty()) {
                    gsStateLayout.setState(4);
                    gsStateLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ApiResponse<PEcompanyResult> nonCoreHome) {
                handleResponse(true, nonCoreHome);
                updateStateView();
            }

            @Override
            public void onFailure(ApiResponse<PEcompanyResult> data) {
                super.onFailure(data);
                handleResponse(true, data);
                updateStateView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When rows are already shown, or state 1 is already up, a failure only shows a
                // toast. Otherwise the layout switches to state 1, the state the retry click
                // reacts to.
                if (gsStateLayout.getCurrentState() == 1 || !adapter.getData().isEmpty()) {
                    ToastUtils.show(getString(R.string.str_net_work_exception));
                } else {
                    // 显示错误页
                    gsStateLayout.setState(1);
                    gsStateLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mSf.finishRefresh();
            }
        });
    }

    /**
     * Uses the pageIndex left by the previous response, so after a full first page of 30 the
     * request asks for index 1. A network error marks load-more failed and leaves the state view
     * untouched.
     */
    public final void loadNextPage() {
        RequestBody body = RequestFactory.buildRequestBody(pageSize, pageIndex);
        requestData(getFundService().rxPEcompany(body), new ApiCallback<PEcompanyResult>() {
            @Override
            public void onSuccess(ApiResponse<PEcompanyResult> nonCoreHome) {
                handleResponse(false, nonCoreHome);
            }

            @Override
            public void onFailure(ApiResponse<PEcompanyResult> data) {
                super.onFailure(data);
                handleResponse(false, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.loadMoreFail();
            }
        });
    }



    /**
     * Called after both first-page success and failure, so an empty or failed first page leaves
     * state 0 showing.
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


    public final void handleResponse(boolean firstPage, ApiResponse<PEcompanyResult> nonCoreHome) {
        // A missing response or missing data does not advance pageIndex. Only a later page reports
        // load-more failure here; for a first page, its caller goes on to updateStateView.
        if (nonCoreHome == null || nonCoreHome.data == null || adapter == null) {
            if (!firstPage && adapter != null) {
                adapter.loadMoreFail();
            }
            return;
        }

        List<PEcompanyBean> fundList = nonCoreHome.data.getItems();
        // Advanced even when the page is empty, so a retry after an empty page asks for the next
        // index.
        pageIndex++;
        int dataSize = fundList == null ? 0 : fundList.size();


        if (firstPage) {
            // 重置列表数据
            adapter.setNewData(fundList);
        } else if (dataSize > 0) {
            // 添加数据
            adapter.addData(fundList);
        }
        // The compliance footer appears only when the whole list from the first page is under
        // pageSize; any other response removes every footer. For example, a first page of 12 rows
        // adds the footer and ends paging, while a first page of 30 removes it and waits for more.
        if (firstPage && adapter.getData().size() < pageSize) {
            addComplianceFooter();
        } else {
            adapter.removeAllFooterView();
        }
        // dataSize counts only this response, so a later page of 12 rows ends paging even though
        // the list then holds 42.
        if (dataSize < pageSize) {
            // 没有更多数据
            adapter.loadMoreEnd(firstPage);
        } else {
            // 加载完成
            adapter.loadMoreComplete();
        }
    }

    public final void addComplianceFooter() {
        // The footer-count check stops repeated short first pages, such as refreshes, from adding
        // a second footer.
        if (adapter.getFooterLayoutCount() == 0) {
            View footerView = LayoutInflater.from(RiceApp.getAppContext()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
            adapter.addFooterView(footerView);
        }
    }


    /**
     * Stores the bean at a position the first time that position becomes visible. It then walks
     * every stored bean and sends page_expose once per bean, using the seen flag on the bean
     * itself. The position sent is the one just made visible, for every unseen bean reported in
     * this pass.
     */
    @Override
    public void onItemVisible(int position) {
        if (exposedItems.get(position) == null) {
            exposedItems.put(position, adapter.getItem(position));
        }

        for (int i = 0; i < exposedItems.size(); i++) {

            PEcompanyBean bean = exposedItems.get(exposedItems.keyAt(i));

            if (!bean.isSeen()) {

                Map<String, String> group = new HashMap<>();
                group.put("p_code", bean.getCompany_code());
                group.put("jump_url", bean.getNext_url());

                group.put("source_url", "私募股权频道");
                group.put("component", "私募股权频道-pe公司-公司列表单项");
                group.put("position", String.valueOf(position));

                Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", group));
                bean.setSeen(true);
            }
        }
    }
}
