/*
 * Shows one message category as a paged list fetched by the msg_tag extra, and sends a tapped
 * message to a PDF viewer, a linked page, the main screen or a trade record. onCreate reads the
 * intent extras and builds the list, then loads page 1 and marks the category read. loadData and
 * loadMoreMsgs both feed applyMsgList, which owns pageNum and the adapter's load-more state.
 * Screens opened with request code 1003 cause a silent reload of page 1 when they return, and
 * exposure and click events go to Analytics, with exposures deduplicated through seenItems.
 */
package com.fenmero.rice.android.ui.home.msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.fenmero.rice.android.api.entity.mine.TradeRecordBean;
import com.fenmero.rice.android.api.entity.msg.center.MsgBodyBean;
import com.fenmero.rice.android.api.entity.msg.center.MsgDetailBean;
import com.fenmero.rice.android.api.entity.msg.center.MsgListBean;
import com.fenmero.rice.android.api.entity.search.BaseVisibleObj;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.activities.traderecord.RecordDetailActivity;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.pdf.PdfViewActivity;
import com.fenmero.rice.android.ui.view.recyclerview.RecyclerViewExt;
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
import unnamed.EmptyStateHelper;
import unnamed.LayoutId;
import unnamed.LinkUtils;
import unnamed.MsgListAdapter;
import unnamed.MsgReadManager;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.Router;
import unnamed.RxObserver;
import unnamed.ToastUtils;

@LayoutId(R.layout.activity_msg_detail)
public class MsgDetailActivity extends BaseNavigationActivity implements DropDownActionListener {

