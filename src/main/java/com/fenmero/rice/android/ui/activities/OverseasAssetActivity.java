/*
 * Hosts a single SunPrivatePlacementFragment in fl_container behind a loading overlay that hides
 * itself after one second. onCreate sets a transparent light status bar and runs AppInitializer.
 * It then binds views with ButterKnife, prepares the overlay, and adds the fragment only when
 * there is no saved state. onResume reports a screen analytics event on every resume, including
 * returns from other screens.
 */
package com.fenmero.rice.android.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.fragments.overseas_asset.SunPrivatePlacementFragment;
import com.solnotor.gslicai.R;

import unnamed.AppInitializer;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.StatusBarUtils;

public class OverseasAssetActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setTransparent(this);
        AppInitializer.init(getApplication(), this);
        setContentView(R.layout.activity_overseas_asset);
        // The Unbinder is stored in unbinder, a field not declared in this class.
        unbinder = ButterKnife.bind(this);
        initLoadingView();
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    public final void addFragment() {
        SunPrivatePlacementFragment fragment = SunPrivatePlacementFragment.newInstance();
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment).commitNow();
    }

    public final void initLoadingView() {
        final ScrollView loadingView = findViewById(R.id.sv_loading);
        View viewStatus = loadingView.findViewById(R.id.view_status);
        TextView tvTitle = loadingView.findViewById(R.id.tv_organization);
        View llFuXin = loadingView.findViewById(R.id.ll_gs_fuxin);
        // The status bar is transparent and content draws under it, so the spacer takes the status
        // bar height. When that height is 0, the layout's own height is kept.
        if (StatusBarUtils.getStatusBarHeight() != 0) {
            ViewGroup.LayoutParams lp = viewStatus.getLayoutParams();
            lp.height = StatusBarUtils.getStatusBarHeight();
            viewStatus.setLayoutParams(lp);
        }
        tvTitle.setText(getString(R.string.str_jump_title_oversea));
        // INVISIBLE hides the block but keeps its space in the layout, unlike GONE.
        llFuXin.setVisibility(View.INVISIBLE);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The overlay is hidden after 1000 ms on the view's own queue, regardless of whether the
        // fragment has finished loading.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.track(AnalyticsEvent.newScreenEventWithParam("chl_View", "app_chl", "04_hw"));
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        // Only iv_back is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
