/*
 * Shows PrivatePFragment in the content container of the navigation screen.
 */
package com.fenmero.rice.android.ui.activities.private_placement;

import android.os.Bundle;

import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.fragments.fuxin.PrivatePFragment;
import com.solnotor.gslicai.R;

/**
 * The Fuxin selection screen (富信优选): the quasi-fixed-income and private-securities tabs of
 * PrivatePFragment under the navigation bar, whose title is the activity's label.
 */
public class FuXinOptimizationActivity extends BaseNavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, new PrivatePFragment()).commit();
        }
    }
}
