/*
 * Looks up the three required views of ManagerFragment in the given root view and stores them in
 * its fields. unbind clears those fields again and drops the fragment reference.
 */
package com.fenmero.rice.android.ui.search.main.search_type.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  public ManagerFragment fragment;

  public ManagerFragment_ViewBinding(ManagerFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_manager, "field 'mRv'", RecyclerView.class);
    fragment.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManagerFragment fragment = this.fragment;
    // The fragment reference is nulled on the first unbind, so a second unbind throws here instead
    // of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    fragment.mRv = null;
    fragment.mStateLayout = null;
    fragment.mSwipeRefreshLayout = null;
  }
}
