/*
 * Assigns the fragment's four bound view fields by looking up their ids in the given root view,
 * and unbind sets them back to null. Butterknife's Utils makes the constructor fail if a view is
 * absent or of another type. loadingImage is left to the fragment's initViews.
 */
package com.fenmero.rice.android.ui.activities.traderecord.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class AllRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  public AllRecordFragment target;

  public AllRecordFragment_ViewBinding(AllRecordFragment target, View source) {
    this.target = target;

    target.recycler_record_all = Utils.findRequiredViewAsType(source, R.id.recycler_record_all, "field 'recycler_record_all'", RecyclerView.class);
    target.state_view_all = Utils.findRequiredViewAsType(source, R.id.state_view_all, "field 'state_view_all'", GSStateLayout.class);
    target.record_all_empty = Utils.findRequiredViewAsType(source, R.id.record_all_empty, "field 'record_all_empty'", RelativeLayout.class);
    // There is no type check here, since the field is declared as a plain View.
    target.include_loading_all = Utils.findRequiredView(source, R.id.include_loading_all, "field 'include_loading_all'");
  }

  @Override
  public void unbind() {
    AllRecordFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_record_all = null;
    target.state_view_all = null;
    target.record_all_empty = null;
    target.include_loading_all = null;
  }
}
