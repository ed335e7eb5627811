/*
 * Hosts the search result tabs inside FundSearchActivity, building them from the search_type
 * argument. Type 0 gives seven category tabs, with the title frame shown and swiping allowed. Any
 * other value gives a single 富信 tab, with the title hidden and swiping disabled. Child fragments
 * read the current keyword through getKeyword, and refreshTabs tells each tab to reload after a
 * new search. It relies on setupTabs having filled the tab fields first.
 */
package com.fenmero.rice.android.ui.search.main.search_type;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fenmero.rice.android.ui.search.FundSearchActivity;
import com.fenmero.rice.android.ui.search.main.search_type.company.CompanyFragment;
import com.fenmero.rice.android.ui.search.main.search_type.fund.FundFragment;
import com.fenmero.rice.android.ui.search.main.search_type.fund.PublicPFundFragment;
import com.fenmero.rice.android.ui.search.main.search_type.manager.ManagerFragment;
import com.fenmero.rice.android.ui.search.main.search_type.news.NewsFragment;
import com.fenmero.rice.android.ui.search.main.search_type.synthesis.SynthesisFragment;
import com.fenmero.rice.android.ui.search.main.search_type.video.VideoFragment;
import com.fenmero.rice.android.ui.adapters.NoScrollViewPager;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseAnnotatedFragment;
import unnamed.LayoutId;
import unnamed.TabPagerAdapter;

@LayoutId(R.layout.frag_search_type)
public class TypeSearchFragment extends BaseAnnotatedFragment {
    @BindView(R.id.frame_title)
    public FrameLayout mFrameTitle;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;

    /**
     * 0.综合搜索（综合、私募、公募、公司、经理、视频、资讯）
     * 1.富信搜索
     */
    public int searchType;


    //综合搜索
    public SynthesisFragment synthesisFragment;
    //公募页面
    public PublicPFundFragment publicFundFragment;
    //私募基金
    public FundFragment fundFragment;
    //公司列表
    public CompanyFragment companyFragment;
    //投顾列表
    public ManagerFragment managerFragment;
    //视频
    public VideoFragment videoFragment;
    //资讯
    public NewsFragment newsFragment;
    //富信
    public FuxinSearchFragment fuxinFragment;


    /**
     * The type is stored in the arguments bundle so setupTabs can read it again if the fragment is
     * recreated.
     */
    public static BaseAnnotatedFragment newInstance(int searchType) {
        Bundle arguments = new Bundle();
        arguments.putInt("search_type", searchType);
        TypeSearchFragment fragment = new TypeSearchFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setupTabs();
    }

    //获得搜索关键字
    public String getKeyword() {
        // Returns null when detached. The cast assumes the host is FundSearchActivity.
        FundSearchActivity activity = (FundSearchActivity) getActivity();
        return activity == null ? null : activity.getSearchText();
    }

    public final void setupTabs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, searchType keeps its default of 0.
            searchType = bundle.getInt("search_type");
        }

        mFrameTitle.setVisibility((searchType == 0 ? View.VISIBLE : View.GONE));

        List<String> titles;
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (searchType == 0) {
            // Titles are matched to fragments by index, so this order must match the add order
            // below.
            titles = Arrays.asList("综合", "私募", "公募", "公司", "经理", "视频", "资讯");
            synthesisFragment = (SynthesisFragment) SynthesisFragment.newInstance();
            fundFragment = (FundFragment) FundFragment.newInstance();
            publicFundFragment = (PublicPFundFragment) PublicPFundFragment.newInstance();
            companyFragment = (CompanyFragment) CompanyFragment.newInstance();
            managerFragment = (ManagerFragment) ManagerFragment.newInstance();
            videoFragment = (VideoFragment) VideoFragment.newInstance();
            newsFragment = (NewsFragment) NewsFragment.newInstance();

            fragments.add(synthesisFragment);
            fragments.add(fundFragment);
            fragments.add(publicFundFragment);
            fragments.add(companyFragment);
            fragments.add(managerFragment);
            fragments.add(videoFragment);
            fragments.add(newsFragment);
        } else {
            titles = new ArrayList<>(1);
            titles.add("富信");
            fuxinFragment = (FuxinSearchFragment) FuxinSearchFragment.newInstance();
            fragments.add(fuxinFragment);
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // 数据更新要提前， 默认是只保留当前页面左右两边的一个一共三个 界面
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setNoScroll((searchType != 0));
    }

    public void setCurrentPage(int index) {
        mViewPager.setCurrentItem(index);
    }

    public void refreshTabs(boolean fromSearch) {
        // Does nothing before the view has been bound.
        if (mViewPager != null) {
            if (fromSearch) {
                mViewPager.setCurrentItem(0); // 切回第一位
            }
            // 刷新其他页面
            if (searchType == 0) {
                // 综合搜索
                synthesisFragment.loadData();
                fundFragment.loadData();
                publicFundFragment.loadData();
                companyFragment.refreshCompanies();
                managerFragment.refresh();
                videoFragment.loadFirstPage();
                newsFragment.reloadData();
            } else if (searchType == 1) {
                fuxinFragment.loadData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
