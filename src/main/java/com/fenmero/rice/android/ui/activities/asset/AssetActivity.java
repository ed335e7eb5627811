/*
 * Shows the holdings of one of four asset categories, chosen by the "EnterType" intent extra.
 * initViews reads that type and the UserAsset extra, and loadData relies on both to set the title
 * and show either the empty view or a category-specific adapter. onResume and onPause report
 * analytics page start and end under a page name mapped from the same type. When window focus
 * changes, the content height is compared with the screen height to decide whether the adapter
 * shows its own header or footer or the standalone reminder text is shown.
 */
package com.fenmero.rice.android.ui.activities.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.fenmero.rice.android.mvpbase.BaseMvpLoginActivity;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AssetAdapter;
import unnamed.AssetBondAdapter;
import unnamed.AssetFundAdapter;
import unnamed.AssetPresenter2;
import unnamed.AssetView2;
import unnamed.ForeignAssetAdapter;
import unnamed.LayoutId;

@LayoutId(R.layout.activity_asset_details)
public class AssetActivity extends BaseMvpLoginActivity implements AssetView2 {
    public List<?> list = new ArrayList<>();
    /**
     * Every comparison is written constant first, so a null or unrecognised type matches no
     * branch: no title, no adapter and no analytics page.
     */
    public String assetType = "";
    public UserAsset userAsset;
    /**
     * Only the adapter matching assetType is ever created; the other three stay null.
     */
    public AssetAdapter equityAdapter;
    public ForeignAssetAdapter foreignAdapter;
    public AssetBondAdapter bondAdapter;
    public AssetFundAdapter fundAdapter;

    @BindView(R.id.asset_detail_nav_layout)
    public NavigationLayout titleRoot;

    @BindView(R.id.asset_details_empty)
    public RelativeLayout emptyRoot;

    @BindView(R.id.asset_details_content)
    public RelativeLayout asset_details_content;

    @BindView(R.id.asset_details_recycler_view)
    public RecyclerView rv_assetDetails;

    @BindView(R.id.asset_reminder)
    public TextView asset_reminder;

