/*
 * Feeds the guide's ViewPager from the activity's prebuilt pageViews list; each page's key object
 * is the View itself, added to and removed from the container as the pager asks.
 */
package com.solnotor.gslicai;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The guide's pages: the activity's page views, one each.
 */
class GuidePagerAdapter extends PagerAdapter {
	private final GuideActivity activity;

	GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page View as its key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = activity.pageViews.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The View stays in pageViews, so it can be added again when the pager comes back to it.
		container.removeView((View) object);
	}
}
