/*
 * Shows a four-tab reading screen: a ViewPager of GsReadingFragment pages, each given a category
 * string, plus a MagicIndicator tab strip, linked by ViewPagerHelper. The screen title comes from
 * the "title" intent extra, and the tab labels come from the gs_reading_array string array. The
 * array's length sets both the page count and the tab count, while getItem builds pages only for
 * positions 0 to 3 and returns null for any other.
 */
package com.fenmero.rice.android.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.solnotor.gslicai.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ThemeHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GsReadingActivity extends BaseNavigationActivity {

    public List<String> titles;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.vp_reading)
    public ViewPager vpReading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gs_reading);
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        navigationLayout.setTitle(getIntent().getStringExtra("title"));
        titles = Arrays.asList(getResources().getStringArray(R.array.gs_reading_array));
        // 可切换的fragment数量
        vpReading.setOffscreenPageLimit(4);
        vpReading.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position maps to a category: 0 news, 1 economy, 2 invest, 3 life.
                switch (position) {
                    case 0:
                        return GsReadingFragment.newInstance("news");
                    case 1:
                        return GsReadingFragment.newInstance("economy");
                    case 2:
                        return GsReadingFragment.newInstance("invest");
                    case 3:
                        return GsReadingFragment.newInstance("life");
                }
                return null;
            }

            @Override
            public int getCount() {
                return titles.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width, shared out by getTitleWeight.
        commonNavigator.setAdjustMode(true);
        // 加载导航
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator createIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The indicator line is 2dp high, converted to pixels for this context.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.text_a97335));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_505050));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_a97335));
                ThemeHolder.instance.applyTheme(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; ViewPagerHelper keeps the indicator in
                        // step with swipes.
                        vpReading.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Relays the ViewPager's scroll and selection events to the indicator so the underline
        // follows page changes.
        ViewPagerHelper.bind(magicIndicator, vpReading);
    }
}
