/*
 * Builds the reader's paged lists: one ReaderFragmet per title in the gs_reader_titles array, each
 * made with its position as its list type.
 */
package com.solnotor.gslicai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solnotor.gslicai.R;
import com.solnotor.gslicai.fragments.ReaderFragmet;
import com.fenmero.rice.android.RiceApp;

/**
 * The reader's six lists: the latest (type 0), then the five categories that the home tab's
 * labels open by index.
 */
public class ReaderPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Read once, through the app context, when the adapter is built; the array's length sets the
	 * page count.
	 */
	private final String[] titles = RiceApp.getAppContext().getResources().getStringArray(R.array.gs_reader_titles);

	public ReaderPagerAdapter(FragmentManager fm) {
		// Only the shown page is resumed; the others stop at started.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}

	@Override
	public Fragment getItem(int position) {
		// The pager calls this only when it holds no fragment for the position yet.
		return new ReaderFragmet(position);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
