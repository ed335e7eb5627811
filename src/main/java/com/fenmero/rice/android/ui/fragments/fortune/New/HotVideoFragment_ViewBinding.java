/*
 * Binds HotVideoFragment's list and state layout from source into its fields, throwing if either
 * id is missing or has the wrong type. unbind nulls both fields and releases the fragment.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.R;
import com.fenmero.rice.android.ui.view.GSStateLayout;

public class HotVideoFragment_ViewBinding<T extends HotVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvData = null;
    target.mStateLayout = null;

    this.target = null;
  }
}
