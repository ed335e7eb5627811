/*
 * Binds the fragment's refresh layout and RecyclerView from the inflated view by id;
 * findRequiredViewAsType fails if either view is missing or of the wrong type. unbind clears those
 * fields and drops the target.
 */
package com.fenmero.rice.android.ui.fragments.video.main.roadshow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RoadShowFragment_ViewBinding implements Unbinder {
  public RoadShowFragment target;

  public RoadShowFragment_ViewBinding(RoadShowFragment target, View source) {
    this.target = target;

    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_solid_charge, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoadShowFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mRv = null;
  }
}
