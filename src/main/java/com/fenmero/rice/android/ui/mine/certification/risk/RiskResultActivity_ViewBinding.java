/*
 * Links RiskResultActivity's image, text and state fields to views found by id in the source view.
 * It gives the commit text, the reassess text and the state layout debounced click listeners that
 * all call the activity's onClick, which tells them apart by view id. commitView, assesAgainView
 * and stateView keep the clicked views so unbind can detach their listeners. unbind nulls the
 * activity fields and the stored views, and it may run only once: a second call throws because
 * target has already been cleared.
 */
package com.fenmero.rice.android.ui.mine.certification.risk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class RiskResultActivity_ViewBinding implements Unbinder {
  public RiskResultActivity target;
  public View commitView;
  public View assesAgainView;
  public View stateView;

  public RiskResultActivity_ViewBinding(RiskResultActivity target, View source) {
    this.target = target;

    target.ivRiskImage = Utils.findRequiredViewAsType(source, R.id.iv_risk_image, "field 'ivRiskImage'", ImageView.class);
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvAssesAgain = Utils.findRequiredViewAsType(source, R.id.tv_asses_again, "field 'tvAssesAgain'", TextView.class);
    target.gsStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
    View view;
    // tv_commit and tv_asses_again are looked up again as click targets, apart from their field
    // lookups, and kept so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asses_again, "method 'onClick'");
    assesAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // state_view is both the gsStateLayout field and a click target, so tapping the error layout
    // triggers loadStates.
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
    RiskResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRiskImage = null;
    target.tvRisk = null;
    target.tvCommit = null;
    target.tvAssesAgain = null;
    target.gsStateLayout = null;

    // The listeners are detached in a different order than they were attached; each view is
    // handled on its own, so the order has no effect.
    assesAgainView.setOnClickListener(null);
    assesAgainView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
