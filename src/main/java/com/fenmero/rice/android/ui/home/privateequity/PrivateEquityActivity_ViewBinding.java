/*
 * Connects the three @BindView fields of PrivateEquityActivity to their views: the constructor
 * finds each required view by id in the given source view, casts it to the field's type and
 * assigns it. unbind clears those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.fenmero.rice.android.ui.home.privateequity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateEquityActivity_ViewBinding implements Unbinder {
  public PrivateEquityActivity target;

  public PrivateEquityActivity_ViewBinding(PrivateEquityActivity target, View source) {
    this.target = target;

    target.mSf = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'mSf'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_private_equity, "field 'mRv'", RecyclerViewExt.class);
    target.gsStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    PrivateEquityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSf = null;
    target.mRv = null;
    target.gsStateLayout = null;
  }
}
