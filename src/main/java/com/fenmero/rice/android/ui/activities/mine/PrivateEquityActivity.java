/*
 * Shows the user's guquan holdings with an RMB total, and offers a hide/show control for the
 * amounts. onCreate must call initViews before bindListeners and initPresenter, which rely on the
 * views it finds. The presenter's answer arrives in showAsset or onLoadError. A per-login-phone
 * flag in AppPreferences decides whether amounts show. onClick reads that flag,
 * toggleMoneyVisibility flips and saves it, and updateTotalAsset applies it to the header and the
 * adapter. Main-thread EventBus handlers refetch the data or switch to the empty view.
 */
package com.fenmero.rice.android.ui.activities.mine;

import unnamed.NumberFormatUtils;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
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
import unnamed.AssetView;
import unnamed.LinearSpacingDecoration;
import unnamed.PrivateEquityAdapter;
import unnamed.Router;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class PrivateEquityActivity extends AssetBaseActivity implements View.OnClickListener, AssetView {
    /**
     * Created and attached in initPresenter. loadData checks it for null before fetching.
     */
    public AssetPresenter presenter6;

    public ImageView backIcon;

    public TextView totalAssetText;

    public LinearLayout notDataLayout;
    public TextView notDataText;

    public NestedScrollView contentScrollView;

    public RecyclerView fundRecyclerView;

    public LinearLayout assetVisibleLayout;
    public CheckedTextView moneyVisibleCheck;
    public GSStateLayout stateLayout;

    /**
     * Receives the guquan list in showAsset and the visibility flag in updateTotalAsset.
     */
    public PrivateEquityAdapter fundAdapter;

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before initViews, whose findViewById calls depend on this layout.
        setContentView(R.layout.activity_private_equity_asset);

        initViews();

        bindListeners();

        initPresenter();
    }

    public final void initPresenter() {
        // State 4 is set before the request. Both presenter callbacks hide the state layout again.
        stateLayout.setState(4);

        presenter6 = new AssetPresenter();
        // This activity fills both argument positions. It implements AssetView, whose showAsset
        // and onLoadError follow below.
        presenter6.attach(this,this);
        presenter6.fetchUserAssets();
    }

    public final void initViews() {
        backIcon = findViewById(R.id.iv_back);
        assetVisibleLayout = findViewById(R.id.ll_asset_visible);
        assetVisibleLayout.setOnClickListener(this);
        moneyVisibleCheck = findViewById(R.id.ctv_money_visible);
        // The checkbox starts from the flag saved for the logged-in phone.
        boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
        moneyVisibleCheck.setChecked(moneyVisible);

        totalAssetText = findViewById(R.id.tv_total_asset);

        contentScrollView = findViewById(R.id.nsv_content);
        notDataLayout = findViewById(R.id.ll_not_data);
        notDataText = findViewById(R.id.tv_not_data);
        String btnText = "暂无投资，去看看 理财产品";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(btnText);
        // Indices 9 to 13, end exclusive, select the four characters after the space. Colour and
        // click span use the same range, so exactly those characters look and act as the link.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_A97335)), 9, 13,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the /licai/hot/?tab=pe route. Unlike a tab switch with finish, this screen
                // stays open.
                Router.openUrl("/licai/hot/?tab=pe");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default underline, so only the gold colour marks the link.
                ds.setUnderlineText(false);
            }
        },9,13,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Needed for taps on the TextView to reach the ClickableSpan.
        notDataText.setMovementMethod(LinkMovementMethod.getInstance());
        notDataText.setText(spannableStringBuilder);

        fundRecyclerView = findViewById(R.id.rv_fund);

        fundAdapter = new PrivateEquityAdapter();

        fundRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fundRecyclerView.addItemDecoration(new LinearSpacingDecoration(10, false));
        fundRecyclerView.setAdapter(fundAdapter);

        stateLayout = findViewById(R.id.gs_layout_state);

        TextView tv_data_reference = findViewById(R.id.tv_data_reference);
        tv_data_reference.setVisibility(View.VISIBLE);
    }

    public final void updateTotalAsset(boolean visible) {
        // The adapter and header get the same flag, so rows and total hide or show together.
        fundAdapter.setMoneyVisible(visible);

        if (visible) {
            totalAssetText.setTextColor(getResources().getColor(R.color.text_a97335));
        } else {
            totalAssetText.setTextColor(getResources().getColor(R.color.black_29));
        }

        // The colour depends only on visible. The text comes from getDisplayAmount in the base
        // class, which is handed this view after showAsset stores the amount in its text and tag.
        totalAssetText.setText(getDisplayAmount(totalAssetText, visible));
    }

    public final void bindListeners() {
        backIcon.setOnClickListener(this);

        moneyVisibleCheck.setOnClickListener(this);
    }

    @Override
    public void toggleMoneyVisibility() {
        // The checkbox's new state drives the header, the adapter and the saved flag. Saving last
        // keeps preferences, which onClick reads, in step with the checkbox.
        moneyVisibleCheck.toggle();

        boolean visible = moneyVisibleCheck.isChecked();
        updateTotalAsset(visible);
        AppPreferences.setMoneyVisible(AppPreferences.getLoginPhone(), visible);
    }

    @Override
    public void onLoadError(int resultCode, String msgEn, String msgCn) {
        // Hides the state layout and toasts the English message. The content and empty views keep
        // their current visibility.
        stateLayout.setVisibility(View.GONE);

        ToastUtils.showToast(msgEn);
    }

    @Override
    public void showAsset(UserAsset userAsset) {
        stateLayout.setVisibility(View.GONE);

        String filePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS +File.separator+ "private_placement.txt";
        File file1= new File(filePath1);

        // A null asset, a null list and an empty list all end with the empty view showing, and the
        // total is not updated.
        List<UserAsset.GuquanBean> guquanList = userAsset != null ? userAsset.getGuquan() : null;
        if (guquanList == null || guquanList.size() == 0) {
            notDataLayout.setVisibility(View.VISIBLE);

            contentScrollView.setVisibility(View.GONE);
            return;
        }

        UserAsset.GuquanAssetBean guquanAssetBean = userAsset.getGuquan_asset();
        // A missing guquan_asset is formatted from an empty string rather than dereferenced.
        String totalAsset = NumberFormatUtils.format(guquanAssetBean != null ? guquanAssetBean.getRmb() : "");
        totalAssetText.setText(totalAsset);
        // Stored as the tag as well as the text before updateTotalAsset passes this view to
        // getDisplayAmount.
        totalAssetText.setTag(totalAsset);
        // When data arrives, the flag comes from preferences, not from the checkbox.
        boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
        updateTotalAsset(moneyVisible);

        fundAdapter.setData(guquanList);

        GSLog.logDebugTagged(className, "guquanList.size() = " + guquanList.size());

        notDataLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadData(LoadDataEvent loadDataEvent) {
        // Refetches only while logged in. State 4 is set even when presenter6 is still null and no
        // request follows.
        if (AppPreferences.isLoggedIn()) {
            stateLayout.setState(4);

            if (presenter6 != null) {
                presenter6.fetchUserAssets();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(ClearInfoEvent clearInfoEvent) {
        // Only visibility changes here. The list rows and total text remain.
        contentScrollView.setVisibility(View.GONE);
        notDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The checkbox and the layout around it share this branch.
            case R.id.ctv_money_visible:
            case R.id.ll_asset_visible:
                boolean iShandshield =  AppPreferences.isVerifyAsset();  //是否开启了手势验证
                boolean moneyVisible = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());   //是否显示金额
                // Only revealing hidden amounts with verification on needs the gesture lock.
                // Hiding is always immediate, for example verification on with amounts shown
                // toggles straight to hidden.
                if(iShandshield && !moneyVisible){
                    openGestureLock();//调用手势验证
                }else{
                    toggleMoneyVisibility();
                }
                break;
        }
    }
}
