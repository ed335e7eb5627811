/*
 * Finds a search row's title, clear button, fund name, fund code, income figures and favorite icon
 * by id and stores them on a fund search holder; unbind nulls them again.
 */
package com.solnotor.gezi.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class FundSearchAdapter$FundSearchViewHolder_ViewBinding<T extends FundSearchAdapter.FundSearchViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundSearchAdapter$FundSearchViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup is optional: an id missing from the inflated layout leaves its field null
    // instead of throwing, so header, history and fund layouts can share one holder as long as
    // binding touches only the fields its row type uses.
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.clear = Utils.findOptionalViewAsType(source, com.fenmero.rice.android.R.id.clear, "field 'clear'", TextView.class);
    target.fundName = Utils.findOptionalViewAsType(source, com.fenmero.rice.android.R.id.fund_name, "field 'fundName'", TextView.class);
    target.fundCode = Utils.findOptionalViewAsType(source, com.fenmero.rice.android.R.id.fund_code, "field 'fundCode'", TextView.class);
    target.incomePercent = Utils.findOptionalViewAsType(source, com.fenmero.rice.android.R.id.income_percentage, "field 'incomePercent'", TextView.class);
    target.incomeLabel = Utils.findOptionalViewAsType(source, com.fenmero.rice.android.R.id.income_label, "field 'incomeLabel'", TextView.class);
    target.favorite = Utils.findOptionalViewAsType(source, com.fenmero.rice.android.R.id.favorite, "field 'favorite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call; otherwise it clears every view field and the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.clear = null;
    target.fundName = null;
    target.fundCode = null;
    target.incomePercent = null;
    target.incomeLabel = null;
    target.favorite = null;
    this.target = null;
  }
}
