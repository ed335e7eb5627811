/*
 * Shows the fragment built by SunPrivatePlacementFragment.newInstance in the content container of
 * a navigation-bar screen.
 */
package com.fenmero.rice.android.ui.home.earnings;

import android.os.Bundle;

import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.fragments.overseas_asset.SunPrivatePlacementFragment;
import com.solnotor.gslicai.R;

/**
 * The earnings ranking (收益排行): the private-fund list of EarningsPresenter and EarningsView
 * (SunPrivatePlacementFragment) under the navigation bar, whose title is the activity's label.
 */
public class EarningsActivity extends BaseNavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored it, and another add would place a duplicate over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, SunPrivatePlacementFragment.newInstance()).commit();
        }
    }
}
