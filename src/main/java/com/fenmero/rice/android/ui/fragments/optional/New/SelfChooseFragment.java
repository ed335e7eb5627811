/*
 * Hosts the favorites screen with two tabs, a public-fund page and a private-fund page, kept in a
 * ViewPager and mirrored by a RadioGroup whose buttons are re-inflated to switch between a
 * selected and a normal layout. Tab clicks move the pager through selectTab, and page swipes
 * restyle the buttons through onPageSelected. Both paths keep selectedTabId and currentTab in step
 * and show the sort icon only for the private page. The child pages report their load state
 * through setPublicFundState and setPrivateFundState, and refreshState combines the two into
 * tab-bar visibility and a state-layout view. Showing the fragment again reloads both pages.
 */
package com.fenmero.rice.android.ui.fragments.optional.New;

import unnamed.ResUtils;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;
import com.fenmero.rice.android.ui.fragments.optional.New.sub.PrivateFundFragment;
import com.fenmero.rice.android.ui.fragments.optional.New.sub.PublicFundFragment;
import com.fenmero.rice.android.ui.fragments.optional.model.OptionalAddNew;
import com.fenmero.rice.android.ui.view.GSStateLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.LoadableView;
import unnamed.Router;
import unnamed.StateHost;
import unnamed.TabPagerAdapter;

/**
 * 自选模块
 */

public class SelfChooseFragment extends BaseFragment implements LoadableView, StateHost.StateListener {
    /**
     * Load states the child pages pass to setPublicFundState and setPrivateFundState; refreshState
     * compares the stored values against these.
     */
    public static int STATE_LOADING = 0;
    public static int STATE_HAS_DATA = 1;
    public static int STATE_EMPTY = 2;

    @BindView(R.id.state_view)
    GSStateLayout mStateLayout;
    @BindView(R.id.tv_self_choose)
    TextView mTvTitle;
    @BindView(R.id.ll_tab_layout)
    LinearLayout mLlTabLayout;
    @BindView(R.id.rg_select_item)
    RadioGroup mRGSelectItem;
    @BindView(R.id.view_pager)
    ViewPager mVPContainer;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    private Unbinder unbinder;
    private Fragment[] fragments;
    private TabPagerAdapter pagerAdapter;
    private List<OptionalProductEnty> products = new ArrayList<>();
    /**
     * Id of the tab button treated as selected. It starts on the private tab, matching the pager's
     * initial page 1, and updateTabView overwrites it whenever a button is restyled as selected.
     */
    private int selectedTabId = R.id.rb_private_placement;
    /**
     * Pager index of the current page; onPageSelected reads it to restyle the previous tab back to
     * normal before overwriting it.
     */
    private int currentTab;
    private boolean searchClicked;
    /**
     * Last states reported by each child page; both start at 0, which equals STATE_LOADING.
     */
    private int publicFundState;
    private int privateFundState;

    public static SelfChooseFragment newInstance() {
        return new SelfChooseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_self_choose;
    }

    public int getMenuRes() {
        return 0;
    }