    @Override
    public void onResult(int resultCode, String appendedUrl, String sign) {

    }
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // All four known types read the same extra; any other type leaves userAsset null.
        assetType = getIntent().getStringExtra("EnterType");
        if ("ForeignAssetsType".equals(assetType)) {
            userAsset = (UserAsset) getIntent().getSerializableExtra("AssetData");
        } else if ("PrivateEquityType".equals(assetType)) {
            userAsset = (UserAsset) getIntent().getSerializableExtra("AssetData");
        } else if ("SolidChargeType".equals(assetType)) {
            userAsset = (UserAsset) getIntent().getSerializableExtra("AssetData");
        } else if ("SunPrivateFundType".equals(assetType)) {
            userAsset = (UserAsset) getIntent().getSerializableExtra("AssetData");
        }
    }

    @Override
    public void loadData() {
        // The layout manager is set for every type, before any adapter is attached.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_assetDetails.setLayoutManager(manager);
        if ("ForeignAssetsType".equals(assetType)) {
            titleRoot.setTitle("海外资产");
            // The empty view is shown when no data arrived or this category's list is empty. Each
            // branch checks its own list (foreign, guquan, gushou, simu) but hands the adapter the
            // whole UserAsset.
            if (userAsset == null || userAsset.getForeign().size() == 0) {
                emptyRoot.setVisibility(View.VISIBLE);
                asset_details_content.setVisibility(View.GONE);
            } else {
                emptyRoot.setVisibility(View.GONE);
                asset_details_content.setVisibility(View.VISIBLE);
                foreignAdapter = new ForeignAssetAdapter(this, userAsset);
                rv_assetDetails.setAdapter(foreignAdapter);
            }
        } else if ("PrivateEquityType".equals(assetType)) {
            titleRoot.setTitle("私募股权资产");
            if (userAsset == null || userAsset.getGuquan().size() == 0) {
                emptyRoot.setVisibility(View.VISIBLE);
                asset_details_content.setVisibility(View.GONE);
            } else {
                emptyRoot.setVisibility(View.GONE);
                asset_details_content.setVisibility(View.VISIBLE);
                equityAdapter = new AssetAdapter(this, userAsset);
                rv_assetDetails.setAdapter(equityAdapter);
            }
        } else if ("SolidChargeType".equals(assetType)) {
            titleRoot.setTitle("类固收收益资产");
            if (userAsset == null || userAsset.getGushou().size() == 0) {
                emptyRoot.setVisibility(View.VISIBLE);
                asset_details_content.setVisibility(View.GONE);
            } else {
                emptyRoot.setVisibility(View.GONE);
                asset_details_content.setVisibility(View.VISIBLE);
                bondAdapter = new AssetBondAdapter(this, userAsset);
                rv_assetDetails.setAdapter(bondAdapter);
            }
        } else if ("SunPrivateFundType".equals(assetType)) {
            titleRoot.setTitle("私募证券资产");
            if (userAsset == null || userAsset.getSimu().size() == 0) {
                emptyRoot.setVisibility(View.VISIBLE);
                asset_details_content.setVisibility(View.GONE);
            } else {
                emptyRoot.setVisibility(View.GONE);
                asset_details_content.setVisibility(View.VISIBLE);
                fundAdapter = new AssetFundAdapter(this, userAsset);
                rv_assetDetails.setAdapter(fundAdapter);
            }
        }
    }

    @NonNull
    @Override
    public AssetPresenter2 createPresenter() {
        return new AssetPresenter2();
    }

    @Override
    @OnClick({R.id.back_button, R.id.jump_hot_sell})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            // Opens MainActivity asking for tab 2 through the "change-tab" extra and closes this
            // screen.
            case R.id.jump_hot_sell:
                Intent it = new Intent(this, MainActivity.class);
                it.putExtra("change-tab", 2);
                startActivity(it);
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page names here must match those in onResume so each start has a matching end.
        if ("ForeignAssetsType".equals(assetType)) {
            Analytics.getInstance().onPageEnd("资产-海外资产");
        } else if ("PrivateEquityType".equals(assetType)) {
            Analytics.getInstance().onPageEnd("资产-私募股权");
        } else if ("SolidChargeType".equals(assetType)) {
            Analytics.getInstance().onPageEnd("资产-类固收");
        } else if ("SunPrivateFundType".equals(assetType)) {
            Analytics.getInstance().onPageEnd("资产-私募证券");
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if ("ForeignAssetsType".equals(assetType)) {
            Analytics.getInstance().onPageStart("资产-海外资产");
        } else if ("PrivateEquityType".equals(assetType)) {
            Analytics.getInstance().onPageStart("资产-私募股权");
        } else if ("SolidChargeType".equals(assetType)) {
            Analytics.getInstance().onPageStart("资产-类固收");
        } else if ("SunPrivateFundType".equals(assetType)) {
            Analytics.getInstance().onPageStart("资产-私募证券");
        }
    }

    /**
     * 内容超出屏幕高度时隐藏底部提示，并通知当前适配器
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs when focus is both gained and lost, after layout, so view heights and the scroll
        // range are measured values.
        super.onWindowFocusChanged(hasFocus);

        // 获取屏幕高度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Full display height in pixels, the limit the stacked content is compared against.
        int height = display.getHeight();
        // 标题栏高度
        int titleHeight = titleRoot.getHeight();
        // 状态栏高度
        int statusBarHeight = 0;
        // Status bar height is read from the system dimension resource and stays 0 if that
        // resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight = getResources()
                    .getDimensionPixelSize(resourceId);
        }

        // Example: status bar 60 + title 150 + reminder 40 + list 1800 = 2050 px, more than a 1920
        // px screen, so the adapter shows its own flag and the bottom reminder is hidden.
        // Otherwise the reminder shows and the adapter's flag is off. With the empty view showing,
        // the adapter is null and only the reminder changes.
        if ((statusBarHeight + titleHeight + asset_reminder.getHeight() + rv_assetDetails.computeVerticalScrollRange()) > height) {
            if ("ForeignAssetsType".equals(assetType) && foreignAdapter != null) {
                foreignAdapter.setShowTail(true);
            } else if ("PrivateEquityType".equals(assetType) && equityAdapter != null) {
                equityAdapter.setShowHeader(true);
            } else if ("SolidChargeType".equals(assetType) && bondAdapter != null) {
                bondAdapter.setShowHeader(true);
            } else if ("SunPrivateFundType".equals(assetType) && fundAdapter != null) {
                fundAdapter.setShowFooter(true);
            }
            asset_reminder.setVisibility(View.GONE);
        } else {
            if ("ForeignAssetsType".equals(assetType) && foreignAdapter != null) {
                foreignAdapter.setShowTail(false);
            } else if ("PrivateEquityType".equals(assetType) && equityAdapter != null) {
                equityAdapter.setShowHeader(false);
            } else if ("SolidChargeType".equals(assetType) && bondAdapter != null) {
                bondAdapter.setShowHeader(false);
            } else if ("SunPrivateFundType".equals(assetType) && fundAdapter != null) {
                fundAdapter.setShowFooter(false);
            }
            asset_reminder.setVisibility(View.VISIBLE);

        }
    }

}
