/*
 * next reschedules itself on the view's message queue after each step, so once startAutoScroll
 * runs the loop continues until the view is detached.
 */
package com.solnotor.gslicai.widget.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A pager that moves to the next page (round) every interval once started. */
public class AutoScrollViewPager extends ViewPager {
	private long interval = 1500;
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			// With no adapter or only one page it skips the move but still reschedules; with 3
			// pages, page 2 moves to (2 + 1) % 3 = 0.
			if (getAdapter() != null && getAdapter().getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
			}
			// interval is read here on every step, so setInterval takes effect from the next
			// reschedule.
			postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		// Removing first keeps repeated start calls from running two loops at once.
		removeCallbacks(next);
		postDelayed(next, interval);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
