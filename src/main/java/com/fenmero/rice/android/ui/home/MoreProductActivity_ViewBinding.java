/*
 * Binds MoreProductActivity's refresh layout, RecyclerView and state layout by id from the content
 * view. The lookup fails if a view is missing or has another type.
 */
package com.fenmero.rice.android.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreProductActivity_ViewBinding implements Unbinder {
  public MoreProductActivity target;

  public MoreProductActivity_ViewBinding(MoreProductActivity target, View source) {
    this.target = target;

    target.mSf = Utils.findRequiredViewAsType(source, R.id.m_sf, "field 'mSf'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    MoreProductActivity target = this.target;
    // Unbinding is allowed once: the first call nulls the three fields and the target, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSf = null;
    target.mRv = null;
    target.stateLayout = null;
  }
}
