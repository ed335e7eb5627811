/*
 * Connects a SynthesisFragment to its inflated view: the constructor finds the RecyclerView and
 * state layout by id, checks their types and assigns them to the fragment's fields, and unbind
 * sets both back to null.
 */
package com.fenmero.rice.android.ui.search.main.search_type.synthesis;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class SynthesisFragment_ViewBinding implements Unbinder {
  public SynthesisFragment target;

  public SynthesisFragment_ViewBinding(SynthesisFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_synthesis, "field 'mRv'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    SynthesisFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mStateLayout = null;
  }
}
