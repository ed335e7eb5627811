/*
 * Looks up the activity's three required views by id and stores them in its fields when
 * constructed; unbind clears those fields and the target so the binding no longer holds the views.
 */
package com.fenmero.rice.android.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SunPrivateChannelActivity_ViewBinding implements Unbinder {
  public SunPrivateChannelActivity target;

  public SunPrivateChannelActivity_ViewBinding(SunPrivateChannelActivity target, View source) {
    this.target = target;

    target.mSf = Utils.findRequiredViewAsType(source, R.id.m_sf, "field 'mSf'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    SunPrivateChannelActivity target = this.target;
    // A second unbind throws, since the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSf = null;
    target.mRv = null;
    target.stateLayout = null;
  }
}
