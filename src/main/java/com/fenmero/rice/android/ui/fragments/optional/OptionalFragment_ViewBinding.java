/*
 * ButterKnife view binding for OptionalFragment: the constructor looks up the four annotated views
 * in the inflated layout and assigns them to the fragment's fields, and unbind sets them back to
 * null.
 */
package com.fenmero.rice.android.ui.fragments.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OptionalFragment_ViewBinding<T extends OptionalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OptionalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, naming the field in the message, so a layout
    // without one of these views fails at bind time.
    target.mFrameContainer = Utils.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerViewExt.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameContainer = null;
    target.mRv = null;
    target.mSmartRefresh = null;
    target.mStateLayout = null;

    this.target = null;
  }
}
