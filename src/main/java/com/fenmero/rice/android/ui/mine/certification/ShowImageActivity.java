/*
 * Shows a full-screen image pager. onCreate reads the picture URLs, start index and cache flag
 * from the intent extras "pic_list", "current_index" and "need_cache", and builds one
 * ShowImageFragment per URL. The inner ImagePagerAdapter serves pages straight from the shared
 * fragments list. An absent or empty list closes the screen at once, and the bt_delpic button also
 * closes it.
 */
package com.fenmero.rice.android.ui.mine.certification;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmero.rice.android.ui.base.BaseActivity;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends BaseActivity {
    public List<String> picList;
    public List<Fragment> fragments;
    public boolean needCache;

    public int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow().getDecorView() != null) {
            // 透明色
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#28363636"));
        }

        // 仅在 Android O 以下固定竖屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_show_image);
        // Defaults to the first page; AssetProofResultActivity passes the position of the tapped
        // grid item here.
        currentIndex = getIntent().getIntExtra("current_index", 0);
        picList = getIntent().getStringArrayListExtra("pic_list");
        // Caching is on unless the caller turns it off, and every page fragment receives this
        // flag.
        needCache = getIntent().getBooleanExtra("need_cache", true);
        // Without this return the pager would be set up with zero pages.
        if (picList == null || picList.isEmpty()) {
            finish();
            return;
        }
        // Fragments are built up front, index for index with picList, so three URLs give pages 0
        // to 2.
        fragments = new ArrayList<>();
        for (int i = 0, count = picList.size(); i < count; i++) {
            fragments.add(ShowImageFragment.newInstance(picList.get(i), needCache));
        }

        ViewPager viewPager = findViewById(R.id.vp_showpic);
        // The adapter reads the fragments field, so the list must be filled before this point.
        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(currentIndex);
        findViewById(R.id.bt_delpic).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShowImageActivity.this.finish();
            }
        });
    }

    public class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }

}
