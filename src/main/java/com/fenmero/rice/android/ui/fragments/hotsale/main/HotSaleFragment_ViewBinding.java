/*
 * Butter Knife binding for HotSaleFragment. Its constructor fills seven view fields from the root
 * view, and the fragment's setupViewPager and dot methods then rely on them. unbind() nulls every
 * one of those fields and drops the target, so a second call throws.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.TitlePagerIndicator;
import com.solnotor.gslicai.R;

public class HotSaleFragment_ViewBinding implements Unbinder {
  public HotSaleFragment target;

  public HotSaleFragment_ViewBinding(HotSaleFragment target, View source) {
    this.target = target;

    target.mRlNavIndicator = Utils.findRequiredViewAsType(source, R.id.rl_nav_indicator, "field 'mRlNavIndicator'", RelativeLayout.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", TitlePagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
    // The three dot views are bound as plain View without a type cast, because the fragment only
    // toggles their visibility.
    target.mViewSolidRedP = Utils.findRequiredView(source, R.id.tv_solid_red_point, "field 'mViewSolidRedP'");
    target.mViewSunReadP = Utils.findRequiredView(source, R.id.tv_sun_red_point, "field 'mViewSunReadP'");
    target.mViewPrivateReadP = Utils.findRequiredView(source, R.id.tv_private_red_point, "field 'mViewPrivateReadP'");
  }

  @Override
  public void unbind() {
    HotSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches any repeated unbind.
    this.target = null;

    target.mRlNavIndicator = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mStateLayout = null;
    target.mViewSolidRedP = null;
    target.mViewSunReadP = null;
    target.mViewPrivateReadP = null;
  }
}
