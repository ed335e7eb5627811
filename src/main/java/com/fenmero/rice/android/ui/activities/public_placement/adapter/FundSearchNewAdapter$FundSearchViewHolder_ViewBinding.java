/*
 * Binds the seven view fields of a FundSearchNewAdapter.FundSearchViewHolder to views found under
 * a source view, and clears them again later. The constructor resolves each field by id as an
 * optional view, and unbind nulls every field and works only once per binding instance.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FundSearchNewAdapter$FundSearchViewHolder_ViewBinding implements Unbinder {
  private FundSearchNewAdapter.FundSearchViewHolder target;

  public FundSearchNewAdapter$FundSearchViewHolder_ViewBinding(
      FundSearchNewAdapter.FundSearchViewHolder target, View source) {
    this.target = target;

    // Optional lookup leaves the field null instead of failing when the inflated layout has no
    // view with that id, so code using the holder must expect nulls.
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
    FundSearchNewAdapter.FundSearchViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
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
