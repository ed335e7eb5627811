/*
 * Puts a new EarningsRankFragment into the content container when the screen is first created.
 */
package com.fenmero.rice.android.ui.home;

import android.os.Bundle;

import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.fragments.public_placement.EarningsRankFragment;
import com.solnotor.gslicai.R;

/**
 * The peak ranking (巅峰榜): the performance ranking of EarningsRankPresenter (EarningsRankFragment)
 * under the navigation bar, whose title is the activity's label.
 */
public class TopListActivity extends BaseNavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // only for a null bundle keeps a single copy on screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, new EarningsRankFragment()).commit();
        }
    }
}
