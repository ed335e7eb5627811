/*
 * Builds a three-page guide in a ViewPager. onCreate finds the pager and the button, then
 * initViews fills pageViews and attaches GuidePagerAdapter and GuidePageChangeListener, both given
 * this activity.
 */
package com.solnotor.gslicai;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
	private ViewPager viewPager;
	Button startButton;
	List<ImageView> pageViews;

	private void initViews() {
		// Each page is an ImageView with the launcher icon as its background, created with the
		// application context.
		pageViews = new ArrayList<ImageView>();
		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setBackgroundResource(R.drawable.ic_launcher);

		ImageView imageView2 = new ImageView(getApplicationContext());
		imageView2.setBackgroundResource(R.drawable.ic_launcher);

		ImageView imageView3 = new ImageView(getApplicationContext());
		imageView3.setBackgroundResource(R.drawable.ic_launcher);

		pageViews.add(imageView);
		pageViews.add(imageView2);
		pageViews.add(imageView3);

		viewPager.setAdapter(new GuidePagerAdapter(GuideActivity.this));
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(GuideActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		// Found before initViews, which sets the adapter on it.
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		startButton = (Button) findViewById(R.id.button);
		initViews();
	}

}