    public void onLazyLoad() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        view.setBackgroundColor(ResUtils.getColor(R.color.t_color_3));
        mStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });

        // The empty-state view is built from an OptionalAddNew item and registered as state 0 of
        // the state layout, which refreshState shows once both pages report STATE_EMPTY. The
        // layout starts in state 4, the same state refreshState uses while both pages are loading.
        OptionalAddNew optionalAddNew = new OptionalAddNew(false);
        OptionalAddNew.ViewHolder viewHolder = optionalAddNew.inflateViewHolder(LayoutInflater.from(getActivity()), mStateLayout);
        optionalAddNew.bindItem(viewHolder, 0);
        mStateLayout.setStateView(0, viewHolder.itemView);
        mStateLayout.setState(4);

        // initTabs must run first: setCurrentItem(1) in initViewPager fires onPageSelected, which
        // casts mRGSelectItem.getChildAt(1) and getChildAt(0). Without the buttons those are null
        // and updateTabView fails on getId().
        initTabs();
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTabs() {
        // Index 0 is the public tab and index 1 the private tab, matching the fragment order in
        // initViewPager.
        String[] rankTitles = {"公募基金", "私募基金"};
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (int i = 0; i < rankTitles.length; i++) {
            // Index 0 starts with the selected layout, but the initial setCurrentItem(1) in
            // initViewPager re-inflates both buttons, so the private tab ends up selected.
            RadioButton rb = (RadioButton) layoutInflater.inflate(i == 0 ?
                    R.layout.tab_selected_radiobutton : R.layout.tab_rank_normal_textview, mRGSelectItem, false);
            rb.setId(i == 1 ? R.id.rb_private_placement : R.id.rb_public_placement);
            rb.setText(rankTitles[i]);

            mRGSelectItem.addView(rb, i);
        }

        mRGSelectItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A check event for the id already recorded as selected is ignored, so re-tapping
                // the current tab does nothing.
                if (checkedId == selectedTabId) {
                    return;
                }
                // selectTab restyles the buttons and moves the pager; afterwards the sort icon is
                // shown only for the private tab.
                selectTab(checkedId);
                selectedTabId = checkedId;

                setSortVisible(checkedId == R.id.rb_private_placement);
            }
        });
    }

    /**
     * Shows the sort icon for the private tab and removes it from the layout otherwise.
     */
    private void setSortVisible(boolean visible) {
        if (visible) {
            //是私募基金
            mIvSort.setVisibility(View.VISIBLE);
        } else {
            mIvSort.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the two child pages in tab order, 0 public and 1 private, and wires page changes back
     * to the tab bar.
     */
    private void initViewPager() {

        //添加Fragment
        fragments = new Fragment[2];
        PublicFundFragment publicFundFragment = new PublicFundFragment();
        fragments[0] = publicFundFragment;

        PrivateFundFragment privateFundFragment = new PrivateFundFragment();
        fragments[1] = privateFundFragment;

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), Arrays.asList(fragments));
        mVPContainer.setAdapter(pagerAdapter);
        mVPContainer.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The new page's button is restyled as selected before the old one is reset, while
                // currentTab still holds the old index. For example, swiping from 1 to 0 selects
                // child 0, resets child 1, then sets currentTab to 0.
                updateTabView(true, position, (RadioButton) mRGSelectItem.getChildAt(position));
                updateTabView(false, currentTab, (RadioButton) mRGSelectItem.getChildAt(currentTab));

                currentTab = position;

                setSortVisible(position == 1);
            }
        });
        // Starts on the private page. Because the current item changes from 0, onPageSelected(1)
        // runs and restyles the tabs.
        mVPContainer.setCurrentItem(1);
    }


    /**
     * Restyles the button with checkId as selected and moves the pager to it. updateTabView sets
     * selectedTabId to checkId as soon as that button is handled, so the else branch can only
     * reset a button that comes before it. In the other case, the previous page's button is reset
     * by onPageSelected, which setCurrentItem fires.
     */
    private void selectTab(int checkId) {
        int childCount = mRGSelectItem.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton view = (RadioButton) mRGSelectItem.getChildAt(i);
            if (checkId == view.getId()) {
                updateTabView(true, i, view);
                mVPContainer.setCurrentItem(i);
                currentTab = i;
            } else if (selectedTabId == view.getId()) {
                updateTabView(false, i, view);
            }
        }
    }

    /**
     * Replaces the button at position with a fresh one inflated from the selected or normal
     * layout, keeping its id and text, because the two looks come from different layouts.
     */
    private void updateTabView(boolean selected, int position, RadioButton radioButton) {
        int id = radioButton.getId();
        if (selected) {
            selectedTabId = id;
        }

        String text = radioButton.getText().toString();

        // Removing and re-inserting at the same index keeps the child order, so callers that index
        // by position, like the loop in selectTab, still find the same tab.
        mRGSelectItem.removeViewAt(position);
        RadioButton rb = (RadioButton) LayoutInflater.from(getContext()).inflate(
                selected ? R.layout.tab_selected_radiobutton : R.layout.tab_rank_normal_textview,
                mRGSelectItem, false);
        rb.setId(id);
        rb.setText(text);
        mRGSelectItem.addView(rb, position);
    }

    public void onRetry() {

    }

    @Override
    public void onStateChange(int state) {

    }

    public void setPublicFundState(int state) {
        publicFundState = state;
        refreshState();
    }

    public void setPrivateFundState(int state) {
        privateFundState = state;
        refreshState();
    }

    /**
     * Combines the two page states. When both are loading, the tabs are hidden and state 4 is
     * shown. When any page has data, the tabs are shown and the state layout is hidden. When both
     * are empty, the tabs are hidden and the state-0 empty view is shown. Other mixes, such as one
     * page empty and the other still loading, leave the screen as it was.
     */
    private void refreshState() {
        if (privateFundState == STATE_LOADING && publicFundState == STATE_LOADING) {
            mLlTabLayout.setVisibility(View.GONE);
            showState(4);
        } else if (privateFundState == STATE_HAS_DATA || publicFundState == STATE_HAS_DATA) {
            mLlTabLayout.setVisibility(View.VISIBLE);
            showState(3);
        } else if (privateFundState == STATE_EMPTY && publicFundState == STATE_EMPTY) {
            mLlTabLayout.setVisibility(View.GONE);
            showState(0);
        }
    }

    public void onDataRefresh() {

    }

    @OnClick({R.id.iv_sort, R.id.iv_search})
    public void onClick(View view) {
        // The sort icon delegates to the private page, which is index 1 of fragments. The search
        // icon opens the search route through Router; nothing opens if selectedTabId matches
        // neither tab.
        switch (view.getId()) {
            case R.id.iv_sort:
                //打开排序页面
                PrivateFundFragment privateFundFragment = (PrivateFundFragment) fragments[1];
                privateFundFragment.openSortPage();
                break;
            case R.id.iv_search:
                //跳转到搜索页面
                searchClicked = true;
                if (selectedTabId == R.id.rb_private_placement) {
                    Router.getInstance().open(view.getContext(), "licairice://search");
                } else if (selectedTabId == R.id.rb_public_placement) {
                    Router.getInstance().open(view.getContext(), "licairice://search");
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment becomes visible again, both pages reload; the hidden flag is then
        // passed to the public page's setFlipping in either direction.
        if (!hidden) {
            refreshFragments();
        }

        PublicFundFragment publicFundFragment = (PublicFundFragment) fragments[0];
        if (publicFundFragment != null) {
            publicFundFragment.setFlipping(hidden);
        }

    }

    /**
     * 刷新数据
     */
    private void refreshFragments() {
        /**
         * 刷新私募数据
         */
        PrivateFundFragment privateFundFragment = (PrivateFundFragment) fragments[1];
        if (privateFundFragment != null) {
            privateFundFragment.refreshData();
        }

        /**
         * 刷新公募列表
         */
        PublicFundFragment publicFundFragment = (PublicFundFragment) fragments[0];
        if (publicFundFragment != null) {
            publicFundFragment.reloadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if the view was never created, and then unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * State 3 hides the layout entirely; any other state makes it visible. The state is passed on
     * in every case.
     */
    private void showState(int state) {
        if (state == 3) {
            mStateLayout.setVisibility(View.GONE);
        } else {
            mStateLayout.setVisibility(View.VISIBLE);
        }

        mStateLayout.setState(state);
    }
}
