/*
 * Shows the detail of one trade record passed in through the intent. initViews reads the record,
 * and loadData asks the presenter for its detail under the method key "getUserRecordDetail" while
 * a loading overlay covers the list. The presenter answers through onResult or onError, which hide
 * the overlay and switch between the content root and the GSStateLayout error view via
 * updateStateView. A successful detail that is not closed is stored in recordDetail and rendered
 * by bindTradeDetail into the status header and a key-value list. Tapping the state view repeats
 * the request.
 */
package com.fenmero.rice.android.ui.activities.traderecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.api.entity.KeyValueBean;
import com.fenmero.rice.android.api.entity.mine.RecordDetailBean;
import com.fenmero.rice.android.api.entity.mine.TradeRecordBean;
import com.fenmero.rice.android.mvpbase.BaseMvpLoginActivity;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.EmptyStateHelper;
import unnamed.LayoutId;
import unnamed.RecordDetailAdapter;
import unnamed.RecordDetailPresenter;
import unnamed.RecordDetailView;
import unnamed.ToastUtils;

/***
 * 交易详情
 */
@LayoutId(R.layout.activity_trade_detail)
public class RecordDetailActivity extends BaseMvpLoginActivity<RecordDetailView, RecordDetailPresenter> implements RecordDetailView {

    /**
     * Read from the "RecordsBean" extra in initViews; loadData and the retry listener use its id,
     * so it must be present before loadData runs.
     */
    public TradeRecordBean.RecordsBean tradeRecord;


    @BindView(R.id.trade_detail_nav_layout)
    public NavigationLayout trade_detail_nav_layout;
    @BindView(R.id.trad_detail_root)
    public LinearLayout trad_detail_root;
    @BindView(R.id.trade_detail_status)
    public TextView trade_detail_status;
    @BindView(R.id.trade_detail_one_bg)
    public ImageView trade_detail_one_bg;
    @BindView(R.id.trade_detail_content)
    public TextView trade_detail_content;
    @BindView(R.id.trade_detail_two_bg)
    public ImageView trade_detail_two_bg;
    @BindView(R.id.trade_detail_two_icon)
    public ImageView trade_detail_two_icon;
    @BindView(R.id.trade_detail_time)
    public TextView trade_detail_time;
    @BindView(R.id.trade_detail_list)
    public RecyclerView trade_detail_list;
    @BindView(R.id.state_view_trade_detail)
    public GSStateLayout state_view_trade_detail;
    @BindView(R.id.include_loading_trade_detail)
    public View include_loading_trade_detail;

    /**
     * Not bound by annotation: it lives inside the included loading layout and is looked up in
     * loadData, before the first showLoading call needs it.
     */
    public ImageView loadingImageView;
    @BindView(R.id.trade_details_empty)
    public RelativeLayout trade_details_empty;
    @BindView(R.id.jump_hot_sell)
    public LinearLayout jump_hot_sell;
    public RecordDetailAdapter descAdapter;


    public List<KeyValueBean> keyValueList = new ArrayList<>();

    /**
     * Set by onResult when a getUserRecordDetail call succeeds; bindTradeDetail reads it and
     * depends on it already being set.
     */
    public RecordDetailBean recordDetail;

    @Override
    public void initViews(Bundle savedInstanceState) {
        tradeRecord = (TradeRecordBean.RecordsBean) getIntent().getSerializableExtra("RecordsBean");
    }


