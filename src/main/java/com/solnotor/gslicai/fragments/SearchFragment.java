/*
 * A static search tab: it inflates fragment_gs_search and does nothing on refresh, keeping only
 * the tab-switching callback.
 */
package com.solnotor.gslicai.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/**
 * The main screen's search tab.
 */
@SuppressLint("ValidFragment")
public class SearchFragment extends BaseFragment {
	ParentCallback tabSwitcher;

	/**
	 * The callback arrives through the constructor, which is why the ValidFragment lint check is
	 * suppressed.
	 */
	public SearchFragment(ParentCallback tabSwitcher) {
		this.tabSwitcher = tabSwitcher;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_gs_search, container, false);
	}
}
