/*
 * Links RiskAssessmentActivity's fields to views found by id in the source view, and sends clicks
 * on the commit button and the state layout to the activity's onClick through debounced listeners.
 * unbind reverses this: it clears the activity fields and the listeners, and it may run only once.
 */
package com.fenmero.rice.android.ui.mine.certification.risk;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.mine.certification.widget.LoadingButton;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class RiskAssessmentActivity_ViewBinding implements Unbinder {
  public RiskAssessmentActivity target;
  public View commitView;
  public View stateView;

  public RiskAssessmentActivity_ViewBinding(RiskAssessmentActivity target, View source) {
    this.target = target;

    target.listViewQuestion = Utils.findRequiredViewAsType(source, R.id.list_view_question, "field 'listViewQuestion'", ListView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.wl_commit, "field 'rlCommit'", LoadingButton.class);
    target.gsStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
    View view;
    // wl_commit is looked up a second time here as the click target, apart from the rlCommit field
    // lookup, and kept in commitView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.wl_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_view, "method 'onClick'");
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RiskAssessmentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewQuestion = null;
    target.rlCommit = null;
    target.gsStateLayout = null;

    commitView.setOnClickListener(null);
    commitView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
