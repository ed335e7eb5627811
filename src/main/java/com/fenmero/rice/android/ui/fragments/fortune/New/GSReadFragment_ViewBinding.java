/*
 * Binds GSReadFragment's list and state layout by id from the inflated view; unbind sets both
 * fields back to null and throws if called a second time.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class GSReadFragment_ViewBinding implements Unbinder {
  private GSReadFragment target;

  public GSReadFragment_ViewBinding(GSReadFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match; the field name is
    // used in that message.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    GSReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mStateLayout = null;
  }
}
