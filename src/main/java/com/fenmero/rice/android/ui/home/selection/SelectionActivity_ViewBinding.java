/*
 * Binds SelectionActivity's refresh layout, list and state layout to views under the source in the
 * constructor, and clears them in unbind, which may run only once.
 */
package com.fenmero.rice.android.ui.home.selection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectionActivity_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind, which uses it to find the fields to clear.
   */
  public SelectionActivity target;

  public SelectionActivity_ViewBinding(SelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has the wrong type.
    target.mSf = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'mSf'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_ext, "field 'mRv'", RecyclerViewExt.class);
    target.gsStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    SelectionActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared; the local copy still reaches them.
    this.target = null;

    target.mSf = null;
    target.mRv = null;
    target.gsStateLayout = null;
  }
}
