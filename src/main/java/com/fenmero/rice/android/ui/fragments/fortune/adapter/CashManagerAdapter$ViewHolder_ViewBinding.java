/*
 * Connects the fourteen views of one cash-manager product row to the matching fields of a
 * CashManagerAdapter row holder, and later releases them. The constructor fills every field from
 * the given row view, so the holder is usable as soon as it returns. unbind sets the same fields
 * back to null and drops the target, after which this binding cannot be used again.
 */
package com.fenmero.rice.android.ui.fragments.fortune.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class CashManagerAdapter$ViewHolder_ViewBinding<T extends CashManagerAdapter.ViewHolder> implements Unbinder{
  /**
   * Holds the bound row holder until unbind runs; null means the bindings have already been
   * cleared.
   */
  protected T target;

  @UiThread
  public CashManagerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the row layout lacks the id or the view
    // has another type, so item_cash_manager must contain every one of these ids.
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    target.ivHotSell = Utils.findRequiredViewAsType(source, R.id.iv_hot_sell, "field 'ivHotSell'", ImageView.class);
    target.ivExtractive = Utils.findRequiredViewAsType(source, R.id.iv_extractive, "field 'ivExtractive'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductState = Utils.findRequiredViewAsType(source, R.id.tv_product_state, "field 'tvProductState'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.tvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tvFirstTitle'", TextView.class);
    target.tvFirstValue = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tvFirstValue'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.tvSecondValue = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tvSecondValue'", TextView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
    target.tvThreeValue = Utils.findRequiredViewAsType(source, R.id.tv_three_value, "field 'tvThreeValue'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The adapter only changes this divider's visibility, so it is looked up as a plain View with
    // no type check.
    target.split = Utils.findRequiredView(source, R.id.split, "field 'split'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llIcon = null;
    target.ivHotSell = null;
    target.ivExtractive = null;
    target.tvTitle = null;
    target.tvProductState = null;
    target.tvContractType = null;
    target.tvFirstTitle = null;
    target.tvFirstValue = null;
    target.tvSecondTitle = null;
    target.tvSecondValue = null;
    target.tvThreeTitle = null;
    target.tvThreeValue = null;
    target.tvComment = null;
    target.split = null;

    this.target = null;
  }
}
