/*
 * Shows trade records in a vertical list and switches between the list, an empty layout and a
 * state view. onViewCreated builds the list and its adapter, shows the loading indicator and asks
 * the presenter for records under the tag "getUserTradeRecordAffirm". Results are handled in
 * onResult and failures in onError; both hide the loading indicator and pick a panel through
 * showState. Clicking the state view sends the same request again. The adapter and the last
 * fetched TradeRecordBean are kept in fields, so later results refresh the same list in place.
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
 *     处于确定期订单
 */
@LayoutId(R.layout.fragment_trade_record_affirm)
public class AffirmRecordFragment extends BaseMvpFragment<TradeRecordView, TradeRecordPresenter> implements TradeRecordView {


    @BindView(R.id.recycler_record_affirm)
    public RecyclerView recycler_record_affirm;

    @BindView(R.id.state_view_affirm)
    public GSStateLayout state_view_affirm;

    @BindView(R.id.record_affirm_empty)
    public RelativeLayout record_affirm_empty;

    //加载中提示
    @BindView(R.id.include_loading_affirm)
    public View include_loading_affirm;
    /**
     * The binder does not set this; initViews looks it up inside the loading include, so it stays
     * null until initViews runs.
     */
    public ImageView loadingImage;

    /**
     * Created once in initViews; onResult checks it for null before pushing new data into it.
     */
    public TradeRecordAdapter adapter;

    /**
     * Holds the body of the last response with code 1, cast from response.data; it is still null
     * when the adapter is built.
     */
    public TradeRecordBean tradeRecord;


    /**
     * Creates the fragment without an argument bundle, so no state is passed in.
     */
    public static BaseAnnotatedFragment newInstance() {
        BaseAnnotatedFragment fragment = new AffirmRecordFragment();
        return fragment;
    }

    @Override
    public TradeRecordPresenter createPresenter() {
        return new TradeRecordPresenter();
    }

    /**
     * Nothing is handled here; the only click reaction, the retry on the state view, is set up in
     * initViews.
     */
    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onViewCreated(Bundle args) {
        super.onViewCreated(args);
        // initViews must come first: it finds loadingImage and attaches the adapter, and both the
        // loading call and a later onResult rely on them.
        initViews();
        EmptyStateHelper.showLoading(recycler_record_affirm,include_loading_affirm,loadingImage);
        // onResult matches the tag given here, and the retry listener reuses the same status text
        // and tag, so all three must change together.
        presenter.requestTradeRecord("确认中","getUserTradeRecordAffirm");
        setToolbarTitle(ResUtils.getString2(R.string.pager_trading_record_confirmation));
    }

    @Override
    public void onError(int code, String message, String exceptionName) {
        // Loading is hidden before the error panel is shown, so a failed request does not leave
        // the indicator on screen.
        EmptyStateHelper.hideLoading(recycler_record_affirm,include_loading_affirm,loadingImage);
        // The value 1 falls into the last branch of showState, which makes the clickable state
        // view the visible panel.
        showState(1);
    }


    /**
     * init views here.
     */
    public void initViews(){
        loadingImage = include_loading_affirm.findViewById(R.id.iv_loading);

        // tradeRecord is still null here; the real data reaches the adapter only through
        // setRecordBean in onResult.
        adapter  = new TradeRecordAdapter(getActivity(),tradeRecord);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycler_record_affirm.setLayoutManager(linearLayoutManager);
        recycler_record_affirm.setAdapter(adapter);
        // A View that is GONE gets no clicks, so this retry can only fire while showState has made
        // the state view visible.
        state_view_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新请求
                presenter.requestTradeRecord("确认中","getUserTradeRecordAffirm");
            }
        });
    }


    @Override
    public void onResult(int code, ApiResponse response, String tag) {
        // Loading is hidden for every result, even one whose tag does not match below.
        EmptyStateHelper.hideLoading(recycler_record_affirm,include_loading_affirm,loadingImage);
        // Results with any other tag are ignored and the panels stay as they were.
        if("getUserTradeRecordAffirm".equals(tag)){
            // Only code 1 counts as success; any other code shows the empty layout, not the error
            // state view.
            if(code == 1){
                // The list is shown first and then replaced by the empty layout if the record list
                // is empty; for example, a response with zero records ends at showState(0).
                showState(3);
                tradeRecord = (TradeRecordBean) response.data;
                // With one or more records, the adapter gets the new bean and redraws the whole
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
        // Exactly one of the three views is VISIBLE after each call: 3 shows the list, 0 shows the
        // empty layout, and any other value, such as 1 from onError, shows the state view.
        if(code == 3){
            record_affirm_empty.setVisibility(View.GONE);
            recycler_record_affirm.setVisibility(View.VISIBLE);
            state_view_affirm.setVisibility(View.GONE);
        }else if(code == 0){
            record_affirm_empty.setVisibility(View.VISIBLE);
            recycler_record_affirm.setVisibility(View.GONE);
            state_view_affirm.setVisibility(View.GONE);
        }else{
            record_affirm_empty.setVisibility(View.GONE);
            recycler_record_affirm.setVisibility(View.GONE);
            state_view_affirm.setVisibility(View.VISIBLE);
        }
        // The code is handed to the state view in every branch, including 3 and 0, where that view
        // is hidden.
        state_view_affirm.setState(code);
    }


}
