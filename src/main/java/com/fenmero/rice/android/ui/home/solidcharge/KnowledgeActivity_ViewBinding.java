/*
 * Fills the activity's three bound view fields from the given root view and sets them back to null
 * on unbind.
 */
package com.fenmero.rice.android.ui.home.solidcharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.LoadMoreListView;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  public KnowledgeActivity target;

  public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
    this.target = target;

    // A required view that is missing or has another type fails here, naming the field in the
    // message.
    target.mSf = Utils.findRequiredViewAsType(source, R.id.m_sf, "field 'mSf'", SmartRefreshLayout.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_paper, "field 'mLv'", LoadMoreListView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSf = null;
    target.mLv = null;
    target.stateLayout = null;
  }
}
