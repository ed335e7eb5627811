/*
 * Fills the five text fields of an OptionalItemPe ViewHolder from a row view and later empties
 * them again. The constructor does every lookup at once and keeps the holder in target. unbind is
 * the only other step; it must come after the constructor and may run only once.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

/**
 * Looks up each bound field by id and casts it to the field's type; a missing id fails here with
 * the quoted field name in the message.
 */
public class OptionalItemPe$ViewHolder_ViewBinding<T extends OptionalItemPe.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OptionalItemPe$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.netValue = Utils.findRequiredViewAsType(source, R.id.netvalue, "field 'netValue'", TextView.class);
    target.netValueLabel = Utils.findRequiredViewAsType(source, R.id.netvalue_label, "field 'netValueLabel'", TextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'totalIncome'", TextView.class);
    target.totalIncomeLabel = Utils.findRequiredViewAsType(source, R.id.total_income_label, "field 'totalIncomeLabel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.netValue = null;
    target.netValueLabel = null;
    target.totalIncome = null;
    target.totalIncomeLabel = null;
    target.title = null;

    // Emptying target last arms the check above for any later call.
    this.target = null;
  }
}
