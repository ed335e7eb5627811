/*
 * Shows trade records in three swipeable tabs, each a fragment: all records, those being confirmed
 * and finished ones. loadData calls setupPager, which builds the fragments and attaches them to
 * the ViewPager through TradeRecordPagerAdapter. It then links the pager and the
 * TitlePagerIndicator in both directions: tapping a title changes the page, and scrolling the page
 * moves the indicator.
 */
package com.fenmero.rice.android.ui.activities.traderecord;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.mvpbase.BaseMvpLoginActivity;
import com.fenmero.rice.android.ui.activities.traderecord.fragment.AffirmRecordFragment;
import com.fenmero.rice.android.ui.activities.traderecord.fragment.AllRecordFragment;
import com.fenmero.rice.android.ui.activities.traderecord.fragment.FinishRecordFragment;
import com.fenmero.rice.android.ui.view.TitlePagerIndicator;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.LayoutId;
import unnamed.TradeRecordPagerAdapter;
import unnamed.TradeRecordPresenter;
import unnamed.TradeRecordView;

/***
 * 交易记录
 */
@Deprecated
@LayoutId(R.layout.activity_trade_record)
public class TradeRecordActivity extends BaseMvpLoginActivity implements TradeRecordView {

    @BindView(R.id.trade_record_nav_layout)
    public NavigationLayout trade_record_nav_layout;
    @BindView(R.id.trade_record_pager_indicator)
    public TitlePagerIndicator trade_record_pager_indicator;
    @BindView(R.id.trade_record_view_pager)
    public ViewPager trade_record_view_pager;

    public List<Fragment> fragments = new ArrayList<>();
    public TradeRecordPagerAdapter pagerAdapter;
    /**
     * Title order must match the fragment order added in setupPager, since the adapter receives
     * both and onPageSelected indexes this array with the page position.
     */
    public String[] titles = new String[]{"全部", "确认中", "已完成"};

    @Override
    public void initViews(Bundle savedInstanceState) {

    }


    @Override
    public void loadData() {

        setupPager();
    }

    /**
     * Each call appends three more fragments to the same list, so it relies on loadData running
     * once per activity.
     */
    public final void setupPager() {

        fragments.add(AllRecordFragment.newInstance());
        fragments.add(AffirmRecordFragment.newInstance());
        fragments.add(FinishRecordFragment.newInstance());
        pagerAdapter = new TradeRecordPagerAdapter(getSupportFragmentManager(), fragments, titles);
        trade_record_view_pager.setAdapter(pagerAdapter);
        // With three pages the limit becomes 2, so every tab's fragment stays alive while swiping
        // instead of being recreated.
        trade_record_view_pager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        trade_record_pager_indicator.setOnSelectionChangeListener(new TitlePagerIndicator.SelectionListener() {
            @Override
            public void onSelected(int newPosition) {
                trade_record_view_pager.setCurrentItem(newPosition);
            }
        });
        trade_record_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the fractional offset lets the indicator follow the finger mid-swipe,
                // not only once a page settles.
                trade_record_pager_indicator.setScrollPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int i) {
                // The event carries the selected tab's title, looked up by page position, which
                // relies on the pager having no more pages than titles.
                AnalyticsEvent.newEvent("热销", "列表热度", titles[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public TradeRecordPresenter createPresenter() {
        return new TradeRecordPresenter();
    }

    @Override
    public void onError(int type, String msg, String method) {

    }

    @Override
    @OnClick(R.id.back_button)
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                //返回
                finish();
                break;
        }
    }
}
