/*
 * Fills the fragment's four bound view fields from the given root view by id, and unbind clears
 * them again. Butterknife's Utils makes the constructor fail when a view is missing or has another
 * type. loadingImage is not set here; the fragment's initViews sets it.
 */
package com.fenmero.rice.android.ui.activities.traderecord.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class AffirmRecordFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks this binding as used.
   */
  public AffirmRecordFragment target;

  public AffirmRecordFragment_ViewBinding(AffirmRecordFragment target, View source) {
    this.target = target;

    target.recycler_record_affirm = Utils.findRequiredViewAsType(source, R.id.recycler_record_affirm, "field 'recycler_record_affirm'", RecyclerView.class);
    target.state_view_affirm = Utils.findRequiredViewAsType(source, R.id.state_view_affirm, "field 'state_view_affirm'", GSStateLayout.class);
    target.record_affirm_empty = Utils.findRequiredViewAsType(source, R.id.record_affirm_empty, "field 'record_affirm_empty'", RelativeLayout.class);
    // There is no type check here, because the field is a plain View.
    target.include_loading_affirm = Utils.findRequiredView(source, R.id.include_loading_affirm, "field 'include_loading_affirm'");
  }

  @Override
  public void unbind() {
    AffirmRecordFragment target = this.target;
    // A second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_record_affirm = null;
    target.state_view_affirm = null;
    target.record_affirm_empty = null;
    target.include_loading_affirm = null;
  }
}
