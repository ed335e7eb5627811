/*
 * Binds TabVideoFragment's view fields by resource id and clears them again. The constructor looks
 * each id up in the source view and assigns it to the target, casting where a specific type is
 * needed; ButterKnife's required lookups throw, naming the field, if a view is absent. unbind
 * drops the target and nulls every field the constructor set.
 */
package com.fenmero.rice.android.ui.fragments.video;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.TitlePagerIndicator;
import com.solnotor.gslicai.R;

/**
 * 视频
 */

public class TabVideoFragment_ViewBinding implements Unbinder {
    public TabVideoFragment target;

    public TabVideoFragment_ViewBinding(TabVideoFragment target, View source) {
        this.target = target;
        //tablayout
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", TitlePagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
        target.mViewHotRedP = Utils.findRequiredView(source, R.id.tv_hot_red_point, "field 'mViewHotRedP'");
        target.mViewPrivateRemitRedP = Utils.findRequiredView(source, R.id.tv_private_remit_red_point, "field 'mViewPrivateRemitRedP'");
        target.mViewRoadShowRedP = Utils.findRequiredView(source, R.id.tv_roadshow_red_point, "field 'mViewRoadShowRedP'");
        target.mViewProNarrateRedP = Utils.findRequiredView(source, R.id.tv_product_narrate_red_point, "field 'mViewProNarrateRedP'");
    }

    @Override
    public void unbind() {
        TabVideoFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the exception above.
        this.target = null;
        target.mPagerIndicator = null;
        target.mViewPager = null;
        target.mStateLayout = null;
        target.mViewHotRedP = null;
        target.mViewPrivateRemitRedP = null;
        target.mViewRoadShowRedP = null;
        target.mViewProNarrateRedP = null;
    }
}
