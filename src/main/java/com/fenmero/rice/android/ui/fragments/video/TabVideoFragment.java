/*
 * Hosts the four video tabs in a ViewPager kept in step with a TitlePagerIndicator, and manages a
 * red-dot marker for each tab. setupViewPager runs from onViewCreated once ButterKnife has bound
 * the views, and it creates the child fragments and keeps them in fields. When a page is selected,
 * refreshSelectedTab may reload that child, then the tab's dot is hidden and its tab id saved to
 * AppPreferences, then markTabSeen records the visit, and an analytics event names the tab. These
 * steps read and write the dot views and AppPreferences flags, so their order matters.
 */
package com.fenmero.rice.android.ui.fragments.video;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.ui.fragments.video.main.hot.HotFragment;
import com.fenmero.rice.android.ui.fragments.video.main.private_remit.PrivateRemitFragment;
import com.fenmero.rice.android.ui.fragments.video.main.product_narrate.ProductNarrateFragment;
import com.fenmero.rice.android.ui.fragments.video.main.roadshow.RoadShowFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.TitlePagerIndicator;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.TabPagerAdapter;

/**
 * @description 视频 首页
 */
public class TabVideoFragment extends BaseFragment {
    @BindView(R.id.pager_indicator)
    public TitlePagerIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.state_view)
    public GSStateLayout mStateLayout;
    @BindView(R.id.tv_hot_red_point)
    public View mViewHotRedP;
    @BindView(R.id.tv_private_remit_red_point)
    public View mViewPrivateRemitRedP;
    @BindView(R.id.tv_roadshow_red_point)
    public View mViewRoadShowRedP;
    @BindView(R.id.tv_product_narrate_red_point)
    public View mViewProNarrateRedP;

    /**
     * References to the child pages, set in setupViewPager; refreshSelectedTab calls into them, so
     * it relies on setupViewPager having run.
     */
    public HotFragment hotFragment;
    public PrivateRemitFragment privateRemitFragment;
    public RoadShowFragment roadShowFragment;
    public ProductNarrateFragment productNarrateFragment;

    /**
     * Ids of the content each tab shows; the clear methods save an id to AppPreferences only when
     * it is non-null and differs from the stored one.
     */
    public String hotTabId;
    public String privateRemitTabId;
    public String roadShowTabId;
    public String productNarrateTabId;

    @Override
    public int getLayoutId() {
        return R.layout.frag_tab_video;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle args) {
        super.onViewCreated(view, args);
        // Views must be bound before setupViewPager, which uses mViewPager and mPagerIndicator
        // straight away.
        ButterKnife.bind(this, view);
        setupViewPager();
    }

    //清除点击红点
    public final void clearRedDotOnSelect(int position) {
        // Positions follow the page order built in setupViewPager; any other position does
        // nothing.
        switch (position) {
            case 0:
                clearHotRedDot();
                break;
            case 1:
                clearPrivateRemitRedDot();
                break;
            case 2:
                //机构路演
                clearRoadShowRedDot();
                break;
            case 3:
                clearProductNarrateRedDot();
                break;
            default:
                break;
        }
    }

    public final void refreshSelectedTab(int position) {
        // The hot tab reloads only while its dot is visible, while the other tabs reload when
        // their first-visit flag reads false or their dot is visible. In onPageSelected this runs
        // before clearRedDotOnSelect and markTabSeen, so it sees the dot and flag as they were
        // before this selection.
        switch (position) {
            case 0:
                if (mViewHotRedP.getVisibility() == View.VISIBLE) {
                    hotFragment.refreshIfPossible();
                }
                break;
            case 1:
                if (!AppPreferences.isFirstToPrivateRemitFrag() ||
                        mViewPrivateRemitRedP.getVisibility() == View.VISIBLE) {
                    privateRemitFragment.reload();
                }
                break;
            case 2:
                if (!AppPreferences.isFirstToRoadShowFrag() ||
                        mViewRoadShowRedP.getVisibility() == View.VISIBLE) {
                    roadShowFragment.refreshData();
                }
                break;
            case 3:
                if (!AppPreferences.isFirstToProductNarrateFrag() ||
                        mViewProNarrateRedP.getVisibility() == View.VISIBLE) {
                    productNarrateFragment.reload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * With hotTabId "b" and a stored "a", the dot is hidden and "b" is stored; a second call with
     * "b" hides the dot again and skips the write.
     */
    public void clearHotRedDot() {
        mViewHotRedP.setVisibility(View.GONE);
        //保存当前展示的数据id
        if (hotTabId != null) {
            if (!AppPreferences.getLatestTimeHot().equals(hotTabId)) {
                AppPreferences.setLatestTimeHot(hotTabId);
            }
        }
    }

    public void clearPrivateRemitRedDot() {
        mViewPrivateRemitRedP.setVisibility(View.GONE);
        if (privateRemitTabId != null) {
            if (!AppPreferences.getLatestTimePrivateRemit().equals(privateRemitTabId)) {
                AppPreferences.setLatestTimePrivateRemit(privateRemitTabId);
            }
        }
    }

    public void clearProductNarrateRedDot() {
        mViewProNarrateRedP.setVisibility(View.GONE);
        if (productNarrateTabId != null) {
            if (!AppPreferences.getLatestTimeProductNarrate().equals(productNarrateTabId)) {
                AppPreferences.setLatestTimeProductNarrate(productNarrateTabId);
            }
        }
    }


    public void clearRoadShowRedDot() {
        mViewRoadShowRedP.setVisibility(View.GONE);
        if (roadShowTabId != null) {
            if (!AppPreferences.getLatestTimeRoadshow().equals(roadShowTabId)) {
                AppPreferences.setLatestTimeRoadshow(roadShowTabId);
            }
        }
    }

    public final void setupViewPager() {
        // The titles must stay in the same order as the fragments added below, since
        // onPageSelected uses titles[position] for the analytics label.
        final String[] titles = {"热门", "云帆私募汇","机构路演","产品解说"};

        ArrayList<Fragment> fragments = new ArrayList<>();
        hotFragment = (HotFragment) HotFragment.newInstance();
        privateRemitFragment = (PrivateRemitFragment) PrivateRemitFragment.newInstance();
        roadShowFragment = (RoadShowFragment) RoadShowFragment.newInstance();
        productNarrateFragment =(ProductNarrateFragment) ProductNarrateFragment.newInstance();
        fragments.add(hotFragment);
        fragments.add(privateRemitFragment);
        fragments.add(roadShowFragment);
        fragments.add(productNarrateFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles));
        mViewPager.setAdapter(adapter);
        // With four pages the limit is 3, so every page is kept alongside the current one rather
        // than being released when the user moves away.
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        mPagerIndicator.setOnSelectionChangeListener(new TitlePagerIndicator.SelectionListener() {
            @Override
            public void onSelected(int position) {
                // A tap on the indicator moves the pager; the pager's own listener then handles
                // the selection.
                mViewPager.setCurrentItem(position);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards swipe progress so the indicator tracks the pager while it scrolls.
                mPagerIndicator.setScrollPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // The refresh decision must come before the dot is cleared and the tab is marked
                // seen, because it reads both.
                refreshSelectedTab(position);
                clearRedDotOnSelect(position);
                markTabSeen(position);
                Analytics.track(AnalyticsEvent.newEvent("视频", "列表热度", titles[position]));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //标记tab已经展示过
    public final void markTabSeen(int position) {
        // Only positions 1 to 3 record a visit; the hot tab at 0 has no first-visit flag, which
        // matches refreshSelectedTab checking only the dot for it.
        switch (position) {
            case 1:
                //是否第一次进入 机构私汇
                AppPreferences.firstToPrivateRemitFragOrDefault(true);
                break;
            case 2:
                AppPreferences.firstToRoadShowFragOrDefault(true);
                break;
            case 3:
                AppPreferences.firstToProductNarrateFragOrDefault(true);
                break;
            default:
                break;
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
