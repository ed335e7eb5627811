/*
 * Binds GSResearchFragment's list and state layout by id from the inflated view; unbind nulls both
 * fields and throws on a repeat call.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class GSResearchFragment_ViewBinding implements Unbinder {
  private GSResearchFragment target;

  public GSResearchFragment_ViewBinding(GSResearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match; the quoted field
    // name is used in that message.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    GSResearchFragment target = this.target;
    // The first unbind clears target, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mStateLayout = null;
  }
}
