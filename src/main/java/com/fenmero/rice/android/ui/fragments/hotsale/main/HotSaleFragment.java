/*
 * Hosts the hot-sale tabs in a ViewPager and keeps three red-dot views in step with a badge on the
 * hosting MainActivity. After Butter Knife binds the views, setupViewPager builds the pager and
 * links it to the title indicator in both directions. Each page selection runs a fixed chain. It
 * refreshes the matching child if its dot or first-visit preference calls for it, hides that dot
 * and stores its latest id, recomputes the activity badge, records the visit in preferences, and
 * logs an analytics event. Child fragments call back into the public clear and badge methods.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.fragments.hotsale.main.private_equity.PrivateEquityFragment;
import com.fenmero.rice.android.ui.fragments.hotsale.main.solid_charge.SolidChargeFragment;
import com.fenmero.rice.android.ui.fragments.hotsale.main.sun_private_fund.SunPrivateFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.TitlePagerIndicator;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppPreferences;
import unnamed.BaseTabFragment;
import unnamed.TabPagerAdapter;
import unnamed.AnalyticsEvent;

public class HotSaleFragment extends BaseTabFragment {


    @BindView(R.id.rl_nav_indicator)
    public RelativeLayout mRlNavIndicator;
    @BindView(R.id.pager_indicator)
    public TitlePagerIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_hot_sale;
    }

    @BindView(R.id.state_view)
    public GSStateLayout mStateLayout;
    @BindView(R.id.tv_solid_red_point)
    public View mViewSolidRedP;
    @BindView(R.id.tv_sun_red_point)
    public View mViewSunReadP;
    @BindView(R.id.tv_private_red_point)
    public View mViewPrivateReadP;

    public SolidChargeFragment solidChargeFragment;
    public SunPrivateFragment sunPrivateFragment;
    public PrivateEquityFragment privateEquityFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before setupViewPager, which reads mRlNavIndicator, mViewPager and
        // mPagerIndicator.
        unbinder = ButterKnife.bind(this, view);
        setupViewPager();
    }


    /**
     * The activity badge is shown while at least one of the three tab dots is VISIBLE and hidden
     * once all are GONE or INVISIBLE. getActivity() is null while detached, and then the call is
     * skipped. The cast assumes the host is a MainActivity.
     */
    public void updateMainBadge() {
        MainActivity activity = (MainActivity) getActivity();
        if (mViewSolidRedP.getVisibility() == View.VISIBLE
                || mViewSunReadP.getVisibility() == View.VISIBLE
                || mViewPrivateReadP.getVisibility() == View.VISIBLE) {
            if (activity != null) {
                activity.showHotRedPoint();
            }
        } else {
            if (activity != null) {
                activity.hideHotRedPoint();
            }
        }
    }


    public final void setupViewPager() {
        // These titles feed the adapter and are also indexed by page position in the analytics
        // event below.
        final String tabs[] = new String[]{"类固收", "私募证券", "私募股权"};

        mRlNavIndicator.setVisibility(View.GONE);

        ArrayList<Fragment> fragments = new ArrayList<>();
        sunPrivateFragment = (SunPrivateFragment) SunPrivateFragment.createInstance();
        fragments.add(sunPrivateFragment);

        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabs));
        mViewPager.setAdapter(mPagerAdapter);
        // Count minus one keeps every created page alive. With one page this yields 0, which
        // ViewPager raises to its default of 1.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        mViewPager.setCurrentItem(1);

        // Indicator taps move the pager, and pager scrolling moves the indicator, so both stay on
        // the same position.
        mPagerIndicator.setOnSelectionChangeListener(new TitlePagerIndicator.SelectionListener() {
            @Override
            public void onSelected(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPagerIndicator.setScrollPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

                // This must run before clearRedPoint, because its refresh conditions read the dot
                // visibility that clearRedPoint sets to GONE.
                notifyChildVisible(position);
                clearRedPoint(position);
                // The badge is recomputed after the dot for this page has been hidden, so it
                // reflects only the remaining dots.
                updateMainBadge();

                markRead(position);

                AnalyticsEvent.newEvent("热销","列表热度",tabs[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Index 0 has no case, so visiting the first page writes nothing to preferences.
     */
    public final void markRead(int index) {
        switch (index) {
            case 1:
                AppPreferences.firstToSunPrivateFragOrDefault(true);
                break;
            case 2:
                AppPreferences.firstToPrivateEquityFragOrDefault(true);
                break;
        }
    }

    /**
     * Each index reloads only when needed. On page 1 with the sun dot visible, refreshData() runs
     * even on a first visit. With no dot, it runs only when isFirstToSunPrivateFrag() is false.
     * Page 2 follows the same rule through refreshOrLoad(). Indices outside 0 to 2 do nothing.
     */
    public final void notifyChildVisible(int index) {
        switch (index) {
            case 0:
                if (mViewSolidRedP.getVisibility() == View.VISIBLE) {
                    solidChargeFragment.finishRefresh();
                }

                break;
            case 1:

                if (!AppPreferences.isFirstToSunPrivateFrag() || mViewSunReadP.getVisibility() == View.VISIBLE) {
                    sunPrivateFragment.refreshData();
                }
                break;
            case 2:
                if (!AppPreferences.isFirstToPrivateEquityFrag() || mViewPrivateReadP.getVisibility() == View.VISIBLE) {
                    privateEquityFragment.refreshOrLoad();
                }
                break;
        }
    }

    /**
     * Maps a page index to its dot; other indices leave every dot unchanged.
     */
    public final void clearRedPoint(int index) {
        switch (index) {
            case 0:
                clearSolidRedPoint();
                break;
            case 1:
                clearSunRedPoint();
                break;
            case 2:
                clearPrivateRedPoint();
                break;
        }
    }
    
    /**
     * The dot is hidden unconditionally. The stored time is written only when privateEquityId is
     * non-null and differs from what is stored, which avoids redundant preference writes.
     */
    public void clearPrivateRedPoint() {
        mViewPrivateReadP.setVisibility(View.GONE);
        //刷新热销页UI和 缓存 LatestTime
        if (privateEquityId != null && !AppPreferences.getPrivateLatestTime().equals(privateEquityId)) {
            AppPreferences.setPrivateLatestTime(privateEquityId);
        }
    }

    /**
     * Public so other code can set them. While one is null, clearing its dot leaves the stored
     * latest time unchanged.
     */
    public String solidChargeId;
    public String sunPrivateId;
    public String privateEquityId;

    /**
     * Same rule as the private dot, applied to the solid dot and its stored time.
     */
    public void clearSolidRedPoint() {
        mViewSolidRedP.setVisibility(View.GONE);
        //刷新热销页UI和 缓存 LatestTime
        if (solidChargeId != null && !AppPreferences.getSolidLatestTime().equals(solidChargeId)) {
            AppPreferences.setSolidLatestTime(solidChargeId);
        }
    }

    /**
     * Same rule as the private dot, applied to the sun dot and its stored time.
     */
    public void clearSunRedPoint() {
        mViewSunReadP.setVisibility(View.GONE);
        //刷新热销页UI和 缓存 LatestTime
        if (sunPrivateId != null && !AppPreferences.getSunLatestTime().equals(sunPrivateId)) {
            AppPreferences.setSunLatestTime(sunPrivateId);
        }
    }
}
