/*
 * Binds HotTopicFragment's refresh layout, list and state layout by id from the inflated view. The
 * lookup fails if a view is missing or has another type.
 */
package com.fenmero.rice.android.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.LoadMoreListView;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotTopicFragment_ViewBinding implements Unbinder {
  public HotTopicFragment target;

  public HotTopicFragment_ViewBinding(HotTopicFragment target, View source) {
    this.target = target;

    target.mSf = Utils.findRequiredViewAsType(source, R.id.m_sf, "field 'mSf'", SmartRefreshLayout.class);
    target.lvPaper = Utils.findRequiredViewAsType(source, R.id.lv_paper, "field 'lvPaper'", LoadMoreListView.class);
    target.gsStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    HotTopicFragment target = this.target;
    // Unbinding is allowed once: the first call nulls the three fields and the target, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSf = null;
    target.lvPaper = null;
    target.gsStateLayout = null;
  }
}
