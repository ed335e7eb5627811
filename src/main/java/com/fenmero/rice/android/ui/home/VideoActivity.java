/*
 * Places a new TabVideoFragment in the content container the first time this screen is created.
 */
package com.fenmero.rice.android.ui.home;

import android.os.Bundle;

import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.fragments.video.TabVideoFragment;
import com.solnotor.gslicai.R;

/**
 * The video screen (视频): the tabs of TabVideoFragment (hot, private remit, roadshow, product
 * narration) under the navigation bar, whose title is the activity's label.
 */
public class VideoActivity extends BaseNavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved bundle means the fragment manager brings the old fragment back, so a second add
        // here would stack two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, new TabVideoFragment()).commit();
        }
    }
}
