/*
 * Lists every trade record fetched for this tab in a vertical list and switches between the list,
 * an empty layout and a state view. onViewCreated builds the list and its adapter, shows the
 * loading indicator and requests records tagged "getUserTradeRecordAll". onResult and onError hide
 * the loading indicator and choose the visible panel through showState. Clicking the state view
 * repeats the request. The adapter and the last fetched bean are kept in fields, so each new
 * result refills the same list.
 */
package com.fenmero.rice.android.ui.activities.traderecord.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.rice.android.api.entity.mine.TradeRecordBean;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import unnamed.ApiResponse;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseMvpFragment;
import unnamed.EmptyStateHelper;
import unnamed.LayoutId;
import unnamed.ResUtils;
import unnamed.TradeRecordAdapter;
import unnamed.TradeRecordPresenter;
import unnamed.TradeRecordView;

/**
 *     全部订单
 */
@LayoutId(R.layout.fragment_trade_record_all)
public class AllRecordFragment extends BaseMvpFragment<TradeRecordView, TradeRecordPresenter> implements TradeRecordView {

    @BindView(R.id.recycler_record_all)
    public RecyclerView recycler_record_all;

    @BindView(R.id.state_view_all)
    public GSStateLayout state_view_all;

    @BindView(R.id.record_all_empty)
    public RelativeLayout record_all_empty;

    //加载中提示
    @BindView(R.id.include_loading_all)
    public View include_loading_all;
    /**
     * The binder does not set this; initViews finds it inside the loading include, so it is null
     * before initViews runs.
     */
    public ImageView loadingImage;

    /**
     * Built once in initViews and reused for every later result.
     */
    public TradeRecordAdapter adapter;

    /**
     * Holds the last response body with code 1; it is still null when the adapter is constructed.
     */
    public TradeRecordBean tradeRecord;


    /**
     * Returns a fragment that has no argument bundle.
     */
    public static BaseAnnotatedFragment newInstance() {
        BaseAnnotatedFragment fragment = new AllRecordFragment();
        return fragment;
    }

    @Override
    public TradeRecordPresenter createPresenter() {
        return new TradeRecordPresenter();
    }

    /**
     * This is a no-op; the only click reaction, the retry on the state view, is wired in
     * initViews.
     */
    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onViewCreated(Bundle args) {
        super.onViewCreated(args);
        // This must run before showLoading, because it assigns loadingImage and attaches the
        // adapter that onResult fills.
        initViews();
        EmptyStateHelper.showLoading(recycler_record_all,include_loading_all,loadingImage);
        // The tag given here must match the one onResult checks and the one the retry listener
        // sends.
        presenter.requestTradeRecord("","getUserTradeRecordAll");
        setToolbarTitle(ResUtils.getString2(R.string.pager_trading_record_all));
    }

    @Override
    public void onError(int code, String message, String exceptionName) {
        // Loading is hidden first so the indicator never stays up behind the error panel.
        EmptyStateHelper.hideLoading(recycler_record_all,include_loading_all,loadingImage);
        // The value 1 takes the last branch of showState and shows the clickable state view.
        showState(1);

    }


    /**
     * init views here.
     */
    public void initViews(){
        loadingImage = include_loading_all.findViewById(R.id.iv_loading);

        // tradeRecord is null at this point; data reaches the adapter later through setRecordBean.
        adapter  = new TradeRecordAdapter(getActivity(),tradeRecord);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycler_record_all.setLayoutManager(linearLayoutManager);
        recycler_record_all.setAdapter(adapter);
        // The retry fires only while the state view is visible, because a GONE view receives no
        // clicks.
        state_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新请求
                presenter.requestTradeRecord("","getUserTradeRecordAll");
            }
        });
    }



    @Override
    public void onResult(int code, ApiResponse response, String tag) {
        // Runs for every result, whatever its tag.
        EmptyStateHelper.hideLoading(recycler_record_all,include_loading_all,loadingImage);
        // A result with another tag changes no panel.
        if("getUserTradeRecordAll".equals(tag)){
            // Only code 1 is success; any other code leads to the empty layout rather than the
            // error view.
            if(code == 1){
                // The list is shown before the size check, and an empty record list then switches
                // to showState(0); for example, zero records ends on the empty layout.
                showState(3);
                tradeRecord = (TradeRecordBean) response.data;
                // When one or more records arrive, the whole list is redrawn with the new bean.
                if(tradeRecord.getRecords().size() != 0){
                    if(adapter != null){
                        adapter.setRecordBean(tradeRecord);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    showState(0);
                }
            }else{
                showState(0);
            }
        }
    }

    /**
     * RecyclerView和状态页面的控制
     * @param code 0,empty 1,error 3,success
     */
    public final void showState(int code){
        // Each branch leaves exactly one view VISIBLE: 3 shows the list, 0 shows the empty layout,
        // and any other value, such as 1, shows the state view.
        if(code == 3){
            record_all_empty.setVisibility(View.GONE);
            recycler_record_all.setVisibility(View.VISIBLE);
            state_view_all.setVisibility(View.GONE);
        }else if(code == 0){
            record_all_empty.setVisibility(View.VISIBLE);
            recycler_record_all.setVisibility(View.GONE);
            state_view_all.setVisibility(View.GONE);
        }else{
            record_all_empty.setVisibility(View.GONE);
            recycler_record_all.setVisibility(View.GONE);
            state_view_all.setVisibility(View.VISIBLE);
        }
        // The state view receives the code in every branch, even when it is hidden.
        state_view_all.setState(code);
    }
}
