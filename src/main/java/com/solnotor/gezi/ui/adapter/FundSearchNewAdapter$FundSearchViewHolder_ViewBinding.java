/*
 * Binds and unbinds the optional views of a FundSearchViewHolder. The constructor looks up each
 * view by id in the row's root view and stores it in the matching holder field, and unbind sets
 * those fields back to null and drops the holder reference. Each lookup is optional, so a view
 * missing from a row's layout leaves its field null instead of failing. That lets header, history
 * and fund rows share one holder class.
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

public class FundSearchNewAdapter$FundSearchViewHolder_ViewBinding<T extends FundSearchNewAdapter.FundSearchViewHolder> implements Unbinder {
  
  /**
   * Kept so unbind can clear the same holder later; it becomes null after unbinding, which is how
   * a repeated unbind is detected.
   */
  protected T target;
  
  @UiThread
  public FundSearchNewAdapter$FundSearchViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    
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
    // A second unbind finds the reference already null and throws, instead of silently doing
    // nothing.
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