    @BindView(R.id.refresh_smart)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_msg_detail)
    public RecyclerViewExt mRv;

    public MsgListAdapter mAdapter;
    public ArrayList<MsgListBean> msgList = new ArrayList<>();
    /**
     * Next page to request: loadData sets it to 1 and each applied response adds one, so after the
     * first page loads it is 2 and loadMoreMsgs asks for page 2.
     */
    public int pageNum;

    public String msgTag = "";
    public String msgId = "";

    public String mimeType = "";

    /**
     * True only when the title extra equals one fixed label; it is passed to the adapter's
     * setShowVerified.
     */
    public boolean isTradeRecord;

    public int pageSize = 20;

    public View loadingView;
    public ImageView loadingImage;

    /**
     * Items already reported as exposed, keyed by adapter position; cleared on pull-to-refresh so
     * positions that hold new data get reported again.
     */
    public SparseArray<MsgListBean> seenItems = new SparseArray<>();

    @Override
    public void onItemVisible(int position) {
        // Only the first item seen at a position is stored, so a different item later shown at
        // that position is not added until the map is cleared.
        if (seenItems.get(position) == null) {
            seenItems.put(position, mAdapter.getItem(position));
        }

        // Every stored item is rescanned on each call; one whose body was null stays unseen and is
        // retried on later calls, while reported ones are flagged so each is sent at most once.
        for (int i = 0; i < seenItems.size(); i++) {
            BaseVisibleObj detailObj = seenItems.get(seenItems.keyAt(i));
            if (detailObj != null && !detailObj.isSeen()) {
                Map<String, String> eventMap = new HashMap<>();
                MsgListBean visibleObj = (MsgListBean) detailObj;
                if (visibleObj == null || visibleObj.getMsg_body() == null) {
                    continue;
                }
                MsgBodyBean bean = visibleObj.getMsg_body();
                eventMap.put("p_code", visibleObj.getMsg_id());
                eventMap.put("jump_url", bean.getLink());
                eventMap.put("source_url", "消息中心-" + navigationLayout.getTitle());
                eventMap.put("component", "消息中心-" + navigationLayout.getTitle() + "单项");
                eventMap.put("position", String.valueOf(seenItems.keyAt(i)));
                Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_expose", "view", eventMap));
                detailObj.setSeen(true);
            }
        }
    }


    public final void enableLoadMoreInternal() {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Called after a page-1 success so an empty result shows the empty state instead of a blank
     * list.
     */
    public final void showEmptyIfNoData() {
        if (mAdapter.getData().size() == 0) {
            new EmptyStateHelper().showEmpty(this, mAdapter, "");
        }
    }

    /**
     * Used when the first load fails with no data; the retry action reloads page 1 with the
     * loading indicator.
     */
    public final void setupEmptyView() {
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
        emptyStateHelper.bindAdapter(mAdapter);
        emptyStateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                loadData(true);
            }
        });
    }

    /**
     * On success applyMsgList replaces the list and advances pageNum; both callbacks hide the
     * loader, and both re-enable load-more.
     */
    public final void loadData(boolean isShowLoading) {
        if (isShowLoading) {
            EmptyStateHelper.showLoading(mSmartRefresh, loadingView, loadingImage);
        }
        // Reset before the request so a refresh, or a return from a child screen, does not
        // continue from a later page.
        pageNum = 1;
        requestDataWithOptions(getFundService().rxMsgDetail(msgTag, pageNum, pageSize), new RxObserver<ApiResponse<MsgDetailBean>>() {
            @Override
            public void onNext(ApiResponse<MsgDetailBean> response) {
                EmptyStateHelper.hideLoading(mSmartRefresh, loadingView, loadingImage);
                applyMsgList(true, response);
                enableLoadMoreInternal();
                showEmptyIfNoData();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                EmptyStateHelper.hideLoading(mSmartRefresh, loadingView, loadingImage);
                enableLoadMoreInternal();
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() <= 0) {
                    setupEmptyView();
                }
            }
        }, this);
    }


    /**
     * Shared by all click paths so the page_jump event carries the same keys as the exposure event
     * in onItemVisible.
     */
    public final void trackPageJump(String pCode, String jumpUrl, int position) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("p_code", pCode);
        eventMap.put("jump_url", jumpUrl);
        eventMap.put("source_url", "消息中心-" + navigationLayout.getTitle());
        eventMap.put("component", "消息中心-" + navigationLayout.getTitle() + "单项");
        eventMap.put("position", String.valueOf(position));
        Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", eventMap));
    }

    public final void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            isTradeRecord = "交易秘书".equals(title);
            // getStringExtra returns null for an absent extra, so these fields can become null
            // rather than keep their empty defaults.
            msgTag = intent.getStringExtra("msg_tag");
            msgId = intent.getStringExtra("msg_id");
            mimeType = intent.getStringExtra("mime_type");
            navigationLayout.setTitle(title);
        }

        loadingView = findViewById(R.id.include_loading);
        loadingImage = loadingView.findViewById(R.id.iv_loading);

        mRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mAdapter = new MsgListAdapter(msgList);
        mAdapter.setShowVerified(isTradeRecord);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early on a stale position or a message without a body, since every path
                // below reads the body.
                if (mAdapter == null || mAdapter.getData() == null || position >= mAdapter.getData().size() || mAdapter.getData().get(position) == null || mAdapter.getData().get(position).getMsg_body() == null) {
                    return;
                }
                MsgListBean bean = mAdapter.getData().get(position);
                MsgBodyBean body = bean.getMsg_body();
                String msgId = bean.getMsg_id();
                String msgTag = bean.getMsg_tag();
                // StringBuffer.append writes a null as the text null, so a missing title or type
                // still gives a string such as Fund-null.
                String msgTitle = new StringBuffer().append(body.getTitle()).append("-").append(body.getTitle_type()).toString();
                String link = body.getLink();
                String content = body.getContent();
                String subTag = body.getSub_tag();
                String titleType = body.getTitle_type();
                // PDF messages open in the viewer under request code 1003, so closing it reloads
                // the list; an empty link only shows a failure toast.
                if ("application/pdf".equals(body.getMime_type())) {
                    if (!TextUtils.isEmpty(link)) {
                        trackPageJump(msgId, link, position);
                        Intent intent = new Intent(MsgDetailActivity.this, PdfViewActivity.class);
                        intent.putExtra("pdf_link", link);
                        intent.putExtra("title", content);
                        intent.putExtra("msg_id", msgId);
                        intent.putExtra("msg_tag", msgTag);
                        if (!TextUtils.isEmpty(body.getAgreement())) {
                            intent.putExtra("msg_agreement", body.getAgreement());
                        }
                        startActivityForResult(intent, 1003);
                    } else {
                        ToastUtils.show(getString(R.string.file_get_fail));
                    }
                } else {
                    // Messages without a sub tag, or whose title type is neither of the two
                    // handled by handleRedirect, just open their link.
                    if (TextUtils.isEmpty(subTag)) {
                        openMsgLink(msgTag, msgId, link, msgTitle, position);
                    } else if ("预约确认失败".equals(titleType) || "份额确认成功".equals(titleType)) {
                        // This path marks the message read and tracks the jump itself, even when
                        // handleRedirect opens nothing because the sub tag is audit.
                        handleRedirect(subTag, titleType);
                        markMsgRead(msgTag, msgId, msgTitle);
                        trackPageJump(msgId, link, position);
                    } else {
                        openMsgLink(msgTag, msgId, link, msgTitle, position);
                    }

                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreMsgs();
            }
        }, mRv);
        mAdapter.setOnItemVisibleListener(this);
        mRv.setAdapter(mAdapter);

        // Load-more is handled by the adapter, and the refresh listener below reloads page 1.
        mSmartRefresh.setEnableLoadMore(false);
        // The refresh indicator is closed right after the reload starts, not when its response
        // arrives.
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                seenItems.clear();
                loadData(false);
                mSmartRefresh.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * A sub tag of audit opens nothing. The first title type switches MainActivity to tab 2 and
     * finishes this screen without a transition animation; the second opens RecordDetailActivity
     * for a record whose id is the sub tag, under request code 1003.
     */
    public final void handleRedirect(String subTag, String titleType) {
        if (!"audit".equals(subTag)) {
            if ("预约确认失败".equals(titleType)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("change-tab", 2);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else if ("份额确认成功".equals(titleType)) {
                Intent intent = new Intent(this, RecordDetailActivity.class);
                TradeRecordBean.RecordsBean record = new TradeRecordBean.RecordsBean();
                record.setId(subTag);
                intent.putExtra("RecordsBean", record);
                startActivityForResult(intent, 1003);
            }
        }
    }

    /**
     * An empty link does nothing, neither navigation nor tracking; the link is encoded before
     * Router receives it.
     */
    public final void openMsgLink(String msgTag, String msgId, String link, String msgTitle, int position) {
        if (!TextUtils.isEmpty(link)) {
            Router.open(this, msgId, msgTitle, LinkUtils.encode(link), 1003);
            trackPageJump(msgId, link, position);
        }
    }

    public final void markAsRead() {
        // Runs once from onCreate: unless the screen was opened with the PDF mime type extra, the
        // whole tag is marked read with an empty message id and the read manager is then reset.
        if (!"application/pdf".equals(mimeType)) {
            MsgReadManager.getInstance().markRead(msgTag, "");
            MsgReadManager.getInstance().reset();
        }
    }

    /**
     * Requests pageNum without changing it; pageNum moves only when applyMsgList runs, so a
     * retried load-more after loadMoreFail asks for the same page. A response without a list is
     * ignored and leaves the load-more state untouched.
     */
    public final void loadMoreMsgs() {
        requestDataWithOptions(getFundService().rxMsgDetail(msgTag, pageNum, pageSize), new RxObserver<ApiResponse<MsgDetailBean>>() {
            @Override
            public void onNext(ApiResponse<MsgDetailBean> response) {
                if (response.data != null && response.data.getMsg_list() != null) {
                    applyMsgList(false, response);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                mAdapter.loadMoreFail();
            }
        }, this);

    }

    /**
     * An empty tag skips everything, including the analytics event; the simu_system tag also marks
     * its whole group read.
     */
    public final void markMsgRead(String msgTag, String msgId, String msgTitle) {
        if (!TextUtils.isEmpty(msgTag)) {
            MsgReadManager.getInstance().markRead(msgTag, msgId);
            reportMsgRead(msgTitle);
            if ("simu_system".equals(msgTag)) {
                MsgReadManager.getInstance().markGroupRead(msgTag);
            }
        }
    }

    public final void reportMsgRead(String msgTitle) {
        Analytics.track(AnalyticsEvent.newEvent("消息推送", "查看详情", msgTitle));
    }

    /**
     * A refresh replaces the data, while a later page is appended only when non-empty. With
     * pageSize 20: a refresh returning 20 items removes the footers and calls loadMoreComplete so
     * scrolling fetches page 2; a refresh returning 7 keeps the footers and calls
     * loadMoreEnd(true); a later page of 5 removes the footers and calls loadMoreEnd(false).
     */
    public final void applyMsgList(boolean isRefresh, ApiResponse<MsgDetailBean> response) {
        if (response != null && response.data != null && mAdapter != null) {
            List<MsgListBean> list = response.data.getMsg_list();
            // Advanced before the length check, so an empty or null list still moves pageNum
            // forward.
            pageNum++;
            int length = list == null ? 0 : list.size();
            if (isRefresh) {
                mAdapter.setNewData(list);
            } else if (length > 0) {
                mAdapter.addData(list);
            }

            if (!isRefresh || mAdapter.getData().size() >= pageSize) {
                mAdapter.removeAllFooterView();
            }
            if (length < pageSize) {
                // 该页面的数据已经不足一页了，没有去下一页试图的必要
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen this activity opens for a result uses 1003, so returning from any of them
        // reloads page 1 without the loading view; seenItems is kept.
        if (requestCode == 1003) {
            loadData(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must run first: it sets msgTag, mimeType and the loading views that loadData
        // and markAsRead read.
        initViews();
        loadData(true);
        markAsRead();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // RESULT_OK is set before the default handling, so a caller sees OK when the user leaves
        // with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }
}
