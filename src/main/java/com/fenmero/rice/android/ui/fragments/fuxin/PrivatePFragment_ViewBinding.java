/*
 * Fills PrivatePFragment's three view fields from the inflated layout by id through ButterKnife's
 * Utils, which names the field when a view is missing or has the wrong type. unbind clears those
 * fields again.
 */
package com.fenmero.rice.android.ui.fragments.fuxin;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class PrivatePFragment_ViewBinding implements Unbinder {
  public PrivatePFragment target;

  public PrivatePFragment_ViewBinding(PrivatePFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mGSStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mGSStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    PrivatePFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mGSStateLayout = null;
  }
}
