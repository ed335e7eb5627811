/*
 * Connects TypeSearchFragment to its layout. The constructor finds the title frame, the tab layout
 * and the view pager in the inflated view and assigns them to the fragment. unbind clears those
 * three fields and forgets the target.
 */
package com.fenmero.rice.android.ui.search.main.search_type;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenmero.rice.android.ui.adapters.NoScrollViewPager;
import com.solnotor.gslicai.R;

public class TypeSearchFragment_ViewBinding implements Unbinder {
  public TypeSearchFragment target;

  public TypeSearchFragment_ViewBinding(TypeSearchFragment target, View source) {
    this.target = target;

    target.mFrameTitle = Utils.findRequiredViewAsType(source, R.id.frame_title, "field 'mFrameTitle'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TypeSearchFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
