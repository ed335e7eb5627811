/*
 * Binds the company list screen's refresh layout, list and state view by id into the activity, and
 * clears them on unbind. Each lookup fails if the view is missing or of the wrong type.
 */
package com.fenmero.rice.android.ui.home.privateequity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PEcompanyActivity_ViewBinding implements Unbinder {
  public PEcompanyActivity target;

  public PEcompanyActivity_ViewBinding(PEcompanyActivity target, View source) {
    this.target = target;

    target.mSf = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'mSf'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_ext, "field 'mRv'", RecyclerViewExt.class);
    target.gsStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    PEcompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.mSf = null;
    target.mRv = null;
    target.gsStateLayout = null;
  }
}
