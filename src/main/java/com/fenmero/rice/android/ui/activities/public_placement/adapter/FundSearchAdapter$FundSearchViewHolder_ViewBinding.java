/*
 * Binding for FundSearchAdapter.FundSearchViewHolder. The constructor finds seven views in the
 * holder's item view and stores them on the holder, and unbind clears them again. Every lookup is
 * optional, so an id absent from the inflated layout leaves that field null instead of failing.
 * One holder class can therefore serve layouts that contain only some of these views.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FundSearchAdapter$FundSearchViewHolder_ViewBinding implements Unbinder {
  private FundSearchAdapter.FundSearchViewHolder target;

  /**
   * Each lookup passes a text naming the holder field, which appears in the error if a view exists
   * but is not of the expected type.
   */
  public FundSearchAdapter$FundSearchViewHolder_ViewBinding(FundSearchAdapter.FundSearchViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.clear = Utils.findOptionalViewAsType(source, com.solnotor.gslicai.R.id.clear, "field 'clear'", TextView.class);
    target.fundName = Utils.findOptionalViewAsType(source, com.solnotor.gslicai.R.id.fund_name, "field 'fundName'", TextView.class);
    target.fundCode = Utils.findOptionalViewAsType(source, com.solnotor.gslicai.R.id.fund_code, "field 'fundCode'", TextView.class);
    target.incomePercent = Utils.findOptionalViewAsType(source, com.solnotor.gslicai.R.id.income_percentage, "field 'incomePercent'", TextView.class);
    target.incomeLabel = Utils.findOptionalViewAsType(source, com.solnotor.gslicai.R.id.income_label, "field 'incomeLabel'", TextView.class);
    target.favorite = Utils.findOptionalViewAsType(source, com.solnotor.gslicai.R.id.favorite, "field 'favorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    FundSearchAdapter.FundSearchViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.clear = null;
    target.fundName = null;
    target.fundCode = null;
    target.incomePercent = null;
    target.incomeLabel = null;
    target.favorite = null;
  }
}
