/*
 * Shows a fund ranking screen with two tabs, earnings ranking and sales top 10, as radio buttons
 * above a ViewPager holding one fragment per tab. Selection is kept in step both ways: checking a
 * tab moves the pager, and swiping the pager restyles the tabs. Tabs are restyled by removing a
 * button and inflating a replacement from the selected or normal layout with the same id and text.
 * selectedTabId and selectedPosition record the current tab and are read and updated by both
 * paths.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.fragments.public_placement.EarningsRankFragment;
import com.fenmero.rice.android.ui.fragments.public_placement.SalesVolumeTop10Fragment;
import com.solnotor.gslicai.R;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.TabPagerAdapter;
import unnamed.StatusBarUtils;

/**
 * 基金排行
 */
public class FundRankActivity extends BaseActivity {

    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.rg_select_item) RadioGroup mRGSelectItem;
    @BindView(R.id.view_pager) ViewPager mVPContainer;

    private TabPagerAdapter pagerAdapter;
    /**
     * Starts at 0, which no tab id matches, so the first check is never skipped.
     */
    private int selectedTabId; // RadioButton 被选中时的Id, 用于判断是否需要替换 tab
    private int selectedPosition;  // 当前被选中的位置

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setTransparent(this);
        setContentView(R.layout.activity_public_placement_rank);
        unbinder = ButterKnife.bind(this);
        initViews();
        Analytics.report(AnalyticsEvent.newScreenEvent( "hp_chlPublicFunds_rank.pageView"));
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    private void initViews() {
        setupTabs();
        setupViewPager();
    }

    /**
     * 初始化标签页
     */
    private void setupTabs() {
        final String[] titles = {"业绩排行", "销量TOP10"};
        LayoutInflater inflater = LayoutInflater.from(this);
        final int mTabCount = 2;
        for (int i = 0; i < mTabCount; i++) {
            RadioButton rb;
            // Tab 0 starts in the selected style to match the pager's first page; the fixed ids
            // let checked ids be matched to tabs.
            if (i == 0) {
                rb = (RadioButton) inflater.inflate(R.layout.tab_rank_selected_textview,
                        mRGSelectItem, false);
                rb.setId(R.id.earnings_rank);
            } else {
                rb = (RadioButton) inflater.inflate(R.layout.tab_rank_normal_textview,
                        mRGSelectItem, false);
                rb.setId(R.id.sales_volume_top_10);
            }
            rb.setText(titles[i]);
            // Tabs are added in pager order, so a child index equals its page index.
            mRGSelectItem.addView(rb, i);
        }

        mRGSelectItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // 判断是否需要切换 tab
                if (checkedId == selectedTabId) return;
                // selectTab runs before selectedTabId is updated, because it uses the old id to
                // find the tab to restyle as normal.
                selectTab(checkedId);
                selectedTabId = checkedId;
            }
        });
    }

    /**
     * 初始化 ViewPager
     */
    private void setupViewPager() {
        Fragment[] fragments = new Fragment[]{
                new EarningsRankFragment(), new SalesVolumeTop10Fragment()
        };
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        mVPContainer.setAdapter(pagerAdapter);
        mVPContainer.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The new page's tab is restyled as selected and the one at the old
                // selectedPosition as normal, then both trackers move to this page.
                RadioButton rb = (RadioButton) mRGSelectItem.getChildAt(i);
                replaceTab(true, i, rb);
                RadioButton preRb = (RadioButton) mRGSelectItem.getChildAt(selectedPosition);
                replaceTab(false, selectedPosition, preRb);
                // 更新当前选中位置
                selectedPosition = i;
                // Keeps selectedTabId in step so the checked listener skips the tab already shown.
                selectedTabId = mRGSelectItem.getChildAt(i).getId();
            }
        });
    }

    /**
     * 切换 tab 选中状态
     *
     * @param resId 选中按钮的 id
     */
    private void selectTab(int resId) {
        // The tab whose id matches resId is restyled as selected and the pager moves to it; the
        // tab matching the previous selectedTabId goes back to normal.
        final int tabCount = mRGSelectItem.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            RadioButton rb = (RadioButton) mRGSelectItem.getChildAt(i);
            if (resId == rb.getId()) {
                // 选中
                replaceTab(true, i, rb);
                mVPContainer.setCurrentItem(i);
                selectedPosition = i;
            } else if (selectedTabId == rb.getId()) {
                // 未选中
                replaceTab(false, i, rb);
            }
        }
    }

    /**
     * 替换 tab
     *
     * @param selected 替换为选中还是未选中
     * @param position 替换 tab 的位置
     * @param view 原 tab 信息
     */
    private void replaceTab(boolean selected, int position, RadioButton view) {
        // Id and text are read before the button is removed so the replacement keeps both;
        // position must be the button's current index in the group.
        final int id = view.getId();
        final String text = view.getText().toString();
        mRGSelectItem.removeViewAt(position);
        LayoutInflater inflater = LayoutInflater.from(this);
        int resId = selected? R.layout.tab_rank_selected_textview : R.layout.tab_rank_normal_textview;
        RadioButton rb = (RadioButton) inflater.inflate(resId, mRGSelectItem, false);
        rb.setId(id);
        rb.setText(text);
        mRGSelectItem.addView(rb, position);
    }
}
