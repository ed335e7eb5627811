/*
 * Shows the user's foreign holdings as a list, with a dollar total asset and dollar total
 * earnings, and lets the user hide or reveal them. onCreate runs initViews, bindListeners and
 * initPresenter in that order, because the last two use the views found first. showAsset stores
 * both amounts as view tags, then calls updateTotalAsset, which renders them according to the
 * per-phone visibility flag in AppPreferences. onClick either toggles that flag or routes through
 * openGestureLock. The main-thread EventBus handlers refetch or show the empty view.
 */
package com.fenmero.rice.android.ui.activities.mine;

import unnamed.NumberFormatUtils;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import unnamed.AssetView;
import unnamed.LinearSpacingDecoration;
import unnamed.OverseasAssetAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class OverseasAssetActivity extends AssetBaseActivity implements View.OnClickListener, AssetView {

    public ImageView backIcon;

    public TextView totalAssetText;

    public LinearLayout notDataLayout;
    public TextView notDataText;

    public NestedScrollView contentScrollView;

    public RecyclerView fundRecyclerView;

    public LinearLayout assetVisibleLayout;
    /**
     * The second header amount. Its value lives only in the view's tag, and updateTotalAsset
     * renders it through applyRateStyle.
     */
    public TextView totalEarningsText;
    public CheckedTextView moneyVisibleCheck;

    public OverseasAssetAdapter fundAdapter;

    public GSStateLayout stateLayout;

    /**
     * Created and attached in initPresenter. loadData skips the fetch while this is still null.
     */
    public AssetPresenter presenter5;


    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_overseas_asset_mine);

        initViews();

        bindListeners();

        initPresenter();
    }

    public final void initPresenter() {
        // Sets the state layout to state 4 before fetching. showAsset and onLoadError both hide it
        // again.
        stateLayout.setState(4);

        presenter5 = new AssetPresenter();
        presenter5.attach(this,this);
        presenter5.fetchUserAssets();
    }
    public final void initViews() {
        backIcon = findViewById(R.id.iv_back);
        assetVisibleLayout = findViewById(R.id.ll_asset_visible);
        assetVisibleLayout.setOnClickListener(this);
        moneyVisibleCheck = findViewById(R.id.ctv_money_visible);
        // The checkbox starts from the flag stored for the logged-in phone.
        boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
        moneyVisibleCheck.setChecked(moneyVisible);

        totalAssetText = findViewById(R.id.tv_total_asset);
        totalEarningsText = findViewById(R.id.tv_total_earnings);

        contentScrollView = findViewById(R.id.nsv_content);
        notDataLayout = findViewById(R.id.ll_no_data);
        notDataText = findViewById(R.id.tv_not_data);
        notDataText.setText("暂无投资");

        fundRecyclerView = findViewById(R.id.rv_fund);

        fundAdapter = new OverseasAssetAdapter();

        fundRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fundRecyclerView.addItemDecoration(new LinearSpacingDecoration(10, false));
        fundRecyclerView.setAdapter(fundAdapter);
        // The list sits inside a NestedScrollView. With nested scrolling off, the outer scroll
        // view drives all scrolling.
        fundRecyclerView.setNestedScrollingEnabled(false);

        stateLayout = findViewById(R.id.gs_layout_state);

        TextView tv_data_reference = findViewById(R.id.tv_data_reference);
        tv_data_reference.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏/显示总资产
     */
    public final void updateTotalAsset(boolean visible) {
        // The adapter gets the same flag, so list rows and header amounts switch together.
        fundAdapter.setMoneyVisible(visible);

        if (visible) {
            totalAssetText.setTextColor(getResources().getColor(R.color.text_a97335));
        } else {
            totalAssetText.setTextColor(getResources().getColor(R.color.black_29));
        }

        // The text comes from the base class's getDisplayAmount, which is handed the view whose
        // tag showAsset has just set.
        totalAssetText.setText(getDisplayAmount(totalAssetText, visible));

        String tagAssetText = getDisplayAmount(totalEarningsText, visible);
        // Earnings go through applyRateStyle with that display string instead of a plain setText.
        applyRateStyle(totalEarningsText, tagAssetText);
    }

    public final void bindListeners() {
        backIcon.setOnClickListener(this);

        moneyVisibleCheck.setOnClickListener(this);
    }

    @Override
    public void toggleMoneyVisibility() {
        // Flips the checkbox and then uses its new state everywhere. Saving the flag last keeps
        // the stored value, which onClick reads, in step with the checkbox.
        moneyVisibleCheck.toggle();

        boolean visible = moneyVisibleCheck.isChecked();
        updateTotalAsset(visible);

        AppPreferences.setMoneyVisible(AppPreferences.getLoginPhone(), visible);
    }

    @Override
    public void onLoadError(int resultCode, String msgEn, String msgCn) {
        // On failure the state layout is hidden and the English message is toasted. The content
        // and empty views keep their current visibility.
        stateLayout.setVisibility(View.GONE);

        ToastUtils.showToast(msgEn);
    }

    @Override
    public void showAsset(UserAsset userAsset) {
        stateLayout.setVisibility(View.GONE);
        String filePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS +File.separator+ "private_placement.txt";
        File file1= new File(filePath1);

        // A null asset, a null list and an empty list all show the empty view, and the header tags
        // are left unchanged.
        List<UserAsset.ForeignBean> foreignList = userAsset != null ? userAsset.getForeign() : null;
        if (foreignList == null || foreignList.size() == 0) {
            contentScrollView.setVisibility(View.GONE);
            notDataLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Here the total is only tagged, not set as text. updateTotalAsset below writes the
        // visible text.
        String totalAsset = NumberFormatUtils.format(userAsset.getForeign_asset().getDollar());
        totalAssetText.setTag(totalAsset);

        // Earnings are tagged with the raw dollar value, without NumberFormatUtils.
        Object totalEarnings = userAsset.getForeign_income().getDollar();
        totalEarningsText.setTag(totalEarnings);

        // Visibility comes from preferences, not from the checkbox state.
        boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
        updateTotalAsset(moneyVisible);

        fundAdapter.setData(foreignList);

        contentScrollView.setVisibility(View.VISIBLE);
        notDataLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadData(LoadDataEvent loadDataEvent) {
        // Refetches only while logged in. A null presenter5 means the state layout is set but no
        // request is made.
        if (AppPreferences.isLoggedIn()) {
            stateLayout.setState(4);

            if (presenter5 != null) {
                presenter5.fetchUserAssets();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(ClearInfoEvent clearInfoEvent) {
        // Only view visibility changes here. The adapter rows and header tags stay as they were.
        contentScrollView.setVisibility(View.GONE);
        notDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ctv_money_visible:
            case R.id.ll_asset_visible:
                boolean iShandshield =  AppPreferences.isVerifyAsset();
                boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
                // Revealing hidden amounts with verification on opens the gesture lock. Any other
                // combination toggles at once, for example verification off with amounts hidden
                // reveals them directly.
                if(iShandshield && !moneyVisible){
                    openGestureLock();//调用手势验证
                }else{
                    toggleMoneyVisibility();
                }
                break;
        }
    }
}
