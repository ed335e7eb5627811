/*
 * Shows a swipeable intro. GuideAdapter fills a ViewPager and is handed a click listener that
 * records first boot as done, opens MainActivity with the splash animations and finishes this
 * activity. PageIndicator is sized from the adapter's page count and follows the selected page
 * through a page-change listener.
 */
package com.fenmero.rice.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.view.PageIndicator;
import com.solnotor.gslicai.R;

import unnamed.AppPreferences;
import unnamed.GuideAdapter;

public class GuideActivity extends BaseActivity {

    public ViewPager viewPager;
    public PageIndicator pageIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
        GuideAdapter adapter = new GuideAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written first, before navigation and finish.
                AppPreferences.firstTimeBootOrDefault(false);
                Intent intent = new Intent();
                intent.setClass(v.getContext(), MainActivity.class);
                startActivity(intent);
                // overridePendingTransition applies to the startActivity just before it. finish
                // removes the guide, so Back from MainActivity does not return here.
                overridePendingTransition(R.anim.splash_animation_in, R.anim.splash_animation_out);
                finish();
            }
        });
        viewPager.setAdapter(adapter);
        // The page count is read once, so the indicator assumes the adapter's count does not
        // change.
        pageIndicator.setTotalPageCount(adapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator moves only when a page settles as selected, not while the user is
                // dragging.
                pageIndicator.setCurrentSelection(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
