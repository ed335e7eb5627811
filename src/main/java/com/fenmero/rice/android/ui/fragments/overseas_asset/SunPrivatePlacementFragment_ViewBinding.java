/*
 * Binds the fragment's four view fields to views found by id in an inflated layout, and clears
 * them again on unbind. The constructor looks up each view in the source view and casts it where a
 * type is given. unbind nulls the same fields so the fragment stops holding the views. Each
 * binding can be unbound only once.
 */
package com.fenmero.rice.android.ui.fragments.overseas_asset;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SunPrivatePlacementFragment_ViewBinding implements Unbinder {
  public SunPrivatePlacementFragment target;

  /**
   * Each required lookup throws an exception naming the field if the id is missing or the view has
   * the wrong type.
   */
  public SunPrivatePlacementFragment_ViewBinding(SunPrivatePlacementFragment target, View source) {
    this.target = target;

    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvList'", RecyclerView.class);
    target.mIncludeLoading = Utils.findRequiredView(source, R.id.include_loading, "field 'mIncludeLoading'");
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    SunPrivatePlacementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mRvList = null;
    target.mIncludeLoading = null;
    target.mStateLayout = null;
  }
}
