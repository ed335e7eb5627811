/*
 * Connects FuxinSearchFragment to its layout. The constructor finds the refresh layout, the result
 * list and the state layout in the inflated view and assigns them to the fragment. unbind nulls
 * those fields so the fragment no longer holds the views.
 */
package com.fenmero.rice.android.ui.search.main.search_type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FuxinSearchFragment_ViewBinding implements Unbinder {
  public FuxinSearchFragment target;

  public FuxinSearchFragment_ViewBinding(FuxinSearchFragment target, View source) {
    this.target = target;

    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    FuxinSearchFragment target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mRvData = null;
    target.mStateLayout = null;
  }
}
