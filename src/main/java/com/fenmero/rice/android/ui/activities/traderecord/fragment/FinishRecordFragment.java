/*
 * Shows the trade records requested with this tab's status text in a vertical list and switches
 * between the list, an empty layout and a state view. onViewCreated sets up the list and its
 * adapter, shows the loading indicator and requests records tagged "getUserTradeRecordFinish".
 * onResult and onError hide the loading indicator and choose a panel through showState. Clicking
 * the state view repeats the same request. The adapter and the last fetched TradeRecordBean are
 * kept in fields, so later results update the same list.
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
 *     已完成订单
 */
@LayoutId(R.layout.fragment_trade_record_finish)
public class FinishRecordFragment extends BaseMvpFragment<TradeRecordView, TradeRecordPresenter> implements TradeRecordView {


    @BindView(R.id.recycler_record_finish)
    public RecyclerView recycler_record_finish;

    @BindView(R.id.state_view_finish)
    public GSStateLayout state_view_finish;

    @BindView(R.id.record_finish_empty)
    public RelativeLayout record_finish_empty;

    //加载中提示
    @BindView(R.id.include_loading_finish)
    public View include_loading_finish;
    /**
     * The binder does not set this; initViews looks it up inside the loading include, so it stays
     * null until initViews has run.
     */
    public ImageView loadingImage;

    /**
     * Created once in initViews; onResult checks it for null before passing it new data.
     */
    public TradeRecordAdapter adapter;

    /**
     * Holds the body of the last response with code 1, cast from response.data; it is null when
     * the adapter is built.
     */
    public TradeRecordBean tradeRecord;



    /**
     * Creates the fragment without an argument bundle.
     */
    public static BaseAnnotatedFragment newInstance() {
        BaseAnnotatedFragment fragment = new FinishRecordFragment();
        return fragment;
    }

    @Override
    public TradeRecordPresenter createPresenter() {
        return new TradeRecordPresenter();
    }

    /**
     * Nothing is handled here; the retry on the state view is set up in initViews.
     */
    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onViewCreated(Bundle args) {
        super.onViewCreated(args);
        // initViews has to come first: it finds loadingImage and attaches the adapter, and both
        // the loading call and a later onResult use them.
        initViews();
        EmptyStateHelper.showLoading(recycler_record_finish,include_loading_finish,loadingImage);
        // onResult compares against this tag, and the retry listener repeats the same status text
        // and tag, so these must stay in step.
        presenter.requestTradeRecord("已完成","getUserTradeRecordFinish");
        setToolbarTitle(ResUtils.getString2(R.string.pager_trading_record_complete));
    }

    @Override
    public void onError(int code, String message, String exceptionName) {
        // Loading is hidden before the error panel, so a failed request does not leave the
        // indicator showing.
        EmptyStateHelper.hideLoading(recycler_record_finish,include_loading_finish,loadingImage);
        // The value 1 goes to the last branch of showState, which makes the clickable state view
        // visible.
        showState(1);
    }


    /**
     * init views here.
     */
    public void initViews(){
        loadingImage = include_loading_finish.findViewById(R.id.iv_loading);

        // tradeRecord is still null here; data reaches the adapter only through setRecordBean in
        // onResult.
        adapter  = new TradeRecordAdapter(getActivity(),tradeRecord);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycler_record_finish.setLayoutManager(linearLayoutManager);
        recycler_record_finish.setAdapter(adapter);
        // A GONE view gets no clicks, so this retry only fires while showState shows the state
        // view.
        state_view_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新请求
                presenter.requestTradeRecord("已完成","getUserTradeRecordFinish");
            }
        });
    }

    @Override
    public void onResult(int code, ApiResponse response, String tag) {
        // Loading is hidden for every result, even one whose tag is not matched below.
        EmptyStateHelper.hideLoading(recycler_record_finish,include_loading_finish,loadingImage);
        // Results with other tags are ignored and leave the panels unchanged.
        if("getUserTradeRecordFinish".equals(tag)){
            // Only code 1 is treated as success; any other code shows the empty layout, not the
            // error view.
            if(code == 1){
                // The list is made visible first and replaced by the empty layout if no records
                // came back; for example, zero records ends at showState(0).
                showState(3);
                tradeRecord = (TradeRecordBean) response.data;
                // With at least one record, the adapter takes the new bean and redraws the whole
                // list.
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
        // Every branch leaves exactly one of the three views VISIBLE: 3 shows the list, 0 shows
        // the empty layout, and any other value, such as 1 from onError, shows the state view.
        if(code == 3){
            record_finish_empty.setVisibility(View.GONE);
            recycler_record_finish.setVisibility(View.VISIBLE);
            state_view_finish.setVisibility(View.GONE);
        }else if(code == 0){
            record_finish_empty.setVisibility(View.VISIBLE);
            recycler_record_finish.setVisibility(View.GONE);
            state_view_finish.setVisibility(View.GONE);
        }else{
            record_finish_empty.setVisibility(View.GONE);
            recycler_record_finish.setVisibility(View.GONE);
            state_view_finish.setVisibility(View.VISIBLE);
        }
        // The state view gets the code in every branch, including 3 and 0, where it is hidden.
        state_view_finish.setState(code);
    }

}
