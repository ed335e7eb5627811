/*
 * Shows the reader pages in a ViewPager fed by ReaderPagerAdapter, with a TabPageIndicator bound
 * to it. An optional int extra "index" picks the page to start on.
 */
package com.solnotor.gslicai;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.ImageView;

import com.solnotor.gslicai.adapter.ReaderPagerAdapter;
import com.solnotor.gslicai.widget.pagerindicator.TabPageIndicator;

public class GsReaderActivity extends FragmentActivity {
	private TabPageIndicator tabIndicator;
	private ViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;
	/**
	 * -10 means no index was given. getIntExtra uses the same default, so an intent without the
	 * extra leaves the pager on page 0.
	 */
	private int startIndex = -10;

	private void initViews() {
		ImageView backIcon = (ImageView) findViewById(R.id.read_back);
		backIcon.setOnClickListener(new ReaderBackClickListener(GsReaderActivity.this));
		tabIndicator = (TabPageIndicator) findViewById(R.id.reader_pager_tab);
		viewPager = (ViewPager) findViewById(R.id.reader_pager);
		pagerAdapter = new ReaderPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to six pages on each side of the current one alive instead of rebuilding them.
		viewPager.setOffscreenPageLimit(6);
		tabIndicator.setViewPager(viewPager, 0);
		if(startIndex!=-10){
			viewPager.setCurrentItem(startIndex);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gsreader);
		Intent intent = getIntent();
		// Read before initViews, which uses it to decide whether to jump to a page; the home tab
		// passes 1 to 5.
		startIndex = intent.getIntExtra("index", -10);
		initViews();
	}
}
