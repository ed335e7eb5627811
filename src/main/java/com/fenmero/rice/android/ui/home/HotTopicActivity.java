/*
 * Shows the hot-topic screen with a fixed title; its content is a HotTopicFragment created with
 * the key "simu" and placed in the fl_container view.
 */
package com.fenmero.rice.android.ui.home;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.solnotor.gslicai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @className HotTopicActivity
 * @classDescription 热门专题
 */
public class HotTopicActivity extends BaseNavigationActivity {

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @BindView(R.id.vp_reading)
    public ViewPager vpReading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_topic);

        unbinder = ButterKnife.bind(this);

        // The fragment is added only on a fresh create. After recreation the fragment manager
        // restores the earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            HotTopicFragment fragment = HotTopicFragment.newInstance("simu");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, fragment)
                    .commit();
        }

        navigationLayout.setTitle("热门专题");
    }
}
