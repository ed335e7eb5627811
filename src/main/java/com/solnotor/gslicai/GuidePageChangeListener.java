/*
 * Follows the guide's pager: the start button is shown only on the last page, and its click stores
 * the flag SplashHandler reads before replacing the guide with the main screen.
 */
package com.solnotor.gslicai;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the start button on the guide's last page; it marks the guide as seen and opens the main
 * screen.
 */
class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// With three pages, only position 2 counts as last.
		boolean last = position == activity.pageViews.size() - 1;
		activity.startButton.setVisibility(last ? View.VISIBLE : View.GONE);
		if (last) {
			// The listener is set again on each arrival at the last page, replacing the earlier
			// one.
			activity.startButton.setOnClickListener(v -> {
				// File and key are both GUIDE_CONFIG; once true, the splash skips the guide on
				// later starts.
				activity.getSharedPreferences(SplashHandler.GUIDE_CONFIG, GuideActivity.MODE_PRIVATE)
						.edit().putBoolean(SplashHandler.GUIDE_CONFIG, true).apply();
				activity.startActivity(new Intent(activity, GsMainActivity.class));
				activity.finish();
			});
		}
	}
}