    @Override
    public void loadData() {
        loadingImageView = include_loading_trade_detail.findViewById(R.id.iv_loading);

        String tradeId = tradeRecord.getId();
        // An empty or null id stops here with a toast, so no request is sent, no loading overlay
        // is shown and the retry listener is never attached.
        if (TextUtils.isEmpty(tradeId)) {
            ToastUtils.show("参数错误");
            return;
        }
        presenter3.requestRecordDetail(tradeId, "getUserRecordDetail");
        EmptyStateHelper.showLoading(trade_detail_list, include_loading_trade_detail, loadingImageView);
        // The retry reads the id again from tradeRecord rather than the earlier local, and resets
        // the overlay exactly as the first request did.
        state_view_trade_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载失败，点击重新加载
                presenter3.requestRecordDetail(tradeRecord.getId(), "getUserRecordDetail");
                EmptyStateHelper.showLoading(trade_detail_list, include_loading_trade_detail, loadingImageView);
            }
        });
    }

    /**
     * onResult passes 3, which shows the content root; onError passes 1, and any value other than
     * 3 shows the state view instead. The loading overlay is hidden in both branches, and the
     * state is then forwarded to the state view so it can draw itself.
     */
    public final void updateStateView(int state) {
        //加载成功，隐藏错误View
        if (state == 3) {
            trad_detail_root.setVisibility(View.VISIBLE);
            state_view_trade_detail.setVisibility(View.GONE);
            include_loading_trade_detail.setVisibility(View.GONE);
        } else {
            trad_detail_root.setVisibility(View.GONE);
            state_view_trade_detail.setVisibility(View.VISIBLE);
            include_loading_trade_detail.setVisibility(View.GONE);

        }
        state_view_trade_detail.setState(state);
    }

    public final void bindTradeDetail() {
        // The state text selects the header styling. Any state containing "成功" is handled first,
        // so a text containing both "成功" and "中" takes the success branch. A state matching
        // neither leaves the header images and texts as they were, but the list below is still
        // built.
        String state = recordDetail.getTrade_state().getState();
        String date = recordDetail.getTrade_state().getDate();
        if (state.contains("成功")) {
            // Only the exact text "确认成功" gets the green drawables and the confirmed icon; other
            // success texts use the gold set and the success icon.
            if ("确认成功".equals(state)) {
                trade_detail_one_bg.setImageResource(R.drawable.shape_gradient_green_down);
                trade_detail_two_bg.setImageResource(R.drawable.shape_gradient_green_up);
                trade_detail_two_icon.setImageResource(R.drawable.icon_confirmed);
                trade_detail_content.setText("基金公司确认" + recordDetail.getTrade_type());
                // The time line joins date and state with a tab, e.g. the date followed by
                // "\t确认成功".
                trade_detail_time.setText(date + "\t" + state);
                trade_detail_time.setTextColor(Color.parseColor("#3F9C09"));
            } else {
                trade_detail_one_bg.setImageResource(R.drawable.shape_gradient_glod_down);
                trade_detail_two_bg.setImageResource(R.drawable.shape_gradient_glod_up);
                trade_detail_two_icon.setImageResource(R.drawable.icon_success);
                trade_detail_content.setText("基金公司确认" + recordDetail.getTrade_type());
                trade_detail_time.setText(date + "\t" + state);
                trade_detail_time.setTextColor(Color.parseColor("#A97335"));
            }
        } else if (state.contains("中")) {
            // Both in-progress branches set identical grey visuals, so "确认中" and any other text
            // containing "中" look the same.
            if ("确认中".equals(state)) {
                trade_detail_one_bg.setImageResource(R.drawable.shape_gradient_gray_down);
                trade_detail_two_bg.setImageResource(R.drawable.shape_gradient_gray_up);
                trade_detail_two_icon.setImageResource(R.drawable.icon_processing);
                trade_detail_content.setText("基金公司确认" + recordDetail.getTrade_type());
                trade_detail_time.setText(date + "\t" + state);
                trade_detail_time.setTextColor(Color.parseColor("#838383"));
            } else {
                trade_detail_one_bg.setImageResource(R.drawable.shape_gradient_gray_down);
                trade_detail_two_bg.setImageResource(R.drawable.shape_gradient_gray_up);
                trade_detail_two_icon.setImageResource(R.drawable.icon_processing);
                trade_detail_content.setText("基金公司确认" + recordDetail.getTrade_type());
                trade_detail_time.setText(date + "\t" + state);
                trade_detail_time.setTextColor(Color.parseColor("#838383"));
            }
        }
        // A new adapter and layout manager are created on each bind, so a later successful result
        // replaces the list contents rather than appending to them.
        descAdapter = new RecordDetailAdapter(this, recordDetail.getDesc_table());
        //设置列表方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trade_detail_list.setLayoutManager(layoutManager);
        trade_detail_list.setAdapter(descAdapter);
    }

    @Override
    public RecordDetailPresenter createPresenter() {
        return new RecordDetailPresenter();
    }


    @Override
    public void onError(int type, String msg, String method) {
        EmptyStateHelper.hideLoading(trade_detail_list, include_loading_trade_detail, loadingImageView);
        updateStateView(1);
    }

    @Override
    public void onResult(int type, ApiResponse data, String method) {
        EmptyStateHelper.hideLoading(trade_detail_list, include_loading_trade_detail, loadingImageView);
        // The content root is shown before the method and type are checked, so a response for
        // another method or with a type other than 1 still hides the error view without binding
        // anything.
        updateStateView(3);
        if ("getUserRecordDetail".equals(method)) {
            if (type == 1) {
                // The cast relies on type 1 meaning that data.data holds a RecordDetailBean.
                recordDetail = (RecordDetailBean) data.data;
                // A closed record shows the empty layout instead of the detail root and skips
                // bindTradeDetail, leaving the header and list unfilled.
                if (recordDetail.isClosed()) {
                    trade_details_empty.setVisibility(View.VISIBLE);
                    trad_detail_root.setVisibility(View.GONE);
                } else {
                    trade_details_empty.setVisibility(View.GONE);
                    trad_detail_root.setVisibility(View.VISIBLE);
                    bindTradeDetail();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.back_button, R.id.jump_hot_sell})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                //返回
                finish();
                break;
            case R.id.jump_hot_sell:
                Intent intent = new Intent(this, MainActivity.class);
                // Opens MainActivity with "change-tab" set to 2, and finishing this screen removes
                // it from the back stack.
                intent.putExtra("change-tab", 2);
                startActivity(intent);
                finish();
                break;
        }
    }
}
