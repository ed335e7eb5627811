/*
 * Looks up the fragment's four bound views by id in the given root view and stores them in its
 * fields, and unbind clears them. Butterknife's Utils makes the constructor fail when a view is
 * missing or has the wrong type. loadingImage is not set here; the fragment's initViews sets it.
 */
package com.fenmero.rice.android.ui.activities.traderecord.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class FinishRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as used.
   */
  public FinishRecordFragment target;

  public FinishRecordFragment_ViewBinding(FinishRecordFragment target, View source) {
    this.target = target;

    target.recycler_record_finish = Utils.findRequiredViewAsType(source, R.id.recycler_record_finish, "field 'recycler_record_finish'", RecyclerView.class);
    target.state_view_finish = Utils.findRequiredViewAsType(source, R.id.state_view_finish, "field 'state_view_finish'", GSStateLayout.class);
    target.record_finish_empty = Utils.findRequiredViewAsType(source, R.id.record_finish_empty, "field 'record_finish_empty'", RelativeLayout.class);
    // There is no type check here, because the field is a plain View.
    target.include_loading_finish = Utils.findRequiredView(source, R.id.include_loading_finish, "field 'include_loading_finish'");
  }

  @Override
  public void unbind() {
    FinishRecordFragment target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_record_finish = null;
    target.state_view_finish = null;
    target.record_finish_empty = null;
    target.include_loading_finish = null;
  }
}
