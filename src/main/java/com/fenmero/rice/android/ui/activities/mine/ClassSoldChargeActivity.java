/*
 * Shows the user's gushou holdings as a list with an RMB total, and lets the user hide or reveal
 * the amounts. onCreate must call initViews before bindListeners and initPresenter, because both
 * use the views that initViews looks up. The presenter's results arrive through the AssetView
 * callbacks showAsset and onLoadError. The hide/show flag is stored per login phone in
 * AppPreferences: initViews, showAsset and onClick read it, and toggleMoneyVisibility updates it
 * together with the checkbox, the header and the adapter. Main-thread EventBus handlers either
 * refetch or switch the screen to its empty view.
 */
package com.fenmero.rice.android.ui.activities.mine;

import unnamed.NumberFormatUtils;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.fenmero.rice.android.bean.event.ClearInfoEvent;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.ui.activities.mine.base.AssetBaseActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppPreferences;
import unnamed.AssetPresenter;
import unnamed.AssetSoldChargeAdapter;
import unnamed.AssetView;
import unnamed.BaseListAdapter;
import unnamed.LinearSpacingDecoration;
import unnamed.Router;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class ClassSoldChargeActivity extends AssetBaseActivity implements View.OnClickListener, AssetView {

    public ImageView backIcon;

    public TextView totalAssetText;

    // 内容布局
    public NestedScrollView contentScrollView;
    public LinearLayout notDataLayout;
    public TextView notDataText;

    public RecyclerView fundRecyclerView;
    public LinearLayout assetVisibleLayout;
    public CheckedTextView moneyVisibleCheck;
    public GSStateLayout stateLayout;


    /**
     * Bound to the RecyclerView in initViews. showAsset fills it with the gushou list, and
     * updateTotalAsset passes it the visibility flag so the rows follow the header.
     */
    public AssetSoldChargeAdapter fundAdapter;


    /**
     * Created and attached in initPresenter. loadData skips the fetch while this is still null.
     */
    public AssetPresenter presenter4;


    @Override
    public boolean useImmersiveMode() {
        return true;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because every findViewById there returns views
        // from it. initPresenter comes last because its setState(4) needs stateLayout, which
        // initViews assigns.
        setContentView(R.layout.activity_sold_charge_class);
        initViews();
        bindListeners();
        initPresenter();
    }

    public final void initPresenter() {
        // Puts the state layout into state 4 before the request. showAsset and onLoadError both
        // hide it again.
        stateLayout.setState(4);
        presenter4 = new AssetPresenter();
        // This activity fills both argument positions. It implements AssetView, whose callbacks
        // showAsset and onLoadError follow below.
        presenter4.attach(this,this);
        presenter4.fetchUserAssets();

    }

    public final void initViews() {
        backIcon = findViewById(R.id.iv_back);
        assetVisibleLayout = findViewById(R.id.ll_asset_visible);
        assetVisibleLayout.setOnClickListener(this);
        moneyVisibleCheck = findViewById(R.id.ctv_money_visible);
        // The checkbox starts from the flag stored for the logged-in phone, so each account keeps
        // its own hide/show choice.
        boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
        moneyVisibleCheck.setChecked(moneyVisible);

        totalAssetText = findViewById(R.id.tv_total_asset);

        contentScrollView = findViewById(R.id.nsv_content);
        notDataLayout = findViewById(R.id.ll_not_data);
        notDataText = findViewById(R.id.tv_not_data);
        notDataText.setText("暂无投资");
        String btnText = "暂无投资，去看看 理财产品";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(btnText);
        // Indices 9 to 13, end exclusive, cover the four characters after the space (positions 9,
        // 10, 11 and 12). The clickable span below uses the same range, so the gold text is
        // exactly the link.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_A97335)), 9, 13,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens tab index 2 through Router, then finishes this screen.
                Router.openTab(ClassSoldChargeActivity.this, 2);
                finish();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline, so only the gold colour marks the link.
                ds.setUnderlineText(false);
            }
        },9,13,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        notDataText.setMovementMethod(LinkMovementMethod.getInstance());
        notDataText.setText(spannableStringBuilder);

        fundRecyclerView = findViewById(R.id.rv_fund);

        fundAdapter = new AssetSoldChargeAdapter();

        fundRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fundRecyclerView.addItemDecoration(new LinearSpacingDecoration(10, false));
        fundRecyclerView.setAdapter(fundAdapter);

        // Each row builds a detail route from that holding's product code and id.
        fundAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<UserAsset.GushouBean>(){

            @Override
            public void onItemClick(UserAsset.GushouBean item) {
                String productCode = item.getProduct_code();
                String productId = item.getId();
                StringBuilder url = new StringBuilder();
                url.append("/licai/user/detail/fixed_income_details?");
                // A null or empty code or id becomes an empty value. Example: code A1 and id 9
                // give /licai/user/detail/fixed_income_details?code=A1&orders=9, while an empty id
                // ends in &orders=.
                url.append("code=").append(TextUtils.isEmpty(productCode) ? "" : productCode);
                url.append("&");
                url.append("orders=").append(TextUtils.isEmpty(productId) ? "" : productId);
                Router.openUrl(url.toString());
            }
        });

        stateLayout = findViewById(R.id.gs_layout_state);

        TextView tv_data_reference = findViewById(R.id.tv_data_reference);
        tv_data_reference.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏/显示总资产
     */
    public final void updateTotalAsset(boolean visible) {
        // Called from showAsset and toggleMoneyVisibility. The adapter gets the same flag, so the
        // list rows and the header hide or show together.
        fundAdapter.setMoneyVisible(visible);

        if (visible) {
            totalAssetText.setTextColor(getResources().getColor(R.color.text_a97335));
        } else {
            totalAssetText.setTextColor(getResources().getColor(R.color.black_29));
        }

        // The colour depends only on visible. The text comes from the base class's
        // getDisplayAmount, which is handed this view after showAsset has stored the amount in its
        // text and tag.
        totalAssetText.setText(getDisplayAmount(totalAssetText, visible));
    }

    public final void bindListeners() {
        backIcon.setOnClickListener(this);

        moneyVisibleCheck.setOnClickListener(this);
    }

    @Override
    public void toggleMoneyVisibility() {
        // Flips the checkbox first, then treats its new state as the source for the header, the
        // adapter and the stored flag. onClick reads the stored flag rather than the checkbox, so
        // the save at the end keeps the two in step.
        moneyVisibleCheck.toggle();

        boolean visible = moneyVisibleCheck.isChecked();
        updateTotalAsset(visible);
        AppPreferences.setMoneyVisible(AppPreferences.getLoginPhone(), visible);
    }


    @Override
    public void onLoadError(int resultCode, String msgEn, String msgCn) {
        // On failure only the state layout is hidden and the English message is toasted. The
        // content and empty views keep their current visibility.
        stateLayout.setVisibility(View.GONE);

        ToastUtils.showToast(msgEn);
    }

    @Override
    public void showAsset(UserAsset userAsset) {
        stateLayout.setVisibility(View.GONE);

        String filePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS +File.separator+ "private_placement.txt";
        File file1= new File(filePath1);

       // A null asset, a null list and an empty list all lead to the empty view, and the total
       // text is left as it was.
       List<UserAsset.GushouBean> gushouList = userAsset != null ? userAsset.getGushou() : null;
        if (gushouList == null || gushouList.size() == 0) {
            contentScrollView.setVisibility(View.GONE);
            notDataLayout.setVisibility(View.VISIBLE);
            return;
        }

        UserAsset.GushouAssetBean gushouAssetBean = userAsset.getGushou_asset();
        // A missing gushou_asset is formatted from an empty string rather than dereferenced.
        String totalAsset = NumberFormatUtils.format(gushouAssetBean != null ? gushouAssetBean.getRmb() : "");
        totalAssetText.setText(totalAsset);
        // The formatted total goes into the tag as well as the text before updateTotalAsset hands
        // this view to getDisplayAmount.
        totalAssetText.setTag(totalAsset);
        // When data arrives, visibility is taken from preferences, not from the checkbox.
        boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
        updateTotalAsset(moneyVisible);

        fundAdapter.setData(gushouList);

        GSLog.logDebugTagged(className,"gushouList.size() = " + gushouList.size());

        contentScrollView.setVisibility(View.VISIBLE);
        notDataLayout.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadData(LoadDataEvent loadDataEvent) {
        // Refetches only while logged in. If presenter4 is still null, the state layout is still
        // set to 4 but nothing is requested.
        if (AppPreferences.isLoggedIn()) {
            stateLayout.setState(4);

            if (presenter4 != null) {
                presenter4.fetchUserAssets();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(ClearInfoEvent clearInfoEvent) {
        // Only view visibility changes here. The adapter keeps its rows and the total keeps its
        // text.
        contentScrollView.setVisibility(View.GONE);
        notDataLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The checkbox and its surrounding layout share this branch, so a tap on either
            // behaves the same.
            case R.id.ctv_money_visible:
            case R.id.ll_asset_visible:
               boolean iShandshield =  AppPreferences.isVerifyAsset();
                boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
                // Only revealing hidden amounts with verification on goes through openGestureLock.
                // For example, verification on with amounts hidden opens the gesture lock, while
                // verification on with amounts shown hides them at once.
                if(iShandshield && !moneyVisible){
                    openGestureLock();//调用手势验证
                }else{
                    toggleMoneyVisibility();
                }
                break;
        }
    }
}
