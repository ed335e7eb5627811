/*
 * Hosts two product tabs over a ViewPager. onViewCreated binds the views through ButterKnife and
 * then builds the tabs, the pager and the two child fragments, a SolidChargeFragment and a
 * SunPrivateFragment. Tab selection and page changes drive each other, so the highlighted tab and
 * the visible page stay matched. On the first onResume only, both children are asked to reload.
 * That relies on setupTabsAndPager having already created them, which holds because onViewCreated
 * runs before onResume.
 */
package com.fenmero.rice.android.ui.fragments.fuxin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenmero.rice.android.ui.fragments.fuxin.privatep.SolidChargeFragment;
import com.fenmero.rice.android.ui.fragments.fuxin.privatep.SunPrivateFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BaseFragment;
import androidx.core.content.ContextCompat;
import unnamed.TabPagerAdapter;
import unnamed.ThemeHolder;

public class PrivatePFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.state_view)
    public GSStateLayout mGSStateLayout;

    /**
     * Created in setupTabsAndPager, so both children are null until onViewCreated has run, and
     * refreshChildFragments must not be called before then.
     */
    public SolidChargeFragment solidFragment;
    public SunPrivateFragment sunFragment;


    /**
     * Cleared after the first onResume, so later resumes, such as returning from another screen,
     * do not reload both children again.
     */
    public boolean initialLoadPending = true;

    @Override
    public void onResume() {
        super.onResume();
        if (initialLoadPending) {
            refreshChildFragments();
            initialLoadPending = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because setupTabsAndPager dereferences mTabLayout and
        // mViewPager straight away.
        unbinder = ButterKnife.bind(this, view);
        setupTabsAndPager();
    }

    public void refreshChildFragments() {
        solidFragment.refreshProducts();
        sunFragment.reloadProducts();
    }

    public final void setupTabsAndPager() {
        final String[] tabTitles = {"类固收", "私募证券"};
        final LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(tabTitles[i]);
            LinearLayout tv = tab.view;
            ThemeHolder.Companion.getInstance().applyTabFont(tab.view);
            tv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
            // 第一个 tab 默认使用选中样式
            if (i == 0) {
                // TabLayout selects the first tab it receives by itself, before the listener below
                // is attached, so its selected-style custom view is set here directly.
                final TextView textView = (TextView) inflater.inflate(R.layout.tab_selected_textview, mTabLayout, false);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }
            mTabLayout.addTab(tab);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A fresh TextView is inflated on each selection, and onTabUnselected removes it
                // again with setCustomView(null) and reapplies the plain tab font.
                final TextView textView = (TextView) inflater.inflate(R.layout.tab_selected_textview, mTabLayout, false);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
                int selectPage = tab.getPosition();
                mViewPager.setCurrentItem(selectPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                ThemeHolder.Companion.getInstance().applyTabFont(tab.view);
            }
        });

        // Tab 0 is already selected at this point, so this call does not go through onTabSelected.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        // Fragment 列表
        final ArrayList<Fragment> fragments = new ArrayList<>();
        solidFragment = (SolidChargeFragment) SolidChargeFragment.newInstance();
        sunFragment = (SunPrivateFragment) SunPrivateFragment.newInstance();
        fragments.add(solidFragment);
        fragments.add(sunFragment);

        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles));
        mViewPager.setAdapter(adapter);
        // With two pages the limit is 1, so both child fragments are kept alive side by side and
        // refreshChildFragments can reach either of them.
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip matching swipes, and a tab selection moves the pager in turn
                // through onTabSelected.
                final TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the page listener is added, so the pager opens on the second page (index 1).
        // onPageSelected then selects tab 1, which gives it the selected style and strips that
        // style from tab 0.
        mViewPager.setCurrentItem(1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_fuxin_private_p, container, false);
    }
}
