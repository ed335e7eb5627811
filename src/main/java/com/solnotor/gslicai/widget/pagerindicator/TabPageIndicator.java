/*
 * setViewPager must be called after the pager has its adapter, because it reads the page count and
 * titles only once to build one tab per page. A tab click moves the pager, and the page-change
 * listener calls mark, so the marked tab follows the page whether it changed by tap or by swipe.
 */
package com.solnotor.gslicai.widget.pagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solnotor.gslicai.R;

/**
 * A row of the pager's page titles: tapping one shows its page, and the current page's title is
 * marked.
 */
public class TabPageIndicator extends HorizontalScrollView {
	private final LinearLayout tabs;
	private ViewPager viewPager;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabs = new LinearLayout(context);
		addView(tabs);
	}

	public void setViewPager(ViewPager pager, int initialPosition) {
		viewPager = pager;
		tabs.removeAllViews();
		// A null adapter throws here, and pages added later get no tab until setViewPager runs
		// again.
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			// Padding is given in raw pixels, not dp.
			tab.setPadding(32, 16, 32, 16);
			tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
			tabs.addView(tab);
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mark(position);
			}
		});
		pager.setCurrentItem(initialPosition);
		// mark is called directly because setCurrentItem does not fire onPageSelected when the
		// item is already current, such as page 0 on a fresh pager.
		mark(initialPosition);
	}

	private void mark(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView tab = (TextView) tabs.getChildAt(i);
			// The selected state is set as well as the colour, so drawables that depend on state
			// follow the current tab.
			tab.setSelected(i == position);
			tab.setTextColor(getResources().getColor(i == position ? R.color.gs_tab_selected : R.color.gs_tab_normal, null));
		}
	}
}
